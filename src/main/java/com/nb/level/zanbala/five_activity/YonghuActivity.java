/*
 * Fetches HTML content from the server with a POST of act=regxieyi and shows it, images included,
 * in the bound TextView. The response is parsed with Gson into a Guanme, and its content string is
 * rendered by Html.fromHtml. For each image, NetworkImageGetter hands back an empty
 * LevelListDrawable at once and starts a LoadImage task. That task downloads the bitmap off the UI
 * thread, installs it as level 1 scaled to the screen width, and re-sets the text so the view lays
 * out again. The back view only finishes the activity.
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

public class YonghuActivity extends AppCompatActivity {

    /**
     * Holds the content string from the most recent successful response; it is written only in
     * onSuccess.
     */
    String html;
    @BindView(R.id.yinsi_text)
    TextView yinsiText;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yonghu_activity);
        // Binding must follow setContentView so that yinsiText is found, because the response
        // callback writes to it.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "regxieyi");
        // Only the act parameter is sent, and onStart and onError do nothing, so a failed request
        // leaves the text view unchanged.
        new OkHttpUtil(this).post("http://api.host.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Gson gson = new Gson();
                Guanme guanme = gson.fromJson(data, Guanme.class);
                html = guanme.getData().getContent();
                NetworkImageGetter imageGetter = new NetworkImageGetter();
                // Html.fromHtml calls the image getter once for each img tag, and with a null tag
                // handler any unknown tags are ignored.
                Spanned spanned = Html.fromHtml( html,imageGetter , null);
                yinsiText.setGravity(Gravity.LEFT);
                yinsiText.setText(spanned);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @OnClick(R.id.fan_relative)
    public void onViewClicked() {
        finish();
    }


    // Downloads an image and scales it to the screen width inside the placeholder drawable.
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        /**
         * Placeholder taken from params[1] in doInBackground on the worker thread, and read later
         * in onPostExecute on the UI thread.
         */
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {

            // Parameter order must match execute(source, d) in NetworkImageGetter: [0] is the
            // image URL and [1] is the placeholder drawable.
            String source = (String) params[0];

            mDrawable = (LevelListDrawable) params[1];

            try {

                InputStream is = new URL(source).openStream();

                try {
                    // decodeStream returns null when the bytes are not a decodable image, and the
                    // finally block closes the stream in both cases.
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

            // Reached after any caught exception; onPostExecute then skips the null bitmap, so the
            // placeholder stays empty.
            return null;

        }

        @Override

        protected void onPostExecute(Bitmap bitmap) {

            Display currentDisplay = getWindowManager().getDefaultDisplay();

            int dw = currentDisplay.getWidth();



            int dh = currentDisplay.getHeight();



            if (bitmap != null) {

                BitmapDrawable d = new BitmapDrawable(bitmap);

                // Level range 1..1 maps only level 1 to the bitmap; until setLevel(1) below, the
                // drawable stays at level 0 and draws nothing.
                mDrawable.addLevel(1, 1, d);

                // Scales the image to the full screen width: for a 1080px-wide display and a
                // 540x300 bitmap, rate is 2.0 and the bounds become 1080x600, while a wider bitmap
                // is shrunk by the same rule.
                float rate = (float) dw / bitmap.getWidth();

                mDrawable.setBounds(0, 0, dw, (int) (bitmap.getHeight() * rate));

                mDrawable.setLevel(1);



                // Re-set the text so the view re-lays out with the loaded image.
                CharSequence t = yinsiText.getText();

                yinsiText.setText(t);

            }

        }

    }



    /**
     * Returns the drawable before it has any bounds or content, so the text lays out without the
     * image first, and each image source gets its own download task.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {

            LevelListDrawable d = new LevelListDrawable();

            // AsyncTask.execute runs tasks one after another on a shared background executor, so
            // several images load in sequence.
            new LoadImage().execute(source, d);



            return d;

        }

    }
}
