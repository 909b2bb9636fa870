/*
 * Shows two two-column grids filled from one backend POST request when onCreateViewLazy runs. That
 * method inflates the layout and binds the views, then reads the stored uid and utoken. It then
 * calls initView, which gives each grid its own ZhiboAdapter over its own list, and then initData,
 * which sends the "yhq" request. The success callback parses the reply with Gson and copies
 * entries whose zt is "0" into both lists. It then switches the loading layout between empty and
 * content and notifies both grids. Tapping an item in either grid opens ZhiBoPayActivity.
 */
package com.nb.level.zanbala.three_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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

public class ClassOutCoustomFragment9 extends LazyFragment {

    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    Unbinder unbinder, unbinder1;
    private String uid;
    private String utoken;
    /**
     * Cached in onCreateViewLazy and used as the Context of both grid layout managers.
     */
    private Activity activity;
    @BindView(R.id.three_fragment_guanzhu2)
    RecyclerView threeFragmentGuanzhu2;
    /**
     * After initView this refers only to the adapter of threeFragmentGuanzhu2.
     */
    ZhiboAdapter adapter;
    @BindView(R.id.three_fragment_guanzhu)
    RecyclerView threeFragmentGuanzhu;

    /**
     * Stores act under the key "id". initView reads that key back through getArguments, so the
     * fragment needs arguments set this way before its view is created.
     */
    public static ClassOutCoustomFragment9 newInstance(String act) {
        ClassOutCoustomFragment9 fragment = new ClassOutCoustomFragment9();
        Bundle bundle = new Bundle();
        bundle.putString("id",act);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        Log.e("onCreateViewLazy bidu","===========onCreateViewLazy bidu");
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.three_fragment_guanzhu);
        // Must follow setContentView, so that the ids annotated with @BindView are found in the
        // inflated root view.
        ButterKnife.bind(this, getRootView());

        // Missing values default to the empty string, and the request is still sent with them.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        // Set before initView, because initView passes this Activity to both GridLayoutManager
        // constructors.
        activity = getActivity();
        initView();
        initData();

    }


    /**
     * Each accepted item is added to both lists as the same JavaBean object. datas2 backs
     * threeFragmentGuanzhu and datas backs threeFragmentGuanzhu2.
     */
    private List<JavaBean> datas = new ArrayList<>();
    private List<JavaBean> datas2 = new ArrayList<>();
    private void initData() {

        // Form fields of the POST: the fixed act "yhq" plus the stored user id and token.
        Map<String, Object> map = new HashMap<>();
        map.put("act", "yhq");
        map.put("uid", uid);
        map.put("utoken", utoken);

        new OkHttpUtil(getActivity()).post("https://www.shop-backend.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {


            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("1111111", "onSuccess: " + data);
                Gson gson = new Gson();
                YouhuiquanData youhuiquanData = gson.fromJson(data, YouhuiquanData.class);
                // With no entries in the reply, the empty view appears only if earlier responses
                // added nothing. Items already shown stay visible.
                if (youhuiquanData.getData().getList() == null || youhuiquanData.getData().getList().size() == 0) {
                    if(datas2.size()==0){
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                }else{
                    for (int i = 0; i < youhuiquanData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Only entries whose zt is "0" are kept; an entry without zt is skipped.
                        if("0".equalsIgnoreCase(youhuiquanData.getData().getList().get(i).getZt())){
                            // The entry's id, money, name and yxq are copied into JavaBean slots 1
                            // to 4 in that order.
                            javaBean.setJavabean1(youhuiquanData.getData().getList().get(i).getId());
                            javaBean.setJavabean2(youhuiquanData.getData().getList().get(i).getMoney());
                            javaBean.setJavabean3(youhuiquanData.getData().getList().get(i).getName());
                            javaBean.setJavabean4(youhuiquanData.getData().getList().get(i).getYxq());
                            datas2.add(javaBean);
                            datas.add(javaBean);
                        }
                    }
                    if(youhuiquanData.getData().getList().size()==0){
                        dingdanFragmentLoadinglayout.showEmpty();
                    }else if(datas2.size()!=0){
                        dingdanFragmentLoadinglayout.showContent();
                    }else{
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                    // adapter is the second grid's; the first grid is notified through its list
                    threeFragmentGuanzhu.getAdapter().notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
                // A failed request keeps any loaded items on screen and shows the empty view only
                // when nothing has been loaded.
                if (datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }

            }
        });
    }

    private String act="";
    private void initView() {
        // One listener is shared by both grids. It ignores the position, so every tap starts
        // ZhiBoPayActivity with no extras.
        ZhiboAdapter.OnRecyclerItemClickListener listener = new ZhiboAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                startActivity(new Intent(getActivity(), ZhiBoPayActivity.class));
            }
        };
        act = getArguments().getString("id");
        // The span count of 2 is what HorizontalItemDecoration reads to work out each item's
        // column.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 2);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        threeFragmentGuanzhu.setLayoutManager(layoutManager2);
        adapter = new ZhiboAdapter(datas2, getActivity());
        threeFragmentGuanzhu.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(listener);
        // 5 is in dp; the decoration converts it to pixels once, in its constructor.
        threeFragmentGuanzhu.addItemDecoration(new HorizontalItemDecoration(5, getActivity()));
        adapter.notifyDataSetChanged();

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        threeFragmentGuanzhu2.setLayoutManager(layoutManager);
        // The field now refers to the second grid's adapter.
        adapter = new ZhiboAdapter(datas, getActivity());
        threeFragmentGuanzhu2.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(listener);
        threeFragmentGuanzhu2.addItemDecoration(new HorizontalItemDecoration(5, getActivity()));
        adapter.notifyDataSetChanged();
    }


    /**
     * Puts half of the spacing on each inner side of an item and none on the outer side of the
     * first and last grid columns.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Spacing in pixels, already converted from dp.
         */
        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space, mContext);
        }

        /**
         * 设置边距
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            // Positions are adapter positions; their remainder by the span count gives the
            // column.
            int position = parent.getChildAdapterPosition(view);
            // The cast requires a GridLayoutManager, and initView gives both grids one. Position
            // can be -1 (RecyclerView.NO_POSITION) for a view being removed. In Java, -1 % 2 is
            // -1, which matches neither edge test and falls to the last branch.
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

            // 把左边距设为0
            if (position % span == 0) {
                outRect.left = 0;
                // Example: a spacing of 5 dp at density 2.0 gives 10 px, so a first-column item
                // gets right = 5 and left = 0.
                outRect.right = this.space / 2;
                // 把右边距设为0
            } else if (position % span == span - 1) {
                // With span 2, position 3 gives 3 % 2 = 1 = span - 1, so it is a last-column item:
                // left 5, right 0 for 10 px spacing.
                outRect.left = this.space / 2;
                outRect.right = 0;
                // 其他两侧各为space的一半
            } else {
                // Reached only by middle columns when the span count is 3 or more. For example, at
                // span 3, position 4 gives column 1 and gets half the spacing on both sides.
                outRect.left = this.space / 2;
                outRect.right = this.space / 2;
            }
        }

        /**
         * 屏幕适配: dp 转 px
         */
        public int dip2px(float dpValue, Context context) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 5 dp at
            // density 1.5 gives 7.5 + 0.5 = 8.
            return (int) (dpValue * scale + 0.5f);
        }
    }

    /**
     * Only delegates to the superclass. Views bound in onCreateViewLazy are not unbound here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
