/*
 * Pages through cards in a ViewPager. Each page shows two images, a round avatar and a text, and
 * parses the item's HTML so that its img tags start downloads. The page view itself is the key
 * that isViewFromObject compares and destroyItem removes. Images from the HTML go through
 * NetworkImageGetter, which returns an empty LevelListDrawable at once. LoadImage then fetches the
 * bitmap off the main thread and switches the drawable to it, scaled to the screen width.
 */
package com.nb.level.zanbala.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.view.CircleImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class RecommendViewPagerAdapter extends PagerAdapter{
	 private List<JavaBean> list;
	 private View view;
	 private FrameLayout layout;
	 private TextView textView2;
	 private Bitmap bitmap2;
	 String er_url;
	 String photo_url;
	 String name;
	 String id;
	 private Bitmap bitmap;
	 private Context mContext;
	  private List<JavaBean> mImages;


	 /**
	  * images must not be null, because getCount reads its size.
	  */
	 public RecommendViewPagerAdapter(Context context, List<JavaBean> images) {
	  mContext = context;
		  mImages = images;
	 }
	 

	 @Override
	 public int getCount() {
		Log.d("25563222222222", "getCount: "+mImages.size());
	  return mImages.size();
	 }

	 @Override
	 public boolean isViewFromObject(View view, Object object) {

	  return view == object;
	 }

	 @Override
	 public Object instantiateItem(ViewGroup container, final int position) {
		 for(int i=0;i<mImages.size();i++){
			 view = View.inflate(mContext, R.layout.haoyou_recycle_item, null);
			 ImageView ivCover = view.findViewById(R.id.haoyou_recycle_image);
			 ImageView ivCover2 = view.findViewById(R.id.haoyou_recycle_image2);
			 final CircleImageView ivCover3 = view.findViewById(R.id.haoyou_recycle_image3);
			 TextView textView= view.findViewById(R.id.haoyou_recycle_webview2);
			 // 加载图片
			 GlidLoad.SetImagView(mContext,mImages.get(position).getJavabean2(),ivCover);
			 Log.d("365411dddkdkdkd", "onSuccess: "+mImages.get(position).getJavabean3());
			 GlidLoad.SetImagView(mContext,mImages.get(position).getJavabean3(),ivCover2);
			 // With no avatar URL, the bundled tx drawable is cast to BitmapDrawable, so tx must
			 // be a bitmap resource. Otherwise Glide decodes the URL to a Bitmap, and the callback
			 // sets it on the round view.
			 if(StringUtil.isNull(mImages.get(position).getJavabean5())){
				 Log.d("dffgghhhhhh", "onResourceReady: "+ mImages.get(position).getJavabean5());
				 BitmapDrawable drawable = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.tx);
				 Bitmap bitmap = drawable.getBitmap();
				 ivCover3.setImageBitmap(bitmap);
			 }else{
				 Glide.with(mContext).load(mImages.get(position).getJavabean5()).asBitmap().into(new SimpleTarget<Bitmap>() {
					 @Override
					 public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						 ivCover3.setImageBitmap(resource);

						 Log.d("dffgghhhhhh", "onResourceReady: "+resource);
					 }
				 });
			 }
			 textView.setText(mImages.get(position).getJavabean4());


			 RecommendViewPagerAdapter.NetworkImageGetter imageGetter = new RecommendViewPagerAdapter.NetworkImageGetter();
			 // Html.fromHtml calls the getter once for each img tag in getJavabean6, so each such
			 // tag starts one LoadImage download.
			 CharSequence charSequence = Html.fromHtml(mImages.get(position).getJavabean6(), imageGetter, null);
		 }
	 	container.addView(view);
	  return view;
	 }



	 @Override
	 public void destroyItem(ViewGroup container, int position, Object object) {
	  container.removeView((View) object);
	 }
	 private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
		 private LevelListDrawable mDrawable;
		 @Override
		 protected Bitmap doInBackground(Object... params) {
			 // params must be the URL string followed by the LevelListDrawable, the order
			 // NetworkImageGetter passes them. Other types throw ClassCastException.
			 String source = (String) params[0];

			 mDrawable = (LevelListDrawable) params[1];

			 try {
				 // 从网络上获取图片
				 InputStream is = new URL(source).openStream();

				 // Returns null when the bytes do not decode; the stream is closed afterwards.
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

		 @SuppressWarnings("deprecation")
		 @Override
		 protected void onPostExecute(Bitmap bitmap) {

			 // 获取手机屏幕宽
			 Display display = ((Activity) mContext).getWindowManager()
					 .getDefaultDisplay();
			 // This runs on the main thread after the download. mContext is cast to Activity to
			 // read the screen size, so the adapter must be built with an Activity.
			 int width = display.getWidth();
			 int height = display.getHeight();

			 if (bitmap != null) {

				 BitmapDrawable d = new BitmapDrawable(bitmap);

				 // Level 1 holds the image while the drawable stays at its starting level, which
				 // draws nothing. Only setLevel(1) below makes the image appear.
				 mDrawable.addLevel(1, 1, d);



				 // 缩放，让宽度适合屏幕的宽度，并且高度进行相应的变化
				 float scale = (float) width / (float) bitmap.getWidth();
				 // For example, a 1080-wide screen and a 540×300 bitmap give a scale of 2.0 and
				 // bounds of 1080×600. A null bitmap skips all of this, and the drawable stays
				 // empty.
				 mDrawable.setBounds(0, 0, width, (int) (scale * bitmap.getHeight()));

				 // 切换到已加载图片的level

				 mDrawable.setLevel(1);

			 }
		 }


	 }
	 private final class NetworkImageGetter implements Html.ImageGetter {

		 @Override
		 public Drawable getDrawable(String source) {
			 LevelListDrawable d = new LevelListDrawable();

			 // 从网络上异步获取图片，加载后填入该drawable
			 new RecommendViewPagerAdapter.LoadImage().execute(source, d);

			 return d;
		 }

	 }
}
