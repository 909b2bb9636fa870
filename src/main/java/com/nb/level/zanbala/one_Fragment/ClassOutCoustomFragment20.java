/*
 * Shows a paged, sortable goods list for one category id passed in as the "act" argument.
 * onViewCreated binds the views and loads page 1. Refresh, load-more and the sort tabs all go
 * through initData, which posts the page request. MyHttpCallback turns each returned goods entry
 * into a JavaBean appended to datas2. Both the success and the error path then start
 * RequestThread2, which posts "refresh_data" on EventBus, and onMessageEvent takes it on the main
 * thread to attach or update the adapter and the empty/content state. page and currentSortType are
 * the paging state that every path reads and writes.
 */
package com.nb.level.zanbala.one_Fragment;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.PddAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PddListData;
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

public class ClassOutCoustomFragment20 extends Fragment {
    @BindView(R.id.dingdan_fragment2)
    RecyclerView dingdanFragment;
    private Activity activity;
    /**
     * Category id read from the "act" argument in initView and sent as opt_id; it stays null until
     * initView runs.
     */
    private String optId;
    /**
     * Read from DefaultShared in onViewCreated and sent with every page request; it defaults to an
     * empty string when nothing is stored.
     */
    private String uid;
    @BindView(R.id.jd_image)
    ImageView jdImage;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    /**
     * Collects every loaded item across pages: each successful response appends to it, and refresh
     * or a sort tap clears it first.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    /**
     * commissionRate holds the latest response's getYongjinbili value; sortToggleState is 0 when
     * the next jd_text5 tap requests sort 9 and 1 when it requests sort 10.
     */
    String commissionRate; int sortToggleState = 0;
    /**
     * page is shared by refresh, load-more and the sort tabs. Load-more advances it and refresh
     * starts again from 1, so after two load-mores a tab tap requests page 3.
     */
    int page = 1;
    /**
     * Sort type of the most recent request, set inside initData so load-more keeps the tab's sort;
     * pull-to-refresh passes 0 and so resets it.
     */
    int currentSortType = 0;
    Dialog dialog; private String utoken;
    /**
     * Created on the first refresh_data event, so it stays null until the first response or error
     * arrives.
     */
    PddAdapter adapter;
    @BindView(R.id.jd_text)
    TextView jdText;
    @BindView(R.id.jd_text2)
    TextView jdText2;
    @BindView(R.id.jd_text3)
    TextView jdText3;
    @BindView(R.id.jd_text4)
    TextView jdText4;
    int jibie; String sjbl;
    /**
     * initView reads the category id back from the "act" argument this factory stores, so the
     * fragment is meant to be built here.
     */
    public static ClassOutCoustomFragment20 newInstance(String act) {
        ClassOutCoustomFragment20 fragment = new ClassOutCoustomFragment20();
        Bundle args = new Bundle();
        args.putString("act", act);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pdd_fragment3, null);

