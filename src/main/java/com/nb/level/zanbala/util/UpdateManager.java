/*
 * Checks a remote endpoint for a newer app version and, if one exists, takes the user from a
 * notice dialog through a download dialog to the system package installer. checkUpdate reads the
 * stored uid and token, getNewVersion fetches and parses the version record, and showNoticeDialog
 * renders its HTML notes, with inline images loaded by LoadImage. Pressing the notice's
 * dialog_negativebutton posts to handler, which opens showDownloadDialog. downloadApkRunnable then
 * streams the file on a worker thread and reports through mHandler, whose finish message calls
 * installApk. Fields such as url, name, mSavePath, progress and cancelUpdate carry state between
 * these steps, so each step relies on the one before having set them.
 */
package com.nb.level.zanbala.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.Banben;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;

/**
 * Runs one update flow per instance; the Context must be an Activity, because LoadImage casts it
 * to one when an image finishes loading.
 */
public class UpdateManager {

    private Context context;

    private ProgressBar mProgress;
    /**
     * Set to the update type from the server when a newer version is found; being static, it is
     * shared by every instance.
     */
    public static String isImpose = "";
    private TextView tv_progress_values;


    /**
     * What codes read by mHandler: DOWNLOAD refreshes the progress views and DOWNLOAD_FINISH
     * starts installation.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Starts as the storage root but is replaced with the root plus "Download" when a download
     * runs; installApk reads it, so it finds the file only after a download has set this path.
     */
    private String mSavePath = "" + Environment.getExternalStorageDirectory();
    /**
     * Percentage from 0 to 100, written by the download thread and read on the main thread when
     * mHandler handles DOWNLOAD.
     */
    private int progress;
    /**
     * Set by the cancel button of the "0" download dialog; the download loop checks it after each
     * chunk and stops without sending DOWNLOAD_FINISH.
     */
    private boolean cancelUpdate = false;


    public UpdateManager(Context context) {
        this.context = context;
    }
    /**
     * Static and shared by every instance: uid and token come from DefaultShared in checkUpdate,
     * and versionUrl and type come from the last parsed server response.
     */
    public static String uid, token, versionUrl, type, content2;
    String content;

    /**
     * no is the installed version string, such as "1.2.3"; it must hold only digits and dots,
     * because getNewVersion turns it into an integer.
     */
    public void checkUpdate(String no) {
        uid = DefaultShared.getStringValue(context, "uid", "");
        token = DefaultShared.getStringValue(context, "utoken", "");
        getNewVersion(no);
    }

