/*
 * Builds a category page with three parts: a four-column grid of subcategories, a vertical product
 * list and an image banner. newInstance packs a category id and two lists into the fragment
 * arguments; onCreateViewLazy inflates the layout, binds views, then initView unpacks those
 * arguments into the two adapters and wires the click handlers. initBanner then fetches banner
 * data over HTTP and fills four parallel lists that the banner click handler reads. Product and
 * banner clicks open a detail screen only when a stored login value is present, otherwise they
 * show a toast; subcategory clicks always open the list screen.
 */
package com.nb.level.zanbala.two_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.JinggangAdapter;
import com.nb.level.zanbala.adapter.ScLbAdapter2;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.ScBannerData;
import com.nb.level.zanbala.data.ScTabData;
import com.nb.level.zanbala.two_activity.BannerTwoActivity;
import com.nb.level.zanbala.two_activity.LieBiaoActivity;
import com.nb.level.zanbala.two_activity.SPXQActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.utils.banner.Banner;
import com.nb.level.zanbala.utils.banner.GlideImageLoader2;
import com.nb.level.zanbala.utils.banner.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Product and subcategory data come only from the arguments set by newInstance; only the banner
 * data is fetched by this fragment.
 */
public class ClassOutCoustomFragment extends LazyFragment {
    @BindView(R.id.two_fragment3_recycle2)
    RecyclerView twoFragment3Recycle2;
    @BindView(R.id.two_fragment3_recycle3)
    RecyclerView twoFragment3Recycle3;
    @BindView(R.id.two_fragment_banner)
    Banner twoFragmentBanner;
    private Activity activity;
    private ScLbAdapter2 lbAdapter;
    private JinggangAdapter adapter;
    private String uid, utoken;

    /**
     * These four lists are filled by initBanner, one entry per banner item at the same index;
     * leibie holds the type string that decides which screen a banner click opens.
     */
    private List<String> leibie=new ArrayList<>();
    private List<String> title=new ArrayList<>();


    private List<String> toid=new ArrayList<>();
    private List<String> urls=new ArrayList<>();



    /**
     * The lists are cast to Serializable to go into the Bundle, so the caller must pass a
     * Serializable list type such as ArrayList, otherwise the cast throws ClassCastException.
     */
    public static ClassOutCoustomFragment newInstance(String id, List<ScTabData.DataBean.ListBean.ProlistBean> list, List<ScTabData.DataBean.ListBean.ZiclassBean> list2) {
        ClassOutCoustomFragment fragment = new ClassOutCoustomFragment();
        Bundle args=new Bundle();
        args.putString("id",id);
        args.putSerializable("list", (Serializable) list);
        args.putSerializable("list2", (Serializable) list2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu","===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fg_classout_coustom);
        // Binding has to come before initView and initBanner, because both use the bound
        // RecyclerViews and Banner.
        ButterKnife.bind(this,getRootView());
        activity=getActivity();
        initView();
        initBanner();
    }

    /**
     * These defaults are replaced in initView by the values newInstance stored; the click handlers
     * read the replaced fields at click time.
     */
    private String id="";
    private List<ScTabData.DataBean.ListBean.ProlistBean> list = new ArrayList<>();
    private List<ScTabData.DataBean.ListBean.ZiclassBean> list2 = new ArrayList<>();

    private void initView() {
        id=getArguments().getString("id");
        list= (List<ScTabData.DataBean.ListBean.ProlistBean>) getArguments().getSerializable("list");
        list2= (List<ScTabData.DataBean.ListBean.ZiclassBean>) getArguments().getSerializable("list2");

        // The login values are read once here, and both click handlers below check these stored
        // copies rather than reading them again.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");

        Log.d("256332474411", "initData: "+list.size());


        // Four columns means subcategories fill rows of four; for example, 6 subcategories give
        // one full row and a second row of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);    //参数一：Context——上下文，参数2：列表一行显示多少个item
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);   //默认垂直
        twoFragment3Recycle2.setLayoutManager(layoutManager);

