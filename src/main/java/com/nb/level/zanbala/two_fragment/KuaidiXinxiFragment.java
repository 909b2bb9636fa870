/*
 * Shows a refreshable list of delivery-related order notices for the signed-in user. Once the view
 * exists, the stored uid and utoken are read and initView wires the list, adapter and listeners.
 * initData then posts a noticeorder request, parses the JSON reply with Gson into WlxxData, and
 * copies it row by row into datas. The same initData runs again from pull-to-refresh, the loading
 * layout's retry button and an EventBus string event, and each successful reply replaces the list
 * rather than adding to it. EventBus registration lasts from onCreate to onDestroy.
 */
package com.nb.level.zanbala.two_fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.WlxxitemAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.WlxxData;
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

public class KuaidiXinxiFragment extends Fragment {
    /**
     * Rows backing the adapter; every successful reply clears this list before refilling it, so it
     * holds only the latest reply's rows.
     */
    List<JavaBean> datas = new ArrayList<>();

    /**
     * Credentials read from DefaultShared in onViewCreated, with an empty string when nothing is
     * stored, and sent with every request.
     */
    String uid;
    String utoken;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy lets onMessageEvent receive events for
        // the fragment's whole lifetime, including while its view is torn down and rebuilt.
        super.onCreate(savedInstanceState);
        //订阅事件
        EventBus.getDefault().register(this);
    }
    RecyclerView fgClassOutGridview;
    SmartRefreshLayout fgClassOutRefreshLayout;
    LoadingLayout fgClassOutLoadinglayout;
    WlxxitemAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dingdan_fragment3, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initData runs, because the request map takes these values at call time.
        uid= DefaultShared.getStringValue(getActivity(),"uid","");
        utoken= DefaultShared.getStringValue(getActivity(),"utoken","");
        fgClassOutGridview = view.findViewById(R.id.dingdan_fragment);
        fgClassOutRefreshLayout = view.findViewById(R.id.dingdan_fragment_refreshLayout);
        fgClassOutLoadinglayout = view.findViewById(R.id.dingdan_fragment_loadinglayout);
        // Cleared before the adapter is built, so a recreated view does not start with rows from
        // an earlier view.
        datas.clear();
        // initView must come first: the success callback of initData calls
        // adapter.notifyDataSetChanged, and adapter is only assigned in initView.
        initView();
        initData();
    }
    /**
     * Delivered on the main thread, so the reload and the view updates it causes run where UI
     * changes are allowed. Only the string "tuihuo", compared without regard to case, starts a
     * reload; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String  string) {
        if ("tuihuo".equalsIgnoreCase(string)) {
            initData();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除订阅
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        fgClassOutGridview.setLayoutManager(layoutManager);
        adapter = new WlxxitemAdapter(datas,getActivity());
        fgClassOutGridview.setAdapter(adapter);
        fgClassOutRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2000 ms delay, regardless of when or whether the
                // request finishes.
                refreshlayout.finishRefresh(2000);
            }
        });
        fgClassOutLoadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                datas.clear();
                fgClassOutLoadinglayout.showLoading();
            }
        });
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act","noticeorder");
        map.put("uid",uid);
        map.put("utoken",utoken);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        okHttpUtil.post("https://www.appserver.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("6d6d4d6d4a4sd4sa4d", "onSuccess: "+data+uid);
                Gson gson = new Gson();
                WlxxData wlxxData = gson.fromJson(data, WlxxData.class);
                // Clearing and notifying before the loop drops the old rows even when the new
                // reply carries none.
                datas.clear();
                adapter.notifyDataSetChanged();
                if(wlxxData.getData().getList() !=null && wlxxData.getData().getList().size() != 0 ){
                    for (int i = 0; i < wlxxData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(wlxxData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(wlxxData.getData().getList().get(i).getKuaidibianma());
                        javaBean.setJavabean3(wlxxData.getData().getList().get(i).getKuaididanhao());
                        javaBean.setJavabean4(wlxxData.getData().getList().get(i).getOrderid());
                        javaBean.setJavabean5(wlxxData.getData().getList().get(i).getOrdername());
                        javaBean.setJavabean6(wlxxData.getData().getList().get(i).getRead());
                        javaBean.setJavabean7(wlxxData.getData().getList().get(i).getRiqi());
                        javaBean.setJavabean8(wlxxData.getData().getList().get(i).getZtname());
                        javaBean.setJavabean10(wlxxData.getData().getList().get(i).getKuaidisongsi());
                        // Each picture overwrites javabean9, so after the loop the row keeps only
                        // the last picture in piclist; a row with no pictures leaves it unset.
                        if(wlxxData.getData().getList().get(i).getPiclist() !=null && wlxxData.getData().getList().get(i).getPiclist().size() != 0  ){
                            for (int j = 0; j < wlxxData.getData().getList().get(i).getPiclist().size(); j++) {
                                javaBean.setJavabean9(wlxxData.getData().getList().get(i).getPiclist().get(j).getPic());
                            }
                        }
                        datas.add(javaBean);
                    }
                    if (wlxxData.getData().getList().size()==0){
                        fgClassOutLoadinglayout.showEmpty();
                    }else {
                        fgClassOutLoadinglayout.showContent();
                    }
//                刷新适配器
                    adapter.notifyDataSetChanged();
                }else {
                    // datas was cleared at the top of this callback, so this check holds here and
                    // the empty state is shown for a null or empty list.
                    if(datas.size() == 0) {
                        fgClassOutLoadinglayout.showEmpty();
                    }
                }


            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +"+msg);
                // On failure the rows already on screen are kept; the empty state appears only
                // when there are none.
                if (datas.size() == 0) {
                    fgClassOutLoadinglayout.showEmpty();
                } else {
                    fgClassOutLoadinglayout.showContent();
                }
            }
        });
    }
}
