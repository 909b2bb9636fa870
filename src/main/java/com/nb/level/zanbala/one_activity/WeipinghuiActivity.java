/*
 * Shows category tabs over a ViewPager of WphFragment pages, both built from a category list
 * fetched at start-up. The success callback fills fragments and list in matching order, one entry
 * per category, then starts RequestThread. That thread only sends a message to handler, which on
 * the main thread adds one tab per name and attaches the pager adapter. Tab and pager selection
 * then mirror each other through onTabSelected and onPageSelected.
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
import com.nb.level.zanbala.one_Fragment.WphFragment;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class WeipinghuiActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.jd_tab)
    TabLayout jdTab;
    @BindView(R.id.jd_ViewPager)
    ViewPager jdViewPager;
    /**
     * Filled only in onSuccess3, in step with list, so page i and tab name i describe the same
     * category.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewadapter;
    String val = "";
    private List<String> list = new ArrayList<>();
    /**
     * Replaced by the message payload; its size sets how many tabs are added, while the tab names
     * come from list.
     */
    private List<String> list2 = new ArrayList<>();

    /**
     * Built during activity construction with no Looper argument, so messages are handled on the
     * main thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle data = msg.getData();
                list2 = (List<String>) data.getSerializable("value");
                // handleMessage already runs on the main thread, so runOnUiThread runs this
                // Runnable at once instead of posting it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < list2.size(); i++) {
                            // Adding the first tab to the empty TabLayout selects it, which calls
                            // onTabSelected before the adapter is attached.
                            jdTab.addTab(jdTab.newTab().setText(list.get(i)));
                        }
                        viewadapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                        jdViewPager.setAdapter(viewadapter);
                        // The offscreen limit equals the page count, so with 5 categories all 5
                        // fragments stay alive instead of being torn down while swiping.
                        jdViewPager.setOffscreenPageLimit(fragments.size());
                    }
                });
            } else if (msg.what == 0) {
                Toast.makeText(getApplicationContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };
    String tabName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_jd_actrivity);
        // Must come before initView, which uses jdTab and jdViewPager filled in by this bind.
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
        new OkHttpUtil(this).post3("http://www.shop.example/ajax/wphapi.php", map, new OkHttpUtil.HttpCallback3() {
            @Override
            public void onStart3() {

            }

            @Override
            public void onSuccess3(String data) throws JSONException {
                Log.d("ddfdffbhbhghgh", "onSuccess: " + data);
                Gson gson = new Gson();
                PddTabData goods = gson.fromJson(data, PddTabData.class);
                // A null or empty list stops here, with no tabs, no adapter and no message, so the
                // screen stays blank without a toast.
                if (goods.getData().getList() != null && goods.getData().getList().size() != 0) {
                    for (int i = 0; i < goods.getData().getList().size(); i++) {
                        fragments.add(WphFragment.newInstance(goods.getData().getList().get(i).getApiurl()));
                        tabName = goods.getData().getList().get(i).getName();
                        list.add(tabName);
                    }
                    // View work goes through handler so it runs on the main thread, whatever
                    // thread calls onSuccess3.
                    new RequestThread().start();
                    Log.d("dddpppppp","onSuccess3: "+list.size());
                }
            }

            @Override
            public void onError3(String msg) {
                // Failures are logged and reported to the handler as message 0.
                Log.d("ddfdffbhbhghgh", "onSuccess: " + msg);
                handler.sendEmptyMessage(0);
            }
        });
    }

    private class RequestThread extends Thread {
        @Override
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putSerializable("value", (Serializable) list);
            msg.setData(data);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step after a swipe. Selecting an already-selected tab goes to
        // onTabReselected, so this method and onTabSelected do not call each other in a loop.
        jdTab.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("dffccfdffff", "onTabSelected: " + tab.getPosition());
        // Setting the item the pager already shows does not call onPageSelected, which ends the
        // round trip.
        jdViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Both search views open the same WphSearchActivity; jd_fanhu closes this screen.
     */
    @OnClick({R.id.jd_fanhu, R.id.jd_search, R.id.jd_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jd_fanhu:
                finish();
                break;
            case R.id.jd_search: {
                Intent intent = new Intent(this, WphSearchActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.jd_search2: {
                Intent intent = new Intent(this, WphSearchActivity.class);
                startActivity(intent);
            }
            break;
        }
    }
}
