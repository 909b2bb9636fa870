package com.nb.level.zanbala.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    private static Class<?> shownTab(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            boolean tab = f instanceof FragmentOne || f instanceof FragmentTwo || f instanceof FragmentFour || f instanceof FragmentFive;
            if (tab && !f.isHidden()) {
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void cartTabRefusesAVisitorAndOpensAfterLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(FragmentOne.class, shownTab(main));
        main.findViewById(R.id.main_line4).performClick();
        assertEquals("请您先登录，才可以查看哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(FragmentOne.class, shownTab(main));

        login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_line4).performClick();
        assertEquals(FragmentFour.class, shownTab(main));
        assertTrue(main.findViewById(R.id.main_line4).isSelected());
        assertEquals(main.getResources().getColor(R.color.colorPrimary),
                ((TextView) main.findViewById(R.id.main_line4_text)).getCurrentTextColor());
    }

    @Test
    public void otherScreensSwitchTabsByEventBusStrings() {
        login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post("getDialog");
        assertEquals(FragmentFour.class, shownTab(main));
        EventBus.getDefault().post("dingdan_zhifu_me");
        assertEquals(FragmentFive.class, shownTab(main));
        EventBus.getDefault().post("two");
        assertEquals(FragmentOne.class, shownTab(main));
    }

    @Test
    public void typeThreeShowsTheMessageDialogWithItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", 3).putExtra("title2", "您的订单已发货");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的订单已发货", ((TextView) dialog.findViewById(R.id.tv_context)).getText().toString());
        dialog.findViewById(R.id.dialog_negativebutton2).performClick();
        assertTrue(!dialog.isShowing());
    }
}
