/*
 * Shows a vertical list of goods for the material id passed in the launching intent, loaded with
 * one POST request and mapped into JavaBean rows. onCreate reads the saved uid and utoken,
 * initView reads the intent extras and sets up the list and pull-to-refresh, and initData sends
 * the request. MyHttpCallback parses the reply: on failure it shows the empty view and the server
 * message; on success it appends one row per item to datas, then posts "feizhu_refresh_data" on
 * EventBus. onMessageEvent receives that on the main thread and builds or refreshes the adapter
 * over the same datas list. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.nb.level.zanbala.one_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.TaobaoAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.TaobaoListData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class FeizhuActivity extends AppCompatActivity {

    /**
     * Rows shown by the list. The same list object is handed to TaobaoAdapter once, so adding to
     * it or clearing it here changes what the list shows after the next notifyDataSetChanged. It
     * is filled in the network callback and read on the main thread.
     */
    private List<JavaBean> datas = new ArrayList<>();

    @BindView(R.id.jd_search)
    TextView jdSearch;
    @BindView(R.id.jd_ViewPager)
    RecyclerView jdViewPager;
    /**
     * Null until the first refresh event creates it; after that the same adapter is reused for
     * every reload.
     */
    TaobaoAdapter adapter;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;

    String uid;
    String utoken;
    String title;
    String pic;
    String name_id;
    String yongjinbili; //会员默认佣金比例
    String sjbl; //会员升级后的佣金比例
    int jibie; //用户等级
    String err_data;
    /**
     * Sent as page_no; it starts at 1 and the same value is passed on every refresh.
     */
    int page=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feizhu_actrivity);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Both fall back to an empty string when nothing is saved; uid is sent with each request.
        uid=DefaultShared.getStringValue(this,"uid","");
        utoken = DefaultShared.getStringValue(this,"utoken","");
        // initView must run first: it reads name_id from the intent, and initData sends name_id as
        // material_id.
        initView();
        initData(page);
    }

    private void initView() {
        name_id=getIntent().getStringExtra("name_id");
        title=getIntent().getStringExtra("title");
        pic=getIntent().getStringExtra("pic");
        jdSearch.setText(title);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jdViewPager.setLayoutManager(layoutManager);

        // Pull-to-refresh empties datas before asking again, so reloaded items replace the old
        // rows instead of being appended after them. finishRefresh(2000) ends the spinner after
        // 2000 ms, whatever the request outcome.
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                datas.clear();
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                initData(page);
                refreshlayout.finishRefresh(2000);
            }
        });
    }
    /**
     * Builds the form for the Getgoods action, asking for up to 100 items of the given page, and
     * posts it. The reply arrives in MyHttpCallback.
     */
    private void initData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getgoods");
        map.put("material_id", name_id);
        map.put("ap",1);
        map.put("uid",uid);
        map.put("page_no",page);
        map.put("page_size",100);
        Log.d("frdghyyyhnhn", "initData: "+name_id);
        OkHttpUtil helper = new OkHttpUtil(this);
        helper.post4("https://www.shop.example/ajax/tbapi.php", map, new MyHttpCallback());
    }
    class MyHttpCallback extends OkHttpUtil.HttpCallback{

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d("frdghyyyhnhn", ""+data);
            Gson gson=new Gson();

            // The reply is parsed once as TaobaoListData to get the state flag, the item list and
            // the user's commission values. When state is false, the same text is parsed again as
            // ErroData to read msg.
            TaobaoListData taobaoListData=gson.fromJson(data,TaobaoListData.class);

            // These three list-level values are copied into every row below, so each adapter item
            // carries the user's rates and level.
            yongjinbili = taobaoListData.getYongjinbili();

            sjbl = taobaoListData.getShengjihouyongjinbili();

            jibie = taobaoListData.getUserjibie();

            // When state is false, the list is shown as empty and the server message is toasted;
            // that UI work is posted to the main thread.
            if (taobaoListData.isState()==false){
                FeizhuActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dingdanFragmentLoadinglayout.showEmpty();
                        ErroData erroData=gson.fromJson(data,ErroData.class);
                        MyToast.showToast(erroData.getMsg());
                    }
                });
            }else if (taobaoListData.getData().getResult_list().getMap_data()!=null&&taobaoListData.getData().getResult_list().getMap_data().size()!=0){
                for (int i=0;i<taobaoListData.getData().getResult_list().getMap_data().size();i++){
                    // One JavaBean per item. Numbered setters place item fields in fixed slots
                    // that the adapter reads, e.g. slot 1 holds the picture URL, slot 2 the title
                    // and slot 30 the item id.
                    JavaBean javaBean=new JavaBean();

                    javaBean.setJavabean15(yongjinbili);
                    javaBean.setJavabean16(sjbl);
                    javaBean.setJavabean27(jibie);

                    javaBean.setJavabean1(taobaoListData.getData().getResult_list().getMap_data().get(i).getPict_url());
                    javaBean.setJavabean2(taobaoListData.getData().getResult_list().getMap_data().get(i).getTitle());
                    javaBean.setJavabean30(taobaoListData.getData().getResult_list().getMap_data().get(i).getItem_id());
                    javaBean.setJavabean21(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_amount());
                    //优惠券结束时间
                    javaBean.setJavabean5(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_end_time());
                    //优惠券开始时间
                    javaBean.setJavabean6(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_start_time());
                    //佣金比例
                    javaBean.setJavabean7(taobaoListData.getData().getResult_list().getMap_data().get(i).getCommission_rate());

                    //已售数量
                    javaBean.setJavabean22(taobaoListData.getData().getResult_list().getMap_data().get(i).getVolume());
                    //剩余数量
                    javaBean.setJavabean23(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_remain_count());
                    //商品折扣价格
                    javaBean.setJavabean4(taobaoListData.getData().getResult_list().getMap_data().get(i).getZk_final_price());

                    //商品优惠券推广链接
                    javaBean.setJavabean8(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_click_url());
                    //商品优惠券分享链接
                    javaBean.setJavabean9(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_share_url());

                    datas.add(javaBean);
                }
                // The event is posted from a separate thread after every row has been added.
                // Because the subscriber uses ThreadMode.MAIN, EventBus delivers it on the main
                // thread.
                new RequestThread2().start();

                Log.d("ddddddfffggvv", "onSuccess: "+datas.size());
            }else {
                new RequestThread2().start();
            }
        }

        @Override
        public void onError(String msg) {
            err_data = new Gson().fromJson(msg, ErroData.class).getMsg();
            new RequestThread2().start();
            new RequestThread().start();
        }
    }

    private class RequestThread2 extends Thread{
        @Override
        public void run() {
            EventBus.getDefault().post("feizhu_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" +datas.size());
        }
    }

    private class RequestThread extends Thread{
        @Override
        public void run() {
            EventBus.getDefault().post("feizhu_erro_refresh_data");
        }
    }

    /**
     * Strings are compared ignoring case. For the refresh event, the adapter is created and
     * attached on first use with title and pic. The loading layout then switches by row count
     * (zero rows shows the empty view, one or more shows the content), and the adapter is
     * notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg){
        if("feizhu_refresh_data".equalsIgnoreCase(msg)){
            // Delivery is already on the main thread, so runOnUiThread runs this block at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter==null){
                        adapter = new TaobaoAdapter(datas,FeizhuActivity.this);
                        jdViewPager.setAdapter(adapter);
                        adapter.setData(title,pic);
                    }
                    if (datas.size()==0){
                        dingdanFragmentLoadinglayout.showEmpty();
                    }else {
                        dingdanFragmentLoadinglayout.showContent();
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }else if("feizhu_erro_refresh_data".equalsIgnoreCase(msg)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyToast.showToast(err_data);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.jd_fanhu)
    public void onViewClicked() {
        finish();
    }
}
