/*
 * Fetches the signed-in user's share-picture data from the server, shows the invite code and an
 * HTML rules text, and fills a horizontal carousel with one entry per returned picture. onCreate
 * reads uid and utoken, registers with EventBus and configures the pager before initData posts the
 * request, so the refresh event always finds a subscriber and a pager. On success the callback
 * fills the fields and the fragments list, a worker thread posts a string event, and
 * onMessageEvent attaches a new adapter on the main thread. Clicks copy the invite code, open a
 * bottom share dialog, or render the poster layout to a JPEG in external storage.
 */
package com.nb.level.zanbala.five_activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.RecommendViewPagerAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.SharePicData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.t17337715844.wek.wxapi.WxShareUtils3;
import com.t17337715844.wek.wxapi.WxShareUtils4;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class HaoyouActivity extends AppCompatActivity {

    /**
     * Last image captured from the poster layout by convertViewToBitmap; replaced on every save
     * click.
     */
    Bitmap bitmap;

    @BindView(R.id.haoyou_text)
    TextView haoyouText;
    @BindView(R.id.dialog_recommend_line)
    LinearLayout linearLayout;
    @BindView(R.id.haoyou_text2)
    TextView haoyouText2;
    private UltraViewPager viewPager;
    private UltraViewPager.Orientation gravity_indicator;
    /**
     * Carousel entries built in the request callback; the adapter receives this same list
     * instance, and the shown code only appends to it.
     */
    private List<JavaBean> fragments = new ArrayList<>();
    PagerAdapter pagerAdapter;
    String share_url;
    String uid;
    String utoken;
    String content;
    String erweima;
    String name;
    String photo;
    String guizeshuoming;
    /**
     * Invite code from the response; it is displayed in haoyouText and the copy action reads it
     * back from there.
     */
    int yaoqingma;

    /**
     * 被创建时调用
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haoyou_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        // 透明状态栏
        StatusBarUtils.setStatusBarTranslucent(this);
        // 状态模式 -- 黑
        StatusBarUtils.StatusBarLightMode(this);
        //状态栏字体颜色
        StatusBarUtils.setStatusBarTextColor(this);
        //设置监听
        EventBus.getDefault().register(this);
        // Both credentials default to empty strings when nothing is stored; they are sent with the
        // request and checked again before sharing.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        Log.d("LOojdjdndnddjd", "onSuccess");
        // initView must run before initData so viewPager is assigned before the refresh event can
        // arrive.
        initView();
        initData();
    }

    /**
     * Sets up the carousel with horizontal scrolling, a 0.6 multi-screen factor, a 1.0 item ratio
     * and a scaling page transformer; the adapter is attached later in onMessageEvent.
     */
    private void initView() {
        viewPager = findViewById(R.id.dialog_recommend_vp);
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewPager.setMultiScreen(0.6f);
        viewPager.setItemRatio(1.0d);
        gravity_indicator = UltraViewPager.Orientation.HORIZONTAL;
        viewPager.setPageTransformer(false, new UltraScaleTransformer());
    }

    @OnClick({R.id.fan_relative, R.id.haoyou_text20, R.id.bottom_text, R.id.bottom_text2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.haoyou_text20:
                // Copies whatever haoyouText currently shows, which is the invite code only after
                // the request has succeeded.
                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(this, haoyouText);
                copyButtonLibrary.init();
                break;
            case R.id.bottom_text:
                getDialog();
                break;
            case R.id.bottom_text2:
                // The returned bitmap is ignored here because convertViewToBitmap already saves
                // it.
                convertViewToBitmap(linearLayout);
                break;
        }
    }

    /**
     * Posts act=share_pic with the stored credentials; onStart and onError do nothing, so a failed
     * request leaves the code, rules and carousel empty.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "share_pic");
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(this).post("https://www.shopapp.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("25441132665", "onSuccess: " + result);
                Gson gson = new Gson();
                SharePicData sharePicData = gson.fromJson(result, SharePicData.class);
                // Everything below runs only for a non-empty picture list; an empty or missing
                // list leaves the screen untouched.
                if (sharePicData.getData().getList() != null && sharePicData.getData().getList().size() != 0) {
                    share_url = sharePicData.getData().getLink();
                    erweima = sharePicData.getData().getSaomaurl();
                    name = sharePicData.getData().getUsernicheng();
                    photo = sharePicData.getData().getUserhead();
                    content = sharePicData.getData().getContent();
                    Log.d("365411dddkdkdkd", "onSuccess: " + content);
                    guizeshuoming = sharePicData.getData().getGuizeshuoming();
                    yaoqingma = sharePicData.getData().getYqm();
                    // The empty-string prefix turns the int into its decimal text, e.g. 1234
                    // becomes "1234", since setText(int) would treat the number as a string
                    // resource id.
                    haoyouText.setText("" + yaoqingma);

                    NetworkImageGetter nig = new NetworkImageGetter();
                    // For every img tag the getter returns an empty drawable at once, so the text
                    // appears immediately and images fill in later through LoadImage.
                    Spanned sp = Html.fromHtml(guizeshuoming, nig, null);
                    haoyouText2.setGravity(Gravity.LEFT);
                    haoyouText2.setText(sp);
                    // Each list item becomes one JavaBean carrying its own id and picture, plus
                    // the QR link, nickname, avatar and content repeated in every entry.
                    for (int i = 0; i < sharePicData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(sharePicData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(sharePicData.getData().getList().get(i).getPic());
                        javaBean.setJavabean3(erweima);
                        javaBean.setJavabean4(name);
                        javaBean.setJavabean5(photo);
                        javaBean.setJavabean6(content);
                        fragments.add(javaBean);
                    }
                    // The event is posted from a new thread; the MAIN thread mode on
                    // onMessageEvent moves delivery back to the UI thread.
                    new RequestThread().start();
                    Log.d("2556322ssddd2222222", "getCount33332222: " + fragments.size());
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private class RequestThread extends Thread {
        @Override
        public void run() {
            EventBus.getDefault().post("haoyou_refresh_search_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:" + fragments.size());
        }
    }

    //数据加载完成后刷新轮播列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Every String posted on the default bus reaches this method; only this name, compared
        // case-insensitively, rebuilds the carousel.
        if ("haoyou_refresh_search_data".equalsIgnoreCase(event)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new adapter is built over the shared fragments list each time the event
                    // arrives, replacing any earlier one.
                    pagerAdapter = new RecommendViewPagerAdapter(HaoyouActivity.this, fragments);
                    viewPager.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged();
                    Log.d("ddddddfffggvv", "请求结果55555555555:" + fragments.size());
                }
            });
        }
    }

    /**
     * Activity销毁前,取消注册
     */
    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from holding and calling this activity after it is
        // destroyed.
        super.onDestroy();
        // 界面销毁取消注册该activity
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a bottom sheet with two share targets and dims the activity until the sheet is
     * dismissed.
     */
    private void getDialog() {
        final View dialog_view = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        final Dialog dialog = new android.app.Dialog(this);
        dialog.setContentView(dialog_view);
        final LinearLayout hy = dialog_view.findViewById(R.id.share_dialog_hy);
        final LinearLayout ot = dialog_view.findViewById(R.id.share_dialog_ot);
        hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen opens only when both uid and utoken are empty; if either is set
                // the share proceeds.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent3 = new Intent(HaoyouActivity.this, LongActivity2.class);
                    startActivity(intent3);
                } else {
                    WxShareUtils3.shareWeb(HaoyouActivity.this, "YOUR_WECHAT_APP_ID", "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.wek", "赞巴啦:" + name + "向你分享一个好物");
                    dialog.dismiss();
                }


            }
        });
        // Same flow as the first target, differing only in the share helper and the ending of the
        // message text.
        ot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录");
                    Intent intent3 = new Intent(HaoyouActivity.this, LongActivity2.class);
                    startActivity(intent3);
                } else {
                    WxShareUtils4.shareWeb(HaoyouActivity.this, "YOUR_WECHAT_APP_ID", "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.wek", "赞巴啦:" + name + "向你分享一个好App");
                    dialog.dismiss();
                }

            }
        });
        Window dialogwindow = dialog.getWindow();
        // A fully transparent background lets only the inflated layout's own background show.
        dialogwindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // A fresh LayoutParams replaces the dialog window's attributes: full width, 128dp
        // converted to pixels by DensityUtil, then anchored to the bottom.
        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.height = DensityUtil.dip2px(this, 128);
        dialogwindow.setAttributes(Params);
        dialogwindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lowers the activity window's alpha to 0.6; the dismiss listener restores 1.0 for every
        // way the dialog closes, including a tap outside.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface v) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        dialog.show();
    }

    /**
     * UNSPECIFIED specs let the view take its natural size regardless of its parent; layout shifts
     * it down by 130 while keeping the measured height, e.g. 720x1000 becomes bounds
     * (0,130,720,1130); the drawing cache is then captured and saved.
     */
    public Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 130, view.getMeasuredWidth(), view.getMeasuredHeight() + 130);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        bitmap = view.getDrawingCache();
        saveScreenShot(bitmap);
        Log.d("ssddfgggghhhhh", "convertViewToBitmap: " + bitmap);
        return bitmap;
    }

    /**
     * 保存截屏的方法
     *
     * @param bitmap
     */
    private void saveScreenShot(Bitmap bitmap) {
        // Writes the bitmap as a JPEG named by a 14-digit year-to-second timestamp in the external
        // storage root, so two saves within the same second use the same file name.
        File imageFile = null;
        String platformicon = Environment.getExternalStorageDirectory()
                .toString();//保存到内存卡的根目录
        //获取当前时间
        Calendar now = new GregorianCalendar();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // Without mounted storage imageFile stays null, the stream constructor throws, and the
        // catch block reports failure.
        if (hasSdcard()) {
            //设置文件名（时间精确到秒）
            String filename = simpleDate.format(now.getTime());
            imageFile = new File(platformicon, filename + ".JPEG");
        }
        try {
            //创建文件输出流
            FileOutputStream fos = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            //广播系统去扫描保存之后的文件
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(imageFile);
            intent.setData(uri);
            sendBroadcast(intent);
            MyToast.singleToast("保存成功,快去图库查看吧！");
        } catch (Exception e) {
            Log.d("fhfhf", "////" + e);
            MyToast.showToast("保存失败,相机权限或存储权限没有打开");

        }
    }

    /**
     * 判断是否有SDCard
     *
     * @return
     */
    private boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only the fully mounted state counts; a read-only mount is treated as no storage.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    //haoyou_text20的监听事件
    public class CopyButtonLibrary {

        private Context context;
        private ClipboardManager myClipboard;
        private ClipData myClip;
        private TextView textView;

        public CopyButtonLibrary(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        public void init() {
            // CLIPBOARD_SERVICE comes from the enclosing activity's Context constants.
            myClipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            String text;
            text = textView.getText().toString();
            // "text" is only the clip's description label; the copied content is the TextView
            // text.
            myClip = ClipData.newPlainText("text", text);
            myClipboard.setPrimaryClip(myClip);

            Toast.makeText(context, text + " 已复制", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Supplies placeholder drawables for Html.fromHtml and starts one LoadImage task per image
     * source.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        public NetworkImageGetter() {
            super();
        }

        @Override
        public Drawable getDrawable(String source) {
            // The placeholder has no levels and zero bounds, so the image takes no space until its
            // bitmap is loaded.
            final LevelListDrawable mDrawable = new LevelListDrawable();
            LoadImage loadImage = new LoadImage();
            loadImage.execute(source, mDrawable);
            return mDrawable;
        }

    }

    /**
     * Expects params[0] to be the URL string and params[1] the placeholder to fill; other types
     * fail on the casts.
     */
    private final class LoadImage extends
            AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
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
            // Any I/O or URL failure yields null, which leaves the placeholder empty.
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap != null) {
                Display display = getWindowManager().getDefaultDisplay();
                int width = display.getWidth();

                BitmapDrawable d = new BitmapDrawable(bitmap);

                int newWidth = width;
                // The bitmap is registered for level 1 only; setLevel(1) below selects it.
                mDrawable.addLevel(1, 1, d);
                // Scales to the screen width while keeping the aspect ratio: a 540x300 bitmap on a
                // 1080-wide screen gives scale 2.0 and height 600.
                float scale = (float) newWidth / (float) bitmap.getWidth();

                int newHeight = (int) (bitmap.getHeight() * scale);
                mDrawable.setBounds(0, 0, newWidth, newHeight);
                mDrawable.setLevel(1);
                // 重新设置文本以刷新已加载的图片
                CharSequence text = haoyouText2.getText();
                haoyouText2.setText(text);
            }

        }

    }

    /**
     * Scales pages linearly from 1.0 at the centre to 0.85 one page away; positions beyond one
     * page are clamped, so farther pages keep the minimum size.
     */
    public class GalleryTransformer2 implements ViewPager.PageTransformer {

        /**
         * 缩小的比例
         */
        public static final float MAX_SCALE = 1.0f;
        public static final float MIN_SCALE = 0.85f;

        /**
         * When false only the height shrinks; when true both axes scale.
         */
        private boolean isFill = false;

        public GalleryTransformer2(boolean isFill) {
            this.isFill = isFill;
        }

        public void transformPage(View view, float position) {
            if (position < -1) {
                position = -1;
            } else if (position > 1) {
                position = 1;
            }
            // Distance from centre as a closeness value, e.g. position 0.5 gives 0.5 and a scale
            // of 0.85 + 0.5 * 0.15 = 0.925.
            float tempScale = position < 0 ? 1 + position : 1 - position;
            float slope = (MAX_SCALE - MIN_SCALE) / 1;
            float scaleValue = MIN_SCALE + tempScale * slope;
            if (isFill) {
                view.setScaleX(scaleValue);
            }
            view.setScaleY(scaleValue);
        }
    }


}
