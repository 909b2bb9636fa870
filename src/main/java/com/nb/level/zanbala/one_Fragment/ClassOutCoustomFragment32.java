/*
 * Shows a pull-to-refresh, load-more list of goods for the material id passed in through
 * newInstance. initData posts a page request. MyHttpCallback turns each returned item into a
 * JavaBean appended to datas2, then starts a RequestThread2 that posts "refresh_data" on EventBus.
 * onMessageEvent receives that string on the main thread, builds the adapter over datas2 the first
 * time, and switches the loading layout between empty and content. No request is sent until the
 * host posts the start string; page, datas2 and adapter are shared state that refresh resets and
 * load-more advances.
 */
package com.nb.level.zanbala.one_Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.TaobaoAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.TaobaoListData;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ClassOutCoustomFragment32 extends Fragment {
    @BindView(R.id.dingdan_fragment2)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
      @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    TaobaoAdapter adapter;
    /**
     * Hold getYongjinbili, getShengjihouyongjinbili and getUserjibie from the latest response; all
     * three are copied into every row built from that response.
     */
    String yongjinbili;
    String sjbl;
    int jibie;
    private String utoken;
    private String uid;
    /**
     * The adapter keeps this same list, so rows are added or cleared here and then announced with
     * notifyDataSetChanged.
     */
    private List<JavaBean> datas2=new ArrayList<>();
    private List<JavaBean> list= new ArrayList<>();
    private String act;
    /**
     * Sent as sort_type; nothing in this class changes it from 0.
     */
    int str2=0;
    /**
     * 1-based page of the last request; load-more raises it before requesting and onError lowers
     * it again.
     */
    int page=1;
    /**
     * Stays false until the host's start event arrives; once true, a re-created view reloads page
     * 1 by itself.
     */
    boolean started;
    /**
     * Stores act in the arguments so initView can still read it after the framework re-creates the
     * fragment.
     */
    public static ClassOutCoustomFragment32 newInstance(String act) {
        ClassOutCoustomFragment32 fragment = new ClassOutCoustomFragment32();
        Bundle args = new Bundle();
        args.putString("act", act);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pdd_fragment2, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registered here and unregistered only in onDestroy, so a re-created view finds the
        // subscriber still registered and must not register it a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // uid is sent with each request; both values default to empty when nothing is stored.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        // Clearing the rows and dropping the adapter lets the next "refresh_data" event create a
        // fresh adapter for the new RecyclerView.
        datas2.clear();
        adapter = null;
        initView( );
        // Runs only after the first start event; the rows were just cleared, so the list is
        // rebuilt from page 1 instead of continuing at the old page.
        if (started) {
            page = 1;
            initData(page, str2);
        }
    }
    /**
     * Posts 20 items per page for the given page and sort type, with act as material_id and a
     * fixed ap of 1; the reply goes to a new MyHttpCallback.
     */
    private void initData(int page,int sort_typ) {
        Map<String,Object> map = new HashMap<>();
        map.put("act", "Getgoods");
        map.put("material_id",act);
        map.put("ap", 1);
        map.put("uid", uid);
        map.put("sort_type", sort_typ);
        map.put("page_no", page);
        map.put("page_size", 20);
        Log.d( "265412136655111","initData: "+act+"/////"+page);
        new OkHttpUtil(getActivity()).post4("https://www.appserver.example/ajax/tbapi.php", map, new MyHttpCallback());
    }
    class MyHttpCallback extends OkHttpUtil.HttpCallback{
        @Override
        public void onStart() {
        }
        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d( "265412136655111","//////////"+data );
            Gson gson=new Gson();
            // The body is parsed as TaobaoListData before state is checked, so the three values
            // below are read even from a failed response.
            TaobaoListData taobaoListData=gson.fromJson(data,TaobaoListData.class);
            yongjinbili=taobaoListData.getYongjinbili();
            sjbl=taobaoListData.getShengjihouyongjinbili();
            jibie=taobaoListData.getUserjibie();
            // On a false state the same body is parsed again as ErroData for its message, and that
            // UI work is moved to the main thread.
            if (!taobaoListData.isState()){
                final FragmentActivity activity = getActivity();
                // getActivity is null once the fragment is detached; the failure is then dropped.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dingdanFragmentLoadinglayout.showEmpty();
                        final ErroData erroData=gson.fromJson(data,ErroData.class);
                        MyToast.showToast(erroData.getMsg());
                    }
                });
            }else {
                // A missing or empty map_data still posts the refresh event, so the list and
                // loading layout are updated either way.
                if (taobaoListData.getData().getResult_list().getMap_data()!=null&&taobaoListData.getData().getResult_list().getMap_data().size()!=0){
                    // Each item adds one row after the rows of earlier pages; only refresh clears
                    // them.
                    for (int i = 0; i < taobaoListData.getData().getResult_list().getMap_data().size(); i++) {
                        JavaBean javaBean=new JavaBean();
                        javaBean.setJavabean15(yongjinbili);
                        javaBean.setJavabean16(sjbl);
                        javaBean.setJavabean27(jibie);
                        javaBean.setJavabean1(taobaoListData.getData().getResult_list().getMap_data().get(i).getPict_url());
                        javaBean.setJavabean2(taobaoListData.getData().getResult_list().getMap_data().get(i).getTitle());
                        javaBean.setJavabean10(taobaoListData.getData().getResult_list().getMap_data().get(i).getShort_title());
                        javaBean.setJavabean11(taobaoListData.getData().getResult_list().getMap_data().get(i).getReserve_price());
                        javaBean.setJavabean30(taobaoListData.getData().getResult_list().getMap_data().get(i).getItem_id());

                        javaBean.setJavabean21(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_amount());
                        javaBean.setJavabean5(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_end_time());
                        javaBean.setJavabean6(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_start_time());
                        javaBean.setJavabean7(taobaoListData.getData().getResult_list().getMap_data().get(i).getCommission_rate());
                        javaBean.setJavabean22(taobaoListData.getData().getResult_list().getMap_data().get(i).getVolume());
                        javaBean.setJavabean23(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_remain_count());
                        javaBean.setJavabean4(taobaoListData.getData().getResult_list().getMap_data().get(i).getZk_final_price());
                        javaBean.setJavabean8(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_click_url());
                        javaBean.setJavabean9(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_share_url());
                        datas2.add(javaBean);
                    }
                    new RequestThread2().start();
                    Log.d( "8888888d5dd","onSuccess: "+datas2.size() );

                }
                else {
                    new RequestThread2().start();
                }

            }
        }

        @Override
        public void onError(String msg) {
            if (getActivity() == null) return;
            // Undoes load-more's increment so the failed page is asked for again. For example, a
            // failed page 3 leaves page at 2, and the next load-more requests 3. Page 1 is never
            // lowered.
            if (page > 1) page = page - 1;
            // Earlier pages' rows are kept, so the empty view appears only when there are none.
            if (datas2.size() == 0) {
                dingdanFragmentLoadinglayout.showEmpty();
            } else {
                dingdanFragmentLoadinglayout.showContent();
            }
            // msg is parsed as JSON for the message shown in the toast.
            ErroData erroData = new Gson().fromJson(msg, ErroData.class);
            MyToast.showToast(erroData.getMsg());
        }
    }
    private void initView(){
         // Needs the arguments set by newInstance; act is fixed here before any request is built.
         act = getArguments().getString("act");
        Log.d( "2366522222","initView: "+act);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);

        // Refresh empties the list at once, resets to page 1 and reloads; the indicator closes
        // after 2000 ms whether or not the reply has arrived.
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page=1;
                initData(page,str2);
                refreshlayout.finishRefresh(2000);
            }
        });
        // page is raised before the request, so its rows append after the current ones.
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page=page+1;
                initData(page,str2);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }
    /**
     * Receives every String posted on the default EventBus, so it acts only on the two strings
     * below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str4) {
        if("refresh_data".equalsIgnoreCase(str4)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is created on the first refresh event and bound to datas2; after
                    // that only notifyDataSetChanged is needed.
                    if (adapter ==null ){
                        adapter = new TaobaoAdapter(datas2,getActivity ());
                        dingdanFragment.setAdapter(adapter);
                    }
                    if (datas2.size()==0){
                           dingdanFragmentLoadinglayout.showEmpty();
                    }else {
                        dingdanFragmentLoadinglayout .showContent();
                    }
                    adapter.notifyDataSetChanged();
                }
            });

        }else if(!started&&"你开始加载数据吧".equalsIgnoreCase(str4)){
            // the first load is triggered by the host through this event; it is posted on every
            // tab change, so later ones are ignored
            started=true;
            initData(page,str2);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Posts the refresh string from a new thread; the string carries no data, so the subscriber
     * reads datas2 directly.
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }}
}
