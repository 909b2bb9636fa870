/*
 * Checks the earnings, ledger, withdrawal, team and coupon screens under Robolectric against
 * backend state seeded on State.User, and posts to the server's form endpoint for the checks that
 * need no UI. Each test logs in, seeds ledger entries, users or coupons, builds the activity and
 * waits for its asynchronous load before asserting on views. The static helpers lay out
 * RecyclerViews, click tabs, find pager pages and detect the empty state, and MeServiceTest reuses
 * them. Events records String posts on the default EventBus, so a test can see the broadcast a
 * withdrawal sends.
 */
package com.nb.level.zanbala.five_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.view.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Json;
import backend.MeActs;
import backend.State;

/** Earnings and ledger, withdrawals, team and coupons, through the me tab's screens. */
public class MeMoneyTest extends AppTest {
    public static class Events {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            got.add(event);
        }
    }

    @Test
    public void earningsShowTheFiguresAndTheLedgerHasIncomeAndSpendingTabs() {
        State.User u = login("13800000001");
        // Three entries: 12.5 and 3 settled, 4 unsettled. The settled total 12.5 + 3 = 15.50 feeds
        // shouyi_number, the balance and shouyi_jiesuan; all three together, 19.50, feed
        // shouyi_yugu.
        MeActs.addLedger(server.state(), u, "1", 12.5, "测试商品", "", "T100", true);
        MeActs.addLedger(server.state(), u, "22", 3, "", "", "", true);
        MeActs.addLedger(server.state(), u, "1", 4, "未结算商品", "", "T101", false);
        WodeShouyiActivity a = Robolectric.buildActivity(WodeShouyiActivity.class).setup().get();
        // The figures arrive asynchronously; a non-empty shouyi_number means the reply has been
        // bound.
        idleUntil(() -> text(a, R.id.shouyi_number).length() > 0);
        assertEquals("￥15.50", text(a, R.id.shouyi_number));
        assertEquals("账户余额(元)：¥15.50", text(a, R.id.shouyi_number3));
        assertEquals("¥15.50", text(a, R.id.shouyi_jiesuan));
        assertEquals("¥19.50", text(a, R.id.shouyi_yugu));
        assertEquals("¥3", text(a, R.id.shouyi_bishu));

        a.findViewById(R.id.shouyi_relative).performClick();
        ShouYiMingxiActivity m = Robolectric.buildActivity(ShouYiMingxiActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView income = m.findViewById(R.id.dingdan_fragment);
        // The income tab lists every entry, settled or not, newest first: T101, added last, is row
        // 0, and the type 22 entry with no name shows as 拉新奖励 in row 1.
        idleUntil(() -> income.getAdapter().getItemCount() == 3);
        assertEquals("未结算商品", rowText(income, 0, R.id.Shouyimingxi_item_name));
        assertEquals("订单号:T101", rowText(income, 0, R.id.Shouyimingxi_item_number));
        assertEquals("拉新奖励", rowText(income, 1, R.id.Shouyimingxi_item_name));

        // The spending tab has no entries, so its page shows the no-data text.
        clickTab(m.findViewById(R.id.fg_class_out_tab), 1);
        idleUntil(() -> emptyShown(page(m, 1)));
    }

    @Test
    public void withdrawalWithinTheBalanceIsRecordedAndOneAboveItIsRefused() {
        State.User u = login("13800000002");
        // One settled entry of 100 gives the balance the withdrawal screen shows.
        MeActs.addLedger(server.state(), u, "5", 100, "", "", "", true);
        Events events = new Events();
        // Registered before the activity is built and unregistered in finally, so a failed assert
        // leaves no subscriber behind for later tests.
        EventBus.getDefault().register(events);
        try {
            TiXianActivity t = Robolectric.buildActivity(TiXianActivity.class).setup().get();
            idleUntil(() -> text(t, R.id.tixian_yue).equals("可提现余额(元)：¥100.00"));
            RecyclerView amounts = t.findViewById(R.id.tixian_recycle);
            // The amount at index 5 is more than the balance of 100: the server answers 余额不足, the
            // balance is unchanged and the screen stays open.
            layout(amounts).getChildAt(5).performClick();
            t.findViewById(R.id.tixian_queren).performClick();
            idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(100, u.balance, 0.001);
            assertFalse(t.isFinishing());

            // Index 2 is an amount of 50, as the remaining balance of 50 shows; the success
            // finishes the screen and posts 提现成功 on the bus.
            layout(amounts).getChildAt(2).performClick();
            t.findViewById(R.id.tixian_queren).performClick();
            idleUntil(t::isFinishing);
            assertEquals(50, u.balance, 0.001);
            assertTrue(events.got.contains("提现成功"));
        } finally {
            EventBus.getDefault().unregister(events);
        }

        TiXianMingxiActivity list = Robolectric.buildActivity(TiXianMingxiActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.dingdan_fragment);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The withdrawal list shows the amount negated, with two decimals.
        assertEquals("-50.00", rowText(rows, 0, R.id.tixianmingxi_item_number));
    }

    @Test
    public void withdrawalListIsEmptyWithoutWithdrawals() {
        login("13800000003");
        TiXianMingxiActivity list = Robolectric.buildActivity(TiXianMingxiActivity.class).setup().get();
        // A user with no withdrawals gets the no-data text instead of rows.
        idleUntil(() -> emptyShown(list.findViewById(R.id.dingdan_fragment_loadinglayout)));
    }

    @Test
    public void teamTabsListDirectAndIndirectMembers() {
        State.User me = login("13800000004");
        // direct was invited by me and indirect by direct, so each one appears in a different tab.
        State.User direct = server.state().createUser("13900000001");
        direct.inviterUid = me.uid;
        State.User indirect = server.state().createUser("13900000002");
        indirect.inviterUid = direct.uid;
        FengSiActivity f = Robolectric.buildActivity(FengSiActivity.class).setup().get();
        RecyclerView first = page(f, 0).findViewById(R.id.dingdan_fragment);
        idleUntil(() -> first.getAdapter().getItemCount() == 1);
        assertEquals(direct.nickname, rowText(first, 0, R.id.tuandui_item_name));
        // The phone is masked: the first three and last four digits stay and the middle four
        // become asterisks.
        assertEquals("139****0001", rowText(first, 0, R.id.tuandui_item_photo));

        clickTab(f.findViewById(R.id.fg_class_out_tab), 1);
        // The second page's fragment has no view until its tab is chosen, so the wait allows a
        // null list.
        idleUntil(() -> {
            RecyclerView second = page(f, 1).findViewById(R.id.dingdan_fragment);
            return second != null && second.getAdapter().getItemCount() == 1;
        });
        assertEquals(indirect.nickname, rowText(page(f, 1).findViewById(R.id.dingdan_fragment), 0, R.id.tuandui_item_name));
    }

    @Test
    public void couponTabsSplitUnusedUsedAndExpired() {
        State.User u = login("13800000005");
        // Coupon states: zt 0 with a far validity date is unused, zt 1 is used, and zt 0 with a
        // past date is expired, one coupon per tab.
        u.list("coupons").add(Json.obj("id", "1", "money", "10", "name", "新人券", "yxq", "2999-12-31", "zt", "0"));
        u.list("coupons").add(Json.obj("id", "2", "money", "5", "name", "满减券", "yxq", "2999-12-31", "zt", "1"));
        u.list("coupons").add(Json.obj("id", "3", "money", "8", "name", "过期券", "yxq", "2000-01-01", "zt", "0"));
        YouhuiqueActivity y = Robolectric.buildActivity(YouhuiqueActivity.class).setup().get();
        String[] names = {"新人券", "满减券", "过期券"};
        for (int i = 0; i < 3; i++) {
            final int tab = i;
            clickTab(y.findViewById(R.id.fg_class_out_tab), tab);
            idleUntil(() -> {
                RecyclerView rv = page(y, tab).findViewById(R.id.dingdan_fragment);
                return rv != null && rv.getAdapter().getItemCount() == 1;
            });
            RecyclerView rv = page(y, tab).findViewById(R.id.dingdan_fragment);
            assertEquals(names[i], rowText(rv, 0, R.id.youhuiquan_item_name));
            layout(rv).getChildAt(0).performClick();
        }
        // The unused coupon's money is shown with a ￥ prefix and no decimals added.
        assertEquals("￥10", rowText(page(y, 0).findViewById(R.id.dingdan_fragment), 0, R.id.youhuiquan_item_number));
    }

    @Test
    public void serverRefusesWithdrawalsWithoutAnAmountAndBindsEachOrderOnce() {
        State.User u = login("13800000006");
        // A money value that isn't a number is treated as no amount chosen.
        JsonObject none = post("tixian", u, "money", "abc");
        assertEquals("请选择提现金额", none.get("msg").getAsString());
        assertTrue(post("savetbk6", u, "p1", "1234567890").get("state").getAsBoolean());
        // A second bind of the same order number is refused.
        assertEquals("该订单已绑定", post("savetbk6", u, "p1", "1234567890").get("msg").getAsString());
        // Compared as raw text, which pins the exact reply including key order.
        assertEquals("{\"state\":false,\"msg\":\"记录不存在\"}", postRaw("zdtbk6", u, "id", "99"));
    }

    /**
     * Parses the text from postRaw as a JSON object.
     */
    private JsonObject post(String act, State.User u, String k, String v) {
        return com.google.gson.JsonParser.parseString(postRaw(act, u, k, v)).getAsJsonObject();
    }

    private String postRaw(String act, State.User u, String k, String v) {
        try {
            // Each call carries act and the user's uid and utoken, plus one extra field k=v.
            okhttp3.FormBody body = new okhttp3.FormBody.Builder().add("act", act).add("uid", u.uid)
                    .add("utoken", u.token).add(k, v).build();
            okhttp3.Request r = new okhttp3.Request.Builder().url(server.url() + "/ajax/ajax2.php").post(body).build();
            // try-with-resources closes the response once the body has been read as a string.
            try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(r).execute()) {
                return res.body().string();
            }
        } catch (java.io.IOException e) {
            // An I/O failure fails the test as an AssertionError instead of being declared.
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView layout(RecyclerView rv) {
        // An explicit measure and layout at exactly 1080 by 1920 makes the RecyclerView create and
        // bind child views for its current adapter contents; getChildAt then indexes the rows that
        // fit in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static String rowText(RecyclerView rv, int row, int id) {
        // Lays the list out again first, so the text reflects the adapter's latest data.
        return ((TextView) layout(rv).getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * A TabLayout's first child is the strip that holds the tab views, so child i there is tab i.
     */
    static void clickTab(TabLayout tabs, int i) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
    }

    /** The root view of the pager's page i. */
    static View page(Activity a, int i) {
        // Relies on the fragment manager listing the pager's fragments in page order; a page whose
        // view isn't created yet returns null.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** True when the LoadingLayout in v shows its empty text. */
    static boolean emptyShown(View v) {
        // Accepts either the LoadingLayout itself or a view holding one with id
        // dingdan_fragment_loadinglayout; a view with neither yields false.
        LoadingLayout l = v instanceof LoadingLayout ? (LoadingLayout) v : v.findViewById(R.id.dingdan_fragment_loadinglayout);
        // The empty state means child 0 is visible and reads 暂无数据.
        return l != null && l.getChildAt(0).getVisibility() == View.VISIBLE
                && "暂无数据".equals(((TextView) l.getChildAt(0)).getText().toString());
    }
}
