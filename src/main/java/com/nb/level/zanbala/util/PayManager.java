/*
 * Runs a two-step purchase flow: first it posts a purchase record (books) or a commodity order to
 * the shop server and reads the new "id" from the response's "result" object, then it asks the
 * payment server for order data for that id and pay type. When the pay type is not "1", the
 * returned fields fill a PayReq that is sent through the WeChat API. The instance callback is then
 * copied into a static field, where code outside the class can read it with getGlobalCallback and
 * clear it with resetPayState. Each public entry point overwrites mCallback before starting its
 * requests, so one instance serves one payment at a time. A main-looper Handler turns a raw pay
 * result string into a toast and, on success, a callback.
 */
package com.nb.level.zanbala.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付管理器，统一处理支付宝、微信等支付方式。
 */

public class PayManager {
    /**
     * Bound to the main looper, so the toasts and mCallback run on the UI thread; only messages
     * whose what equals SDK_PAY_FLAG are handled, and all others are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be a String, since the cast throws otherwise; PayResult splits
                    // it into result text and status.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿下列出来进行验签检查
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        MyToast.showToast(  "支付成功");
                        // Only the success status reaches the callback; a pending status shows a
                        // toast only, and any other status (including null, which TextUtils.equals
                        // tolerates) is reported as cancelled. A null callback is skipped.
                        if (mCallback != null) {
                            mCallback.onPaySuccess();
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中
                        MyToast.showToast(  "支付结果确认中");
                    } else {
                        // 支付失败
                        MyToast.showToast(  "交易已取消");
                    }
                    break;
                }
            }
        }
    };
    /**
     * Pay type codes travel as strings through to the order request; the order-string handlers
     * compare only against the literal "1", so any other value, not just "2", takes the WeChat
     * path.
     */
    public static final String PAY_TYPE_ALIPAY = "1";
    public static final String PAY_TYPE_WECHAT = "2";
    /**
     * Message what value the handler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;  //支付宝支付
    /**
     * Item type codes choose which item-specific keys the record map gets.
     */
    private static final int RES_TYPE_EBOOK = 1;    //电子书
    private static final int RES_TYPE_VIDEO = 2;    //视频
    private static final int RES_TYPE_ENTITY_BOOK = 3;  //实体书籍
    /**
     * Static, so the callback stays reachable without a PayManager instance; it is assigned only
     * after a WeChat request is sent and cleared only by resetPayState.
     */
    private static PayCallback sGlobalCallback;


    /**
     * Only success is reported; failures and cancellations produce toasts or nothing, never a
     * callback.
     */
    public interface PayCallback {
        void onPaySuccess();
    }

    public static PayCallback getGlobalCallback() {
        return sGlobalCallback;
    }

    /**
     * Drops the global reference so a later payment result cannot call back into a finished
     * screen's callback.
     */
    public static void resetPayState() {
        sGlobalCallback = null;
    }

    private Context mContext;
    private PayReq mPayReq;
    private PayCallback mCallback;
    /**
     * Created once per instance and reused for every WeChat PayReq this instance sends.
     */
    private final IWXAPI mWeixinApi;

    public PayManager(Context context) {
        mContext = context;
        // The API is created with a fixed app id string, while each PayReq later takes its appId
        // from the server response.
        mWeixinApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
    }

    //实体商品支付
    public void payBuyCommodity(String paytype,String uesrAndOrder,PayCallback callback) {
        // Stored before the asynchronous requests so the WeChat branch can publish it to
        // sGlobalCallback later.
        mCallback = callback;
        payBuyCommodityRecordsInfo(paytype,uesrAndOrder);
    }


    //实体书籍支付
    public  void payBuyEntityBook1(String paytape,
                                   String entityPrice,
                                   String entityDiscount,
                                   String bookId,
                                   String name,
                                   String firstPhoto,
                                   String userId,
                                   String recordsType,
                                       PayCallback callback) {
        mCallback = callback;
        // Price and discount are null here because the entity-book branch only reads entityPrice
        // and entityDiscount; bookId is sent as the item id.
        payBuyRecordsInfo(paytape,
                RES_TYPE_ENTITY_BOOK,
                bookId,
                null,
                null,
                entityPrice,
                entityDiscount,
                name,
                firstPhoto,
                userId,
                recordsType);
    }



    //电子书支付
    public void payBuyBook1(PayParam payParam, PayCallback callback) {
        mCallback = callback;
        // Ebook keys are bookInfo.price, bookInfo.id and bookInfo.discount taken from payParam.
        payBuyRecordsInfo1(payParam, RES_TYPE_EBOOK);
    }

