/*
 * Opens the live list, a live room with its dialogs, the goods list and the articles fragment, and
 * checks their rows, dialogs, sort colours and back buttons. userWithCoupons seeds the logged-in
 * user's coupons on the server before a screen is built, and the row counts the tests wait for
 * depend on that data. Helpers advance the main looper 100 ms after each action so posted work
 * runs before assertions. The articles fragment is hosted in a bare AppCompatActivity.
 */
package com.nb.level.zanbala.three_activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.three_fragment.DingyueFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Json;
import backend.State;

/** The live screens and the goods list, whose lists are sized by the user's coupons; the articles page. */
public class LiveAndGoodsTest extends AppTest {

    static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns 0 until the list has an adapter, so it can be polled while replies are pending.
     */
    static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Scrolls and settles before the lookup, because only laid-out positions have a view holder.
     */
    static View row(View root, int id, int pos) {
        RecyclerView list = root.findViewById(id);
        list.scrollToPosition(pos);
        settle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void click(View v) {
        v.performClick();
        settle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Adds three coupons: two with zt "0" and one with zt "1". The tests wait for two rows, which
     * matches the coupons with zt "0".
     */
    private State.User userWithCoupons() {
        State.User u = login("13800000091");
        u.list("coupons").add(Json.obj("id", "1", "money", "5", "name", "满50减5", "yxq", "2099-12-31", "zt", "0"));
        u.list("coupons").add(Json.obj("id", "2", "money", "10", "name", "满100减10", "yxq", "2099-12-31", "zt", "0"));
        u.list("coupons").add(Json.obj("id", "3", "money", "3", "name", "已使用", "yxq", "2099-12-31", "zt", "1"));
        return u;
    }

    @Test
    public void liveListOpensARoomWithItsDialogs() {
        userWithCoupons();
        // The live list must be built after the coupons are seeded, because its request is sent
        // during setup.
        ZhiBoActivity list = Robolectric.buildActivity(ZhiBoActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        idleUntil(() -> count(root, R.id.zhibo_recycle) == 2);
        // Tapping the second room starts ZhiBoPayActivity; the intent is replayed below so the
        // room gets the same extras.
        click(row(root, R.id.zhibo_recycle, 1));
        Intent room = nextStarted();
        assertEquals(ZhiBoPayActivity.class.getName(), room.getComponent().getClassName());
        // The back button finishes the list screen.
        click(list.findViewById(R.id.zhibo_fanhui));
        assertTrue(list.isFinishing());

        ZhiBoPayActivity pay = Robolectric.buildActivity(ZhiBoPayActivity.class, room).setup().get();
        idleUntil(() -> count(pay.getWindow().getDecorView(), R.id.zhibo_pay_recycle) == 2);
        click(pay.findViewById(R.id.zhibo_pay_liwu));
        // The gift dialog lists two gifts.
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts.isShowing());
        assertEquals(2, count(gifts.getWindow().getDecorView(), R.id.zhibo_pay_dialog2_recycle));
        click(pay.findViewById(R.id.zhibo_pay_content2));
        Dialog follow = ShadowDialog.getLatestDialog();
        click(follow.findViewById(R.id.zhibo_pay_dialog_text));
        // Tapping the follow dialog's text dismisses it.
        assertFalse(follow.isShowing());
        click(pay.findViewById(R.id.zhibo_pay_guanbi));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void goodsListSortsAndTapsItsRows() {
        userWithCoupons();
        Activity a = Robolectric.buildActivity(CommodityListActivity.class).setup().get();
        View page = a.findViewById(R.id.commodity_list_viewpager);
        idleUntil(() -> count(page, R.id.commodity_list_recycle) == 2);
        TextView sales = page.findViewById(R.id.commodity_list_text2);
        click(sales);
        // After tapping sales, that label takes colorTheme and the default sort label turns
        // colorTheme2.
        int theme = a.getResources().getColor(R.color.colorTheme);
        assertEquals(theme, sales.getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.colorTheme2), ((TextView) page.findViewById(R.id.commodity_list_text)).getCurrentTextColor());
        click(row(page, R.id.commodity_list_recycle, 0));
        click(a.findViewById(R.id.fan_relative));
        assertTrue(a.isFinishing());
    }

    @Test
    public void articlesPageListsTheArticles() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists and its request has started
        // before polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DingyueFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        // Two articles are listed, and the first row shows its title and date.
        idleUntil(() -> count(root, R.id.dingyue_recycle2) == 2);
        View first = row(root, R.id.dingyue_recycle2, 0);
        assertEquals("冬季穿搭指南", ((TextView) first.findViewById(R.id.faxian_dingyue_title)).getText().toString());
        assertEquals("2026-12-10", ((TextView) first.findViewById(R.id.faxian_dingyue_riqi)).getText().toString());
    }
}
