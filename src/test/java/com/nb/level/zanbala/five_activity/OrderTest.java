/*
 * Drives the order screens through Robolectric against a local backend server. Each test logs a
 * user in and builds orders through the mall act or OrderActs, then opens DingdanActivity or a
 * detail screen and waits with idleUntil until the server's reply reaches the views. order()
 * returns the record the backend keeps, so tests read status changes such as ztname straight from
 * it after the app acts. tapOnCard opens the order list and captures the intent that one part of
 * the newest card launches; later tests build the detail, logistics, return or review screen from
 * that intent. post sends raw form requests to the same endpoint to check refusals that the
 * screens never reach.
 */
package com.nb.level.zanbala.five_activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nb.level.zanbala.AppTest;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.five_fragment.ClassOutCoustomFragment4;
import com.nb.level.zanbala.five_fragment.DingdanFragmentTwo;
import com.nb.level.zanbala.util.photopicker.PhotoPickerActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Json;
import backend.OrderActs;
import backend.State;

/** Mall and rebate orders, an order's detail and logistics, returns and reviews. */
public class OrderTest extends AppTest {

    @Test
    public void ordersByStatusPayAndConfirmReceipt() throws Exception {
        State.User u = login("13700000001");
        JsonObject unpaid = order(u);
        // The second order is paid and shipped, so the list holds one row in each of two states.
        JsonObject shipped = order(u);
        pay(u, s(shipped, "orderid"));
        OrderActs.ship(server.state(), u, s(shipped, "orderid"), "中通快递", "zhongtong", "ZT1001");
        DingdanActivity a = Robolectric.buildActivity(DingdanActivity.class).setup().get();
        // Tab 0 lists every order, newest first. Row 0 is therefore the shipped order and row 1
        // the unpaid one, as the assertions below expect.
        RecyclerView all = list(a, 0);
        idleUntil(() -> all.getAdapter().getItemCount() == 2);
        assertEquals("待收货", rowText(all, 0, R.id.dingdan_fragment_item_fahuo));
        // The count reads 共2件 because order() buys pnum 2.
        assertEquals("共2件 应付金额：", ((TextView) layout(all).getChildAt(0).findViewById(R.id.dingdan_fragment_item_relative)
                .findViewById(R.id.dingdan_fragment_item_number)).getText().toString());
        assertEquals("待付款", rowText(all, 1, R.id.dingdan_fragment_item_fahuo));

        ((ViewGroup) ((TabLayout) a.findViewById(R.id.dingdan_tab)).getChildAt(0)).getChildAt(1).performClick();
        // The pager may not have built tab 1's page yet, and then list() returns null. The wait
        // checks for null before it reads the count of unpaid orders.
        idleUntil(() -> list(a, 1) != null && list(a, 1).getAdapter().getItemCount() == 1);
        assertEquals("订单编号：" + s(unpaid, "orderbianhao"), rowText(list(a, 1), 0, R.id.dingdan_fragment_item_bianhao));

        // The pay button sends through the adapter's private msgApi field. Setting that field by
        // reflection to a recorder captures the WeChat request instead of handing it to the WeChat
        // app.
        List<BaseReq> sent = new ArrayList<>();
        View unpaidRow = layout(all).getChildAt(1);
        Field api = all.getAdapter().getClass().getDeclaredField("msgApi");
        api.setAccessible(true);
        api.set(all.getAdapter(), recorder(sent));
        unpaidRow.findViewById(R.id.dingdan_fragment_daifukuan_fukuan).performClick();
        idleUntil(() -> sent.size() == 1);
        // The PayReq must carry the prepayid that the backend stored on the unpaid order.
        assertEquals(unpaid.getAsJsonObject("prepay").get("prepayid").getAsString(), ((PayReq) sent.get(0)).prepayId);
        // Sending the pay request does not change the order on the server; it stays 待付款.
        assertEquals("待付款", s(unpaid, "ztname"));

        // Row 0 is the shipped order, whose card has the confirm-receipt button.
        layout(all).getChildAt(0).findViewById(R.id.dingdan_fragment_daishouhuo_shouhuo).performClick();
        // The all tab keeps the order, so the count stays 2. The wait needs both the server record
        // and the refreshed row to read 待评价.
        idleUntil(() -> "待评价".equals(s(shipped, "ztname")) && all.getAdapter().getItemCount() == 2
                && "待评价".equals(rowText(all, 0, R.id.dingdan_fragment_item_fahuo)));
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        // Confirming receipt also stamps a receipt time on the record.
        assertTrue(s(shipped, "shouhuotime").length() > 0);
    }

