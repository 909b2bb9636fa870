/*
 * Runs a splash screen. On create it goes full screen without a title bar, binds its views, reads
 * the stored "welcome" flag and starts a countdown timer built from DaoJiShiAndSkipUtils, which is
 * given the skip label and the shared handler. Navigation goes through message codes on that
 * handler: 100 and 101 open LongActivity2, while 102 opens MainActivity if the flag is set and
 * otherwise shows an agreement dialog. The dialog fetches HTML with a POST request and renders it
 * with an image getter, whose AsyncTask downloads each image and re-sets the text once the image
 * arrives. Accepting stores the flag and opens GuidanceActivity, while declining clears a stored
 * "starInt" entry and closes the screen.
 */
package com.nb.level.zanbala.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.Guanme;
import com.nb.level.zanbala.five_activity.LongActivity2;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DaoJiShiAndSkipUtils;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.SharedPreUtils;
import com.nb.level.zanbala.util.StringUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 开屏页
 */
public class WelcomeActivity extends Activity {
    private ImageView welcomeIv;
    private TextView skipTv;
    /**
     * Agreement dialog, kept so getDialog can refuse to build a second one while it is visible and
     * so onDestroy can dismiss it.
     */
    private Dialog dialog2;
    private boolean isFullscreen;
    /**
     * Started in onCreate and again when the video is prepared; skip and both dialog buttons
     * cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * Value of the "welcome" preference, read once in onCreate; it stays empty until the agreement
     * is accepted, and message 102 branches on it.
     */
    String welcome;
    @BindView(R.id.welcome_new_relative)
    RelativeLayout welcomeNewRelative;
    @BindView(R.id.welcome_new_relative2)
    RelativeLayout welcomeNewRelative2;
    @BindView(R.id.welcome_new_image)
    ImageView welcomeNewImage;
    @BindView(R.id.welcome_new_image2)
    ImageView welcomeNewImage2;
    @BindView(R.id.welcome_new_video)
    VideoView welcomeNewVideo;
    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //(1)使用requestWindowFeature(int)来设定Window Feature时，setContentView(int)或者addContentView(View, LayoutParams)
        // 方法必须在requestFeature(int)方法之后调用
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //没有标题的全屏
        int FullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        Window window = getWindow();
        window.setFlags(FullScreenFlag, FullScreenFlag);
        setContentView(R.layout.activity_welcome_new);
        // Binding must follow setContentView, because it looks up ids in the inflated layout; the
        // bound fields are null before this call.
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        // The default "" means a first launch reads an empty value, which message 102 treats as
        // not yet agreed.
        welcome = DefaultShared.getStringValue(this, "welcome", "");
        initData2();
        skipTv = findViewById(R.id.welcome_new_skip);
        // 5000 ms total with 1000 ms ticks gives five ticks; start() returns the timer itself, so
        // the field holds the running instance.
        countDownTimer = new DaoJiShiAndSkipUtils(5000, 1000, skipTv, handler).start();
        //为跳过按钮设置点击监听事件
        skipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到MainActivity或显示协议弹窗
                handler.sendEmptyMessageDelayed(102, 100);
                //取消定时器
                countDownTimer.cancel();
            }
        });
        //设置宽高属性
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT plus alignment to all four parent edges stretches the video view over the
        // whole layout.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        welcomeNewVideo.setLayoutParams(layoutParams);
        // The placeholder image is hidden only once playback can start, so no empty video area is
        // shown before that.
        welcomeNewVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                welcomeNewImage2.setVisibility(View.GONE);
                welcomeNewVideo.setVisibility(View.VISIBLE);
                welcomeNewVideo.requestFocus();
                welcomeNewVideo.start();

                // CountDownTimer.start resets the end time, so the countdown restarts from the
                // full 5000 ms when the video begins.
                countDownTimer.start();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 100 and 101 take identical paths; any other code reaches only the superclass
            // call.
            switch (msg.what) {
                case 100:
                    Log.e("欢迎界面","========100");
                    Intent intent = new Intent(getApplicationContext(), LongActivity2.class);
                    startActivity(intent);
                    //销毁当前页面
                    finish();
                    break;
                case 101:
                    Log.e("欢迎界面","========101");
                    intent = new Intent(getApplicationContext(), LongActivity2.class);
                    startActivity(intent);
                    //销毁当前页面
                    finish();
                    break;
                case 102:
                    Log.e("欢迎界面","========102");
                    // With an empty flag the dialog is shown instead of navigating, and the
                    // activity stays open until a dialog button is pressed.
                    if (StringUtil.isNull(welcome)) {
                        getDialog();
                    } else {
                        intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        //销毁当前页面
                        finish();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Requests the agreement text with act=yinsixieyi; the success callback parses the reply into
     * Guanme and writes the rendered HTML into textView6, which getDialog assigns.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("act", "yinsixieyi");
        OkHttpUtil okHttpUtil = new OkHttpUtil(WelcomeActivity.this);
        okHttpUtil.post("http://www.shop.example/ajax/ajax.php", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) throws JSONException {
                Gson gson_hudong = new Gson();
                Guanme baojiafragba = gson_hudong.fromJson(json, Guanme.class);
                html = baojiafragba.getData().getContent();
                NetworkImageGetter mImageGetter = new NetworkImageGetter();
                // fromHtml asks the getter for one drawable per img tag; each comes back empty and
                // is filled later by LoadImage.
                Spanned span = Html.fromHtml(html, mImageGetter, null);
                // 3 is Gravity.LEFT, so the agreement text is left-aligned.
                textView6.setGravity(3);
                textView6.setText(span);
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * Agreement HTML from the last successful response.
     */
    String html;

    /**
     * Dialog views, reassigned each time getDialog builds the dialog; LoadImage reads textView6
     * again to refresh the text after an image loads.
     */
    TextView textView6, textView7, textView8;

    private void initData2() {
    }

    /**
     * Returns early when a dialog is already showing, so repeated 102 messages neither stack
     * dialogs nor refetch the text.
     */
    private void getDialog() {
        if (dialog2 != null && dialog2.isShowing()) {
            return;
        }

        initData();

        final View view = LayoutInflater.from(this).inflate(R.layout.xieyi_dialog, null);
        dialog2 = new Dialog(this, R.style.dialogMinWidth);
        dialog2.setContentView(view);
        textView6 = view.findViewById(R.id.xieyi_content);

        textView7 = view.findViewById(R.id.xieyi_button);
        textView8 = view.findViewById(R.id.xieyi_button2);
        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Declining removes "starInt" and closes without storing the flag, so the next
                // launch shows the dialog again.
                SharedPreUtils.getInstance().sharedPreRemove("starInt");
                finish();
                countDownTimer.cancel();
            }
        });
        textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty value makes message 102 open MainActivity directly on later
                // launches.
                DefaultShared.putStringValue(WelcomeActivity.this, "welcome", "welcome");
                Intent intent = new Intent(getApplicationContext(), GuidanceActivity.class);
                startActivity(intent);
                countDownTimer.cancel();
                //销毁当前页面
                finish();
            }
        });
        Window dialogWindow = dialog2.getWindow();
        // Color 0 is fully transparent, replacing the default dialog window background.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Fixed size of 275 by 380 dp, converted to pixels through DensityUtil.
        lp.width = DensityUtil.dip2px(this, 275);
        lp.height = DensityUtil.dip2px(this, 380);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        //背景透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to 60% opacity while the dialog is up; the dismiss listener
        // below restores 1.
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
        //监听dialog的关闭，恢复背景透明度
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Touches outside the dialog do not close it.
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.show();
    }


    /**
     * Hands Html.fromHtml a placeholder drawable for each image source and starts its download.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            // A LevelListDrawable with no levels draws nothing until LoadImage adds level 1 and
            // switches to it.
            LevelListDrawable mDrawable = new LevelListDrawable();
            LoadImage loadImage = new LoadImage();
            loadImage.execute(source, mDrawable);

            return mDrawable;
        }

    }

    /**
     * Downloads one image off the UI thread, then installs it into its placeholder on the UI
     * thread.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // Kept in a field because onPostExecute receives only the bitmap.
            mDrawable = (LevelListDrawable) params[1];
            try {
                InputStream is = new URL(source).openStream();
                try {
                    // decodeStream returns null for data it cannot decode, which onPostExecute
                    // treats like a failed download.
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
            // Every caught failure ends here, leaving the placeholder empty.
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // 调整图片的宽高等参数，以使图片能正常的显示出来
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            int screenWidth = defaultDisplay.getWidth();
            int screenHeight = defaultDisplay.getHeight();
            if (bitmap != null) {
                // 根据Bitmap对象创建BitmapDrawable对象
                BitmapDrawable d = new BitmapDrawable(bitmap);

                mDrawable.addLevel(1, 1, d);

                // 调整BitmapDrawable的宽高，设置为手机屏幕宽度
                float scale = (float) screenWidth / (float) bitmap.getWidth();
                mDrawable.setBounds(0, 0, screenWidth, (int) (bitmap.getHeight() * scale));

                // Level 1 falls in the range just added, making the bitmap the visible child.
                mDrawable.setLevel(1);
                // 重新设置text内容，否则图文混排的时候还是只有文字内容
                CharSequence t = textView6.getText();
                textView6.setText(t);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open dialog so its window does not outlive the activity.
        if (dialog2 != null)
            dialog2.dismiss();
    }
}
