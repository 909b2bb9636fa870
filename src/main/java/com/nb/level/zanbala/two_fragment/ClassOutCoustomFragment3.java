/*
 * Builds a shop page that fills a banner, a horizontal product strip, a row of time slots, a
 * vertical slot product list and five picture tiles from separate HTTP GET requests. Each
 * request's callback parses its JSON with Gson into JavaBean rows or banner lists and refreshes
 * the matching view. After the slots load, RequestThread finds the slot that holds the current
 * hour and calls initData3; that result goes to RequestThread2, which builds a fresh ScLbAdapter
 * on the UI thread. Tapping a slot repeats initData3, and the classId field drops replies for
 * slots no longer selected.
 */
package com.nb.level.zanbala.two_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.BaoKuanAdapter;
import com.nb.level.zanbala.adapter.ScLbAdapter;
import com.nb.level.zanbala.adapter.ScTimeAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.ScBannerData;
import com.nb.level.zanbala.data.ScBkData;
import com.nb.level.zanbala.data.ScImageData;
import com.nb.level.zanbala.data.ScLBData;
import com.nb.level.zanbala.data.ScTimeData;
import com.nb.level.zanbala.five_activity.LongActivity2;
import com.nb.level.zanbala.two_activity.BannerTwoActivity;
import com.nb.level.zanbala.two_activity.HaoHuoActivity;
import com.nb.level.zanbala.two_activity.HaowuActivity;
import com.nb.level.zanbala.two_activity.SPXQActivity;
import com.nb.level.zanbala.two_activity.SPXQActivity2;
import com.nb.level.zanbala.two_activity.ShangXingActivity;
import com.nb.level.zanbala.two_activity.TuijieActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.Banner;
import com.nb.level.zanbala.utils.banner.GlideImageLoader2;
import com.nb.level.zanbala.utils.banner.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Lazily created tab page; the view is built in onCreateViewLazy, not onCreateView, so all wiring
 * starts there.
 */
public class ClassOutCoustomFragment3 extends LazyFragment {
    @BindView(R.id.two_fragment_banner)
    Banner twoFragmentBanner;
    Unbinder unbinder;
    @BindView(R.id.two_fragment_bk_image)
    ImageView twoFragmentBkImage;
    @BindView(R.id.content_relative_image)
    ImageView contentRelativeImage;
    @BindView(R.id.content_relative2_image)
    ImageView contentRelative2Image;
    @BindView(R.id.content_relative3_image)
    ImageView contentRelative3Image;
    @BindView(R.id.content_relative4_image)
    ImageView contentRelative4Image;
    @BindView(R.id.two_fragment_recycle)
    RecyclerView twoFragmentRecycle;
    @BindView(R.id.two_fragment_recycle2)
    RecyclerView twoFragmentRecycle2;
    @BindView(R.id.two_fragment_recycle3)
    RecyclerView twoFragmentRecycle3;

    private Activity activity;
    private BaoKuanAdapter adapter;
    /**
     * Rows for the horizontal product strip, filled by initData and read by position in its click
     * listener.
     */
    List<JavaBean> datas = new ArrayList();
    /**
     * Time slot rows: slot 1 is the class name, 2 the start hour, 3 the end hour, 4 the class id.
     */
    List<JavaBean> datas2 = new ArrayList();
    /**
     * Products of the selected slot; cleared and refilled on each initData3 reply and handed to
     * every new ScLbAdapter.
     */
    List<JavaBean> datas3 = new ArrayList();
    /**
     * Read once from DefaultShared when the view is built; click handlers test both values to
     * choose between the login screen and a detail screen.
     */
    private String uid;
    private String utoken;

    private ScTimeAdapter timeAdapter;
    private ScLbAdapter lbAdapter;
    /**
     * Hours of the selected slot, passed to ScLbAdapter.setData when RequestThread2 builds the
     * list.
     */
    private String start_time;
    private String end_time;
    /**
     * Id of the latest slot requested by initData3; replies for any other id are ignored.
     */
    private String classId;