        // The grid gets one JavaBean (picture, title) per entry of list2, in list2's order, so a
        // position from the adapter lines up with list2.
        List<JavaBean> ziclass = new ArrayList<>();
        for (ScTabData.DataBean.ListBean.ZiclassBean bean : list2) {
            JavaBean javaBean = new JavaBean();
            javaBean.setJavabean2(bean.getPic());
            javaBean.setJavabean3(bean.getTitle());
            ziclass.add(javaBean);
        }
        adapter = new JinggangAdapter(ziclass, getActivity());
        twoFragment3Recycle2.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setRecyclerItemClickListener(new JinggangAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                Intent intent = new Intent(activity, LieBiaoActivity.class);
                intent.putExtra("id", id);
                // id2 and title come from list2 at the clicked position, while id is this
                // fragment's own category id from the arguments.
                intent.putExtra("id2", list2.get(Position).getId());
                intent.putExtra("title", list2.get(Position).getTitle());
                Log.d("2698741269844", "onRecyclerItemClick: "+id+"/////"+list2.get(Position).getId()+"/////"+list2.get(Position).getTitle());
                startActivity(intent);
            }
        });


        // 第三块
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        twoFragment3Recycle3.setLayoutManager(layoutManager2);

        // The adapter takes the list from the arguments, and clicks index the same list, so
        // position 0 opens the product from list.get(0).
        lbAdapter = new ScLbAdapter2(list, getActivity());
        twoFragment3Recycle3.setAdapter(lbAdapter);
        lbAdapter.notifyDataSetChanged();
        lbAdapter.setRecyclerItemClickListener(new ScLbAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Because of the &&, the toast shows only when StringUtil.isNull holds for both
                // uid and utoken; if either one is set, the detail screen opens.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                    Log.d("s23d13d1D1D", "onRecyclerItemClick33333: ");
                } else {
                    Intent intent1 = new Intent(getActivity(), SPXQActivity.class);
                    intent1.putExtra("id", list.get(Position).getProid());
                    intent1.putExtra("url", list.get(Position).getPic());
                    startActivity(intent1);
                }
            }
        });

        twoFragmentBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                } else {
                    // A click reads title, leibie, toid and urls at the same position; the banner
                    // response fills all four together.
                    Log.d("sddfgggghhh", "OnBannerClick: "+title.get(position));

                    // The type string is compared without regard to case; "2" opens
                    // BannerTwoActivity with the banner id and title, and any other value such as
                    // "1" opens SPXQActivity with the id and picture url.
                    if (leibie.get(position).equalsIgnoreCase("2")){
                        Intent intent1 = new Intent(activity, BannerTwoActivity.class);
                        intent1.putExtra("banner_id", toid.get(position));
                        intent1.putExtra("title", title.get(position));
                        startActivity(intent1);
                    }else {
                        Intent intent1 = new Intent(getActivity(), SPXQActivity.class);
                        intent1.putExtra("id", toid.get(position));
                        intent1.putExtra("url", urls.get(position));
                        startActivity(intent1);
                    }

                }
            }
        });
    }

    private void initBanner() {
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        // The request runs asynchronously after initView; until onSuccess fills the lists, the
        // banner has no images.
        okHttpUtil.get("http://shop.example/ajax/ajax.php?act=shop_lead", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {

                Gson gson = new Gson();
                ScBannerData scBannerData = gson.fromJson(data, ScBannerData.class);
                // A null or empty list leaves the previous banner lists and images as they were,
                // because clearing happens only inside this branch.
                if ((scBannerData.getData().getList()!=null)&&(scBannerData.getData().getList().size()!=0)){
                    urls.clear();
                    title.clear();
                    toid.clear();
                    leibie.clear();
                    for (int i=0;i<scBannerData.getData().getList().size();i++){
                        // urls is cleared before each load, so a second load does not duplicate
                        // any entry.
                        urls.add(scBannerData.getData().getList().get(i).getPic());
                        title.add(scBannerData.getData().getList().get(i).getTitle());
                        toid.add(scBannerData.getData().getList().get(i).getToid());
                        leibie.add(scBannerData.getData().getList().get(i).getLeibie());
                    }
                    // Only urls goes to the banner, and clicks report a position into it; that
                    // position is the same index in title, toid and leibie because all four were
                    // appended in one loop.
                    twoFragmentBanner.setImages(urls)
                            .setBannerStyle(1).setImageLoader(new GlideImageLoader2())
                            .start();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

}
