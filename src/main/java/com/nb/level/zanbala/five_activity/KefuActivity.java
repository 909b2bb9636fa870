/*
 * Runs a customer-service message screen. On creation it reads the stored uid and utoken, sets up
 * two lists and posts a kefulist request; the reply fills the preset entries (datas2, shown in
 * lliuyanItemRecycle) and the message history (datas, shown in shouyiViewpager). Tapping a preset
 * entry adds a local question-and-answer pair to the history. A send takes one of two paths: once
 * the add-picture panel has been opened and photos are chosen, http_update uploads them and passes
 * the returned pic path to initData2; otherwise initData2 posts the text alone. A successful send
 * calls initData again, and the fields content, path, dialog, uploadMode and selectedPhotos carry
 * state between these steps.
 */
package com.nb.level.zanbala.five_activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.KefuAdapter;
import com.nb.level.zanbala.adapter.KefuAdapter2;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.KefuData;
import com.nb.level.zanbala.data.Photo2;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.LoadingUtils;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.photopicker.PhotoPagerActivity;
import com.nb.level.zanbala.util.photopicker.utils.PhotoPickerIntent;
import com.nb.level.zanbala.util.photopicker.widget.AddPicLayout;
import com.nb.level.zanbala.util.photopicker.widget.OnPreviewListener;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 留言界面
 */
