/*
 * Hosts two order fragments in one FrameLayout and lets two title tabs switch between them by
 * showing one fragment and hiding the other. onCreate reads the stored uid and utoken, binds
 * views, then initTab creates both fragments and shows the first, and initView sets the tab
 * selection state, a broadcast receiver and the back-area handler. Tab clicks reach onViewClicked,
 * which calls switchFragment to restyle the tabs, call showFragment and move the selected flag.
 * index and currentTabIndex are shared across these calls.
 */
package com.nb.level.zanbala.five_activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.five_fragment.DingdanFragmentOne;
import com.nb.level.zanbala.five_fragment.DingdanFragmentTwo;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 *订单
 */

public class DingdanActivity  extends AppCompatActivity{
    @BindView(R.id.dingdan_viewpager)
    FrameLayout dingdanViewpager;
    @BindView(R.id.dd_lb_title)
    TextView ddLbTitle;
    @BindView(R.id.dd_lb_title2)
    TextView ddLbTitle2;
    @BindView(R.id.fan_relative)
    RelativeLayout fanRelative;

    private int index;
    private TextView[] mTabs;
    private int currentTabIndex = 0;
    String uid;
    String utoken;
    private Fragment[] fragments;
    private Fragment dingdan_fragment_one;
    private Fragment dingdan_fragment_two;
    private int fragmentIndex;
    String type;
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dingdan_activity2);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // Must follow setContentView so the annotated fields resolve; it also routes both title
        // clicks to onViewClicked.
        ButterKnife.bind(this);
        fragmentIndex = getIntent().getIntExtra("fragmentIndex", 0);
        // initView later resets index to 0, so the first tab is the one marked selected, matching
        // the fragment initTab shows.
        index = fragmentIndex;
        // initTab runs first, so fragment one is already shown when initView selects tab 0.
        initTab();
        initView();
        if (fragmentIndex == 1) {
            switchFragment(R.id.dd_lb_title2);
        }
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        index = 0;
        mTabs = new TextView[2];
        mTabs[0] = findViewById(R.id.dd_lb_title);
        mTabs[1] = findViewById(R.id.dd_lb_title2);
        mTabs[index].setSelected(true);
        // Records which tab switchFragment must deselect on the next click.
        currentTabIndex = index;
        // 注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fragmentSelect");
        // Registered on the application context rather than the activity.
        getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
        fanRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When type is not null by StringUtil and equals "100" ignoring case, an EventBus
                // string event is posted and MainActivity is started without finishing this
                // activity; any other case just finishes.
                if(!StringUtil.isNull(type)){
                    if(type.equalsIgnoreCase("100")){
                        EventBus.getDefault().post("dingdan_zhifu_me");
                        Intent intent=new Intent(DingdanActivity.this,MainActivity.class);
                        startActivity(intent);
                    }else{
                        finish();
                    }
                }else{
                    finish();
                }
            }
        });
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("fragmentSelect".equals(intent.getAction())) {
            }
        }
    };
    @Override
    protected void onDestroy() {
        getApplicationContext().unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
    /**
     * Shows the fragment at fragmentIndex, adding it into dingdan_viewpager on first use, and
     * hides every other already-added fragment. For example, showFragment(0) adds fragment one
     * only; showFragment(1) then hides one and adds two; showFragment(0) again shows one and hides
     * two. An index outside 0..1 only hides.
     */
    public void showFragment(int fragmentIndex) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragmentIndex == i) {
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.dingdan_viewpager, fragment);
                }
            } else {
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        // Commits even if the activity state was already saved, at the risk of the transaction
        // being lost on restore.
        ft.commitAllowingStateLoss();
    }
    private void initTab() {
        dingdan_fragment_one = new DingdanFragmentOne();
        dingdan_fragment_two = new DingdanFragmentTwo();
        // List order fixes the indexes that showFragment and switchFragment use: 0 is
        // DingdanFragmentOne, 1 is DingdanFragmentTwo.
        fragmentList.add(dingdan_fragment_one);
        fragmentList.add(dingdan_fragment_two);
        fragments = new Fragment[]{dingdan_fragment_one, dingdan_fragment_two};
        showFragment(0);
    }
    @OnClick({R.id.dd_lb_title, R.id.dd_lb_title2})
    public void onViewClicked(View view) {
        switchFragment(view.getId());
    }

    /**
     * Maps a view id to a tab index and swaps the red and grey backgrounds between the two titles.
     * An unknown id leaves index unchanged, so the current fragment is simply shown again.
     */
    public void switchFragment(int id) {
        switch (id) {
            case R.id.dd_lb_title:
                index = 0;
                ddLbTitle.setBackground(getResources().getDrawable(R.drawable.yuanjiao_hongse2));
                ddLbTitle2.setBackground(getResources().getDrawable(R.drawable.yuanjiao_huise10));
                break;
            case R.id.dd_lb_title2:
                index = 1;
                ddLbTitle.setBackground(getResources().getDrawable(R.drawable.yuanjiao_huise10));
                ddLbTitle2.setBackground(getResources().getDrawable(R.drawable.yuanjiao_hongse2));
                break;
            default:
                break;
        }
        showFragment(index);
        // Deselect before selecting, so clicking the already-selected tab leaves it selected.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }
}
