/*
 * Shows the list returned by the myfavoriteproductlist action in a swipeable RecyclerView and lets
 * the user delete the selected items or all of them. onCreate reads uid and utoken from
 * DefaultShared, binds the views and attaches ScListAdapter to the datas list before firing the
 * list request. Each delete request, on success, empties datas and calls initData again. The list
 * is therefore rebuilt from the server rather than edited locally. Selection lives in the adapter:
 * doSum turns it into the id string used by both the delete check and the delete request, and type
 * tracks the select-all toggle.
 */
package com.nb.level.zanbala.five_activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ScListAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.ScListData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LoadingLayout;
import com.nb.level.zanbala.view.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class WdscActivity extends AppCompatActivity implements ScListAdapter.OnItemEventListener {
    @BindView(R.id.shopping_recycle)
    RecyclerView shoppingRecycle;
    /**
     * Rows behind the adapter. initData appends to this list, and both delete callbacks clear it
     * before reloading so old rows are not kept under new ones.
     */
    private List<JavaBean> datas = new ArrayList<>();
    ScListAdapter adapter;
    String uid;
    String utoken;
    @BindView(R.id.out_refreshLayout)
    SmartRefreshLayout outRefreshLayout;
    @BindView(R.id.out_loadinglayout)
    LoadingLayout outLoadinglayout;
    @BindView(R.id.three_fragment_image)
    ImageView threeFragmentImage;
    @BindView(R.id.three_fragment_line)
    LinearLayout threeFragmentLine;
    /**
     * Select-all toggle state. It is true after the footer row selected every item and flips on
     * each tap of three_fragment_line.
     */
    boolean type=false;
    /**
     * Scratch value rewritten by every doSum call. It holds the last joined id string, or null.
     */
    String pid;
    /**
     * ButterKnife.bind must run before initView, which uses shoppingRecycle. uid and utoken must
     * be read before initData puts them in the request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.four_fragment2);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shoppingRecycle.setLayoutManager(layoutManager);
        // Routes touches through SwipeItemLayout so rows can be swiped open.
        shoppingRecycle.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // The adapter is built from the same datas list that the request callbacks fill and clear
        // before calling notifyDataSetChanged.
        adapter = new ScListAdapter(datas,this);
        shoppingRecycle.setAdapter(adapter);
        // The activity receives selection callbacks so it can keep the select-all icon in step.
        adapter.setOnItemEventListener(this);

    }

    /**
     * Posts the list action with the stored credentials, maps each returned item into a JavaBean
     * and appends it to datas. javabean1 receives the item id, which doSum later joins for
     * deletion. On a network error it shows a toast and falls back to the empty or content state,
     * depending on whether any rows are already listed.
     */
    private void initData() {
        Map<String,Object> map=new HashMap<>();
        map.put("act","myfavoriteproductlist");
        map.put("uid", uid);
        map.put("utoken", utoken);
        Log.d("ddsddd5ds111a1s1", "initData");
        OkHttpUtil okHttpUtil=new OkHttpUtil(this);
        okHttpUtil.post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ddsddd5ds111a1s1", "initData: "+data);
                Gson gson=new Gson();
                ScListData scData = gson.fromJson(data, ScListData.class);
                // A null or empty item list skips the copy and shows the empty state only if
                // nothing is listed yet.
                if(scData.getData()!=null&&scData.getData().size()!=0){
                    for (int i = 0; i < scData.getData().size(); i++) {
                        JavaBean bean=new JavaBean();
                        bean.setJavabean1(scData.getData().get(i).getId());
                        bean.setJavabean2(scData.getData().get(i).getGoodsid());
                        bean.setJavabean3(scData.getData().get(i).getMallname());
                        bean.setJavabean4(scData.getData().get(i).getPic());
                        bean.setJavabean5(scData.getData().get(i).getPrice());
                        bean.setJavabean6(scData.getData().get(i).getPt());
                        bean.setJavabean7(scData.getData().get(i).getQuan());
                        bean.setJavabean8(scData.getData().get(i).getSalesnum());
                        bean.setJavabean9(scData.getData().get(i).getTitle());
                        bean.setJavabean10(scData.getData().get(i).getZhekou());
                        bean.setJavabean29(scData.getData().get(i).getYongjin());
                        datas.add(bean);
                    }
                    if(scData.getData().size()==0){
                        outLoadinglayout.showEmpty();
                    }else {
                        outLoadinglayout.showContent();
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    if(datas.size()==0){
                        outLoadinglayout.showEmpty();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                MyToast.showToast("网络请求失败，请稍后重试");
                if(datas.size()==0){
                    outLoadinglayout.showEmpty();
                }else {
                    outLoadinglayout.showContent();
                }
            }
        });
    }
    /**
     * Sends the delete-all action for this user. On success it empties datas, refreshes the
     * adapter and reloads via initData. A failure is ignored and the rows stay as they were.
     */
    private void initData2() {
        Map<String,Object> map=new HashMap<>();
        map.put("act","myfavoriteproductdelall");
        map.put("uid", uid);
        map.put("utoken", utoken);
        Log.d("ddsddd5ds111a1s1", "initData");
        OkHttpUtil okHttpUtil=new OkHttpUtil(this);
        okHttpUtil.post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ddsddd5ds111a1s1", "initData: "+data);
                // Clearing before initData matters because initData appends. Without it, the
                // reloaded items would be added after the old ones.
                datas.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
    /**
     * Deletes only the selected items, passing as id the comma-separated list from doSum; for
     * example, ids 12 and 7 give "12,7". Success reloads the list as initData2 does. Failure shows
     * a toast and keeps the rows.
     */
    private void initData3() {
        Map<String,Object> map=new HashMap<>();
        map.put("act","myfavoriteproductdelone");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id",doSum());
        Log.d("ddsddd5ds111a1s1", "initData");
        OkHttpUtil okHttpUtil=new OkHttpUtil(this);
        okHttpUtil.post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ddsddd5ds111a1s1", "initData: "+data);
                datas.clear();
                adapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onError(String msg) {
                MyToast.showToast("删除失败，请稍后重试");
            }
        });
    }


    /**
     * Delete first rejects an empty selection. It then uses the delete-all action when the adapter
     * reports every item selected, and the per-id action otherwise.
     */
    @OnClick({R.id.fan_relative,R.id.three_fragment_line,R.id.fragment_three_jiesuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_relative:
                finish();
                break;
            case R.id.fragment_three_jiesuan:
                if(StringUtil.isNull(doSum())){
                    MyToast.showToast("请选择您要删除的商品");
                }else {
                    if(adapter.isAllSelected()){
                        initData2();
                    }else {
                        initData3();
                    }
                }

                break;
            case R.id.three_fragment_line:
                // Each tap flips the adapter selection, the checkbox icon and type together, so
                // the next tap reverses it.
                if (type) {
                    adapter.setAllSelected(false);
                    threeFragmentImage.setImageResource(R.mipmap.wxzzt);
                    type = false;
                } else {
                    adapter.setAllSelected(true);
                    threeFragmentImage.setImageResource(R.mipmap.tbdjzt1);
                    type = true;
                }
                break;

        }
    }
    /**
     * Called by the adapter when a row's selection changes. It shows the selected icon only while
     * every item is selected, so unticking one row clears the select-all mark.
     */
    @Override
    public void onItemSelectedChange() {
        if (adapter.isAllSelected()) {
            threeFragmentImage.setImageResource(R.mipmap.tbdjzt1);
        } else {
            threeFragmentImage.setImageResource(R.mipmap.wxzzt);
        }
    }

    /**
     * Required by the adapter listener; this screen does nothing when the item count changes.
     */
    @Override
    public void onItemCountChange() {

    }
    // Joins the ids of the selected items, comma-separated
    private String doSum(){
        // Reset so that a call with no selected items returns null instead of the previous join.
        pid=null;
        List<JavaBean> selectedlist = adapter.getSelectedProduct();
        for (JavaBean javabean : selectedlist) {
            // The first id gets no separator and later ones get a leading comma; ids 3, 8 and 15
            // give "3", then "3,8", then "3,8,15".
            pid=(pid==null?"":pid+",")+Integer.valueOf(javabean.getJavabean1());
        }
        return pid;
    }
}
