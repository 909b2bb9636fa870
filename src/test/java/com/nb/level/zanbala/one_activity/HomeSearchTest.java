/*
 * Checks the home search screen across platform tabs, the search history it keeps on the server
 * per platform code, and the separate search screens of each channel. Each screen is opened
 * through start, which records its controller; after every test close gives pending replies time
 * to land and then tears all of them down. Results are found by fragment type together with the
 * keyword stored in the fragment's "act" argument. history rebuilds a platform's stored keywords
 * as a comma list, so the tests can compare them with the screen. Short settles follow each click
 * so the looper runs the posted work.
 */
package com.nb.level.zanbala.one_activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment21;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment22;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment24;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment25;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/** The home search over the platforms, its history, and the channels' own search screens. */
public class HomeSearchTest extends AppTest {

    /**
     * Controllers of every screen a test opened, kept so that close can destroy them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Lets the replies still on their way arrive, then closes the screens (their pages leave the EventBus). */
    @After
    public void close() throws InterruptedException {
        // Draining first means no reply is still delivered to a page that has already been
        // destroyed.
        drain();
        for (ActivityController<?> c : opened) {
            // Taking each screen through pause, stop and destroy runs its teardown, so a page from
            // one test does not receive events during the next.
            c.pause().stop().destroy();
        }
    }

    private static void drain() throws InterruptedException {
        // Ten rounds give about a second of looper time plus half a second of real time; the real
        // sleeps let work running off the main thread post its results back before the looper is
        // idled again.
        for (int i = 0; i < 10; i++) {
            settle();
            Thread.sleep(50);
        }
    }

