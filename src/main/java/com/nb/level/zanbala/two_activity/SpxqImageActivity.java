/*
 * Shows a full-screen swipeable pager of images. The image list comes from the "list" intent extra
 * and is handed to RecommendViewPagerAdapter3. The activity registers with the default EventBus in
 * onCreate and unregisters in onDestroy. While registered, it finishes itself when the String
 * "关闭dialog" is posted.
 */
package com.nb.level.zanbala.two_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.RecommendViewPagerAdapter3;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpxqImageActivity extends AppCompatActivity {
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_banner);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // The extra replaces the empty list set at construction. The caller must put a
        // serializable List of strings under "list".
        list = (List<String>) getIntent().getSerializableExtra("list");
        Log.d("2w2w5s5s54s4s1s", "initView: " + list.size());
        ViewPager viewPager = findViewById(R.id.two_fragment_banner2);
        RecommendViewPagerAdapter3 viewPagerAdapter3 = new RecommendViewPagerAdapter3(this, list);
        viewPager.setAdapter(viewPagerAdapter3);

    }

    /**
     * MAIN mode delivers the event on the UI thread, so finish runs there whatever thread posted
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String responseDto) {
        // Every String posted to the bus reaches this method. The comparison ignores case, and any
        // other text is ignored.
        if ("关闭dialog".equalsIgnoreCase(responseDto)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding and calling this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
