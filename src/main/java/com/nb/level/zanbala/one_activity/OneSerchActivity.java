/*
 * Runs a product search screen with one tab per platform, built from a server list. Selecting a
 * tab saves its position in pt and a server platform code in pingtai. It then reloads two keyword
 * lists into datas2 and datas, and an EventBus message rebuilds their adapters on the main thread.
 * A typed query, or a tap on a keyword, replaces the five ViewPager pages with result fragments
 * for that text. It also hides the keyword panel. The tabs and the pager are kept in step only by
 * this class's listener methods, and the delete calls expect adapter3 to exist already.
 */
package com.nb.level.zanbala.one_activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.PddAdapter2;
import com.nb.level.zanbala.adapter.ViewPagerAdapter;
import com.nb.level.zanbala.data.ErroData;
import com.nb.level.zanbala.data.HistorySearchData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.PddTabData;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment21;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment22;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment23;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment24;
import com.nb.level.zanbala.one_Fragment.ClassOutCoustomFragment25;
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

/**
 * Acts as its own page listener and tab listener, so a swipe selects the matching tab and a tab
 * tap moves the pager.
 */
public class OneSerchActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.one_search_editText)
    EditText oneSearchEditText;
    @BindView(R.id.search_relative)
    RelativeLayout searchRelative;
    @BindView(R.id.fg_class_out_tab2)
    TabLayout fgClassOutTab2;
    @BindView(R.id.search_content_recycle)
    ViewPager searchContentRecycle;
    @BindView(R.id.serch_recycle)
    RecyclerView serchRecycle;
    @BindView(R.id.serch_recycle2)
    RecyclerView serchRecycle2;
    @BindView(R.id.one_search_beijing)
    LinearLayout oneSearchBeijing;

    /**
     * Shows datas in serchRecycle2, and is rebuilt on every refresh event.
     */
    PddAdapter2 adapter;
    /**
     * Shows datas2 in serchRecycle, and is assigned only in onMessageEvent, which the delete
     * callbacks rely on.
     */
    PddAdapter2 adapter3;
    String uid;
    String utoken;
    ViewPagerAdapter adapter2;
    /**
     * Titles from the response's list2. These entries never get an id, so this list has no
     * long-press delete.
     */
    List<JavaBean> datas = new ArrayList<>();
    /**
     * History entries from the response's list, each with a title in javabean1 and a server id in
     * javabean2. The server id is used for single deletes.
     */
    List<JavaBean> datas2 = new ArrayList<>();
    Dialog dialog;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Position of the selected tab, also used as the pager page index. It stays 0 until a tab is
     * selected.
     */
    int pt = 0;
    /**
     * Platform code sent to the server, mapped from pt in onTabSelected. It is not equal to the
     * tab position.
     */
    int pingtai = 0;
    /**
     * Incremented by each history request so that only the newest response is applied.
     */
    int historyRequest = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_serach_activity);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive the refresh string, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        ZanBaLaApplication.addActivity(this);

        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);

        uid = DefaultShared.getStringValue(this, "uid", "");
        utoken = DefaultShared.getStringValue(this, "utoken", "");

        // initView must run before initTab so that the tab listener is in place when the tabs
        // arrive and the first one gets selected.
        initView();

        initTab();


    }

    /**
     * Fetches the tab titles and adds one tab per entry, in server order. On the support
     * TabLayout, adding the first tab selects it, which fires onTabSelected and so starts the
     * first history load.
     */
    private void initTab() {
        new OkHttpUtil(OneSerchActivity.this).get("https://www.shop.example/ajax/ajax2.php?act=index_set1&uid=" + uid + "&utoken=" + utoken, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("6354128652", "onSuccess: "+ uid );
                Log.d("6354128652", "onSuccess: " + data);
                Gson gson = new Gson();
                PddTabData oneSearchTabData = gson.fromJson(data, PddTabData.class);

                // With an empty or missing list no tab is added, so no history request is ever
                // made.
                if (oneSearchTabData.getData().getList() == null || oneSearchTabData.getData().getList().size() == 0) {
                    return;
                }

                for (int i = 0; i < oneSearchTabData.getData().getList().size(); i++) {
                    fgClassOutTab2.addTab(fgClassOutTab2.newTab().setText(oneSearchTabData.getData().getList().get(i).getTitle()));

                }


            }

            @Override
            public void onError(String msg) {
                Log.d("6354128652", "onSuccess: " + msg);

            }
        });
    }

    /**
     * Loads the keyword lists for platform code pt, appends them to the cleared lists, and then
     * starts the refresh chain through RequestThread.
     */
    private void initData(int pt) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchlist");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", pt);
        // Captures this request's number. If another tab is selected before the reply arrives, the
        // counter moves on and this reply is dropped.
        final int request = ++historyRequest;
        Log.d("236989855444", "onTabSelected: " + pt);

        new OkHttpUtil(OneSerchActivity.this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("369954411122", "onSuccess: " + data);
                // Drops a stale reply so that it cannot append another platform's entries to lists
                // that the newer selection has just cleared.
                if (request != historyRequest) {
                    return;
                }
                Gson gson = new Gson();
                HistorySearchData historySearchData = gson.fromJson(data, HistorySearchData.class);

                // Appends rather than replaces, so the lists must already have been cleared by
                // onTabSelected.
                if (historySearchData.getData().getList() != null && historySearchData.getData().getList().size() != 0) {

                    for (int i = 0; i < historySearchData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(historySearchData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean2(historySearchData.getData().getList().get(i).getId());

                        datas2.add(javaBean);

                    }

                }

                if (historySearchData.getData().getList2() != null && historySearchData.getData().getList2().size() != 0) {

                    for (int i = 0; i < historySearchData.getData().getList2().size(); i++) {
                        JavaBean javaBean2 = new JavaBean();
                        javaBean2.setJavabean1(historySearchData.getData().getList2().get(i).getTitle());

                        datas.add(javaBean2);
                    }
                }
                // Posts the refresh from a new thread. The MAIN thread mode on the subscriber
                // moves the adapter rebuild back onto the UI thread.
                new RequestThread().start();


            }

            @Override
            public void onError(String msg) {
                // Expects the error text to be JSON with a msg field, which is shown as a toast.
                ErroData erroData = new Gson().fromJson(msg, ErroData.class);
                MyToast.showToast(erroData.getMsg());
            }
        });
    }

    /**
     * Asks the server to delete all history for platform code pt. On success it empties datas2 in
     * place and refreshes adapter3, whose list is datas2.
     */
    private void initData2(int pt) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchdelall");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("pt", pt);
        new OkHttpUtil(OneSerchActivity.this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {

                Log.d("369954411122", "onSuccess: " + data);

                datas2.clear();
                adapter3.notifyDataSetChanged();


            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Deletes one history entry by server id. The position argument is only logged.
     */
    private void initData3(String id,int position,int pt) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "mysearchdelone");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
         map.put("pt", pt);
        new OkHttpUtil(OneSerchActivity.this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {

                Log.d("6d6d6d6d5d5dd5d5d5d5e", "onSuccess: " + position );

                // Finds the entry by id when the reply arrives, rather than trusting the position
                // captured when the dialog opened. For example, if entries A, B and C were shown
                // and B was deleted first, a pending delete of C was captured at 2 but is now
                // found at 1. A -1 result, such as after a tab switch cleared the list, changes
                // nothing.
                int index = JavaBean.indexOfJavabean2(datas2, id);
                if (index != -1) {
                    datas2.remove(index);
                    adapter3.notifyItemRemoved(index);
                    // Rebinds every row from the removed index onward so that their click
                    // positions match the shortened list.
                    adapter3.notifyItemRangeChanged(index,adapter3.getItemCount());
                }

            }

            @Override
            public void onError(String msg) {
            Log.d("6d6d6d6d5d5dd5d5d5d5e", "onSuccess: " + msg+ "//////"+position +"/////"+id);

            }
        });
    }

    /**
     * Wires the spacing, the tab and pager listeners, and the IME search action.
     */
    private void initView() {
        // Both keyword lists get 10dp between items, converted to pixels in
        // HorizontalItemDecoration.
        serchRecycle.addItemDecoration(new HorizontalItemDecoration(10, OneSerchActivity.this));
        serchRecycle2.addItemDecoration(new HorizontalItemDecoration(10, OneSerchActivity.this));
        searchContentRecycle.addOnPageChangeListener(this);
        fgClassOutTab2.setOnTabSelectedListener(this);

        oneSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the keyboard's search action triggers a query, and blank text gets a toast
                // instead.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isNull(oneSearchEditText.getText().toString())) {
                        MyToast.showToast("请输入搜索内容");
                    } else {
                        Log.d("ddaaaaaaa33a3a3a", "initView:2322232 " + oneSearchEditText.getText().toString());

                        // Builds five result pages, one per tab and in tab order. Each page gets
                        // the same query text.
                        fragments.clear();
                        fragments.add(ClassOutCoustomFragment21.newInstance(oneSearchEditText.getText().toString()));
                        fragments.add(ClassOutCoustomFragment22.newInstance(oneSearchEditText.getText().toString()));
                        fragments.add(ClassOutCoustomFragment23.newInstance(oneSearchEditText.getText().toString()));
                        fragments.add(ClassOutCoustomFragment24.newInstance(oneSearchEditText.getText().toString()));
                        fragments.add(ClassOutCoustomFragment25.newInstance(oneSearchEditText.getText().toString()));

                        adapter2 = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                        searchContentRecycle.setAdapter(adapter2);
                        // A limit of five keeps every page alive, so switching tabs does not
                        // recreate the results.
                        searchContentRecycle.setOffscreenPageLimit(fragments.size());
                        // The branches amount to setCurrentItem(pt) for pt from 0 to 4, which
                        // opens the results on the selected tab's page.
                        if (pt == 0) {
                            searchContentRecycle.setCurrentItem(0);
                        } else if (pt == 1) {
                            searchContentRecycle.setCurrentItem(1);
                        } else if (pt == 2) {
                            searchContentRecycle.setCurrentItem(2);
                        } else if (pt == 3) {
                            searchContentRecycle.setCurrentItem(3);
                        } else if (pt == 4) {
                            searchContentRecycle.setCurrentItem(4);
                        }
                        // Hides the keyword panel and shows the results pager in its place.
                        oneSearchBeijing.setVisibility(View.GONE);
                        searchContentRecycle.setVisibility(View.VISIBLE);


                    }

                }
                // Returning false leaves the action unconsumed, so default IME handling still
                // runs.
                return false;
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds both keyword lists each time a history load completes. Strings other than
     * one_refresh_data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String loginSuccess) {
        if ("one_refresh_data".equalsIgnoreCase(loginSuccess)) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    // A fresh layout manager and adapter are created on every refresh, which
                    // replaces the previous ones and their listeners.
                    MyLayoutManager layoutManager = new MyLayoutManager();
                    layoutManager.setAutoMeasureEnabled(true);
                    serchRecycle.setLayoutManager(layoutManager);
                    // Binds to datas2 itself, so later clears and removals on that list show up
                    // through adapter3's notify calls.
                    adapter3 = new PddAdapter2(datas2, OneSerchActivity.this);
                    serchRecycle.setAdapter(adapter3);
                    serchRecycle.setNestedScrollingEnabled(false);
                    // Tapping a history entry runs the same search as the search box, using that
                    // entry's title.
                    adapter3.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClick(int Position) {

                            fragments.clear();
                            fragments.add(ClassOutCoustomFragment21.newInstance(datas2.get(Position).getJavabean1()));
                            fragments.add(ClassOutCoustomFragment22.newInstance(datas2.get(Position).getJavabean1()));
                            fragments.add(ClassOutCoustomFragment23.newInstance(datas2.get(Position).getJavabean1()));
                            fragments.add(ClassOutCoustomFragment24.newInstance(datas2.get(Position).getJavabean1()));
                            fragments.add(ClassOutCoustomFragment25.newInstance(datas2.get(Position).getJavabean1()));

                            adapter2 = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                            searchContentRecycle.setAdapter(adapter2);
                            searchContentRecycle.setOffscreenPageLimit(fragments.size());
                            if (pt == 0) {
                                searchContentRecycle.setCurrentItem(0);
                            } else if (pt == 1) {
                                searchContentRecycle.setCurrentItem(1);
                            } else if (pt == 2) {
                                searchContentRecycle.setCurrentItem(2);
                            } else if (pt == 3) {
                                searchContentRecycle.setCurrentItem(3);
                            } else if (pt == 4) {
                                searchContentRecycle.setCurrentItem(4);
                            }


                            oneSearchBeijing.setVisibility(View.GONE);
                            searchContentRecycle.setVisibility(View.VISIBLE);
                        }
                    });
                    // A long press opens the delete dialog with the entry's server id and its
                    // current position.
                    adapter3.setOnItemLongClickListener(new PddAdapter2.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(View view, int position) {
                            getDialog2(datas2.get(position).getJavabean2(), position);

                        }
                    });

                    MyLayoutManager layoutManager2 = new MyLayoutManager();
                    layoutManager2.setAutoMeasureEnabled(true);
                    serchRecycle2.setLayoutManager(layoutManager2);
                    // The second list gets the same search-on-tap behaviour, but no long-press
                    // delete.
                    adapter = new PddAdapter2(datas, OneSerchActivity.this);
                    serchRecycle2.setAdapter(adapter);
                    serchRecycle2.setNestedScrollingEnabled(false);
                    adapter.setRecyclerItemClickListener(new PddAdapter2.OnRecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClick(int Position) {

                            fragments.clear();
                            fragments.add(ClassOutCoustomFragment21.newInstance(datas.get(Position).getJavabean1()));
                            fragments.add(ClassOutCoustomFragment22.newInstance(datas.get(Position).getJavabean1()));
                            fragments.add(ClassOutCoustomFragment23.newInstance(datas.get(Position).getJavabean1()));
                            fragments.add(ClassOutCoustomFragment24.newInstance(datas.get(Position).getJavabean1()));
                            fragments.add(ClassOutCoustomFragment25.newInstance(datas.get(Position).getJavabean1()));

                            adapter2 = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                            searchContentRecycle.setAdapter(adapter2);
                            searchContentRecycle.setOffscreenPageLimit(fragments.size());
                            if (pt == 0) {
                                searchContentRecycle.setCurrentItem(0);
                            } else if (pt == 1) {
                                searchContentRecycle.setCurrentItem(1);
                            } else if (pt == 2) {
                                searchContentRecycle.setCurrentItem(2);
                            } else if (pt == 3) {
                                searchContentRecycle.setCurrentItem(3);
                            } else if (pt == 4) {
                                searchContentRecycle.setCurrentItem(4);
                            }


                            oneSearchBeijing.setVisibility(View.GONE);
                            searchContentRecycle.setVisibility(View.VISIBLE);
                        }
                    });


                }
            });


        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab in step with swipes. If the tab is already selected, TabLayout reports a
     * reselect, which does nothing, so the two listeners do not loop.
     */
    @Override
    public void onPageSelected(int position) {
        TabLayout.Tab tab = fgClassOutTab2.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Moves the pager to the tapped tab and reloads the keyword lists for that tab's platform.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pt = tab.getPosition();
        Log.d("236989855444", "onTabSelected: " + pt);
        searchContentRecycle.setCurrentItem(tab.getPosition());
        // Maps tab positions to platform codes: 0 to 2, 1 to 1, 2 to 3, 3 to 5 and 4 to 4. For
        // example, the fourth tab (pt 3) requests platform 5. Both lists are cleared first,
        // because initData only appends.
        if (pt == 0) {
            datas2.clear();
            datas.clear();
            pingtai = 2;
            initData(2);

        } else if (pt == 1) {
            datas2.clear();
            datas.clear();
            pingtai = 1;
            initData(1);

        } else if (pt == 2) {
            datas2.clear();
            datas.clear();
            pingtai = 3;
            initData(3);

        } else if (pt == 3) {
            datas2.clear();
            datas.clear();
            pingtai = 5;
            initData(5);

        } else if (pt == 4) {
            datas2.clear();
            datas.clear();
            pingtai = 4;
            initData(4);

        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Carries the refresh message off the thread that runs the HTTP callback.
     */
    private class RequestThread extends Thread {
        /**
         * Built when the thread object is created, so it records the datas size and the datas2
         * contents at that moment, not when run executes.
         */
        private final String summary = "请求结果4444444444:" + datas.size() + datas2;

        @Override
        public void run() {
            EventBus.getDefault().post("one_refresh_data");

            Log.d("ddddddfffggvv", summary);

        }
    }

    /**
     * Gives each item half the gap on each inner side and none on the outer edges, so neighbours
     * end up a full gap apart.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            // Stores the gap in pixels. For example, 10dp at density 3.0 gives (int)(30 + 0.5) =
            // 30px, so each side gets 15px.
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //设置每个item的左右间距
            int position = parent.getChildAdapterPosition(view);
            // Compares against the adapter's count. A single item matches the first branch, giving
            // left 0 and right space/2.
            int totalCount = parent.getAdapter().getItemCount();
            // Integer halving can lose a pixel. At density 1.5, 10dp becomes 15px, space/2 is 7,
            // and neighbours sit 14px apart.
            if (position == 0) { //第一个
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position == (totalCount - 1)) { //最后一个
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }

        /**
         * Converts dp to pixels using the screen density. Adding 0.5 before the int cast rounds
         * positive results to the nearest pixel.
         */
        public int dip2px(float dpValue, Context context) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    /**
     * The search text repeats the IME search, and the history header deletes all history for the
     * current platform code.
     */
    @OnClick({R.id.one_search_Text, R.id.search_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one_search_Text:
                if (StringUtil.isNull(oneSearchEditText.getText().toString())) {
                    MyToast.showToast("请输入搜索内容");
                } else {
                    fragments.clear();
                    fragments.add(ClassOutCoustomFragment21.newInstance(oneSearchEditText.getText().toString()));
                    fragments.add(ClassOutCoustomFragment22.newInstance(oneSearchEditText.getText().toString()));
                    fragments.add(ClassOutCoustomFragment23.newInstance(oneSearchEditText.getText().toString()));
                    fragments.add(ClassOutCoustomFragment24.newInstance(oneSearchEditText.getText().toString()));
                    fragments.add(ClassOutCoustomFragment25.newInstance(oneSearchEditText.getText().toString()));

                    adapter2 = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                    searchContentRecycle.setAdapter(adapter2);
                    searchContentRecycle.setOffscreenPageLimit(fragments.size());
                    if (pt == 0) {
                        searchContentRecycle.setCurrentItem(0);
                    } else if (pt == 1) {
                        searchContentRecycle.setCurrentItem(1);
                    } else if (pt == 2) {
                        searchContentRecycle.setCurrentItem(2);
                    } else if (pt == 3) {
                        searchContentRecycle.setCurrentItem(3);
                    } else if (pt == 4) {
                        searchContentRecycle.setCurrentItem(4);
                    }
                    oneSearchBeijing.setVisibility(View.GONE);
                    searchContentRecycle.setVisibility(View.VISIBLE);


                }

                break;
            case R.id.search_relative:

                // Passes pingtai, the platform code, rather than the tab position pt, to match
                // what initData sent.
                initData2(pingtai);


                break;
            default:
                break;
        }
    }

    /**
     * Shows a full-screen white dialog with the loading layout, anchored at the bottom, and keeps
     * it in the dialog field.
     */
    private void getDialog() {
        View mView = LayoutInflater.from(this).inflate(
                R.layout._loading_layout_empty, null);
        dialog = new Dialog(this);
        dialog.setContentView(mView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Builds a two-choice dialog for one history entry: the first text only closes it, and the
     * second requests deletion of that entry.
     */
    private void getDialog2(final String itemid, final int position) {
        View mView = LayoutInflater.from(this).inflate(
                R.layout.history_dele_item, null);
       final Dialog itemDialog = new Dialog(this);
        itemDialog.setContentView(mView);

        TextView deleteItemText = mView.findViewById(R.id.history_delete_item_text);
        TextView deleteItemText2 = mView.findViewById(R.id.history_delete_item_text2);

        deleteItemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemDialog.dismiss();
            }
        });

        deleteItemText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("222d2s2ss1sd1s2e1e1", "onClick: dialog2长按删除走了");
                // The dialog closes at once, and the row disappears only when the server confirms
                // the delete in initData3.
                initData3(itemid,position,pingtai);
                itemDialog.dismiss();

            }
        });

        itemDialog.show();
    }
}
