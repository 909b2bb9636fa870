/*
 * Searches a goods API by keyword and lists the results, alongside two lists of earlier search
 * terms that can be tapped to search again. onCreate reads uid and utoken from DefaultShared,
 * builds the three RecyclerViews in initView, then loads the term lists through initData2. Every
 * search path clears datas2 and calls initData, which appends parsed goods to datas2 and starts
 * RequestThread. That thread posts a string over EventBus, and onMessageEvent, delivered on the
 * main thread, attaches a fresh adapter over datas2. initData3 and initData4 delete all or one
 * history entry on the server, then update datas3 to match.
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
import com.nb.level.zanbala.adapter.KaolaAdapter;
import com.nb.level.zanbala.adapter.PddAdapter2;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.HistorySearchData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.KaolaSearchlistData;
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

public class KaolaSearchActivity extends AppCompatActivity {
    @BindView(R.id.one_search_editText)
    EditText jdSearch;
    @BindView(R.id.search_content_recycle)
    RecyclerView dingdanFragment;
    @BindView(R.id.serch_recycle)
    RecyclerView serchRecycle;
    @BindView(R.id.serch_recycle2)
    RecyclerView serchRecycle2;
    @BindView(R.id.one_search_beijing)
    LinearLayout oneSearchBeijing;

    KaolaAdapter adapter;
    PddAdapter2 adapter3;
    PddAdapter2 adapter4;
    int beian = -1;
    Dialog dialog;
    String uid, utoken, mobile_url, yjbl;
    /**
     * datas2 backs the results list; datas3 holds history entries (title in javabean1, server id
     * in javabean2) shown by adapter4 in serchRecycle; datas4 holds titles only, shown by adapter3
     * in serchRecycle2.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private List<JavaBean> datas3 = new ArrayList<>();
    private List<JavaBean> datas4 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();
    /**
     * Counter for search requests; each initData call takes the next value so that only the newest
     * response is shown.
     */
    private int searchSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_serach_activity2);
        // Binding must come first, because initView and the click handlers use the bound views.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive the refresh string that RequestThread posts;
        // onDestroy removes it.
        EventBus.getDefault().register(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // initView must run before initData2, because the history callbacks call notify methods on
        // adapter3 and adapter4, which initView creates.
        initView();
        initData2();
    }


    /**
     * 搜索商品
     */
    private void initData(String name) {
        // Captured per request. Example: searching "a" takes seq 1 and then "b" takes seq 2; if
        // the reply for "a" arrives late, 1 != 2 and it is dropped.
        final int seq = ++searchSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getsearch");
        map.put("uid", uid);
        // Always page 1, so a search shows only the first page the server returns.
        map.put("pageIndex", 1);
        map.put("keyword", name);
        Log.d("dsssasdft544rtr", "onSuccess: " + name + "/////" + uid);
        new OkHttpUtil(this).post3("https://www.shop-api.example/ajax/kaolaapi.php", map, new OkHttpUtil.HttpCallback3() {
            @Override
            public void onStart3() {

            }

            @Override
            public void onSuccess3(String data) throws JSONException {
                // A newer search has started since this request, so this reply must not append
                // stale goods to datas2.
                if (seq != searchSeq) {
                    return;
                }
                Log.d("dsssasdft544rtr", "onSuccess: " + data);
                Gson gson = new Gson();
                KaolaSearchlistData kaolaSearchlistData = gson.fromJson(data, KaolaSearchlistData.class);
                // When the state flag is false, the same body is parsed again as an error object
                // and its message is shown as a toast.
                if (!kaolaSearchlistData.isState()) {
                    MyToast.showToast(gson.fromJson(data, ErroData.class).getMsg());
                    return;
                }
                yjbl = kaolaSearchlistData.getYongjinbili();
                // A null or empty result list appends nothing and posts no event, so the results
                // view stays as the caller cleared it.
                if (kaolaSearchlistData.getData().getDataList() != null && kaolaSearchlistData.getData().getDataList().size() != 0) {

                    for (int i = 0; i < kaolaSearchlistData.getData().getDataList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        //标签
                        javaBean.setJavabean1(kaolaSearchlistData.getData().getDataList().get(i).getActivityInfo().getActivityLable());
                        //图片
                        for (int j = 0; kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getImageList() != null && j < kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getImageList().size(); j++) {
                            // Each image in turn overwrites javabean2, so the item keeps the last
                            // one; a null image list leaves it unset.
                            javaBean.setJavabean2(kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getImageList().get(j));

                        }
                        //标题
                        javaBean.setJavabean3(kaolaSearchlistData.getData().getDataList().get(i).getBaseInfo().getGoodsTitle());
                        //自购价格
                        javaBean.setJavabean29(kaolaSearchlistData.getData().getDataList().get(i).getPriceInfo().getCurrentPrice());
                        //佣金
                        javaBean.setJavabean39(kaolaSearchlistData.getData().getDataList().get(i).getCommissionInfo().getCommissionRate());
                        //ID
                        javaBean.setJavabean21(kaolaSearchlistData.getData().getDataList().get(i).getGoodsId());
                        // The same yjbl value from this response is copied into every item.
                        javaBean.setJavabean6(yjbl);
                        datas2.add(javaBean);
                    }
                    // The list is only shown after the EventBus round trip through onMessageEvent.
                    RequestThread thread = new RequestThread();
                    thread.start();
                }

            }

            @Override
            public void onError3(String msg) {
                Log.d("dsssasdft544rtr", "onSuccess: " + msg);

            }
        });
    }

    /**
     * 历史搜索
     */
    private void initData2() {
        // Loads both term lists for the user; pt 4 is sent as the server expects it.
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchlist");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", 4);
        new OkHttpUtil(this).post("https://www.shop-api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: " + data);
                Gson gson = new Gson();
                HistorySearchData historySearchData = gson.fromJson(data, HistorySearchData.class);
                // Entries from getList() keep their id in javabean2, which initData4 later needs
                // to delete one entry.
                if (historySearchData.getData().getList() != null && historySearchData.getData().getList().size() != 0) {

                    for (int i = 0; i < historySearchData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(historySearchData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean2(historySearchData.getData().getList().get(i).getId());
                        datas3.add(javaBean);
                    }
                    // adapter4 is the adapter over datas3.
                    adapter4.notifyDataSetChanged();

                }

                // Entries from getList2() keep only a title, and no long-press handler is set on
                // their adapter, so they cannot be deleted one by one.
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
     * 清空搜索
     */
    private void initData3() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchdelall");
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(this).post("https://www.shop-api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: " + data);
                // Local history is cleared on any success callback, whatever the body says; datas4
                // is left as it is.
                datas3.clear();
                adapter4.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
            }
        });

    }

    /**
     * 删除搜索
     */
    private void initData4(String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchdelone");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        new OkHttpUtil(this).post("https://www.shop-api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: " + data);
                // The entry is found again by id rather than by the long-pressed position, because
                // datas3 may have changed while the request was pending; -1 means it is already
                // gone.
                int index = JavaBean.indexOfJavabean2(datas3, id);
                if (index != -1) {
                    datas3.remove(index);
                    adapter4.notifyItemRemoved(index);
                    // Rebinds the rows after the removed one so they pick up their shifted
                    // positions.
                    adapter4.notifyItemRangeChanged(index, adapter4.getItemCount());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });

    }


    /**
     * 判断是否安装某个APP
     *
     * @param context 上下文
     * @param uri     包名
     * @return 是否安装目标APP
     */
    private boolean isAppInstalled(Context context, String uri) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // is what yields false.
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    //EventBus回调方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onMessageEvent(String message) {
        // Matched without regard to case; any other String event is ignored.
        if ("wph_list_refresh_search_data".equalsIgnoreCase(message)) {
            // ThreadMode.MAIN already delivers this on the main thread, so the runnable runs right
            // away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("ddddddfffggvv", "请求结果55555555:" + datas2.size());
                    // A new adapter is attached on every refresh, so the list always reflects the
                    // current contents of datas2.
                    adapter = new KaolaAdapter(datas2, KaolaSearchActivity.this);
                    dingdanFragment.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 子线程，通知刷新搜索结果
     */
    private class RequestThread extends Thread {
        @Override
        public void run() {
            // Posting from a background thread is fine, because the subscriber asks for
            // main-thread delivery.
            EventBus.getDefault().post("wph_list_refresh_search_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + datas2.size());
        }
    }

    //取消EventBus接收广播
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        // Auto-measure lets the term list size itself to its content; nested scrolling is turned
        // off for both term lists.
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        serchRecycle.setLayoutManager(layoutManager);
        adapter4 = new PddAdapter2(datas3, KaolaSearchActivity.this);
        serchRecycle.setAdapter(adapter4);
        serchRecycle.addItemDecoration(new HorizontalItemDecoration(10, KaolaSearchActivity.this));
        serchRecycle.setNestedScrollingEnabled(false);
        adapter4.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Tapping a saved term repeats the full search flow: clear the old results, search
                // for that title, then hide the history panel and show the results list.
                datas2.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initData(datas3.get(Position).getJavabean1());
                oneSearchBeijing.setVisibility(View.GONE);
                dingdanFragment.setVisibility(View.VISIBLE);
            }
        });
        adapter4.setOnItemLongClickListener(new PddAdapter2.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Passes the entry's server id (javabean2) to the delete dialog.
                getDialog2(datas3.get(position).getJavabean2(), position);
            }
        });

        MyLayoutManager layoutManager2 = new MyLayoutManager();
        layoutManager2.setAutoMeasureEnabled(true);
        serchRecycle2.setLayoutManager(layoutManager2);
        adapter3 = new PddAdapter2(datas4, KaolaSearchActivity.this);
        serchRecycle2.setAdapter(adapter3);
        serchRecycle2.addItemDecoration(new HorizontalItemDecoration(10, KaolaSearchActivity.this));
        serchRecycle2.setNestedScrollingEnabled(false);
        adapter3.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onRecyclerItemClick(int Position) {
                datas2.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initData(datas4.get(Position).getJavabean1());
                oneSearchBeijing.setVisibility(View.GONE);
                dingdanFragment.setVisibility(View.VISIBLE);
            }
        });
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(KaolaSearchActivity.this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        dingdanFragment.setLayoutManager(layoutManager3);

        jdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning false leaves the
                // event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    datas2.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    initData(jdSearch.getText().toString());
                    oneSearchBeijing.setVisibility(View.GONE);
                    dingdanFragment.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }


    /**
     * 弹出框
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void getDialog() {
        //创建AlertDialogBuilder，R.style.MyDialog是自定义的主题
        AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(KaolaSearchActivity.this, R.style.MyDialog);
        // Inflates the dialog body from a layout resource; this setView overload needs API 21,
        // hence the annotation.
        alterDiaglog.setView(R.layout.dialog_1);//自定义的xml文件;
        AlertDialog dialog = alterDiaglog.create();
        dialog.show();
        TextView textView = dialog.findViewById(R.id.dialod_text);

        textView.setOnClickListener(v -> {
            // If the fixed package is installed, mobile_url is opened with ACTION_VIEW; otherwise
            // a toast asks the user to install it.
            if (isAppInstalled(KaolaSearchActivity.this, "com.xunmeng.pinduoduo")) {
                Uri uri = Uri.parse(mobile_url);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
            } else {
                Toast.makeText(getApplicationContext(), "哟，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds a two-button dialog for one history entry: the first text only closes the dialog, and
     * the second asks the server to delete the entry.
     */
    private void getDialog2(final String itemid, int postion) {
        View view3 = LayoutInflater.from(KaolaSearchActivity.this).inflate(R.layout.history_dele_item, null);
        Dialog dialog2 = new Dialog(KaolaSearchActivity.this);
        dialog2.setContentView(view3);
        TextView deleteItemText = view3.findViewById(R.id.history_delete_item_text);
        TextView deleteItemText2 = view3.findViewById(R.id.history_delete_item_text2);
        deleteItemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        // 删除
        deleteItemText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once; the row disappears only when initData4's request
                // succeeds.
                initData4(itemid, postion);
                dialog2.dismiss();
            }
        });
        dialog2.show();

    }

    /**
     * Adds horizontal gaps between term chips, with no outer gap at the two ends of the row.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        /**
         * @param space   item之间预留的间距 单位dp
         * @param mContex 上下文
         */
        public HorizontalItemDecoration(int space, Context mContex) {
            // The spacing is converted from dp to pixels once, in the constructor.
            this.space = dip2px(space, mContex);

        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //获取items实例的位置
            int position = parent.getChildAdapterPosition(view);
            int totalCount = parent.getAdapter().getItemCount();

            // Example: space 10 dp at density 3.0 gives 30 px; the first item gets right 15,
            // middle items get 15 on each side, and the last gets left 15. A single item is
            // handled by the first branch.
            if (position == 0) {
                //第一个左边不需要重置
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position == totalCount - 1) {
                //最后一个右边不需要重置
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }

        }

        /**
         * Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 ×
         * 2.75 = 27.5 + 0.5 → 28.
         */
        public int dip2px(float dpValue, Context context) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    @OnClick({R.id.jd_search2, R.id.search_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jd_search2:

                // An empty box shows a hint toast instead of sending a search.
                if (StringUtil.isNull(jdSearch.getText().toString())) {
                    MyToast.showToast("请输入您要搜索的商品");
                } else {
                    datas2.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    initData(jdSearch.getText().toString());
                    oneSearchBeijing.setVisibility(View.GONE);
                    dingdanFragment.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.search_relative:
                // Clears all history on the server; datas3 is emptied only when the request
                // succeeds.
                initData3();
                break;
            default:
                break;
        }
    }
}
