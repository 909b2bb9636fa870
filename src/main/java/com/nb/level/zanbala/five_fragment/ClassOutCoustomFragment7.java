/*
 * Lists coupons from the same POST endpoint, always sending the fixed act "yhq", and keeps only
 * entries whose zt matches the value passed to newInstance. Creating the lazy view binds the views
 * and reads uid and utoken from shared storage. It then builds the adapter over datas2 with a row
 * click listener and posts the request once. Matching entries become JavaBean rows appended to
 * datas2, and the LoadingLayout shows content only when at least one entry matched.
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
import com.nb.level.zanbala.adapter.YouhuiquanAdapter2;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.YouhuiquanData;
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

public class ClassOutCoustomFragment7 extends LazyFragment {


    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    Unbinder unbinder;

    private Activity activity;
    YouhuiquanAdapter2 adapter;

    /**
     * Shared with YouhuiquanAdapter2; only coupons that pass the zt filter are appended, and
     * nothing in this class clears the list.
     */
    private List<JavaBean> datas2 = new ArrayList<>();

    /**
     * Filled from the "id" argument in initView; it is not sent, but serves as the zt filter in
     * the success callback.
     */
    private String act = "";
    private String utoken;
    private String uid;

    public static ClassOutCoustomFragment7 newInstance(String text) {
        ClassOutCoustomFragment7 fragment = new ClassOutCoustomFragment7();
        Bundle bundle = new Bundle();
        bundle.putString("id", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.dingdan_fragment);
        ButterKnife.bind(this, getRootView());
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        // initView has to run before initData, since it sets the filter value and creates the
        // adapter the callback notifies.
        initView();
        initData();
    }


    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // The act sent is the constant "yhq", whatever value was passed to newInstance.
        map.put("act", "yhq");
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

                Log.d("1111111", "onSuccess: " + data);
                Gson gson = new Gson();
                YouhuiquanData youhuiquanData = gson.fromJson(data, YouhuiquanData.class);
                if (youhuiquanData.getData().getList() != null && youhuiquanData.getData().getList().size() != 0) {
                    for (int i = 0; i < youhuiquanData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Matches zt without regard to case; an entry whose zt is null or
                        // different is skipped. For example, with act "1" and zt values "1", "2",
                        // "1", two rows are added.
                        if(act.equalsIgnoreCase(youhuiquanData.getData().getList().get(i).getZt())){
                            // Only slots 1 to 4 are filled: id, money, name and yxq.
                            javaBean.setJavabean1(youhuiquanData.getData().getList().get(i).getId());
                            javaBean.setJavabean2(youhuiquanData.getData().getList().get(i).getMoney());
                            javaBean.setJavabean3(youhuiquanData.getData().getList().get(i).getName());
                            javaBean.setJavabean4(youhuiquanData.getData().getList().get(i).getYxq());
                            datas2.add(javaBean);
                        }

                    }
                    if (youhuiquanData.getData().getList().size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    } else if (datas2.size() != 0) {
                        dingdanFragmentLoadinglayout.showContent();
                    } else {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                    // The adapter shares datas2 and needs this call to draw the appended rows.
                    adapter.notifyDataSetChanged();
                } else {
                    // A null or empty list shows the empty state only if no rows were loaded
                    // earlier.
                    if (datas2.size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
                // On failure, existing rows stay visible; the empty state is shown only when
                // datas2 has none.
                if (datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });
    }

    private void initView() {
        //传递id
        Bundle bundle = getArguments();
        act = bundle.getString("id");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);

        adapter = new YouhuiquanAdapter2(datas2, getActivity());
        // A coupon row has no action of its own; the adapter needs its listener before a tap.
        adapter.setRecyclerItemClickListener(new YouhuiquanAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
            }
        });
        dingdanFragment.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
