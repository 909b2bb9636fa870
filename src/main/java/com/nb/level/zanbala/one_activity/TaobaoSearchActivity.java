/*
 * Searches products by keyword and lists the results. Pressing the keyboard's search action, or
 * tapping jd_search2, clears datas2, opens a full-screen loading dialog and posts a "Getsearch"
 * request with the query. On success, each result item is copied field by field into a JavaBean
 * and appended to datas2. A RequestThread then posts "ta_refresh_search_data" on the default
 * EventBus. The activity's own subscriber builds a TaobaoAdapter2 over datas2 and closes the
 * dialog. The dialog field and datas2 are shared by these steps, so getDialog() must run before
 * initData(). EventBus registration lasts from onCreate to onDestroy.
 */
package com.nb.level.zanbala.one_activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.TaobaoAdapter2;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.TaobaoListData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class TaobaoSearchActivity extends AppCompatActivity {
    @BindView(R.id.jd_search)
    EditText jdSearch;
    @BindView(R.id.dingdan_fragment4)
    RecyclerView dingdanFragment;
    TaobaoAdapter2 adapter;
    String uid;
    String utoken;
    Dialog dialog;
    /**
     * Holds the current search results. It is cleared before each search so that results from
     * different queries do not pile up.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive the refresh event; it is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        ZanBaLaApplication.addActivity(this);
        // Read once at start-up, with an empty string when no value is stored.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        initView();

    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getsearch");
        map.put("uid", uid);
        // page_no is fixed at 1 and page_size at 20, so each search requests only the first page
        // of 20 items.
        map.put("ap", 1);
        map.put("page_size", 20);
        map.put("page_no", 1);
        // The query is read from the text box at the moment the request is sent.
        map.put("q", jdSearch.getText().toString());
        Log.d("ghkkiuiufde", "onSuccess: " + jdSearch.getText().toString() + "/////" + uid);
        OkHttpUtil okHttpUtil2 = new OkHttpUtil(this);
        okHttpUtil2.post3("https://www.shop.example/ajax/tbapi.php", map, new OkHttpUtil.HttpCallback3() {

            @Override
            public void onStart3() {

            }

            @Override
            public void onSuccess3(String s) throws JSONException {
                Log.d("ghkkiuiufde", "onSuccess: " + s);
                Gson gson = new Gson();
                TaobaoListData taobaoListData = gson.fromJson(s, TaobaoListData.class);
                // A false state closes the loading dialog and shows the server's message, read by
                // parsing the same body again as ErroData.
                if (!taobaoListData.isState()) {
                    dialog.dismiss();
                    MyToast.showToast(gson.fromJson(s, ErroData.class).getMsg());
                    return;
                }
                // When map_data is null or empty, nothing is added, but the thread below still
                // starts, so an empty list is shown and the dialog still closes.
                if (taobaoListData.getData().getResult_list().getMap_data() != null && taobaoListData.getData().getResult_list().getMap_data().size() != 0) {
                    for (int i = 0; i < taobaoListData.getData().getResult_list().getMap_data().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // Each item's fields go into JavaBean slots whose numbers TaobaoAdapter2
                        // reads, so the mapping must match the adapter.
                        javaBean.setJavabean1(taobaoListData.getData().getResult_list().getMap_data().get(i).getPict_url());
                        javaBean.setJavabean2(taobaoListData.getData().getResult_list().getMap_data().get(i).getTitle());
                        javaBean.setJavabean30(taobaoListData.getData().getResult_list().getMap_data().get(i).getItem_id());
                        javaBean.setJavabean21(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_amount());
                        javaBean.setJavabean5(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_end_time());
                        javaBean.setJavabean6(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_start_time());
                        javaBean.setJavabean7(taobaoListData.getData().getResult_list().getMap_data().get(i).getCommission_rate());
                        javaBean.setJavabean22(taobaoListData.getData().getResult_list().getMap_data().get(i).getVolume());
                        javaBean.setJavabean23(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_remain_count());
                        javaBean.setJavabean4(taobaoListData.getData().getResult_list().getMap_data().get(i).getZk_final_price());
                        javaBean.setJavabean8(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_click_url());
                        javaBean.setJavabean9(taobaoListData.getData().getResult_list().getMap_data().get(i).getCoupon_share_url());//分享链接
                        datas2.add(javaBean);
                    }
                    Log.d("8888888d5dd", "onSuccess: " + datas2.size());
                }
                // The list refresh goes through EventBus, so the adapter is set inside
                // onMessageEvent on the main thread.
                new RequestThread().start();
            }

            @Override
            public void onError3(String s) {
                Log.d("ddfdffbhbhghgh", "onSuccess: " + s);
                // On failure, only the dialog closes; no refresh event is posted.
                dialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        //响应消息的方法必须是public的，而且必须使用注解@Subscribe，
        //此外，还需要定义消息响应方法的线程模型ThreadMode
        // 在本例中为ThreadMode.MAIN，即主线程，所有这里可以做UI更新
        if ("ta_refresh_search_data".equalsIgnoreCase(str)) {
            // ThreadMode.MAIN already delivers on the main thread, so runOnUiThread runs the block
            // at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("ddddddfffggvv", "请求结果4444444444:" + datas2.size());
                    // A new adapter is created for each search over the same datas2 list.
                    adapter = new TaobaoAdapter2(datas2, TaobaoSearchActivity.this);
                    dingdanFragment.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    // Closes the dialog opened by getDialog(), which must have run before this
                    // event arrives.
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager);

        jdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    datas2.clear();
                    // The dialog is created before the request because both request callbacks
                    // dismiss it.
                    getDialog();
                    initData();

                }
                return false;
            }
        });


    }

    // 显示加载时得布局动画
    private void getDialog() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout._loading_layout_empty, null);
        // Each call creates a new Dialog and replaces the field, so later dismiss calls reach only
        // the newest one.
        dialog = new Dialog(this,
                R.style.dialogMinWidth);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color
                .parseColor("#ffffff")));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Width and height MATCH_PARENT, with a white background, make the loading view cover the
        // screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @OnClick({R.id.jd_fanhu, R.id.jd_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jd_fanhu:
                finish();
                break;

            case R.id.jd_search2:
                // Same steps as the keyboard search action: clear the results, show the loading
                // dialog, send the request.
                datas2.clear();
                getDialog();
                initData();
                break;
        }
    }

    private class RequestThread extends Thread {
        public void run() {
            //通知主线程刷新搜索结果
            EventBus.getDefault().post("ta_refresh_search_data");

            Log.d("ddddddfffggvv", "请求结果4444444444:" + list.size());
        }
    }
}
