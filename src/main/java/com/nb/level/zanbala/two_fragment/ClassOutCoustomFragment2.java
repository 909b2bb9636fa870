/*
 * Shows a fixed remote image loaded with Glide into a bound ImageView. newInstance stores a
 * category id in the arguments, and onCreateViewLazy inflates the layout, binds views and calls
 * initView, which reads that id and starts the image load. dip2px converts dp to pixels from the
 * screen density.
 */
package com.nb.level.zanbala.two_fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.HomeRecommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassOutCoustomFragment2 extends LazyFragment {
    private Activity activity;
    @BindView(R.id.image)
    ImageView image;

    HomeRecommendAdapter adapter;


    /**
     * The id is only stored here and read back in initView.
     */
    public static ClassOutCoustomFragment2 newInstance(String id) {
        ClassOutCoustomFragment2 fragment = new ClassOutCoustomFragment2();
        Bundle args=new Bundle();
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    private String id="";
    TextView textView;

    List<String> datas = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu","===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fg_classout_coustom2);
        // Binding must happen before initView, since initView loads into the bound image view.
        ButterKnife.bind(this,getRootView());
        activity=getActivity();
        initView();
    }

    private int page = 1;

    private void initView() {
        // The id is read from the arguments, but the image loaded below is the same fixed address
        // for every id.
        id=getArguments().getString("id");
        String imgurl= "http://shop.example/shop/uploads/201905220749319149.3";
        Glide.with(activity).load(imgurl).into(image);

    }

    /**
     * dp转px
     */
    private int dip2px(float dpValue) {
        // densityDpi over 160 gives the scale factor, and the cast truncates; for example, 440 dpi
        // and 3 dp give 2.75 × 3 = 8.25, which becomes 8 px.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int px =(int)( metrics.densityDpi / 160.0f*dpValue);
        return px;
    }



}
