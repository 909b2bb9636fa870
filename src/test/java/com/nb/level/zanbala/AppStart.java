/*
 * Walks the app through its start screens twice under Robolectric and prints the visible texts of
 * each screen. run launches the welcome screen, lets the clock run until that screen finishes or
 * shows a new dialog, agrees to the privacy dialog if there is one, then follows each started
 * activity through the guide until the main screen settles. Both runs happen in one test, so the
 * second sees what the first stored; after an agreement that is the stored "welcome" value, which
 * WelcomeActivityTest shows skips the dialog and the guide.
 */
package com.nb.level.zanbala;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nb.level.zanbala.activity.GuidanceActivity;
import com.nb.level.zanbala.activity.WelcomeActivity;
import com.nb.level.zanbala.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): Robolectric is the host. Launches the manifest's launcher activity against the
 * backend replacement on 127.0.0.1 and prints what each screen shows as the app moves on, for a first
 * start and a later one. Run it with: mvn -B -q test -Dtest=AppStart
 */
@Config(qualifiers = "w411dp-h1400dp")
public class AppStart extends AppTest {

    @Test
    public void start() {
        System.out.println("backend replacement: " + server.url());
        run("first start");
        run("later start");
    }

    private void run(String which) {
        System.out.println("\n######## " + which);
        // The dialog from before this run is kept so that the first run's dialog does not count as
        // new in the second run.
        Dialog before = ShadowDialog.getLatestDialog();
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // At most 7 one-second steps: each prints the welcome screen, then advances the clock, and
        // the loop stops early once the screen finishes or a new dialog appears.
        for (int second = 0; second < 7 && !activity.isFinishing() && ShadowDialog.getLatestDialog() == before; second++) {
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != before) {
            View agree = dialog.findViewById(R.id.xieyi_button2);
            TextView policy = dialog.findViewById(R.id.xieyi_content);
            // The policy text comes from the server, so the dialog is printed only after it has
            // loaded.
            idleUntil(() -> policy.getText().length() > 0);
            show("privacy dialog", dialog.getWindow().getDecorView());
            System.out.println("-> tap: " + ((TextView) agree).getText());
            agree.performClick();
        }
        // Each started intent is popped and its activity built in turn; the loop ends when nothing
        // more was started, or returns once the main screen is reached.
        while ((activity = next()) != null) {
            if (activity instanceof GuidanceActivity) {
                show("GuidanceActivity", activity.getWindow().getDecorView());
                View start = activity.findViewById(R.id.guidance_start);
                System.out.println("-> tap: " + ((TextView) start).getText());
                start.performClick();
            } else if (activity instanceof MainActivity) {
                View root = activity.getWindow().getDecorView();
                // seen[0] holds the last text count and seen[1] how many checks in a row it stayed
                // the same; an array lets the lambda change them.
                int[] seen = {0, 0};
                idleUntil(() -> {
                    int now = text(root).size();
                    seen[1] = now == seen[0] ? seen[1] + 1 : 0;
                    seen[0] = now;
                    // Example: counts 8, 15, 15, … return true only after 26 more equal readings
                    // of more than 12 texts, so the main screen has stopped filling in.
                    return now > 12 && seen[1] > 25;
                });
                show("MainActivity", root);
                return;
            }
        }
    }

    private Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // The component's class is loaded by name and started with the same intent, so its
            // extras reach the activity; a class that is not there fails the test.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void show(String title, View root) {
        System.out.println("== " + title);
        for (String line : text(root)) {
            System.out.println("   " + line);
        }
    }

    private static List<String> text(View view) {
        List<String> lines = new ArrayList<>();
        collect(view, lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        // GONE and INVISIBLE views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // Texts are trimmed, empty ones dropped and at most 60 kept; newlines become spaces so
            // each text prints on one line.
            if (!text.isEmpty() && lines.size() < 60) {
                lines.add(text.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }
}
