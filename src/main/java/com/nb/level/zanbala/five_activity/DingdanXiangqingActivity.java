/*
 * Shows one order's details and, depending on the state label passed in the launching Intent,
 * offers a payment, receipt-confirmation or review action. onCreate reads the stored uid and
 * utoken and the Intent's id and name. initView then sets up the bottom button for that state, and
 * initData posts an orderdetail2 request whose reply fills the address and order fields and the
 * product list shown by the adapter. The order id, amount and name kept from that reply are what
 * the payment click later sends to the pay endpoint, whose reply becomes a WeChat PayReq.
 * Confirming receipt posts an EventBus event on success.
 */
package com.nb.level.zanbala.five_activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.DingdanXiangqingAdapter;
import com.nb.level.zanbala.data.DingDanData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.WXData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.LoadingUtils;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class DingdanXiangqingActivity extends AppCompatActivity {

    @BindView(R.id.relativt_name)
    TextView relativtName;
    @BindView(R.id.address_relativt_name)
    TextView addressRelativtName;
    @BindView(R.id.address_relativt_photo)
    TextView addressRelativtPhoto;
    @BindView(R.id.address_relativt_text)
    TextView addressRelativtText;
    @BindView(R.id.retry_button_text2)
    TextView retryButtonText;
    @BindView(R.id.retry_button_text3)
    TextView retryButtonText3;
    @BindView(R.id.retry_button_text)
    TextView retryButtonText2;
    @BindView(R.id.retry_button)
    RelativeLayout retryButton;
    @BindView(R.id.relativt2_bianhao2)
    TextView relativt2Bianhao2;
    @BindView(R.id.relativt2_time2)
    TextView relativt2Time2;
    @BindView(R.id.relativt2_number2)
    TextView relativt2Number2;
    @BindView(R.id.relativt2_youhui2)
    TextView relativt2Youhui2;
    @BindView(R.id.relativt2_time4)
    TextView relativt2Time4;
    @BindView(R.id.dingdan_xiangqing_recycle)
    RecyclerView dingdanXiangqingRecycle;
    /**
     * Order id from the Intent extra "id"; it is sent with every request and passed on to the
     * review screen.
     */
    String id;
    /**
     * Shared by both loading dialogs: initView creates one, getDialog replaces it, and each
     * network callback dismisses whichever one the field holds at that moment.
     */
    private Dialog dialog;
    DingdanXiangqingAdapter adapter;
    /**
     * Backing list handed to the adapter; initData only appends to it, so rows accumulate over
     * every order and product in a reply.
     */
    List<JavaBean> datas = new ArrayList<>();
    /**
     * total holds the order id (not an amount), title the order name, and pic and proid the last
     * product seen; all stay null until initData succeeds.
     */
    String uid, utoken, name, total, title, proid, pic;
    /**
     * The order's allprice parsed to a Double; it stays null until the detail reply arrives, which
     * is what the pay click checks.
     */
    Double number;
    /**
     * WeChat SDK handle; registerApp runs right after creation so that sendReq in the payment
     * callback goes to a registered app.
     */
    IWXAPI msgApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dingdanxiangqing_activity);
        //绑定到微信
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Binding must come before initView, which uses the bound views; listeners that initView
        // sets on retryButtonText3 replace the one attached here.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // Both extras are required: initView calls equalsIgnoreCase on name, so a missing "name"
        // extra throws NullPointerException.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        Log.d("5236654122544", "///////////: " + name);
        initView();
        initData();
    }

    private void initView() {
        dialog = LoadingUtils.createLoadingDialog(this, "主人我在飞奔中，请稍后...");
        // Picks the heading, the visibility and the bottom button's action from the state string;
        // a name that matches no branch leaves the layout defaults untouched.
        if (name.equalsIgnoreCase("待付款")) {
            relativtName.setText("待付款");
            retryButtonText.setText("应付金额");
            retryButtonText3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores the click until initData has filled in the order id and amount, so
                    // no payment is requested before the details load.
                    if (total == null || number == null) {
                        return;
                    }
                    // getDialog must run first: it replaces the dialog field, so the payment
                    // callbacks dismiss this new dialog and its dismiss listener restores the
                    // window alpha.
                    getDialog();
                    // Arguments map to initData3's (number, name, price) as order id, order name
                    // and amount, e.g. ("A1", "Tea", 12.5).
                    initData3(total, title, number);
                }
            });
        } else if (name.equalsIgnoreCase("待发货")) {
            relativtName.setText("待发货");
            retryButton.setVisibility(View.GONE);
        } else if (name.equalsIgnoreCase("待收货")) {
            relativtName.setText("待收货");
            retryButtonText.setVisibility(View.GONE);
            retryButtonText2.setVisibility(View.GONE);
            retryButtonText3.setText("确认收货");
            retryButtonText3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData2();
                }
            });
        } else if (name.equalsIgnoreCase("退货")) {
            // The return state shows a heading that differs from the matched string, and the whole
            // button bar is hidden.
            relativtName.setText("退货中");
            retryButton.setVisibility(View.GONE);
        } else if (name.equalsIgnoreCase("待评价")){
            relativtName.setText("待评价");
            retryButtonText.setVisibility(View.GONE);
            retryButtonText2.setVisibility(View.GONE);
            retryButtonText3.setText("去评价");
            retryButtonText3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DingdanXiangqingActivity.this, FabuPingjiaActivity.class);
                    intent.putExtra("pic",pic);
                    intent.putExtra("id",id);
                    intent.putExtra("proid",proid);
                    startActivity(intent);
                }
            });
        }else if (name.equalsIgnoreCase("已评价") || name.indexOf("已完成") != -1){
            relativtName.setText("已完成");
            retryButton.setVisibility(View.GONE);
        }
        // Vertical list; the adapter wraps the shared datas list, so later notifyDataSetChanged
        // calls show the rows appended in initData.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanXiangqingRecycle.setLayoutManager(layoutManager2);
        adapter = new DingdanXiangqingAdapter(datas, this);
        dingdanXiangqingRecycle.setAdapter(adapter);
    }

    /**
     * Posts act=orderdetail2 with the credentials and order id; Gson maps the reply to
     * DingDanData, whose orderlist is a list of lists of orders, each with its own prolist.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "orderdetail2");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("5236654122544", "onSuccess: " + data);
                Gson gson = new Gson();
                DingDanData dingdanXiangqingData = gson.fromJson(data, DingDanData.class);
                // A null or empty orderlist leaves the screen unfilled, and the loading dialog is
                // not dismissed in this callback.
                if (dingdanXiangqingData.getData().getOrderlist() != null && dingdanXiangqingData.getData().getOrderlist().size() != 0) {
                    for (int i = 0; i < dingdanXiangqingData.getData().getOrderlist().size(); i++) {
                        for (int j = 0; j < dingdanXiangqingData.getData().getOrderlist().get(i).size(); j++) {
                            // Each order overwrites the header fields, so with several orders the
                            // last one's values are shown and paid: for orderlist [[A, B]] the
                            // screen shows B.
                            total = dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getOrderid();
                            // Double.valueOf throws NumberFormatException if allprice is not a
                            // numeric string, which ends the rest of this callback.
                            number = Double.valueOf(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getAllprice());
                            title = dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getOrdername();
                            addressRelativtName.setText(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getRealname());
                            addressRelativtPhoto.setText(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getTel());
                            addressRelativtText.setText(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getAddress());
                            relativt2Bianhao2.setText(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getOrderid());
                            relativt2Time2.setText(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getOrdertime());
                            relativt2Number2.setText(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getAllprice());
                            relativt2Youhui2.setText(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getAllprice());
                            relativt2Time4.setText(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getOrdertime());
                            retryButtonText.setText("￥" + dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getAllprice());
                            // Appends one row per product, filling javabean1 to javabean7 in the
                            // order proid, title, price, pic, guige1, guige2, num; two orders with
                            // 2 and 1 products give 3 rows.
                            for (int k = 0; k < dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().size(); k++) {
                                JavaBean javaBean = new JavaBean();
                                // pic and proid end up as the last product's values, and those are
                                // what the review screen receives.
                                pic =dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().get(k).getPic();
                                proid =dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().get(k).getProid();
                                javaBean.setJavabean1(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().get(k).getProid());
                                javaBean.setJavabean2(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().get(k).getTitle());
                                javaBean.setJavabean3(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().get(k).getPrice());
                                javaBean.setJavabean4(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().get(k).getPic());
                                javaBean.setJavabean5(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().get(k).getGuige1());
                                javaBean.setJavabean6(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().get(k).getGuige2());
                                javaBean.setJavabean7(dingdanXiangqingData.getData().getOrderlist().get(i).get(j).getProlist().get(k).getNum());
                                datas.add(javaBean);
                            }
                            // Runs once per order, so the dialog is dismissed and the list
                            // refreshed after each order's products are added.
                            dialog.dismiss();
                            adapter.notifyDataSetChanged();
                            Log.d("6652115155332", "/////////////: " + datas.size());
                        }
                    }
                }


            }


            @Override
            public void onError(String msg) {
                dialog.dismiss();
                // Expects msg to be JSON in the ErroData shape; its msg field is shown as a toast.
                ErroData errorData = new Gson().fromJson(msg, ErroData.class);
                MyToast.showToast(errorData.getMsg());
            }
        });
    }

    //订单收货
    private void initData2() {
        // Sends the same credentials and order id as the detail request, with act=shouhuo.
        Map<String, Object> map = new HashMap<>();
        map.put("act", "shouhuo");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        Log.d(OkHttpUtil.TAG, "dddddffffffff " + id);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d(OkHttpUtil.TAG, "dddddffffffff " + data);
                // Only signals other screens through an EventBus String event; this screen's own
                // labels and button are left as they were, and failures are only logged.
                EventBus.getDefault().post("Fragment_three_success");
                MyToast.showToast("收货成功");
            }

            @Override
            public void onError(String msg) {
                Log.d("333333444222222222222", "" + msg);
            }
        });
    }



    //微信支付
    private void initData3(String number, String name, Double price) {
        Map map = new HashMap<>();
        map.put("total", price);
        map.put("orderbh", number);
        map.put("ordername", name);
        map.put("uid", uid);
        map.put("utoken", utoken);
        Log.d("sdffdsddddd", "initData3: " + uid + "///////" + price + "////" + number + "//////" + name);
        // A GET with every value in the query string: the text values go through Uri.encode, while
        // the Double price is appended by its toString, e.g. 12.5 gives total=12.5 and a name "A
        // B" gives ordername=A%20B.
        new OkHttpUtil(this).get2("https://www.shop.example/ajax/wxpay/index.php?total=" + price + "&orderbh=" + Uri.encode(number) + "&ordername=" + Uri.encode(name) + "&uid=" + Uri.encode(uid) + "&utoken=" + Uri.encode(utoken), new OkHttpUtil.HttpCallback2() {
            @Override
            public void onStart2() {

            }

            @Override
            public void onSuccess2(String data) throws JSONException {
                Log.d("sdffdsddddd", "onSuccess: " + data);
                Gson gson1 = new Gson();
                WXData wxData = gson1.fromJson(data, WXData.class);
                String appid = wxData.getAppid();
                // Concatenation turns whatever getTimestamp returns into the String that
                // PayReq.timeStamp needs.
                String timestamp = wxData.getTimestamp() + "";
                String wxpackage = wxData.getPackageX();
                String sign = wxData.getSign();
                wxData.getOldsign();
                String noncestr = wxData.getNoncestr();
                String partnerid = wxData.getPartnerid();
                String prepayid = wxData.getPrepayid();
                // Copies the server-signed fields unchanged into the SDK request; sendReq hands it
                // to the WeChat app, and this class handles no pay result.
                PayReq req = new PayReq();
                req.appId = appid;
                req.partnerId = partnerid;
                req.prepayId = prepayid;
                req.packageValue = wxpackage;
                req.nonceStr = noncestr;
                req.timeStamp = timestamp;
                req.sign = sign;
                msgApi.sendReq(req);
                // Dismissing the dialog made by getDialog also fires its listener, which sets the
                // activity's alpha back to 1.
                dialog.dismiss();
            }


            @Override
            public void onError2(String msg) {
                Log.d("sdffdsddddd", "hdhdgdgdgg: " + msg);
                dialog.dismiss();
            }
        });
    }

    /**
     * Bound to both the back view and retryButtonText3, but only the back view has a case; clicks
     * on retryButtonText3 that reach here do nothing.
     */
    @OnClick({R.id.fan_relative, R.id.retry_button_text3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
        }
    }

    //等待框
    private void getDialog() {
        // Builds a full-screen dialog with a transparent background from the loading layout and
        // stores it in the shared field.
        View view2 = LayoutInflater.from(this).inflate(R.layout._loading_layout_loading, null);
        dialog = new Dialog(this);
        dialog.setContentView(view2);
        //一.首先,将Dialog进行背景透明处理
        Window window = dialog.getWindow();
        //设置背景
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        //新建窗口参数
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        //设置填充父窗口
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口参数
        window.setAttributes(layoutParams);
        //设置Dialog显示在低部
        window.setGravity(Gravity.BOTTOM);

        //让Dialog背后的界面变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f; // 0.0透明 1.0实心
        // The alpha is the activity window's own opacity, set to 0.6 while the dialog shows; the
        // dismiss listener below returns it to 1.
        getWindow().setAttributes(lp);

        //添加关闭对话框监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //重新设置回来
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f; // 0.0透明 1.0实心
                getWindow().setAttributes(lp);
            }
        });
        // Shown at once; it stays up until a payment callback dismisses it.
        dialog.show();
    }
}
