/*
 * Loads images into ImageViews through Glide, often sizing the target from the screen width
 * DensityUtil reports, less a horizontal padding, split across columns. Most loaders cache both
 * source and resized results on disk and share one placeholder and error image. Several first
 * rewrite the view's layout params so the view matches the size Glide decodes to. saveFlieBitmap
 * fetches an image's encoded bytes through Glide and hands them to savaBitmap, which writes them
 * to external storage and asks the media scanner to index the file. The class has no fields, so
 * calls share nothing beyond Glide's own caches.
 */
package com.nb.level.zanbala.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.nb.level.zanbala.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlidLoad {
    //加载视频封面
    public static void loadVideoCover(final Context context,String url,ImageView view,float column,int paddingHorDip){
        // With a null context nothing is requested and the view keeps whatever it was showing;
        // only an error log is written. The other loaders below that check their context behave
        // the same way.
        if(context != null){
            int[] widthAndHeight = DensityUtil.getScreenWidthAndHeight(context);
            // Width is the screen width minus DensityUtil.dip2px of the padding, split across the
            // columns and truncated: for a 1080 px screen where the padding gives 90 px, with 2
            // columns, (1080 - 90) / 2 = 495.
            int mWidth = (int) ((widthAndHeight[0] - DensityUtil.dip2px(context, paddingHorDip)) / column);
            // Height keeps a 1.8 : 1 ratio, so 495 gives 275.
            int mHeight = (int) (mWidth / 1.800);
            // override makes Glide decode to exactly these pixels instead of waiting to measure
            // the view.
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .override(mWidth,mHeight)
                    .dontAnimate()
                    .crossFade()
                    .into(view);
        }else{
            Log.e("异常","Picture loading failed,context is null");
        }
    }
    //加载视频封面
    public static void loadVideoCover2(final Context context, String url, ImageView view, int paddingHorDip){
        if(context != null){
            int[] widthAndHeight = DensityUtil.getScreenWidthAndHeight(context);
            // Dividing by 0.7 makes the width larger than the padded screen width: with 990 px
            // left after padding, 990 / 0.7 truncates to 1414.
            int mWidth = (int) ((widthAndHeight[0] - DensityUtil.dip2px(context, paddingHorDip)) / 0.7);
            // Height is the width divided by 0.7 again, so 1414 gives 2020, a portrait box taller
            // than it is wide.
            int mHeight = (int) (mWidth / 0.70);
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .override(mWidth,mHeight)
                    .dontAnimate()
                    .into(view);
        }else{
            Log.e("异常","Picture loading failed,context is null");
        }
    }
    //保存成图片到手机
    public static void saveFlieBitmap(final Context context, final String url) {
        //得到图片的字节数据
        Log.d("ddfgghhhhewsqwwqq", "onViewClicked: wozoule");
        // asBitmap().toBytes() makes Glide deliver the encoded image bytes rather than a drawable.
        // The SimpleTarget is not bound to any view, so the file is written from the callback once
        // loading ends. No failure callback is overridden, so a failed load saves nothing and
        // shows no message.
        Glide.with(context).load( url ).asBitmap().toBytes().into( new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(final byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                try {
                    // A failed write is told by a toast in savaBitmap; anything else thrown is only
                    // printed here.
                    savaBitmap( context , url ,resource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
    }
    /*
      保存成图片到手机
     */
    public static void savaBitmap(Context context , String imgName,byte[] bytes) {
        // The whole save runs only while external storage is mounted; otherwise just a long toast
        // is shown and nothing is written.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = null;
            FileOutputStream outputStream = null;
            // Files go straight into the root of the external storage directory, not into a
            // subfolder.
            String filePath = Environment.getExternalStorageDirectory().toString();
            File path = new File(filePath);
            if (!path.exists()) {
                path.mkdirs();
            }
            // hasSdcard repeats the mounted test already made above, so inside this branch it is
            // expected to be true and file gets set.
            if (hasSdcard()) {
                Log.d("ddfgghhhhewsqwwqq", "onViewClicked: wozoule"+hasSdcard());
                // Only the last path segment of the image name is used as the file name, so the
                // file is written directly under the storage path.
                String fileName = imgName.substring(imgName.lastIndexOf('/') + 1);
                // The image name plus ".JPEG" becomes the file name whatever the bytes' real
                // format: for an image name ending in "pics/c.png" the file is "c.png.JPEG".
                file = new File(filePath, fileName + ".JPEG");
            }
            try {
                // FileOutputStream replaces an existing file of the same name, so saving the same
                // URL twice overwrites the first copy.
                outputStream = new FileOutputStream(file);
                outputStream.write(bytes);
                // The toast names the directory, not the file.
                Toast.makeText(context, "图片已保存到" + filePath, Toast.LENGTH_SHORT).show();
                //保存图片后发送广播通知更新数据库
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan broadcast is given the saved file.
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                // The scan broadcast lets the media store pick up the new file so gallery apps can
                // list it.
                context.sendBroadcast(mediaScanIntent);
            } catch (IOException e) {
                e.printStackTrace();
                // Only I/O failures are reported to the user here.
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            } finally {
                // The stream is closed whether or not the write succeeded; a failing close is only
                // printed.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(context, "请检查SD卡是否可用", Toast.LENGTH_LONG).show();
        }
    }
    //判断sd卡是否可用
    private static boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
    //加载图片,侦听,添加提示
    public static void loadFlieBitmap(Context context, String url, ImageView view) {
        // Both listener callbacks return false, so Glide still does its normal work after the
        // toast: it shows the error image on failure and sets the drawable on success. The success
        // toast appears on every load, memory cache hits included.
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                Toast.makeText(context, "图片加载失败", Toast.LENGTH_LONG).show();
                return false;
            }
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                Toast.makeText(context, "图片加载成功", Toast.LENGTH_LONG).show();
                return false;
            }
        }).error(R.mipmap.loading_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);

    }
    /**
     *加载商铺头像,正方形
     * context       上下文
     * url           资源
     * view          imageview实例
     * column        列数
     * paddingHorDip 左右间距
     */
    public static void loadPortraitSquareCover(final Context context,String url,ImageView view,float column,int paddingHorDip){
        if(context != null){
            int[] widthAndHeight = DensityUtil.getScreenWidthAndHeight(context);
            // Width is computed as in loadVideoCover and the height equals it, giving a square
            // box.
            int mWidth = (int) ((widthAndHeight[0] - DensityUtil.dip2px(context, paddingHorDip)) / column);
            int mHeight = mWidth;

            // The view's own layout params are rewritten to the computed size so the view matches
            // the decoded image. This expects the view to already have layout params, as one
            // inflated into a parent does.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = mHeight;
            params.width = mWidth;
            view.setLayoutParams(params);

            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .override(mWidth,mHeight)
                    .dontAnimate()
                    .into(view);
        }else{
            Log.e("异常","Picture loading failed,context is null");
        }
    }
    //加载圆
    public static void loadPortraitCircleCover(final Context context,String url,ImageView view,float column,int paddingHorDip){
        if(context != null){
            int[] widthAndHeight = DensityUtil.getScreenWidthAndHeight(context);
            int mWidth = (int) ((widthAndHeight[0] - DensityUtil.dip2px(context, paddingHorDip)) / column);
            int mHeight = mWidth;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = mHeight;
            params.width = mWidth;
            view.setLayoutParams(params);
            // No transform is applied, so the image is drawn into a square box; apart from the
            // animation this request matches loadPortraitSquareCover.
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .override(mWidth,mHeight)
                    .crossFade()
                    .into(view);
        }else{
            Log.e("异常","Picture loading failed,context is null");
        }
    }
    //加载长方形
    public static void loadPortraitRectangleCover(final Context context,String url,ImageView view,float column,int paddingHorDip){
        if(context != null){
            int[] widthAndHeight = DensityUtil.getScreenWidthAndHeight(context);
            int mWidth = (int) ((widthAndHeight[0] - DensityUtil.dip2px(context, paddingHorDip)) / column);
            // Height is a third of the width: 990 px with one column gives a 990 x 330 box.
            int mHeight = (int) (mWidth / 3.0);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = mHeight;
            params.width = mWidth;
            view.setLayoutParams(params);
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .override(mWidth,mHeight)
                    .crossFade()
                    .into(view);
        }else{
            Log.e("异常","Picture loading failed,context is null");
        }
    }
    public static void loadPortraitBookCover(final Context context,String url,ImageView view,float column,int paddingHorDip){
        if(context != null){
            int[] widthAndHeight = DensityUtil.getScreenWidthAndHeight(context);
            int mWidth = (int) ((widthAndHeight[0] - DensityUtil.dip2px(context, paddingHorDip)) / column);
            // Height is four thirds of the width, a portrait box: 495 gives 495 * 4.0 / 3.0 = 660.
            int mHeight = (int) ( mWidth * 4.0 / 3.0);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = mHeight;
            params.width = mWidth;
            view.setLayoutParams(params);
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .override(mWidth,mHeight)
                    .crossFade()
                    .into(view);
        }else{
            Log.e("异常","Picture loading failed,context is null");
        }
    }

    public static void loadBanner(final Context context, String url, final ImageView view, int paddingHorDip){
        if(context != null){
            int[] widthAndHeight = DensityUtil.getScreenWidthAndHeight(context);
            // The banner takes the full padded width with no column split, and its height is
            // worked out only once the bitmap has arrived.
            final int bannerWidth = widthAndHeight[0] - DensityUtil.dip2px(context, paddingHorDip);
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            // Height scales with the image's aspect ratio in integer math,
                            // multiplying first: a 990 px banner with a 750 x 300 bitmap gets 990
                            // * 300 / 750 = 396.
                            layoutParams.height = bannerWidth * resource.getHeight() / resource.getWidth();
                            view.setImageBitmap(resource);
                        }
                    });
        }else{
            Log.e("异常","Picture loading failed,context is null");
        }
    }


    /**
     * The SetImagView overloads differ only in what they pass to Glide.with, which decides whose
     * lifecycle pauses or clears the request; the request chain itself is the same in all four.
     */
    public static void SetImagView(final Context context, String url, ImageView view) {
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,context is null");
        }
    }

    public static void SetImagView(final Fragment fragment, String url, ImageView view) {
        // A fragment must also be attached, since Glide refuses to start a load on a fragment with
        // no activity.
        if (fragment != null && fragment.getActivity() != null) {
            Glide.with(fragment)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,fragment is null");
        }
    }
    public static void SetImagView(final FragmentActivity fragment, String url, ImageView view) {
        if (fragment != null) {
            Glide.with(fragment)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,fragment is null");
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void SetImagView(final Activity fragment, String url, ImageView view) {
        // isDestroyed needs API 17, hence the annotation. There is no null check, so the activity
        // must not be null.
        if (!fragment.isDestroyed()) {
            Glide.with(fragment)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,activity is Destroyed");
        }
    }

    /**
     * centerCrop scales the image to fill the view and crops what overflows, the only difference
     * from SetImagView.
     */
    public static void SetImagView_book(final Context context, String url, ImageView view) {
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,context is null");
        }
    }

    /**
     * Builds exactly the same request as SetImagView_book with a Context.
     */
    public static void SetImagView_book2(final Context context, String url, ImageView view) {
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,context is null");
        }
    }

    public static void SetImagView_book(final Fragment context, String url, ImageView view) {
        if (context != null && context.getActivity() != null) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,fragment is null");
        }
    }
    public static void SetImagView_book(final FragmentActivity context, String url, ImageView view) {
        if (context != null ) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,fragment is null");
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void SetImagView_book(final Activity context, String url, ImageView view) {
        if (!context.isDestroyed()) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,activity is Destroyed");
        }
    }
    //长图
    public static void SetImagView_long(final Context context, String url, ImageView view) {
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,context is null");
        }
    }
    public static void SetImagView_long(final FragmentActivity context, String url, ImageView view) {
        if (context != null ) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,fragment is null");
        }
    }
    public static void SetImagView_long(final Fragment context, String url, ImageView view) {
        if (context != null && context.getActivity() != null) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,fragment is null");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void SetImagView_long(final Activity context, String url, ImageView view) {
        if (!context.isDestroyed()) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .crossFade()
                    .into(view);
        } else {
            Log.e("异常", "Picture loading failed,activity is Destroyed");
        }
    }
    /**
     * This overload takes a resource id rather than a URL. None of the Gif overloads check for
     * null or for a destroyed host, or set cache, placeholder or error images.
     */
    public static void Gif(Activity context, int url, ImageView view) {
        Glide.with(context)
                .load( url )
                .asGif()
                .into(view);
    }

    public static void Gif(Fragment context, String url, ImageView view) {
        Glide.with(context)
                .load( url )
                .asGif()
                .into(view);
    }

    public static void Gif(FragmentActivity context, String url, ImageView view) {
        Glide.with(context)
                .load( url )
                .asGif()
                .into(view);
    }

    public static void Gif(Context context, String url, ImageView view) {
        Glide.with(context)
                .load( url )
                .asGif()
                .into(view);
        // Logged as soon as the request is queued, not when the GIF is shown.
        Log.e( "欢迎界面" ,"========加载gif图");
    }
    /**
     * asBitmap is needed so the BitmapImageViewTarget receives a Bitmap. Its setResource is
     * overridden to wrap that bitmap in a circular RoundedBitmapDrawable before it reaches the
     * view.
     */
    public static void CircleImage(final Context context, String url, final ImageView view){
        if (context != null) {
            // centerCrop fills the view's box first, and this overload alone uses the tx drawable
            // for its placeholder and error images.
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.tx)
                    .error(R.drawable.tx)
                    .into(new BitmapImageViewTarget(view) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create( context.getResources(), resource);
                            // setCircular clips to a circle whose diameter is the bitmap's shorter
                            // side.
                            roundedBitmapDrawable.setCircular(true);
                            view.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
        } else {
            Log.e("异常", "Picture loading failed,context is null");
        }
    }
    public static void CircleImageAuthor(final Context context, String url, final ImageView view){
        if (context != null) {
            // fitCenter keeps the whole image inside the view, so the circle is cut from the
            // scaled image rather than from a crop that fills the view.
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .fitCenter()
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .into(new BitmapImageViewTarget(view) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create( context.getResources(), resource);
                            roundedBitmapDrawable.setCircular(true);
                            view.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
        } else {
            Log.e("异常", "Picture loading failed,context is null");
        }
    }
    /**
     * Fragment version of CircleImage, using the shared placeholder instead of the tx drawable;
     * the fragment must be attached when the load starts.
     */
    public static void CircleImage(final Fragment context, String url, final ImageView view){
        if (context != null && context.getActivity() != null) {
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.wjiazaibeij)
                    .error(R.mipmap.wjiazaibeij)
                    .into(new BitmapImageViewTarget(view) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create( context.getResources(), resource);
                            roundedBitmapDrawable.setCircular(true);
                            view.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
        } else {
            Log.e("异常", "Picture loading failed,fragment is null");
        }
    }
}
