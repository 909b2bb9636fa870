/*
 * Shows a vertical list of records fetched from one POST endpoint, sending the act value taken
 * from the fragment arguments. When the lazy view is created, it binds the views, registers for
 * EventBus messages, and reads uid and utoken from shared storage. It then builds the adapter over
 * the datas list and posts the request. Each successful reply is mapped entry by entry into
 * JavaBean rows appended to datas, and the LoadingLayout switches between content and the empty
 * state. A matching EventBus message clears the list and repeats the request.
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
import com.nb.level.zanbala.adapter.ShouyiMingxiAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.ShouyiMingxiData;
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

public class ClassOutCoustomFragment5 extends LazyFragment {


    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    Unbinder unbinder;

    private Activity activity;
    ShouyiMingxiAdapter adapter;

    /**
     * The adapter is built over this same list, so appended rows show only after a
     * notifyDataSetChanged call. Replies append and never replace, so a reload must clear the list
     * first.
     */
    private List<JavaBean> datas = new ArrayList<>();

    private String act = "";
    private String utoken;
    private String uid;

    /**
     * The text is stored under the "act" key that initView reads, so the two keys must stay in
     * step.
     */
    public static ClassOutCoustomFragment5 newInstance(String text) {
        ClassOutCoustomFragment5 fragment = new ClassOutCoustomFragment5();
        Bundle bundle = new Bundle();
        bundle.putString("act", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.dingdan_fragment2);
        ButterKnife.bind(this, getRootView());
        // Paired with the unregister in onDestroy; without this registration onMessageEvent never
        // receives the reload message.
        EventBus.getDefault().register(this);  // 注册eventbus
        uid = DefaultShared.getStringValue(getActivity(),"uid","");
        utoken = DefaultShared.getStringValue(getActivity(),"utoken","");
        // Must be set before initView, which passes it to the LinearLayoutManager.
        activity = getActivity();

        // initView runs first because it sets act, which initData sends, and creates the adapter
        // that the success callback notifies.
        initView();
        initData();
    }


    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act",act);
        map.put("uid", uid);
        map.put("utoken", utoken);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        String url2 = "https://www.shopapp.example/ajax/ajax2.php";
        okHttpUtil.post(url2, map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {

                Log.d("1111111", "onSuccess: "+uid+"////"+data);
                Gson gson = new Gson();
                ShouyiMingxiData shouyiMingxiData = gson.fromJson(data, ShouyiMingxiData.class);

                // Only a non-null, non-empty list is mapped; for example, a reply with three
                // entries adds three JavaBean rows and shows the content.
                if (shouyiMingxiData.getData().getList() != null && shouyiMingxiData.getData().getList().size() != 0) {
                    for (int i = 0; i < shouyiMingxiData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Slots 1 to 7 take id, money, orderbianhao, pic, riqi, title and types,
                        // in that order.
                        javaBean.setJavabean1(shouyiMingxiData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(shouyiMingxiData.getData().getList().get(i).getMoney());
                        javaBean.setJavabean3(shouyiMingxiData.getData().getList().get(i).getOrderbianhao());
                        javaBean.setJavabean4(shouyiMingxiData.getData().getList().get(i).getPic());
                        javaBean.setJavabean5(shouyiMingxiData.getData().getList().get(i).getRiqi());
                        javaBean.setJavabean6(shouyiMingxiData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean7(shouyiMingxiData.getData().getList().get(i).getTypes());
                        datas.add(javaBean);
                    }
                    if(shouyiMingxiData.getData().getList().size() == 0){
                        dingdanFragmentLoadinglayout.showEmpty();
                    }else {
                        dingdanFragmentLoadinglayout.showContent();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A null or empty list shows the empty state only when nothing was loaded
                    // before, so rows from an earlier reply stay visible.
                    if (datas.size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +"+msg);
                if (datas.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });
    }

    private void initView() {
        //传递id
        Bundle bundle = getArguments();
        act = bundle.getString("act");

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);

        adapter = new ShouyiMingxiAdapter(datas, getActivity());
        dingdanFragment.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Only this message, compared without regard to case, triggers a reload; any other String
        // posted to the bus is ignored.
        if ("Fragment_three_success".equalsIgnoreCase(message)) {
            // Clearing and notifying before the request keeps the new reply from being appended to
            // the old rows; for example, 4 old rows are dropped and a 5-entry reply leaves exactly
            // 5.
            datas.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
