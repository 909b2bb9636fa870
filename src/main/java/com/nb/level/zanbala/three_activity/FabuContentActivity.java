/*
 * Builds a post from a local video. It shows the file passed as "image_url", takes a frame from
 * it, saves that frame as a JPEG and uploads it as the cover, and it also fetches guideline HTML
 * for later. The user types text and may pick a visibility option and, through
 * GuanlianShoppingActivity, a product id. The notice button opens a dialog that renders the
 * fetched HTML; its confirm button sends everything with the "findadd" action. The fields path2,
 * coverFailed, proid, kejian and html carry results from the asynchronous callbacks and the child
 * activity into that final submission, so their state at confirm time decides what is sent.
 */
package com.nb.level.zanbala.three_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.Guanme;
import com.nb.level.zanbala.data.Photo2;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FabuContentActivity extends AppCompatActivity {

    @BindView(R.id.fabu_content_image)
    ImageView fabuContentImage;
    /**
     * url is sent as the "video" value with the post; content is read again from the edit box on
     * each submit.
     */
    String url, content;
    @BindView(R.id.fabu_content_edit)
    EditText fabuContentEdit;
    @BindView(R.id.fabu_content_relative3_text)
    TextView fabuContentRelative3Text;
    @BindView(R.id.fabu_content_relative3_text2)
    TextView fabuContentRelative3Text2;
    @BindView(R.id.fabu_content_relative3_text3)
    TextView fabuContentRelative3Text3;
    String uid, utoken;
    /**
     * A local file path from the intent; it is both shown through Glide and opened as a video
     * source for the cover frame.
     */
    String image_url;
    /**
     * path2 stays null until the cover upload succeeds and then holds the pic value the server
     * returned; proid stays null unless the product picker returns a result.
     */
    String path2, proid;
    /**
     * Set only when the cover upload fails, so that submission can go ahead with pic left null
     * instead of being blocked.
     */
    boolean coverFailed;
    /**
     * Frame taken from the video by voidToFirstBitmap; initView reads it back to produce the cover
     * file.
     */
    Bitmap bitmap;
    /**
     * Visibility choice sent as "kejian": -1 until one of the three options is tapped, then 0, 1
     * or 2.
     */
    int kejian = -1;
    @BindView(R.id.fabu_content_text)
    TextView fabuContentText;
    Dialog dialog;
    /**
     * Guideline HTML from the "findread" request; while it is null the dialog shows no text.
     */
    String html;
    /**
     * Views inside the most recently opened dialog; LoadImage redraws textView after each image
     * arrives.
     */
    TextView textView, textView2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fabu_content_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(FabuContentActivity.this);
        //获取uid和utoken
        uid = DefaultShared.getStringValue(this, "uid", "");
        // Both credentials default to empty strings when absent and are sent with every request
        // made here.
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        // initView starts the cover upload and initData starts the guideline fetch; both finish
        // asynchronously, so the user can act before either result is in.
        initView();
        initData();
    }

    private void initView() {
        url = getIntent().getStringExtra("url");
        image_url = getIntent().getStringExtra("image_url");
        Log.d("2568854444444", "initView: " + image_url);
        // The path is wrapped in a file Uri so Glide loads it as a local file.
        File file = new File(image_url);
        Uri uri = Uri.fromFile(file);
        Log.d("2568854444444", "initView: " + uri);
        Glide.with(this).load(uri).into(fabuContentImage);
        // The return value is not used; the next line reads the frame from the bitmap field, so
        // this call must come first.
        voidToFirstBitmap(image_url);
        // If writing the JPEG fails, bitmapToStringPath returns null, and that null path is what
        // gets uploaded.
        update_photo(bitmapToStringPath(this, bitmap));
    }

    //取视频的一帧作为封面图片
    private Bitmap voidToFirstBitmap(String videoUrl) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // release sits in finally so the retriever is freed even when setDataSource or the frame
        // grab throws; the exception itself still propagates.
        try {
            media.setDataSource(videoUrl);
            bitmap = media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("2568854444444", "initView: " + bitmap);
        return bitmap;
    }

    //将bitmap写入本地文件并返回路径
    private static String bitmapToStringPath(Context context, Bitmap bitmap) {
        String path1 = "";//path用于存储图片被写入本地后的路径

        //Environment.getExternalStorageState()- 返回放置主要“外部”存储设备的可访问状态的当前状态。 返回MEDIA_MOUNTED如果设备安装并且可读取和写入。
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            path1 = "/sdcard/dskgxt/pic/";
        } else {
            //context.getApplicationContext().getFilesDir().getAbsolutePath() - 获取应用程序一种“自己的”目录，我们可以在其中放置自己拥有的文件。 这些文件在应用程序卸载时被删除。
            path1 = context.getApplicationContext().getFilesDir()
                    .getAbsolutePath()
                    + "/dskgxt/pic/";//得到程序自己的目录+自定义的一个文件 名字
        }
        File fileDir = null;
        try {
            // A random UUID name means each call writes a new file rather than overwriting an
            // earlier cover.
            fileDir = new File(path1 + UUID.randomUUID().toString() + ".jpg");//创建新文件
            if (!fileDir.exists()) {
                fileDir.getParentFile().mkdirs();//如果不存在该路径上文件夹，就创建
                fileDir.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(fileDir);
            // With a null bitmap an empty file is still created and its path is returned.
            if (null != bitmap) {
                //支持图片的类型：PNG，JPEG，WEBP，第二个参数为百分之的压缩比例，100表示0%压缩，第三个参数为输出流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();//写入该文件
            fos.close();//关闭该流
        } catch (IOException e) {
            e.printStackTrace();
            // Any IO failure returns null instead of a path.
            return null;
        }
        Log.d("26655554444", "bitmapToStringPath: " + fileDir.getAbsolutePath());
        return fileDir.getAbsolutePath();//返回该路径
    }

    @OnClick({R.id.fan_relative, R.id.fabu_content_relative, R.id.fabu_content_text2, R.id.fabu_content_relative2,
            R.id.fabu_content_relative3_text, R.id.fabu_content_relative3_text2, R.id.fabu_content_relative3_text3})
    public void onViewClicked(View view) {
        // Clicks on fabu_content_relative are bound but reach the default branch and do nothing.
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.fabu_content_relative2:
                //跳转到关联购物
                Intent intent = new Intent(this, GuanlianShoppingActivity.class);
                // Request code 100 is matched in onActivityResult together with result code 100.
                startActivityForResult(intent, 100);
                break;
            case R.id.fabu_content_relative3_text:
                // Each option colors its own label colorText4 and resets the other two to
                // colorText, so exactly one appears selected.
                kejian = 0;
                fabuContentRelative3Text.setTextColor(getResources().getColor(R.color.colorText4));
                fabuContentRelative3Text2.setTextColor(getResources().getColor(R.color.colorText));
                fabuContentRelative3Text3.setTextColor(getResources().getColor(R.color.colorText));
                break;
            case R.id.fabu_content_relative3_text2:
                kejian = 1;
                fabuContentRelative3Text.setTextColor(getResources().getColor(R.color.colorText));
                fabuContentRelative3Text2.setTextColor(getResources().getColor(R.color.colorText4));
                fabuContentRelative3Text3.setTextColor(getResources().getColor(R.color.colorText));
                break;
            case R.id.fabu_content_relative3_text3:
                kejian = 2;
                fabuContentRelative3Text.setTextColor(getResources().getColor(R.color.colorText));
                fabuContentRelative3Text2.setTextColor(getResources().getColor(R.color.colorText));
                fabuContentRelative3Text3.setTextColor(getResources().getColor(R.color.colorText4));
                break;
            // Submitting happens only from the dialog's confirm button, not from this click
            // directly.
            case R.id.fabu_content_text2:
                //提示
                getDialog();
                break;
            default:
                break;
        }
    }

    private void initData2() {
        // Blocks submission while the cover upload is still pending; once it has failed, the post
        // goes out with pic null.
        if (path2 == null && !coverFailed) {
            MyToast.showToast("封面上传中，请稍后再试");
            return;
        }
        content = fabuContentEdit.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("act", "findadd");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("content", content);
        // The same text is sent under both "content" and "content1".
        map.put("content1", content);
        //图片接口
        map.put("pic", path2);
        map.put("area", "");
        //商品编号提交
        map.put("proid", proid);
        //是否可见提交
        map.put("kejian", kejian);
        //视频接口
        map.put("video", url);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post("https://api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("2563541121", "onSuccess: " + data);

                MyToast.showToast("上传成功");
                // After a successful post, MainActivity is started, the String "three" is posted
                // on the default EventBus for its subscribers, and this screen finishes.
                Intent intent = new Intent(FabuContentActivity.this, MainActivity.class);
                startActivity(intent);
                //使用eventbus发送消息
                EventBus.getDefault().post("three");
                finish();
            }


            @Override
            public void onError(String msg) {
                Log.d("2563541121", "onSuccess222222: " + msg);
                MyToast.showToast("发布失败");

            }
        });
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "findread");
        map.put("uid", uid);
        map.put("utoken", utoken);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post("https://api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                // Only the content string of the parsed Guanme response is kept; onError leaves
                // html unchanged.
                html = new Gson().fromJson(data, Guanme.class).getData().getContent();
            }

            @Override
            public void onError(String msg) {

            }
        });

    }


    /**
     * Sends the file at url with action "uppic" through FileSend2; on success path2 takes the pic
     * the server returned, which unblocks initData2.
     */
    private void update_photo(String url) {
        final Map<String, Object> map = new HashMap<>();
        map.put("act", "uppic");
        map.put("uid", uid);
        map.put("utoken", utoken);
        OkHttpUtil okHttpUtil = new OkHttpUtil(FabuContentActivity.this);
        okHttpUtil.FileSend2(url, map, "https://api.example/ajax/ajax2.php", new OkHttpUtil.HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.e("上传头像返回", "========" + url);

                Gson gson = new Gson();
                Photo2 photo = gson.fromJson(data, Photo2.class);
                path2 = photo.getData().getPic();
                Log.e("上传头像返回", "========" + path2 + "////" + uid);


            }

            @Override
            public void onError(String msg) {
                // Marks the failure so initData2 stops waiting for a cover.
                coverFailed = true;
                MyToast.showToast("封面上传失败");
            }
        });

    }

    //发布须知对话框，确认后提交
    private void getDialog() {
        View view2 = LayoutInflater.from(FabuContentActivity.this).inflate(R.layout.fabu_xuzhi_dialog, null);
        dialog = new Dialog(FabuContentActivity.this);
        dialog.setContentView(view2);
        textView = view2.findViewById(R.id.fabu_xuzhi_content);
        textView2 = view2.findViewById(R.id.fabu_xuzhi_text);
        if (html != null) {
            // Each img tag in the HTML is resolved by NetworkImageGetter, which returns a
            // placeholder at once and fills it later.
            textView.setText(Html.fromHtml(html, new NetworkImageGetter(), null));
        }
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs even when initData2 returns early because the cover is still
                // uploading, so the user must reopen the dialog to try again.
                initData2();
                dialog.dismiss();
            }
        });
        //设置对话框对象
        Window window = dialog.getWindow();
        //透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        //窗口对象的宽高
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        //宽度使用自适应方式
        params.width = -2;
        // The width of -2 is the WRAP_CONTENT value; the height is fixed at 281dp converted to
        // pixels, for example 843px at a density of 3.0.
        params.height = DensityUtil.dip2px(FabuContentActivity.this, 281);
        window.setAttributes(params);
        //窗口对象在屏幕的居中位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha is set to fully opaque here and again on dismiss, so this code never dims the
        // activity window.
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                //恢复原有背景，即不显示阴影
                getWindow().setAttributes(lp);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // proid is taken only when both the result code and the request code are 100; any other
        // result keeps the previous proid.
        switch (resultCode) {
            case 100:
                if (requestCode == 100) {
                    proid = data.getStringExtra("proid");
                    Log.d("325852255555", "initView: " + proid);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Html.fromHtml calls getDrawable once per image; the empty LevelListDrawable is returned at
     * once so building the text does not wait for the download.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable d = new LevelListDrawable();
            new LoadImage().execute(source, d);
            return d;
        }

    };

    /**
     * Downloads one image off the main thread and places it into the placeholder drawable it was
     * given.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // params must be the source string followed by the placeholder, matching the execute
            // call in NetworkImageGetter.
            mDrawable = (LevelListDrawable) params[1];

            try {
                InputStream is = new URL(source).openStream();
                try {
                    // The finally block closes the stream whether or not decoding succeeds.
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
            // The caught file, URL and IO errors yield null, and onPostExecute then leaves the
            // placeholder empty.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            WindowManager windowsManager = getWindowManager();
            Display display = windowsManager.getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                //根據螢幕的大小縮放圖片
                float scale = (float) screenWidth / (float) bitmap.getWidth();
                // Scales the image to the full screen width while keeping its aspect ratio: a
                // 540x300 bitmap on a 1080-pixel-wide screen gives scale 2.0 and bounds of
                // 1080x600.
                mDrawable.setBounds(0, 0, screenWidth, (int) (bitmap.getHeight() * scale));
                // Level 1 selects the bitmap just added for the level range 1 to 1.
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView lay out its spans anew, so the
                // resized drawable is measured and drawn.
                CharSequence t = textView.getText();
                textView.setText(t);
            }
        }
    }
}
