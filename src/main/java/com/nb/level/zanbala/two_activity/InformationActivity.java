/*
 * Shows the notification centre with two tabs, system messages and logistics, each backed by a
 * fragment in a ViewPager. onCreate reads type, titles and contents from the launching Intent. The
 * pager and the tab bar listen to each other, so a swipe selects the matching tab and a tab tap
 * moves the page. With type 4 the first tab is kept and an announcement dialog shows title2 and
 * content2; with type 1 the second tab is selected. The HTML dialog path uses NetworkImageGetter
 * and LoadImage to fetch images in the background and to reflow contentTextView as each one
 * arrives, which is why that TextView is kept as a field.
 */
package com.nb.level.zanbala.two_activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.two_fragment.KuaidiXinxiFragment;
import com.nb.level.zanbala.two_fragment.XitongInformationFragment2;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

//通知消息中心
public class InformationActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;
    private ImageView imageView;
    /**
     * Defaults to 1000 when the Intent has no type; that value matches neither branch in onCreate,
     * so the pager stays on its first page and no dialog is shown.
     */
    private int type;
    private String message;
    private String title,title2;
    private String regId;
    private String content,content2;
    private int notifactionId;
    /**
     * Set in getDialog and read later by LoadImage.onPostExecute, which needs it to redraw the
     * text once an image has loaded.
     */
    private TextView contentTextView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_activity);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);//把状态栏颜色设置为透明色
        StatusBarUtils.StatusBarLightMode(this);    //动态设置状态栏字体颜色为黑色
        StatusBarUtils.setStatusBarTextColor(this);  //对状态栏文字颜色和图标进行修改

        Intent intent =getIntent();
        type=intent.getIntExtra("type",1000);
        title=intent.getStringExtra("title");
        title2=intent.getStringExtra("title2");
        content=intent.getStringExtra("content");
        content2=intent.getStringExtra("content2");
        Log.d("lllllllllll", "onCreate: "+type+title+content);
        tabLayout = findViewById(R.id.dongtai_jifen_tablayout);
        viewPager = findViewById(R.id.dongtai_jifen_viewpager);
        imageView = findViewById(R.id.image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Fragment order must match the order of the tabs added below, since both listeners use a
        // page index and a tab index interchangeably.
        fragments = new ArrayList<>();
        fragments.add(new XitongInformationFragment2());
        fragments.add(new KuaidiXinxiFragment());
        tabLayout.addTab(tabLayout.newTab().setText("系统消息"));
        tabLayout.addTab(tabLayout.newTab().setText("物流信息"));

        //给ViewPager绑定适配器
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // Both listeners are registered before the type check, so the select() calls below also
        // move the pager.
        tabLayout.setOnTabSelectedListener(this);
        if (type==4){
            // Type 4 keeps the system-message tab and shows the plain-text announcement dialog
            // over it.
            tabLayout.getTabAt(0).select();
            getDialog2();
        }else if (type==1){
            // Selecting tab 1 calls onTabSelected, which moves the pager to the logistics page.
            tabLayout.getTabAt(1).select();
        }

    }
    /**
     * Builds an announcement dialog whose body is content2 parsed as HTML; each image in it starts
     * as an empty placeholder that NetworkImageGetter fills later.
     */
    private void getDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.particulars_update, null);
        final Dialog dialog = new Dialog(this, R.style.dialogMinWidth);
        dialog.setContentView(view);
        //公告内容
        contentTextView = view.findViewById(R.id.tv_context);
        //公告标题
        TextView Status2=view.findViewById(R.id.tv_context2);
        //取消按钮
        TextView button =view.findViewById(R.id.dialog_negativebutton2);
        NetworkImageGetter imageGetter = new NetworkImageGetter();

        // Html.fromHtml calls imageGetter once per img tag while parsing and keeps the returned
        // drawable inside the Spanned, so later changes to that drawable appear once the text is
        // set again.
        Spanned spanned = Html.fromHtml(content2,imageGetter,null);
        //让TextView使用这个带占位符的属性字符串
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setText(spanned);
        Status2.setText(title2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // A wrap-content size with a transparent window background lets the layout's own shape
        // show, centred on screen.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Fades this activity's window to 0.6 alpha while the dialog is up; the dismiss listener
        // restores 1.0, so every way of closing the dialog undoes the fade.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        dialog.show();
    }
    /**
     * Same window setup as getDialog but with another layout and content2 set as plain text, so
     * any markup appears literally and no images are fetched.
     */
    private void getDialog2() {
        View view = LayoutInflater.from(this).inflate(R.layout.announcement_update, null);
        final Dialog dialog = new Dialog(this, R.style.dialogMinWidth);
        dialog.setContentView(view);
        //公告内容
        TextView Context=view.findViewById(R.id.tv_context);
        //公告标题
        TextView Status2=view.findViewById(R.id.tv_context2);
        //取消按钮
        Button button =view.findViewById(R.id.dialog_negativebutton2);
        Context.setText(content2);
        Status2.setText(title2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        dialog.show();

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab bar in step on a swipe; selecting the tab that is already selected does not
     * call onTabSelected again, so the two listeners do not loop.
     */
    @Override
    public void onPageSelected(int position) {
        tabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Moves the pager to the tapped tab's index, which relies on the tab order matching fragments.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }



    /**
     * Downloads one image for the HTML body. doInBackground takes the source URL string as
     * params[0] and the placeholder LevelListDrawable as params[1], then decodes the stream into a
     * Bitmap. On any URL or IO error it returns null, and onPostExecute then leaves the
     * placeholder empty.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;
        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // Stored in a field because onPostExecute receives only the bitmap but still needs the
            // placeholder to fill.
            mDrawable = (LevelListDrawable) params[1];
            try {
                InputStream is = new URL(source).openStream();
                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            display.getHeight();
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // 调整宽度为屏幕的宽度
                float scale = ((float) width) / ((float) bitmap.getWidth()) ;
                mDrawable.setBounds(0, 0, width, (int) (bitmap.getHeight()*scale));
                // Level 1 makes the drawable show the bitmap just added; at the default level 0 no
                // drawable is registered, so the placeholder drew nothing until now.
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView lay out the image span anew with
                // the new bounds, so the picture appears at full size.
                CharSequence t = contentTextView.getText();
                contentTextView.setText(t);
            }
        }
    }

    /**
     * 图片下载初始化
     *
     */
    private final class NetworkImageGetter implements Html.ImageGetter {
        /**
         * Returns an empty LevelListDrawable at once, because fromHtml needs a drawable
         * synchronously, and starts a separate LoadImage task for each img tag to fill it.
         */
        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable d = new LevelListDrawable();
            LoadImage loadImage = new LoadImage();
            loadImage.execute(source, d);
            return d;
        }
    }

}
