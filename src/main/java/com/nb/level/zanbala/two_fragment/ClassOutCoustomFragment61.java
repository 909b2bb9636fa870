/*
 * Shows a list of strings in a ViewPager through `RecommendViewPagerAdapter3`. `newInstance`
 * stores the list as a `Serializable` argument. The lazy view callback sets the `fragment61`
 * layout, binds the pager and calls `initView`, which reads the list back and passes it to the
 * adapter.
 */
package com.nb.level.zanbala.two_fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.RecommendViewPagerAdapter3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图-图片显示
 */
public class ClassOutCoustomFragment61 extends LazyFragment {
    @BindView(R.id.fg_class_home_banner2)
    ViewPager welcomeNewImage2;
    Unbinder unbinder;
    private List<String> url_list = new ArrayList<>();


    /**
     * The cast throws `ClassCastException` if the given list implementation is not `Serializable`.
     */
    public static ClassOutCoustomFragment61 newInstance(List<String> list) {
        ClassOutCoustomFragment61 fragment = new ClassOutCoustomFragment61();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set first, because binding looks the pager up under `getRootView()`.
        setContentView(R.layout.fragment61);
        ButterKnife.bind(this, getRootView());
        initView();
    }

    private void initView() {
        // Overwrites the empty initial list with the argument from `newInstance`, which must have
        // been set.
        url_list     = (List<String>) getArguments().getSerializable("list");
        Log.d("sssssssssccxdssss", "initView: "+url_list);
        RecommendViewPagerAdapter3 adapter4 = new RecommendViewPagerAdapter3(getActivity(), url_list);
        welcomeNewImage2.setAdapter(adapter4);
    }

}
