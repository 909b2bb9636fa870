/*
 * Runs a keyword product search against a remote endpoint and shows the results, alongside two
 * chip-style lists of past and suggested searches. On creation the view wiring happens first and
 * the history request follows, so its callbacks always find the adapters in place. A search starts
 * from the keyboard's search action, the search button or a tapped chip. Each one clears the
 * shared result list, posts the keyword and hides the history panel. Parsed results land in
 * datas2. A worker thread then posts a string event through EventBus, and the main-thread
 * subscriber attaches a new WphAdapter over that list. Long-pressing a history chip opens a
 * confirm dialog that deletes that entry on the server and then locally; another control clears
 * all history.
 */
package com.nb.level.zanbala.one_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.PddAdapter2;
import com.nb.level.zanbala.adapter.WphAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.HistorySearchData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.WphListData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.MyLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class WphSearchActivity extends AppCompatActivity {
    /**
     * Read from shared preferences in onCreate, defaulting to empty strings, and sent with every
     * request below; search requests send only uid.
     */
    String uid;
    String utoken;
    @BindView(R.id.search_content_recycle)
    RecyclerView dingdanFragment;
    @BindView(R.id.one_search_beijing)
    LinearLayout oneSearchBeijing;
    @BindView(R.id.serch_recycle)
    RecyclerView serchRecycle;
    @BindView(R.id.serch_recycle2)
    RecyclerView serchRecycle2;
    @BindView(R.id.one_search_editText)
    EditText jdSearch;
    /**
     * Commission ratio from the most recent search response, copied into javabean4 of every result
     * item built from that response.
     */
    String yjbl;
    String mobile_url;
    WphAdapter adapter;
    PddAdapter2 adapter3;
    PddAdapter2 adapter4;
    /**
     * Search results shown in dingdanFragment; initData only appends, so every caller clears this
     * list before starting a search.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    /**
     * History entries for serchRecycle: javabean1 is the title used as the keyword and javabean2
     * is the id needed for single deletion.
     */
    private List<JavaBean> datas3 = new ArrayList<>();
    /**
     * Entries from the response's second list for serchRecycle2; only the title is kept, so these
     * cannot be deleted one by one.
     */
    private List<JavaBean> datas4 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    private int searchSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_serach_activity2);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy; without it the
        // wph_list_refresh_search_data event would never reach onMessageEvent.
        EventBus.getDefault().register(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // Order matters: initView creates adapter4 and adapter3, which the initData2 success
        // callback notifies; the reverse order would dereference null adapters.
        initView();
        initData2();
    }


    /**
     * Always asks for page 1 with 20 items, coupon items only and sort_type 1, so there is no
     * paging. An empty or null goods list adds nothing and posts no refresh event.
     */
    private void initData(String name) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        final int seq = ++searchSeq;
        Map<String, Object> map = new HashMap<>();

        map.put("act", "Getsearch");
        map.put("uid", uid);
        map.put("sort_type", 1);
        map.put("with_coupon", true);
        map.put("page_size", 20);
        map.put("page", 1);
        map.put("keyword", name);
        Log.d("dsssasdft544rtr", "onSuccess: " + name + "/////" + uid);
        new OkHttpUtil(this).post3("https://www.shopping-app.example/ajax/wphapi.php", map, new OkHttpUtil.HttpCallback3() {
            @Override
            public void onStart3() {
            }

            @Override
            public void onSuccess3(String data) throws JSONException {
                if (seq != searchSeq) {
                    return;
                }
                Log.d("dsssasdft544rtr", "onSuccess: " + data);
                Gson gson = new Gson();
                WphListData wphListData = gson.fromJson(data, WphListData.class);
                if (!wphListData.isState()) {
                    MyToast.showToast(gson.fromJson(data, ErroData.class).getMsg());
                    return;
                }
                // Overwritten on every successful search, so the item loop below stamps the same
                // ratio on all items from this response.
                yjbl = wphListData.getYongjinbili();

                // The null check covers only the goods list; getData() itself is dereferenced
                // without a check.
                if (wphListData.getData().getGoodsInfoList() != null && wphListData.getData().getGoodsInfoList().size() != 0) {
                    for (int i = 0; i < wphListData.getData().getGoodsInfoList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(wphListData.getData().getGoodsInfoList().get(i).getGoodsId());
                        javaBean.setJavabean2(wphListData.getData().getGoodsInfoList().get(i).getGoodsThumbUrl());
                        javaBean.setJavabean3(wphListData.getData().getGoodsInfoList().get(i).getGoodsName());
                        javaBean.setJavabean6(wphListData.getData().getGoodsInfoList().get(i).getVipPrice());
                        javaBean.setJavabean7(wphListData.getData().getGoodsInfoList().get(i).getCommission());
                        javaBean.setJavabean8(wphListData.getData().getGoodsInfoList().get(i).getMarketPrice());
                        javaBean.setJavabean4(yjbl);
                        datas2.add(javaBean);
                    }

                    // The refresh is not applied here. A thread posts the event, and the MAIN-mode
                    // subscriber rebuilds the adapter on the UI thread.
                    WphSearchActivity.RequestThread rt = new WphSearchActivity.RequestThread();
                    rt.start();
                }
            }

            @Override
            public void onError3(String msg) {
                Log.d("dsssasdft544rtr", "onSuccess: " + msg);
            }
        });
    }

    /**
     * Does no request work itself; it only posts the refresh event and logs the current result
     * count from a background thread.
     */
    private class RequestThread extends Thread {
        //通过run方法执行操作
        public void run() {
            //请求结束结束后通知主线程修改状态
            EventBus.getDefault().post("wph_list_refresh_search_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + datas2.size());

        }

    }


    /**
     * Loads both chip lists in one call (pt 5). Each list is appended to and notified only when
     * non-empty, so calling it again without clearing would duplicate chips.
     */
    private void initData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchlist");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", 5);
        new OkHttpUtil(this).post("https://www.shopping-app.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: " + data);
                Gson gson = new Gson();
                HistorySearchData historySearchData = gson.fromJson(data, HistorySearchData.class);
                if (historySearchData.getData().getList() != null && historySearchData.getData().getList().size() != 0) {
                    for (int i = 0; i < historySearchData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(historySearchData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean2(historySearchData.getData().getList().get(i).getId());
                        datas3.add(javaBean);
                    }
                    // adapter4 already wraps datas3 from initView, so a data-set notification is
                    // enough to show the new chips.
                    adapter4.notifyDataSetChanged();
                }
                if (historySearchData.getData().getList2() != null && historySearchData.getData().getList2().size() != 0) {
                    for (int i = 0; i < historySearchData.getData().getList2().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(historySearchData.getData().getList2().get(i).getTitle());
                        datas4.add(javaBean);
                    }
                    adapter3.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Clears all history on the server; the local list is emptied only after the server reports
     * success, and onError leaves it untouched.
     */
    private void initData3() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchdelall");
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(this).post("https://www.shopping-app.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: " + data);
                datas3.clear();
                adapter4.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * The position is the one captured when the long-press dialog opened. The entry is looked up
     * again by id and removed from datas3 only after the server answers, so the list and the
     * server stay in step.
     */
    private void initData4(String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchdelone");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        new OkHttpUtil(this).post("https://www.shopping-app.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: " + data);
                int index = JavaBean.indexOfJavabean2(datas3, id);
                if (index < 0) {
                    return;
                }
                datas3.remove(index);
                adapter4.notifyItemRemoved(index);
                // Rebinds every row from the removed position to the end, so rows below get their
                // new indexes in click callbacks; for example, removing index 2 of 5 rebinds rows
                // 2 to 4.
                adapter4.notifyItemRangeChanged(index, adapter4.getItemCount());
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 是否安装某个apk
     */
    private boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
        // next line means it is installed.
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * EventBus delivers every posted String here; only the refresh string is acted on, compared
     * case-insensitively.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onMessageEvent(String sendData) {
        if ("wph_list_refresh_search_data".equalsIgnoreCase(sendData)) {

            runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("ddddddfffggvv", "请求结果55555555:" + datas2.size());
                    // A new adapter over the same datas2 list is built on every refresh, so any
                    // adapter-level state from an earlier search is dropped.
                    adapter = new WphAdapter(datas2, WphSearchActivity.this);
                    dingdanFragment.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);    //解除注册
    }

    /**
     * Sets up both chip lists with MyLayoutManager and a vertical LinearLayoutManager for results.
     * It also installs the three ways to start a search, which all follow the same clear, search,
     * show-results sequence.
     */
    private void initView() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        serchRecycle.setLayoutManager(layoutManager);
        adapter4 = new PddAdapter2(datas3, WphSearchActivity.this);
        serchRecycle.setAdapter(adapter4);
        // 10 dp is turned into pixels inside the decoration, giving a gap of about 10 dp between
        // neighbouring chips and none at the outer edges.
        serchRecycle.addItemDecoration(new HorizontalItemDecoration(10, WphSearchActivity.this));
        serchRecycle.setNestedScrollingEnabled(false);
        adapter4.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Clearing before initData is required because the request appends to datas2;
                // without it, results of the old and new keyword would be mixed.
                datas2.clear();
                initData(datas3.get(Position).getJavabean1());
                oneSearchBeijing.setVisibility(View.GONE);
                dingdanFragment.setVisibility(View.VISIBLE);
            }
        });
        adapter4.setOnItemLongClickListener(new PddAdapter2.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Passes javabean2, the server id, and not the title, since the delete request
                // identifies entries by id.
                getDialog2(datas3.get(position).getJavabean2(), position);
            }
        });
        MyLayoutManager layoutManager2 = new MyLayoutManager();
        layoutManager2.setAutoMeasureEnabled(true);
        serchRecycle2.setLayoutManager(layoutManager2);
        adapter3 = new PddAdapter2(datas4, WphSearchActivity.this);
        serchRecycle2.setAdapter(adapter3);
        serchRecycle2.addItemDecoration(new HorizontalItemDecoration(10, WphSearchActivity.this));
        serchRecycle2.setNestedScrollingEnabled(false);
        adapter3.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onRecyclerItemClick(int Position) {
                datas2.clear();
                initData(datas4.get(Position).getJavabean1());
                oneSearchBeijing.setVisibility(View.GONE);
                dingdanFragment.setVisibility(View.VISIBLE);
            }
        });
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager3);
        jdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击搜索
                    datas2.clear();
                    initData(jdSearch.getText().toString());
                    oneSearchBeijing.setVisibility(View.GONE);
                    dingdanFragment.setVisibility(View.VISIBLE);
                }

                // Returning false leaves the action unconsumed, so the default IME handling for
                // the search key still runs after the search starts.
                return false;
            }


        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void getDialog() {
        AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(this, R.style.MyDialog);//style
        alterDiaglog.setView(R.layout.dialog_1);
        AlertDialog dialog = alterDiaglog.create();
        dialog.show();
        TextView textView = dialog.findViewById(R.id.dialod_text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(WphSearchActivity.this, "com.xunmeng.pinduoduo")) {
                    Uri uri = Uri.parse(mobile_url);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                } else {
                    Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Builds a two-button dialog from history_dele_item: the first text only dismisses, and the
     * second deletes the entry and then dismisses.
     */
    private void getDialog2(String itemid, int position) {
        View view3 = LayoutInflater.from(this).inflate(R.layout.history_dele_item, null);
        final Dialog dialog2 = new Dialog(this);
        dialog2.setContentView(view3);
        TextView layout = view3.findViewById(R.id.history_delete_item_text);
        TextView layout2 = view3.findViewById(R.id.history_delete_item_text2);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deletion is asynchronous; the dialog closes at once, and the chip disappears
                // only when initData4's success callback runs.
                initData4(itemid, position);
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }


    /**
     * Bound through the ViewBinding class below, which wraps both views in debouncing click
     * listeners.
     */
    @OnClick({R.id.search_relative, R.id.jd_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jd_search2:
                // With an empty box the user gets a toast; no search request is sent in this
                // branch.
                if (StringUtil.isNull(jdSearch.getText().toString())){
                    MyToast.showToast("请输入您要搜索的商品");
                }else {
                    // Same sequence as the keyboard search action: clear, request, then hide the
                    // history panel and show the result list.
                    datas2.clear();
                    initData(jdSearch.getText().toString());
                    oneSearchBeijing.setVisibility(View.GONE);
                    dingdanFragment.setVisibility(View.VISIBLE);
                }
                break;
            // Clears all search history on the server, and on success the local datas3 list too.
            case R.id.search_relative:
                initData3();
                break;
        }
    }

    /**
     * Spaces chips horizontally. The first item gets only a right half-gap, the last only a left
     * half-gap, and the rest both, so adjacent items end up one full gap apart.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Example with space = 30 px: item 0 gets left 0 and right 15, a middle item 15 and
            // 15, the last 15 and 0, so each gap between chips is 15 + 15 = 30 px. A single item
            // takes the position 0 branch.
            int position = parent.getChildAdapterPosition(view);
            int totalCount = parent.getAdapter().getItemCount();
            if (position == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position == totalCount - 1) {
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }

        /**
         * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 1.5 gives
         * 15.5, which becomes 15; at density 3 it gives 30.5, which becomes 30.
         */
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
