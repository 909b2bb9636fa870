/*
 * Shows two vertical lists of users built from a single request: the main list from the response's
 * list and a second one from its cailist. onCreateViewLazy binds the views, reads uid and utoken,
 * runs initView to read the "id" argument and build both adapters, and then calls initData.
 * initData posts act "userhomepage_gz" with that id. On success it clears and refills datas and
 * datas2, which the two adapters share, and notifies both. A row tap in either list clears both
 * lists and calls initData again, so the screen always shows the latest response.
 */
package com.nb.level.zanbala.three_fragment;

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
import com.nb.level.zanbala.adapter.DzGzAdapter;
import com.nb.level.zanbala.adapter.DzGzAdapter2;
import com.nb.level.zanbala.data.GuanZhuData;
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

import org.json.JSONException;

public class ClassOutCoustomFragment16 extends LazyFragment {

    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.guanzhu_fragment_recycle)
    RecyclerView dingdanFragment;
    DzGzAdapter adapter;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    @BindView(R.id.guanzhu_fragment_recycle2)
    RecyclerView dingdanFragment2;

    /**
     * Backs DzGzAdapter and is filled from the response's list; datas2 backs DzGzAdapter2 and is
     * filled from cailist.
     */
    private List<JavaBean> datas = new ArrayList<>();
    private List<JavaBean> datas2 = new ArrayList<>();
    private String uid, utoken;
    private Activity activity;
    /**
     * Set from the "id" argument in initView and sent as the request's "id" field.
     */
    private String act = "";

    DzGzAdapter2 adapter2;
    public static ClassOutCoustomFragment16 newInstance(String act) {

        ClassOutCoustomFragment16 fragment = new ClassOutCoustomFragment16();
        Bundle args = new Bundle();
        args.putString("id", act); //注意传的参数
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.dianzan_recycle_fragment);
        // Binding has to come first because initView configures both bound RecyclerViews.
        ButterKnife.bind(this, getRootView());
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        // Order matters: initView sets act and creates both adapters, and initData sends act and
        // relies on both adapters in its success callback.
        initView();
        initData();
    }

    private void initData() {
        //点赞/关注

        Map<String, Object> map = new HashMap<>();
        // The request carries the action, the user's uid and utoken, and the id passed to
        // newInstance.
        map.put("act", "userhomepage_gz");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", act);

        new OkHttpUtil(getActivity()).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("hhjjuy6yyyy", "onSuccess: " + data);
                Gson gson = new Gson();
                GuanZhuData guanZhuData = gson.fromJson(data, GuanZhuData.class);
                // Both lists are cleared before they are refilled, so each successful response
                // replaces the rows instead of adding to them.
                datas.clear();
                datas2.clear();
                if (guanZhuData.getData().getList() != null && guanZhuData.getData().getList().size() != 0) {
                    for (int i = 0; i < guanZhuData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Each entry's id, userhead, userid and usernicheng go into javabean1 to
                        // javabean4, and isguanzhu goes into javabean21. The cailist loop below
                        // uses the same mapping.
                        javaBean.setJavabean1(guanZhuData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(guanZhuData.getData().getList().get(i).getUserhead());
                        javaBean.setJavabean3(guanZhuData.getData().getList().get(i).getUserid());
                        javaBean.setJavabean4(guanZhuData.getData().getList().get(i).getUsernicheng());
                        javaBean.setJavabean21(guanZhuData.getData().getList().get(i).getIsguanzhu());
                        datas.add(javaBean);
                    }

                    // The loading layout follows the main list only: content when it has rows,
                    // otherwise the empty state.
                    if (guanZhuData.getData().getList().size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    } else if (datas.size() != 0) {
                        dingdanFragmentLoadinglayout.showContent();
                    } else {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }

                } else if (datas.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();

                }
                // The main adapter is notified in every success case, including after the clear
                // when the response's list is empty.
                adapter.notifyDataSetChanged();
                // The second list is filled without changing the loading layout, so a response
                // with only cailist rows still shows the empty state.
                if (guanZhuData.getData().getCailist() != null && guanZhuData.getData().getCailist().size() != 0) {
                    for (int i = 0; i < guanZhuData.getData().getCailist().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(guanZhuData.getData().getCailist().get(i).getId());
                        javaBean.setJavabean2(guanZhuData.getData().getCailist().get(i).getUserhead());
                        javaBean.setJavabean3(guanZhuData.getData().getCailist().get(i).getUserid());
                        javaBean.setJavabean4(guanZhuData.getData().getCailist().get(i).getUsernicheng());
                        javaBean.setJavabean21(guanZhuData.getData().getCailist().get(i).getIsguanzhu());
                        datas2.add(javaBean);
                    }

                }
                adapter2.notifyDataSetChanged();

            }

            @Override
            public void onError(String msg) {
                // Failures are logged. Lists cleared by a row click stay empty until a later
                // successful load, and with no rows the empty state is shown.
                Log.d("hhjjuy6yyyy", "onSuccess: +" + msg);
                if (datas.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });


    }

    private void initView() {
        // This has to be read before initData runs, because initData sends this value.
        act = getArguments().getString("id");

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new DzGzAdapter(datas, getActivity());
        dingdanFragment.setAdapter(adapter);
        // This listener uses adapter2, which is assigned only further down. That works because the
        // listener runs only on a tap, after initView has finished.
        adapter.setRecyclerItemClickListener(new DzGzAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                datas.clear();
                datas2.clear();
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                initData();
            }
        });
        // Turning off nested scrolling keeps this list from taking part in nested scrolling with
        // its parent. The second list is set up the same way.
        dingdanFragment.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment2.setLayoutManager(layoutManager);
        adapter2 = new DzGzAdapter2(datas2, getActivity());
        dingdanFragment2.setAdapter(adapter2);
        dingdanFragment2.setNestedScrollingEnabled(false);




        adapter2.setRecyclerItemClickListener(new DzGzAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Both lists are cleared before the request because onSuccess appends. onSuccess
                // also clears them, so overlapping reloads do not show rows twice.
                datas.clear();
                datas2.clear();
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                initData();
            }
        });

    }



}