    /**
     * These four lists run in parallel, all indexed by banner position, and are appended in the
     * same loop so their sizes match.
     */
    private List<String> urls = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private List<String> toid = new ArrayList<>();
    private List<String> leibie = new ArrayList<>();
    private String id = "";

    /**
     * Puts the id under the "id" key; initView reads getArguments() with no null check, so the
     * fragment needs these arguments before its view is built.
     */
    public static ClassOutCoustomFragment3 newInstance(String id) {
        ClassOutCoustomFragment3 fragment = new ClassOutCoustomFragment3();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fg_classout_coustom3);
        // Binding needs the layout from setContentView to be in place, and it also wires the
        // @OnClick handler for the four tiles.
        ButterKnife.bind(this, getRootView());
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        // Must be set before initView and the initData methods, which pass it to layout managers,
        // OkHttpUtil and Glide.
        activity = getActivity();
        // The views and adapters are set up before the requests start, so callbacks can notify
        // adapters that already exist; the replies may arrive in any order.
        initView();
        initBanner();
        initData();
        initData2();
        initData4();
    }

    private void initView() {

        Bundle arguments = getArguments();
        id = arguments.getString("id");
        //横向商品列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        twoFragmentRecycle.setLayoutManager(linearLayoutManager);
        adapter = new BaoKuanAdapter(datas, getActivity());
        twoFragmentRecycle.setAdapter(adapter);
        // The gap is given as 2 dp and turned into pixels by the decoration.
        twoFragmentRecycle.addItemDecoration(new HorizontalItemDecoration(2, getActivity()));
        twoFragmentRecycle.setNestedScrollingEnabled(false);//滑动不滑出来
        adapter.setRecyclerItemClickListener(new BaoKuanAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // The login screen opens only when both stored values test as null; otherwise the
                // detail screen opens.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    Intent intent = new Intent(getActivity(), LongActivity2.class);
                    startActivity(intent);
                    MyToast.showToast("请先登陆才可以查看详情的哦！");
                } else {
                    Intent intent = new Intent(getActivity(), SPXQActivity.class);
                    // In initData, slot 4 holds the product id and slot 2 the picture, so these
                    // become the "id" and "url" extras.
                    intent.putExtra("id", datas.get(Position).getJavabean4());
                    intent.putExtra("url", datas.get(Position).getJavabean2());
                    startActivity(intent);
                }
            }
        });
        //时间
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        twoFragmentRecycle2.setLayoutManager(linearLayoutManager2);
        timeAdapter = new ScTimeAdapter(datas2, getActivity());
        twoFragmentRecycle2.setAdapter(timeAdapter);
        twoFragmentRecycle2.addItemDecoration(new HorizontalItemDecoration(2, getActivity()));
        twoFragmentRecycle2.setNestedScrollingEnabled(false);//滑动不滑出来
        timeAdapter.setRecyclerItemClickListener(new ScTimeAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // This local shadows the field; initData3 sets the field itself. The slot hours
                // are stored first so the adapter RequestThread2 builds gets them.
                String classId = datas2.get(Position).getJavabean4();
                start_time = datas2.get(Position).getJavabean2();
                end_time = datas2.get(Position).getJavabean3();
                // Emptying the list and notifying the current adapter clears the old slot's
                // products while the new request is pending.
                datas3.clear();
                if (lbAdapter != null) {
                    lbAdapter.notifyDataSetChanged();
                }
                initData3(classId);
            }
        });
        //纵向商品列表
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        twoFragmentRecycle3.setLayoutManager(linearLayoutManager3);
        // No adapter is set here; RequestThread2 attaches one once slot products arrive.
        twoFragmentRecycle3.setNestedScrollingEnabled(false);//滑动不滑出来
        //banner的点击监听事件
        twoFragmentBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                } else {
                    Log.d("sddfgggghhh", "OnBannerClick: " + title.get(position));
                    // A banner type of "2" opens BannerTwoActivity with the target id and title;
                    // any other type opens the product detail screen with the target id and image.
                    if (leibie.get(position).equalsIgnoreCase("2")) {
                        Intent intent = new Intent(activity, BannerTwoActivity.class);
                        intent.putExtra("banner_id", toid.get(position));
                        intent.putExtra("title", title.get(position));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), SPXQActivity.class);
                        intent.putExtra("id", toid.get(position));
                        intent.putExtra("url", urls.get(position));
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Fills the four banner lists from the response and starts the banner; nothing happens on
     * error.
     */
    private void initBanner() {
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        okHttpUtil.get("http://api.shop.example/ajax/ajax.php?act=shop_lead", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sddfgggghhh", "onSuccess: " + data);
                Gson gson = new Gson();
                ScBannerData scBannerData = gson.fromJson(data, ScBannerData.class);
                // If the list is null or empty, the banner is never given images or started.
                if (scBannerData.getData().getList() != null) {
                    if (scBannerData.getData().getList().size() != 0) {
                        for (int i = 0; i < scBannerData.getData().getList().size(); i++) {
                            urls.add(scBannerData.getData().getList().get(i).getPic());
                            title.add(scBannerData.getData().getList().get(i).getTitle());
                            toid.add(scBannerData.getData().getList().get(i).getToid());
                            leibie.add(scBannerData.getData().getList().get(i).getLeibie());
                        }
                        twoFragmentBanner.setImages(urls).setBannerStyle(1).setImageLoader(new GlideImageLoader2()).start();
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Fills the horizontal strip: title goes to slot 1, picture to 2, price to 3 and product id to
     * 4.
     */
    private void initData() {
        // 推荐商品
        OkHttpUtil okHttpUtil = new OkHttpUtil(activity);
        okHttpUtil.get("http://api.shop.example/ajax/ajax.php?act=prolist&tuijian=1", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("1233ssdd;;;;;A;A55411", "onSuccess: " + data);
                Gson gson = new Gson();
                ScBkData scBkData = gson.fromJson(data, ScBkData.class);
                if (scBkData.getData().getList() != null) {
                    if (scBkData.getData().getList().size() != 0) {
                        for (int i = 0; i < scBkData.getData().getList().size(); i++) {
                            JavaBean javaBean = new JavaBean();
                            javaBean.setJavabean1(scBkData.getData().getList().get(i).getTitle());
                            javaBean.setJavabean2(scBkData.getData().getList().get(i).getPic());
                            javaBean.setJavabean3(scBkData.getData().getList().get(i).getPrice());
                            javaBean.setJavabean4(scBkData.getData().getList().get(i).getProid());
                            datas.add(javaBean);
                        }
                        // Notified only when rows were added; an empty or null list leaves the
                        // strip as it was.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Loads the time slots and then starts choosing the slot that fits the current hour.
     */
    private void initData2() {
        //时间段分类
        OkHttpUtil okHttpUtil = new OkHttpUtil(activity);
        okHttpUtil.get("http://api.shop.example/ajax/ajax.php?act=yiclass", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("123355411eeeeeeee", "onSuccess: " + data);
                Gson gson = new Gson();
                ScTimeData scTimeData = gson.fromJson(data, ScTimeData.class);
                if (scTimeData.getData().getList() != null) {
                    if (scTimeData.getData().getList().size() != 0) {
                        for (int i = 0; i < scTimeData.getData().getList().size(); i++) {
                            JavaBean javaBean = new JavaBean();
                            javaBean.setJavabean1(scTimeData.getData().getList().get(i).getClassname());
                            // These fields are overwritten on every pass, so after the loop they
                            // hold the last slot's values until RequestThread picks a matching
                            // slot. For slots 10–12 and 12–14 they end as 12, 14 and the second
                            // slot's class id.
                            start_time = scTimeData.getData().getList().get(i).getSj1();
                            end_time = scTimeData.getData().getList().get(i).getSj2();
                            classId = scTimeData.getData().getList().get(i).getClassid();
                            javaBean.setJavabean2(scTimeData.getData().getList().get(i).getSj1());
                            javaBean.setJavabean3(scTimeData.getData().getList().get(i).getSj2());
                            javaBean.setJavabean4(scTimeData.getData().getList().get(i).getClassid());
                            datas2.add(javaBean);
                        }
                        //加载当前时间段的商品列表
                        RequestThread requestThread = new RequestThread();
                        requestThread.start();
                        timeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Requests the products of one slot and records its id in classId before the call, so only the
     * newest request's reply is used.
     */
    private void initData3(final String classid) {
        //时间段商品列表
        classId = classid;
        OkHttpUtil okHttpUtil = new OkHttpUtil(activity);
        okHttpUtil.get("http://api.shop.example/ajax/ajax.php?act=yiyuan&classid=" + classid, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("123355411ddddddd", "onSuccess: " + data);
                // If slot A is tapped and then slot B, B's call sets classId to B, so A's late
                // reply fails this test and is dropped. A null id is dropped too.
                if (classid == null || !classid.equals(classId)) {
                    return;
                }
                // Cleared on each accepted reply so repeated replies don't stack rows.
                datas3.clear();
                Gson gson = new Gson();
                ScLBData scLBData = gson.fromJson(data, ScLBData.class);
                // A body exactly equal to this literal, whose list holds only null, is skipped;
                // datas3 stays empty and no new adapter is built.
                if (!data.equalsIgnoreCase("{\"state\":true,\"data\":{\"list\":[null]}}")) {
                    if (scLBData.getData().getList() != null) {
                        if (scLBData.getData().getList().size() != 0) {
                            for (int i = 0; i < scLBData.getData().getList().size(); i++) {
                                JavaBean javaBean = new JavaBean();
                                // Slot order: 1 product id, 2 title, 3 old price, 4 picture, 5 and
                                // 6 start and end time, 7 price, 8 biaoshi, 9 yicontent, 10 kucun,
                                // 11 xiaoliang.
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
                                datas3.add(javaBean);
                            }
                            // A new list adapter is built only when the reply held at least one
                            // product.
                            RequestThread2 requestThread2 = new RequestThread2();
                            requestThread2.start();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Loads five images for the header and the four tiles from one response, in pic1 to pic5
     * order.
     */
    private void initData4() {
        //页面图片
        OkHttpUtil okHttpUtil = new OkHttpUtil(activity);
        okHttpUtil.get("http://api.shop.example/ajax/ajax.php?act=shop_pic", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Gson gson = new Gson();
                ScImageData scImageData = gson.fromJson(data, ScImageData.class);
                Glide.with(ClassOutCoustomFragment3.this.activity).load(scImageData.getData().getPic1()).into(twoFragmentBkImage);
                Glide.with(ClassOutCoustomFragment3.this.activity).load(scImageData.getData().getPic2()).into(contentRelativeImage);
                Glide.with(ClassOutCoustomFragment3.this.activity).load(scImageData.getData().getPic3()).into(contentRelative2Image);
                Glide.with(ClassOutCoustomFragment3.this.activity).load(scImageData.getData().getPic4()).into(contentRelative3Image);
                Glide.with(ClassOutCoustomFragment3.this.activity).load(scImageData.getData().getPic5()).into(contentRelative4Image);
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    /**
     * The four tiles open their screens with no login check, unlike the product and banner taps.
     */
    @OnClick({R.id.content_relative, R.id.content_relative2, R.id.content_relative3, R.id.content_relative4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.content_relative:
                Intent intent = new Intent(activity, TuijieActivity.class);
                startActivity(intent);
                break;
            case R.id.content_relative2:
                Intent intent2 = new Intent(activity, HaowuActivity.class);
                startActivity(intent2);
                break;
            case R.id.content_relative3:
                Intent intent3 = new Intent(activity, ShangXingActivity.class);
                startActivity(intent3);
                break;
            case R.id.content_relative4:
                Intent intent4 = new Intent(activity, HaoHuoActivity.class);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Splits the gap between neighbours: first item gets only a right half, last only a left half,
     * middle items both, so items sit one full gap apart with no outer margin.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HorizontalItemDecoration(int space, Context mContext) {
            // Converted to pixels once, here, and reused for every item.
            this.space = dip2px(space, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            // With one item, position 0 takes the first branch, so it gets a right half only.
            int totalCount = parent.getAdapter().getItemCount();

            if (pos == 0) {
                //最左边
                outRect.left = 0;
                // Integer division drops odd pixels. At density 1.5, 2 dp becomes 3 px, each half
                // is 1, and neighbours end up 2 px apart.
                outRect.right = space / 2;
            } else if (pos == totalCount - 1) {
                //最右边
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }

        /**
         * Multiplies by screen density and adds 0.5 before the int cast to round to the nearest
         * pixel. At density 3.0, 2 dp is 2*3+0.5 = 6.5, which becomes 6 px.
         */
        public int dip2px(float dpValue, Context context) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

    }

    /**
     * Posts the list setup to the UI thread; each run builds a new adapter over datas3 with the
     * current slot hours, rather than reusing the old one.
     */
    private class RequestThread2 extends Thread {
        @Override
        public void run() {
            final Activity act = getActivity();
            // Returns quietly if the fragment has no activity, so a reply that arrives after
            // detaching leaves the views untouched.
            if (act == null) {
                return;
            }
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lbAdapter = new ScLbAdapter(datas3, act);
                    lbAdapter.setData(start_time, end_time);
                    twoFragmentRecycle3.setAdapter(lbAdapter);
                    lbAdapter.notifyDataSetChanged();
                    // The listener is set after setAdapter on the adapter just built, so only the
                    // newest adapter answers taps.
                    lbAdapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClick(int Position) {
                            if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                                Intent intent = new Intent(getActivity(), LongActivity2.class);
                                startActivity(intent);
                                MyToast.showToast("请先登陆才可以查看详情的哦！");
                            } else {
                                Intent intent = new Intent(getActivity(), SPXQActivity2.class);
                                // Reads slot 1 as product id, slot 4 as picture, and slots 5 and 6
                                // as start and end time, matching how initData3 fills the rows.
                                intent.putExtra("id", datas3.get(Position).getJavabean1());
                                intent.putExtra("url", datas3.get(Position).getJavabean4());
                                intent.putExtra("time1", datas3.get(Position).getJavabean5());
                                intent.putExtra("time2", datas3.get(Position).getJavabean6());
                                startActivity(intent);
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * Picks the slot holding the current hour from the device clock, as an "HH" value from 00 to
     * 23. Start is inclusive and end exclusive.
     */
    private class RequestThread extends Thread {
        @Override
        public void run() {

            SimpleDateFormat sdHour = new SimpleDateFormat("HH");
            Date date = new Date(System.currentTimeMillis());
            String currentHour = sdHour.format(date);// 当前小时

            // At hour 13, a 12–14 slot matches, since 13 >= 12 and 13 < 14. At hour 14, only a
            // 14–16 slot would match. A slot whose end is not above its start never matches.
            for (int i = 0; i < datas2.size(); i++) {
                String s1 = datas2.get(i).getJavabean2();
                String s2 = datas2.get(i).getJavabean3();
                Integer integer = Integer.valueOf(currentHour);
                // Slot hours must be plain integer strings; Integer.valueOf throws
                // NumberFormatException otherwise, and the thread ends.
                Integer integer1 = Integer.valueOf(s1);
                Integer integer2 = Integer.valueOf(s2);
                if (integer >= integer1 && integer < integer2) {
                    start_time = s1;
                    end_time = s2;
                    // Every matching slot triggers a request, but each call replaces classId, so
                    // with overlapping slots only the last match's reply is kept.
                    initData3(datas2.get(i).getJavabean4());
                }
            }

        }
    }

}
