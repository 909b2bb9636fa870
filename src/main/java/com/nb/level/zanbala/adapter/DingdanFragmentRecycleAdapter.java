/*
 * Binds one order per row of an order list: order number, status text, total item count, amount,
 * time and a nested product list shown through DingdanFragmentRecycleAdapter2. The status text
 * decides which action bar is visible. Each bar's buttons open another screen with order fields as
 * extras, fetch a payment payload and pass it to the WeChat SDK, or post a confirm-receipt request
 * and broadcast success over EventBus. onCreateViewHolder creates the IWXAPI that the pay callback
 * later uses. Several adapter fields are rewritten on every bind and shared by all rows, so
 * per-row copies are taken before click listeners capture them.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.DingDanData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.WXData;
import com.nb.level.zanbala.five_activity.DingdanXiangqingActivity;
import com.nb.level.zanbala.five_activity.FabuPingjiaActivity;
import com.nb.level.zanbala.five_activity.TuihuoActivity;
import com.nb.level.zanbala.five_activity.WuliuXiangqingActivity;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class DingdanFragmentRecycleAdapter extends RecyclerView.Adapter<DingdanFragmentRecycleAdapter.ViewHolder> {
    /**
     * Orders shown, one per row and kept by reference; getItemCount returns its size and each bind
     * reads that row's products through getList4.
     */
    private List<JavaBean> mDatas;
    /**
     * Spec values of the last product visited by the bind loop, overwritten on every bind of any
     * row.
     */
    String guige1,guige2;
    private Context mContext;
    /**
     * uid and token are sent with the pay and receipt requests; proid ends each bind as the last
     * product's id of the row just bound.
     */
    String uid,name,proid,id;
    /**
     * Assigned in onCreateViewHolder, so it holds the instance from the most recently created
     * holder when a pay response arrives.
     */
    IWXAPI msgApi;
    /**
     * Products of the most recently bound order; the nested adapter receives this same list.
     */
    private List<DingDanData.DataBean.OrderlistBean.ProlistBean> mDatas2;
    /**
     * Running item count for the row being bound; it is reset at the start of each bind.
     */
    int number=0;
     String token;
    float price2=0.00f;
    /**
     * The list is stored, not copied, so callers that change it must notify the adapter
     * themselves.
     */
    public DingdanFragmentRecycleAdapter(List<JavaBean> bookList, Context mContext,String uid,String token) {
        mDatas = bookList;
        this.mContext = mContext;
        this.uid=uid;
        this.token=token;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //载入你定义好的item布局文件
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.dingdan_fragment_item, parent, false);
        // A new API object is created and registered each time a holder is inflated, replacing the
        // one the field held before.
        msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        final RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
         // Declared final so every listener below captures this row's order rather than a field
         // that later binds overwrite; getJavabean9 is the order id sent to other screens and to
         // the receipt request.
         final JavaBean book = mDatas.get(position);
        id=book.getJavabean9();
        //覆盖数据
        mDatas2 = book.getList4();


        holder.textView.setText("订单编号："+book.getJavabean8());
        holder.textView2.setText(book.getJavabean14());
        // Needed because number is a field; without the reset, counts would keep adding across
        // rows. Example: products with num "2" and "3" give 5 and the text "共5件 应付金额：".
        number=0;
        for(int i=0;i<mDatas2.size();i++){
             guige1=mDatas2.get(i).getGuige1();
             guige2=mDatas2.get(i).getGuige2();
            // Integer.valueOf parses the quantity string, so a non-numeric or null quantity throws
            // here and the bind fails.
            number+=Integer.valueOf(mDatas2.get(i).getNum());
            name=name+","+mDatas2.get(i).getNum();
            proid=mDatas2.get(i).getProid();
        }
        // Snapshot of the last product's id and specs for this row, taken before another row's
        // bind can change the fields; the two return buttons send these values.
        final String rowProid=proid,rowGuige1=guige1,rowGuige2=guige2;
        holder.textView3.setText("共"+number+"件 应付金额：");
        holder.textView4.setText("￥"+book.getJavabean6());
        holder.textView5.setText(book.getJavabean10());
        // The pay button text reuses getJavabean6, the same amount shown as the payable money.
        holder.textView6.setText("付款"+book.getJavabean6());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        // A fresh nested adapter is built per bind with the row's products, getJavabean11, the
        // status text (getJavabean14) and the order id.
        holder.adapter = new DingdanFragmentRecycleAdapter2(mDatas2,mContext,book.getJavabean11(),book.getJavabean14(),book.getJavabean9());
        holder.recyclerView.setAdapter(holder.adapter);
        // Status is matched by substring, checked in this order, and the first match wins; if no
        // marker matches, none of the bar visibilities is changed here.
        if(book.getJavabean14().indexOf("已完成") != -1){
            holder.relativeLayout.setVisibility(View.GONE);
            holder.relativeLayout2.setVisibility(View.GONE);
            holder.relativeLayout3.setVisibility(View.GONE);
            holder.relativeLayout4.setVisibility(View.GONE);
            holder.relativeLayout5.setVisibility(View.GONE);
            // The completed state shows only bar 6, which holds the logistics button (textView16)
            // and the review button (textView17).
            holder.relativeLayout6.setVisibility(View.VISIBLE);

        }else if(book.getJavabean14().indexOf("待发货") != -1){
            holder.relativeLayout.setVisibility(View.GONE);
            holder.relativeLayout2.setVisibility(View.GONE);
            holder.relativeLayout3.setVisibility(View.GONE);
            holder.relativeLayout4.setVisibility(View.GONE);
            holder.relativeLayout5.setVisibility(View.GONE);
            holder.relativeLayout6.setVisibility(View.GONE);
            // No action bar is shown for this state, so the card background resource is switched
            // instead.
            holder.relativeLayout7.setBackgroundResource(R.drawable.yuanjiao_baise_xia);
        }else if(book.getJavabean14().indexOf("待收货") != -1){
            holder.relativeLayout.setVisibility(View.GONE);
            holder.relativeLayout2.setVisibility(View.GONE);
            // Bar 3 holds confirm receipt (textView12), logistics (textView13) and return
            // (textView18).
            holder.relativeLayout3.setVisibility(View.VISIBLE);
            holder.relativeLayout4.setVisibility(View.GONE);
            holder.relativeLayout5.setVisibility(View.GONE);
            holder.relativeLayout6.setVisibility(View.GONE);

        }else if(book.getJavabean14().indexOf("待付款") != -1){
            holder.relativeLayout4.setVisibility(View.GONE);
            holder.relativeLayout2.setVisibility(View.GONE);
            holder.relativeLayout3.setVisibility(View.GONE);
            // Bar 1 holds the pay button textView10.
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.relativeLayout5.setVisibility(View.GONE);
            holder.relativeLayout6.setVisibility(View.GONE);
        }else if(book.getJavabean14().indexOf("退货") != -1){
            holder.relativeLayout5.setVisibility(View.GONE);
            holder.relativeLayout2.setVisibility(View.GONE);
            holder.relativeLayout3.setVisibility(View.GONE);
            // Bar 4 holds the return button textView14.
            holder.relativeLayout4.setVisibility(View.VISIBLE);
            holder.relativeLayout.setVisibility(View.GONE);
            holder.relativeLayout6.setVisibility(View.GONE);
        }else if(book.getJavabean14().indexOf("待评价") != -1){
            holder.relativeLayout6.setVisibility(View.GONE);
            // Bar 5 holds the review button textView15.
            holder.relativeLayout5.setVisibility(View.VISIBLE);
            holder.relativeLayout2.setVisibility(View.GONE);
            holder.relativeLayout3.setVisibility(View.GONE);
            holder.relativeLayout4.setVisibility(View.GONE);
            holder.relativeLayout.setVisibility(View.GONE);
        }
           // Shows a toast only when both getJavabean15 and getJavabean16 are null by
           // StringUtil.isNull; if either is present, the logistics screen opens with both plus
           // getJavabean17 as extras.
           holder.textView13.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (StringUtil.isNull(book.getJavabean15())&&StringUtil.isNull(book.getJavabean16())){
                       MyToast.showToast("暂时没有物流信息");
                   }else{
                   Intent intent=new Intent(mContext,WuliuXiangqingActivity.class);
                   intent.putExtra("xinxi",book.getJavabean15());
                   intent.putExtra("bianma",book.getJavabean16());
                   intent.putExtra("name",book.getJavabean17());
                   mContext.startActivity(intent);}
               }
           });
       // Same behaviour as the logistics button in bar 3, wired to the completed bar's button.
       holder.textView16.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (StringUtil.isNull(book.getJavabean15())&&StringUtil.isNull(book.getJavabean16())){
                   MyToast.showToast("暂时没有物流信息");
               }else{
               Intent intent=new Intent(mContext,WuliuXiangqingActivity.class);
               intent.putExtra("xinxi",book.getJavabean15());
               intent.putExtra("bianma",book.getJavabean16());
               intent.putExtra("name",book.getJavabean17());
               mContext.startActivity(intent);}
           }
       });
        holder.textView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GET with total, order number and uid/token in the query string; only the order
                // name (getJavabean18) is passed through Uri.encode.
                new OkHttpUtil(mContext)
                        .get2("https://www.shop-server.example/ajax/wxpay/index.php?total="+book.getJavabean6()+"&orderbh="+book.getJavabean8()+"&ordername="+Uri.encode(book.getJavabean18())+"&uid="+uid+"&utoken="+token, new OkHttpUtil.HttpCallback2() {
                            @Override
                            public void onStart2() {

                            }
                            @Override
                            public void onSuccess2(String data) throws JSONException {
                                Log.d("sdffdsddddd", "onSuccess: "+data);
                                    Gson gson3 = new Gson();
                                    // The response body is parsed into WXData, whose fields are
                                    // copied into a PayReq; the timestamp is turned into a String
                                    // by concatenation because PayReq.timeStamp is a String.
                                    WXData wxData = gson3.fromJson(data, WXData.class);
                                    String appid= wxData.getAppid();
                                    String timestamp=""+wxData.getTimestamp();
                                    String packageBk=wxData.getPackageX();
                                    String sign= wxData.getSign();
                                    String oldsign=wxData.getOldsign();
                                    String noncestr= wxData.getNoncestr();
                                    String partnerid=wxData.getPartnerid();
                                    String prepayid=wxData.getPrepayid();
                                PayReq request = new PayReq();
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId=prepayid;
                                request.packageValue =packageBk;
                                request.nonceStr=noncestr;
                                request.timeStamp = timestamp;
                                request.sign=sign;
                                // Uses the msgApi field at response time, not an instance captured
                                // when the row was bound.
                                msgApi.sendReq(request);

                            }

                            @Override
                            public void onError2(String msg) {
                                Log.d("sdffdsddddd", "hdhdgdgdgg: "+msg);
                            }
                        });}
        });
        holder.textView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Form fields for the receipt call: act=shouhuo, the user's uid and token, and
                // this row's order id.
                Map<String, Object> map = new HashMap<>();
                map.put("act", "shouhuo");
                map.put("uid", uid);
                map.put("utoken", token);
                map.put("id",book.getJavabean9());
                Log.d(OkHttpUtil.TAG, "dddddffffffff "+id );
                new OkHttpUtil(mContext)
                        .post("https://www.shop-server.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
                            @Override
                            public void onStart() {

                            }
                            @Override
                            public void onSuccess(String data) throws JSONException {
                               Log.d(OkHttpUtil.TAG, "dddddffffffff "+data);
                                // Posts a plain String event; any EventBus subscriber matching
                                // that string can react, and then the toast confirms receipt.
                                EventBus.getDefault().post("Fragment_three_success");
                                Toast.makeText(mContext, "收货成功", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onError(String msg) {
                                Log.d("333333444222222222222", ""+msg);
                                Gson gson3 = new Gson();
                                // The error text is parsed as JSON into ErroData for its message;
                                // Gson throws if the text is not valid JSON of that shape.
                                ErroData errorData=gson3.fromJson(msg,ErroData.class);
                                Toast.makeText(mContext, errorData.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });
        // The product list is cast to Serializable for the extra, so its runtime type must
        // implement it or a ClassCastException is thrown. FLAG_ACTIVITY_NEW_TASK allows the start
        // from a non-Activity context.
        holder.textView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, TuihuoActivity.class);
                intent.putExtra("list", (Serializable) book.getList4());
                intent.putExtra("proid",rowProid);
                intent.putExtra("guige1",rowGuige1);
                intent.putExtra("guige2",rowGuige2);
                Log.d("636351110588521", "initView: "+book.getList4().size());
                intent.putExtra("id",book.getJavabean9());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        // Same extras as the bar 4 return button, wired to the button in the awaiting-receipt bar.
        holder.textView18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, TuihuoActivity.class);
                intent.putExtra("list", (Serializable) book.getList4());
                Log.d("636351110588521", "initView: "+book.getList4().size());
                intent.putExtra("proid",rowProid);
                intent.putExtra("guige1",rowGuige1);
                intent.putExtra("guige2",rowGuige2);
                intent.putExtra("id",book.getJavabean9());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        // One listener is shared by the review buttons of bars 5 and 6. It sends the first
        // product's id and picture, so an empty product list throws IndexOutOfBoundsException.
        View.OnClickListener pingjia = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FabuPingjiaActivity.class);
                intent.putExtra("id", book.getJavabean9());
                intent.putExtra("proid", book.getList4().get(0).getProid());
                intent.putExtra("pic", book.getList4().get(0).getPic());
                mContext.startActivity(intent);
            }
        };
        holder.textView15.setOnClickListener(pingjia);
        holder.textView17.setOnClickListener(pingjia);
        // Tapping the whole card opens order details. proid is read from the field at click time,
        // while the id and status come from this row.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DingdanXiangqingActivity.class);
                intent.putExtra("id",book.getJavabean9());
                intent.putExtra("proid",proid);
                intent.putExtra("name",book.getJavabean14());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void initData() {
    }

    /**
     * Several members named textView are declared as RelativeLayout, so the layout must have
     * RelativeLayouts at those ids or the typed findViewById casts fail.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView textView,textView2,textView3,textView4,textView5,textView6;
        RelativeLayout relativeLayout,relativeLayout2,relativeLayout3,relativeLayout4
                ,relativeLayout5,relativeLayout6,textView18,
                textView10,textView11,textView12,textView13,textView14,textView15,textView16,textView17,textView20,relativeLayout7;
        /**
         * Replaced with a new instance on every bind of this holder.
         */
        DingdanFragmentRecycleAdapter2 adapter;
        LinearLayout linearLayout;
        RelativeLayout layoutInflater;


        public ViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.dingdan_fragment_item_recycle);
            textView = view.findViewById(R.id.dingdan_fragment_item_bianhao);
            textView2 = view.findViewById(R.id.dingdan_fragment_item_fahuo);
            textView3 = view.findViewById(R.id.dingdan_fragment_item_number);
            textView4 = view.findViewById(R.id.dingdan_fragment_item_money);
            textView5 = view.findViewById(R.id.dingdan_fragment_item_time);
            textView6 = view.findViewById(R.id.dingdan_fragment_daifukuan_fukuan_text);
            layoutInflater= view.findViewById(R.id.item_linear);
            relativeLayout7= view.findViewById(R.id.dingdan_fragment_item_relative);

            relativeLayout = view.findViewById(R.id.dingdan_fragment_daifukuan);
            relativeLayout2 = view.findViewById(R.id.dingdan_fragment_daifahuo);
            relativeLayout3 = view.findViewById(R.id.dingdan_fragment_daishouhuo);
            relativeLayout4 = view.findViewById(R.id.dingdan_fragment_huanhuo);
            relativeLayout5 = view.findViewById(R.id.dingdan_fragment_pngjia);
            relativeLayout6 = view.findViewById(R.id.dingdan_fragment_wancheng);
            textView10 = view.findViewById(R.id.dingdan_fragment_daifukuan_fukuan);
            textView11 = view.findViewById(R.id.dingdan_fragment_daifahuo_tixing);
            textView12 = view.findViewById(R.id.dingdan_fragment_daishouhuo_shouhuo);
            textView13 = view.findViewById(R.id.dingdan_fragment_daishouhuo_wuliu);
            textView14 = view.findViewById(R.id.dingdan_fragment_huanhuo_huanhuo);
            textView15 = view.findViewById(R.id.dingdan_fragment_pngjia_pngjia);
            textView16 = view.findViewById(R.id.dingdan_fragment_wancheng_wuliu);
            textView17 = view.findViewById(R.id.dingdan_fragment_wancheng_pingjia);
            textView18 = view.findViewById(R.id.dingdan_fragment_daishouhuo_huanhuo);
            linearLayout=view.findViewById(R.id.dingdan_adapter_item);
        }
    }
}
