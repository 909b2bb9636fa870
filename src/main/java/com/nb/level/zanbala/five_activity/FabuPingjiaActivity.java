/*
 * Collects a review for one order item and sends it in two requests. The order id, product id and
 * product image come from intent extras, the user id and token come from shared preferences, and a
 * RatingBar listener tracks the star count while photos are gathered into selectedPhotos through
 * the picker and pager screens. Tapping submit saves the text and uploads all selected photos
 * first; only when that upload succeeds is the review posted with the returned picture path. A
 * successful post clears the photos and opens MainActivity. The loading dialog is created by the
 * submit click and dismissed in the request callbacks, so both requests must start from that
 * click.
 */
package com.nb.level.zanbala.five_activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.Photo2;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.ui.MainActivity;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.LoadingUtils;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.photopicker.PhotoPagerActivity;
import com.nb.level.zanbala.util.photopicker.utils.PhotoPickerIntent;
import com.nb.level.zanbala.util.photopicker.widget.AddPicLayout;
import com.nb.level.zanbala.util.photopicker.widget.OnPreviewListener;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Registered in initView as the photo layout's listener, so thumbnail taps arrive in onPreview and
 * add-slot taps in onPick.
 */
public class FabuPingjiaActivity extends AppCompatActivity implements OnPreviewListener {

