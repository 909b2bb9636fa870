/*
 * Drives the product-detail, share, shop, upgrade-centre and gift-pack screens under Robolectric
 * against the test server's state, and checks what they show, store and start. Each test logs a
 * user in or stays a guest, builds a screen from an intent, and uses idleUntil to wait for server
 * replies. It then compares view texts with values recomputed from the same catalogue JSON the
 * server holds. Clicks advance the main looper so posted work runs. Started screens are read back
 * from the application shadow's queue, which nextStarted drains one intent per call. Every money
 * string is built through one shared two-decimal format.
 */
package com.nb.level.zanbala.one_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.activity.ShangpingShareActivity;
import com.nb.level.zanbala.data.ImageData;
import com.nb.level.zanbala.one_Fragment.ShengjiZhongxinZanFenFragment;
import com.nb.level.zanbala.one_Fragment.ShengjiZhongxinZanKeFragment;
import com.nb.level.zanbala.one_Fragment.ShengjiZhongxinZanShangFragment;
import com.nb.level.zanbala.five_activity.SetActivity;
import com.nb.level.zanbala.two_activity.SPXQActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.State;

/** The platform product details, the share screen, a PDD shop, the upgrade centre and the gift pack. */
public class DetailTest extends AppTest {
    /**
     * Prints at least one integer digit and exactly two decimals, rounding half-even as
     * DecimalFormat does by default: 90 becomes "90.00", 0.996 becomes "1.00" and 0.5 becomes
     * "0.50".
     */
    private static final DecimalFormat DF = new DecimalFormat("#####0.00");

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views exist and its first requests have been sent when this returns.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Removes the intent from the queue, so two calls return two different launches and a second
     * call after one launch returns null.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The 100 ms of looper time lets handlers, animations and callbacks that the click posts run
     * before the test reads the screen.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns 0 while the list is missing or has no adapter yet, so it can be polled inside
     * idleUntil before the server reply binds the list.
     */
    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The scroll and the idle come before the lookup because findViewHolderForAdapterPosition only
     * finds holders that are laid out; for an off-screen position the result would be null and
     * itemView would throw.
     */
    private static View row(View root, int id, int pos) {
        RecyclerView list = root.findViewById(id);
        list.scrollToPosition(pos);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Reports which mipmap the favourite icon was inflated from, so the tests can tell the filled
     * and empty icons apart; 0 means the view has no drawable.
     */
    private static int icon(Activity a) {
        ImageView v = a.findViewById(R.id.spxq_text20);
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the view of the first fragment of that type held by the screen's fragment manager,
     * and fails the test with the class name if there is none.
     */
    private static View page(ShengjiZhongxinActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    /**
     * Reads the text of the first item of the primary clip; it assumes something has already been
     * copied, since getPrimaryClip() is null before any copy.
     */
    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Returns entry i of the named catalogue as the server state holds it, so expected values come
     * from the same data the screen receives.
     */
    private JsonObject item(String catalogue, int i) {
        return server.state().catalogue(catalogue).get(i).getAsJsonObject();
    }

    private int favorites(State.User u) {
        return u.list("favorites").size();
    }

    /** As TaobaoAdapter opens a Taobao detail from a list row. */
    private Intent taobao(JsonObject it) {
        // Mirrors the list row's extras one for one; a key that differs from what TbSpxqActivity
        // reads would leave that field at its default on the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TbSpxqActivity.class);
        intent.putExtra("pid", it.get("item_id").getAsLong());
        intent.putExtra("number", it.get("coupon_amount").getAsInt());
        intent.putExtra("start_time", it.get("coupon_start_time").getAsString());
        intent.putExtra("end_time", it.get("coupon_end_time").getAsString());
        // commission_rate is stored as a string and put as a Double extra, so "20" arrives as
        // 20.0.
        intent.putExtra("proportion", Double.valueOf(it.get("commission_rate").getAsString()));
        intent.putExtra("url", it.get("coupon_click_url").getAsString());
        intent.putExtra("share_url", it.get("coupon_share_url").getAsString());
        intent.putExtra("title", it.get("title").getAsString());
        return intent;
    }

    @Test
    public void taobaoDetailShowsPricesEarningsAndTogglesTheFavourite() {
        State.User u = login("13800000601");
        JsonObject it = item("taobao", 0);
        TbSpxqActivity a = start(TbSpxqActivity.class, taobao(it));
        // The title arriving means the detail reply has been bound, so the price fields checked
        // next are filled in.
        idleUntil(() -> it.get("title").getAsString().equals(text(a.getWindow().getDecorView(), R.id.spxq2_text5)));
        // Price after the coupon: for a zk_final_price of 100.00 and a coupon_amount of 10, net is
        // 90.
        double net = it.get("zk_final_price").getAsDouble() - it.get("coupon_amount").getAsInt();
        // commission_rate is a percentage, so 20 gives a ratio of 0.2.
        double ratio = it.get("commission_rate").getAsDouble() / 100;
        assertEquals("￥" + it.get("zk_final_price").getAsString(), text(a.getWindow().getDecorView(), R.id.spxq2_text4));
        assertEquals(DF.format(net), text(a.getWindow().getDecorView(), R.id.spxq2_text2));
        // The share earning is a fifth of the commission: 90 × 0.2 × 0.2 = 3.6, shown as "3.60".
        assertEquals("分享得佣金：￥" + DF.format(net * ratio * 0.2), text(a.getWindow().getDecorView(), R.id.spxq2_text6));
        assertEquals("升级赞客可得：", text(a.getWindow().getDecorView(), R.id.spxq_text37));
        // The upgrade earning uses 0.3 instead: 90 × 0.2 × 0.3 = 5.4, shown as "5.40".
        assertEquals("￥" + DF.format(net * ratio * 0.3), text(a.getWindow().getDecorView(), R.id.spxq_text36));
        // A new user starts with the item not in favourites, which shows the sc_wxz icon.
        assertEquals(R.mipmap.sc_wxz, icon(a));
        idleUntil(() -> count(a.getWindow().getDecorView(), R.id.spxq_recycle) > 0);

        click(a.findViewById(R.id.spxq_relative5));
        idleUntil(() -> icon(a) == R.mipmap.sc_xz);
        assertEquals(1, favorites(u));
        // The stored favourite records pt "2" for an item opened from this screen.
        assertEquals("2", u.list("favorites").get(0).get("pt").getAsString());
        click(a.findViewById(R.id.spxq_relative5));
        idleUntil(() -> icon(a) == R.mipmap.sc_wxz);
        assertEquals(0, favorites(u));

        // taoling is a field on the activity, filled by a later reply; clicking copy before it is
        // set would put something else on the clipboard.
        idleUntil(() -> a.taoling != null);
        click(a.findViewById(R.id.spxq_text18));
        // The copied text must be the activity's taoling exactly, and it must start with the "￥"
        // mark.
        assertEquals(a.taoling, clip());
        assertTrue(clip().startsWith("￥"));
        assertEquals("哟，赶紧下载安装这个APP吧", ShadowToast.getTextOfLatestToast());
        // The test only returns once the server's "pronotices" list holds three entries, so the
        // requests this screen sends have all arrived before the next test runs.
        idleUntil(() -> server.state().global("pronotices").size() == 3);
    }

    @Test
    public void pddDetailShowsPricesEarningsAndOpensTheShop() {
        State.User u = login("13800000602");
        JsonObject it = item("pdd", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PddSpxqActivity.class);
        intent.putExtra("pid", it.get("goods_id").getAsLong());
        PddSpxqActivity a = start(PddSpxqActivity.class, intent);
        View root = a.getWindow().getDecorView();
        idleUntil(() -> it.get("goods_name").getAsString().equals(text(root, R.id.spxq2_text5)));
        // Prices in this catalogue are integers in cents: a min_group_price of 2990 gives 29.90.
        double group = it.get("min_group_price").getAsInt() / 100.0;
        // coupon_discount is also in cents, so 500 takes 5.00 off and net becomes 24.90.
        double net = group - it.get("coupon_discount").getAsInt() / 100.0;
        assertEquals("￥" + DF.format(group), text(root, R.id.spxq2_text4));
        assertEquals(DF.format(net), text(root, R.id.spxq2_text2));
        // promotion_rate is in thousandths: 24.90 × 200 / 1000 = 4.98, and × 0.2 gives 0.996,
        // shown as "1.00".
        assertEquals("分享得佣金：￥" + DF.format(net * it.get("promotion_rate").getAsInt() / 1000 * 0.2), text(root, R.id.spxq2_text6));
        assertEquals(R.mipmap.sc_wxz, icon(a));

        click(a.findViewById(R.id.spxq_relative5));
        idleUntil(() -> icon(a) == R.mipmap.sc_xz);
        assertEquals(1, favorites(u));
        click(a.findViewById(R.id.spxq_relative5));
        idleUntil(() -> icon(a) == R.mipmap.sc_wxz);
        assertEquals(0, favorites(u));

        click(a.findViewById(R.id.spxq_dianpu_relative));
        // The shop intent is taken from the queue and then replayed below, so PddDpActivity gets
        // exactly the extras the detail screen put on it.
        Intent shop = nextStarted();
        assertEquals(PddDpActivity.class.getName(), shop.getComponent().getClassName());
        PddDpActivity dp = start(PddDpActivity.class, shop);
        idleUntil(() -> count(dp.getWindow().getDecorView(), R.id.pdd_dp_recycle) > 0);
        assertEquals(it.get("mall_name").getAsString(), text(dp.getWindow().getDecorView(), R.id.lb_title));
    }

    @Test
    public void detailTextsFollowTheUsersLevel() {
        JsonObject it = item("taobao", 0);
        TbSpxqActivity guest = start(TbSpxqActivity.class, taobao(it));
        // A guest sees a different upgrade label, and the share-commission line is hidden instead
        // of showing an amount.
        idleUntil(() -> "升级赞粉可得：".equals(text(guest.getWindow().getDecorView(), R.id.spxq_text37)));
        assertEquals(View.GONE, guest.findViewById(R.id.spxq2_text6).getVisibility());

        // Setting the level on the server's user record is enough; the screen reads the level from
        // the server's replies.
        login("13800000603").level = 2;
        TbSpxqActivity top = start(TbSpxqActivity.class, taobao(it));
        idleUntil(() -> "自购可得：".equals(text(top.getWindow().getDecorView(), R.id.spxq_text37)));
        // At level 2 the self-purchase amount is the same number as the share commission, so the
        // two texts match once the label prefix is removed.
        assertEquals(text(top.getWindow().getDecorView(), R.id.spxq2_text6).replace("分享得佣金：", ""),
                text(top.getWindow().getDecorView(), R.id.spxq_text36));
    }

    @Test
    public void shareScreenCopiesTheTextSharesToWeChatAndSavesThePictures() {
        ArrayList<ImageData> images = new ArrayList<>();
        // The picture list is the item's "zhutu" URLs followed by its "xiangqingtu" URLs, in that
        // order; the grid count checked below expects four in total.
        for (String key : new String[] {"zhutu", "xiangqingtu"}) {
            for (JsonElement url : item("mall_products", 0).getAsJsonArray(key)) {
                ImageData d = new ImageData();
                d.setUrl(url.getAsString());
                images.add(d);
            }
        }
        // The picture URLs point at the test server's /pics/ path, so the thumbnail, share and
        // save steps download from it.
        assertTrue(images.get(0).getUrl().startsWith(server.url() + "/pics/"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShangpingShareActivity.class);
        // The two prices are passed as Double extras and come back two-decimal formatted in the
        // copied text (59.9 becomes "59.90"); str3 is a ready string shown as it is.
        intent.putExtra("str", Double.valueOf(59.9));
        intent.putExtra("str2", Double.valueOf(49.9));
        intent.putExtra("str3", "2.99");
        intent.putExtra("title", "纯棉T恤");
        intent.putExtra("schema_url", "￥AbC123￥");
        intent.putExtra("lma", Long.valueOf(123456));
        // ImageData goes into the intent as a Serializable ArrayList extra.
        intent.putExtra("list", images);
        ShangpingShareActivity a = start(ShangpingShareActivity.class, intent);
        View root = a.getWindow().getDecorView();
        assertEquals("分享预估赚：￥2.99", text(root, R.id.share_yongjin));
        // One grid cell per picture: the two arrays together give four.
        assertEquals(4, count(root, R.id.share_recycle));

        // Tapping cells 0 and 2 selects two pictures, which the counter reports.
        click(row(root, R.id.share_recycle, 0));
        click(row(root, R.id.share_recycle, 2));
        assertEquals("已选2张", text(root, R.id.share_number));
        click(a.findViewById(R.id.share_copy));
        // The copied text is the title, the two formatted prices, schema_url inside a fixed
        // sentence and the lma value as the invitation code, separated by newlines.
        assertEquals("纯棉T恤\n【原价】￥59.90\n【券后价】￥49.90\n复制这条信息￥AbC123￥，打开【手机淘宝】即可查看\n【邀请码】123456", clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Select-all picks all four pictures, and the button's label switches to the cancel text.
        click(a.findViewById(R.id.share_all));
        assertEquals("已选4张", text(root, R.id.share_number));
        assertEquals("取消全选", text(root, R.id.share_all));

        // WeChat, which this machine lacks, as a package with WeChat's signature: the SDK sends it the request.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The signature string is read by reflection from the SDK's own WX_APP_SIGNATURE field, so
        // the fake package passes the SDK's signature check.
        wechat.signatures = new Signature[] {new Signature((String) ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // Without an activity at this component the SDK's explicit intent would not resolve, and
        // no launch would be recorded.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity"));
        click(a.findViewById(R.id.share_wx));
        // peekNextStartedActivity leaves the intent in the queue, so nextStarted can still take it
        // on the next line.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toWeChat = nextStarted();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilds the SDK request from the launch extras, so the test checks the message the SDK
        // would deliver: the title and a non-empty thumbnail.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals("纯棉T恤", req.message.title);
        assertTrue(req.message.thumbData.length > 0);

        click(a.findViewById(R.id.share_save));
        // Saving ends with one media-scan broadcast per picture, four here; the file in the first
        // scan's URI must exist and hold data.
        idleUntil(() -> scans().size() == 4);
        assertTrue(new File(scans().get(0).getData().getPath()).length() > 0);
    }

    /** The pictures the app has asked the media scanner to add to the gallery. */
    private static List<Intent> scans() {
        // Only ACTION_MEDIA_SCANNER_SCAN_FILE broadcasts count, so any other broadcast the app
        // sends does not change the number.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).collect(Collectors.toList());
    }

    @Test
    public void upgradeCentreShowsItsThreePages() {
        State.User u = login("13800000604");
        u.nickname = "小赞";
        ShengjiZhongxinActivity a = start(ShengjiZhongxinActivity.class, new Intent());
        idleUntil(() -> "小赞:赞粉".equals(text(a.getWindow().getDecorView(), R.id.qyzx_text2)));
        Class<?>[] types = {ShengjiZhongxinZanFenFragment.class, ShengjiZhongxinZanKeFragment.class, ShengjiZhongxinZanShangFragment.class};
        // The expected number of task groups on each page, in the same order as types: one for the
        // first page and two for each of the other two.
        int[] ways = {1, 2, 2};
        for (int i = 0; i < 3; i++) {
            View page = page(a, types[i]);
            final int n = ways[i];
            // page is captured as a final local so the lambda can poll the same fragment view;
            // each page must also show three benefit rows.
            idleUntil(() -> count(page, R.id.zanfan_renwu_recycle) == n);
            assertEquals(3, count(page, R.id.zanfan_quanyi_recycle));
        }
        // Task rows are nested: each row of zanfan_renwu_recycle holds its own zfre_recycle list,
        // so row() is applied twice.
        View fan = row(page(a, ShengjiZhongxinZanFenFragment.class), R.id.zanfan_renwu_recycle, 0);
        // Row 1 of the first group is the profile task, and a new user's progress on it is "0".
        View profile = row(fan, R.id.zfre_recycle, 1);
        assertEquals("完善个人资料", text(profile, R.id.qyzx_relative_text2));
        assertEquals("0", text(profile, R.id.qyzx_relative_text6));
        // The task's action button opens SetActivity.
        click(profile.findViewById(R.id.qyzx_relative_text5));
        assertEquals(SetActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Group 1, row 0 on the second page is the purchase task, and its button opens the gift
        // pack screen.
        View pack = row(row(page(a, ShengjiZhongxinZanKeFragment.class), R.id.zanfan_renwu_recycle, 1), R.id.zfre_recycle, 0);
        assertEquals("购买1单赞客升级产品", text(pack, R.id.qyzx_relative_text2));
        click(pack.findViewById(R.id.qyzx_relative_text5));
        assertEquals(LiBaoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void giftPackListsTheUpgradeProducts() {
        login("13800000605");
        LiBaoActivity a = start(LiBaoActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        // The gift pack lists two products.
        idleUntil(() -> count(root, R.id.libao_recycle) == 2);
        assertEquals("坚果大礼包", text(row(root, R.id.libao_recycle, 0), R.id.sclb_action_title));
        click(row(root, R.id.libao_recycle, 0));
        Intent detail = nextStarted();
        assertEquals(SPXQActivity.class.getName(), detail.getComponent().getClassName());
        // The product id reaches SPXQActivity as the String extra "5", not as a number.
        assertEquals("5", detail.getStringExtra("id"));
    }
}