public class KefuActivity extends AppCompatActivity implements OnPreviewListener {
    @BindView(R.id.shouyi_viewpager)
    RecyclerView shouyiViewpager;
    @BindView(R.id.kefu_activity_scroll)
    NestedScrollView kefuActivityScroll;
    @BindView(R.id.liuyan_recycle_item_time)
    TextView liuyanRecycleItemTime;
    @BindView(R.id.liuyan_recycle_item_content)
    TextView liuyanRecycleItemContent;
    @BindView(R.id.lliuyan_item_recycle)
    RecyclerView lliuyanItemRecycle;
    @BindView(R.id.kefu_fasong)
    ImageView kefuFasong;
    @BindView(R.id.kefu_touku)
    ImageView kefuTouku;
    @BindView(R.id.kefu_container)
    LinearLayout container;
    @BindView(R.id.kefu_shuru)
    EditText kefuShuru;
    @BindView(R.id.kefu_line_image)
    AddPicLayout adviceAddPicLayout;
    @BindView(R.id.kefu_line)
    LinearLayout kefuLine;
    /**
     * adapter (KefuAdapter2) shows datas2 and adapter2 (KefuAdapter) shows datas; the cross-over
     * in names is easy to misread when editing.
     */
    KefuAdapter2 adapter;
    KefuAdapter adapter2;
    /**
     * Both lists are handed to their adapters by reference in initView, so they must be changed in
     * place and followed by notifyDataSetChanged, never reassigned.
     */
    List<JavaBean> datas2 = new ArrayList<>();
    List<JavaBean> datas = new ArrayList<>();
    /**
     * uid and utoken default to empty strings when nothing is stored and go into every request
     * map.
     */
    String uid;
    String utoken;
    /**
     * path holds the pic value from the last upload and content holds the input text captured on
     * the send click; initData2 sends both.
     */
    String path;
    String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kefu_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);

        // The credentials are read before initData runs, because initData puts them straight into
        // its request.
        uid = DefaultShared.getStringValue(KefuActivity.this, "uid", "");
        utoken = DefaultShared.getStringValue(KefuActivity.this, "utoken", "");
        // initView must come first: the reply handler in initData calls notifyDataSetChanged on
        // adapter and adapter2, which exist only after initView.
        initView();
        initData();
    }

    /**
     * Posts act=kefulist and maps the reply's two arrays into JavaBean rows; the reply must hold a
     * data object, since getData() is dereferenced without a check.
     */
    private void initData() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("act", "kefulist");
        stringMap.put("uid", uid);
        stringMap.put("utoken", utoken);

        OkHttpUtil mOkHttpUtil = new OkHttpUtil(KefuActivity.this);
        mOkHttpUtil.post("https://www.shop.example/ajax/ajax2.php", stringMap, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d(OkHttpUtil.TAG, "dddddffffffff " + data);
                // Both lists are emptied first so that a reload replaces the entries instead of
                // stacking them.
                datas2.clear();
                datas.clear();
                Gson gson = new Gson();
                KefuData kefuData = gson.fromJson(data, KefuData.class);
                if (kefuData.getData().getList() == null || kefuData.getData().getList().size() == 0) {
                } else {
                    for (int i = 0; i < kefuData.getData().getList().size(); i++) {
                        // Preset mapping: content goes to Javabean1, title to Javabean3 and id to
                        // Javabean4; the item click handler in initView reads Javabean3 and
                        // Javabean1 back.
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(kefuData.getData().getList().get(i).getContent());
                        javaBean.setJavabean3(kefuData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean4(kefuData.getData().getList().get(i).getId());
                        datas2.add(javaBean);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (kefuData.getData().getList2() == null || kefuData.getData().getList2().size() == 0) {

                } else {
                    for (int i = 0; i < kefuData.getData().getList2().size(); i++) {
                        // History mapping: content goes to Javabean2, title to Javabean1, the raw
                        // pic string to Javabean3, tel to Javabean5, addtime to Javabean6, huifu
                        // to Javabean7 and huifutime to Javabean8.
                        JavaBean j = new JavaBean();
                        j.setJavabean2(kefuData.getData().getList2().get(i).getContent());
                        j.setJavabean1(kefuData.getData().getList2().get(i).getTitle());
                        j.setJavabean4(kefuData.getData().getList2().get(i).getId());
                        j.setJavabean3(kefuData.getData().getList2().get(i).getPic());
                        j.setJavabean5(kefuData.getData().getList2().get(i).getTel());
                        j.setJavabean6(kefuData.getData().getList2().get(i).getAddtime());
                        j.setJavabean7(kefuData.getData().getList2().get(i).getHuifu());
                        j.setJavabean8(kefuData.getData().getList2().get(i).getHuifutime());

                        //拆分图片地址
                        String[] s = kefuData.getData().getList2().get(i).getPic().split("\\|");
                        Log.d(OkHttpUtil.TAG, "onSuccess: " + s.length);
                        // The pic string is split on a literal '|' (escaped because split takes a
                        // regex). For example, "a.jpg|b.jpg" gives two child rows, each holding
                        // one path in Javabean9, stored as the message's List1.
                        List<JavaBean> datas3 = new ArrayList<>();
                        for (int j2 = 0; j2 < s.length; j2++) {
                            JavaBean j1 = new JavaBean();
                            j1.setJavabean9(s[j2]);
                            datas3.add(j1);
                        }
                        j.setList1(datas3);
                        datas.add(j);
                    }
                    adapter2.notifyDataSetChanged();
                    // The scroll waits 400 ms so the new rows can be laid out first; scrolling to
                    // container's height then reaches the bottom of the NestedScrollView, which
                    // clamps the value to its scroll range.
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            kefuActivityScroll.scrollTo(0, container.getHeight());
                        }
                    }, 400);
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the message is only logged and both lists keep their current
                // contents.
                Log.d("333333444222222222222", "" + msg);
            }
        });
    }

    /**
     * Posts act=messageadd with the captured content and path, and sends title and tel blank; path
     * is null unless this send's upload has succeeded.
     */
    private void initData2() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("act", "messageadd");
        stringMap.put("uid", uid);
        stringMap.put("utoken", utoken);
        stringMap.put("title", "");
        stringMap.put("content", content);
        stringMap.put("pic", path);
        stringMap.put("tel", "");

        OkHttpUtil mOkHttpUtil = new OkHttpUtil(KefuActivity.this);
        mOkHttpUtil.post("https://www.shop.example/ajax/ajax2.php", stringMap, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                // dialog was created by the send click before any request starts. On success the
                // picture panel is hidden, the input and selection are cleared, and initData
                // fetches the updated history.
                dialog.dismiss();
                Log.d(OkHttpUtil.TAG, "dddddffffffff " + data);
                kefuLine.setVisibility(View.GONE);
                kefuShuru.setText("");
                selectedPhotos.clear();
                path = null;
                MyToast.showToast("发送成功");
                initData();
            }

            @Override
            public void onError(String msg) {
                Log.d("333333444222222222222", "" + msg);
                dialog.dismiss();
            }
        });
    }

    /**
     * Registers this activity as the picture layout's preview and pick listener, writes the
     * current time into the header, and wires both lists to their adapters.
     */
    private void initView() {
        adviceAddPicLayout.setOnPreviewListener(this);
        // The pattern is formatted with the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = sdf.format(curDate);
        liuyanRecycleItemTime.setText(str);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KefuActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lliuyanItemRecycle.setLayoutManager(linearLayoutManager);
        adapter = new KefuAdapter2(datas2, this);
        lliuyanItemRecycle.setAdapter(adapter);
        // Nested scrolling is turned off so that the outer NestedScrollView handles all scrolling
        // for both lists.
        lliuyanItemRecycle.setNestedScrollingEnabled(false);
        adapter.setRecyclerItemClickListener(new KefuAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                Log.d(OkHttpUtil.TAG, "onRecyclerItemClick: " + Position);
                JavaBean j = new JavaBean();
                j.setJavabean2(datas2.get(Position).getJavabean3());
                j.setJavabean7(datas2.get(Position).getJavabean1());
                datas.add(j);
                adapter2.notifyDataSetChanged();
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(KefuActivity.this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end anchors the history to the bottom, so the newest rows sit next to
        // the input.
        linearLayoutManager2.setStackFromEnd(true);
        shouyiViewpager.setLayoutManager(linearLayoutManager2);
        adapter2 = new KefuAdapter(datas, KefuActivity.this);
        shouyiViewpager.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
        shouyiViewpager.setNestedScrollingEnabled(false);

    }

    /**
     * Back finishes the activity. Send creates the loading dialog through LoadingUtils and
     * captures the text before any request, because the later callbacks read both. When uploadMode
     * is 100 and at least one photo is selected, the message is sent through http_update;
     * otherwise initData2 posts the text directly.
     */
    @OnClick({R.id.fan_relative, R.id.kefu_fasong, R.id.kefu_touku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.kefu_fasong://发送按钮
                dialog = LoadingUtils.createLoadingDialog(KefuActivity.this, "正在提交...");
                content = kefuShuru.getText().toString();
                if (uploadMode == 100) {
                    if (selectedPhotos.size() > 0) {
                        http_update();
                    } else {
                        initData2();
                    }
                } else {
                    initData2();
                }
                break;
            case R.id.kefu_touku://添加图片按钮
                kefuLine.setVisibility(View.VISIBLE);
                // From this point on, a send click with photos selected takes the upload branch.
                uploadMode = 100;
                break;
        }
    }

    /**
     * selectedPhotos holds the picked file paths: it is shown by adviceAddPicLayout, uploaded by
     * http_update and cleared after a successful send. urls is passed to the preview instead when
     * deletion is off.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * These codes tell onActivityResult whether a result came from the picker (REQUEST_CODE) or
     * from the preview (REQUEST_CODE_LOOK).
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_CODE_LOOK = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //已选择的图片
        List<String> photos = null;
        // A picker result is appended to the current selection, and the count is checked only
        // after the append: for example, 6 selected plus 5 picked gives 11, which shows the
        // nine-picture toast.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }

            adviceAddPicLayout.setPaths(selectedPhotos);
            if (selectedPhotos.size() > 9) {
                MyToast.showToast("最多只能传九张图片");
                selectedPhotos.subList(9, selectedPhotos.size()).clear();
            }
            adviceAddPicLayout.setPaths(selectedPhotos);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOOK) {

            // A preview result replaces the selection completely; null data or a missing extra
            // leaves the selection empty.
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            adviceAddPicLayout.setPaths(selectedPhotos);
        }
    }

    /**
     * -1 means a text-only send; 100 is set when the add-picture button opens the panel.
     */
    private int uploadMode = -1;


    /**
     * Uploads selectedPhotos with act=uppic through FileSend, stores the reply's data.pic in path
     * and only then calls initData2, so the message post always follows a finished upload.
     */
    private void http_update() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("act", "uppic");
        stringMap.put("uid", uid);
        stringMap.put("utoken", utoken);
        OkHttpUtil mOkHttpUtil = new OkHttpUtil(KefuActivity.this);
        mOkHttpUtil.FileSend(selectedPhotos, stringMap, "https://www.shop.example/ajax/ajax2.php", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                // The loading dialog is dismissed as soon as the upload starts; initData2 later
                // dismisses it again, and Dialog.dismiss on a dialog that is already dismissed
                // does nothing.
                dialog.dismiss();
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.e("333333444222222222222", "=======" + data);
                Log.e("上传头像返回", "========" + data);
                Gson gson = new Gson();
                Photo2 info = gson.fromJson(data, Photo2.class);
                path = info.getData().getPic();
                Log.e("333333444222222222222", "=======" + path);
                initData2();
            }

            @Override
            public void onError(String msg) {
                dialog.dismiss();
                // The error text is parsed as ErroData JSON and its msg is shown as a toast, so
                // this path expects a JSON body.
                Gson gson = new Gson();
                ErroData info = gson.fromJson(msg, ErroData.class);
                MyToast.showToast(info.getMsg());
                Log.d("333333444222222222222", "" + msg);
            }
        });
    }

    /**
     * Reassigned on every send click and dismissed by the upload and message callbacks.
     */
    private Dialog dialog = null;

    /**
     * If the system asks for a rationale for the camera or storage permission, only a toast is
     * shown. Otherwise a preview starts for result with the position, the delete flag and either
     * selectedPhotos (deletion on) or urls, and its answer returns as REQUEST_CODE_LOOK.
     */
    @Override
    public void onPreview(int pos, boolean showDelete) {
        //查看图片
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.CAMERA)) {
            Toast.makeText(this, "请开通相机权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "请开通相册权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, PhotoPagerActivity.class);
            intent.putExtra("current_item", pos);
            intent.putExtra("show_delete", showDelete);
            if (showDelete) {
                intent.putExtra("photos", selectedPhotos);
            } else {
                intent.putExtra("photos", urls);
            }
            startActivityForResult(intent, REQUEST_CODE_LOOK);
        }
    }

    /**
     * Uses the same permission checks, then opens the picker limited to 9 photos with no camera
     * and no GIFs; its result returns as REQUEST_CODE.
     */
    @Override
    public void onPick() {
        //添加图片
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.CAMERA)) {
            Toast.makeText(this, "请开通相机权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "请开通相册权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setPhotoCount(9);
            intent.setShowCamera(false);
            intent.setShowGif(false);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
