/*
 * Drives the shopping screens under Robolectric against the test server from AppTest: categories
 * and product pages, search, the cart, order confirmation with WeChat payment, QR scanning and
 * notices. Fragments are hosted in a bare AppCompatActivity, and screens are started with the
 * extras a caller would pass. Clicks are followed by a short idle of the main looper so the app's
 * posted work runs. Tests seed server.state() directly with addresses, cart rows and orders, then
 * assert on both the views and the state. The order screen's WeChat API is replaced by a proxy
 * that records the payment request.
 */
package com.nb.level.zanbala.two_activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.four_activity.QueRenDingdanActivity2;
import com.nb.level.zanbala.one_activity.WebViewActivity;
import com.nb.level.zanbala.ui.FragmentFour;
import com.nb.level.zanbala.ui.FragmentTwo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.OrderActs;
import backend.State;

public class MallTest extends AppTest {

    /**
     * setup() runs the activity through create, start and resume and makes it visible; a null
     * intent is passed where the screen needs no extras.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * commitNow adds the fragment synchronously, so its view exists when host returns and views
     * can be looked up on the host at once.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Takes the next started intent off the application's queue, so each call consumes one. It
     * returns null when nothing was started, which the QR test relies on.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the main-looper tasks due within the next 100 ms of simulated time; tasks due later
     * stay queued.
     */
    private static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A missing list, or one without an adapter, counts as 0, so idle conditions can poll
        // before the reply has set the list up.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at pos of the list, laid out as on screen. */
    private static View row(View root, int id, int pos) {
        RecyclerView list = root.findViewById(id);
        // Scrolling and settling first makes the list lay out a holder for pos. Without this an
        // off-screen position has no holder, and the call fails with a NullPointerException.
        list.scrollToPosition(pos);
        settle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void click(View v) {
        v.performClick();
        settle();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View lastDialog() {
        // Fails with a NullPointerException when no dialog has been shown.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /**
     * The address id "7" is the one the checkout test later returns as the picked address. The
     * object is both added to the user's list and returned, so tests can read its fields.
     */
    private JsonObject address(State.User u) {
        JsonObject a = new JsonObject();
        a.addProperty("id", "7");
        a.addProperty("realname", "张三");
        a.addProperty("tel", "13800000000");
        a.addProperty("area", "浙江省杭州市西湖区");
        a.addProperty("address", "文三路1号");
        a.addProperty("moren", "0");
        u.list("addresses").add(a);
        return a;
    }

    @Test
    public void browseACategoryAndOpenAProduct() {
        login("13800000001");
        AppCompatActivity a = host(new FragmentTwo());
        TabLayout tabs = a.findViewById(R.id.two_fragment_tab2);
        // The category tabs come from a reply, so the count is polled; tab 1 is the one selected
        // below.
        idleUntil(() -> tabs.getTabCount() == 4);
        assertEquals("服饰", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        View page = a.findViewById(R.id.two_fragment_viewpager);
        // Selecting the tab loads its page into the view pager, whose two lists are expected to
        // hold four and two items.
        idleUntil(() -> count(page, R.id.two_fragment3_recycle3) == 4);
        assertEquals(2, count(page, R.id.two_fragment3_recycle2));

        // The first entry of the second list opens a list screen, which the test starts with the
        // captured intent. Its second row opens the product with id "3", whose page shows price
        // 129.00 and its sales.
        click(row(page, R.id.two_fragment3_recycle2, 0));
        Intent list = nextStarted();
        assertEquals(LieBiaoActivity.class.getName(), list.getComponent().getClassName());
        LieBiaoActivity women = start(LieBiaoActivity.class, list);
        idleUntil(() -> count(root(women), R.id.liebiao_recycle) == 2);
        assertEquals("女装", text(root(women), R.id.lb_title));
        assertEquals("纯棉印花T恤", text(row(root(women), R.id.liebiao_recycle, 0), R.id.sclb_action_title));

        click(row(root(women), R.id.liebiao_recycle, 1));
        Intent detail = nextStarted();
        assertEquals(SPXQActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
        SPXQActivity product = start(SPXQActivity.class, detail);
        idleUntil(() -> "连衣长裙".equals(text(root(product), R.id.spxq_text5)));
        assertEquals("129.00", text(root(product), R.id.spxq_text2));
        assertEquals("销量：18", text(root(product), R.id.spxq_fahuao_text4));
    }

    @Test
    public void searchOwnGoodsByKeyword() throws InterruptedException {
        State.User u = login("13800000002");
        TwoSearchActivity a = start(TwoSearchActivity.class, null);
        EditText box = a.findViewById(R.id.one_search_editText);

        box.setText("T恤");
        // The button search for the first keyword yields one row.
        click(a.findViewById(R.id.jd_search2));
        idleUntil(() -> count(root(a), R.id.search_content_recycle) == 1);
        assertEquals("纯棉印花T恤", text(row(root(a), R.id.search_content_recycle, 0), R.id.sclb_action_title));

        // Searched twice from the keyboard before a reply: the list holds the last search's goods once.
        box.setText("套");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> count(root(a), R.id.search_content_recycle) == 2);
        // Real sleeps between settles give a late reply to the repeated search time to arrive and
        // be run, so a doubled list would show in the count checked after the loop.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(2, count(root(a), R.id.search_content_recycle));
        View set = row(root(a), R.id.search_content_recycle, 0);
        assertEquals("陶瓷餐具套装", text(set, R.id.sclb_action_title));
        // This row's second-line text is expected to be hidden.
        assertEquals(View.INVISIBLE, set.findViewById(R.id.sclb_action_line2_text2).getVisibility());
        // Search history is newest first, and after three searches it holds two entries: the
        // repeated keyword appears once, and the empty search below adds nothing.
        assertEquals("套", u.list("searches").get(0).get("title").getAsString());
        assertEquals("T恤", u.list("searches").get(1).get("title").getAsString());

        box.setText("");
        // An empty box shows a toast and leaves the history at two entries.
        click(a.findViewById(R.id.jd_search2));
        assertEquals("请输入您要搜索的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(2, u.list("searches").size());
    }

    /** Opens the product's cart dialog, where the first value of each spec is chosen. */
    private View cartDialog(String proid) {
        // The url extra is an empty string. The wait on the title makes sure the product has
        // loaded before the cart dialog is opened.
        Intent intent = new Intent().putExtra("id", proid).putExtra("url", "");
        SPXQActivity product = start(SPXQActivity.class, intent);
        idleUntil(() -> !text(root(product), R.id.spxq_text5).isEmpty());
        click(product.findViewById(R.id.spxq_text17));
        return lastDialog();
    }

    /** Confirms the cart dialog. */
    private void addToCart(View dialog) {
        click(dialog.findViewById(R.id.spxq_dialog_text11));
        idleUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so that the next addToCart waits for its own toast rather than this
        // one.
        ShadowToast.reset();
    }

    @Test
    public void addTwoProductsToTheCartAndChangeACount() throws InterruptedException {
        State.User u = login("13800000003");
        // Product 1 is added with the first value of each spec, stored as M and the colour value
        // checked below.
        addToCart(cartDialog("1"));
        // The second value, chosen in the dialog, stays chosen when its row is bound anew, as a scroll or refresh does.
        View dialog = cartDialog("5");
        // Row 1 of the nested list of spec row 0 is the second value of the first spec.
        // notifyItemChanged rebinds that spec row before the dialog is confirmed.
        click(row(row(dialog, R.id.spxq_dialog_recycle, 0), R.id.spxq_dialog_recycle2, 1));
        ((RecyclerView) dialog.findViewById(R.id.spxq_dialog_recycle)).getAdapter().notifyItemChanged(0);
        settle();
        addToCart(dialog);
        assertEquals(2, u.list("cart").size());
        assertEquals("M", u.list("cart").get(0).get("guige1").getAsString());
        assertEquals("红色", u.list("cart").get(0).get("guige2").getAsString());
        assertEquals("麻辣", u.list("cart").get(1).get("guige1").getAsString());

        AppCompatActivity a = host(new FragmentFour());
        // The cart fragment lists both rows, product 1 first.
        idleUntil(() -> count(root(a), R.id.shopping_recycle) == 2);
        View first = row(root(a), R.id.shopping_recycle, 0);
        assertEquals("纯棉印花T恤", text(first, R.id.fg_class_out_item_title));
        // A count change binds the row anew on a recycled row view: here the one of a row with no second spec.
        click(row(root(a), R.id.shopping_recycle, 1).findViewById(R.id.fg_class_out_item_jia));
        idleUntil(() -> "2".equals(u.list("cart").get(1).get("num").getAsString()));
        settle();
        click(first.findViewById(R.id.fg_class_out_item_jia));
        idleUntil(() -> "2".equals(text(first, R.id.fg_class_out_item_number)));
        assertEquals("2", u.list("cart").get(0).get("num").getAsString());
        settle();
        // Fetching row 0 anew checks that its second spec text is still shown and correct after
        // the rebinds.
        View changed = row(root(a), R.id.shopping_recycle, 0);
        assertEquals(View.VISIBLE, changed.findViewById(R.id.fg_class_out_item_text7).getVisibility());
        assertEquals("红色", text(changed, R.id.fg_class_out_item_text7));

        // Tapping the image selects row 0 alone. With its count of 2, the checkout label shows 2
        // and the total is 119.80, that is 2 × 59.90.
        click(row(root(a), R.id.shopping_recycle, 0).findViewById(R.id.fg_class_out_item_img));
        assertEquals("结算(2)", text(root(a), R.id.fragment_three_jiesuan_text));
        assertEquals("￥119.80", text(root(a), R.id.shopping_cart_tv_jifen));

        // Two rows deleted before the app has read either reply: both go, on the server and in the list.
        View top = row(root(a), R.id.shopping_recycle, 0);
        View next = row(root(a), R.id.shopping_recycle, 1);
        // The deletes are clicked without settle, so the app's replies stay queued on the main
        // looper until idleUntil runs them in order.
        top.findViewById(R.id.delete).performClick();
        awaitServer(() -> u.list("cart").size() == 1);
        next.findViewById(R.id.delete).performClick();
        awaitServer(() -> u.list("cart").isEmpty());
        idleUntil(() -> count(root(a), R.id.shopping_recycle) == 0);
    }

    /** Waits for the server alone, so that the app's replies queue up on its main looper in order. */
    private void awaitServer(BooleanSupplier cond) throws InterruptedException {
        // Polls every 20 ms for up to 10 s of wall time, checking cond while holding the state's
        // monitor. It never idles the main looper, so the app's callbacks are left queued.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            synchronized (server.state()) {
                if (cond.getAsBoolean()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("server not changed within 10 s");
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void anEmptyCartShowsTheEmptyView() {
        login("13800000007");
        AppCompatActivity a = host(new FragmentFour());
        // Once the empty cart has loaded, the list is hidden and its item count is 0.
        idleUntil(() -> a.findViewById(R.id.shopping_text).getVisibility() == View.GONE);
        assertEquals(0, count(root(a), R.id.shopping_recycle));
        assertEquals(View.GONE, a.findViewById(R.id.shopping_recycle).getVisibility());
    }

    /** A stand-in for the WeChat app's API that keeps the requests sent to it. */
    private static IWXAPI recorder(List<BaseReq> sent) {
        // Calls to sendReq are recorded and answered true. Other methods returning boolean answer
        // false, and all other methods return null.
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
                return true;
            }
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    private static String md5(String s) throws Exception {
        // The digest is read as a positive BigInteger and printed as upper-case hex padded to 32
        // digits, so a digest whose first byte is 0x0A still begins with "0A".
        return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void confirmAndSubmitAnOrderThenPayThroughWeChat() throws Exception {
        State.User u = login("13800000004");
        address(u);
        // Buying two of product 7 at 99.00, so the confirmed total starts at 198.00.
        Intent intent = new Intent().putExtra("shangping_id", "7").putExtra("shangping_number", "2")
                .putExtra("guige", "标准装").putExtra("yanse", "").putExtra("pic", "").putExtra("price", "99.00")
                .putExtra("title", "西湖龙井");
        QueRenDingdanActivity a = start(QueRenDingdanActivity.class, intent);
        idleUntil(() -> "张三".equals(text(root(a), R.id.qrdd_address_relativt_name)));
        // With an address on the server, the no-address text is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.relative3_text).getVisibility());
        assertEquals("198.00", text(root(a), R.id.qrdd_address_relativt3_zj));
        List<BaseReq> sent = new ArrayList<>();
        // msgApi is replaced after setup but before the order is submitted, so the payment request
        // goes to the recorder.
        a.msgApi = recorder(sent);

        // The plus button raises the count to 3 without changing the unit price, so the order is
        // expected to total 297.00 = 3 × 99.00.
        click(a.findViewById(R.id.qrdd_address_relativt2_jia));
        assertEquals("共3件", text(root(a), R.id.qrdd_address_relativt3_zj4));
        assertEquals("99.00", text(root(a), R.id.qrdd_address_relativt2_jiage));
        // Submitting creates the order on the server and then sends one PayReq built from the
        // order's prepay data.
        click(a.findViewById(R.id.qrdd_address_relativt3_queren));
        idleUntil(() -> sent.size() == 1);

        JsonObject order = u.list("orders").get(0);
        assertEquals("297.00", order.get("allprice").getAsString());
        assertEquals("", order.get("remark").getAsString());
        assertEquals("待付款", order.get("ztname").getAsString());
        PayReq req = (PayReq) sent.get(0);
        assertEquals(order.getAsJsonObject("prepay").get("prepayid").getAsString(), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        // The expected sign is the upper-case MD5 of the request fields in alphabetical key order
        // with the key appended. The activity is expected to finish after sending.
        assertEquals(md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=Sign=WXPay&partnerid=" + req.partnerId
                + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp + "&key=zanbalawxpaystandinkey0000000001"), req.sign);
        assertTrue(a.isFinishing());
    }

    @Test
    public void checkOutTheSelectedCartRows() {
        State.User u = login("13800000005");
        // Two cart rows for the two products passed in; both are expected to be gone once the
        // order is placed.
        u.list("cart").add(row("1", "5", "原味", "2"));
        u.list("cart").add(row("2", "8", "标准装", "1"));
        // The selected rows go in as a JSON array string. Their prices and counts give the total
        // checked below: 2 × 49.90 + 1 × 19.90 = 119.70.
        String products = "[{\"javabean1\":\"1\",\"javabean2\":\"5\",\"javabean3\":\"49.90\",\"javabean5\":\"2\",\"javabean6\":\"坚果大礼包\"},"
                + "{\"javabean1\":\"2\",\"javabean2\":\"8\",\"javabean3\":\"19.90\",\"javabean5\":\"1\",\"javabean6\":\"柠檬红茶\"}]";
        QueRenDingdanActivity2 a = start(QueRenDingdanActivity2.class, new Intent().putExtra("products", products));
        idleUntil(() -> a.findViewById(R.id.relative3_text).getVisibility() == View.VISIBLE);

        // Without an address, submitting shows a toast and creates no order.
        click(a.findViewById(R.id.qrdd_address_relativt3_queren));
        assertEquals("请您先确认收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(u.list("orders").isEmpty());

        JsonObject addr = address(u);
        // The address area starts the picker with type 100. The test answers with result code 100
        // and the picked address's fields, after which the address block is shown.
        click(a.findViewById(R.id.qrdd_address_relativt3));
        Intent pick = nextStarted();
        assertEquals(100, pick.getIntExtra("type", 0));
        shadowOf(a).receiveResult(pick, 100, new Intent().putExtra("Id", "7").putExtra("Area", addr.get("area").getAsString())
                .putExtra("Adress", "文三路1号").putExtra("Realname", "张三").putExtra("Tel", "13800000000"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.qrdd_address_relativt).getVisibility());

        click(a.findViewById(R.id.qrdd_address_relativt3_queren));
        idleUntil(() -> u.list("orders").size() == 1);
        assertEquals("119.70", u.list("orders").get(0).get("allprice").getAsString());
        assertTrue(u.list("cart").isEmpty());
    }

    /**
     * Builds a cart row with an empty second spec; it overloads row(View, int, int) by parameter
     * types.
     */
    private static JsonObject row(String id, String proid, String guige1, String num) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("proid", proid);
        o.addProperty("guige1", guige1);
        o.addProperty("guige2", "");
        o.addProperty("num", num);
        return o;
    }

    private static Bitmap qrFrame(String text) throws Exception {
        // Encodes the text into a 200 by 200 module matrix and copies it pixel by pixel, black for
        // set modules, so the camera manager receives a frame holding that code.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    @Test
    public void decodeAQrCodeThatOpensAWebPage() throws Exception {
        EasyCaptureActivity a = start(EasyCaptureActivity.class, null);
        // A code that is not the app's is passed over and the scan goes on.
        a.getCaptureHelper().getCameraManager().previewFrame(qrFrame("hello"));
        assertNull(nextStarted());
        assertFalse(a.isFinishing());
        // A comma-separated code whose middle field is the page address opens WebViewActivity with
        // that address and finishes the scanner.
        a.getCaptureHelper().getCameraManager().previewFrame(qrFrame("1,http://shop.example/h5/sale.html,7"));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop.example/h5/sale.html", web.getStringExtra("url"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void openANoticeMarksItRead() {
        State.User u = login("13800000006");
        InformationActivity a = start(InformationActivity.class, null);
        // The notice list is expected to hold 20 entries.
        idleUntil(() -> count(root(a), R.id.fg_class_out_gridview4) == 20);
        View first = row(root(a), R.id.fg_class_out_gridview4, 0);
        assertEquals("版本更新第1期", text(first, R.id.information_name));

        // Opening a notice records its id in the user's noticeread list and shows its title in a
        // dialog.
        click(first.findViewById(R.id.information_line2));
        idleUntil(() -> u.list("noticeread").size() == 1);
        assertEquals("1", u.list("noticeread").get(0).get("id").getAsString());
        assertEquals("版本更新第1期", text(lastDialog(), R.id.tv_context2));
    }

    @Test
    public void aShippedOrderShowsAParcelNoticeThatOpensItsTracking() {
        State.User u = login("13800000008");
        // Seeds an order with an empty product list. OrderActs.ship then marks it shipped with a
        // carrier name, a carrier code and a tracking number.
        JsonObject order = new JsonObject();
        order.addProperty("orderid", "1");
        order.addProperty("orderbianhao", "202612180001");
        order.addProperty("ordername", "西湖龙井");
        order.addProperty("ordertime", "2026-12-18 10:00");
        order.addProperty("ztname", "待付款");
        order.add("prolist", new JsonArray());
        u.list("orders").add(order);
        OrderActs.ship(server.state(), u, "1", "顺丰速运", "shunfeng", "SF1234567890");

        InformationActivity a = start(InformationActivity.class, null);
        ((TabLayout) a.findViewById(R.id.dongtai_jifen_tablayout)).getTabAt(1).select();
        // Tab 1 lists parcel notices; the one row shows the order number and the shipped status.
        idleUntil(() -> count(root(a), R.id.dingdan_fragment) == 1);
        View parcel = row(root(a), R.id.dingdan_fragment, 0);
        assertEquals("订单号：202612180001", text(parcel, R.id.wlxx_item_item_name2));
        assertEquals("待收货", text(parcel, R.id.wlxx_item_bianhao));
        // Tapping the notice opens tracking, with the tracking number as xinxi and the carrier
        // code as bianma.
        click(parcel);
        Intent tracking = nextStarted();
        assertEquals("SF1234567890", tracking.getStringExtra("xinxi"));
        assertEquals("shunfeng", tracking.getStringExtra("bianma"));
    }
}
