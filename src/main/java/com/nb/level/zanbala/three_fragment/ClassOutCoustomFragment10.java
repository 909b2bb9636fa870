/*
 * Lazily builds a fragment that fetches the user's coupons and shows those with status "0" in two
 * two-column grids. It switches a LoadingLayout between its content and empty states.
 * onCreateViewLazy inflates the layout, binds the views, reads uid, utoken and the host activity,
 * then runs initView before initData so that the adapters exist when the response arrives. Each
 * kept coupon goes into both datas and datas2, so the two grids show the same entries.
 * HorizontalItemDecoration splits a fixed gap between neighbouring items.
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
import com.nb.level.zanbala.three_activity.ZhiBoPayActivity;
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

public class ClassOutCoustomFragment10 extends LazyFragment {
    private String uid;
    private String utoken;
    @BindView(R.id.three_fragment_guanzhu)
    RecyclerView threeFragmentGuanzhu;
    @BindView(R.id.three_fragment_guanzhu2)
    RecyclerView threeFragmentGuanzhu2;
    private List<JavaBean> datas = new ArrayList();
    private List<JavaBean> datas2 = new ArrayList();
    ZhiboAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    private Activity activity;

    private String act = "";

    public static ClassOutCoustomFragment10 newInstance(String act) {
        ClassOutCoustomFragment10 fragment = new ClassOutCoustomFragment10();
        Bundle args = new Bundle();
        args.putString("id", act);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.three_fragment_guanzhu);
        ButterKnife.bind(this, getRootView());
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        // Must be set before initView, which passes it to both GridLayoutManagers.
        activity = getActivity();
        initView();
        initData();
    }

    /**
     * Posts act=yhq with uid and utoken, keeps the entries whose zt is "0", and then picks the
     * loading layout state.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();

        map.put("act", "yhq");

        map.put("uid", uid);

        map.put("utoken", utoken);

        new OkHttpUtil(getActivity()).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {


            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("1111111", "onSuccess: " + data);
                Gson gson = new Gson();
                YouhuiquanData youhuiquanData = gson.fromJson(data, YouhuiquanData.class);
                // When the list is empty, the empty state appears only if no earlier response
                // added entries, so a previous list stays visible.
                if (youhuiquanData.getData().getList() == null || youhuiquanData.getData().getList().size() == 0) {
                    if(datas2.size()==0){

                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                    return;
                } else {
                    for (int i = 0; i < youhuiquanData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Entries with any other zt value are skipped, and no bean is added for
                        // them to either list.
                        if ("0".equalsIgnoreCase(youhuiquanData.getData().getList().get(i).getZt())) {
                            javaBean.setJavabean1(youhuiquanData.getData().getList().get(i).getId());
                            javaBean.setJavabean2(youhuiquanData.getData().getList().get(i).getMoney());
                            javaBean.setJavabean3(youhuiquanData.getData().getList().get(i).getName());
                            javaBean.setJavabean4(youhuiquanData.getData().getList().get(i).getYxq());
                            datas2.add(javaBean);
                            datas.add(javaBean);
                        }
                    }
                    // Reached only with a non-empty list, so the state depends on datas2. Example:
                    // three entries all with zt "1" add nothing, and on a first load datas2 stays
                    // empty and showEmpty runs.
                    if(youhuiquanData.getData().getList().size()==0){

                        dingdanFragmentLoadinglayout.showEmpty();
                    }else {

                        if(datas2.size()!=0){

                            dingdanFragmentLoadinglayout.showContent();
                        }else {

                            dingdanFragmentLoadinglayout.showEmpty();
                        }

                    }



                    // adapter is the second grid's; the first grid is notified through its list
                    threeFragmentGuanzhu.getAdapter().notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are logged; with no rows the loading layout shows the empty state.
                Log.d("1111111", "onSuccess: +" + msg);
                if (datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });
    }

    private void initView() {
        ZhiboAdapter.OnRecyclerItemClickListener listener = new ZhiboAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                startActivity(new Intent(getActivity(), ZhiBoPayActivity.class));
            }
        };
        act = getArguments().getString("id");
        // Two columns laid out vertically; the LinearLayoutManager constant gives the same
        // orientation value to the grid manager.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 2);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        threeFragmentGuanzhu.setLayoutManager(layoutManager2);
        adapter = new ZhiboAdapter(datas2, getActivity());
        threeFragmentGuanzhu.setAdapter(adapter);//设置adapter
        adapter.setRecyclerItemClickListener(listener);
        // Adds a 5 dp gap, converted to pixels, between neighbouring items.
        threeFragmentGuanzhu.addItemDecoration(new HorizontalItemDecoration(5, getActivity()));
        adapter.notifyDataSetChanged();

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        threeFragmentGuanzhu2.setLayoutManager(layoutManager);
        // The field now refers to the second grid's adapter.
        adapter = new ZhiboAdapter(datas, getActivity());
        threeFragmentGuanzhu2.setAdapter(adapter);//设置adapter
        adapter.setRecyclerItemClickListener(listener);
        threeFragmentGuanzhu2.addItemDecoration(new HorizontalItemDecoration(5, getActivity()));
        adapter.notifyDataSetChanged();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Sets each item's left and right insets by grid column: the first column gets only a right
     * half-gap, the last only a left half-gap, and the rest half on each side.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        /**
         * 设置RecyclerView的item之间的间隔
         *
         * @param space 间隔
         */
        public HorizontalItemDecoration(int space, Context mContext) {
            // Example: 5 dp at density 2.0 becomes 10 px, so each inner side gets 5 px.
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Returns -1 for a view with no adapter position, and that value takes the middle
            // branch below.
            int position = parent.getChildAdapterPosition(view);
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // 左列item左边距为0，右列item右边距为0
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
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        public int dip2px(float dpValue, Context context) {
            // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example:
            // 5 dp at density 1.5 gives 7.5, plus 0.5 is 8.0, so 8 px.
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }






}
