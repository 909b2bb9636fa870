/*
 * Shows a paged product search. The keyword passed to newInstance is read in initView and sent by
 * initData with the page number. MyHttpCallback turns each returned item into a JavaBean row and
 * appends it to datas2. The callback never touches the list view; it starts RequestThread2, which
 * posts a string on the default EventBus. onMessageEvent then attaches the adapter, chooses the
 * content or empty state and redraws on the main thread. Pull-to-refresh clears datas2 and
 * restarts at page 1, load-more raises page, and onError lowers it again so a failed page is
 * requested once more.
 */
package com.nb.level.zanbala.one_Fragment;

import android.app.Activity;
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
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.KaolaSearchlistData;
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

public class ClassOutCoustomFragment25 extends Fragment {
    private String uid;
    private String utoken;

    @BindView(R.id.dingdan_fragment2)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    /**
     * Rows handed to the adapter when it is first built. Refresh clears this list in place and
     * each successful page appends to it, so after several load-mores it holds every page fetched
     * since the last refresh.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    KaolaAdapter adapter;
    int sortType = 0;
    /**
     * Rate taken from the top level of the latest search response and copied into every row of
     * that page as javabean6.
     */
    private String yjbl;

    /**
     * Search keyword set from the "act" argument in initView; initData sends it, so initView has
     * to run before the first request.
     */
    private String keyword;
    private Activity activity;
    /**
     * Page being requested, starting at 1. Load-more raises it before sending, refresh resets it
     * to 1, and onError lowers it when a request fails.
     */
    int page = 1;//请求的第几页数据

    /**
     * The keyword enters only here. It is stored under "act" in the arguments, which Android keeps
     * when it recreates the fragment, and initView reads it back.
     */
    public static ClassOutCoustomFragment25 newInstance(String act) {
        ClassOutCoustomFragment25 fragment = new ClassOutCoustomFragment25();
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
        // The guard matters because onViewCreated can run again on an instance that onDestroy has
        // not yet unregistered, and EventBus throws when the same object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Stored login values with empty-string defaults; uid is sent with every search and is
        // empty when nothing was stored.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        // Held for the callback, which uses it to run the error display on the UI thread.
        activity = getActivity();
        // Order matters: initView sets keyword, which the request in initData reads.
        initView();
        initData(page, 0);
    }

    /**
     * The sort parameter does not reach the request: no sort value is sent at all.
     */
    private void initData(int page, int sort_type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "Getsearch");
        map.put("uid", uid);
        // The page parameter shadows the field, and callers pass the field, so after two
        // load-mores this sends 3.
        map.put("pageIndex", page);
        map.put("keyword", keyword);
        Log.d("8888sdddddd888d5dd", "initData: "+keyword);
        // The outcome reaches the list only through MyHttpCallback; nothing here changes datas2.
        new OkHttpUtil(getActivity()).post4("https://www.appserver.example/ajax/kaolaapi.php", map, new MyHttpCallback());
    }

    private void initView() {
        // getArguments() is null unless the fragment came from newInstance, and this line would
        // then throw.
        keyword = getArguments().getString("act");
        Log.d("2366522222", "initView: " + keyword);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);
        dingdanFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared before the new response arrives, and the adapter is told at once, so the
                // list never shows rows that are gone.
                datas2.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                initData(page, 0);
                // The spinner stops after a fixed two-second delay, whether or not the response
                // has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        dingdanFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request goes out. For example, page goes from 2 to 3, the
                // request errors, and onError sets it back to 2.
                page = page + 1;
                initData(page, 0);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Runs for every String posted on the default bus; only the string that RequestThread2 posts
     * here is acted on, compared without regard to case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if ("one_kaola_refresh_data".equalsIgnoreCase(event)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is built lazily on the first response, so until one arrives the
                    // list has no adapter and the loading layout keeps its state.
                    if (adapter == null) {
                        adapter = new KaolaAdapter(datas2, getActivity());
                        dingdanFragment.setAdapter(adapter);
                    }
                    // The empty state appears only when no rows exist at all, for example after a
                    // refresh whose reply has no items.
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

        // Pairs with the guarded register in onViewCreated, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发送请求就刷新UI
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            // Posting from its own thread lets the callback return at once; the MAIN thread mode
            // of onMessageEvent moves delivery to the UI thread.
            EventBus.getDefault().post("one_kaola_refresh_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }
    }

    /**
     * Receives the search response and fills datas2. It requests a redraw only when rows were
     * added, when nothing has been gathered at all, or when the request errors.
     */
    class MyHttpCallback extends OkHttpUtil.HttpCallback {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(final String data) throws JSONException {
            Log.d("8888sdddddd888d5dd", "" + data);
            final Gson gson = new Gson();
            KaolaSearchlistData kaolaSearchlistData = gson.fromJson(data, KaolaSearchlistData.class);
            // Read before the state check, so a reply with a false state still updates it.
            yjbl = kaolaSearchlistData.getYongjinbili();
            // A false state shows the empty view and the server message, which is parsed again
            // from the same text as ErroData. datas2 and page stay as they were, and no redraw
            // event is posted.
            if (!kaolaSearchlistData.isState()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dingdanFragmentLoadinglayout.showEmpty();
                        final ErroData erroData = gson.fromJson(data, ErroData.class);
                        MyToast.showToast(erroData.getMsg());
                    }
                });
            } else {
                // A null or empty item list skips the loop; the else branch below decides whether
                // a redraw still happens.
                if (kaolaSearchlistData.getData().getDataList()!=null&&kaolaSearchlistData.getData().getDataList().size()!=0){
                    for (int i = 0; i < kaolaSearchlistData.getData().getDataList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(kaolaSearchlistData.getData().getDataList().get(i).getActivityInfo().getActivityLable());
                        // Each pass overwrites javabean2, so the row keeps the last image. With
                        // three images it holds the third; with no list it is never set.
                        for (int j = 0; kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getImageList() != null && j < kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getImageList().size(); j++) {
                            javaBean.setJavabean2(kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getImageList().get(j));
                        }
                        javaBean.setJavabean7(kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getGoodsSubTitle());
                        javaBean.setJavabean3(kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getGoodsTitle());
                        javaBean.setJavabean29(kaolaSearchlistData.getData().getDataList().get(i).getPriceInfo().getCurrentPrice());
                        javaBean.setJavabean39(kaolaSearchlistData.getData().getDataList().get(i).getCommissionInfo().getCommissionRate());
                        javaBean.setJavabean21(kaolaSearchlistData.getData().getDataList().get(i).getGoodsId());
                        javaBean.setJavabean6(yjbl);
                        datas2.add(javaBean);
                    }
                    // One redraw request per page, sent after every row of the page has been
                    // added.
                    new RequestThread2().start();
                    Log.d("8888888d5dd", "onSuccess: " + datas2.size());
                }else if (datas2.size() == 0){
                    new RequestThread2().start();
                }
            }
        }

        @Override
        public void onError(String msg) {
            // Page 1 is never lowered. From page 3 a failure sets it to 2, so the next load-more
            // asks for 3 again.
            if (page > 1) {
                page = page - 1;
            }
            // The event fires on error too, so the adapter and the content or empty state are set
            // from whatever rows already exist.
            new RequestThread2().start();
        }
    }
}