    @Test
    public void detailShowsTheOrderAndConfirmsReceipt() {
        State.User u = login("13700000002");
        JsonObject o = shippedOrder(u, "ZT1002");
        DingdanXiangqingActivity a = Robolectric.buildActivity(DingdanXiangqingActivity.class,
                tapOnCard(R.id.dingdan_adapter_item)).setup().get();
        // 张三 is the name on the address that order() adds. The wait covers the detail request.
        idleUntil(() -> "张三".equals(text(a, R.id.address_relativt_name)));
        assertEquals(s(o, "orderbianhao"), text(a, R.id.relativt2_bianhao2));
        // 119.80 is the total for the two shirts that order() buys.
        assertEquals("119.80", text(a, R.id.relativt2_number2));
        assertEquals("纯棉印花T恤", rowText(a.findViewById(R.id.dingdan_xiangqing_recycle), 0, R.id.relativt2_title));

        // This button confirms receipt, which moves the record to 待评价.
        a.findViewById(R.id.retry_button_text3).performClick();
        idleUntil(() -> "待评价".equals(s(o, "ztname")));
    }

    @Test
    public void logisticsShowTheTraceNewestFirstOrTheEmptyView() {
        State.User u = login("13700000003");
        shippedOrder(u, "ZT1003");
        // The intent from the card's logistics part is reused below with its "xinxi" extra
        // replaced.
        Intent intent = tapOnCard(R.id.dingdan_fragment_daishouhuo_wuliu);
        WuliuXiangqingActivity a = Robolectric.buildActivity(WuliuXiangqingActivity.class, intent).setup().get();
        RecyclerView trace = a.findViewById(R.id.wuliu_recycle);
        // The trace is shown newest first, so the pickup entry 已揽收, the oldest, sits last at row
        // 1.
        idleUntil(() -> trace.getAdapter().getItemCount() == 2);
        assertEquals("【中通快递】已揽收", rowText(trace, 1, R.id.tv_express_text));
        assertEquals("运单号：ZT1003", text(a, R.id.wuliu_number));

        // ZT9999 has no trace on the server, so the loading layout ends on its empty view.
        WuliuXiangqingActivity none = Robolectric.buildActivity(WuliuXiangqingActivity.class,
                intent.putExtra("xinxi", "ZT9999")).setup().get();
        idleUntil(() -> MeMoneyTest.emptyShown(none.findViewById(R.id.wuliu_loadinglayout)));
    }

    @Test
    public void returnWithAReasonAndAPhotoMovesTheOrderToReturns() throws Exception {
        State.User u = login("13700000004");
        JsonObject o = shippedOrder(u, "ZT1004");
        TuihuoActivity a = Robolectric.buildActivity(TuihuoActivity.class,
                tapOnCard(R.id.dingdan_fragment_daishouhuo_huanhuo)).setup().get();
        // The return form shows the order's address, which starts with the province and city that
        // order() stores.
        idleUntil(() -> text(a, R.id.tuihuo_name).startsWith("浙江省宁波市"));

        // relative4 opens the reason dialog. Its first row fills the reason field with 商品损坏.
        a.findViewById(R.id.relative4).performClick();
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.huanhuo_dialog_recycle);
        layout(reasons).getChildAt(0).findViewById(R.id.add_cart_rela).performClick();
        assertEquals("商品损坏", text(a, R.id.tuihuo_fragment_edit));

