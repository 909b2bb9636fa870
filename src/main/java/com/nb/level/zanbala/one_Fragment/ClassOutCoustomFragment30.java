/*
 * Shows a paged product list for the material id passed to newInstance. initView reads the id, and
 * initData sends it with the page number, a page size of 10 and a sort type. MyHttpCallback maps
 * each returned entry to a JavaBean row appended to datas2. At the end of both onSuccess and
 * onError, RequestThread2 posts a string on the default EventBus. onMessageEvent then attaches the
 * adapter to the current list view, chooses the content or empty state and redraws on the main
 * thread. Refresh clears the rows and returns to page 1; load-more raises page, which onError
 * lowers again.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.TaobaoAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.TaobaoListData;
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

public class ClassOutCoustomFragment30 extends Fragment {
    private String uid;
    private String utoken;

    @BindView(R.id.dingdan_fragment2)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    /**
     * Rows shared by the callback, which appends to them, and the adapter, which is built around
     * them. Refresh and onViewCreated clear the list in place.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    TaobaoAdapter adapter;
    /**
     * These ids must exist in the inflated layout, because binding requires every one of them.
     */
    @BindView(R.id.jd_image)
    ImageView jdImage;
    @BindView(R.id.jd_text)
    TextView jdText;
    @BindView(R.id.jd_text2)
    TextView jdText2;
    @BindView(R.id.jd_text3)
    TextView jdText3;
    @BindView(R.id.jd_text4)
    TextView jdText4;
    int sortType = 0;
    private String keyword;

    /**
     * Page being requested, starting at 1; it is kept across view recreation because only the rows
     * are cleared there.
     */
    int page = 1;//请求的第几页数据

    public static ClassOutCoustomFragment30 newInstance(String act) {
        ClassOutCoustomFragment30 fragment = new ClassOutCoustomFragment30();
        Bundle bundle = new Bundle();
        bundle.putString("act", act);
        fragment.setArguments(bundle);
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
        // Clears rows this instance kept from an earlier view, so the first response for a
        // recreated view is not added after them.
        datas2.clear();
        initView();
        initData(page, 0);
    }

    /**
     * Both parameters shadow fields. Every caller passes 0 for sortType, so this class always
     * sends sort_type 0.
     */
    private void initData(int page, int sortType) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "Getgoods");
        // The "act" argument travels as material_id; initView has to run first to set it.
        map.put("material_id", keyword);
        map.put("ap", 1);
        map.put("sort_type", sortType);
        map.put("page_no", page);
        map.put("page_size", 10);
        Log.d("frdghyyyhnhn", "initData: "+keyword);
        new OkHttpUtil(getActivity()).post4("http://www.appserver.example/ajax/tbapi.php", map, new MyHttpCallback());
    }

    private void initView() {
        // getArguments() is null unless the fragment came from newInstance, and this line would
        // then throw.
        keyword = getArguments().getString("act");
        Log.d("2366522222", "initView: "+keyword);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                datas2.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                page = 1;
                initData(page, 0);
                // The spinner stops after two seconds regardless of the response; the list itself
                // changes only when the event arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the response returns; onError steps it back when a request
                // fails.
                page++;
                initData(page, 0);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Reacts only to the string posted by RequestThread2, compared without regard to case; any
        // other String on the default bus is ignored here.
        if ("refresh_data".equalsIgnoreCase(event)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter outlives a recreated view. It is built once around datas2, and
                    // the check below reattaches it whenever the RecyclerView is a new instance.
                    if (adapter == null) {
                        adapter = new TaobaoAdapter(datas2, getActivity());
                    }
                    if (dingdanFragment.getAdapter() != adapter) {
                        dingdanFragment.setAdapter(adapter);
                    }
                    // The empty state appears only when no rows exist at all, for example a first
                    // page with no map_data.
                    if (datas2.size() != 0) {
                        dingdanFragmentLoadinglayout.showContent();
                    } else {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the guarded register in onViewCreated; once unregistered, the fragment receives
        // no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发送请求就刷新UI
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            // Posted from its own thread so the callback returns at once; the MAIN thread mode
            // moves delivery to the UI thread.
            EventBus.getDefault().post("refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }
    }

    /**
     * Handles the goods response. There is no state check: any reply whose data and result_list
     * are present is read as items.
     */
    class MyHttpCallback extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(final String data) throws JSONException {
            Log.d("dfghhjjkjkbv", "" + data);
            final Gson gson = new Gson();
            // getData() and getResult_list() are used without null checks, so a reply missing
            // either throws before any event is posted.
            TaobaoListData taobaoListData = gson.fromJson(data, TaobaoListData.class);
            // An empty or missing map_data adds no rows, but the event is still sent so the loading
            // state ends.
            if (taobaoListData.getData().getResult_list().getMap_data()!=null&&taobaoListData.getData().getResult_list().getMap_data().size()!=0){
                for (int i = 0; i < taobaoListData.getData().getResult_list().getMap_data().size(); i++) {
                    JavaBean javaBean = new JavaBean();
                    // Each entry fills fixed numbered slots: picture in 1, title in 2, final price
                    // in 4, commission rate in 7, and so on. These numbers are the only record of
                    // which field is where, so anything reading rows from datas2 must use the same
                    // ones.
                    javaBean.setJavabean1(taobaoListData.getData().getResult_list().getMap_data().get(i).getPict_url());
                    javaBean.setJavabean2(taobaoListData.getData().getResult_list().getMap_data().get(i).getTitle());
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
                Log.d("8888888d5dd", "onSuccess: " + datas2.size());
            }
            // One event per response, sent after every entry of the page has been added.
            new RequestThread2().start();
        }

        @Override
        public void onError(String msg) {
            // Page 1 is kept. After a failed load-more from 2 to 3, page returns to 2, so the next
            // load-more asks for 3 again.
            if (page > 1) page--;
            new RequestThread2().start();
        }
    }
}
