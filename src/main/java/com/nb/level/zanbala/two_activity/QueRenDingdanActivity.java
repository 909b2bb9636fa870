/*
 * Shows an order-confirmation screen for one product and drives checkout. It takes the product
 * details from the launching Intent and loads the user's shipping address. It lets the user change
 * the quantity and pick another address, then places an order and hands the returned payment
 * parameters to the WeChat SDK. Control flows through chained callbacks: the confirm click builds
 * a loading dialog, initData2 submits the order, its success calls initData3, and that one's
 * success sends the pay request. The callbacks share the fields address_id, number, count and
 * dialog, and each failing step dismisses the dialog.
 */
package com.nb.level.zanbala.two_activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.AddressData2;
import com.nb.level.zanbala.data.TijiaoDingdan;
import com.nb.level.zanbala.data.WXData;
import com.nb.level.zanbala.five_activity.AddressActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Every view field below is filled by ButterKnife.bind in onCreate, so they are null until that
 * call has run.
 */
public class QueRenDingdanActivity extends AppCompatActivity {

    @BindView(R.id.qrdd_address_relativt)
    RelativeLayout qrddAddressRelativt;
    @BindView(R.id.qrdd_address_relativt2)
    RelativeLayout qrddAddressRelativt2;
    @BindView(R.id.qrdd_address_relativt3_queren)
    TextView qrddAddressRelativt3Queren;
    //微信接口
    IWXAPI msgApi;
    @BindView(R.id.qrdd_address_relativt_name)
    TextView qrddAddressRelativtName;
    @BindView(R.id.qrdd_address_relativt_photo)
    TextView qrddAddressRelativtPhoto;
    @BindView(R.id.qrdd_address_relativt_text2)
    TextView qrddAddressRelativtText2;
    @BindView(R.id.qrdd_address_relativt2_image)
    ImageView qrddAddressRelativt2Image;
    @BindView(R.id.qrdd_address_relativt2_title)
    TextView qrddAddressRelativt2Title;
    @BindView(R.id.qrdd_address_relativt2_jia)
    TextView qrddAddressRelativt2Jia;
    @BindView(R.id.qrdd_address_relativt2_number)
    TextView qrddAddressRelativt2Number;
    @BindView(R.id.qrdd_address_relativt2_number2)
    TextView qrddAddressRelativt2Number2;
    @BindView(R.id.qrdd_address_relativt2_jian)
    TextView qrddAddressRelativt2Jian;
    @BindView(R.id.qrdd_address_relativt2_jiage)
    TextView qrddAddressRelativt2Jiage;
    @BindView(R.id.qrdd_address_relativt2_text)
    TextView qrddAddressRelativt2Text;
    @BindView(R.id.qrdd_address_relativt2_edit)
    EditText qrddAddressRelativt2Edit;
    @BindView(R.id.relative3_text)
    TextView relative3Text;
    @BindView(R.id.qrdd_address_relativt2_zj)
    TextView qrddAddressRelativt2Zj;
    @BindView(R.id.qrdd_address_relativt2_zj2)
    TextView qrddAddressRelativt2Zj2;
    @BindView(R.id.qrdd_address_relativt2_jiage2)
    TextView qrddAddressRelativt2Jiage2;
    @BindView(R.id.qrdd_address_relativt2_zj3)
    TextView qrddAddressRelativt2Zj3;
    @BindView(R.id.qrdd_address_relativt2_image2)
    ImageView qrddAddressRelativt2Image2;
    @BindView(R.id.qrdd_address_relativt2_zj4)
    TextView qrddAddressRelativt2Zj4;
    @BindView(R.id.qrdd_address_relativt3_zj)
    TextView qrddAddressRelativt3Zj;
    @BindView(R.id.qrdd_address_relativt3_zj2)
    TextView qrddAddressRelativt3Zj2;
    @BindView(R.id.qrdd_address_relativt3_zj3)
    TextView qrddAddressRelativt3Zj3;
    @BindView(R.id.qrdd_address_relativt3_zj4)
    TextView qrddAddressRelativt3Zj4;
    @BindView(R.id.qrdd_address_relativt2_content)
    TextView qrddAddressRelativt2Content;

