/*
 * Shows a two-column grid of the user's coupons and four tabs whose text colours mark the one last
 * tapped. onCreateViewLazy binds the views, reads uid and utoken from DefaultShared, builds the
 * grid in initView and then calls initData, which posts act "yhq" with those credentials. The
 * response is parsed into YouhuiquanData, and rows whose zt is "0" become JavaBean entries
 * appended to datas2, the list the adapter shares. The unbinder field is the shared signal:
 * onDestroyView clears it, and the callbacks return or skip view work once it is null.
 * HorizontalItemDecoration spaces the grid's columns.
 */
package com.nb.level.zanbala.three_fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.CommodityListAdapter;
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

public class ClassOutCoustomFragment15 extends LazyFragment {

    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    /**
     * Set from ButterKnife.bind in onCreateViewLazy and reset to null in onDestroyView, so the
     * network callbacks can use a null check to tell that the bound views are gone.
     */
    Unbinder unbinder;
    @BindView(R.id.commodity_list_text)
    TextView commodityListText;
    @BindView(R.id.commodity_list_text2)
    TextView commodityListText2;
    @BindView(R.id.commodity_list_text3)
    TextView commodityListText3;
    @BindView(R.id.commodity_list_text4)
    TextView commodityListText4;
    @BindView(R.id.commodity_list_recycle)
    RecyclerView dingdanFragment;
    CommodityListAdapter adapter;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;

    /**
     * The adapter is built on this very list, so the callbacks change it in place and then call
     * notifyDataSetChanged rather than handing over a new list.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private String uid, utoken;
    private Activity activity;


    /**
     * Filled from the "id" argument in initView.
     */
    private String act = "";

    /**
     * The value is stored under the key "id", which initView reads back through getArguments, so
     * the fragment expects to be created through this factory.
     */
    public static ClassOutCoustomFragment15 newInstance(String act) {

        ClassOutCoustomFragment15 fragment = new ClassOutCoustomFragment15();
        Bundle args = new Bundle();
        args.putString("id", act); //注意传的参数
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");

        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.commodity_list_fragment);
        // The views must be bound before initView runs, because initView configures the bound
        // RecyclerView.
        unbinder = ButterKnife.bind(this, getRootView());

        // Both values fall back to "" when nothing is stored, and they are sent as they are with
        // the request.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        // initView has to run first: it creates the adapter that the request callbacks later
        // notify.
        initView();

