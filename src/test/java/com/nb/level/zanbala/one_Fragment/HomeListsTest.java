/*
 * Opens the home tab's FragmentOne and the platform channel screens against a local backend. Tests
 * check the tabs, goods rows, commissions, load more, sorting, and the screens that a row or
 * banner opens. Every screen goes through start(), which records its controller; close() lets
 * pending replies arrive and then tears each screen down. List replies come on other threads and
 * are posted back later, so settle(), drain() and row() alternate main-looper idling with real
 * sleeps. page() finds a page fragment by type and by optional "act" argument, searching the
 * activity's fragments and FragmentOne's children.
 */
package com.nb.level.zanbala.one_Fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.one_activity.BannerActivity;
import com.nb.level.zanbala.one_activity.BannerActivity2;
import com.nb.level.zanbala.one_activity.FeizhuActivity;
import com.nb.level.zanbala.one_activity.KaolaActivity;
import com.nb.level.zanbala.one_activity.PingDuoDuoActivity;
import com.nb.level.zanbala.one_activity.TaobaoActivity;
import com.nb.level.zanbala.one_activity.TbSpxqActivity;
import com.nb.level.zanbala.one_activity.WeipinghuiActivity;
import com.nb.level.zanbala.ui.FragmentOne;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home tab's pages and the platform channels it opens. */
public class HomeListsTest extends AppTest {

    /**
     * Controllers of the screens started here, in start order. close() shuts them all, and
     * banner() removes the oldest.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Lets the replies still on their way arrive, then closes the screens (their pages leave the EventBus). */
    @After
    public void close() throws InterruptedException {
        // Draining first lets late replies land while the pages still exist.
        drain();
        for (ActivityController<?> c : opened) {
            // Lifecycle steps run in the order Android uses when a screen leaves.
            c.pause().stop().destroy();
        }
    }

    private static void drain() throws InterruptedException {
        // There are ten rounds. Each idles the main looper for 100 ms of clock and then sleeps 50
        // ms of real time, so posts from other threads have time to queue and run.
        for (int i = 0; i < 10; i++) {
            settle();
            Thread.sleep(50);
        }
    }

