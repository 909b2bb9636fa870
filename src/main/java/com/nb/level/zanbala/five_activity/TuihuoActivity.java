/*
 * Lets a user request a return for the products of one order. onCreate reads the stored uid and
 * token, initView takes the product list and order id from the launching Intent and fills the
 * product list and the reason options, and initData asks the server for the return address.
 * Tapping confirm shows a loading dialog, then either uploads the chosen photos first
 * (http_update), whose returned picture path goes into the return request (initData2), or sends
 * the request straight away. The selected photo list is shared by the picker result, the preview
 * result and the upload. On success the activity posts the string "tuihuo" on EventBus and
 * finishes.
 */
package com.nb.level.zanbala.five_activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.DialogAdapter2;
import com.nb.level.zanbala.adapter.DingdanFragmentRecycleAdapter3;
import com.nb.level.zanbala.data.BankCart;
import com.nb.level.zanbala.data.DingDanData;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.Photo2;
import com.nb.level.zanbala.data.TuihuiData;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.LoadingUtils;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.photopicker.PhotoPagerActivity;
import com.nb.level.zanbala.util.photopicker.utils.PhotoPickerIntent;
import com.nb.level.zanbala.util.photopicker.widget.AddPicLayout;
import com.nb.level.zanbala.util.photopicker.widget.OnPreviewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class TuihuoActivity extends AppCompatActivity implements OnPreviewListener {

    /**
     * Request code for the photo picker; its result is appended to selectedPhotos.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Request code for the photo preview; its result replaces selectedPhotos, so photos removed in
     * the preview disappear here.
     */
    public static final int REQUEST_CODE_LOOK = 2;
    @BindView(R.id.tuihuanhuo_recycle)
    RecyclerView tuihuanhuoRecycle;
    @BindView(R.id.tuihuo_fragment_edit)
    EditText tuihuoFragmentEdit;
    @BindView(R.id.tuihuo_fragment_image)
    AddPicLayout tuihuoFragmentImage;
    @BindView(R.id.tuihuo_name)
    TextView tuihuoName;
    @BindView(R.id.relative4)
    RelativeLayout relative4;
    @BindView(R.id.tuihuo_queren)
    TextView tuihuoQueren;
    /**
     * Loading dialog created on each confirm tap; both request callbacks and onDestroy dismiss it.
     */
    private Dialog dialog = null;
    private ArrayList<String> urls = new ArrayList<>();
    Unbinder unbinder;
    String uid, token;//个人id token
    DingdanFragmentRecycleAdapter3 adapter;
    List<DingDanData.DataBean.OrderlistBean.ProlistBean> list;
    /**
     * Filled in initView from the order's products and in onViewClicked from the edit box, then
     * sent by initData and initData2.
     */
    String id, proid, guige1, guige2, thnum, editext_cause;
    /**
     * The five return-reason options listed by the dialog from getDialog.
     */
    List<BankCart> datas = new ArrayList<>();
    DialogAdapter2 dialogAdapter;
    /**
     * name holds the reason picked in the dialog; photo_url holds the picture path the upload
     * returns, sent as "pic" and left null unless an upload succeeded.
     */
    String name, photo_url;
    /**
     * Local paths of photos picked for upload, trimmed to nine in onActivityResult.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuihuo_activity);
        ButterKnife.bind(this);
        // uid and token are read before initView and initData because both requests send them;
        // missing values default to empty strings.
        uid = DefaultShared.getStringValue(this, "uid", "");
        token = DefaultShared.getStringValue(this, "utoken", "");
        initView();
        initData();
    }

    private void initView() {
        // The caller must put a "list" and an "id" extra into the Intent; the loop below reads the
        // list's size.
        list = (List<DingDanData.DataBean.OrderlistBean.ProlistBean>) getIntent().getSerializableExtra("list");
        id = getIntent().getStringExtra("id");
        // Each pass overwrites the four fields, so after the loop they hold the last product's
        // values; with an empty list they stay null.
        for (int i = 0; i < list.size(); i++) {
            proid = list.get(i).getProid();//商品id
            guige1 = list.get(i).getGuige1();
            guige2 = list.get(i).getGuige2();
            thnum = list.get(i).getNum();//退货数量
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(TuihuoActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tuihuanhuoRecycle.setLayoutManager(layoutManager);
        adapter = new DingdanFragmentRecycleAdapter3(list, this);
        tuihuanhuoRecycle.setAdapter(adapter);

        // Reasons are added in this order, which is the index order DialogAdapter2 reports back in
        // its click callback.
        BankCart bankCart = new BankCart("商品损坏");
        datas.add(bankCart);
        BankCart bankCart2 = new BankCart("缺少件");
        datas.add(bankCart2);
        BankCart bankCart3 = new BankCart("发错货");
        datas.add(bankCart3);
        BankCart bankCart4 = new BankCart("商品降价");
        datas.add(bankCart4);
        BankCart bankCart5 = new BankCart("其他");
        datas.add(bankCart5);

        tuihuoFragmentImage.setOnPreviewListener(this);
        // Tapping this row opens the reason dialog.
        relative4.setOnClickListener(v -> getDialog());
    }

    /**
     * Sends act "tuihuoget" with the order id and the product fields initView set, so onCreate
     * must call initView first; on success the response's tuihuodizhi is shown in tuihuoName, and
     * on error only a log line is written.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "tuihuoget");
        map.put("uid", uid);
        map.put("utoken", token);
        map.put("id", id);
        map.put("proid", proid);
        map.put("guige1", guige1);
        map.put("guige2", guige2);
        Log.d("352651122363635222", "onSuccess: " + id + "////" + proid + "///" + guige2 + "////" + guige1);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post("https://api.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("352651122363635222", "onSuccess: " + data);
                Gson gson = new Gson();
                TuihuiData addBankDeailData = gson.fromJson(data, TuihuiData.class);
                tuihuoName.setText(addBankDeailData.getData().getTuihuodizhi());
            }

            @Override
            public void onError(String msg) {
                Log.d("5241323652", "" + msg);
            }
        });
    }

    /**
     * Submits the return with act "tuihuo", the reason text, the quantity, the uploaded picture
     * path and types 1.
     */
    private void initData2() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "tuihuo");
        map.put("uid", uid);
        map.put("utoken", token);
        map.put("id", id);
        map.put("proid", proid);
        map.put("guige1", guige1);
        map.put("guige2", guige2);
        map.put("remark", editext_cause);
        map.put("thnum", thnum);
        map.put("pic", photo_url);
        map.put("types", 1);
        Log.d("352651122363635222", "onSuccess: " + id + "////" + proid + "///" + guige2 + "////" + guige1 + "////" + editext_cause + "////" + photo_url);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post("https://api.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                // dialog is always set by onViewClicked before this request is sent.
                dialog.dismiss();
                Log.d("352651122363635222", "onSuccess: " + data);
                MyToast.showToast("退货成功");
                // Posts the plain string "tuihuo" on the default EventBus before finishing, so
                // subscribers taking a String are notified.
                EventBus.getDefault().post("tuihuo");
                finish();
            }

            @Override
            public void onError(String msg) {
                Log.d("5241323652", "" + msg);
                Gson gson = new Gson();
                ErroData ddbdData = gson.fromJson(msg, ErroData.class);
                MyToast.showToast(ddbdData.getMsg());
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dialog is null until the first confirm tap; dismissing here keeps a showing loading
        // dialog from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.tuihuo_queren)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuihuo_queren:
                // A new loading dialog is created on every tap and stored in the shared field the
                // callbacks dismiss.
                dialog = LoadingUtils.createLoadingDialog(this, "正在提交...");
                editext_cause = tuihuoFragmentEdit.getText().toString();
                // With photos, the upload runs first and its success callback calls initData2, so
                // the request carries the returned picture path; without photos the request is
                // sent directly.
                if (selectedPhotos.size() > 0) {
                    http_update();
                } else {
                    initData2();
                }
                break;
        }
    }

    /**
     * Builds a full-width dialog at the bottom of the screen listing the reasons in datas; picking
     * one writes it into the reason edit box, and the close image just dismisses.
     */
    private void getDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_bank_cart_dialog2, null);
        final Dialog dialog2 = new Dialog(this, R.style.dialogMinWidth);
        dialog2.setContentView(view);

        RecyclerView recyclerView2 = view.findViewById(R.id.huanhuo_dialog_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(layoutManager);
        dialogAdapter = new DialogAdapter2(datas, this);
        recyclerView2.setAdapter(dialogAdapter);
        ImageView dialog_bank_image2 = view.findViewById(R.id.huanhuo_dialog_image);
        dialog_bank_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        dialogAdapter.setRecyclerItemClickListener(new DialogAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int index, boolean wasSelected) {
                // Clearing first means deselecting an item empties the reason box instead of
                // keeping the previous text.
                name = "";
                if (wasSelected) {
                    name = datas.get(index).getName();
                }
                tuihuoFragmentEdit.setText(name);
                dialog2.dismiss();
            }
        });
        Window window = dialog2.getWindow();
        // Color 0 is fully transparent, so the default dialog window background is not drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);//可以自己定义位置
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            //当dialog消失的时候调用这个函数，让屏幕透明度暗回来
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        dialog2.show();
    }


    /**
     * Posts every path in selectedPhotos with act "uppic" through FileSend. On success the
     * response's data.pic becomes photo_url and the return request follows; on error the loading
     * dialog is dismissed and the server message shown.
     */
    private void http_update() {
        Map map = new HashMap();
        map.put("act", "uppic");
        map.put("uid", uid);
        map.put("utoken", token);
        // 日志中不输出 token
        Map logMap = new HashMap(map);
        logMap.remove("utoken");
        Log.e("上传照片返回1", "=======" + logMap);
        // Only called when selectedPhotos is non-empty, so get(0) has an element.
        Log.e("123456786555", "=======" + selectedPhotos.get(0));
        new OkHttpUtil(this).FileSend(selectedPhotos, map, "https://api.shop.example/ajax/ajax2.php", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.e("123456786555", "=======" + data);
                Gson gson = new Gson();
                Photo2 image_url = gson.fromJson(data, Photo2.class);
                photo_url = image_url.getData().getPic();

                initData2();
            }

            @Override
            public void onError(String msg) {
                dialog.dismiss();
                Gson gson = new Gson();
                ErroData ddbdData = gson.fromJson(msg, ErroData.class);
                MyToast.showToast(ddbdData.getMsg());
                Log.d("333333444222222222222", "" + msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to what is already selected.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            tuihuoFragmentImage.setPaths(selectedPhotos);
            // Trims to the first nine paths: for example, 7 already selected plus 5 picked gives
            // 12, and subList(9, 12).clear() drops the last three.
            if (selectedPhotos.size() > 9) {
                MyToast.showToast("最多只能传九张图片");
                selectedPhotos.subList(9, selectedPhotos.size()).clear();
            }
            // The layout is refreshed again so it shows the trimmed list.
            tuihuoFragmentImage.setPaths(selectedPhotos);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOOK) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Preview results replace the list entirely; a missing extra leaves it empty.
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            tuihuoFragmentImage.setPaths(selectedPhotos);
        }

    }

    /**
     * Shows a toast instead of opening the preview when the system says a permission rationale
     * should be shown, checking camera before storage; otherwise opens PhotoPagerActivity at pos.
     */
    @Override
    public void onPreview(int pos, boolean showDelete) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Toast.makeText(this, "请开通相机权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "请开通相册权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, PhotoPagerActivity.class);
            intent.putExtra("current_item", pos);
            intent.putExtra("show_delete", showDelete);
            // With deletion enabled the preview gets the local selection, whose edited list comes
            // back under REQUEST_CODE_LOOK.
            if (showDelete) {
                intent.putExtra("photos", selectedPhotos);
            } else {
                intent.putExtra("photos", urls);
            }
            startActivityForResult(intent, REQUEST_CODE_LOOK);
        }
    }

    /**
     * Uses the same permission checks as onPreview, then opens the picker limited to nine photos
     * with camera and GIFs hidden; the chosen paths come back under REQUEST_CODE.
     */
    @Override
    public void onPick() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Toast.makeText(this, "请开通相机权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
