/*
 * Builds the share text once in onCreate from the extras and keeps it in shareText. The copy
 * action and both WeChat actions reuse that text. The images sit in a three-column grid, and each
 * tap flips the item's choosed flag in list. showNumber then recounts the chosen images with
 * chosen() and sets the select-all label. Sharing uses the first chosen image, or else the first
 * image, as a thumbnail loaded by Glide. Saving loads each chosen image and writes it to external
 * storage through saveImage.
 */
package com.nb.level.zanbala.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.SpxqImageAdapter3;
import com.nb.level.zanbala.data.ImageData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.t17337715844.wek.wxapi.WxShareUtils;
import com.t17337715844.wek.wxapi.WxShareUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Share screen of a product detail: the product's images to choose from, the share text (title,
 * prices, the link or, for Taobao (no "type"), the password text, and the invite code), and the
 * actions copy text, share to a WeChat chat or Moments, and save the chosen images. Extras: str and
 * str2 (Double prices, may be missing), str3 (the share earnings), title, type, schema_url, lma
 * (invite code) and list (the images as ImageData).
 */
public class ShangpingShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the images and their choosed flags. It is handed to the adapter, and chosen() and
     * showNumber read the flags from it.
     */
    private List<ImageData> list = new ArrayList<>();
    private SpxqImageAdapter3 adapter;
    private TextView numberText;
    private TextView allText;
    private String title;
    private String schema_url;
    /**
     * Built in onCreate and not changed afterwards. Copy, WeChat chat and Moments all send this
     * same text.
     */
    private String shareText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangping_share_activity);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        Intent intent = getIntent();
        // The extra is missing when no images were passed, so the null check leaves list empty and
        // the grid shows nothing.
        List<ImageData> images = (List<ImageData>) intent.getSerializableExtra("list");
        if (images != null) {
            list.addAll(images);
        }
        title = intent.getStringExtra("title");
        schema_url = intent.getStringExtra("schema_url");
        // Writes at least one integer digit and exactly two decimals. For example, 12.5 becomes
        // "12.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#####0.00");
        // Read as Double, not as a primitive, so a missing price comes back null and its line is
        // left out.
        Double price = (Double) intent.getSerializableExtra("str");
        Double price2 = (Double) intent.getSerializableExtra("str2");
        long lma = intent.getLongExtra("lma", 0);
        // The title starts the text. If StringUtil.isNull holds for it, the text starts empty and
        // the first added line begins with a line break.
        StringBuilder text = new StringBuilder(StringUtil.isNull(title) ? "" : title);
        if (price != null) {
            text.append("\n【原价】￥").append(df.format(price));
        }
        if (price2 != null) {
            text.append("\n【券后价】￥").append(df.format(price2));
        }
        // Without a link no link line is added at all, whatever the type.
        if (!StringUtil.isNull(schema_url)) {
            // Only the presence of "type" counts here. Any value, even an empty one, picks the
            // order-link line over the Taobao wording.
            if (intent.getStringExtra("type") == null) {
                text.append("\n复制这条信息").append(schema_url).append("，打开【手机淘宝】即可查看");
            } else {
                text.append("\n【下单链接】").append(schema_url);
            }
        }
        if (lma != 0) {
            text.append("\n【邀请码】").append(lma);
        }
        shareText = text.toString();

        ((TextView) findViewById(R.id.share_text)).setText(shareText);
        ((TextView) findViewById(R.id.share_yongjin)).setText("分享预估赚：￥" + intent.getStringExtra("str3"));
        numberText = findViewById(R.id.share_number);
        allText = findViewById(R.id.share_all);
        RecyclerView recyclerView = findViewById(R.id.share_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SpxqImageAdapter3(list, this);
        adapter.setRecyclerItemClickListener(new SpxqImageAdapter3.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // Flips the flag of the tapped image in list. showNumber then recounts, so both
                // the count label and the select-all label follow the tap.
                boolean choosed = !list.get(position).isChoosed();
                list.get(position).setChoosed(choosed);
                adapter.setData(choosed);
                showNumber();
            }
        });
        recyclerView.setAdapter(adapter);
        showNumber();
        for (int id : new int[] {R.id.fan_relative, R.id.share_all, R.id.share_copy, R.id.share_wx, R.id.share_pyq, R.id.share_save}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Returns the chosen images in list order, or an empty list when none is chosen.
     */
    private List<ImageData> chosen() {
        List<ImageData> chosen = new ArrayList<>();
        for (ImageData data : list) {
            if (data.isChoosed()) {
                chosen.add(data);
            }
        }
        return chosen;
    }

    private void showNumber() {
        numberText.setText("已选" + chosen().size() + "张");
        // With no images the label stays "全选", whatever isAllSelected reports.
        allText.setText(!list.isEmpty() && adapter.isAllSelected() ? "取消全选" : "全选");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.share_all:
                // Toggles based on the adapter's own all-selected state, then refreshes the count
                // and the label.
                adapter.setAllSelected(!adapter.isAllSelected());
                showNumber();
                break;
            case R.id.share_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", shareText));
                MyToast.showToast("复制成功");
                break;
            case R.id.share_wx:
            case R.id.share_pyq:
                // share_wx sets session to true and goes to WxShareUtils. share_pyq goes to
                // WxShareUtils2.
                final boolean session = v.getId() == R.id.share_wx;
                List<ImageData> chosen = chosen();
                // Picks the thumbnail URL in order: the first chosen image, else the first image,
                // else null.
                String pic = chosen.isEmpty() ? (list.isEmpty() ? null : list.get(0).getUrl()) : chosen.get(0).getUrl();
                if (StringUtil.isNull(pic)) {
                    // With no picture URL the share goes out at once without a thumbnail.
                    shareWeb(session, null);
                } else {
                    Glide.with(this).load(pic).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The share is sent only from onResourceReady, so nothing goes out
                            // until Glide delivers the bitmap. The bitmap is scaled to 30 by 30
                            // pixels to keep the thumbnail small.
                            shareWeb(session, Bitmap.createScaledBitmap(resource, 30, 30, true));
                        }
                    });
                }
                break;
            case R.id.share_save:
                List<ImageData> images = chosen();
                // With nothing chosen, the hint is shown and the loop below runs zero times.
                if (images.isEmpty()) {
                    MyToast.showToast("请选择要保存的图片");
                }
                for (int i = 0; i < images.size(); i++) {
                    // The index suffix keeps names apart when several images are saved in the same
                    // second, for example "<time>zbfx0" and "<time>zbfx1".
                    final String suffix = "zbfx" + i;
                    Glide.with(this).load(images.get(i).getUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Each image is saved when its own load finishes, so saves happen in
                            // load order and each one shows its own toast.
                            saveImage(resource, suffix);
                        }
                    });
                }
                break;
        }
    }

    private void shareWeb(boolean session, Bitmap thumb) {
        if (session) {
            WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", schema_url, title, shareText, thumb);
        } else {
            WxShareUtils2.shareWeb(this, "YOUR_WECHAT_APP_ID", schema_url, title, shareText, thumb);
        }
    }

    /**
     * Writes the image as a JPEG named by the time and the suffix into external storage and asks
     * the media scanner to add it to the gallery.
     */
    private void saveImage(Bitmap bm, String suffix) {
        try {
            // The time stamp is taken when the bitmap arrives, not when the save button was
            // tapped.
            String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + suffix;
            File file = new File(Environment.getExternalStorageDirectory(), name + ".JPEG");
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps the most detail the JPEG format allows.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // The scan broadcast lets the gallery list the new file without waiting for a rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            MyToast.singleToast("保存成功,快去图库查看吧！");
        } catch (Exception e) {
            // Any failure shows the permission hint, including a failure to open or write the
            // file.
            MyToast.showToast("请开启手机的相机权限和存储权限");
        }
    }
}
