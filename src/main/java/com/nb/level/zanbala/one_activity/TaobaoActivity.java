/*
 * Shows product categories as tabs over a ViewPager, with one page fragment per category. onCreate
 * binds the views, links the tab and pager listeners, and posts a "Getfenlei" request. On success,
 * each category yields a ClassOutCoustomFragment30 built from its apiurl, and its name is added to
 * list at the same index. A RequestThread then passes list to the handler as message 1. The
 * handler adds one tab per name and installs the pager adapter. A failed request sends message 0,
 * which shows a toast. After setup, selecting a tab moves the pager and swiping the pager selects
 * the matching tab.
 */
package com.nb.level.zanbala.one_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.data.PddTabData;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment30;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TaobaoActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.jd_tab)
    TabLayout jdTab;
    @BindView(R.id.jd_ViewPager)
    ViewPager jdViewPager;
    String val = "";
    private ViewPagerAdapter viewadapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    String str;

    /**
     * A Handler built without a Looper uses the thread that creates it, which here is the
     * activity's main thread during field initialisation.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Message 1 means the categories have loaded; message 0 means the request failed.
            if (msg.what == 1) {
                Bundle data = msg.getData();

                list2 = (List<String>) data.getSerializable("value");
                // handleMessage already runs on the UI thread, so runOnUiThread runs this block at
                // once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int a = 0; a < list2.size(); a++) {
                            // Tab labels come from list, filled in the same order as fragments, so
                            // tab a names page a.
                            jdTab.addTab(jdTab.newTab().setText(list.get(a)));
                        }
                        viewadapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                        jdViewPager.setAdapter(viewadapter);
                        viewadapter.notifyDataSetChanged();
                        // Setting the limit to the fragment count keeps every category page alive
                        // once created; for example, 8 categories give a limit of 8.
                        jdViewPager.setOffscreenPageLimit(fragments.size());
                    }
                });

            } else if (msg.what == 0) {
                Toast.makeText(getApplicationContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_jd_actrivity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        initView();
        initData();
    }

    private void initView() {
        jdViewPager.addOnPageChangeListener(this);
        jdTab.setOnTabSelectedListener(this);
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getfenlei");
        map.put("ap", "1");
        OkHttpUtil okHttpUtil2 = new OkHttpUtil(this);
        okHttpUtil2.post3("http://www.shop.example/ajax/tbapi.php", map, new OkHttpUtil.HttpCallback3() {
            @Override
            public void onStart3() {

            }

            @Override
            public void onSuccess3(String s) throws JSONException {
                Log.d("ddfdffbhbhghgh", "onSuccess: " + s);
                Gson gson = new Gson();
                PddTabData goods = gson.fromJson(s, PddTabData.class);
                // If the list is null or empty, no fragments are added and no thread starts, so no
                // tabs appear and no message is sent.
                if (goods.getData().getList() != null && goods.getData().getList().size() != 0) {
                    for (int i = 0; i < goods.getData().getList().size(); i++) {
                        // The fragment and the name are appended at the same index i, and tab and
                        // page positions rely on that pairing.
                        fragments.add(ClassOutCoustomFragment30.newInstance(goods.getData().getList().get(i).getApiurl()));
                        str = goods.getData().getList().get(i).getName();
                        list.add(str);
                    }
                    // The thread only hands list to the handler; all tab and pager work happens in
                    // the handler.
                    new RequestThread().start();
                    Log.d("dddpppppp", "onSuccess3: " + list.size());
                }
            }

            @Override
            public void onError3(String s) {
                Log.d("ddfdffbhbhghgh", "onSuccess: " + s);
                // Message 0 leads to the failure toast in the handler.
                handler.sendEmptyMessage(0);
            }
        });
    }

    @OnClick({R.id.jd_fanhu, R.id.jd_search, R.id.jd_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jd_fanhu:
                finish();
                break;


            case R.id.jd_search:
                Intent intent = new Intent(this, TaobaoSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.jd_search2:

                Intent intent2 = new Intent(this, TaobaoSearchActivity.class);
                startActivity(intent2);
                break;
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the tab strip in step when the user swipes between pages.
        jdTab.getTabAt(i).select();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("dffccfdffff", "onTabSelected: " + tab.getPosition());
        // Moves the pager to the page at the same index as the tapped tab.
        jdViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private class RequestThread extends Thread {
        public void run() {
            Message msg = new Message();//创建message
            Bundle data = new Bundle();//创建bundle
            // list is an ArrayList, which implements Serializable, so it can go into the Bundle.
            data.putSerializable("value", (Serializable) list);
            msg.setData(data);
            msg.what = 1;//标志消息的唯一性
            handler.sendMessage(msg);
        }
    }
}
