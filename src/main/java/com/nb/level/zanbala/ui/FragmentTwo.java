/*
 * Shows a tab strip over a ViewPager of product categories: one fixed first page, followed by one
 * page per category in a server reply. initView clears the page list, adds the fixed page and its
 * tab, and links the pager and tabs in both directions. initTab then requests the category list
 * and, in its success callback, appends a page and a tab for each entry before attaching the
 * adapter. Three header views open the capture, information and search activities.
 */
package com.nb.level.zanbala.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.data.ScTabData;
import com.nb.level.zanbala.two_activity.EasyCaptureActivity;
import com.nb.level.zanbala.two_activity.InformationActivity;
import com.nb.level.zanbala.two_activity.TwoSearchActivity;
import com.nb.level.zanbala.two_fragment.ClassOutCoustomFragment;
import com.nb.level.zanbala.two_fragment.ClassOutCoustomFragment3;
import com.nb.level.zanbala.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FragmentTwo extends Fragment implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.two_fragment_viewpager)
    ViewPager twoFragmentViewpager;
    @BindView(R.id.two_fragment_tab2)
    TabLayout twoFragmentTab;
    Unbinder unbinder;

    /**
     * Page i matches tab i: index 0 is the fixed page from initView, and the rest follow the
     * reply's entries in order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    ViewPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.two_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        // initView must run first so the fixed page and tab hold position 0.
        initTab();
    }

    private void initView() {
        // The fragment instance, and this list with it, can outlive its view; clearing here stops
        // a recreated view from keeping the pages of the previous one.
        fragments.clear();
        fragments.add(ClassOutCoustomFragment3.newInstance(""));
        twoFragmentTab.addTab(twoFragmentTab.newTab().setText("今日秒杀"));
        twoFragmentViewpager.addOnPageChangeListener(this);
        twoFragmentTab.setOnTabSelectedListener(this);
    }

    private void initData() {
    }

    /**
     * Scratch fields overwritten on each loop pass; after a load they hold the last entry's
     * values.
     */
    String id = "";
    List<ScTabData.DataBean.ListBean.ProlistBean> datas = new ArrayList<>();
    List<ScTabData.DataBean.ListBean.ZiclassBean> datas2 = new ArrayList<>();

    private void initTab() {
        new OkHttpUtil(getActivity()).get("http://www.shopapp.example/ajax/ajax.php?act=proclass", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                // The reply can arrive after the view is destroyed and the bound views are
                // cleared; in that case the update is skipped.
                if (twoFragmentTab == null || getActivity() == null) {
                    return;
                }
                Log.d("1111111", "onSuccess: http://www.shopapp.example/ajax/ajax.php?act=proclass//" + data);
                Gson gson = new Gson();

                ScTabData scTabData = gson.fromJson(data, ScTabData.class);
                // With no entries no adapter is set, and the pager stays empty under the fixed
                // tab.
                if (scTabData.getData().getList() != null && scTabData.getData().getList().size() != 0) {
                    for (int i = 0; i < scTabData.getData().getList().size(); i++) {


                        id = scTabData.getData().getList().get(i).getProcid();
                        datas = scTabData.getData().getList().get(i).getProlist();
                        datas2 = scTabData.getData().getList().get(i).getZiclass();
                        // Each page gets the entry's id, product list and sub-class list. For
                        // example, three entries give pages 1 to 3 after the fixed page 0, with
                        // tabs in the same positions.
                        fragments.add(ClassOutCoustomFragment.newInstance(id, datas, datas2));
                        Log.d("2698741269844", "onSuccess: " + datas.size());
                        //标题
                        twoFragmentTab.addTab(twoFragmentTab.newTab().setText(scTabData.getData().getList().get(i).getProcname()));
                    }

                    // The adapter is built only after all pages are added; setting the offscreen
                    // limit to the page count keeps every page alive.
                    adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
                    twoFragmentViewpager.setAdapter(adapter);//绑定
                    twoFragmentViewpager.setOffscreenPageLimit(fragments.size());
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which the success callback checks before touching the
        // tabs.
        unbinder.unbind();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Needs a tab for every page, because getTabAt gives null past the last tab.
        twoFragmentTab.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Together with onPageSelected this keeps the pager and the selected tab in step.
        twoFragmentViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * One handler for three views; the view id picks which activity starts.
     */
    @OnClick({R.id.two_fragment_image, R.id.two_fragment_image2, R.id.two_fragment_relative})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.two_fragment_image:
                intent=new Intent(getActivity(), EasyCaptureActivity.class);
                startActivity(intent);
                break;
            case R.id.two_fragment_image2:
                intent = new Intent(getActivity(), InformationActivity.class);
                startActivity(intent);
                break;
            case R.id.two_fragment_relative:
                intent=new Intent(getActivity(), TwoSearchActivity.class);
                startActivity(intent);
                break;
        }
    }
}
