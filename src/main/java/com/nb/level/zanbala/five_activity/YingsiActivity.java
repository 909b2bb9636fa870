/*
 * Shows the privacy agreement. On create it posts act yinsixieyi to the ajax endpoint, reads the
 * HTML content from the Guanme response, and renders it into one TextView. Each image in the HTML
 * first gets an empty placeholder drawable; a background task later fills it, scales it to the
 * screen width and sets the text again so the view is laid out anew. A failed request leaves the
 * text empty.
 */
package com.nb.level.zanbala.five_activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.Guanme;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class YingsiActivity extends  AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yinsi_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        initData();
    }

    @BindView(R.id.yinsi_text)
    TextView yinsiText;

    private void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("act", "yinsixieyi");

        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post("http://www.app-host.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Gson gson = new Gson();
                Guanme guanme = gson.fromJson(data, Guanme.class);
                html = guanme.getData().getContent();
                NetworkImageGetter imgGetter = new NetworkImageGetter();
               // Html.fromHtml calls the image getter once for each img tag while building the
               // Spanned, so one download starts per image.
               Spanned spanned= Html.fromHtml(html, imgGetter, null);
                yinsiText.setGravity(Gravity.LEFT);
                yinsiText.setText(spanned);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    String html;

    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns an empty LevelListDrawable at once so fromHtml need not wait; the LoadImage task
     * keeps a reference to it and fills it later.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable d = new LevelListDrawable();
            LoadImage loadImage = new LoadImage();
            loadImage.execute(source, d);
            return d;
        }
    }


    /**
     * Downloads one image off the main thread; params are the URL string and the placeholder
     * drawable, in that order.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            InputStream is = null;
            try {
                is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Any failure returns null, which onPostExecute ignores, so that image's placeholder
            // stays empty.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Display display = getWindowManager().getDefaultDisplay();
            int mScreenWidth = display.getWidth();
            int mScreenHeight = display.getHeight();
            //根据自己的适配
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // Scales to screen width while keeping the aspect ratio: on a 1080-pixel-wide
                // screen, a 540×300 bitmap gives a scale of 2.0 and bounds of 1080×600.
                float scaleWidth = (float) mScreenWidth / bitmap.getWidth();//计算缩放比例
                mDrawable.setBounds(0, 0, mScreenWidth, (int) (bitmap.getHeight() * scaleWidth));
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView measure its spans anew, so the
                // filled drawable is drawn at its new size.
                CharSequence t = yinsiText.getText();
                yinsiText.setText(t);
            }
        }
    }

}
