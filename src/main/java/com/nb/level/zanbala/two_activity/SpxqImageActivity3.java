/*
 * Shows a pager of up to two detail pages built from a User parcel passed in the "url" extra, with
 * two labels above it whose highlight follows the selected page. onCreate binds the views, adds
 * the activity to the application's list and registers it with EventBus, then initView builds the
 * pages. One page is added for each non-empty User field, name first and then age, before the
 * adapter and page listener are attached. String events arrive on the main thread, and the close
 * message finishes the activity. Registering in onCreate pairs with unregistering in onDestroy, so
 * the bus only calls back while the activity is alive.
 */
package com.nb.level.zanbala.two_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.data.User;
import com.nb.level.zanbala.two_fragment.ClassOutCoustomFragment51;
import com.nb.level.zanbala.two_fragment.ClassOutCoustomFragment61;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpxqImageActivity3 extends AppCompatActivity {
    
    private List<String> list = new ArrayList<>();
    private String url = "";
    
    /**
     * Pages in display order, with the name page before the age page; both the adapter and the
     * offscreen limit read this same list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.product_details_text)
    TextView productDetailsText;
    @BindView(R.id.product_details_text2)
    TextView productDetailsText2;
    
    
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_banner2);
        // Binding must run before initView, which styles productDetailsText and
        // productDetailsText2 straight away.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        
        StatusBarUtils.setStatusBarTranslucent(this);
        
        StatusBarUtils.StatusBarLightMode(this);
        
        StatusBarUtils.setStatusBarTextColor(this);
        EventBus.getDefault().register(this);
        
        initView();
    }
    
    private void initView() {
        
        // The User parcel is read under the "url" key, and its name and age fields alone decide
        // which pages and labels exist.
        User user  =  (User) getIntent().getParcelableExtra("url");
        Log.d("222s2s5ww4w4d4d1d1", "initView: "+user.name+"//////"+user.age);
        ViewPager viewPager = findViewById(R.id.two_fragment_banner3);
        
        // A non-empty name adds the first page and starts its label highlighted with white text on
        // yuanjiao_hongse; an empty name hides that label instead.
        if (!StringUtil.isNull(user.name)) {
            productDetailsText.setTextColor(getResources().getColor(R.color.white));
            productDetailsText.setBackgroundResource(R.drawable.yuanjiao_hongse);
            
            fragments.add(ClassOutCoustomFragment51.newInstance(user.name));
        }else {
            productDetailsText.setVisibility(View.GONE);
        }
        
        // A null or empty age list hides the second label and adds no page, so the pager ends up
        // with zero, one or two pages.
        if (user.age == null || user.age.size() ==0) {
            productDetailsText2.setVisibility(View.GONE);
            
        }else {
            // The second label starts highlighted only when there is no name page. For example, an
            // empty name and an age list of three entries give one page, a hidden first label and
            // a highlighted second label.
            if (StringUtil.isNull(user.name)) {
                productDetailsText2.setTextColor(getResources().getColor(R.color.white));
                productDetailsText2.setBackgroundResource(R.drawable.yuanjiao_hongse);
            }
            
            fragments.add(ClassOutCoustomFragment61.newInstance(user.age));

        }
        
        ViewPagerAdapter viewadapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        
        viewPager.setAdapter(viewadapter);
        // The limit equals the page count, so every page stays alive rather than being rebuilt
        // when swiped off screen; with both pages the limit is 2.
        viewPager.setOffscreenPageLimit(fragments.size());
    
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        
            @Override
            public void onPageSelected(int position) {
                
                // The selected label gets white text on yuanjiao_hongse and the other gets
                // colorText5 on yuanjiao_huise. Position 0 maps to productDetailsText and position
                // 1 to productDetailsText2.
                if (position == 0) {
                    productDetailsText.setTextColor(getResources().getColor(R.color.white));
                    productDetailsText2.setTextColor(getResources().getColor(R.color.colorText5));
                    productDetailsText.setBackgroundResource(R.drawable.yuanjiao_hongse);
                    productDetailsText2.setBackgroundResource(R.drawable.yuanjiao_huise);
                        
                    
                }else if (position == 1) {
                    productDetailsText2.setTextColor(getResources().getColor(R.color.white));
                    productDetailsText.setTextColor(getResources().getColor(R.color.colorText5));
                    productDetailsText2.setBackgroundResource(R.drawable.yuanjiao_hongse);
                    productDetailsText.setBackgroundResource(R.drawable.yuanjiao_huise);
                    
                }
            }
        
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        }
        
          @Subscribe(threadMode = ThreadMode.MAIN)
      public void onMessageEvent(String message){
              // Every String posted on the bus arrives here, and only this text, compared ignoring
              // case, closes the activity; any other string is ignored.
              if ("关闭dialog".equalsIgnoreCase(message)) {
                        finish();
            }
        }
      
        
        @Override
        protected void onDestroy() {
        super.onDestroy();
                // Unregistering drops the bus's reference, so a later close message can no longer
                // reach this destroyed activity.
                EventBus.getDefault().unregister(this);

    }
    
    
}