    private static void settle() {
        // idleFor advances Robolectric's clock by 100 ms and runs every task due in that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Returns 0 while the list or its adapter is absent, so waits can poll before a page is
        // built.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The row at pos, once the list has laid it out: these lists count their rows when the reply
     * comes, and are told of them by a post from another thread, which may come later (5 s at most).
     */
    private static View row(View root, int id, int pos) {
        RecyclerView list = root.findViewById(id);
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(pos) == null; i++) {
            // Scrolling on each try makes the list lay the position out once the adapter knows of
            // it.
            list.scrollToPosition(pos);
            settle();
            if (list.findViewHolderForAdapterPosition(pos) == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // If the row never appeared, this throws NullPointerException and fails the test.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger drawn upwards over the list's end, as for "load more". */
    private static void pullUp(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // The gesture must start at the list's end to count as a pull for more rather than a
        // scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        View refresh = root.findViewById(R.id.dingdan_fragment_refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The finger starts centred, 10 px above the bottom of the refresh layout. It moves up 40
        // px and then 300 px over 30 ms before lifting.
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    private AppCompatActivity home() {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        // commitNow attaches FragmentOne at once, so its views exist when home() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentOne()).commitNow();
        return host;
    }

    /** The view of the page fragment of that type (and category, when given), in the activity or in FragmentOne. */
    private static View page(AppCompatActivity a, Class<?> type, String act) {
        // The activity's own fragments come first, then FragmentOne's children. The first fragment
        // that matches wins.
        List<Fragment> pages = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOne) {
                pages.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        for (Fragment f : pages) {
            if (type.isInstance(f) && (act == null || act.equals(f.getArguments().getString("act")))) {
                return f.getView();
            }
        }
        // No match fails with the type's name.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String tabs(TabLayout tabs) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles are joined by commas without spaces, for example 精选,女装,数码,美食.
            b.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return b.toString();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    public void homeTabsAndFeaturedGoodsWithLoadMore() {
        login("13800000051");
        AppCompatActivity a = home();
        TabLayout tabs = a.findViewById(R.id.fg_class_out_tab);
        // The tab titles come from the server's reply.
        idleUntil(() -> tabs.getTabCount() == 4);
        assertEquals("精选,女装,数码,美食", tabs(tabs));

        View featured = page(a, OneFragmentFragment31.class, null);
        // The featured page holds two lists: 21 rows in one_fragment_viewpager and 10 in
        // one_recycle.
        idleUntil(() -> count(featured, R.id.one_fragment_viewpager) == 21);
        idleUntil(() -> count(featured, R.id.one_recycle) == 10);
        View first = row(featured, R.id.one_fragment_viewpager, 1);
        assertEquals("蓝牙耳机 无线降噪运动款", text(first, R.id.cancel_action_text));
        assertEquals("109.00", text(first, R.id.cancel_action_text3));
        assertEquals("4.47元", text(first, R.id.cancel_action_text9));
        // The row's picture, which the app asks for with "https:", comes from the server's HTTPS side.
        idleUntil(() -> ((ImageView) row(featured, R.id.one_fragment_viewpager, 1).findViewById(R.id.jd_recycle_image)).getDrawable() != null);

        // Pulling up loads the next page, which adds three rows (21 to 24).
        pullUp(featured, R.id.one_fragment_viewpager);
        idleUntil(() -> count(featured, R.id.one_fragment_viewpager) == 24);
        // Position 23 is the last of the 24 rows, so it comes from the page loaded by the pull.
        assertEquals("咖啡 速溶 三合一 100条", text(row(featured, R.id.one_fragment_viewpager, 23), R.id.cancel_action_text));

        row(featured, R.id.one_fragment_viewpager, 1).performClick();
        // The detail screen is started through the application, so the application's shadow
        // records it.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TbSpxqActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries the product id as pid and its commission rate as proportion.
        assertEquals(600100001L, detail.getLongExtra("pid", 0));
        assertEquals(20.5, detail.getDoubleExtra("proportion", 0), 1e-9);
    }

    @Test
    public void categoryTabsLoadOnceWhateverTheTabChanges() throws InterruptedException {
        // No login here, so the page loads as a guest.
        AppCompatActivity a = home();
        TabLayout tabs = a.findViewById(R.id.fg_class_out_tab);
        idleUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(1).select();
        // 3767 is the act argument of the category page behind tab 1.
        View women = page(a, ClassOutCoustomFragment32.class, "3767");
        idleUntil(() -> count(women, R.id.dingdan_fragment2) == 3);
        // Leaving tab 1 and returning must not load its page again.
        tabs.getTabAt(2).select();
        tabs.getTabAt(1).select();
        View digital = page(a, ClassOutCoustomFragment32.class, "3759");
        idleUntil(() -> count(digital, R.id.dingdan_fragment2) == 3);
        // After drain, any second load would have arrived. The count staying at 3 shows there was
        // none.
        drain();
        assertEquals(3, count(women, R.id.dingdan_fragment2));
        assertEquals("连衣裙 夏季 碎花 中长款", text(row(women, R.id.dingdan_fragment2, 0), R.id.cancel_action_text));
        // Guests see the commission of the lowest level.
        assertEquals("2.08元", text(row(women, R.id.dingdan_fragment2, 0), R.id.cancel_action_text9));

        // A guest who logs in while the list is shown opens a product's detail.
        login("13800000054");
        // The click goes through only because a user is now logged in.
        row(women, R.id.dingdan_fragment2, 0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TbSpxqActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void channelTabsAndGoods() throws InterruptedException {
        login("13800000052");
        PingDuoDuoActivity pdd = start(PingDuoDuoActivity.class, null);
        TabLayout pddTabs = pdd.findViewById(R.id.jd_tab);
        idleUntil(() -> pddTabs.getTabCount() == 3);
        assertEquals("百货,美食,服饰", tabs(pddTabs));
        View general = page(pdd, ClassOutCoustomFragment20.class, "1");
        idleUntil(() -> count(general, R.id.dingdan_fragment2) == 4);
        View first = row(general, R.id.dingdan_fragment2, 0);
        assertEquals("蓝牙耳机 半入耳 超长续航", text(first, R.id.cancel_action_text));
        assertEquals("49.90", text(first, R.id.cancel_action_text3));
        assertEquals("2.00元", text(first, R.id.cancel_action_text9));
        pullUp(general, R.id.dingdan_fragment2);
        // Draining lets the second page arrive before the sort, so the sort really starts from a
        // later page.
        drain();
        // A sort starts again from the first page, whatever page the list had reached.
        general.findViewById(R.id.jd_text5).performClick();
        // After the sort the list again holds four rows, led by a different product.
        idleUntil(() -> count(general, R.id.dingdan_fragment2) == 4
                && "洗碗布 不沾油 20片装".equals(text(row(general, R.id.dingdan_fragment2, 0), R.id.cancel_action_text)));

        KaolaActivity kaola = start(KaolaActivity.class, null);
        TabLayout kaolaTabs = kaola.findViewById(R.id.jd_tab);
        idleUntil(() -> kaolaTabs.getTabCount() == 2);
        assertEquals("母婴,美妆", tabs(kaolaTabs));
        // Each channel has its own page class, found by its act argument.
        View baby = page(kaola, KaoLaFragment.class, "101");
        idleUntil(() -> count(baby, R.id.dingdan_fragment2) == 3);
        assertEquals("婴儿纸尿裤 L码 54片", text(row(baby, R.id.dingdan_fragment2, 0), R.id.cancel_action_text));
        assertEquals("2.06元", text(row(baby, R.id.dingdan_fragment2, 0), R.id.cancel_action_text9));

        TaobaoActivity taobao = start(TaobaoActivity.class, null);
        TabLayout taobaoTabs = taobao.findViewById(R.id.jd_tab);
        idleUntil(() -> taobaoTabs.getTabCount() == 4);
        View featured = page(taobao, ClassOutCoustomFragment30.class, "3756");
        idleUntil(() -> count(featured, R.id.dingdan_fragment2) == 10);

        WeipinghuiActivity vip = start(WeipinghuiActivity.class, null);
        TabLayout vipTabs = vip.findViewById(R.id.jd_tab);
        idleUntil(() -> vipTabs.getTabCount() == 2);
        assertEquals("服饰,美妆", tabs(vipTabs));
        View clothes = page(vip, WphFragment.class, "201");
        idleUntil(() -> count(clothes, R.id.dingdan_fragment2) == 3);
        assertEquals("女士羊毛大衣 双面呢", text(row(clothes, R.id.dingdan_fragment2, 0), R.id.cancel_action_text));
        assertEquals("11.98元", text(row(clothes, R.id.dingdan_fragment2, 0), R.id.cancel_action_text9));
    }

    @Test
    public void bannerAndGridPagesByPlatformAndKind() {
        login("13800000053");
        // Platform 1 with kind 1 opens a theme page whose header shows the banner title.
        View pddTheme = banner("1", "1", "T1", "拼多多百货节");
        idleUntil(() -> count(pddTheme, R.id.jd_ViewPager) == 3);
        assertEquals("拼多多百货节", text(pddTheme, R.id.jd_search));

        // Platform 2 with kind 1 shows a web view instead of a goods list.
        View web = banner("2", "1", "20150318020001", "淘宝年货节").findViewById(R.id.web_view2);
        idleUntil(() -> web.getVisibility() == View.VISIBLE);
        // The loaded URL ends with the banner id.
        assertEquals("https://s.click.taobao.example/act/20150318020001",
                shadowOf((android.webkit.WebView) web).getLastLoadedUrl());

        // Platform 2 with kind 2 opens a category list for the id 3759.
        View tbCategory = banner("2", "2", "3759", "淘宝数码");
        idleUntil(() -> count(tbCategory, R.id.jd_ViewPager) == 3);

        // FeizhuActivity reads its category from the name_id extra.
        Intent fliggy = new Intent(RuntimeEnvironment.getApplication(), FeizhuActivity.class)
                .putExtra("name_id", "4092").putExtra("title", "飞猪").putExtra("pic", "https://img.zanbala.example/icon/feizhu.png");
        View travel = start(FeizhuActivity.class, fliggy).getWindow().getDecorView();
        idleUntil(() -> count(travel, R.id.jd_ViewPager) == 2);
        assertTrue(text(row(travel, R.id.jd_ViewPager, 0), R.id.cancel_action_text).startsWith("飞猪"));
        // Without name_id, the screen shows the toast 缺少类目.
        start(FeizhuActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeizhuActivity.class));
        idleUntil(() -> "缺少类目".equals(ShadowToast.getTextOfLatestToast()));

        // BannerActivity2, given the same extras as the web view above, hands the URL to a browser
        // instead.
        Intent outside = new Intent(RuntimeEnvironment.getApplication(), BannerActivity2.class)
                .putExtra("pingttai", "2").putExtra("liexing", "1").putExtra("banner_id", "20150318020001").putExtra("title", "淘宝年货节");
        start(BannerActivity2.class, outside);
        // The browser starts only after a reply, so the test waits for the start to be recorded.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://s.click.taobao.example/act/20150318020001", browser.getDataString());
    }

    /** The banner screen opened with a home banner's extras; the one opened before is closed, as Back does. */
    private View banner(String pt, String kind, String id, String title) {
        // In the test that uses banner(), the only screen in the list is the previous banner, so
        // it is the one closed.
        if (!opened.isEmpty()) {
            opened.remove(0).pause().stop().destroy();
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class)
                .putExtra("pingttai", pt).putExtra("liexing", kind).putExtra("banner_id", id).putExtra("title", title);
        // The decor view lets lookups search the whole window.
        return start(BannerActivity.class, i).getWindow().getDecorView();
    }
}