        initData();
    }

    private void initData() {
        // The request body has only the action "yhq" and the user's uid and utoken.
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
                // A null unbinder means onDestroyView has already run, so the response is dropped
                // before any view or adapter is touched.
                if (unbinder == null) {
                    return;
                }
                Gson gson = new Gson();
                YouhuiquanData youhuiquanData = gson.fromJson(data, YouhuiquanData.class);
                if (youhuiquanData.getData().getList() != null && youhuiquanData.getData().getList().size() != 0) {
                    for (int i = 0; i < youhuiquanData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Only rows whose zt equals "0" are kept. For example, three rows with zt
                        // "0", "1" and "0" add two entries to datas2. The list is not cleared
                        // first, so rows from earlier successful loads stay in it.
                        if ("0".equalsIgnoreCase(youhuiquanData.getData().getList().get(i).getZt())){
                            // The coupon's id, money, name and yxq go into javabean1 to javabean4,
                            // the fields CommodityListAdapter reads for this list.
                            javaBean.setJavabean1(youhuiquanData.getData().getList().get(i).getId());
                            javaBean.setJavabean2(youhuiquanData.getData().getList().get(i).getMoney());
                            javaBean.setJavabean3(youhuiquanData.getData().getList().get(i).getName());
                            javaBean.setJavabean4(youhuiquanData.getData().getList().get(i).getYxq());

                            datas2.add(javaBean);
                        }


                    }

                    // Content is shown once at least one row is in datas2; if every row was
                    // filtered out, the empty state is shown.
                    if (youhuiquanData.getData().getList().size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    } else if (datas2.size() != 0) {
                        dingdanFragmentLoadinglayout.showContent();
                    } else {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }

                    adapter.notifyDataSetChanged();
                } else if (datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();

                }

            }

            @Override
            public void onError(String msg) {
                // Failures are logged; with no rows the loading layout shows the empty state.
                Log.d("1111111", "onSuccess: +" + msg);
                // The view check stops a late error from touching a loading layout whose binding
                // has been cleared.
                if (unbinder != null && datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });


    }

    private void initView() {
        act = getArguments().getString("id");


        // The second argument sets two columns, the span count that HorizontalItemDecoration reads
        // to place its gaps.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 2);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new CommodityListAdapter(datas2, getActivity());
        dingdanFragment.setAdapter(adapter);
        // the goods rows show no item of their own yet, so a tap does nothing
        adapter.setRecyclerItemClickListener(new CommodityListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
            }
        });

        // The spacing is given in dp and turned into pixels by the decoration's constructor.
        dingdanFragment.addItemDecoration(new HorizontalItemDecoration(10,getActivity())); //10dp的水平间隔

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
     * Only the colours change: the tapped tab gets colorTheme and the other three get colorTheme2.
     * No data is reloaded.
     */
    @OnClick({R.id.commodity_list_text, R.id.commodity_list_text2, R.id.commodity_list_text3, R.id.commodity_list_text4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodity_list_text:
                commodityListText.setTextColor(getResources().getColor(R.color.colorTheme));
                commodityListText2.setTextColor(getResources().getColor(R.color.colorTheme2));
                commodityListText3.setTextColor(getResources().getColor(R.color.colorTheme2));
                commodityListText4.setTextColor(getResources().getColor(R.color.colorTheme2));
                break;
            case R.id.commodity_list_text2:
                commodityListText.setTextColor(getResources().getColor(R.color.colorTheme2));
                commodityListText2.setTextColor(getResources().getColor(R.color.colorTheme));
                commodityListText3.setTextColor(getResources().getColor(R.color.colorTheme2));
                commodityListText4.setTextColor(getResources().getColor(R.color.colorTheme2));
                break;
            case R.id.commodity_list_text3:
                commodityListText.setTextColor(getResources().getColor(R.color.colorTheme2));
                commodityListText2.setTextColor(getResources().getColor(R.color.colorTheme2));
                commodityListText3.setTextColor(getResources().getColor(R.color.colorTheme));
                commodityListText4.setTextColor(getResources().getColor(R.color.colorTheme2));
                break;
            case R.id.commodity_list_text4:
                commodityListText.setTextColor(getResources().getColor(R.color.colorTheme2));
                commodityListText2.setTextColor(getResources().getColor(R.color.colorTheme2));
                commodityListText3.setTextColor(getResources().getColor(R.color.colorTheme2));
                commodityListText4.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
        }
    }

    /**
     * Splits the spacing between neighbouring items and leaves no outer gap at the grid's edges.
     * An item in the first column gets only a right inset, one in the last column only a left
     * inset, and the others half the spacing on each side.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public HorizontalItemDecoration(int space, Context context) {
            // The spacing is converted once, here, so getItemOffsets works in pixels on every
            // layout pass.
            this.space = dip2px(space, context);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // For a view that is being removed this can be -1 (RecyclerView.NO_POSITION). In Java
            // -1 % 2 is -1, which matches neither edge test, so such a view takes the
            // middle-column branch.
            int position = parent.getChildAdapterPosition(view);
            // The cast expects the RecyclerView to use a GridLayoutManager, which initView sets
            // up.
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

            // With two columns and a spacing of 30px, item 0 gets left 0 and right 15, and item 1
            // (1 % 2 == span - 1) gets left 15 and right 0, so the gap between them adds up to 30.
            // The middle branch applies only when there are three or more columns.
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

        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            // The 0.5 added before the int cast rounds to the nearest pixel. For example, 10dp at
            // density 2.75 gives 27.5 + 0.5 = 28.
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
