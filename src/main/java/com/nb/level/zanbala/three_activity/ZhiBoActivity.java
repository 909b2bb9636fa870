/*
 * Shows a two-column grid of entries fetched once with act "yhq" and the stored uid and utoken.
 * onCreate makes the status bar translucent with light mode, reads the credentials, builds the
 * grid through initView and then calls initData. Only entries whose zt equals "0" are added to
 * datas2, the list the adapter displays. The loading layout then switches between the content and
 * empty views. Tapping any item opens ZhiBoPayActivity.
 */
package com.nb.level.zanbala.three_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ZhiboAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.YouhuiquanData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ZhiBoActivity extends AppCompatActivity {
    @BindView(R.id.zhibo_recycle)
    RecyclerView zhiboRecycle;
    private String utoken;
    private String uid;
    @BindView(R.id.dingdan_fragment_loadinglayout)
    LoadingLayout dingdanFragmentLoadinglayout;
    @BindView(R.id.dingdan_fragment_refreshLayout)
    SmartRefreshLayout dingdanFragmentRefreshLayout;
    ZhiboAdapter adapter;
    /**
     * Shared with the adapter and filled only by the single initData call in onCreate; nothing
     * clears it.
     */
    private List<JavaBean> datas2 = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhibo_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(ZhiBoActivity.this);
        StatusBarUtils.StatusBarLightMode(ZhiBoActivity.this);
        StatusBarUtils.setStatusBarTextColor(ZhiBoActivity.this);
        uid = DefaultShared.getStringValue(ZhiBoActivity.this, "uid", "");
        utoken = DefaultShared.getStringValue(ZhiBoActivity.this, "utoken", "");
        // initView must run first so the adapter exists when initData's callback calls
        // notifyDataSetChanged.
        initView();
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "yhq");
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String s) throws JSONException {
                Log.d("1111111", "onSuccess: " + s);
                Gson gson = new Gson();
                YouhuiquanData youhuiquanData = gson.fromJson(s, YouhuiquanData.class);
                // A null or empty server list shows the empty view, but only when nothing has been
                // loaded yet.
                if (youhuiquanData.getData().getList() != null && youhuiquanData.getData().getList().size() != 0) {
                    for (int i = 0; i < youhuiquanData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Keeps only entries whose zt is "0", compared ignoring case. Example:
                        // entries with zt "0", "1" and "0" produce two beans, and the "1" entry is
                        // skipped.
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
                    } else {
                        // If the server returned entries but all were filtered out, the empty view
                        // is shown rather than an empty grid.
                        if (datas2.size() != 0) {
                            dingdanFragmentLoadinglayout.showContent();
                        } else {
                            dingdanFragmentLoadinglayout.showEmpty();
                        }
                    }
                    // Runs after the layout switch, so the adapter sees the entries added above.
                    adapter.notifyDataSetChanged();

                } else {
                    if (datas2.size() == 0) {
                        dingdanFragmentLoadinglayout.showEmpty();
                    }
                }

            }

            @Override
            public void onError(String s) {
                // Errors are only logged; the loading layout keeps whatever state it was in.
                Log.d("1111111", "onSuccess: +" + s);
            }
        });
    }

    private void initView() {
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        layoutManager2.setOrientation(OrientationHelper.VERTICAL);
        zhiboRecycle.setLayoutManager(layoutManager2);
        adapter = new ZhiboAdapter(datas2, this);
        zhiboRecycle.setAdapter(adapter);
        // A 10 dp gap between the two columns; at density 2 this becomes 20 px, so each column
        // gets 10 px on its inner side.
        zhiboRecycle.addItemDecoration(new HorizontalItemDecoration(10, this));
        adapter.notifyDataSetChanged();

        adapter.setRecyclerItemClickListener(new ZhiboAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // The tapped position is ignored, and the intent carries no extras.
                Intent  intent=new Intent(ZhiBoActivity.this,ZhiBoPayActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.zhibo_fanhui)
    public void onViewClicked() {
        finish();
    }

    /**
     * Uses the same column rule as the search screen: no padding on outer edges and half the space
     * on each inner side. With two spans, the left column gets only a right inset and the right
     * column only a left inset.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        private int space;    //分割线宽度

        public HorizontalItemDecoration(int d, Context mContext) {
            this.space = dip2px(d, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //获取每个item的位置
            int position = parent.getChildAdapterPosition(view);
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (position % span == 0) {    //左列item没有左间距
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position % span == span - 1) { //右列item没有右间距
                outRect.left = space / 2;
                outRect.right = 0;
            } else {//其余item左右间距都为space的一半
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }


        /**
         * Converts to pixels by density, then adds 0.5 before truncation so the result rounds to
         * the nearest pixel. Example: 10 dp at density 1.5 gives 15.5, which becomes 15 px.
         */
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