        return view;
    }
    //填充各控件的数据
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView touches the RecyclerView and the refresh layout.
        ButterKnife.bind(this, view);
        // The isRegistered check keeps a recreated view from registering twice, because
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        // initView has to run before initData because it is what sets optId; before it runs optId
        // is still null.
        initView();
        initData(page,0);
    }
    /**
     * Sends one page request with page_size 20 and returns at once. MyHttpCallback handles the
     * reply later, so no data has been added when this method returns.
     */
    private void initData(int page,int sort_type) {
        // Recorded before sending so a later load-more repeats the same sort: after the jd_text2
        // tab (sort 6), load-more asks for page 2 with sort 6.
        currentSortType = sort_type;
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getgoods");
        map.put("opt_id", optId);
        map.put("sort_type", sort_type);
        map.put("page", page);
        map.put("uid", uid);
        map.put("page_size", 20);
        Log.d("frdghyyyhnhn", "initData: " + page);
        new OkHttpUtil(getActivity()).post4("https://www.shopapi.example/ajax/pddapi.php", map, new MyHttpCallback());
    }
    private void initView() {
        optId = getArguments().getString("act");
        Log.d("2366522222", "initView: " + optId);
        // Vertical list layout; the adapter itself is attached later, in onMessageEvent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // datas2 is cleared before the request, so the list is replaced rather than
                // appended.
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Refresh always goes back to page 1 with sort 0. After the jd_text4 tab (sort 8),
                // a pull-to-refresh lists sort 0 again, and later load-mores follow sort 0.
                page = 1;
                initData(page,0);
                // SmartRefreshLayout closes the header after a fixed 2000 ms delay, not when the
                // response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page advances before the request. If the request fails, onError steps it back: a
                // failed page 3 leaves page at 2, so the next load-more asks for 3 again.
                page = page + 1;
                initData(page,currentSortType);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * jd_text3 is not in this list; it is the jd_text5 case that highlights jdText3.
     */
    @OnClick({R.id.jd_text, R.id.jd_text2, R.id.jd_text4, R.id.jd_text5})
    public void onViewClicked(View view) {
        // Every sort starts again from the first page.
        page = 1;
        // Each case clears the old items, requests page 1 with its own sort type, colors its tab
        // with colorTheme and colors the other three with colorText.
        switch (view.getId()) {
            case R.id.jd_text:
                datas2.clear();
                initData(page,0);
                jdText.setTextColor(getResources().getColor(R.color.colorTheme));
                jdText2.setTextColor(getResources().getColor(R.color.colorText));
                jdText3.setTextColor(getResources().getColor(R.color.colorText));
                jdText4.setTextColor(getResources().getColor(R.color.colorText));
                break;
            case R.id.jd_text2:
                datas2.clear();
                initData(page, 6);
                jdText.setTextColor(getResources().getColor(R.color.colorText));
                jdText2.setTextColor(getResources().getColor(R.color.colorTheme));
                jdText3.setTextColor(getResources().getColor(R.color.colorText));
                jdText4.setTextColor(getResources().getColor(R.color.colorText));
                break;
            case R.id.jd_text4:
                datas2.clear();
                initData(page, 8);
                jdText.setTextColor(getResources().getColor(R.color.colorText));
                jdText2.setTextColor(getResources().getColor(R.color.colorText));
                jdText3.setTextColor(getResources().getColor(R.color.colorText));
                jdText4.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case R.id.jd_text5:
                // Alternates on each tap. State 0 requests sort 9, shows image wdjxxzt and moves
                // to 1. State 1 requests sort 10, shows wdjxxzt2 and moves back to 0.
                if (sortToggleState == 0) {
                    datas2.clear();
                    initData(page, 9);
                    sortToggleState = 1;
                    jdText.setTextColor(getResources().getColor(R.color.colorText));
                    jdText2.setTextColor(getResources().getColor(R.color.colorText));
                    jdText3.setTextColor(getResources().getColor(R.color.colorTheme));
                    jdText4.setTextColor(getResources().getColor(R.color.colorText));
                    jdImage.setImageResource(R.mipmap.wdjxxzt);
                } else if (sortToggleState == 1) {
                    datas2.clear();
                    initData(page, 10);
                    sortToggleState = 0;
                    jdText.setTextColor(getResources().getColor(R.color.colorText));
                    jdText2.setTextColor(getResources().getColor(R.color.colorText));
                    jdText3.setTextColor(getResources().getColor(R.color.colorTheme));
                    jdText4.setTextColor(getResources().getColor(R.color.colorText));
                    jdImage.setImageResource(R.mipmap.wdjxxzt2);
                }
                break;
        }
        // Notifying right away shows the cleared list while the new page loads. Before the first
        // response the adapter is null, so nothing is notified then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the result of each initData request. Both outcomes end by starting RequestThread2,
     * so the view is updated whether the request succeeded or not.
     */
    class MyHttpCallback extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String data) throws JSONException {
            Log.d("d22df4f4ffdw4w5w2w22w", "" + data);
            Gson gson = new Gson();
            // Parses the whole body into PddListData; the goods list sits under
            // getData().getGoods_search_response().
            PddListData pddListData = gson.fromJson(data, PddListData.class);
            // The commission value comes once per response and is written into every item of this
            // page as javabean4.
            commissionRate = pddListData.getYongjinbili();
            // A null or empty goods list adds nothing, yet the event is still posted, so an empty
            // first page shows the empty state.
            if (pddListData.getData().getGoods_search_response().getGoods_list() != null && pddListData.getData().getGoods_search_response().getGoods_list().size()!=0) {
                for (int i = 0; i < pddListData.getData().getGoods_search_response().getGoods_list().size(); i++) {
                    // Each goods entry becomes one JavaBean, appended after the items of earlier
                    // pages.
                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_thumbnail_url());
                    javaBean.setJavabean2(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_name());
                    javaBean.setJavabean5(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_desc());
                    javaBean.setJavabean30(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getGoods_id());
                    javaBean.setJavabean3(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getSales_tip());
                    javaBean.setJavabean22(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getCoupon_discount());
                    javaBean.setJavabean23(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getMin_group_price());
                    javaBean.setJavabean24(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getMin_normal_price());
                    javaBean.setJavabean26(pddListData.getData().getGoods_search_response().getGoods_list().get(i).getPromotion_rate());
                    javaBean.setJavabean4(commissionRate);
                    datas2.add(javaBean);
                }
                Log.d("8888888d5dd", "onSuccess: " + datas2.size());
            }
            new RequestThread2().start();

        }

        @Override
        public void onError(String msg) {
            // Undoes the load-more increment so the failed page can be requested again; page never
            // drops below 1.
            if (page > 1) {
                page = page - 1;
            }
            new RequestThread2().start();
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread even though RequestThread2 posts from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Any other string posted on the default bus is ignored.
        if ("refresh_data".equalsIgnoreCase(event)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is built once over datas2; later events only notify it.
                    if (adapter == null) {
                        adapter = new PddAdapter(datas2, getActivity());
                        dingdanFragment.setAdapter(adapter);
                    }
                    // Picks the LoadingLayout state from the item count: zero items shows the
                    // empty view, one or more shows the list.
                    if (datas2.size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    } else {
                        dingdanFragmentLoadinglayout.showContent();
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Posts refresh_data from a new thread. The size in its log is that of the list field, not
     * datas2.
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }
    }

}
