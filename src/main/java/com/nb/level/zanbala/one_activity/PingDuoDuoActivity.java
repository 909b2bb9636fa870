/*
 * Shows a tabbed page of product categories fetched from the server, with one tab and one
 * ClassOutCoustomFragment20 per category. initData posts the request. On success it fills
 * fragments and the tab titles in list in matching order, then starts a RequestThread that passes
 * list to handler. handler builds the tabs and the pager adapter. The ViewPager and TabLayout
 * listen to each other, so swiping moves the tab and tapping a tab moves the page.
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
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment20;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

//拼多多首页界面
public class PingDuoDuoActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {


    @BindView(R.id.jd_tab)
    TabLayout jdTab;
    @BindView(R.id.jd_ViewPager)
    ViewPager jdViewPager;
    String val = "";
    String str;

    /**
     * fragments and list are filled in the same loop, so index i of each describes the same
     * category. Tabs and pages rely on this pairing.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * Receives list back from handler's message Bundle.
     */
    private List<String> list2 = new ArrayList<>();
    private ViewPagerAdapter viewadapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_jd_actrivity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(PingDuoDuoActivity.this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        initView();

        initData();
    }

    /**
     * This activity is both the page listener and the tab listener. onPageSelected and
     * onTabSelected keep the two in step.
     */
    private void initView() {
        jdViewPager.addOnPageChangeListener(this);
        jdTab.setOnTabSelectedListener(this);
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Only the act parameter is sent. The response body is parsed as PddTabData.
        map.put("act", "Getfenlei");
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);

        okHttpUtil.post3("http://www.shop-api.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback3() {
            @Override
            public void onStart3() {

            }

            @Override
            public void onSuccess3(String data) throws JSONException {


                Log.d("ddfdffbhbhghgh", "onSuccess: " + data);
                Gson gson = new Gson();
                PddTabData goods = gson.fromJson(data, PddTabData.class);
                // An empty or absent list adds no fragments and starts no thread, so the page
                // shows no tabs.
                if (goods.getData().getList() != null && goods.getData().getList().size() != 0) {
                    for (int i = 0; i < goods.getData().getList().size(); i++) {
                        // Each category's getApiurl value goes to its fragment, and its getName
                        // value becomes the tab title at the same index.
                        fragments.add(ClassOutCoustomFragment20.newInstance(goods.getData().getList().get(i).getApiurl()));


                      str = goods.getData().getList().get(i).getName();
                        list.add(str);


                    }
                    // Tab and adapter setup happens only when handler receives this thread's
                    // message, not directly in this callback.
                    new RequestThread().start();
                    Log.d("dddpppppp", "onSuccess3: " + list.size());

                }


            }

            @Override
            public void onError3(String msg) {
                Log.d("ddfdffbhbhghgh", "onSuccess: " + msg);
                handler.sendEmptyMessage(0);

            }
        });
    }



    /**
     * Packs list into a Bundle under "value", sets what to 1 and sends it to handler. handler was
     * built with the no-argument Handler constructor, so it runs on the thread that created the
     * activity.
     */
    private class RequestThread extends Thread {
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putSerializable("value", (Serializable) list);
            msg.setData(data);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle data = msg.getData();
                list2 = (List<String>) data.getSerializable("value");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // One tab is added per title, in the same order as fragments, so tab
                        // position i matches page i.
                        for (int i = 0; i < list2.size(); i++) {
                            jdTab.addTab(jdTab.newTab().setText(list.get(i)));
                        }
                        viewadapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                        jdViewPager.setAdapter(viewadapter);
                        // The offscreen limit equals the page count, so every category fragment is
                        // kept once it has been created.
                        jdViewPager.setOffscreenPageLimit(fragments.size());
                    }
                });

            } else if (msg.what == 0) {
                Toast.makeText(getApplicationContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * Both search views open the same search screen, and jd_fanhu closes this one.
     */
    @OnClick({R.id.jd_fanhu, R.id.jd_search, R.id.jd_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jd_fanhu:
                finish();
                break;
            case R.id.jd_search:
                Intent intent = new Intent(this, PddSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.jd_search2:
                Intent intent2 = new Intent(this, PddSearchActivity.class);
                startActivity(intent2);
                break;
        }
    }


    //滑动监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab calls back into onTabSelected, which sets the pager to the page
        // already showing. Because the item does not change, no further onPageSelected is raised
        // and the loop ends.
        jdTab.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("dffccfdffff", "onTabSelected: " + tab.getPosition());
        // Moves the pager to the tapped tab's index. This relies on tabs and fragments sharing the
        // same order.
        jdViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
