/*
 * Shows the user's orders for one category in a vertical list. When the lazy fragment builds its
 * view, it binds the views, registers on the event bus and reads uid and utoken through
 * DefaultShared. It then sets up the list and posts a "myorder" request that sends the id argument
 * as "types". Gson parses the reply into groups of orders, and each order is copied field by field
 * into a JavaBean appended to datas, the list the adapter was given. A bus string event clears the
 * list and requests again, and loadSeq lets only the newest request's callbacks change the screen.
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
import com.nb.level.zanbala.adapter.DingdanFragmentRecycleAdapter;
import com.nb.level.zanbala.data.DingDanData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.two_fragment.LazyFragment;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ClassOutCoustomFragment4 extends LazyFragment {

    private Activity activity;
    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;
    Unbinder unbinder;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    DingdanFragmentRecycleAdapter adapter;

    /**
     * Rows shown by the adapter, which receives this list in initView. Rows appear by appending
     * here and calling notifyDataSetChanged. initData only appends, so every reload path clears
     * this list first to avoid duplicate rows.
     */
    private List<JavaBean> datas = new ArrayList<>();
    private String uid, utoken;
    /**
     * Holds "" until initView copies the "id" argument in; initData runs after initView, so the
     * request carries the argument value.
     */
    private String id = "";
    /**
     * Raised by each initData call, and each callback compares it with the value it captured. For
     * example, two quick reloads give seq 1 and 2, and a reply for 1 that arrives after 2 was
     * issued is dropped.
     */
    private int loadSeq;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;

    /**
     * Stores the category under "id", where initView reads it back with getArguments(). Build the
     * fragment through this method, because initView needs the arguments to be set.
     */
    public static ClassOutCoustomFragment4 newInstance(String id) {
        ClassOutCoustomFragment4 classOutCoustomFragment = new ClassOutCoustomFragment4();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        classOutCoustomFragment.setArguments(bundle);
        return classOutCoustomFragment;
    }

    /**
     * Order matters here: views must be bound before initView touches them, uid and utoken must be
     * read before initView passes them to the adapter, and initView must set id before initData
     * sends it.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.dingdan_fragment);
        ButterKnife.bind(this, getRootView());
        // Paired with unregister in onDestroy; the subscriber below receives events on the main
        // thread.
        EventBus.getDefault().register(this);
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");

        activity = getActivity();

        initView();
        initData();
    }

    private void initData() {

        // Captured per request so the callbacks can tell whether a newer initData call has started
        // since.
        final int seq = ++loadSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("act", "myorder");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("types", id);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        okHttpUtil.post("https://www.orders.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                // A newer request is in flight, so this reply is ignored, both its rows and its
                // effect on the loading layout.
                if (seq != loadSeq) {
                    return;
                }
                Log.d("11111ddddddddddd11", "onSuccess: "+data+uid+"////"+id);
                Gson gson = new Gson();
                // Orderlist is a list of lists: each outer entry is a group, and each inner entry
                // is one order.
                DingDanData dingDan = gson.fromJson(data, DingDanData.class);
                JavaBean javaBean = new JavaBean();
                // With no groups at all, the empty view is shown only when no rows are listed yet,
                // and the adapter is refreshed before returning.
                if (dingDan.getData().getOrderlist()==null||dingDan.getData().getOrderlist().size()==0){
                    if (datas.size()==0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                    adapter.notifyDataSetChanged();
                    return;
                    }
                // Walks every group. For example, groups of sizes 2, 0 and 1 add three rows, and
                // the empty group is skipped.
                for (int i=0;i<dingDan.getData().getOrderlist().size();i++){
                    //判断获取的每一个数组列表是不是为空
                    if (dingDan.getData().getOrderlist()
                            .get(i)==null||dingDan.getData().getOrderlist()
                            .get(i).size()==0){
                        // An empty group shows the empty view only while datas has no rows; a
                        // later group that adds rows switches to content.
                        if (datas.size()==0) {
                            dingdanFragmentLoadinglayout.showEmpty();
                        }
                        continue;
                    }

                    for (int j=0;j<dingDan
                            .getData()
                            .getOrderlist()
                            .get(i)
                            .size();j++){
                        // A new JavaBean for each order, because each one is stored in datas;
                        // reusing a single object would make every row hold the last order.
                        javaBean = new JavaBean();
                        // Each getter's value goes into a numbered JavaBean slot: prolist to
                        // list4, allprice to 6, orderbianhao to 8, ordername to 18, orderid to 9,
                        // ordertime to 10, shouhuotime to 13, ztname to 14, and the courier fields
                        // to 15, 16 and 17. The slot numbers are the only link to how a row is
                        // displayed.
                        javaBean.setList4(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getProlist());
                        javaBean.setJavabean6(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getAllprice());
                        javaBean.setJavabean8(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrderbianhao());
                        javaBean.setJavabean18(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrdername());

                        Log.d("1133555554441", "onSuccess: "+dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrderbianhao());
                        javaBean.setJavabean9(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrderid());
                        javaBean.setJavabean10(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrdertime());
                        Log.d("1133555554441", "onSuccess: "+dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getOrdertime());
                        javaBean.setJavabean13(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getShouhuotime());
                        javaBean.setJavabean14(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getZtname());

                        //快递信息
                        javaBean.setJavabean15(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getKdxinxi());

                        //快递编码
                        javaBean.setJavabean16(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getKuaidibianma());

                        //快递名称
                        javaBean.setJavabean17(dingDan
                                .getData()
                                .getOrderlist()
                                .get(i)
                                .get(j).getKuaidiname());

                        datas.add(javaBean);
                    }
                    // This runs after each group that added rows, so the content view is shown and
                    // the adapter is refreshed once per such group.
                    if (dingDan.getData().getOrderlist().size()==0){
                        dingdanFragmentLoadinglayout.showEmpty();//返回0为空
                    }else {
                        dingdanFragmentLoadinglayout.showContent();//正常

                    }
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onError(String msg) {
                // An error from a superseded request changes nothing. For the current request the
                // empty view is shown, and any rows already in datas are kept.
                Log.d("1111111", "onSuccess: +" + msg);
                if (seq == loadSeq) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });

    }

    /**
     * Reads the category id and connects a vertical list to the adapter, passing it datas, uid and
     * utoken. It must run after uid and utoken are read and after views are bound.
     */
    private void initView() {
        id = getArguments().getString("id");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new DingdanFragmentRecycleAdapter(datas, getActivity(), uid, utoken);
        dingdanFragment.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 这个方法用于接收其他activity传递过来的值
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Matching ignores case. The list is emptied on screen at once, and then a fresh request
        // refills it.
        if ("Fragment_three_success".equalsIgnoreCase(event)) {
            datas.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
       // "tuihuo" is handled the same way as the event above: clear, refresh, reload.
       if("tuihuo".equalsIgnoreCase(event)){
           datas.clear();
           adapter.notifyDataSetChanged();
           initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
