/*
 * Shows a three-column grid of video entries fetched from the backend for the id passed in at
 * creation, and opens a video screen when a tile is tapped. newInstance stores the id under "act".
 * onCreateViewLazy inflates and binds the layout, then initView reads the id and sets up the grid,
 * adapter, spacing and tap handler, and initData posts the request. The response is mapped into
 * JavaBean rows in datas2, the list that both the adapter and the tap handler index. The loading
 * layout then switches between its empty and content views.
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
import com.nb.level.zanbala.adapter.ThreeFragmentAdapter3;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.LikeData;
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

public class ClassOutCoustomFragment13 extends LazyFragment {

    /**
     * Built over datas2 in initView; the response callback calls it, so initView has to run before
     * initData.
     */
    ThreeFragmentAdapter3 adapter;
    private String uid;
    private String utoken;
    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;
    Unbinder unbinder;
    private List<JavaBean> datas2 = new ArrayList<>();
    private Activity activity;

    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;

    /**
     * Sent as the request's "id" parameter. It is "" until initView copies it from the arguments.
     */
    private String act = "";


    /**
     * Stores the id as a Serializable under "act". initView reads it back with getString, which
     * works because the stored value is a String.
     */
    public static ClassOutCoustomFragment13 newInstance(String plate){
        ClassOutCoustomFragment13 firstFragment = new ClassOutCoustomFragment13();
        Bundle bundle = new Bundle();
        bundle.putSerializable("act",plate);
        firstFragment.setArguments(bundle);
        return firstFragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu","===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before binding, because ButterKnife finds the views inside the
        // root view.
        setContentView(R.layout.three_fragment_tuijian);
        ButterKnife.bind(this, getRootView());
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        // activity is assigned before initView, which hands it to the GridLayoutManager. initView
        // runs before initData so that act is set when it is sent and the adapter exists when the
        // response arrives.
        activity = getActivity();
        initView();
        initData();

    }
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "userhomepage_xh");
        map.put("id", act);
        Log.d("3233665121212", "initData: "+act);
        // Posts act "userhomepage_xh" with the id. Both callbacks touch the bound views and the
        // adapter.
        new OkHttpUtil(getActivity()).post("http://www.shop-backend.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {


            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("dffvfdddd", "onSuccess22222: " + data);
                Gson gson = new Gson();
                LikeData likeData = gson.fromJson(data, LikeData.class);
                // Each entry is copied field by field into a JavaBean and appended to datas2. For
                // example, an entry's nums lands in javabean7 and its nums2 in javabean8, which
                // the tap handler later sends as "give_a_like" and "comment".
                if (likeData.getData().getList() != null && likeData.getData().getList().size() != 0) {
                    for (int i = 0; i < likeData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean5(likeData.getData().getList().get(i).getId());
                        javaBean.setJavabean6(likeData.getData().getList().get(i).getUserid());
                        javaBean.setJavabean7(likeData.getData().getList().get(i).getNums());
                        javaBean.setJavabean8(likeData.getData().getList().get(i).getNums2());
                        javaBean.setJavabean9(likeData.getData().getList().get(i).getVideo());
                        javaBean.setJavabean21(likeData.getData().getList().get(i).getIsdianzan());
                        javaBean.setJavabean10(likeData.getData().getList().get(i).getUserhead());
                        javaBean.setJavabean11(likeData.getData().getList().get(i).getPic());
                        datas2.add(javaBean);
                    }
                }

                // An absent or empty list shows the empty view. Otherwise the loop above has just
                // added at least one row, so the content view is shown.
                if (likeData.getData().getList() == null || likeData.getData().getList().size() == 0 ) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }else if (datas2.size() != 0) {
                    dingdanFragmentLoadinglayout.showContent();
                }else {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess22222: +" + msg);
                // A failure shows the empty view only when no rows are held, so rows from an
                // earlier success stay visible.
                if (datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });
    }

    private void initView() {
        act = getArguments().getString("act");
        // Three columns with vertical scrolling; the decoration reads this span count to place its
        // gaps.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 3);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new ThreeFragmentAdapter3(datas2, getActivity());
        dingdanFragment.setAdapter(adapter);
        // A 5 dp gap, converted to pixels once in the decoration's constructor.
        dingdanFragment.addItemDecoration(new HorizontalItemDecoration(5, getActivity()));
        adapter.notifyDataSetChanged();

        adapter.setRecyclerItemClickListener(new ThreeFragmentAdapter3.OnRecyclerItemClickListener() {
            // Position indexes datas2, so the list must match what the adapter shows. The extras
            // carry id from javabean5, url from the video field (javabean9), photo from the user
            // head (javabean10) and userid from javabean6.
            @Override
            public void onRecyclerItemClick(int Position) {
                Intent intent = new Intent(getActivity(), VideoPayActivity.class);
                intent.putExtra("id", datas2.get(Position).getJavabean5());
                intent.putExtra("url", datas2.get(Position).getJavabean9());
                intent.putExtra("photo", datas2.get(Position).getJavabean10());
                intent.putExtra("comment", datas2.get(Position).getJavabean8());
                intent.putExtra("give_a_like", datas2.get(Position).getJavabean7());
                intent.putExtra("userid", datas2.get(Position).getJavabean6());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Splits the spacing between neighbours: the first column gets no left gap and the last no
     * right gap, so inner edges add up to one full space.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The full gap in pixels, computed once from the dp value given to the constructor.
         */
        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Offsets are computed per grid column, from the adapter position.
            int position = parent.getChildAdapterPosition(view);
            // The cast relies on the GridLayoutManager set in initView. With span 3, positions 0,
            // 3 and 6 take the first branch, positions 2, 5 and 8 take the second, and the rest
            // take the third.
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (position % span == 0) {
                // Halving uses integer division. A 5 dp gap at density 1.5 becomes 8 px, so each
                // inner side gets 4.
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
         * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 5 dp at
         * density 2.0 gives 10.5, which becomes 10.
         */
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
