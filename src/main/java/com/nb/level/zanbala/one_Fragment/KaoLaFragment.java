/*
 * Shows a pull-to-refresh, load-more list of goods for the opt_id passed in through newInstance,
 * and loads the first page as soon as the view is created. initData posts a page request, and
 * MyHttpCallback maps each item into a JavaBean appended to datas2. RequestThread2 then posts
 * "kaola_refresh_data", so onMessageEvent, on the main thread, builds the adapter once and updates
 * the loading layout. A generation counter, raised on each refresh, makes callbacks from requests
 * sent before that refresh discard their replies.
 */
package com.nb.level.zanbala.one_Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.nb.level.zanbala.adapter.KaolaAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.KaolaListData;
import com.nb.level.zanbala.util.DefaultShared;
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

public class KaoLaFragment extends Fragment {
    @BindView(R.id.dingdan_fragment2)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
      @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    KaolaAdapter adapter;
    private String utoken;
    private String uid;
    private List<JavaBean> datas2=new ArrayList<>();
    private List<JavaBean> list= new ArrayList<>();
    private String act;
    /**
     * Filled from the latest successful response; yjbl is copied into every row.
     */
    private String yjbl;
    private String   sjbl;
     int str2=0;
    int page=1;
    /**
     * Counts refreshes; each callback records the value current when its request was sent.
     */
    private int generation=0;
    public static KaoLaFragment newInstance(String act) {
    KaoLaFragment fragment = new KaoLaFragment();
        Bundle args = new Bundle();
        args.putString("act", act);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pdd_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        datas2.clear();
        initView( );
            // Requests the current page at once; page is 1 on first creation.
            initData(page,str2);

    }

    /**
     * Posts page, page size 20, sort type and act as opt_id with a fixed ap of 1; the new
     * MyHttpCallback captures the generation at this moment.
     */
    private void initData(int page,int sort_typ) {
        Map<String,Object> map = new HashMap<>();
        map.put("act", "Getgoods");
        map.put("opt_id",act);
        map.put("ap", 1);
        map.put("uid", uid);
        map.put("sortType", sort_typ);
        map.put("pageSize", 20);
        map.put("pageIndex", page);
        Log.d( "dfgghjhjjkkk","initData: "+act);
        new OkHttpUtil(getActivity()).post4("https://www.appserver.example/ajax/kaolaapi.php", map, new MyHttpCallback());
    }
    class MyHttpCallback extends OkHttpUtil.HttpCallback{
        /**
         * Example: at generation 0, page 2 is requested, then the user refreshes, making
         * generation 1 and clearing datas2. Page 2's reply still carries 0, so it is dropped
         * instead of being appended to the fresh page 1.
         */
        private final int myGeneration = generation;
        @Override
        public void onStart() {
        }
        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d( "dfghhjjkjkbv",""+data );
            if (myGeneration != generation) {
                return;
            }
            Gson gson=new Gson();
            KaolaListData kaolaListData=gson.fromJson(data,KaolaListData.class);
             yjbl=kaolaListData.getYongjinbili();
            sjbl=kaolaListData.getShengjihouyongjinbili();
            // A refresh event is posted even when data is null or empty, so the loading view can
            // show its empty state.
            if(kaolaListData.getData()!=null&&kaolaListData.getData().size()!=0){
                for (int i = 0; i < kaolaListData.getData().size(); i++) {
                    JavaBean javaBean=new JavaBean();
                     javaBean.setJavabean1(kaolaListData.getData().get(i).getActivityInfo().getActivityLable());
                    // javabean2 is set once per image, so the last image in the list is kept; a
                    // null list leaves javabean2 unset.
                    for (int j = 0; kaolaListData.getData().get(i).getBaseInfo().getImageList() != null && j <kaolaListData.getData().get(i).getBaseInfo().getImageList().size(); j++) {
                        javaBean.setJavabean2(kaolaListData.getData().get(i).getBaseInfo().getImageList().get(j));
                    }
                     javaBean.setJavabean3(kaolaListData.getData().get(i).getBaseInfo().getGoodsTitle());
                    javaBean.setJavabean7(kaolaListData.getData().get(i).getBaseInfo().getGoodsSubTitle());
                    javaBean.setJavabean29(kaolaListData.getData().get(i).getPriceInfo().getCurrentPrice());
                    javaBean.setJavabean4(kaolaListData.getData().get(i).getCommissionInfo().getStartTime());
                    javaBean.setJavabean5(kaolaListData.getData().get(i).getCommissionInfo().getEndTime());
                    javaBean.setJavabean39(kaolaListData.getData().get(i).getCommissionInfo().getCommissionRate());
                    javaBean.setJavabean21(kaolaListData.getData().get(i).getGoodsId());
                    javaBean.setJavabean6(yjbl);
                    datas2.add(javaBean);
                }
                Log.d( "8888888d5dd","onSuccess: "+datas2.size() );
                
            }
            new RequestThread2().start();
        }

        @Override
        public void onError(String msg) {
            if (myGeneration != generation) {
                return;
            }
            // Undoes load-more's increment so the failed page is requested again next time; page 1
            // stays at 1.
            if (page > 1) {
                page = page - 1;
            }
            // Posts the refresh event even on failure, so the loading layout is set from the rows
            // already held; no message is shown.
            new RequestThread2().start();
        }
    }
    private void initView(){
         act = getArguments().getString("act");
        Log.d( "2366522222","initView: "+act);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);

        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the rows, resets page and raises generation before sending, so replies to
                // earlier requests are ignored.
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page=1;
                generation++;
                initData(page,str2);
                refreshlayout.finishRefresh(2000);
            }
        });
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps the generation, so its reply appends to the current rows.
                page=page+1;
                initData(page,str2);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str4) {
        // Acts only on this string; any other String posted on the default bus is ignored.
        if("kaola_refresh_data".equalsIgnoreCase(str4)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Created once and bound to datas2; later events only notify it.
                    if(adapter==null){
                        adapter=new KaolaAdapter(datas2,getActivity ());
                        dingdanFragment.setAdapter(adapter);
                    }
                    if (datas2.size()==0){
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                    else {
                        dingdanFragmentLoadinglayout.showContent();
                    }
                    adapter.notifyDataSetChanged();
                }
            });

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the refresh string from a new thread; ThreadMode.MAIN moves its delivery back to the
     * main thread.
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("kaola_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }}
}