    private static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends Activity> T start(Class<T> screen) {
        // The screens are opened without an intent, since they read no extras.
        ActivityController<T> c = Robolectric.buildActivity(screen, null).setup();
        opened.add(c);
        return c.get();
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Returns 0 while the list or its adapter is missing, so it can be polled before results
        // arrive.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(View root, int id, int pos) {
        RecyclerView list = root.findViewById(id);
        // The settle after the scroll lets the row be laid out; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(pos);
        settle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void search(Activity a, String keyword, int button) {
        ((EditText) a.findViewById(R.id.one_search_editText)).setText(keyword);
        a.findViewById(button).performClick();
        settle();
    }

    /** The result page of that platform's fragment for the keyword. */
    private static View page(AppCompatActivity a, Class<?> type, String keyword) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Successive searches can leave several fragments of one type in the manager, so the
            // keyword argument picks the page for this search, and fragments without a view are
            // skipped.
            if (type.isInstance(f) && keyword.equals(f.getArguments().getString("act")) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The user's search history of platform pt, newest first. */
    private static String history(State.User u, String pt) {
        StringBuilder b = new StringBuilder();
        // Keeps the stored order of the "searches" list and only the entries whose pt matches:
        // keywords saved as earlier then later come out as "later,earlier", and a platform with no
        // entries gives "".
        for (JsonObject o : u.list("searches")) {
            if (pt.equals(o.get("pt").getAsString())) {
                // A comma goes before every title except the first.
                b.append(b.length() == 0 ? "" : ",").append(o.get("title").getAsString());
            }
        }
        return b.toString();
    }

    @Test
    public void searchPlatformsWithTwoKeywordsAndRefuseAnEmptyOne() {
        State.User u = login("13800000061");
        OneSerchActivity a = start(OneSerchActivity.class);
        TabLayout tabs = a.findViewById(R.id.fg_class_out_tab2);
        // The platform tabs are added after a reply; this test expects five.
        idleUntil(() -> tabs.getTabCount() == 5);
        assertEquals("淘宝", tabs.getTabAt(0).getText().toString());
        assertEquals("考拉", tabs.getTabAt(4).getText().toString());

        search(a, "耳机", R.id.one_search_Text);
        View taobao = page(a, ClassOutCoustomFragment21.class, "耳机");
        // One search fills the pages of several platforms at once: three rows on the first page,
        // two on the PDD page.
        idleUntil(() -> count(taobao, R.id.dingdan_fragment2) == 3);
        assertEquals("蓝牙耳机 无线降噪运动款", text(row(taobao, R.id.dingdan_fragment2, 0), R.id.cancel_action_text));
        assertEquals("5.29元", text(row(taobao, R.id.dingdan_fragment2, 0), R.id.cancel_action_text9));
        View pdd = page(a, ClassOutCoustomFragment22.class, "耳机");
        idleUntil(() -> count(pdd, R.id.dingdan_fragment4) == 2);

        // A second keyword makes new pages; selecting tab 3 shows the page for that platform.
        search(a, "面膜", R.id.one_search_Text);
        tabs.getTabAt(3).select();
        View vip = page(a, ClassOutCoustomFragment24.class, "面膜");
        idleUntil(() -> count(vip, R.id.dingdan_fragment2) == 1);
        assertEquals("保湿面膜 补水 20片", text(row(vip, R.id.dingdan_fragment2, 0), R.id.cancel_action_text));
        View kaola = page(a, ClassOutCoustomFragment25.class, "面膜");
        idleUntil(() -> count(kaola, R.id.dingdan_fragment2) == 1);
        assertEquals("补水面膜 玻尿酸 10片", text(row(kaola, R.id.dingdan_fragment2, 0), R.id.cancel_action_text));
        // Both keywords are saved for each platform code, newest first.
        idleUntil(() -> history(u, "2").equals("面膜,耳机") && history(u, "5").equals("面膜,耳机"));

        // An empty keyword is refused with a toast before any search runs.
        search(a, "", R.id.one_search_Text);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The history is unchanged by the refused search: still two keywords.
        assertEquals("面膜,耳机", history(u, "4"));
    }

    @Test
    public void historyChipsDeleteOneAndClearAPlatform() {
        State.User u = login("13800000062");
        OneSerchActivity first = start(OneSerchActivity.class);
        search(first, "耳机", R.id.one_search_Text);
        View pddPage = page(first, ClassOutCoustomFragment22.class, "耳机");
        idleUntil(() -> count(pddPage, R.id.dingdan_fragment4) == 2);
        search(first, "保温杯", R.id.one_search_Text);
        idleUntil(() -> history(u, "2").equals("保温杯,耳机") && history(u, "1").split(",").length == 2);

        OneSerchActivity a = start(OneSerchActivity.class);
        View root = a.getWindow().getDecorView();
        // The new screen loads the stored history into both chip lists: two chips in each, since
        // both keywords were saved.
        idleUntil(() -> count(root, R.id.serch_recycle) == 2 && count(root, R.id.serch_recycle2) == 2);
        assertEquals("保温杯", text(row(root, R.id.serch_recycle, 0), R.id.one_search_remen_text));
        RecyclerView chips = a.findViewById(R.id.serch_recycle);
        // i % 2 selects tab 1 and then tab 0, so the chips are reloaded twice.
        for (int i = 1; i <= 2; i++) {
            // Tab changes reload the chips; their gaps stay the same.
            RecyclerView.Adapter<?> before = chips.getAdapter();
            ((TabLayout) a.findViewById(R.id.fg_class_out_tab2)).getTabAt(i % 2).select();
            // Waiting for a new adapter object shows the reload happened; the count alone could
            // match the old chips.
            idleUntil(() -> chips.getAdapter() != before && count(root, R.id.serch_recycle) == 2);
        }
        // Two reloads still leave a single item decoration, so the spacing does not grow with each
        // tab change.
        assertEquals(1, chips.getItemDecorationCount());

        // A long click opens a confirmation dialog; its button deletes only that keyword from the
        // list and from the server.
        row(root, R.id.serch_recycle, 0).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.history_delete_item_text2).performClick();
        // The chip list shrinks to one and the server keeps only the other keyword.
        idleUntil(() -> count(root, R.id.serch_recycle) == 1);
        assertEquals("耳机", history(u, "2"));

        // The clear button empties the current platform's history only; platform "1" still has
        // both keywords.
        a.findViewById(R.id.search_relative).performClick();
        idleUntil(() -> count(root, R.id.serch_recycle) == 0);
        assertEquals("", history(u, "2"));
        assertEquals(2, history(u, "1").split(",").length);
    }

    @Test
    public void channelSearchScreens() {
        PddSearchActivity guestPdd = start(PddSearchActivity.class);
        search(guestPdd, "耳机", R.id.jd_search2);
        // A guest's search opens the dialog holding dialod_text, and no results are listed.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialod_text) != null);
        // The guest gets no result rows.
        assertEquals(0, count(guestPdd.getWindow().getDecorView(), R.id.search_content_recycle));

        State.User u = login("13800000063");
        PddSearchActivity pdd = start(PddSearchActivity.class);
        search(pdd, "耳机", R.id.jd_search2);
        idleUntil(() -> count(pdd.getWindow().getDecorView(), R.id.search_content_recycle) == 2);

        KaolaSearchActivity kaola = start(KaolaSearchActivity.class);
        search(kaola, "面膜", R.id.jd_search2);
        View kaolaRoot = kaola.getWindow().getDecorView();
        idleUntil(() -> count(kaolaRoot, R.id.search_content_recycle) == 1);
        assertEquals("2.37元", text(row(kaolaRoot, R.id.search_content_recycle, 0), R.id.cancel_action_text9));

        WphSearchActivity vip = start(WphSearchActivity.class);
        search(vip, "大衣", R.id.jd_search2);
        idleUntil(() -> count(vip.getWindow().getDecorView(), R.id.search_content_recycle) == 1);
        // Each channel screen saves its keyword under its own platform code.
        assertEquals("耳机", history(u, "1"));
        assertEquals("大衣", history(u, "5"));

        TaobaoSearchActivity taobao = start(TaobaoSearchActivity.class);
        ((EditText) taobao.findViewById(R.id.jd_search)).setText("没有这种商品");
        // A keyword with no results: the test only waits for the loading dialog to close, so the
        // screen must hide it even when nothing comes back.
        taobao.findViewById(R.id.jd_search2).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        ((EditText) taobao.findViewById(R.id.jd_search)).setText("耳机");
        taobao.findViewById(R.id.jd_search2).performClick();
        View tbRoot = taobao.getWindow().getDecorView();
        Dialog loading2 = ShadowDialog.getLatestDialog();
        // The second search needs three rows and a hidden loading dialog; loading2 is the dialog
        // shown for this search, not the earlier one.
        idleUntil(() -> count(tbRoot, R.id.dingdan_fragment4) == 3 && !loading2.isShowing());
        row(tbRoot, R.id.dingdan_fragment4, 0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TbSearchSpxqActivity.class.getName(), detail.getComponent().getClassName());
        // The commission is passed on as the String extra "2050".
        assertEquals("2050", detail.getStringExtra("proportion"));

        // A search sent from the keyboard with the box empty shows the server's refusal, and the screen goes on.
        for (Activity blank : new Activity[] {start(PddSearchActivity.class), start(KaolaSearchActivity.class),
                start(WphSearchActivity.class), start(TaobaoSearchActivity.class)}) {
            // Clearing the toasts first means the wait below only passes on a toast shown by this
            // screen.
            ShadowToast.reset();
            // The Taobao search screen uses the jd_search box, the other three use
            // one_search_editText; sending IME_ACTION_SEARCH acts like the keyboard's search key.
            TextView box = blank.findViewById(blank instanceof TaobaoSearchActivity ? R.id.jd_search : R.id.one_search_editText);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idleUntil(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        }
        // After all four refusals the most recent dialog is closed, so an empty search leaves no
        // loading dialog on screen.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
