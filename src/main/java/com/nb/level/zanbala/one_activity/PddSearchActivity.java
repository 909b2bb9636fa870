/*
 * Runs a product search screen: a keyword typed into the edit box, or picked from one of two
 * history lists, is posted to a search endpoint. The reply decides whether a goods list is loaded
 * or a dialog offers to open a promotion link in another installed app. Each network callback
 * starts a thread that posts a string event on the default EventBus, and onMessageEvent reacts to
 * it on the main thread. A counter, searchSeq, stamps each search so that replies to older
 * searches are dropped. History entries are loaded at start and deleted one by one or all at once,
 * and the local lists change only after the server answers.
 */
package com.nb.level.zanbala.one_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.PddAdapter;
import com.nb.level.zanbala.adapter.PddAdapter2;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.HistorySearchData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PddListData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.StatusBarUtils;
import com.nb.level.zanbala.view.MyLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class PddSearchActivity extends AppCompatActivity {

    @BindView(R.id.one_search_editText)
    EditText jdSearch;
    @BindView(R.id.one_search_beijing)
    LinearLayout oneSearchBeijing;
    @BindView(R.id.search_content_recycle)
    RecyclerView dingdanFragment;
    /**
     * Stays null until the first goods result arrives and onMessageEvent builds it, which is why
     * the click handlers null-check it before notifying.
     */
    PddAdapter adapter;
    Dialog dialog;
    @BindView(R.id.serch_recycle)
    RecyclerView serchRecycle;
    String uid;
    String utoken;
    @BindView(R.id.serch_recycle2)
    RecyclerView serchRecycle2;
    PddAdapter2 adapter3;
    String mobile_url;
    PddAdapter2 adapter4;
    /**
     * Holds -1 until the first successful search reply. After that it is the reply's beian value,
     * and onMessageEvent reads it to choose between loading goods and showing the link dialog.
     */
    int beian=-1;
    /**
     * Keyword of the latest search, kept so initData5 can repeat the request for the goods list.
     */
    String searchKeyword;
    /**
     * Only initData increments this. initData5 reads it without changing it, so its reply is tied
     * to the search that triggered it.
     */
    private int searchSeq;
    /**
     * Goods rows for the result list. Every search entry point clears it before calling initData,
     * and initData5 appends to it.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    /**
     * History entries shown in serchRecycle, with javabean1 holding the title and javabean2
     * holding the id used for single deletes.
     */
    private List<JavaBean> datas3 = new ArrayList<>();
    /**
     * Title-only entries shown in serchRecycle2. Nothing here deletes from it.
     */
    private List<JavaBean> datas4 = new ArrayList<>();
    private List<JavaBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.one_serach_activity2);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without it, the events posted by the request
        // threads would never reach onMessageEvent.
        EventBus.getDefault().register(this);
        ZanBaLaApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
        // Both values default to an empty string when nothing is stored, and they are sent with
        // the requests below.
        uid= DefaultShared.getStringValue(this,"uid","");
        utoken= DefaultShared.getStringValue(this,"utoken","");
        // Must come before initData2, because that request's callback notifies adapter3 and
        // adapter4, which initView creates.
        initView();
        initData2();
    }

    /**
     * Starts a new search for cont. The reply only decides what happens next, through the event
     * that onMessageEvent handles.
     */
    private void initData(String cont) {
        searchKeyword = cont;
        // Pre-increment gives each search its own number. For example, searches A and B get 1 and
        // 2; if A's reply comes after B started, searchSeq is 2, so the check in the callback
        // drops it.
        final int seq = ++searchSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getsearch");
        map.put("uid", uid);
        // Always asks for the first page of 20 items with coupons, using sort type 1.
        map.put("sort_type", 1);
        map.put("with_coupon",true);
        map.put("page_size", 20);
        map.put("page", 1);
        map.put("keyword", cont);
        Log.d("dsssasdft544rtr", "onSuccess: "+cont+"/////"+uid);


        new OkHttpUtil(this).post3("https://api.shop.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback3() {
            @Override
            public void onStart3() {

            }

            @Override
            public void onSuccess3(String json) throws JSONException {
                if (seq != searchSeq) {
                    return;
                }
                Log.d("dsssasdft544rtr", "onSuccess: "+json);

                Gson gson= new Gson();
                PddListData yiyangProfit  = gson.fromJson(json, PddListData.class);
                // When state is false, the same JSON is parsed again as ErroData so that its
                // message can be shown, and nothing further happens.
                if (!yiyangProfit.isState()) {
                    MyToast.showToast(gson.fromJson(json, ErroData.class).getMsg());
                    return;
                }

                beian = yiyangProfit.getBeian();
                // beian == 1: load the goods list; otherwise keep the last promotion schema url
                if (beian != 1){
                    // Only a non-empty url list leads to an event. With a null or empty list,
                    // mobile_url keeps whatever an earlier search left, and no dialog is shown for
                    // this search.
                    if (yiyangProfit.getData().getRp_promotion_url_generate_response().getUrl_list()!=null&&yiyangProfit.getData().getRp_promotion_url_generate_response().getUrl_list().size() != 0){

                        // Each pass overwrites mobile_url. With three entries, indexes 0, 1 and 2
                        // are assigned in turn.
                        for (int i=0;i<yiyangProfit.getData().getRp_promotion_url_generate_response().getUrl_list().size();i++){
                            mobile_url = yiyangProfit.getData().getRp_promotion_url_generate_response().getUrl_list().get(i).getSchema_url();
                        }
                        // Posting the event from a new thread hands control to onMessageEvent on
                        // the main thread. That method reads beian to decide the next step.
                        new RequestThread2().start();
                    }
                }else {
                    new RequestThread2().start();
                }

            }

            @Override
            public void onError3(String error) {

                Log.d("dsssasdft544rtr", "onSuccess: "+error);
            }

        });

    }

    /**
     * Repeats the search request and turns the goods list in the reply into rows for the result
     * RecyclerView.
     */
    private void initData5(String cont) {
        // Captures the current number without incrementing it, so the reply is kept unless a newer
        // search has started in the meantime.
        final int seq = searchSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("act", "Getsearch");
        map.put("uid", uid);
        map.put("sort_type", 1);
        map.put("with_coupon",true);
        map.put("page_size", 20);
        map.put("page", 1);
        map.put("keyword", cont);
        Log.d("dsssasdft544rtr", "onSuccess: "+cont+"/////"+uid);


        new OkHttpUtil(this).post3("https://api.shop.example/ajax/pddapi.php", map, new OkHttpUtil.HttpCallback3() {
            @Override
            public void onStart3() {

            }

            @Override
            public void onSuccess3(String json) throws JSONException {
                if (seq != searchSeq) {
                    return;
                }
                Log.d("dsssasdft544rtr", "onSuccess: "+json);

                Gson gson= new Gson();
                PddListData yiyangProfit  = gson.fromJson(json, PddListData.class);

                // Every level of the reply is checked. With no goods, no event is posted, so the
                // result list stays as it was cleared.
                if (yiyangProfit.getData().getGoods_search_response() != null&& yiyangProfit.getData().getGoods_search_response().getGoods_list() != null&& yiyangProfit.getData().getGoods_search_response().getGoods_list().size() != 0){
                    for (int i=0;i< yiyangProfit.getData().getGoods_search_response().getGoods_list().size();i++){
                        JavaBean javaBean= new
                                JavaBean();
                        // Goods fields are copied into numbered JavaBean slots, which PddAdapter
                        // reads back when it binds rows: 1 thumbnail, 2 name, 30 id, 3 sales tip,
                        // 22 coupon discount, 23 minimum group price and 24 minimum normal price.
                        javaBean.setJavabean1(yiyangProfit.getData().getGoods_search_response().getGoods_list().get(i).getGoods_thumbnail_url());
                        javaBean.setJavabean2(yiyangProfit.getData().getGoods_search_response().getGoods_list().get(i).getGoods_name());
                        //id
                        javaBean.setJavabean30(yiyangProfit.getData().getGoods_search_response().getGoods_list().get(i).getGoods_id());
                        javaBean.setJavabean3(yiyangProfit.getData().getGoods_search_response().getGoods_list().get(i).getSales_tip());
                        javaBean.setJavabean22(yiyangProfit.getData().getGoods_search_response().getGoods_list().get(i).getCoupon_discount());
                        javaBean.setJavabean23(yiyangProfit.getData().getGoods_search_response().getGoods_list().get(i).getMin_group_price());
                        javaBean.setJavabean24(yiyangProfit.getData().getGoods_search_response().getGoods_list().get(i).getMin_normal_price());

                        datas2.add(javaBean);
                    }
                    // The handler for this event builds a new PddAdapter over datas2 and sets it
                    // on the result list.
                    new RequestThread().start();
                }

            }

            @Override
            public void onError3(String error) {

                Log.d("dsssasdft544rtr", "onSuccess: "+error);

            }

        });

    }

    /**
     * Loads the user's search history with act mysearchlist and pt 1. The two lists in the reply
     * fill datas3 and datas4.
     */
    private void initData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchlist");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", 1);

        new OkHttpUtil(this).post("https://api.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) throws JSONException {
                Log.d("369954411122", "onSuccess: "+json);

                Gson gson= new Gson();
                HistorySearchData yiyangProfit  = gson.fromJson(json, HistorySearchData.class);

                // Entries from list keep both title and id, so they can be deleted singly. Entries
                // from list2 keep only the title.
                if (yiyangProfit.getData().getList() != null&& yiyangProfit.getData().getList().size() != 0){
                    for (int i=0;i< yiyangProfit.getData().getList().size();i++){
                        JavaBean javaBean= new
                                JavaBean();
                        javaBean.setJavabean1(yiyangProfit.getData().getList().get(i).getTitle());
                        javaBean.setJavabean2(yiyangProfit.getData().getList().get(i).getId());

                        datas3.add(javaBean);
                    }
                    // The adapter is notified only when rows were added. An empty reply leaves the
                    // list untouched.
                    adapter4.notifyDataSetChanged();
                }
                if (yiyangProfit.getData().getList2() != null&& yiyangProfit.getData().getList2().size() != 0){
                    for (int i=0;i< yiyangProfit.getData().getList2().size();i++){
                        JavaBean javaBean= new
                                JavaBean();
                        javaBean.setJavabean1(yiyangProfit.getData().getList2().get(i).getTitle());


                        datas4.add(javaBean);
                    }
                    adapter3.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String error) {

            }

        });

    }

    /**
     * Asks the server to delete all history entries. The local list is cleared only in the success
     * callback, so an error leaves it shown as before.
     */
    private void initData3() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchdelall");
        map.put("uid", uid);
        map.put("utoken", utoken);


        new OkHttpUtil(this).post("https://api.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) throws JSONException {
                Log.d("369954411122", "onSuccess: "+json);

                datas3.clear();
                adapter4.notifyDataSetChanged();


            }

            @Override
            public void onError(String error) {

            }

        });

    }
    /**
     * Asks the server to delete one history entry by id, then removes the matching row locally
     * once the request succeeds.
     */
    private void initData4(String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchdelone");
        map.put("uid", uid);
        map.put("utoken", utoken);

        map.put("id", id);
        new OkHttpUtil(this).post("https://api.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) throws JSONException {
                Log.d("369954411122", "onSuccess: "+json);

                // The row is found again by id instead of by the long-pressed position, so the row
                // removed is the one with that id even if the list shifted while the request ran.
                // A result of -1 means no such row, and nothing changes.
                int index = JavaBean.indexOfJavabean2(datas3, id);
                if (index != -1) {
                    datas3.remove(index);
                    adapter4.notifyItemRemoved(index);
                    // Rebinds the rows from index onward so that they pick up their new positions
                    // after the removal.
                    adapter4.notifyItemRangeChanged(index,adapter4.getItemCount());
                }



            }

            @Override
            public void onError(String error) {

            }

        });

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. The catch
     * turns that into null, and so into false.
     */
    private boolean  isAppInstalled(Context context,String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null){
            return false;
        }else{
            return true;
        }
    }
    /**
     * Posts the goods-ready event from a background thread. Because the subscriber uses
     * ThreadMode.MAIN, EventBus delivers it on the main thread anyway.
     */
    private class RequestThread extends Thread {
        @Override
        public void run() {

            EventBus.getDefault().post("pdd_refresh_search_data");
            Log.d("ddddddfffggvv","\u8bf7\u6c42\u7ed3\u679c4444444444:"+datas2.size());


        }
    }
    /**
     * Posts the event that makes onMessageEvent read beian and either load goods or show the link
     * dialog.
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {

            EventBus.getDefault().post("pdd_list_refresh_search_data");
            Log.d("ddddddfffggvv","\u8bf7\u6c42\u7ed3\u679c4444444444:"+datas2.size());



        }
    }
    /**
     * Receives every String event posted on the default bus and compares it, ignoring case, with
     * the two names posted by the request threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onMessageEvent(String message) {

        if ("pdd_refresh_search_data".equalsIgnoreCase(message)) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Log.d("ddddddfffggvv","\u8bf7\u6c42\u7ed3\u679c55555555:"+datas2.size());
                    // A new adapter is created and set on each result, replacing any earlier one.
                    // The adapter keeps a reference to datas2, so the later clear-and-notify calls
                    // act on it.
                    adapter= new PddAdapter(datas2,PddSearchActivity.this);
                    dingdanFragment.setAdapter(adapter);

                    adapter.notifyDataSetChanged();

                }
            });
        }else if ("pdd_list_refresh_search_data".equalsIgnoreCase(message)) {


            // With beian 1, a second request fetches goods for the stored keyword. Otherwise the
            // dialog appears only when StringUtil.isNull rejects mobile_url.
            if (beian == 1){

                initData5(searchKeyword);
            }else if (!StringUtil.isNull(mobile_url)){
                getDialog();
            }



        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        // Auto-measure lets the RecyclerView size itself to its content, and nested scrolling is
        // turned off below. Both are set the same way for the second history list.
        MyLayoutManager layoutManager= new    MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        serchRecycle.setLayoutManager(layoutManager);
        adapter4= new PddAdapter2(datas3,this);
        serchRecycle.setAdapter(adapter4);
        // Adds 10 dp of spacing between neighbouring items, split as described in
        // HorizontalItemDecoration.
        serchRecycle.addItemDecoration(new HorizontalItemDecoration(10,this));
        serchRecycle.setNestedScrollingEnabled(false);

        adapter4.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // A tap on a history entry clears the old results and searches for its title. It
                // then hides the history panel and shows the result list, following the same steps
                // as the search button.
                datas2.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initData(datas3.get(Position).getJavabean1());
                oneSearchBeijing.setVisibility(View.GONE);
                dingdanFragment.setVisibility(View.VISIBLE);
            }
        });

        // long press asks whether to delete a single history entry
        adapter4.setOnItemLongClickListener(new PddAdapter2.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {


                // Passes the entry's id and position to the confirmation dialog. Nothing is
                // deleted until the user confirms.
                getDialog2(datas3.get(position).getJavabean2(),position);



            }
        });

        MyLayoutManager layoutManager2= new    MyLayoutManager();
        layoutManager2.setAutoMeasureEnabled(true);
        serchRecycle2.setLayoutManager(layoutManager2);
        adapter3= new PddAdapter2(datas4,this);
        serchRecycle2.setAdapter(adapter3);
        serchRecycle2.addItemDecoration(new HorizontalItemDecoration(10,this));
        serchRecycle2.setNestedScrollingEnabled(false);

        adapter3.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onRecyclerItemClick(int Position) {
                datas2.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initData(datas4.get(Position).getJavabean1());

                oneSearchBeijing.setVisibility(View.GONE);
                dingdanFragment.setVisibility(View.VISIBLE);
            }
        });

            // The result list scrolls vertically with a plain LinearLayoutManager.
            LinearLayoutManager gridLayoutManager3 = new LinearLayoutManager(this);
            gridLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
            dingdanFragment.setLayoutManager(gridLayoutManager3);

        jdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a search. Returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    datas2.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    initData(jdSearch.getText().toString());
                    oneSearchBeijing.setVisibility(View.GONE);
                    dingdanFragment.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });




    }


    /**
     * setView with a layout resource id needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void getDialog(){
        AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(this,R.style.dialogMinWidth);
        alterDiaglog.setView(R.layout.dialog_1);
        AlertDialog dialog = alterDiaglog.create();
        dialog.show();
        // The lookup runs after show() because the dialog's content views are not yet in place
        // before it is shown.
        TextView textView = dialog.findViewById(R.id.dialod_text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens mobile_url with an intent limited to the named package when that package
                // is installed. Otherwise only a toast is shown.
                if (isAppInstalled(PddSearchActivity.this,"com.xunmeng.pinduoduo")){
                    Uri uri = Uri.parse(mobile_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    intent.setPackage("com.xunmeng.pinduoduo");
                    startActivity(intent);
                }else {
                    Toast.makeText(getApplicationContext(), "\u54df\uff0c\u8d76\u7d27\u4e0b\u8f7d\u5b89\u88c5\u8fd9\u4e2aAPP\u5427", Toast.LENGTH_LONG).show();
                }


            }
        });

    }
    /**
     * Shows a two-button confirmation: the first button only dismisses, and the second sends the
     * delete request for itemid and then dismisses. The list changes later, when initData4's
     * callback succeeds.
     */
    private void getDialog2(String itemid,int position) {
        final View popupView = LayoutInflater.from(this).inflate(R.layout.history_dele_item, null);
        final Dialog dialog2 = new Dialog(this,R.style.dialogMinWidth);
        dialog2.setContentView(popupView);


        TextView textView = popupView.findViewById(R.id.history_delete_item_text);
        TextView textView2 = popupView.findViewById(R.id.history_delete_item_text2);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();

            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData4(itemid,position);
                dialog2.dismiss();

            }
        });

        dialog2.show();



    }

    /**
     * The search button searches only when the edit box is not empty by StringUtil.isNull, and
     * shows a toast otherwise. search_relative clears all history through initData3.
     */
    @OnClick({R.id.search_relative, R.id.jd_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jd_search2:

                if (StringUtil.isNull(jdSearch.getText().toString())){
                    MyToast.showToast("\u8bf7\u8f93\u5165\u60a8\u8981\u641c\u7d22\u7684\u5546\u54c1");


                }else {
                    datas2.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    initData(jdSearch.getText().toString());
                    oneSearchBeijing.setVisibility(View.GONE);
                    dingdanFragment.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.search_relative:
                initData3();

                break;
        }
    }
    /**
     * Spaces items in a horizontal row so that neighbours are separated by the full space and the
     * outer edges get none.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HorizontalItemDecoration(int space,Context mContext) {
            // The space arrives in dp and is stored in pixels for the current screen density.
            this.space = dip2px(space,mContext);
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int totalCount = parent.getAdapter().getItemCount();

            // first item: no left gap; last item: no right gap; others share the space on both sides
            if(position == 0){
                outRect.left =0;
                outRect.right = space/2;
            }else if(position == (totalCount-1)){
                outRect.left = space/2;
                outRect.right = 0;
            }else{
                outRect.left = space/2;
                outRect.right = space/2;
            }
        }

        /**
         * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
         * density 2.75 gives 27.5 + 0.5 = 28.
         */
        public int dip2px(float dpValue,Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

    }

}
