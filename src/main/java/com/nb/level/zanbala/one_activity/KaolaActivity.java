/*
 * Builds a tabbed category screen from a server reply. onCreate binds the views and links the
 * pager and tab bar to each other. It then posts a category request, and each category in the
 * reply adds one KaoLaFragment, built from its apiurl, to fragments and its name to list. A
 * RequestThread then passes list to the handler as message 1, which creates one tab per entry and
 * attaches a ViewPagerAdapter over fragments. Tab i and page i are paired only by position, so
 * fragments and list must stay index-aligned.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.data.PddTabData;
import com.nb.level.zanbala.one_Fragment.KaoLaFragment;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class KaolaActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.jd_tab)
    TabLayout jdTab;
    @BindView(R.id.jd_search2)
    TextView jdSearch2;
    @BindView(R.id.jd_ViewPager)
    ViewPager jdViewPager;
    private ViewPagerAdapter viewadapter;
    /**
     * Filled by the success callback with one page per category, in reply order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    String name;
    /**
     * Category names in the same order as fragments; the handler uses them as tab labels.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Replaced by whatever message 1 carries under "value".
     */
    private List<String> list2 = new ArrayList<>();
    
    /**
     * Message 1 means the tab names are ready. Message 0 shows a long failure toast.
     */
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
                        // The tab count follows list2 while the labels come from list, so both
                        // must hold the same number of entries.
                        for (int i = 0; i < list2.size(); i++) {
                            jdTab.addTab(jdTab.newTab().setText(list.get(i)));
                        }
                        viewadapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                        jdViewPager.setAdapter(viewadapter);
                        
                        // Keeps every page alive: with 5 categories the limit is 5, so switching
                        // tabs never recreates a fragment.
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
        ZanBaLaApplication.addActivity(KaolaActivity.this);
        
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // The listeners are attached here, before initTab's request can add any tabs.
        initView();
        initData();
        initTab();
    }
    
    private void initTab() {
        Map<String, Object> map = new HashMap<>();
        // Parameters that post3 sends to request the category list.
        map.put("act", "Getfenlei");
        map.put("ap", "1");
        new OkHttpUtil(KaolaActivity.this).post3("http://www.shop.example/ajax/kaolaapi.php", map,
                new OkHttpUtil.HttpCallback3() {
                    @Override
                    public void onStart3() {
                    
                    }
                    
                    @Override
                    public void onSuccess3(String data) throws JSONException {
                        Log.d("ddfdffbhbhghgh", "onSuccess: " + data);
                        Gson gson = new Gson();
                        PddTabData goods = gson.fromJson(data, PddTabData.class);
                        // A null or empty list adds nothing and never starts RequestThread, so no
                        // tabs or adapter appear.
                        if (goods.getData().getList() != null && goods.getData().getList().size() != 0) {
                            for (int i = 0; i < goods.getData().getList().size(); i++) {
                                // Each category's apiurl goes to its fragment, and its name is
                                // appended in the same pass, which keeps fragments and list
                                // aligned.
                                fragments.add(KaoLaFragment.newInstance(goods.getData().getList().get(i).getApiurl()));
                                // After the loop, name holds only the last category's name.
                                name = goods.getData().getList().get(i).getName();
                                list.add(name);
                            }
                            // Started only after both lists are full, so the handler sees every
                            // name.
                            new RequestThread().start();
                            Log.d("dddpppppp", "onSuccess3: " + list.size());
                            
                            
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
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    
    }
    
    @Override
    public void onPageSelected(int position) {
        // Mirrors a swipe onto the tab bar; the resulting onTabSelected then sets the pager to the
        // page it already shows.
        jdTab.getTabAt(position).select();
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    
    }
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tapping a tab moves the pager to the page at the same index.
        jdViewPager.setCurrentItem(tab.getPosition());
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    
    }
    
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    
    }
    
    private void initView() {
        
        jdViewPager.addOnPageChangeListener(this);
        jdTab.setOnTabSelectedListener(this);
        
        
    }
    
    private void initData() {
    }
    
    @OnClick({R.id.jd_fanhu, R.id.jd_search, R.id.jd_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            
            case R.id.jd_fanhu:
                // The back control just closes this screen.
                finish();
                break;
            case R.id.jd_search:
                // Both search views open the same search screen.
                Intent intent = new Intent(KaolaActivity.this, KaolaSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.jd_search2:
                Intent intent2 = new Intent(KaolaActivity.this, KaolaSearchActivity.class);
                startActivity(intent2);
                break;
        }
    }
    
    // Passes the loaded tab names to the handler, which builds the tabs and pages
    private class RequestThread extends Thread {
        @Override
        public void run() {
            
            Message msg = new Message();
            Bundle data = new Bundle();
            // Sends list itself under the key the handler reads; the cast works because the field
            // is an ArrayList.
            data.putSerializable("value", (Serializable) list);
            msg.setData(data);
            msg.what = 1;
            handler.sendMessage(msg);
            
        }
    }
    
}
