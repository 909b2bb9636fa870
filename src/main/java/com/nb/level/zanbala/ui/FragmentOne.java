/*
 * Shows a tab strip over a ViewPager of category pages loaded from a server. initView adds one
 * fixed tab and links the tabs and the pager in both directions. initTab then posts a request; on
 * success it fills fragments with one page per returned entry, and fills list with the titles of
 * every entry after the first. A RequestThread hands the title list to the handler, which adds one
 * tab per title and attaches the adapter, so tab i lines up with page i.
 */
package com.nb.level.zanbala.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.data.PddTabData;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment32;
import com.nb.level.zanbala.one_Fragment.OneFragmentFragment31;
import com.nb.level.zanbala.one_activity.OneSerchActivity;
import com.nb.level.zanbala.util.OkHttpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FragmentOne extends Fragment implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.fg_class_out_tab)
    TabLayout fgClassOutTab;
    @BindView(R.id.one_fragment_viewpager)
    ViewPager oneFragmentViewpager;
    private ViewPagerAdapter viewadapter;
    /**
     * Pages for the pager, filled by initTab; index 0 is the page for the first server entry.
     */
    private List<Fragment> fragments = new ArrayList<>();
    Unbinder unbinder;
    Intent intent;
    String val = "";
    /**
     * Titles of the server entries from index 1 on; together with the fixed first tab this gives
     * one title per page.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Title list read back from the handler's message; only its size is used, to count the tabs to
     * add.
     */
    private List<String> list2 = new ArrayList<>();
    String str;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_fragment2, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initTab so the fixed tab sits at position 0, ahead of the tabs
        // the response adds.
        initView();
        initTab();
        Log.d("ddaaaqwqqqqq", "onViewCreated: wozoule两 yi办");
    }

    private void initTab() {
        final String url = "http://www.shopapp.example/ajax/tbapi.php";

        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getfenlei");
        map.put("ap", "1");
        // Posts act=Getfenlei and ap=1; the reply arrives through the HttpCallback3 methods.
        new OkHttpUtil(getActivity()).post3(url, map, new OkHttpUtil.HttpCallback3() {
            @Override
            public void onStart3() {

            }

            @Override
            public void onSuccess3(String data) throws JSONException {
                Log.d("ddfdffbhbhghgh", "onSuccess: " + data);
                Gson gson = new Gson();

                PddTabData goods = gson.fromJson(data, PddTabData.class);
                // An absent or empty list leaves the pager without an adapter and the fixed tab on
                // its own.
                if (goods.getData().getList() != null && goods.getData().getList().size() != 0) {
                    // Clearing first keeps a repeated load from appending a second set of pages
                    // and titles.
                    fragments.clear();
                    list.clear();
                    // Entry 0 gets a different page type and no title, because its tab is the
                    // fixed one from initView. For example, four entries give four pages and three
                    // titles, which with the fixed tab makes four tabs.
                    fragments.add(OneFragmentFragment31.newInstance(goods.getData().getList().get(0).getApiurl()));

                    for (int i = 1; i < goods.getData().getList().size(); i++) {
                        fragments.add(ClassOutCoustomFragment32.newInstance(goods.getData().getList().get(i).getApiurl()));
                        str = goods.getData().getList().get(i).getName();
                        list.add(str);
                    }
                    Log.d("szzxcffrrfrrr", "onSuccess3: " + fragments.size());
                    // Tabs and adapter are built in the handler, not here.
                    new RequestThread().start();
                    Log.d("dddpppppp", "onSuccess3: " + list.size());

                }
            }

            @Override
            public void onError3(String msg) {
                Log.d("ddfdffbhbhghgh", "onSuccess: " + msg);
            }
        });


    }

    /**
     * Receives the title list from RequestThread and builds the tab strip and pager once the
     * response is in.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                list2 = (List<String>) bundle.getSerializable("value");
                // Skips the update when the fragment has detached or its views are unbound.
                if (getActivity() == null || fgClassOutTab == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Adds one tab per title after the fixed one; the titles come from
                        // list.get(i), and list2 only gives the count.
                        for (int i = 0; i < list2.size(); i++) {
                            fgClassOutTab.addTab(fgClassOutTab.newTab().setText(list.get(i)));
                        }
                        viewadapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
                        oneFragmentViewpager.setAdapter(viewadapter);//绑定
                        // Keeping every page alive means switching tabs never recreates a category
                        // page.
                        oneFragmentViewpager.setOffscreenPageLimit(fragments.size());
                        Log.d("ddaaaqwqqqqq", "run: " + fragments.size());
                    }
                });
            } else if (msg.what == 0) {
                Toast.makeText(getActivity(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };

    // Hands the loaded tab titles to the handler, which builds the tabs and the pager
    private class RequestThread extends Thread {

        @Override
        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            // The list goes into the bundle under "value", the key handleMessage reads back.
            bundle.putSerializable("value", (Serializable) list);
            message.setData(bundle);
            message.what = 1;
            // This runs on the new thread; the handler's runOnUiThread puts the view work back on
            // the main thread.
            handler.sendMessage(message);

        }
    }


    private void initView() {
        // Fixed first tab, paired with page 0 built from the first server entry.
        fgClassOutTab.addTab(fgClassOutTab.newTab().setText("精选"));
        oneFragmentViewpager.addOnPageChangeListener(this);
        // Pager and tabs listen to each other: a swipe selects the tab, and a tab tap moves the
        // pager. Selecting an already selected tab reports a reselect rather than a select, so the
        // two calls settle.
        fgClassOutTab.setOnTabSelectedListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // getTabAt returns null for a position without a tab, so the page count and tab count have
        // to match.
        fgClassOutTab.getTabAt(position).select();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab except the first posts a fixed string on the default EventBus before the pager
        // moves; the first tab posts nothing.
        if (tab.getPosition() != 0) {
            EventBus.getDefault().post("你开始加载数据吧");
        }
        oneFragmentViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.one_fragment_search)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), OneSerchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which is why the handler checks fgClassOutTab for
        // null.
        unbinder.unbind();
    }
}
