/*
 * Lists the user's orders for one flag value. After the lazy fragment builds its view, it binds
 * the views, registers on the event bus, reads uid and utoken, clears datas, and sets up the list
 * and pull-to-refresh. It then posts a "Getmyqtorder" request that sends the id argument as
 * "flag". Gson parses the reply into groups of orders, and each order becomes a JavaBean appended
 * to datas, which the adapter reads. Pull-to-refresh or the "Fragment_three_success" bus event
 * clears the list and reloads, and requestSeq lets only the latest request update the screen.
 */
package com.nb.level.zanbala.five_fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.DingdanFragmentRecycleAdapter4;
import com.nb.level.zanbala.data.DingdanData2;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.two_fragment.LazyFragment;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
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

public class ClassOutCoustomFragment40 extends LazyFragment {

    private Activity activity;
    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;
    Unbinder unbinder;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    DingdanFragmentRecycleAdapter4 adapter;

    /**
     * Given to the adapter in initView. Rows are appended here and followed by
     * notifyDataSetChanged, and every reload clears this list first because initData only appends.
     */
    private List<JavaBean> datas = new ArrayList<>();
    private String uid, utoken;
    private String id = "";
    /**
     * Raised by each initData call. A reply for seq 1 that arrives after seq 2 was issued is
     * discarded.
     */
    private int requestSeq;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;

    /**
     * Puts the flag under "id", where initView reads it through getArguments(); create instances
     * this way so that the arguments exist.
     */
    public static ClassOutCoustomFragment40 newInstance(String id) {
        ClassOutCoustomFragment40 classOutCoustomFragment = new ClassOutCoustomFragment40();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        classOutCoustomFragment.setArguments(bundle);
        return classOutCoustomFragment;
    }

    /**
     * Views are bound before initView uses them, and uid and utoken are read before the adapter
     * receives them. initView also sets id before initData sends it as "flag".
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.dingdan_fragment);
        ButterKnife.bind(this, getRootView());
        EventBus.getDefault().register(this);
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");

        activity = getActivity();
        // datas is created once per fragment instance and is never reset by initData, so rows left
        // from an earlier view of this instance are dropped here.
        datas.clear();
        initView();
        initData();
    }

    private void initData() {


        // Captured for this request; the callbacks act only if no newer initData call has raised
        // requestSeq since.
        final int seq = ++requestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getmyqtorder");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("flag", id);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        okHttpUtil.post("https://www.orders.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {

                // A newer request is in flight, so this reply is ignored entirely.
                if (seq != requestSeq) {
                    return;
                }
                Log.d("edswrffdde", "onSuccess: " + data + "//////" + uid);
                Gson gson = new Gson();
                // Orderlist is a list of groups, and each group holds orders.
                DingdanData2 dingDan = gson.fromJson(data, DingdanData2.class);
                JavaBean javaBean = new JavaBean();
                // With no groups, the empty view is shown only if no rows exist, and the method
                // returns without refreshing the adapter.
                if (dingDan.getData().getOrderlist() == null || dingDan.getData().getOrderlist().size() == 0) {
                    if (datas.size()==0){
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                    return;
                }
                for (int i = 0; i < dingDan.getData().getOrderlist().size(); i++) {
                    //判断获取的每一个数组列表是不是为空
                    if (dingDan.getData().getOrderlist()
                            .get(i) == null || dingDan.getData().getOrderlist()
                            .get(i).size() == 0) {
                        // An empty group shows the empty view only while datas is still empty;
                        // later groups that add rows switch to content.
                        if (datas.size()==0){
                            dingdanFragmentLoadinglayout.showEmpty();
                        }
                        continue;
                    }

                    for (int j = 0; j < dingDan
                            .getData()
                            .getOrderlist()
                            .get(i)
                            .size(); j++) {
                        // A fresh JavaBean for each order, since each one is kept in datas and a
                        // shared object would make every row show the last order.
                        javaBean = new JavaBean();
                        // Getter values fill numbered slots: goods_name to 1, goods_thumbnail_url
                        // to 2, order_amount to 3, order_create_time to 4, order_sn to 5,
                        // order_status_desc to 6, yongjin to 7, goods_quantity to 8 and pingtai to
                        // 9. The numbers are the only link to the row display.
                        javaBean.setJavabean1(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getGoods_name());
                        javaBean.setJavabean2(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getGoods_thumbnail_url());
                        javaBean.setJavabean3(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrder_amount());
                        javaBean.setJavabean4(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrder_create_time());

                        javaBean.setJavabean5(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrder_sn());

                        javaBean.setJavabean6(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrder_status_desc());

                        javaBean.setJavabean7(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getYongjin());
                        //商品个数
                        javaBean.setJavabean8(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getGoods_quantity());
                        //平台
                        javaBean.setJavabean9(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getPingtai());

                        datas.add(javaBean);
                    }
                    // This runs after each group that added rows, so the content view is shown and
                    // the adapter is refreshed once per such group.
                    if (dingDan.getData().getOrderlist().size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();//返回0为空
                    } else {
                        dingdanFragmentLoadinglayout.showContent();//正常

                    }
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onError(String msg) {
                // An error from an outdated request is ignored. For the current one the empty view
                // is shown, and rows already loaded stay.
                Log.d("1111111", "onSuccess: +" + msg);
                if (seq == requestSeq) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });

    }
    /**
     * Reads the flag, then connects a vertical list to the adapter with datas, uid and utoken. It
     * must follow view binding and the reads of uid and utoken.
     */
    private void initView() {
        id = getArguments().getString("id");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new DingdanFragmentRecycleAdapter4(datas, getActivity(), uid, utoken);
        dingdanFragment.setAdapter(adapter);

        // A pull clears the rows and reloads. finishRefresh(2000) ends the refresh indicator after
        // 2000 ms, without waiting for the reply.
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                datas.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    /**
     * 这个方法用于接收其他activity传递过来的值
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Matching ignores case; the list is cleared on screen, and then a new request refills it.
        if ("Fragment_three_success".equalsIgnoreCase(event)) {
            datas.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps bus events from reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