    /**
     * Session credentials read from DefaultShared in onCreate; an empty string is used when they
     * were never stored, and both are sent with every request.
     */
    String uid;
    String utoken;
    String id;
    /**
     * Quantity kept as a decimal string. It starts from the Intent extra, is rewritten by the plus
     * and minus buttons, and is sent as pnum, so the order always uses the quantity last shown.
     */
    String number;
    String yanse;
    String guige;
    String title;
    String price;
    String pic;
    /**
     * Set by the address request or by a result from AddressActivity; the confirm button refuses
     * to submit while StringUtil.isNull reports it empty.
     */
    String address_id;
    String beizhu;
    /**
     * Order number, name and amount returned by the submit request and passed straight on to
     * initData3.
     */
    String fanhui_number;
    String fanhui_name;
    Double fanhui_jiage;
    private Dialog dialog;
    /**
     * Shared between the click handler and its Runnable: count is the new quantity, unitPrice is
     * price parsed once per click, and totalText is the formatted total shown in both total views.
     */
    int count;
    Double unitPrice;
    String totalText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.queren_dingdan_activity);
        // registerApp has to run before msgApi.sendReq in initData3, or the pay request cannot
        // reach the WeChat app.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        msgApi.registerApp("YOUR_WX_APP_ID");
        // Binding has to come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        //获取UID 和  utoken
        uid = DefaultShared.getStringValue(QueRenDingdanActivity.this, "uid", "");
        utoken = DefaultShared.getStringValue(QueRenDingdanActivity.this, "utoken", "");
        //获得商品信息
        id = getIntent().getStringExtra("shangping_id");     //商品的id
        number = getIntent().getStringExtra("shangping_number");//商品的数量
        yanse = getIntent().getStringExtra("yanse");//商品的颜色
        guige = getIntent().getStringExtra("guige");//商品的规格
        title = getIntent().getStringExtra("title");//商品的标题
        pic = getIntent().getStringExtra("pic");//商品的图片
        price = getIntent().getStringExtra("price");//商品的价格
        // initView only uses Intent data, so it fills the screen at once; initData then fills the
        // address part later, when its network callback arrives.
        initView();
        initData();
    }

    private void initView() {
        GlidLoad.SetImagView(QueRenDingdanActivity.this, pic, qrddAddressRelativt2Image2);
        qrddAddressRelativt2Title.setText(title);
        qrddAddressRelativt2Jiage.setText(price);
        // number and price have to be numeric strings, or Integer.valueOf or Double.valueOf throws
        // here and onCreate fails. For example, number "3" and price "19.9" give 59.699999…, which
        // the pattern rounds to "59.70".
        totalText = new DecimalFormat("#####0.00").format(Integer.valueOf(number) * Double.valueOf(price));
        qrddAddressRelativt2Zj.setText(totalText);
        qrddAddressRelativt3Zj.setText(totalText);
        qrddAddressRelativt2Number.setText("X" + number);
        qrddAddressRelativt2Number2.setText(number);
        qrddAddressRelativt2Zj4.setText("共" + number + "件");
        qrddAddressRelativt3Zj4.setText("共" + number + "件");
        // If yanse is empty only guige is shown, even when guige is also empty; if only guige is
        // empty, yanse is shown; otherwise both are joined, so yanse "A" and guige "B" give
        // "已选：A;B".
        if (StringUtil.isNull(yanse)) {
            qrddAddressRelativt2Content.setText("已选：" + guige);
        } else if (StringUtil.isNull(guige)) {
            qrddAddressRelativt2Content.setText("已选：" + yanse);
        } else {
            qrddAddressRelativt2Content.setText("已选：" + yanse + ";" + guige);
        }

    }

    /**
     * Runs only from the confirm click, after getDialog, so dialog exists when either callback
     * dismisses it. beizhu and address_id are read at that moment.
     */
    private void initData2() {
        //提交订单接口对接
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "comorderone");
        map.put("uid", uid);//用户的id
        map.put("utoken", utoken);//用户的utoken
        map.put("id", id);//商品的id
        map.put("pnum", number);//商品的数量
        map.put("yhqid", "");//优惠券的id
        map.put("addressid", address_id);//地址的id
        map.put("guige1", guige);//商品规格1名字
        map.put("guige2", yanse);//商品规格2名字
        map.put("remark", beizhu);//备注
        Log.d("sdffdsddddd", "onSuccess9999999: " + uid + "//" + id + "//" + number + "//" + guige + "//" + yanse + "//" + beizhu);
        // On success the dialog stays open on purpose: it is dismissed later in initData3's
        // callbacks, so one loading dialog covers both requests.
        new OkHttpUtil(QueRenDingdanActivity.this).post("https://www.mall.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sdffdsddddd", "onSuccess33333333: " + data);
                Gson gson = new Gson();
                TijiaoDingdan tijiaoDingdan = gson.fromJson(data, TijiaoDingdan.class);
                // The three returned values are saved in fields and then passed to the payment
                // request; if Gson cannot parse data, it throws before initData3 is called.
                fanhui_number = tijiaoDingdan.getOrderbh();
                fanhui_name = tijiaoDingdan.getOrdername();
                fanhui_jiage = tijiaoDingdan.getPrice();
                initData3(fanhui_number, fanhui_name, fanhui_jiage);
            }

            @Override
            public void onError(String msg) {
                Log.d("sdffdsddddd", "onSuccess2222222: " + msg);
                dialog.dismiss();
                MyToast.showToast("订单提交失败，请重试");
            }
        });

    }

    /**
     * Asks the server for signed payment parameters for the order that initData2 just created,
     * using that order's number, name and amount.
     */
    private void initData3(String number, String name, Double total) {
        //直接调用支付接口进行支付
        Map map = new HashMap();
        map.put("total", total);
        map.put("orderbh", number);
        map.put("ordername", name);
        map.put("uid", uid);
        map.put("utoken", utoken);
        Log.d("sdffdsddddd", "initData3: " + uid + "///////" + total + "////" + number + "//////" + name);
        // Double.toString turns total into text, so 59.7 becomes "59.7". The string parts go
        // through Uri.encode, so spaces or symbols in the order name or token cannot break the
        // query.
        new OkHttpUtil(QueRenDingdanActivity.this).get2("https://www.mall.example/ajax/wxpay/index.php?total=" + total + "&orderbh=" + Uri.encode(number) + "&ordername=" + Uri.encode(name) + "&uid=" + Uri.encode(uid) + "&utoken=" + Uri.encode(utoken), new OkHttpUtil.HttpCallback2() {
            @Override
            public void onStart2() {

            }

            @Override
            public void onSuccess2(String data) throws JSONException {
                Log.d("sdffdsddddd", "onSuccess111111111: " + data);
                Gson gson1 = new Gson();
                WXData wxData = gson1.fromJson(data, WXData.class);
                String appid = wxData.getAppid();
                // The timestamp arrives as a number and is turned into a string, because PayReq
                // keeps all its fields as strings.
                String timestamp = wxData.getTimestamp() + "";
                String wxpackage = wxData.getPackageX();
                String sign = wxData.getSign();
                wxData.getOldsign();
                String noncestr = wxData.getNoncestr();
                String partnerid = wxData.getPartnerid();
                String prepayid = wxData.getPrepayid();
                //拉去微信支付
                PayReq req = new PayReq();
                req.appId = appid;            //appid
                req.partnerId = partnerid;    // 商户号
                req.prepayId = prepayid;        // 预支付交易会话ID
                req.packageValue = wxpackage;        // 扩展字段
                req.nonceStr = noncestr;                // 随机字符串
                req.timeStamp = timestamp;            // 时间戳
                req.sign = sign;
                // The SDK request is sent before the activity closes. Any pay result comes back
                // through the SDK, not to this screen, which finishes right away.
                msgApi.sendReq(req);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onError2(String msg) {
                Log.d("sdffdsddddd", "hdhdgdgdgg: " + msg);
                dialog.dismiss();
                MyToast.showToast("支付发起失败，请重试");

            }
        });

    }


    /**
     * Loads the user's shipping address when the screen opens; on error only a log line is written
     * and the address part stays as in the layout.
     */
    private void initData() {
        //进行用户收货地址的请求
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "o_address");
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(QueRenDingdanActivity.this).post("https://www.mall.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sssssssssss", "onSuccess: " + data);
                // An empty address list is found by matching the whole response text, ignoring
                // case. Any other body is parsed as one address object.
                if (data.equalsIgnoreCase("{\"state\":true,\"data\":[]}")) {
                    qrddAddressRelativt.setVisibility(View.GONE);
                    relative3Text.setVisibility(View.VISIBLE);
                } else {
                    Gson gson = new Gson();
                    AddressData2 addressData = gson.fromJson(data, AddressData2.class);
                    // address_id is saved before the name check below, so a record with an empty
                    // realname hides the address part but still leaves an id that the confirm
                    // check accepts.
                    address_id = addressData.getData().getId();
                    qrddAddressRelativtName.setText(addressData.getData().getRealname());
                    qrddAddressRelativtPhoto.setText(addressData.getData().getTel());
                    qrddAddressRelativtText2.setText(addressData.getData().getArea() + addressData.getData().getAddress());
                    if (StringUtil.isNull(addressData.getData().getRealname())) {
                        qrddAddressRelativt.setVisibility(View.GONE);
                        relative3Text.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("sssssssssss", "onSuccess: " + msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && requestCode == 100) {
            address_id = data.getStringExtra("Id");
            qrddAddressRelativtText2.setText(data.getStringExtra("Area") + data.getStringExtra("Adress"));
            qrddAddressRelativtName.setText(data.getStringExtra("Realname"));
            qrddAddressRelativtPhoto.setText(data.getStringExtra("Tel"));
            qrddAddressRelativt.setVisibility(View.VISIBLE);
            relative3Text.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for five buttons: choose address, back, plus, minus and confirm order.
     */
    @OnClick({R.id.qrdd_address_relativt3, R.id.relative4, R.id.qrdd_address_relativt2_jia, R.id.qrdd_address_relativt2_jian, R.id.qrdd_address_relativt3_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrdd_address_relativt3:
                //跳转到地址收货选择界面
                Intent intent = new Intent(QueRenDingdanActivity.this, AddressActivity.class);
                // The type extra 100 matches the request code checked in onActivityResult.
                intent.putExtra("type", 100);
                startActivityForResult(intent, 100);
                break;
            case R.id.relative4:
                finish();
                break;
            case R.id.qrdd_address_relativt2_jia:
                //加数量
                count = Integer.valueOf(qrddAddressRelativt2Number2.getText().toString()) + 1;
                number = String.valueOf(count);
                unitPrice = Double.valueOf(price);
                // Click handlers already run on the UI thread, so runOnUiThread runs this Runnable
                // at once; it reads count and unitPrice from the fields set just above.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        qrddAddressRelativt2Number.setText("X" + count);
                        qrddAddressRelativt2Number2.setText(count + "");
                        qrddAddressRelativt2Zj4.setText("共" + count + "件");
                        // number was set to the same value as count, so both totals show the same
                        // figure.
                        qrddAddressRelativt3Zj4.setText("共" + number + "件");

                        Double d = count * unitPrice;
                        DecimalFormat df = new DecimalFormat("#####0.00");
                        totalText = df.format(d);
                        qrddAddressRelativt2Jiage.setText(price);
                        qrddAddressRelativt2Zj.setText(totalText);
                        qrddAddressRelativt3Zj.setText(totalText);


                    }
                });


                break;
            case R.id.qrdd_address_relativt2_jian:
                //减去数量
                count = Integer.valueOf(qrddAddressRelativt2Number2.getText().toString()) - 1;
                if (count <= 0) {
                    MyToast.showToast("已减到最少了，不能在减了");
                } else {
                    number = String.valueOf(count);
                    unitPrice = Double.valueOf(price);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            qrddAddressRelativt2Number.setText("X" + count);
                            qrddAddressRelativt2Number2.setText(count + "");
                            qrddAddressRelativt2Zj4.setText("共" + count + "件");
                            qrddAddressRelativt3Zj4.setText("共" + number + "件");

                            Double d = count * unitPrice;
                            DecimalFormat df = new DecimalFormat("#####0.00");
                            totalText = df.format(d);
                            qrddAddressRelativt2Jiage.setText(price);
                            qrddAddressRelativt2Zj.setText(totalText);
                            qrddAddressRelativt3Zj.setText(totalText);
                        }
                    });
                }


                break;
            case R.id.qrdd_address_relativt3_queren:
                //对提交订单接口进行调用
                beizhu = qrddAddressRelativt2Edit.getText().toString();
                // The loading dialog and order submission start only when an address id is
                // present; otherwise the user is asked to choose an address first.
                if (StringUtil.isNull(address_id)) {
                    MyToast.showToast("请您先确认收货地址");
                } else {
                    getDialog();
                    initData2();
                }

                break;
        }
    }

    /**
     * Creates a new full-screen loading dialog for each submission and stores it in the dialog
     * field for the network callbacks to dismiss.
     */
    private void getDialog() {
        View view2 = LayoutInflater.from(this).inflate(R.layout._loading_layout_loading, null);

        dialog = new Dialog(this, R.style.dialogMinWidth);
        dialog.setContentView(view2);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // Dims the activity window to 60% alpha while the dialog is open.
        WindowManager.LayoutParams lp2 = getWindow().getAttributes();
        lp2.alpha = 0.6f;
        getWindow().setAttributes(lp2);
        // The dismiss listener sets the activity alpha back to 1, so each dismiss call in the
        // request callbacks also undoes the dimming.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);

            }
        });


        dialog.show();
    }


}
