/*
 * Withdrawal: shows the balance (act=mysy, p2), lets the user pick an amount and submits it
 * (act=tixian, money). On success it posts "提现成功", which makes the me tab reload, and closes;
 * a refusal (for example an amount above the balance) is shown as a toast.
 */
package com.nb.level.zanbala.five_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.MyTixianAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.ShouyiData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class TiXianActivity extends AppCompatActivity {
    /**
     * Fixed withdrawal amounts as strings; the chosen one is sent unchanged as money, so position
     * 3 sends "100".
     */
    private List<String> datas = Arrays.asList("10", "20", "50", "100", "200", "500");
    MyTixianAdapter adapter;
    /**
     * Filled by initData's callback with the balance from field p2.
     */
    TextView tixianYue;
    String uid;
    String utoken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_activity);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // uid and utoken come from DefaultShared with empty-string defaults, and both requests
        // send them.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        tixianYue = findViewById(R.id.tixian_yue);
        RecyclerView recyclerView = findViewById(R.id.tixian_recycle);
        // Three columns, so the six amounts lay out as two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MyTixianAdapter(datas, this);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(new MyTixianAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // The selection lives in the adapter. Redrawing every cell lets both the old and
                // the new item update.
                adapter.setmPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.fan_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tixian_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position of -1 counts as no choice: a toast asks for an amount and nothing is
                // sent.
                if (adapter.getmPosition() == -1) {
                    MyToast.showToast("请选择提现金额");
                } else {
                    initData2(datas.get(adapter.getmPosition()));
                }
            }
        });
        // The balance request runs once, after the views and listeners are ready, since its
        // callback writes to tixianYue.
        initData();
    }

    private void initData() {
        // Sends a GET with uid and utoken in the query string. The start and error callbacks are
        // empty, so a failed request leaves the balance text as the layout set it.
        new OkHttpUtil(this).get2("https://www.shop.example/ajax/ajax2.php?act=mysy&uid=" + uid + "&utoken=" + utoken, new OkHttpUtil.HttpCallback2() {
            @Override
            public void onStart2() {
            }

            @Override
            public void onSuccess2(String data) throws JSONException {
                // The body is parsed whole into ShouyiData, and only getP2 is shown, after the
                // fixed label.
                ShouyiData shouyiData = new Gson().fromJson(data, ShouyiData.class);
                tixianYue.setText("可提现余额(元)：¥" + shouyiData.getP2());
            }

            @Override
            public void onError2(String msg) {
            }
        });
    }

    /**
     * Posts the withdrawal for the given amount string as a form map of act, uid, utoken and
     * money.
     */
    private void initData2(String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "tixian");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("money", money);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                MyToast.showToast("提现申请已提交");
                // Posts a plain String event on the default EventBus before finishing, so
                // subscribers to String events receive it as this activity closes.
                EventBus.getDefault().post("提现成功");
                finish();
            }

            @Override
            public void onError(String msg) {
                // msg is read as JSON in ErroData's shape, and its msg field becomes the toast
                // text.
                ErroData erroData = new Gson().fromJson(msg, ErroData.class);
                MyToast.showToast(erroData.getMsg());
            }
        });
    }
}