    /**
     * Receives the message sent when the user accepts the notice; msg.what is not checked, so any
     * message opens the download dialog, using the update type carried in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The local variable shadows the static field and holds the "0" or "1" sent by the
            // notice dialog.
            String isImpose = (String) msg.obj;
            showDownloadDialog(isImpose);
        }
    };

    @SuppressLint({"InflateParams", "SetJavaScriptEnabled"})
    private void showNoticeDialog(String content, String str) {
        // "0" builds a dialog with two buttons: dialog_positivebutton only closes it, and
        // dialog_negativebutton starts the download. Any value other than "0" or "1" shows
        // nothing.
        if ("0".equals(str)) {
            LayoutInflater factory = LayoutInflater.from(context);
            final View textEntryView = factory.inflate(R.layout.app_version_update, null);
            tv_context = textEntryView.findViewById(R.id.tv_context);
            title = textEntryView.findViewById(R.id.tv_context2);
            final ImageView dialog_positivebutton = textEntryView.findViewById(R.id.dialog_positivebutton);
            final Button dialog_negativebutton = textEntryView.findViewById(R.id.dialog_negativebutton);

            title.setText("发现新版本" + name + "来啦");

            NetworkImageGetter imgGetter = new NetworkImageGetter();

            // Html.fromHtml calls imgGetter for each img tag; each call returns an empty
            // placeholder that LoadImage fills in later, after which it refreshes tv_context.
            Spanned htmlSpan = Html.fromHtml(content, imgGetter, null);
            tv_context.setGravity(Gravity.LEFT);
            tv_context.setText(htmlSpan);

            // Needed so that links in the HTML notes respond to taps.
            tv_context.setMovementMethod(LinkMovementMethod.getInstance());


            final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
            dialog.show();

// 设置窗口的内容页面
            Window dialogWindow;
            // The window settings are applied after show(), since the window exists by then.
            dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp;
            lp = dialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            // Moves the dialog 172 pixels up from its default position, with 40 pixels of padding
            // on every side of the decor view.
            lp.y = -172; // 新位置Y坐标
            dialogWindow.getDecorView().setPadding(40, 40, 40, 40);
            dialogWindow.setAttributes(lp);
            // The back key and outside touches do not close the dialog; only its buttons do.
            dialog.setCancelable(false);
            // Set after show() so the custom view replaces AlertDialog's own layout.
            dialogWindow.setContentView(textEntryView);

            dialog_positivebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog_negativebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Passes the update type to handler, which opens the download dialog on the
                    // main thread.
                    final Message msg = new Message();
                    msg.what = 100;
                    msg.obj = str;
                    handler.sendMessage(msg);

                }
            });
        } else if ("1".equals(str)) {//判断非强制更新还是强制更新
            // The "1" variant follows the same layout steps but has only the button that starts
            // the download, so the user cannot skip the update.
            LayoutInflater factory = LayoutInflater.from(context);
            final View textEntryView = factory.inflate(R.layout.app_version_update2, null);
            tv_context = textEntryView.findViewById(R.id.tv_context);
            title2 = textEntryView.findViewById(R.id.tv_context3);

            final Button dialog_negativebutton = textEntryView.findViewById(R.id.dialog_negativebutton);

            title2.setText("发现新版本" + name + "来啦");

            NetworkImageGetter imgGetter = new NetworkImageGetter();

            Spanned htmlSpan = Html.fromHtml(content, imgGetter, null);
            tv_context.setGravity(Gravity.LEFT);
            tv_context.setText(htmlSpan);

            tv_context.setMovementMethod(LinkMovementMethod.getInstance());


            final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
            dialog.show();

// 设置窗口的内容页面
            Window dialogWindow;
            dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp;
            lp = dialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = -172; // 新位置Y坐标
            dialogWindow.getDecorView().setPadding(40, 40, 40, 40);
            dialogWindow.setAttributes(lp);
            dialog.setCancelable(false);
            dialogWindow.setContentView(textEntryView);

            dialog_negativebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    final Message msg = new Message();
                    msg.what = 100;
                    msg.obj = str;
                    handler.sendMessage(msg);

                }
            });
        }

    }

    /**
     * The "0" dialog gets a visible cancel button, while "1" shows progress only; for any other
     * value, v stays null.
     */
    @SuppressLint("InflateParams")
    private void showDownloadDialog(String str) {
        // Created first so that the cancel listener can close it and the download thread can
        // dismiss it when done.
        final AlertDialog proDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        View v = null;
        if ("0".equals(str)) {//判断非强制更新还是强制更新
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.softupdate_progress, null);
            mProgress = v.findViewById(R.id.update_progress);
            tv_progress_values = v.findViewById(R.id.tv_progress_values);
            Button dialog_cancel = v.findViewById(R.id.dialog_cancel);
            dialog_cancel.setVisibility(View.VISIBLE);
            dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    proDialog.dismiss();
                    // Only sets the flag; the worker thread notices it after its current chunk.
                    cancelUpdate = true;
                }
            });
        } else if ("1".equals(str)) {//判断非强制更新还是强制更新
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.softupdate_progress2, null);
            mProgress = v.findViewById(R.id.update_progress);
            tv_progress_values = v.findViewById(R.id.tv_progress_values);
        }
        proDialog.show();

