/*
 * Runs a product search screen in which typed keywords, tapped history chips and tapped suggestion
 * chips each clear datas2 and call initData, which posts the keyword and fills the result
 * RecyclerView. At startup initData2 loads past searches into datas3 and a second title list into
 * datas4, each shown as a horizontal chip row spaced by HorizontalItemDecoration. A long press on
 * a history chip opens a confirm dialog that deletes that entry through initData4, and the
 * search_relative button deletes all of them through initData3. Every request carries the uid read
 * in onCreate, and all but the keyword search also carry utoken.
 */
package com.nb.level.zanbala.two_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.PddAdapter2;
import com.nb.level.zanbala.adapter.ScLbAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.HistorySearchData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.ScLBData;
import com.nb.level.zanbala.five_activity.LongActivity2;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.LoadingLayout;
import com.nb.level.zanbala.view.MyLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class TwoSearchActivity extends AppCompatActivity  {

    /**
     * Search results behind adapter (ScLbAdapter); the adapter holds this same list object, so
     * every clear or add must be followed by a notify call before the RecyclerView lays out again.
     */
    private List<JavaBean> datas2=new ArrayList<>();
    // Only the reply to the latest search fills the list.
    private int searchSeq;
    /**
     * History entries behind adapter4: javabean1 is the title shown and searched, javabean2 is the
     * server id needed to delete the entry.
     */
    private List<JavaBean> datas3=new ArrayList<>();
    /**
     * Titles from the reply's list2, behind adapter3; these entries have no id and no delete path.
     */
    private List<JavaBean> datas4=new ArrayList<>();
    @BindView(R.id.search_content_recycle)
    RecyclerView dingdanFragment;
    @BindView(R.id.fg_class_out_loadinglayout2)
    LoadingLayout fgClassOutLoadinglayout2;
    @BindView(R.id.serch_recycle)
    RecyclerView serchRecycle;
    @BindView(R.id.one_search_editText)
    EditText jdSearch;
    @BindView(R.id.serch_recycle2)
    RecyclerView serchRecycle2;
    @BindView(R.id.one_search_beijing)
    LinearLayout oneSearchBeijing;
    ScLbAdapter adapter;
    /**
     * adapter3 serves serchRecycle2 over datas4 and adapter4 serves serchRecycle over datas3, so
     * the numbers in the names do not line up with the lists.
     */
    PddAdapter2 adapter3;
    PddAdapter2 adapter4;
    private List<JavaBean> list=new ArrayList<>();
    /**
     * Read once in onCreate with "" as the default; the result click handler treats both being
     * empty as not logged in.
     */
    String uid,utoken;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_serach_activity3);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy; without it onMessageEvent would
        // never receive the refresh event.
        EventBus.getDefault().register(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this); //设置透明状态栏
        StatusBarUtils.StatusBarLightMode(this); //初始化状态栏文字颜色
        StatusBarUtils.setStatusBarTextColor(TwoSearchActivity.this);
        uid= DefaultShared.getStringValue(this,"uid","");
        utoken= DefaultShared.getStringValue(this,"utoken","");
        // initView must come before initData2, because its callbacks call notifyDataSetChanged on
        // adapter3 and adapter4, which initView creates.
        initView();
        initData2();
    }

    private void initData(String name) {
        // Every caller has just cleared datas2.
        adapter.notifyDataSetChanged();
        // Each call claims a new number. Example: searching "a" takes seq 1, then "b" takes seq 2;
        // if the reply for "a" arrives last, 1 != 2 and it is dropped.
        final int seq = ++searchSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("act","prolist"); //action
        map.put("keyword",name); //key
        map.put("uid",uid);
        Log.d("ghkkiuiufde", "onSuccess: "+name+"/////"+uid);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(String data) throws JSONException {
                // Dropping the stale reply before any add keeps an older search from appending its
                // items to the newer result list.
                if (seq != searchSeq) {
                    return;
                }
                Log.d("ghkkiuiufde", "onSuccess: "+data);
                Gson gson=new Gson();
                ScLBData scLBData=gson.fromJson(data, ScLBData.class);
                // Each item is copied field by field into a JavaBean; javabean1 (proid) and
                // javabean4 (pic) are what the result click handler sends to SPXQActivity as "id"
                // and "url".
                if( scLBData.getData().getList()!=null && scLBData.getData().getList().size()!=0){
                    for (int i=0;i<scLBData.getData().getList().size();i++)
                    {
                        JavaBean javaBean=new JavaBean();
                        javaBean.setJavabean1(scLBData.getData().getList().get(i).getProid());
                        javaBean.setJavabean2(scLBData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean3(scLBData.getData().getList().get(i).getOldprice());
                        javaBean.setJavabean4(scLBData.getData().getList().get(i).getPic());
                        javaBean.setJavabean5(scLBData.getData().getList().get(i).getSj1());
                        javaBean.setJavabean6(scLBData.getData().getList().get(i).getSj2());
                        javaBean.setJavabean7(scLBData.getData().getList().get(i).getPrice());
                        javaBean.setJavabean8(scLBData.getData().getList().get(i).getBiaoshi());
                        javaBean.setJavabean9(scLBData.getData().getList().get(i).getYicontent());
                        javaBean.setJavabean10(scLBData.getData().getList().get(i).getKucun());
                        javaBean.setJavabean11(scLBData.getData().getList().get(i).getXiaoliang());
                        datas2.add(javaBean);
                    }
                    if (scLBData.getData().getList().size()==0){
                        fgClassOutLoadinglayout2.setVisibility(View.VISIBLE);
                        fgClassOutLoadinglayout2.showEmpty();
                    }else {
                        fgClassOutLoadinglayout2.setVisibility(View.VISIBLE);
                        fgClassOutLoadinglayout2.showContent();
                    }
                    adapter.notifyDataSetChanged();
                    // Hides the oneSearchBeijing panel holding the chip rows and shows the results
                    // in its place.
                    oneSearchBeijing.setVisibility(View.GONE);
                    dingdanFragment.setVisibility(View.VISIBLE);
                }else {
                    if (datas2.size()==0){
                        fgClassOutLoadinglayout2.setVisibility(View.VISIBLE);
                        fgClassOutLoadinglayout2.showEmpty();
                    }else {
                        fgClassOutLoadinglayout2.setVisibility(View.VISIBLE);
                        fgClassOutLoadinglayout2.showContent();
                    }
                    adapter.notifyDataSetChanged();
                    oneSearchBeijing.setVisibility(View.GONE);
                    dingdanFragment.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(String msg) {
                // Same staleness guard as onSuccess, so an old failure cannot blank a newer result
                // list.
                if (seq != searchSeq) {
                    return;
                }
                Log.d("ghkkiuiufde", "onSuccess: "+msg);
                adapter.notifyDataSetChanged();
                oneSearchBeijing.setVisibility(View.GONE);
                dingdanFragment.setVisibility(View.VISIBLE);
                fgClassOutLoadinglayout2.setVisibility(View.VISIBLE);
                fgClassOutLoadinglayout2.showEmpty();
                // The error text is parsed as ErroData JSON and its msg is toasted after the empty
                // state is shown.
                MyToast.showToast(new Gson().fromJson(msg, ErroData.class).getMsg());
            }
        });
    }

    private void initData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("act","mysearchlist"); //action
        map.put("uid",uid);
        map.put("utoken",utoken);
        // pt is sent as 100 on each ajax2.php call in this class.
        map.put("pt",100);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: "+data);
                Gson gson=new Gson();
                HistorySearchData historySearchData=gson.fromJson(data,HistorySearchData.class);
                // Rows are appended, not replaced; this is safe because initData2 runs only once,
                // from onCreate.
                if (historySearchData.getData().getList()!=null && historySearchData.getData().getList().size()!=0){
                    for (int i=0;i<historySearchData.getData().getList().size();i++){
                        JavaBean javaBean=new JavaBean();
                        javaBean.setJavabean1(historySearchData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean2(historySearchData.getData().getList().get(i).getId());
                        datas3.add(javaBean);
                    }
                    adapter4.notifyDataSetChanged();
                }
                // list2 fills datas4 with titles alone, then refreshes adapter3.
                if (historySearchData.getData().getList2()!=null && historySearchData.getData().getList2().size()!=0){
                    for (int i=0;i<historySearchData.getData().getList2().size();i++){
                        JavaBean javaBean=new JavaBean();
                        javaBean.setJavabean1(historySearchData.getData().getList2().get(i).getTitle());
                        datas4.add(javaBean);
                    }
                    adapter3.notifyDataSetChanged();
                }
            }
            // Failures are ignored, so both chip rows simply stay empty.
            @Override
            public void onError(String msg) {
            }
        });
    }

    private void initData3() {
        Map<String, Object> map = new HashMap<>();
        map.put("act","mysearchdelall"); //action
        map.put("uid",uid);
        map.put("utoken",utoken);
        map.put("pt",100);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: "+data);
                // The local list is cleared only after the server confirms, so a failed call
                // leaves the chips on screen; datas4 is not touched.
                datas3.clear();
                adapter4.notifyDataSetChanged();
            }
            @Override
            public void onError(String msg) {
            }
        });
    }

    private void initData4(String id,final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("act","mysearchdelone"); //action
        map.put("uid",uid);
        map.put("utoken",utoken);
        map.put("id",id);
        map.put("pt",100);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: "+data);
                // The entry is found by its id rather than the long-pressed position, because the
                // list may have changed while the request was in flight; a negative index means it
                // is already gone.
                int index = JavaBean.indexOfJavabean2(datas3, id);
                if (index < 0) {
                    return;
                }
                datas3.remove(index);
                adapter4.notifyItemRemoved(index);
                // Rebinds the rows that moved up so their stored positions, used by the click
                // listeners, match the list again.
                adapter4.notifyItemRangeChanged(index, adapter4.getItemCount());
            }
            @Override
            public void onError(String msg) {
                MyToast.showToast("删除失败，请稍后重试");
            }
        });
    }

    /**
     * Receives String events on the main thread; only "pdd_refresh_search_data" (any case) is
     * handled, and it only logs the current result count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if ("pdd_refresh_search_data".equalsIgnoreCase(event)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("ddddddfffggvv", "请求结果55555555:"+datas2.size());
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the refresh event from a background thread; the MAIN thread mode makes EventBus hand
     * it to onMessageEvent on the UI thread.
     */
    private class RequestThread extends Thread{

        @Override
        public void run() {
            EventBus.getDefault().post("pdd_refresh_search_data");
            Log.d("ddddddfffggvv", "请求结果4444444444:"+datas2.size());
        }

    }

    private void initView() {
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        serchRecycle.setLayoutManager(layoutManager);
        adapter4 = new PddAdapter2(datas3,this);
        serchRecycle.setAdapter(adapter4);
        // Passes 10 dp, which HorizontalItemDecoration converts to pixels and splits between
        // neighbouring chips.
        serchRecycle.addItemDecoration(new TwoSearchActivity.HorizontalItemDecoration(10,this));
        // Turned off so the chip list does not take part in nested scrolling.
        serchRecycle.setNestedScrollingEnabled(false);
        adapter4.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Clearing first is what initData expects; it appends to datas2 and never resets
                // it itself.
                datas2.clear();
                initData(datas3.get(Position).getJavabean1());
                oneSearchBeijing.setVisibility(View.GONE);
                dingdanFragment.setVisibility(View.VISIBLE);
            }
        });
        adapter4.setOnItemLongClickListener(new PddAdapter2.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                final int pos=position;
                // Hands the entry's server id (javabean2) and its position to the delete dialog.
                getDialog2(datas3.get(position).getJavabean2(),pos);

            }

        });
        MyLayoutManager layoutManager2 = new MyLayoutManager();
        layoutManager2.setAutoMeasureEnabled(true);
        serchRecycle2.setLayoutManager(layoutManager2);
        adapter3 = new PddAdapter2(datas4,this);
        serchRecycle2.setAdapter(adapter3);
        serchRecycle2.addItemDecoration(new TwoSearchActivity.HorizontalItemDecoration(10,this));
        serchRecycle2.setNestedScrollingEnabled(false);
        adapter3.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                datas2.clear();
                initData(datas4.get(Position).getJavabean1());
                oneSearchBeijing.setVisibility(View.GONE);
                dingdanFragment.setVisibility(View.VISIBLE);
            }
        });

        LinearLayoutManager layoutManager3=new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager3);
        adapter = new ScLbAdapter(datas2,TwoSearchActivity.this);
        dingdanFragment.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Only when both uid and utoken are empty does the tap open LongActivity2 with a
                // toast; otherwise it opens SPXQActivity for that product.
                if (StringUtil.isNull(uid)&&StringUtil.isNull(utoken)){
                    Intent intent=new Intent(TwoSearchActivity.this, LongActivity2.class);
                    startActivity(intent);
                    MyToast.showToast("请先登录才可以查看详情哦！");
                }else {
                    Intent intent=new Intent(TwoSearchActivity.this, SPXQActivity.class);
                    intent.putExtra("id",datas2.get(Position).getJavabean1());
                    intent.putExtra("url",datas2.get(Position).getJavabean4());
                    startActivity(intent);
                }

            }
        });
        jdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // editor's default handling in place.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    datas2.clear();
                    initData(jdSearch.getText().toString());
                }
                return false;
            }
        });
    }

    /**
     * The first text view only dismisses; the second starts initData4 and dismisses at once, so
     * the chip disappears later, only if the server confirms.
     */
    private void getDialog2(final String itemid, final int position) {
        View view3=LayoutInflater.from(TwoSearchActivity.this).inflate(R.layout.history_dele_item,null);
        final Dialog dialog2=new Dialog(TwoSearchActivity.this);
        dialog2.setContentView(view3);
        final TextView layout= view3.findViewById(R.id.history_delete_item_text);
        final TextView layout2=view3.findViewById(R.id.history_delete_item_text2);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData4(itemid,position);
                dialog2.dismiss();
            }
        });
        dialog2.show();

    }

    /**
     * search_relative clears all history on the server; jd_search2 searches the typed text, or
     * toasts when StringUtil.isNull reports it empty.
     */
    @OnClick({R.id.search_relative, R.id.jd_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_relative:
                initData3();
                break;
            case R.id.jd_search2:
                if (StringUtil.isNull(jdSearch.getText().toString())){
                    MyToast.showToast("请输入您要搜索的商品");
                }else {
                    datas2.clear();
                    initData(jdSearch.getText().toString());
                }
                break;
        }
    }

    /**
     * Gives each item half the space on each inner side, so two neighbours end up a full space
     * apart, while the outer edges of the first and last item get nothing. Example: 10 dp at
     * density 2 is 20 px; middle items get 10 px left and right, a gap of 20 px.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int totalCount = parent.getAdapter().getItemCount();
            // A single item is both first and last; this branch wins, giving it left 0 and right
            // space / 2.
            if (position == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position == totalCount - 1) {
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }

        }

        /**
         * Multiplies by screen density and adds 0.5 so the int cast rounds to nearest: 10 dp at
         * density 1.5 gives 15.5, cast to 15; at 2.75 it gives 28.
         */
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
