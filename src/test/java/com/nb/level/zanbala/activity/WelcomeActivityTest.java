/*
 * Checks the welcome screen's three start paths against the backend replacement. The stored
 * "welcome" value is the marker: agreeing to the privacy dialog writes it and moves on to the
 * guide, disagreeing finishes with nothing stored or started, and with the value already stored
 * the countdown leads straight to MainActivity with no dialog.
 */
package com.nb.level.zanbala.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.util.DefaultShared;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class WelcomeActivityTest extends AppTest {

    /**
     * Each call removes the intent it returns, so a second call gives the next started activity or
     * null.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The privacy dialog, once it shows the policy that the server returns. */
    private Dialog privacyDialog() {
        // Assumes a dialog has already been shown; it waits for the policy text from the server
        // and checks that its HTML paragraph tags do not appear in the text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.xieyi_content);
        idleUntil(() -> content.getText().toString().contains("隐私政策"));
        assertFalse(content.getText().toString().contains("<p>"));
        return dialog;
    }

    @Test
    public void firstStartAgreeStoresWelcomeAndGoesThroughTheGuideToMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView skip = welcome.findViewById(R.id.welcome_new_skip);
        // At 2.5 s the skip label shows a countdown of 1 to 4 seconds; 3 s more lets the countdown
        // end and the dialog show.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(skip.getText().toString().matches("\\( [1-4]秒 \\)跳过"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        privacyDialog().findViewById(R.id.xieyi_button2).performClick();
        assertEquals("welcome", DefaultShared.getStringValue(welcome, "welcome", ""));
        assertTrue(welcome.isFinishing());
        Intent guide = nextStarted();
        assertEquals(GuidanceActivity.class.getName(), guide.getComponent().getClassName());

        GuidanceActivity guidance = Robolectric.buildActivity(GuidanceActivity.class, guide).setup().get();
        guidance.findViewById(R.id.guidance_start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guidance.isFinishing());
    }

    @Test
    public void firstStartSkipThenDisagreeClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Tapping skip brings up the dialog without waiting for the countdown; 200 ms of clock is
        // enough.
        welcome.findViewById(R.id.welcome_new_skip).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));

        privacyDialog().findViewById(R.id.xieyi_button).performClick();
        assertTrue(welcome.isFinishing());
        assertNull(nextStarted());
        assertEquals("", DefaultShared.getStringValue(welcome, "welcome", ""));
    }

    @Test
    public void laterStartsGoFromTheCountdownStraightToMain() {
        DefaultShared.putStringValue(RuntimeEnvironment.getApplication(), "welcome", "welcome");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // At 4 s nothing has started yet; by 6 s MainActivity has started and no dialog was ever
        // shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
