/*
 * Pages a list of image URLs in a ViewPager, one Glide-loaded image per page with a 1-based
 * "current / total" counter. Tapping a page's image opens SpxqImageActivity and passes the whole
 * URL list as an intent extra. The class also holds a saveScreenShot helper that writes a Bitmap
 * to external storage as a JPEG and broadcasts its Uri to the media scanner.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.two_activity.SpxqImageActivity;
import com.nb.level.zanbala.util.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class RecommendViewPagerAdapter4 extends PagerAdapter {

    /**
     * The caller's list itself, not a copy; getCount and every page read it directly.
     */
    private List<String> mImages;
    private Context mContext;


    public RecommendViewPagerAdapter4(Context context, List<String> list) {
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
        // The key object for a page is the view instantiateItem returned for it.
        return view == o;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The list is non-empty whenever ViewPager calls this, since it only asks for positions
        // below getCount.
        View view = null;
        // Every pass inflates a new page for the same position. The view from the last pass is the
        // one added and returned.
        for (int i = 0; i < mImages.size(); i++) {

            view = View.inflate(mContext, R.layout.spxq_image_item8, null);
            ImageView ivCover = view.findViewById(R.id.spxq_image_image8);

            TextView shoucangText = view.findViewById(R.id.spxq_image_text);
            TextView number1 = view.findViewById(R.id.spxq_image_text2);



            // Position 2 of 7 images shows "3" and "/7".
            int i1 = position + 1;
            shoucangText.setText(""+i1);
            number1.setText("/"+mImages.size());
            Glide.with(mContext).load(mImages.get(position)).into(ivCover);
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent2 = new Intent(mContext, SpxqImageActivity.class);
                    // The cast succeeds only when the constructor's list is Serializable, as
                    // ArrayList is. The list travels under the key "list".
                    intent2.putExtra("list", (Serializable) mImages);
                    mContext.startActivity(intent2);
                }
            });


        }
        // PagerAdapter needs the page in the container before it is returned. destroyItem removes
        // the same view.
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
        // If storage is not mounted, file stays null, the stream constructor throws, and the catch
        // shows the permission toast.
        File file = null;
        // 获取SD卡路径
        String path = Environment.getExternalStorageDirectory()
                .toString();
        // 图片文件路径
        Calendar c = new GregorianCalendar();
        // The name is the current time to the second plus the suffix, so two saves with one suffix
        // in the same second share a file, and the later one overwrites it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.getDefault());
        if (hasSdcard()) {
            String name = sdf.format(c.getTime()) + s;
            file = new File(path, name + ".JPEG");
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The stream is closed before the scan broadcast so the scanner sees the finished
            // JPEG.
            fos.close();
            // 其次把文件插入到系统图库
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mContext.sendBroadcast(intent);
            MyToast.singleToast("保存成功,快去图库查看吧！");
        } catch (Exception e) {
            Log.d("fhfhf", "////" + e);
            // Every kind of failure shows this same permission message.
            MyToast.showToast("请开启手机的相机权限和存储权限");
        }
    }

    private boolean hasSdcard() {
        // True only for the MEDIA_MOUNTED state, meaning readable and writable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
