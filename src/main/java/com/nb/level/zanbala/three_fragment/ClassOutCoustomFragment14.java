/*
 * Shows a per-user list of entries (id, money, name, yxq) in a two-column grid beneath four tab
 * labels. onCreateViewLazy inflates and binds the layout and reads uid and utoken from shared
 * preferences. It then sets up the grid in initView and posts the request in initData. The
 * response is filtered to entries whose zt is "0" and copied into JavaBean rows in datas2, which
 * the adapter displays, while the loading layout switches between empty and content. Tapping a
 * label only recolours the four labels.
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

public class ClassOutCoustomFragment14 extends LazyFragment {

    CommodityListAdapter adapter;
    /**
     * Read in onCreateViewLazy with "" as the default, then sent as request parameters together
     * with utoken.
     */
    private String uid;
    private String utoken;
    @BindView(R.id.commodity_list_recycle)
    RecyclerView dingdanFragment;
    Unbinder unbinder;
    private List<JavaBean> datas2 = new ArrayList<>();
    private Activity activity;

    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    @BindView(R.id.commodity_list_text)
    TextView commodityListText;
    @BindView(R.id.commodity_list_text2)
    TextView commodityListText2;
    @BindView(R.id.commodity_list_text3)
    TextView commodityListText3;
    @BindView(R.id.commodity_list_text4)
    TextView commodityListText4;


    /**
     * Holds the "id" argument, which initView reads.
     */
    private String act = "";

    /**
     * Stores the id with putString under "id", the same key initView reads back.
     */
    public static ClassOutCoustomFragment14 newInstance(String id) {
        ClassOutCoustomFragment14 secondFragment = new ClassOutCoustomFragment14();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        secondFragment.setArguments(bundle);
        return secondFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        // The layout must exist before ButterKnife can find views in the root view.
        setContentView(R.layout.commodity_list_fragment);
        ButterKnife.bind(this, getRootView());
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        // activity is set before initView, which passes it to the GridLayoutManager. initView
        // precedes initData so the adapter exists when the response callback uses it.
        activity = getActivity();
        initView();
        initData();

    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Posts act "yhq" with the stored uid and utoken. When nothing is stored, the "" defaults
        // are sent as they are.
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
                if (youhuiquanData.getData().getList() != null && youhuiquanData.getData().getList().size() != 0) {
                    for (int i = 0; i < youhuiquanData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Only entries whose zt equals "0", ignoring case, become rows; the
                        // JavaBean made for any other entry is dropped. Kept entries fill
                        // javabean1 to javabean4 with id, money, name and yxq.
                        if ("0".equalsIgnoreCase(youhuiquanData.getData().getList().get(i).getZt())) {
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
                    adapter.notifyDataSetChanged();
                } else if (datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
                // As on success, the empty view replaces nothing that is already loaded.
                if (datas2.size() == 0) {
                    dingdanFragmentLoadinglayout.showEmpty();
                }
            }
        });
    }

    private void initView() {
        act = getArguments().getString("id");

        // Two columns, so the decoration's first-column and last-column branches between them
        // cover every valid position.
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
        // A 10 dp gap. At density 3.0 that is 30 px, giving 15 per inner side; at density 1.5 it
        // is 15 px, giving 7 per inner side.
        dingdanFragment.addItemDecoration(new HorizontalItemDecoration(10, getActivity()));
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Same spacing rule as the page's sibling fragment: no outer gap on the first and last grid
     * columns and half a space on each inner edge.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The full gap in pixels, fixed when the decoration is built.
         */
        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // With span 2, even positions take the first branch and odd positions the second. A
            // view with no adapter position reports -1, and in Java -1 % 2 is -1, so it falls
            // through to the last branch and gets half a space on each side.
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
         * Rounds to the nearest pixel: 10 dp at density 1.5 gives 15.5, which is truncated to 15.
         */
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    /**
     * Paints the tapped label in colorTheme and the other three in colorTheme2. The list and grid
     * are left untouched.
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
            default:
                break;
        }
    }
}