    //实体书支付
    public  void payBuyEntityBook(PayParam payParam,PayCallback callback){
        mCallback = callback;
        // Same record request as the ebook path, but the map gets entity price, entity discount
        // and firstPhoto.
        payBuyRecordsInfo1(payParam, RES_TYPE_ENTITY_BOOK);
    }


    /**
     * Builds form fields from payParam, always adding the user, name and record type and then the
     * keys for itemType; an unlisted itemType adds only those three. itemId, not bookId, fills the
     * id key. payParam must be non-null.
     */
    private void payBuyRecordsInfo1(PayParam payParam, int itemType) {
        Map<String, Object> map = new HashMap<>();
        map.put("userInfo.id", payParam.userId);
        map.put("buyRecordsName", payParam.name);
        map.put("buyRecordsType", payParam.recordsType);
        switch (itemType) {
            case RES_TYPE_EBOOK:
                map.put("bookInfo.price", payParam.price);
                map.put("bookInfo.id", payParam.itemId);
                map.put("bookInfo.discount", payParam.discount);
                break;
            case RES_TYPE_VIDEO:
                map.put("videoInfo.price", payParam.price);
                map.put("videoInfo.id", payParam.itemId);
                map.put("videoInfo.discount", payParam.discount);
                break;
            case RES_TYPE_ENTITY_BOOK:
                map.put("bookInfo.entityPrice", payParam.entityPrice);
                map.put("bookInfo.entityDiscount", payParam.entityDiscount);
                map.put("bookInfo.id", payParam.itemId);
                map.put("firstPhoto", payParam.firstPhoto);
                break;
        }
        // The server's record id from result.id, plus payParam.payType, feeds payGetOrderStr; a
        // missing result or id makes getJSONObject or getString throw JSONException out of
        // onSuccess.
        new OkHttpUtil(mContext).post(
                "http://www.shop.example/ajax/ajax.phporder/addUserBuyRecordsInfo"
                , map, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject json = new JSONObject(data);
                        JSONObject json_result = json.getJSONObject("result");
                        String id = json_result.getString("id");
                        payGetOrderStr(id, payParam.payType);
                    }

                    // A failed record request ends the flow here with no toast and no callback.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }


    /**
     * Positional twin of payBuyRecordsInfo1 that builds the same keys from separate arguments; for
     * example the entity book path sends bookInfo.entityPrice, bookInfo.entityDiscount,
     * bookInfo.id and firstPhoto.
     */
    private void payBuyRecordsInfo(String paytype,
                                   int itemType,
                                   String itemId,
                                   String price,
                                   String discount,
                                   String entityPrice,
                                   String entityDiscount,
                                   String name,
                                   String firstPhoto,
                                   String uesrId,
                                   String recordsType) {
        Map<String, Object> map = new HashMap<>();
        map.put("userInfo.id", uesrId);
        map.put("buyRecordsName", name);
        map.put("buyRecordsType", recordsType);
        switch (itemType) {
            case RES_TYPE_EBOOK:
                map.put("bookInfo.price", price);
                map.put("bookInfo.id", itemId);
                map.put("bookInfo.discount", discount);
                break;
            case RES_TYPE_VIDEO:
                map.put("videoInfo.price", price);
                map.put("videoInfo.id", itemId);
                map.put("videoInfo.discount", discount);
                break;
            case RES_TYPE_ENTITY_BOOK:
                map.put("bookInfo.entityPrice", entityPrice);
                map.put("bookInfo.entityDiscount", entityDiscount);
                map.put("bookInfo.id", itemId);
                map.put("firstPhoto", firstPhoto);
                break;
        }
        new OkHttpUtil(mContext).post(
                "http://www.shop.example/ajax/ajax.phporder/addUserBuyRecordsInfo"
                , map, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject json = new JSONObject(data);
                        JSONObject json_result = json.getJSONObject("result");
                        String id = json_result.getString("id");
                        payGetOrderStr(id, paytype);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }


    /**
     * Unlike the record paths, the caller's JSON string is sent as the request body as-is through
     * postJson, with no map built here.
     */
    private void payBuyCommodityRecordsInfo( final String paytype,String uesrAndOrder) {
        new OkHttpUtil(mContext).postJson(
                "http://www.shop.example/ajax/ajax.phpcommodity/addCommodityOrderInfo"
                , uesrAndOrder, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject json = new JSONObject(data);
                        JSONObject json_result = json.getJSONObject("result");
                        // The order id from result.id goes to the commodity variant, which
                        // requests order data with type "1" rather than "3".
                        payCommodityGetOrderStr(json_result.getString("id"),paytype);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    //构造支付订单参数信息
    private void payGetOrderStr(String id, final String paytype) {
        // Shares this endpoint with payCommodityGetOrderStr; the two differ only in the "type"
        // value sent.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "3");
        map.put("Paytype", paytype);
        new OkHttpUtil(mContext).post(
                "http://pay.example/payment/getOrderStr"
                , map, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject json = new JSONObject(data);
                        JSONObject json_result = json.getJSONObject("result");
                        // paytype must be non-null, since equals is called on it; "1" only logs
                        // the returned result string and starts no payment here.
                        if (paytype.equals("1")) {//支付宝
                            String result = json_result.getString("result");
                            Log.e("调取支付返回", "==========" + data);
                            Log.e("result", "==========" + result);
                        } else {//微信
                            Log.e("调取支付返回", "==========" + data);
                            // Each PayReq field is copied from the same-named response key; the
                            // "package" key goes to packageValue because package is a Java
                            // keyword.
                            mPayReq = new PayReq();
                            String appid = json_result.getString("appid");
                            String timestamp = json_result.getString("timestamp");
                            String wxpackage = json_result.getString("package");
                            String sign = json_result.getString("sign");
                            String noncestr = json_result.getString("noncestr");
                            String partnerid = json_result.getString("partnerid");
                            String prepayid = json_result.getString("prepayid");

                            mPayReq.appId = appid;
                            mPayReq.partnerId = partnerid;
                            mPayReq.prepayId = prepayid;
                            mPayReq.packageValue = wxpackage;
                            mPayReq.nonceStr = noncestr;
                            mPayReq.timeStamp = timestamp;
                            mPayReq.sign = sign;
                            mWeixinApi.sendReq(mPayReq);
                            // Set after sendReq so the global points at the callback for this
                            // request; it stays set until resetPayState.
                            sGlobalCallback = mCallback;
                        }
                    }

                    // Only a log line; mCallback is not told about the failure.
                    @Override
                    public void onError(String msg) {
                        Log.e("getOrderStr失败", "==========");
                    }
                });
    }


    //商品
    private void payCommodityGetOrderStr(String id, final String paytype) {
        // Mirrors payGetOrderStr step for step, including the WeChat request and the global
        // callback hand-off, except for the "type" value.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "1");
        map.put("Paytype", paytype);

        new OkHttpUtil(mContext).post(
                "http://pay.example/payment/getOrderStr"
                , map, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject json = new JSONObject(data);
                        JSONObject json_result = json.getJSONObject("result");
                        if (paytype.equals("1")) {//支付宝
                            String result = json_result.getString("result");
                            Log.e("调取支付返回", "==========" + data);
                            Log.e("result", "==========" + result);
                        } else {//微信
                            Log.e("调取支付返回", "==========" + data);
                            mPayReq = new PayReq();
                            String appid = json_result.getString("appid");
                            String timestamp = json_result.getString("timestamp");
                            String wxpackage = json_result.getString("package");
                            String sign = json_result.getString("sign");
                            String noncestr = json_result.getString("noncestr");
                            String partnerid = json_result.getString("partnerid");
                            String prepayid = json_result.getString("prepayid");
                            mPayReq.appId = appid;
                            mPayReq.partnerId = partnerid;
                            mPayReq.prepayId = prepayid;
                            mPayReq.packageValue = wxpackage;
                            mPayReq.nonceStr = noncestr;
                            mPayReq.timeStamp = timestamp;
                            mPayReq.sign = sign;
                            mWeixinApi.sendReq(mPayReq);
                            sGlobalCallback = mCallback;
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Log.e("getOrderStr失败", "==========");
                    }
                });
    }


    /**
     * Mutable holder for payBuyBook1 and payBuyEntityBook; payType should be one of the PAY_TYPE
     * constants, and bookId is not read by payBuyRecordsInfo1, which uses itemId.
     */
    public static class PayParam {
        public String payType;
        public String itemId;
        public String recordsType;
        public String price;
        public String discount;
        public String entityPrice;
        public String entityDiscount;
        public String name;
        public String bookId;
        public String firstPhoto;
        public String userId;
    }

}
