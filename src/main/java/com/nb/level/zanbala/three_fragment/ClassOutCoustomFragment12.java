/*
 * Lists the user's coupons in a two-column grid, keeping only entries whose zt is "0", and shows
 * an empty or content state in a LoadingLayout. onCreateViewLazy binds the views and keeps the
 * Unbinder, reads uid and utoken, then runs initView before initData so the adapter exists when
 * the response arrives. initData posts a "yhq" request with the login values and appends each kept
 * coupon to datas2, the list the ZhiboAdapter draws from. Tapping a cell opens VideoPayActivity
 * with no extras. onDestroyView unbinds the views, so the callbacks check the LoadingLayout for
 * null first.
 */
package com.nb.level.zanbala.three_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ZhiboAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.YouhuiquanData;
import com.nb.level.zanbala.three_activity.VideoPayActivity;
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

public class ClassOutCoustomFragment12 extends LazyFragment {

    Unbinder unbinder;
    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;

    private String uid;
    private String utoken;
    private Activity activity;

    /**
     * Shared with the adapter; only the response callback adds to it, and its size decides between
     * the empty and content states.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private String act = "";
    ZhiboAdapter adapter;

    /**
     * Stores the value under "id", and initView reads it back into act.
     */
    public static ClassOutCoustomFragment12 newInstance(String act) {
        ClassOutCoustomFragment12 fragment = new ClassOutCoustomFragment12();
        Bundle args = new Bundle();
        args.putString("id", act);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.three_fragment_tuijian);

        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, getRootView());

        // Both default to "" when nothing is saved; they are sent as uid and utoken in the
        // request.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");

        activity = getActivity();

        initView();
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "yhq");
        map.put("uid", uid);
        map.put("utoken", utoken);
        OkHttpUtil okhttpUtil = new OkHttpUtil(getActivity());
        okhttpUtil.post("https://www.videoshop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("1111111", "onSuccess: " + data);
                // After onDestroyView the bound fields are null, so a late response is dropped
                // before it touches views or data.
                if (dingdanFragmentLoadinglayout == null) return;

                Gson gson = new Gson();
                YouhuiquanData youhuiquanData = gson.fromJson(data, YouhuiquanData.class);
                if (youhuiquanData.getData().getList() != null && youhuiquanData.getData().getList().size() != 0) {
                    for (int i = 0; i < youhuiquanData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // equalsIgnoreCase on the literal returns false for a null zt, so such
                        // entries are skipped, as is any zt other than "0".
                        if ("0".equalsIgnoreCase(youhuiquanData.getData().getList().get(i).getZt())) {
                            //ID
                            javaBean.setJavabean1(youhuiquanData.getData().getList().get(i).getId());
                            // money
                            javaBean.setJavabean2(youhuiquanData.getData().getList().get(i).getMoney());
                            // name
                            javaBean.setJavabean3(youhuiquanData.getData().getList().get(i).getName());
                            // yxq 有效期
                            javaBean.setJavabean4(youhuiquanData.getData().getList().get(i).getYxq());
                            datas2.add(javaBean);
                        }
                    }
                    if (youhuiquanData.getData().getList().size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    } else {
                        // Content shows only if at least one coupon passed the zt filter; three
                        // coupons that all have zt "1" leave datas2 empty and show the empty
                        // state.
                        if (datas2.size() != 0)
                            dingdanFragmentLoadinglayout.showContent();
                        else
                            dingdanFragmentLoadinglayout.showEmpty();
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    // A null or empty list keeps any existing rows and shows the empty state only
                    // when there are none; the adapter is not refreshed here.
                    if (datas2.size() == 0)
                        dingdanFragmentLoadinglayout.showEmpty();
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
                // The null check covers an error that arrives after the views were unbound.
                if (dingdanFragmentLoadinglayout != null && datas2.size() == 0)
                    dingdanFragmentLoadinglayout.showEmpty();
            }
        });
    }

    private void initView() {
        act = getArguments().getString("id");
        // With two columns the decoration's middle branch never applies: even positions get a
        // right gap and odd positions a left gap.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 2);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new ZhiboAdapter(datas2, getActivity());
        dingdanFragment.setAdapter(adapter);
        dingdanFragment.addItemDecoration(new HorizontalItemDecoration(5, getActivity()));
        adapter.notifyDataSetChanged();
        adapter.setRecyclerItemClickListener(new ZhiboAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                Intent intent = new Intent(getActivity(), VideoPayActivity.class);
                // Starts the video page without passing the tapped coupon.
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice would throw, so the field is cleared after the first call and the check
        // skips repeat calls.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the same half-gap rule as the decoration in ClassOutCoustomFragment11, here on two
     * columns.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (position % span == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position % span == span - 1) {
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }

        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating; 5 dp at density 3 gives
         * 15.5, so 15 px.
         */
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
