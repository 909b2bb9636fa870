/*
 * Pages a list of image URLs in a ViewPager, one zoomable image per page with a 1-based "current /
 * total" counter. Glide loads each page's image. Tapping the image posts a string event on the
 * default EventBus. Tapping the third text view reloads the same URL as a Bitmap and passes it to
 * saveScreenShot. That method writes a JPEG to external storage, asks the media scanner to index
 * it, and shows a toast for success or failure. The constructor's list is used for both the page
 * count and the page contents.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.itheima.library.PhotoView;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.util.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class RecommendViewPagerAdapter3 extends PagerAdapter {

    /**
     * The caller's list itself, not a copy; one URL per page.
     */
    private List<String> mImages;
    private Context mContext;


    public RecommendViewPagerAdapter3(Context context, List<String> list) {
        mContext = context;
        mImages = list;
    }

    @Override
    public int getCount() {
        Log.d("25563222222222", "getCount: "+mImages.size());
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its inflated view, because instantiateItem returns the view it
        // adds.
        return view == o;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // ViewPager asks only for positions below getCount, so the list is non-empty here and the
        // loop runs at least once.
        View view = null;
        // Each pass inflates a fresh page bound to position rather than i, so every pass shows the
        // same image. The view kept after the last pass is the one added to the container.
        for (int i = 0; i < mImages.size(); i++) {
            final int finalI=i;

            view = View.inflate(mContext, R.layout.spxq_image_item6, null);
            PhotoView ivCover = view.findViewById(R.id.spxq_image_image6);

            TextView shoucangText = view.findViewById(R.id.spxq_image_text);
            TextView number1 = view.findViewById(R.id.spxq_image_text2);
            TextView fenxiangText = view.findViewById(R.id.spxq_image_text3);

            // The counter is 1-based: position 0 of 5 images reads "1" and "/5".
            int i1 = position + 1;
            shoucangText.setText(""+i1);
            number1.setText("/"+mImages.size());
            ivCover.enable();
            Glide.with(mContext).load(mImages.get(position)).into(ivCover);
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Subscribers for String events on the default EventBus receive this text. The
                    // adapter itself closes nothing.
                    EventBus.getDefault().post("关闭dialog");

                }
            });

            fenxiangText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fetches the URL again as a decoded Bitmap, so the saved file comes from
                    // Glide rather than from the on-screen view.
                    Glide.with(mContext).load(mImages.get(position)).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The suffix is this page's position. For position 3, the suffix is
                            // "zbls3".
                            saveScreenShot(resource, "zbls" + position);
                            Log.d("ddfgfggggvcxcx", "onResourceReady: "+resource.toString());
                        }

                    });
                }
            });
        }
        // PagerAdapter requires the page to be added to the container before it is returned.
        // destroyItem later removes this same object.
        container.addView(view);//添加view到viewpager容器
        return view; //将View返回给ViewPager
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * 保存图片
     */
    private void saveScreenShot(Bitmap bm, String s) {
        // Without mounted external storage, file stays null. The FileOutputStream constructor then
        // throws, and the catch shows the permission toast instead of saving.
        File file = null;
        // 获取SD卡路径
        String path = Environment.getExternalStorageDirectory()
                .toString();
        // 图片文件路径
        Calendar c = new GregorianCalendar();
        // The name is fourteen digits (year, month, day, hour, minute, second), then the suffix,
        // then ".JPEG". Two saves of one page within the same second reuse a name, and the later
        // one overwrites the file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.getDefault());
        if (hasSdcard()) {
            String name = sdf.format(c.getTime()) + s;
            file = new File(path, name + ".JPEG");
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. Closing the stream before the broadcast
            // means the file is complete when the scanner reads it.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // 其次把文件插入到系统图库
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Broadcasting the file's Uri with ACTION_MEDIA_SCANNER_SCAN_FILE asks the media
            // scanner to add the file to the gallery.
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mContext.sendBroadcast(intent);
            MyToast.singleToast("保存成功,快去图库查看吧！");
        } catch (Exception e) {
            Log.d("fhfhf", "////" + e);
            // Every failure, whatever its cause, shows this same permission message.
            MyToast.showToast("请开启手机的相机权限和存储权限");
        }
    }

    private boolean hasSdcard() {
        // True only when the external storage state is MEDIA_MOUNTED, meaning readable and
        // writable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
