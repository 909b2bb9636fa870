/*
 * Order confirmation and payment screen. The Intent extra "products" is parsed as a JSON list of
 * JavaBean, shown in a RecyclerView and totalled into an item count and a price. On start,
 * initData posts "o_address" to fetch the default delivery address; tapping the address row opens
 * AddressActivity, and its result replaces the address. Confirming needs an address id: it shows a
 * loading dialog, initData2 posts "comorderone", and on success initData3 fetches payment
 * parameters and hands a PayReq to the WeChat SDK. Every error branch and the final payment step
 * dismiss the dialog.
 */
package com.nb.level.zanbala.four_activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.DingdanQuerenRecycleAdapter2;
import com.nb.level.zanbala.data.AddressData2;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.TijiaoDingdan;
import com.nb.level.zanbala.data.WXData;
import com.nb.level.zanbala.five_activity.AddressActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QueRenDingdanActivity2 extends AppCompatActivity {

    @BindView(R.id.qrdd_address_relativt_name)
    TextView qrddAddressRelativtName;
    @BindView(R.id.qrdd_address_relativt_photo)
    TextView qrddAddressRelativtPhoto;
    @BindView(R.id.qrdd_address_relativt_text2)
    TextView qrddAddressRelativtText2;
    @BindView(R.id.qrdd_address_relativt2_recycle)
    RecyclerView qrddAddressRelativt2Recycle;
    @BindView(R.id.relative3_text)
    TextView relative3Text;
    @BindView(R.id.qrdd_address_relativt2_edit)
    EditText qrddAddressRelativt2Edit;
    @BindView(R.id.qrdd_address_relativt2_zj4)
    TextView qrddAddressRelativt2Zj4;
    @BindView(R.id.qrdd_address_relativt2_zj)
    TextView qrddAddressRelativt2Zj;
    @BindView(R.id.qrdd_address_relativt3_zj4)
    TextView qrddAddressRelativt3Zj4;
    @BindView(R.id.qrdd_address_relativt3_zj)
    TextView qrddAddressRelativt3Zj;
    @BindView(R.id.qrdd_address_relativt)
    RelativeLayout qrddAddressRelativt;
    DingdanQuerenRecycleAdapter2 adapter;
    List<JavaBean> products;
    String pic;
    String title;
    String guige;
    String yanse;
    String price;
    /**
     * Total quantity summed in initView and sent as "pnum".
     */
    int number;
    /**
     * Filled by initData from the server's address or by onActivityResult; the confirm click
     * refuses to continue while StringUtil.isNull reports it empty.
     */
    String address_id;
    String beizhu;
    String uid,utoken;
    /**
     * Starts as "" and gains a comma before every product id, so ids a and b give ",a,b"; sent as
     * "id".
     */
    String id="";
    /**
     * Sum of unit price times quantity over all products.
     */
    float price2=0;
    IWXAPI msgApi;
    String fanhui_number;
    String fanhui_name;
    Double fanhui_jiage;
    Double str2;
    String str3;
    /**
     * Replaced by getDialog on each confirm tap; the network callbacks in initData2 and initData3
     * dismiss it.
     */
    private Dialog dialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.queren_dingdan_activity2);
        // The same app id string is used to create and to register the API; it must be registered
        // before sendReq in initData3.
        msgApi= WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        msgApi.registerApp("YOUR_WX_APP_ID");
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid=DefaultShared.getStringValue(this,"uid","");
        utoken=DefaultShared.getStringValue(this,"utoken","");
        Gson gson=new Gson();
        // getExtras() is dereferenced directly, so the starting Intent must carry extras; the
        // TypeToken keeps the List<JavaBean> element type for Gson.
        products=gson.fromJson(getIntent().getExtras().getString("products"),
                new TypeToken<List<JavaBean>>(){}.getType());
        // initView needs products for the adapter and totals, while initData only fills the
        // address views once its request answers.
        initView();
        initData();
    }
    private void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        qrddAddressRelativt2Recycle.setLayoutManager(layoutManager);
        adapter=new DingdanQuerenRecycleAdapter2(products,this);
        qrddAddressRelativt2Recycle.setAdapter(adapter);
        // The list does not handle nested scrolling itself, so inside a scrolling parent it
        // scrolls along with that parent.
        qrddAddressRelativt2Recycle.setNestedScrollingEnabled(false);
        //计算价格
        if (products != null){
            // getJavabean1 is taken as the id, getJavabean3 as unit price and getJavabean5 as
            // quantity. For example, "2.5" x "2" and "4" x "1" give number 3 and price2 9.0. Text
            // that does not parse as a number throws NumberFormatException.
            for (JavaBean javabeen : products) {
                id=id+","+javabeen.getJavabean1();
                number+= Integer.valueOf(javabeen.getJavabean5());
                price2+= Float.valueOf(javabeen.getJavabean3())*Integer.valueOf(javabeen.getJavabean5());
            }
        }
        // The same count and total are written to two pairs of views.
        qrddAddressRelativt2Zj4.setText("共"+number+"件");
        qrddAddressRelativt2Zj.setText(""+price2);
        qrddAddressRelativt3Zj4.setText("共"+number+"件");
        qrddAddressRelativt3Zj.setText(""+price2);
    }
    /**
     * Posts the order. It must run after getDialog, because both callbacks use the dialog field.
     */
    private void initData2() {
        Map<String,Object> map=new HashMap<>();
        map.put("act","comorderone");
        map.put("uid",uid);
        map.put("utoken",utoken);
        map.put("id",id);
        map.put("pnum",number);
        map.put("yhqid","");
        map.put("addressid",address_id);
        map.put("guige",guige);
        map.put("yanse",yanse);
        map.put("remark",beizhu);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sdffdsddddd", "onSuccess: " + data);
                Gson gson = new Gson();
                // The dialog stays open here; the order number, name and price go into fields and
                // on to initData3, which closes it.
                TijiaoDingdan tijiaoDingdan=gson.fromJson(data, TijiaoDingdan.class);
                fanhui_number=tijiaoDingdan.getOrderbh();
                fanhui_name=tijiaoDingdan.getOrdername();
                fanhui_jiage=tijiaoDingdan.getPrice();
                initData3(fanhui_number,fanhui_name,fanhui_jiage);
            }
            @Override
            public void onError(String msg) {
                Log.d("sdffdsddddd", "onSuccess: " + msg);
                dialog.dismiss();
                // The error body is parsed as JSON ErroData and its msg is shown as a toast.
                ErroData erroData = new Gson().fromJson(msg, ErroData.class);
                MyToast.showToast(erroData.getMsg());
            }
        });
    }
    /**
     * The parameters hide the fields of the same names: number is the order number string and str2
     * the amount from the order response.
     */
    private void initData3(String number ,String name,Double str2) {
        Map map=new HashMap<>();
        map.put("total",str2);
        map.put("orderbh",number);
        map.put("ordername",name);
        map.put("uid",uid);
        map.put("utoken",utoken);
        Log.d("sdffdsddddd", "initData3: " + uid +"///////"+ str2 +"////" +number+"//////"+name );
        // The query string is built by hand, and only the order name passes through Uri.encode.
        new OkHttpUtil(this).get2("https://www.shop.example/ajax/wxpay/index.php?total="+str2+"&orderbh="+number+"&ordername="+android.net.Uri.encode(name)+"&uid="+uid+"&utoken="+utoken
                , new OkHttpUtil.HttpCallback2() {
            @Override
            public void onStart2() {
            }
            @Override
            public void onSuccess2(String data) throws JSONException {
                Log.d("sdffdsddddd", "onSuccess: " + data);
                Gson gson1 = new Gson();
                WXData wxData=gson1.fromJson(data, WXData.class);
                String appid = wxData.getAppid();
                // The timestamp becomes a string by concatenation; every other WXData field is
                // copied as it is into the PayReq below.
                String timestamp = wxData.getTimestamp()+"";
                String wxpackage = wxData.getPackageX();
                String sign = wxData.getSign();
                wxData.getOldsign();
                String noncestr=wxData.getNoncestr();
                String partnerid=wxData.getPartnerid();
                String prepayid=wxData.getPrepayid();
                PayReq req = new PayReq();
                req.appId=appid;
                req.partnerId=partnerid;
                req.prepayId=prepayid;
                req.packageValue=wxpackage;
                req.nonceStr=noncestr;
                req.timeStamp=timestamp;
                req.sign=sign;
                // Nothing here waits for the payment outcome; the dialog closes as soon as the
                // request is sent.
                msgApi.sendReq(req);//往微信发送请求
                dialog.dismiss();
            }
            @Override
            public void onError2(String msg) {
                Log.d("sdffdsddddd", "hdhdgdgdgg: " + msg);
                dialog.dismiss();
            }
        });
    }
    private  void  initData(){
        Map<String,Object> map=new HashMap<>();
        map.put("act","o_address");
        map.put("uid",uid);
        map.put("utoken",utoken);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {

            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sssssssssss", "onSuccess: " + data);
                // Exact, case-insensitive text match against an empty data array: it hides the
                // address block and shows relative3Text. Any other body, even the same JSON with
                // different spacing, goes to the Gson branch.
                if (data.equalsIgnoreCase("{\"state\":true,\"data\":[]}")){
                    qrddAddressRelativt.setVisibility(View.GONE);
                    relative3Text.setVisibility(View.VISIBLE);
                }else {
                    Gson gson = new Gson();
                    AddressData2 addressData=gson.fromJson(data, AddressData2.class);
                    // The id is stored before the name check, so a reply with an empty realname
                    // still sets address_id while the block is hidden.
                    address_id=addressData.getData().getId();
                    qrddAddressRelativtName.setText(addressData.getData().getRealname());
                    qrddAddressRelativtPhoto.setText(addressData.getData().getTel());
                    qrddAddressRelativtText2.setText(addressData.getData().getArea()+addressData.getData().getAddress());
                    if (StringUtil.isNull(addressData.getData().getRealname())){
                        qrddAddressRelativt.setVisibility(View.GONE);
                        relative3Text.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onError(String msg) {
                // Only logged; no view changes.
                Log.d("sssssssssss", "onSuccess: " + msg);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100, the request code used in onViewClicked; any other return leaves
        // the current address as it was. The extras read are Id, Area, Adress, Realname and Tel.
        if (resultCode == 100 && requestCode == 100) {
            address_id = data.getStringExtra("Id");
            qrddAddressRelativtText2.setText(data.getStringExtra("Area") + data.getStringExtra("Adress"));
            qrddAddressRelativtName.setText(data.getStringExtra("Realname"));
            qrddAddressRelativtPhoto.setText(data.getStringExtra("Tel"));
            qrddAddressRelativt.setVisibility(View.VISIBLE);
            relative3Text.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.relative4, R.id.qrdd_address_relativt3, R.id.qrdd_address_relativt3_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative4:
                finish();
                break;
            case R.id.qrdd_address_relativt3:
                Intent intent=new Intent(this, AddressActivity.class);
                intent.putExtra("type", 100);
                this.startActivityForResult(intent,100);
                break;
            case R.id.qrdd_address_relativt3_queren:
                // The remark is read at tap time. The address check runs before getDialog, so no
                // dialog appears when address_id is empty.
                beizhu=qrddAddressRelativt2Edit.getText().toString();
                if (StringUtil.isNull(address_id)){
                    MyToast.showToast("请您先确认收货地址");
                    return;
                }
                getDialog();
                initData2();
                break;
            default:
                break;
        }
    }
    /**
     * Shows a full-size, bottom-aligned loading dialog and dims the activity window to alpha 0.6.
     * The dismiss listener restores alpha 1, so every dismiss path undoes the dimming.
     */
    private void getDialog() {
        View view2 = LayoutInflater.from(this).inflate(R.layout._loading_layout_loading, null);
        dialog = new Dialog(this, R.style.dialogMinWidth);
        dialog.setContentView(view2);
        Window window = dialog.getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated loading layout shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // 设置屏幕尺寸
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // 设置 Dialog 的位置
        window.setGravity(Gravity.BOTTOM);
        // 弹窗显示时调暗背景,关闭时恢复
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog.show();
    }
}
