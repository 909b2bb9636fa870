/*
 * Lets the user add, edit or delete a contact address made of a name, a phone, a
 * province/city/district and a detail line, each through a form posted to one ajax endpoint with
 * the stored uid and utoken. The launching intent's extras pick the mode: type 2 pre-fills the
 * form for editing, and any other value adds a new address. A three-level picker built from the
 * bundled province.json fills the region fields. The submit button checks the inputs and then
 * sends one of three requests, and the delete button sends a fourth. Each success posts an
 * EventBus string so other screens can refresh, then closes this screen.
 */
package com.nb.level.zanbala.five_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.JsonBean;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GetJsonDataUtil;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class XingZengDizhiActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout imageView;
    private EditText editText, editText2, editText3;
    private RelativeLayout layout, layout2, layout3;
    private RelativeLayout relativeLayout2,relativeLayout4;
    private ImageView imageView2,imageView3;
    private TextView relativeLayout3, textView, textView2, textView3, textView4,textView5;
    /**
     * Form state sent with the requests: area, area2 and area3 hold province, city and district as
     * chosen in the picker, and area4 holds their joined string; in edit mode they are seeded from
     * the extras Area3, Area2, Area and Area4, in that order.
     */
    private String uid, utoken, name, tel, area, area2, area3,area4, adress, id, moren;
    /**
     * Default flag sent as moren: -1 until set, then 0 or 1 from the toggle, or parsed from the
     * Moren extra when editing.
     */
    int tag = -1;
    /**
     * Mode taken from the intent extra type, which defaults to 3 when absent; only 2 means edit,
     * and every other value adds.
     */
    int type = 1;
    /**
     * Set to 1 when the region picker is opened (m) or the default toggle is tapped (n); in edit
     * mode either one forces the full modify request.
     */
    int m = 0, n = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dizhi_xingzeng_activity);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        Intent intent = getIntent();
        // int_id and types matter only after an add succeeds, where they choose which EventBus
        // event is posted.
        int_id = intent.getIntExtra("int_id", 0);
        types = intent.getIntExtra("types", 0);
        type = intent.getIntExtra("type", 3);
        id = intent.getStringExtra("Id");
        // initView must run after the extras are read because it branches on type; initJsonData
        // fills the picker lists before any tap can open the picker.
        initView();
        initJsonData();
    }

    int int_id, types;

    /**
     * Adds a new address with act addressadd. area is sent as the plain concatenation of the three
     * picker strings, alongside each part on its own; moren is tag, so it stays -1 if the toggle
     * was never tapped.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "addressadd");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("realname", name);
        map.put("tel", tel);
        map.put("area", area + area2 + area3);
        map.put("sheng", area);
        map.put("shi", area2);
        map.put("qu", area3);
        map.put("address", adress);
        map.put("moren", tag);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post("https://www.app-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                // When launched with int_id 100, types routes the result: 1 and 2 post different
                // events and close, and for any other types value nothing is shown and the screen
                // stays open. Every other int_id posts refresh_address instead.
                if (int_id == 100) {
                    if (types == 1) {
                        Toast.makeText(XingZengDizhiActivity.this, "添加成功", Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post("address_success");
                        finish();
                    } else if (types == 2) {
                        Toast.makeText(XingZengDizhiActivity.this, "添加成功", Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post("address2_success");
                        finish();
                    }
                } else {
                    EventBus.getDefault().post("refresh_address");
                    Toast.makeText(XingZengDizhiActivity.this, "添加成功", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                // The error string is parsed as JSON matching ErroData and its msg field is shown
                // as a toast; the three other requests handle errors the same way.
                Gson gson = new Gson();
                ErroData errorData = gson.fromJson(msg, ErroData.class);
                Toast.makeText(XingZengDizhiActivity.this, errorData.getMsg(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Updates the address named by id with act addressmod, sending every form field; area comes
     * from area4, which holds the picker's joined string or, if the picker was not used, the Area4
     * extra.
     */
    private void initData2() {

        Map<String, Object> map = new HashMap<>();
        map.put("act", "addressmod");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        map.put("realname", name);
        map.put("tel", tel);
        map.put("area", area4);
        map.put("sheng", area);
        map.put("shi", area2);
        map.put("qu", area3);
        map.put("address", adress);
        map.put("moren", tag);
        Log.d("25874412365", "initData2: " + name + tel + area + area2 + area3 + adress + tag);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post("https://www.app-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {

                EventBus.getDefault().post("refresh_address");
                Toast.makeText(XingZengDizhiActivity.this, "修改成功", Toast.LENGTH_LONG).show();

                finish();
            }

            @Override
            public void onError(String msg) {
                Gson gson = new Gson();
                ErroData errorData = gson.fromJson(msg, ErroData.class);
                Toast.makeText(XingZengDizhiActivity.this, errorData.getMsg(), Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Reached in edit mode only when neither the picker nor the toggle was touched and name,
     * address and phone all equal the extras; it sends just id with act addressmoren.
     */
    private void initData3() {

        Map<String, Object> map = new HashMap<>();
        map.put("act", "addressmoren");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post("https://www.app-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {

                EventBus.getDefault().post("refresh_address");
                Toast.makeText(XingZengDizhiActivity.this, "修改成功", Toast.LENGTH_LONG).show();

                finish();
            }

            @Override
            public void onError(String msg) {
                Gson gson = new Gson();
                ErroData errorData = gson.fromJson(msg, ErroData.class);
                Toast.makeText(XingZengDizhiActivity.this, errorData.getMsg(), Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Deletes the address named by id with act addressdel; on success it posts refresh_address and
     * closes, like the edit requests.
     */
    private void initData4() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "addressdel");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post("https://www.app-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {

                EventBus.getDefault().post("refresh_address");
                Toast.makeText(XingZengDizhiActivity.this, "删除成功", Toast.LENGTH_LONG).show();

                finish();
            }

            @Override
            public void onError(String msg) {
                Gson gson = new Gson();
                ErroData errorData = gson.fromJson(msg, ErroData.class);
                Toast.makeText(XingZengDizhiActivity.this, errorData.getMsg(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Binds views and click listeners. In edit mode (type 2) it pre-fills every field from the
     * extras, so the Moren extra must then be a numeric string, or Integer.valueOf throws.
     */
    private void initView() {
        imageView = findViewById(R.id.fan_relative);//返回
        imageView3 = findViewById(R.id.add_address_img_defaute);
        layout = findViewById(R.id.xingzeng_dizhi_sheng);//省
        layout2 = findViewById(R.id.xingzeng_dizhi_sheng2);
        layout3 = findViewById(R.id.xingzeng_dizhi_sheng3);
        relativeLayout2 = findViewById(R.id.xingzeng_dizhi_qu);//默认地址
        relativeLayout3 = findViewById(R.id.xingzeng_dizhi_add);//添加地址
        relativeLayout4 = findViewById(R.id.xingzeng_dizhi_add2);//删除地址
        editText = findViewById(R.id.xingzeng_dizhi_name);//姓名
        editText2 = findViewById(R.id.xingzeng_dizhi_xiangxi);//详细地址
        editText3 = findViewById(R.id.xingzeng_dizhi_photo);//电话号码
        textView = findViewById(R.id.xingzeng_dizhi_adress);//地址
        textView2 = findViewById(R.id.xingzeng_dizhi_adress2);//地址
        textView3 = findViewById(R.id.xingzeng_dizhi_adress3);//地址
        textView4 = findViewById(R.id.xingzeng_dizhi_add_text);//添加地址
        textView5 = findViewById(R.id.lb_title);

        imageView.setOnClickListener(this);
        layout.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        relativeLayout2.setOnClickListener(this);
        relativeLayout3.setOnClickListener(this);
        relativeLayout4.setOnClickListener(this);
        editText3.addTextChangedListener(new JumpTextWatcher());
        if (type == 2) {
            textView5.setText("地址编辑");
           area=getIntent().getStringExtra("Area3");
           area2=getIntent().getStringExtra("Area2");
           area3=getIntent().getStringExtra("Area");
           area4=getIntent().getStringExtra("Area4");
            tag=Integer.valueOf(getIntent().getStringExtra("Moren"));
            textView.setText(getIntent().getStringExtra("Area3"));
            textView2.setText(getIntent().getStringExtra("Area2"));
            textView3.setText(getIntent().getStringExtra("Area"));
            editText2.setText(getIntent().getStringExtra("Adress"));
            editText.setText(getIntent().getStringExtra("Realname"));
            editText3.setText(getIntent().getStringExtra("Tel"));
            // Only a Moren of 0 swaps in the dkan image; any other value keeps the image from the
            // layout.
            if (getIntent().getStringExtra("Moren").equalsIgnoreCase("0")) {
                imageView3.setImageResource(R.mipmap.dkan);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.xingzeng_dizhi_sheng:
                m = 1;
                showPickerView();
                break;
            case R.id.xingzeng_dizhi_sheng2:
                m = 1;
                showPickerView();
                break;
            case R.id.xingzeng_dizhi_sheng3:
                m = 1;
                showPickerView();
                break;
            case R.id.xingzeng_dizhi_qu:
                n = 1;
                //图片切换
                if(tag==0){
                    imageView3.setImageResource(R.mipmap.gban);
                    tag=1;
                }else {
                    tag = 0;
                    imageView3.setImageResource(R.mipmap.dkan);
                }

                break;
            case R.id.xingzeng_dizhi_add:
                Log.d("125636522", "onClick: "+"type".toString());
                // The three text fields are read again on each submit. Checks run in order:
                // address, name, phone, then region; the first failure shows a toast and nothing
                // is sent.
                name = editText.getText().toString();
                tel = editText3.getText().toString();
                adress = editText2.getText().toString();
                if (StringUtil.isNull(adress)) {
                    MyToast.showToast("省/区/市不能为空");
                } else if (StringUtil.isNull(name)) {
                    MyToast.showToast("姓名不能为空");
                } else if (StringUtil.isNull(tel)) {
                    MyToast.showToast("电话不能为空");
                } else if (area == null) {
                    MyToast.showToast("省/区/市不能为空");
                } else {
                    // In edit mode the Realname, Adress and Tel extras must be present, because
                    // equals is called on them. A picked region, a tapped toggle, or a changed
                    // name, address or phone sends addressmod; with none of these it sends
                    // addressmoren.
                    if (type == 2) {
                        String rel = getIntent().getStringExtra("Realname");
                        String adr = getIntent().getStringExtra("Adress");
                        String tls = getIntent().getStringExtra("Tel");
                        Log.d("125636522", "onClick: "+m+"//"+n+"//"+getIntent().getStringExtra("Realname")+"////////////");
                        if (m == 1) {
                            initData2();
                            Log.d("125636522", "onClick: "+"编辑修改1");
                        } else if(n==1){
                            initData2();
                            Log.d("125636522", "onClick: "+"编辑修改2");
                        }else if (!rel.equals(name)) {
                            initData2();
                            Log.d("125636522", "onClick: "+"编辑修改3");
                        } else if (!adr.equals(adress)) {
                            initData2();
                            Log.d("125636522", "onClick: "+"编辑修改4");
                        } else if (!tls.equals(tel)) {
                            initData2();
                            Log.d("125636522", "onClick: "+"编辑修改5");
                        } else {
                            Log.d("125636522", "onClick: " + "默认修改");
                            initData3();

                        }
                    }else {
                        initData();
                        Log.d("125636522", "onClick: "+"type添加地址");
                    }

                }


                break;
            case R.id.xingzeng_dizhi_add2:
                initData4();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the soft keyboard whenever the phone field holds exactly 11 characters after an edit,
     * so deleting from 12 back down to 11 hides it again.
     */
    private class JumpTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editText3.getText().length() == 11) {
                //隐藏软件盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText3.getWindowToken(), 0);
            }
        }
    }

    /**
     * Picker data filled by initJsonData, with aligned indexes: options2Items[i] lists the cities
     * of province i, and options3Items[i][c] lists the districts of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Last picked province, city and district; area4 is built by joining them.
     */
    private String province = "";
    private String city = "";
    private String county = "";

    /**
     * Builds a fresh picker on each call over the lists filled at startup. A pick of (i, c, d)
     * reads those same positions in all three lists: area becomes province i, area2 city c of it,
     * area3 district d of that city, and area4 their joined string.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                area = options1Items.get(options1).getPickerViewText();
                area2 = options2Items.get(options1).get(options2);
                area3 = options3Items.get(options1).get(options2).get(options3);
                Log.d("aaaaa", area + "//" + area2 + "//" + area3);

                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                county = options3Items.get(options1).get(options2).get(options3);
                area4 = province + city + county;

                textView.setText(province);
                textView2.setText(city);
                textView3.setText(county);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(ContextCompat.getColor(this, R.color.colorTheme))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.colorTheme)) //设置选中项文字颜色
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorTheme))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorTheme))
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads province.json from assets, parses it, and flattens the nested beans into the three
     * aligned picker lists.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;


        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Both lists get exactly one entry per province, which keeps index i lined up with
            // options1Items.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each element of a JSON array into a JsonBean with Gson. Any exception stops the
     * loop, and the beans read so far are returned, so bad or missing data gives a short or empty
     * list and a picker with fewer or no entries.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析

        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
