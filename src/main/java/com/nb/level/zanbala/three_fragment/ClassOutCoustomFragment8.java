/*
 * Shows a two-column grid of video posts loaded from the server and lets the user open a post or
 * report it. onCreateViewLazy binds the layout, reads uid and utoken, then runs initView to attach
 * the adapter, spacing decoration and click listeners. It then runs initData to fill datas2. A tap
 * starts VideoPayActivity with the row's fields as extras. A long press stores the row id and
 * opens a popup whose three entries each post a different report action (jubaozp, buxhzp1,
 * buxhzp2) with uid, utoken and that id, then close the popup. HorizontalItemDecoration splits a
 * fixed gap between the grid columns.
 */
package com.nb.level.zanbala.three_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ThreeFragmentAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.JinxuanData;
import com.nb.level.zanbala.three_activity.VideoPayActivity;
import com.nb.level.zanbala.two_fragment.LazyFragment;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ClassOutCoustomFragment8 extends LazyFragment {
    @BindView(R.id.dingdan_fragment)
    RecyclerView dingdanFragment;

    Unbinder unbinder;
    private String uid;
    /**
     * These three fields are reassigned by getDialog each time a popup is built; they point at
     * that popup's entries.
     */
    private android.widget.TextView textView;
    private android.widget.TextView textView2;
    private android.widget.TextView textView3;
    private String utoken;
    /**
     * Id of the most recently long-pressed post, set just before getDialog is called.
     */
    private String id;
    private Activity activity;
    /**
     * Shared by reference with ThreeFragmentAdapter; initData appends to it and then notifies the
     * adapter.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    private String act = "";
    ThreeFragmentAdapter adapter;

    /**
     * Stores act under the "id" argument key, which initView reads back into act.
     */
    public static ClassOutCoustomFragment8 newInstance(String act) {
        ClassOutCoustomFragment8 fragment = new ClassOutCoustomFragment8();
        Bundle args = new Bundle();
        args.putString("id", act);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu","===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.three_fragment_tuijian);
        ButterKnife.bind(this, getRootView());
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        activity = getActivity();
        initView();
        // Runs after initView so the adapter exists when the response callback notifies it.
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Only act is sent here; uid and utoken are added only by the report requests below.
        map.put("act", "findlist");
        new OkHttpUtil(getActivity()).post("http://www.app-server.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ddddddddddd", "onSuccess: " + data);
                Gson gson = new Gson();
                JinxuanData jinxuanData = gson.fromJson(data, JinxuanData.class);
                // Each post becomes a JavaBean with these slots: 1 id, 2 userhead, 3 nums, 12
                // nums2, 13 userid, 5 video. The tap handler in initView reads the same slot
                // numbers.
                if (jinxuanData.getData().getList() != null && jinxuanData.getData().getList().size() != 0) {
                    for (int i = 0; i < jinxuanData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(jinxuanData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(jinxuanData.getData().getList().get(i).getUserhead());
                        javaBean.setJavabean3(jinxuanData.getData().getList().get(i).getNums());
                        javaBean.setJavabean12(jinxuanData.getData().getList().get(i).getNums2());
                        javaBean.setJavabean13(jinxuanData.getData().getList().get(i).getUserid());
                        javaBean.setJavabean5(jinxuanData.getData().getList().get(i).getVideo());
                        // A null or empty picture list leaves Javabean6 unset.
                        if(jinxuanData.getData().getList().get(i).getPic()!=null){
                            if(jinxuanData.getData().getList().get(i).getPic().size()==0){

                            }else {
                                // Each pass overwrites Javabean6, so only the last picture is
                                // kept. With pictures [a, b], the slot ends as b.
                                for (int j=0;j<jinxuanData.getData().getList().get(i).getPic().size();j++){
                                    javaBean.setJavabean6(jinxuanData.getData().getList().get(i).getPic().get(j));
                                }
                            }
                        }
                        if(jinxuanData.getData().getList().get(i).getGlprolist()!=null){
                            if(jinxuanData.getData().getList().get(i).getGlprolist().size()==0){

                            }else {
                                // Likewise, slots 7 to 10 end up holding the proid, pic, price and
                                // title of the last linked product only.
                                for (int k=0;k<jinxuanData.getData().getList().get(i).getGlprolist().size();k++){
                                    javaBean.setJavabean7(jinxuanData.getData().getList().get(i).getGlprolist().get(k).getProid());
                                    javaBean.setJavabean8(jinxuanData.getData().getList().get(i).getGlprolist().get(k).getPic());
                                    javaBean.setJavabean9(jinxuanData.getData().getList().get(i).getGlprolist().get(k).getPrice());
                                    javaBean.setJavabean10(jinxuanData.getData().getList().get(i).getGlprolist().get(k).getTitle());
                                }
                            }
                        }
                        datas2.add(javaBean);
                    }

                    // Appended rows appear after a single notify for the whole batch.
                    adapter.notifyDataSetChanged();
                } else {
                    // 暂无数据
                    if (datas2.size() == 0) {
                    }
                }

            }

            @Override
            public void onError(String msg) {
                // Errors are only logged; the grid keeps whatever it already showed.
                Log.d("1111111", "onSuccess: +" + msg);
            }
        });



    }
    /**
     * Posts the jubaozp action for the post id chosen in the popup. On success it shows a toast
     * and leaves the list unchanged; on failure it only logs.
     */
    private void initData2(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "jubaozp");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        new OkHttpUtil(getActivity()).post("https://www.app-server.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ggggggggg", "onSuccess: " + data);
                MyToast.showToast("您已成功举报改作品，工作人员会尽快处理");
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
            }
        });

    }
    /**
     * Same request shape as initData2, but with the act value buxhzp1 and a different toast; the
     * response body is only logged.
     */
    private void initData3(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "buxhzp1");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        new OkHttpUtil(getActivity()).post("https://www.app-server.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ggggggggg", "onSuccess: " + data);
                MyToast.showToast("您的反馈工作人员已收到，会尽快处理");
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
            }
        });

    }
    /**
     * Differs from initData3 only in the act value buxhzp2; the toast text is identical.
     */
    private void initData4(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "buxhzp2");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        new OkHttpUtil(getActivity()).post("https://www.app-server.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ggggggggg", "onSuccess: " + data);
                MyToast.showToast("您的反馈工作人员已收到，会尽快处理");
            }

            @Override
            public void onError(String msg) {
                Log.d("1111111", "onSuccess: +" + msg);
            }
        });

    }
    private void initView() {
        act = getArguments().getString("id");
        // Two spans make a two-column grid, and HorizontalItemDecoration reads this span count
        // back to decide each cell's side margins.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity,2);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        dingdanFragment.setLayoutManager(layoutManager2);
        adapter = new ThreeFragmentAdapter(datas2, getActivity());
        dingdanFragment.setAdapter(adapter);
        // Adds a 5 dp gap between the columns, converted to pixels inside the decoration.
        dingdanFragment.addItemDecoration(new HorizontalItemDecoration(5,getActivity()));
        adapter.notifyDataSetChanged();
        adapter.setRecyclerItemClickListener(new ThreeFragmentAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // The extras come from fixed slots. "comment" takes Javabean12 (nums2),
                // "give_a_like" takes Javabean3 (nums), "photo" takes userhead, and Proid, Pic,
                // Price and Title take slots 7 to 10, the last linked product.
                Intent intent = new Intent(getActivity(), VideoPayActivity.class);
                intent.putExtra("id", datas2.get(Position).getJavabean1());
                intent.putExtra("url", datas2.get(Position).getJavabean5());
                intent.putExtra("photo", datas2.get(Position).getJavabean2());
                intent.putExtra("comment", datas2.get(Position).getJavabean12());
                intent.putExtra("give_a_like", datas2.get(Position).getJavabean3());
                intent.putExtra("Proid", datas2.get(Position).getJavabean7());
                intent.putExtra("Pic", datas2.get(Position).getJavabean8());
                intent.putExtra("Price", datas2.get(Position).getJavabean9());
                intent.putExtra("Title", datas2.get(Position).getJavabean10());
                intent.putExtra("userid", datas2.get(Position).getJavabean13());
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new ThreeFragmentAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The id goes both to the field and to getDialog, whose click listeners capture
                // the parameter value for that popup.
                id = datas2.get(position).getJavabean1();
                getDialog(view,id);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Builds a new focusable popup on every long press and anchors it to the pressed cell. Each of
     * its three entries sends one report request for id and then dismisses the popup.
     */
    private void getDialog(View view,String id) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.video_jubao_dialog, null);
        // Size is 180 by 135 dp, converted to pixels for the current screen density.
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                DensityUtil.dip2px(getActivity(),180), DensityUtil.dip2px(getActivity(), 135), true/*focusable*/);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background drawable, even one wrapping no bitmap, lets the PopupWindow handle
        // touches outside its bounds.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        //设置可以获取焦点，否则无法点击弹窗外关闭弹窗
        mPopupWindow.setFocusable(true);
        // The -180 and -280 offsets are passed as raw pixels, unlike the size above, so the popup
        // shifts left and up from the anchor by a distance that does not scale with density.
        PopupWindowCompat.showAsDropDown(mPopupWindow, view, -180, -280, Gravity.START);
        // The entries are looked up in the popup's own inflated layout, not in the fragment's root
        // view.
        textView = contentView.findViewById(R.id.fabu_xuzhi_content);
        textView2 = contentView.findViewById(R.id.fabu_xuzhi_text);
        textView3 = contentView.findViewById(R.id.fabu_xuzhi_text2);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData2(id);
                mPopupWindow.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData3(id);
                mPopupWindow.dismiss();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData4(id);
                mPopupWindow.dismiss();
            }
        });

    }
    /**
     * Inner (non-static) decoration that spaces grid columns. The outer left and right edges get
     * no margin, and each inner edge gets half the gap, so adjacent cells are separated by about
     * the full gap.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
 
        public HorizontalItemDecoration(int space, Context mContext) {
            this.space = dip2px(space, mContext);
        }
 
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); //获取 position
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // With span 2, even positions are the left column and odd positions the right. For
            // example, a gap of 15 px gives the left cell right = 7 and the right cell left = 7
            // (integer halves), 14 px in all. The middle branch applies only when there are more
            // than two spans.
            if (position % span == 0) { //位于左列
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position % span == span - 1) { //位于右列
                outRect.left = space / 2;
                outRect.right = 0;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }
 
        /**
         * Rounds to the nearest pixel. For example, 5 dp at density 3.0 gives 5 × 3 + 0.5 = 15.5,
         * which truncates to 15.
         */
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