    @BindView(R.id.fabu_pingjia_image)
    ImageView fabuPingjiaImage;
    @BindView(R.id.pingjia_line_image)
    AddPicLayout kefuLineImage;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.fabu_pingjia_edit)
    EditText fabuPingjiaEdit;
    /**
     * Stays null until submit is first tapped, and the network callbacks dismiss it, so it must
     * exist before either request runs.
     */
    private Dialog dialog = null;
    /**
     * Local paths of the chosen photos, shown in kefuLineImage and uploaded by http_update; a
     * picker result appends to it, a pager result replaces it and a successful review clears it.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Passed to the pager instead of selectedPhotos when a preview is opened without delete.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * onActivityResult uses these codes to tell results apart: 1 is a picker result and adds
     * photos, 2 is a pager result and replaces them.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_CODE_LOOK = 2;
    String uid, utoken;
    String content;//评价
    private boolean type = false;
    private boolean type2 = false;
    private boolean type3 = false;
    private boolean type4 = false;
    private boolean type5 = false;
    /**
     * Set from the upload response and sent as "pic" with the review.
     */
    String path;//图片路径
    /**
     * Holds the last RatingBar value; if the user never touches the bar, 0 is what the review
     * sends.
     */
    private float star = 0;//星数
    /**
     * Filled from intent extras in initView: pic is the image shown at the top, id is sent as
     * orderid and proid as proid.
     */
    String pic;
    String id;
    String proid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fabupingjia_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Both values are read once here, with an empty string when a key is missing, and are sent
        // with every request.
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");

        initView();


    }

    private void initView() {
        // The extras are read without checks, so a missing one leaves its field null, and that
        // null goes into the request map as it is.
        id = getIntent().getStringExtra("id");
        proid = getIntent().getStringExtra("proid");
        pic = getIntent().getStringExtra("pic");
        GlidLoad.SetImagView(this, pic, fabuPingjiaImage);
        kefuLineImage.setOnPreviewListener(this);
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                // 记录当前选中的星数
                star = rating;

                // fromUser is not checked, so this toast also shows for changes made from code.
                Toast.makeText(FabuPingjiaActivity.this, "您的评分星级" + rating, Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * Second request: posts the review with act "addpl". It uses content, path and star as the
     * click handler and the upload callback left them, so it only runs from http_update's success
     * path.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "addpl");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("orderid", id);//订单id
        map.put("content", content);//评价
        map.put("pic", path);//图片路径
        map.put("proid", proid);//商品id
        // star goes in as a float, so a four-star rating is sent as 4.0.
        map.put("star", star);//星级
        new OkHttpUtil(this).post("https://www.app-server.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {


            }

            @Override
            public void onSuccess(String data) throws JSONException {
                dialog.dismiss();
                Log.d(OkHttpUtil.TAG, "dddddffffffff " + data);
                // After this clear, another submit from this screen would upload no photos.
                selectedPhotos.clear();

                MyToast.showToast("评价成功");
                Intent intent = new Intent(FabuPingjiaActivity.this, MainActivity.class);
                startActivity(intent);


            }

            @Override
            public void onError(String msg) {

                Log.d("333333444222222222222", "gggggggg" + msg);
                Gson gson = new Gson();
                // Expects msg to be JSON that matches ErroData, and shows its message to the
                // user.
                ErroData ddbdData = gson.fromJson(msg, ErroData.class);
                MyToast.showToast(ddbdData.getMsg());


                Log.d("333333444222222222222", "2222222" + msg);
                dialog.dismiss();


            }
        });

    }

    @OnClick({R.id.fabu_pingjia_text2, R.id.fan_relative, R.id.fabu_pingjia_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabu_pingjia_text2:
                // The dialog is created before anything else so the callbacks that follow have one
                // to dismiss.
                dialog = LoadingUtils.createLoadingDialog(this, "正在提交...");
                // The text is taken now, and initData sends this copy rather than whatever the box
                // holds later.
                content = fabuPingjiaEdit.getText().toString();
                //先上传图片，成功后再提交评价
                http_update();
                break;
            case R.id.fan_relative:
                finish();
                break;
            // Taps on the text box are bound but need no action.
            case R.id.fabu_pingjia_edit:
                break;

        }
    }

    @Override
    public void onPreview(int pos, boolean showDelete) {
        // shouldShowRequestPermissionRationale returns true once the user has denied that
        // permission, and then a hint is shown instead of the pager. In every other case the pager
        // opens without a permission request here.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Toast.makeText(this, "请开通相机权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "请开通相册权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(FabuPingjiaActivity.this, PhotoPagerActivity.class);
            intent.putExtra("current_item", pos);
            intent.putExtra("show_delete", showDelete);

            // With delete enabled the pager works on the local selection, and its result comes
            // back under REQUEST_CODE_LOOK to replace selectedPhotos.
            if (showDelete)
                intent.putExtra("photos", selectedPhotos);
            else
                intent.putExtra("photos", urls);

            startActivityForResult(intent, REQUEST_CODE_LOOK);
        }
    }

    @Override
    public void onPick() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Toast.makeText(this, "请开通相机权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "请开通相册权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
        } else {

            PhotoPickerIntent intent = new PhotoPickerIntent(FabuPingjiaActivity.this);
            // Up to 9 photos per pick, with the camera and GIFs turned off; the result returns
            // under REQUEST_CODE.
            intent.setPhotoCount(9);
            intent.setShowCamera(false);
            intent.setShowGif(false);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photos stays null when the result has no data or no "SELECTED_PHOTOS" list. The null
        // checks below then leave selectedPhotos unchanged for a picker result, or empty for a
        // pager result.
        List<String> photos = null;
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }

            if (photos != null) {
                // This appends rather than replaces, so picks add up across visits: 6 photos and
                // then 5 more gives 11.
                selectedPhotos.addAll(photos);
            }
            kefuLineImage.setPaths(selectedPhotos);//设置数据

            // With 11 paths the toast appears and only the first nine are kept and shown.
            if (selectedPhotos.size() > 9) {
                MyToast.showToast("最多只能传九张图片");
                selectedPhotos.subList(9, selectedPhotos.size()).clear();
            }

            kefuLineImage.setPaths(selectedPhotos);//设置数据


        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOOK) {
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The pager result replaces the whole selection, so deletions made in the pager take
            // effect.
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            kefuLineImage.setPaths(selectedPhotos);//设置数据
        }
    }

    /**
     * First request: uploads every path in selectedPhotos with act "uppic". On success it stores
     * the returned picture path and calls initData, so the review is sent only after the upload
     * answers.
     */
    private void http_update() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "uppic");
        map.put("uid", uid);
        map.put("utoken", utoken);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.FileSend(selectedPhotos, map, "https://www.app-server.example/ajax/ajax2.php", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }


            @Override
            public void onSuccess(String data) throws JSONException {
                Log.e("333333444222222222222", "=======" + data);
                Log.e("上传头像返回", "========" + data);
                Gson gson = new Gson();
                // The response must be JSON matching Photo2, whose data.pic holds the stored
                // picture path.
                Photo2 photo2 = gson.fromJson(data, Photo2.class);// 通过Gson类把JSON格式的字符串转换成对应的Java实体类对象
                path = photo2.getData().getPic();
                Log.e("333333444222222222222", "=======" + path);
                initData();

            }

            @Override
            public void onError(String msg) {
                // When the upload fails the review is never posted; the dialog closes and the
                // server message is shown.
                dialog.dismiss();
                Gson gson = new Gson();
                ErroData ddbdData = gson.fromJson(msg, ErroData.class);
                MyToast.showToast(ddbdData.getMsg());
                Log.d("333333444222222222222", "ddddddddd" + msg);
            }
        });
    }
}