// 设置窗口的内容页面
        Window dialogWindow;
        dialogWindow = proDialog.getWindow();
        WindowManager.LayoutParams lp;
        lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -172; // 新位置Y坐标
        dialogWindow.getDecorView().setPadding(40, 40, 40, 40);
        dialogWindow.setAttributes(lp);
        proDialog.setCancelable(false);
        proDialog.setContentView(v);

        // Starts as soon as the dialog is shown, passing the dialog along so the thread can close
        // it on completion.
        downloadApk(proDialog);
    }

    private void downloadApk(AlertDialog dialog) {
        new Thread(new downloadApkRunnable(dialog)).start();
    }

    /**
     * Worker that streams url into the file mSavePath/name, sending DOWNLOAD after every read; it
     * does nothing if external storage is not mounted.
     */
    private class downloadApkRunnable implements Runnable {
        private AlertDialog dialog;

        public downloadApkRunnable(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                    String sdpath = Environment.getExternalStorageDirectory() + "/";       //获取SD根目录
                    Log.d("6868ffgggg6868", "2222222" + sdpath);

                    // Also updates the shared field that installApk reads.
                    mSavePath = sdpath + "Download";                      // apk 下载目录
                    Log.d("6868ffgggg6868", "3333333333" + mSavePath);
                    URL downloadUrl = new URL(url);

                    HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
                    Log.d("6868ffgggg6868", "555555555" + conn);
                    conn.connect();
                    Log.d("6868ffgggg6868", "6666666666" + conn);

                    // Total size in bytes from the response header, used as the denominator of the
                    // percentage.
                    int length = conn.getContentLength();
                    Log.d("6868ffgggg6868", "6666666666" + length);

                    InputStream is = conn.getInputStream();
                    Log.d("6868ffgggg6868", "4444444444" + is);

                    File file = new File(mSavePath);
                    Log.d("6868ffgggg6868", "55555555555" + is);

                    // mkdir creates only the last folder, since the storage root already exists.
                    if (!file.exists()) {
                        file.mkdir();
                        Log.d("6868ffgggg6868", "6666666666666" + is);
                    }

                    // The file takes the version title as its name, for example "1.3.0".
                    File apkFile = new File(mSavePath, name);

                    Log.d("6868ffgggg6868", "7777777777" + is);
                    FileOutputStream fos = new FileOutputStream(apkFile);

                    int count = 0;
                    byte[] buf = new byte[1024];

                    // Reads 1024-byte chunks; a read that returns -1 or 0 ends the download,
                    // closes the dialog and triggers installation.
                    while (true) {
                        int numread = is.read(buf);
                        count += numread;
                        // Uses float division before scaling, so a count of 512000 out of a length
                        // of 1024000 gives 0.5 * 100 = 50.
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        if (numread > 0) {
                            fos.write(buf, 0, numread);
                        } else {
                            // 下载完成通知安装
                            dialog.dismiss();
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // Checked after the write, so a cancelled download leaves a partial file
                        // and sends no finish message.
                        if (cancelUpdate) {
                            break;
                        }
                    }
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs on the main thread, which is the only place the progress views are touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 更新进度
                    mProgress.setProgress(progress);
                    // For example, a progress of 50 shows "50%".
                    tv_progress_values.setText(progress + "%");
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Hands the saved file to the system installer, and returns silently if the file is absent.
     */
    private void installApk() {
        File apkfile = new File(mSavePath, name);
        if (!apkfile.exists()) {
            return;
        }
        Intent i3 = new Intent(Intent.ACTION_VIEW);
        // Required because context may not be an Activity.
        i3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            Uri apkUri = FileProvider.getUriForFile(context, "com.jjy.jiujiyun.fileprovider", apkfile);
            i3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);           //添加这一句表示对目标应用临时授权该Uri所代表的文件
            i3.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {//否则使用之前的统一资源标识符（uri）
            i3.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }
        context.startActivity(i3);
    }

    /**
     * Points at the text view of the most recent notice dialog; LoadImage resets its text when an
     * image arrives.
     */
    TextView tv_context = null;
    private TextView title, title2;
    /**
     * Filled from the server response; name serves as both the new version string and the saved
     * file's name.
     */
    private String url = "";
    private String name = "";


    /**
     * Requests the version record with uid and token as query parameters and compares the result
     * with no.
     */
    private void getNewVersion(final String no) {
        Log.d("6868ffgggg6868", uid + "//////");
        OkHttpUtil okHttpUtil = new OkHttpUtil(context);
        okHttpUtil.get("https://www.app-update.example/ajax/ajax2.php?act=banbenview" +
                        "&uid=" + uid +
                        "&utoken=" + token,
                new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String s) throws JSONException {
                        Log.d("6868ffgggg6868", "" + s);
                        // A body equal to {"state":true} is taken to carry no version data, so the
                        // fields keep their earlier values; since name starts as "", no dialog
                        // appears in that case.
                        if (!s.equalsIgnoreCase("{\"state\":true}")) {
                            Gson gson = new Gson();
                            Banben banben = gson.fromJson(s, Banben.class);
                            type = banben.getData().getQiangzhi();//是否强制更新
                            content = banben.getData().getContent();
                            Log.d("ssddxsssxss", "onSuccess: "+content2);
                            versionUrl = banben.getData().getDownurl();
                            name = banben.getData().getTitle();

                        }

                        if (!StringUtil.isNull(name)) {
                            // Dots are removed and the digits are read as one integer: "1.2.3"
                            // gives 123 and "1.3.0" gives 130, so 123 < 130 shows the notice.
                            int now_version = Integer.valueOf(no.replace(".", ""));
                            int net_version = Integer.valueOf(name.replace(".", ""));
                            if (now_version < net_version) {
                                // Stored statically and passed to the dialog to choose its
                                // variant.
                                isImpose = type;
                                url = versionUrl;//更新下载地址
                                showNoticeDialog(content, type);
                            }
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        Log.d("6868ffgggg6868", "" + msg);
                    }
                }
        );

    }

    /**
     * Supplies the drawables for img tags in the notes.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            // Returned empty at once; it shows nothing until LoadImage adds level 1 and selects
            // it.
            LevelListDrawable d = new LevelListDrawable();
            new LoadImage().execute(source, d);
            return d;
        }
    }

    /**
     * params are the image URL string and the LevelListDrawable to fill, in that order.
     */
    public final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try {
                InputStream is = new URL(source).openStream();
                try {
                    // Returns null if decoding fails, and any caught exception also yields null,
                    // so the placeholder stays empty.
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

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Requires context to be an Activity, because the screen width sets the image's
            // display size.
            Activity a = (Activity) context;
            Display display = a.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();

            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);

                // Scales the image to the full screen width while keeping its aspect ratio: a
                // 540x300 bitmap on a 1080-wide screen gets a scale of 2.0 and bounds of 1080x600.
                float scale = (float) width / (float) bitmap.getWidth();
                mDrawable.setBounds(0, 0, width, (int) (bitmap.getHeight() * scale));


                // Selecting level 1 makes the placeholder draw the loaded bitmap.
                mDrawable.setLevel(1);

                // 重新设置文本以刷新已加载的图片
                CharSequence t = tv_context.getText();
                // Setting the same text again makes the TextView lay out the new image size.
                tv_context.setText(t);
            }
        }

    }

}