        pickPhoto(a, a.findViewById(R.id.tuihuo_fragment_image), TuihuoActivity.REQUEST_CODE);
        a.findViewById(R.id.tuihuo_queren).performClick();
        // The form finishes only after the server accepts the return.
        idleUntil(a::isFinishing);
        assertEquals("退货", s(o, "ztname"));
        JsonObject ret = u.list("returns").get(0);
        assertEquals("商品损坏", s(ret, "remark"));
        // The return covers both pieces bought.
        assertEquals("2", s(ret, "thnum"));
        // The uploaded photo is stored under the server's /files/ path.
        assertTrue(s(ret, "pic").startsWith(server.url() + "/files/"));
    }

    @Test
    public void reviewsWithAndWithoutPhotosCompleteTheOrder() throws Exception {
        State.User u = login("13700000005");
        // The first round reviews without a photo and the second with one, so review i carries i
        // pictures.
        for (int i = 0; i < 2; i++) {
            JsonObject o = shippedOrder(u, "ZT200" + i);
            // Receipt is confirmed directly, because the server refuses a review before receipt
            // (see the refusals test).
            assertTrue(post(u, "shouhuo", "id", s(o, "orderid")).get("state").getAsBoolean());
            // The newest card is the order made in this round, so its review button opens the form
            // for o.
            FabuPingjiaActivity a = Robolectric.buildActivity(FabuPingjiaActivity.class,
                    tapOnCard(R.id.dingdan_fragment_pngjia_pngjia)).setup().get();
            ((RatingBar) a.findViewById(R.id.ratingbar)).setRating(4);
            ((EditText) a.findViewById(R.id.fabu_pingjia_edit)).setText("面料不错");
            if (i == 1) {
                pickPhoto(a, a.findViewById(R.id.pingjia_line_image), FabuPingjiaActivity.REQUEST_CODE);
            }
            a.findViewById(R.id.fabu_pingjia_text2).performClick();
            // Submitting the review moves the order to 已完成.
            idleUntil(() -> "已完成".equals(s(o, "ztname")));
            // Reviews are kept in submission order across the whole server, so index i matches
            // round i.
            JsonObject review = server.state().global("reviews").get(i);
            assertEquals("4", s(review, "star"));
            assertEquals(i, review.getAsJsonArray("pic").size());
        }
    }

    @Test
    public void rebateOrderTabsFilterByFlag() {
        State.User u = login("13700000006");
        // Prices are in cents: 1990 for 抽纸 shows below as ￥19.90.
        OrderActs.addRebateOrder(server.state(), u, "2", "保温杯", "", 4990, 1, "2.50", "1");
        OrderActs.addRebateOrder(server.state(), u, "1", "抽纸", "", 1990, 3, "0.80", "2");
        DingdanActivity a = Robolectric.buildActivity(DingdanActivity.class).setup().get();
        // This switches the pager to the rebate page. Idling lets the fragment swap finish before
        // the lookup.
        a.findViewById(R.id.dd_lb_title2).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment rebate = a.getSupportFragmentManager().findFragmentById(R.id.dingdan_viewpager);
        assertTrue(rebate instanceof DingdanFragmentTwo);
        RecyclerView all = rebate.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.dingdan_fragment);
        // The order added last, 抽纸, appears first.
        idleUntil(() -> all.getAdapter().getItemCount() == 2);
        assertEquals("抽纸", rowText(all, 0, R.id.dingdan_fragment_item_name));
        assertEquals("￥19.90", rowText(all, 0, R.id.dingdan_fragment_item_money));
        assertEquals("已结算", rowText(all, 0, R.id.dingdan_fragment_item_fahuo));

        ((ViewGroup) ((TabLayout) a.findViewById(R.id.dingdan_tab2)).getChildAt(0)).getChildAt(1).performClick();
        // The second tab's page exists only after its tab is chosen, so the lookup is redone
        // inside the wait.
        idleUntil(() -> {
            RecyclerView paid = rebate.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.dingdan_fragment);
            return paid.getAdapter().getItemCount() == 1 && "保温杯".equals(rowText(paid, 0, R.id.dingdan_fragment_item_name));
        });
    }

    @Test
    public void serverRefusesReceiptReturnAndReviewOutOfTurn() {
        State.User u = login("13700000007");
        // A fresh order is unpaid, so receipt, return and review are all refused.
        String id = s(order(u), "orderid");
        assertEquals("该订单不能确认收货", post(u, "shouhuo", "id", id).get("msg").getAsString());
        assertEquals("该订单不能退货", post(u, "tuihuo", "id", id, "proid", "1", "guige1", "M", "guige2", "红色",
                "remark", "不想要了", "thnum", "1").get("msg").getAsString());
        assertEquals("该订单不能评价", post(u, "addpl", "orderid", id, "proid", "1", "content", "好", "star", "5").get("msg").getAsString());
        // 999 names no order of this user.
        assertEquals("订单不存在", post(u, "orderdetail2", "id", "999").get("msg").getAsString());
        pay(u, id);
        OrderActs.ship(server.state(), u, id, "中通快递", "zhongtong", "ZT1007");
        // Three is more than the two pieces bought.
        assertEquals("退货数量不正确", post(u, "tuihuo", "id", id, "proid", "1", "guige1", "M", "guige2", "红色",
                "remark", "不想要了", "thnum", "3").get("msg").getAsString());
        // A reason of only a space is refused, so blank reasons count as empty.
        assertEquals("请填写退货原因", post(u, "tuihuo", "id", id, "proid", "1", "guige1", "M", "guige2", "红色",
                "remark", " ", "thnum", "1").get("msg").getAsString());
        // Once paid and shipped, receipt is accepted, so the checks below reach the review's own
        // field rules.
        post(u, "shouhuo", "id", id);
        assertEquals("请填写评价内容", post(u, "addpl", "orderid", id, "proid", "1", "content", "", "star", "5").get("msg").getAsString());
        // A star value of 0.0 counts as no rating.
        assertEquals("请为商品评分", post(u, "addpl", "orderid", id, "proid", "1", "content", "好", "star", "0.0").get("msg").getAsString());
    }

    /** An unpaid order of two red M T-shirts (119.80), made by the mall's act as the app makes it. */
    private JsonObject order(State.User u) {
        // The address is added once per user, so later orders reuse address id 1.
        if (u.list("addresses").isEmpty()) {
            u.list("addresses").add(Json.obj("id", "1", "realname", "张三", "tel", "13800000000", "area", "浙江省宁波市鄞州区",
                    "sheng", "浙江省", "shi", "宁波市", "qu", "鄞州区", "address", "天童南路1号", "moren", "0"));
        }
        // Buys two pieces of product 1 in size M and red, with address 1.
        assertTrue(post(u, "comorderone", "addressid", "1", "id", "1", "pnum", "2", "guige1", "M", "guige2", "红色")
                .get("state").getAsBoolean());
        // The new order is last in the user's list. The object returned is the server's own
        // record, so later changes show through it.
        return u.list("orders").get(u.list("orders").size() - 1);
    }

    /** WeChat confirms the payment to the merchant: only a test does this (the billing stand-in answers unpaid). */
    private static void pay(State.User u, String orderid) {
        // Marks the matching order as paid (zt 2, 待发货) directly in server state. An unknown id
        // changes nothing.
        for (JsonObject o : u.list("orders")) {
            if (orderid.equals(s(o, "orderid"))) {
                o.addProperty("zt", "2");
                o.addProperty("ztname", "待发货");
            }
        }
    }

    private JsonObject shippedOrder(State.User u, String nu) {
        JsonObject o = order(u);
        pay(u, s(o, "orderid"));
        // Each test passes its own tracking number nu, so logistics queries match one order.
        OrderActs.ship(server.state(), u, s(o, "orderid"), "中通快递", "zhongtong", nu);
        return o;
    }

    /** Opens the orders screen and taps this part of the newest order's card; returns the screen it starts. */
    private Intent tapOnCard(int part) {
        DingdanActivity a = Robolectric.buildActivity(DingdanActivity.class).setup().get();
        RecyclerView all = list(a, 0);
        // Row 0 is the newest order once at least one row is shown.
        idleUntil(() -> all.getAdapter().getItemCount() > 0);
        layout(all).getChildAt(0).findViewById(part).performClick();
        // Returns the intent that the click launched, without starting that screen.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Picks a photo the test makes, through the picker that the form's add slot opens. */
    static void pickPhoto(Activity form, ViewGroup addPics, int requestCode) throws IOException {
        // A 4×4 PNG is written to the public pictures folder, where the picker lists images.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The add slot is the last child of the photo row.
        addPics.getChildAt(addPics.getChildCount() - 1).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        // The picker's views are found by position. The root's third child is the image grid, and
        // its first child is the top bar, whose third child confirms the choice.
        LinearLayout root = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(2);
        // Selects the first image in the grid.
        grid.performItemClick(null, 0, 0);
        ((LinearLayout) root.getChildAt(0)).getChildAt(2).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        // Hands the picker's result back to the form as the reply to the intent it started.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, result);
        // After one pick the row holds the photo plus the add slot.
        assertEquals(2, addPics.getChildCount());
    }

    /**
     * Counts only ClassOutCoustomFragment4 pages, in the order the fragment manager holds them,
     * and returns the list on the page at index tab. Returns null when that page or its view
     * doesn't exist yet.
     */
    private static RecyclerView list(DingdanActivity a, int tab) {
        int seen = 0;
        for (Fragment f : a.getSupportFragmentManager().findFragmentById(R.id.dingdan_viewpager).getChildFragmentManager().getFragments()) {
            // seen is incremented only when the type matches, so other fragments don't shift the
            // index.
            if (f instanceof ClassOutCoustomFragment4 && seen++ == tab) {
                return f.getView() == null ? null : f.getView().findViewById(R.id.dingdan_fragment);
            }
        }
        return null;
    }

    /** A stand-in for the WeChat app's API that keeps the requests sent to it. */
    private static IWXAPI recorder(List<BaseReq> sent) {
        // sendReq is recorded and answers true. Any other method answers false when it returns
        // boolean, and null otherwise.
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
                return true;
            }
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    private JsonObject post(State.User u, String act, String... kv) {
        return post(server, u, act, kv);
    }

    /**
     * Every request carries act, uid and utoken, followed by kv read as name/value pairs. An
     * odd-length kv throws ArrayIndexOutOfBoundsException.
     */
    static JsonObject post(BackendServer server, State.User u, String act, String... kv) {
        try {
            okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder().add("act", act).add("uid", u.uid).add("utoken", u.token);
            for (int i = 0; i < kv.length; i += 2) {
                body.add(kv[i], kv[i + 1]);
            }
            okhttp3.Request r = new okhttp3.Request.Builder().url(server.url() + "/ajax/ajax2.php").post(body.build()).build();
            try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(r).execute()) {
                // The reply body is parsed as one JSON object; the tests read state and msg from
                // it.
                return com.google.gson.JsonParser.parseString(res.body().string()).getAsJsonObject();
            }
        } catch (IOException e) {
            // An I/O failure becomes an AssertionError, so tests need not declare IOException.
            throw new AssertionError(e);
        }
    }

    static String s(JsonObject o, String k) {
        // A missing key makes get return null, and this line then throws.
        return o.get(k).getAsString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView layout(RecyclerView rv) {
        // Shared with MeMoneyTest so both test classes read lists the same way.
        return MeMoneyTest.layout(rv);
    }

    static String rowText(RecyclerView rv, int row, int id) {
        return MeMoneyTest.rowText(rv, row, id);
    }
}
