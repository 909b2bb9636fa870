/*
 * Shows one user's works in a three-column grid fetched from the server, and opens a video page
 * when a cell is tapped. onCreateViewLazy loads the layout, binds the grid, reads the saved login
 * values, then runs initView and initData in that order. initView reads the "act" argument and
 * attaches the adapter to the shared datas2 list. initData posts that value as the "id" of a
 * userhomepage request, and its success callback fills datas2 and refreshes the adapter. The
 * nested decoration sets only left and right gaps, so the outer columns sit flush with the grid
 * edges.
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
import com.nb.level.zanbala.adapter.ThreeFragmentAdapter2;
import com.nb.level.zanbala.data.GerenData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.three_activity.VideoPayActivity;
import com.nb.level.zanbala.two_fragment.LazyFragment;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ClassOutCoustomFragment11 extends LazyFragment {

    Unbinder unbinder;
    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;

    private String uid;
    private String utoken;
    private Activity activity;

    /**
     * The adapter and the click listener share this list by reference; initData appends to it, and
     * the adapter only shows new rows after notifyDataSetChanged.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    /**
     * Holds the "act" argument once initView runs; it is sent as the request's "id" and passed on
     * as "userid", and it stays "" until then.
     */
    private String act = "";
    ThreeFragmentAdapter2 adapter;

    /**
     * Stores the value in the arguments under "act"; putSerializable accepts a String, and
     * initView reads it back with getString.
     */
    public static ClassOutCoustomFragment11 newInstance(String act) {
        ClassOutCoustomFragment11 fragment = new ClassOutCoustomFragment11();
        Bundle args = new Bundle();
        args.putSerializable("act", act);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.three_fragment_tuijian);

        // Binding must run before initView, which uses dingdanFragment.
        ButterKnife.bind(this, getRootView());

        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");

        activity = getActivity();

        // initView must come first because it sets act, which initData sends, and it creates the
        // adapter that the success callback refreshes.
        initView();
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "userhomepage");
        map.put("id", act);
        OkHttpUtil okhttpUtil = new OkHttpUtil(getActivity());
        okhttpUtil.post("http://www.videoshop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("1111111", "onSuccess: " + data);

                Gson gson = new Gson();
                GerenData gerenData = gson.fromJson(data, GerenData.class);
                // A null or empty work list adds nothing, but the adapter is still refreshed
                // below.
                if (gerenData.getData().getZplist() != null && gerenData.getData().getZplist().size() != 0) {
                    for (int i = 0; i < gerenData.getData().getZplist().size(); i++) {

                        JavaBean javaBean = new JavaBean();
                        // Each JavaBean slot holds one field of the work: 5 is id, 6 userhead, 7
                        // video, 22 isdianzan and 23 nums; the click listener reads the same
                        // slots.
                        javaBean.setJavabean5(gerenData.getData().getZplist().get(i).getId());
                        javaBean.setJavabean6(gerenData.getData().getZplist().get(i).getUserhead());
                        javaBean.setJavabean7(gerenData.getData().getZplist().get(i).getVideo());
                        javaBean.setJavabean22(gerenData.getData().getZplist().get(i).getIsdianzan());
                        javaBean.setJavabean23(gerenData.getData().getZplist().get(i).getNums());
                        if (gerenData.getData().getZplist().get(i).getPic() != null && gerenData.getData().getZplist().get(i).getPic().size() != 0) {
                            // Each pass overwrites javabean10, so the bean keeps only the last
                            // picture; three pics leave only the third.
                            for (int j = 0; j < gerenData.getData().getZplist().get(i).getPic().size(); j++) {
                                javaBean.setJavabean10(gerenData.getData().getZplist().get(i).getPic().get(j));
                            }
                        }
                        if (gerenData.getData().getZplist().get(i).getGlprolist() != null && gerenData.getData().getZplist().get(i).getGlprolist().size() != 0) {
                            // In the same way, only the last linked product's pic, price, proid
                            // and title remain in slots 1 to 4.
                            for (int k = 0; k < gerenData.getData().getZplist().get(i).getGlprolist().size(); k++) {
                                javaBean.setJavabean1(gerenData.getData().getZplist().get(i).getGlprolist().get(k).getPic());
                                javaBean.setJavabean2(gerenData.getData().getZplist().get(i).getGlprolist().get(k).getPrice());
                                javaBean.setJavabean3(gerenData.getData().getZplist().get(i).getGlprolist().get(k).getProid());
                                javaBean.setJavabean4(gerenData.getData().getZplist().get(i).getGlprolist().get(k).getTitle());
                            }
                        }

                        datas2.add(javaBean);
                    }
                }
                // Runs after every successful response, even when nothing was added.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String msg) {
                // Errors are only logged, and the grid stays as it was.
                Log.d("1111111", "onSuccess: +" + msg);
            }
        });
    }

    private void initView() {
        act = getArguments().getString("act");
        // Three columns filled row by row; the decoration below reads this span count.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 3);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new ThreeFragmentAdapter2(datas2, getActivity());
        dingdanFragment.setAdapter(adapter);
        // A 5 dp gap between columns, which the decoration converts to pixels.
        dingdanFragment.addItemDecoration(new HorizontalItemDecoration(5, getActivity()));
        adapter.notifyDataSetChanged();
        adapter.setRecyclerItemClickListener(new ThreeFragmentAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                Intent intent = new Intent(getActivity(), VideoPayActivity.class);
                // The extras come from the slots filled in initData for the tapped position; the
                // "" + concatenation makes slots 22 and 23 String extras.
                intent.putExtra("id", datas2.get(Position).getJavabean5());
                intent.putExtra("url", datas2.get(Position).getJavabean7());
                intent.putExtra("photo", datas2.get(Position).getJavabean6());
                intent.putExtra("comment", "" + datas2.get(Position).getJavabean22());
                intent.putExtra("give_a_like", "" + datas2.get(Position).getJavabean23());
                intent.putExtra("Proid", datas2.get(Position).getJavabean3());
                intent.putExtra("Pic", datas2.get(Position).getJavabean1());
                intent.putExtra("Price", datas2.get(Position).getJavabean2());
                intent.putExtra("Title", datas2.get(Position).getJavabean4());
                // Passes the same user value that was sent as the request id.
                intent.putExtra("userid", act);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Splits a gap between neighbouring cells of a GridLayoutManager, giving each cell half of it
     * on its inner sides only; it casts the layout manager, so it only works on grids.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            // Stored in pixels so that getItemOffsets does no conversion for each item.
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // getChildAdapterPosition returns -1 for a view that is no longer in the adapter; -1 %
            // span is -1, so such a view falls to the last branch.
            int position = parent.getChildAdapterPosition(view);
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // With span 3 and space 10 px, position 0 gets left 0 and right 5, position 1 gets 5
            // and 5, position 2 gets 5 and 0, and position 3 starts the next row like position 0;
            // top and bottom are left unchanged.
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
         * Multiplies by the screen density and adds 0.5 before the int cast truncates, which
         * rounds to the nearest pixel; 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, so 14 px.
         */
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
