/*
 * Lets the user search videos by keyword and shows the results in a two-column grid. onCreate
 * reads uid and utoken from shared preferences, and initView then wires the keyboard search
 * action, the grid and the item listeners. A search clears datas2, the list the adapter displays,
 * and calls initData, which posts the keyword and appends one JavaBean per returned entry. Tapping
 * an item forwards that bean's fields to VideoPayActivity. Long-pressing an item opens a popup
 * whose three options post the item id with the user's credentials through initData2, initData3 or
 * initData4.
 */
package com.nb.level.zanbala.three_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ThreeFragmentAdapter;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.JinxuanData;
import com.nb.level.zanbala.ui.ZanBaLaApplication;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.DensityUtil;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SearchVideoActivity extends AppCompatActivity {
    @BindView(R.id.dingdan_fragment4)
    RecyclerView dingdanFragment4;
    /**
     * Holds a reference to datas2 rather than a copy, so every change to datas2 must be followed
     * by a notifyDataSetChanged call before the grid reflects it.
     */
    ThreeFragmentAdapter adapter;
    @BindView(R.id.jd_search)
    EditText jdSearch;
    String uid;
    /**
     * Backing list for the grid: it is cleared when a new search starts and filled by initData's
     * success callback.
     */
    private List<JavaBean> datas2 = new ArrayList<>();
    String utoken;
    /**
     * Id of the most recently long-pressed item, assigned just before the popup for that item is
     * shown.
     */
    String id;
    /**
     * Request counter: each initData call increments it and captures the new value, and a response
     * is applied only if no later search has started since. Example: searching "a" takes seq 1 and
     * searching "b" takes seq 2, so a late reply for "a" sees 1 != 2 and is dropped.
     */
    private int searchSeq;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_video_activity);
        ButterKnife.bind(this);
        ZanBaLaApplication.addActivity(this);
        // Both values default to an empty string when nothing is stored; they are sent only with
        // the three popup requests, not with the search.
        uid = DefaultShared.getStringValue(SearchVideoActivity.this, "uid", "");
        utoken = DefaultShared.getStringValue(SearchVideoActivity.this, "utoken", "");
        // Must run after ButterKnife.bind, because initView uses the bound jdSearch and
        // dingdanFragment4 views.
        initView();
    }


    private void initView() {
        jdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //搜索功能(在程序中我们的行为是网络操作)
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank keyword only shows a toast, sends no request and leaves the current
                    // results in place.
                    if (StringUtil.isNull(jdSearch.getText().toString())) {
                        MyToast.showToast("请输入您要搜索的关键词");
                    } else {
                        // Clears the list and notifies at once, so the grid empties before the new
                        // results arrive and old and new results never mix.
                        datas2.clear();
                        adapter.notifyDataSetChanged();
                        initData();
                    }
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });

        // Two spans; HorizontalItemDecoration reads this span count to decide each item's column.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        layoutManager2.setOrientation(OrientationHelper.VERTICAL);
        dingdanFragment4.setLayoutManager(layoutManager2);
        adapter = new ThreeFragmentAdapter(datas2, this);
        dingdanFragment4.setAdapter(adapter);
        // Adds a 5 dp gap between the two columns, converted to pixels inside the decoration.
        dingdanFragment4.addItemDecoration(new HorizontalItemDecoration(5, SearchVideoActivity.this));
        adapter.notifyDataSetChanged();
        adapter.setRecyclerItemClickListener(new ThreeFragmentAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {

                // Position indexes datas2 directly. The extras carry the fields initData stored:
                // javabean1 id, javabean5 video, javabean2 userhead as "photo", javabean12 nums2
                // as "comment", javabean3 nums as "give_a_like", javabean7 to javabean10 product
                // data, and javabean13 userid.
                Intent intent = new Intent(SearchVideoActivity.this, VideoPayActivity.class);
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
                // The id is kept in the field and also passed explicitly, so the popup's handlers
                // use the value captured for this long-press.
                id = datas2.get(position).getJavabean1();
                getDialog(view, id);
            }
        });
    }

    /**
     * Posts act "findlist" with the current keyword text. It only appends to datas2; clearing the
     * list is left to the caller.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // The value captured here is compared against searchSeq when the response arrives.
        final int seq = ++searchSeq;
        map.put("act", "findlist");
        map.put("keyword", jdSearch.getText().toString());
        new OkHttpUtil(this).post("http://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String s) throws JSONException {

                Log.d("ddffgggtggbgfdd", "onSuccess: " + s);
                // The stale check runs before parsing, so superseded responses are not converted
                // at all.
                if (seq != searchSeq) {
                    return;
                }
                Gson gson = new Gson();
                JinxuanData jinxuanData = gson.fromJson(s, JinxuanData.class);

                // A null or empty result list adds nothing; the grid stays empty because the list
                // was cleared before the request.
                if (jinxuanData.getData().getList() != null && jinxuanData.getData().getList().size() != 0) {
                    for (int i = 0; i < jinxuanData.getData().getList().size(); i++) {

                        // Maps each server entry onto a generic JavaBean: id, userhead, nums,
                        // nums2, userid and video go into fixed slots that the item click reads
                        // back.
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(jinxuanData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(jinxuanData.getData().getList().get(i).getUserhead());
                        javaBean.setJavabean3(jinxuanData.getData().getList().get(i).getNums());
                        javaBean.setJavabean12(jinxuanData.getData().getList().get(i).getNums2());
                        javaBean.setJavabean13(jinxuanData.getData().getList().get(i).getUserid());
                        javaBean.setJavabean5(jinxuanData.getData().getList().get(i).getVideo());
                        if (jinxuanData.getData().getList().get(i).getPic() != null && jinxuanData.getData().getList().get(i).getPic().size() != 0) {
                            for (int index = 0; index < jinxuanData.getData().getList().get(i).getPic().size(); index++) {

                                javaBean.setJavabean6(jinxuanData.getData().getList().get(i).getPic().get(index));

                            }
                        }
                        // Slots 7 to 10 come from the glprolist entries and are forwarded by the
                        // item click as Proid, Pic, Price and Title.
                        if (jinxuanData.getData().getList().get(i).getGlprolist() != null && jinxuanData.getData().getList().get(i).getGlprolist().size() != 0) {
                            for (int number = 0; number < jinxuanData.getData().getList().get(i).getGlprolist().size(); number++) {

                                javaBean.setJavabean7(jinxuanData.getData().getList().get(i).getGlprolist().get(number).getProid());
                                javaBean.setJavabean8(jinxuanData.getData().getList().get(i).getGlprolist().get(number).getPic());
                                javaBean.setJavabean9(jinxuanData.getData().getList().get(i).getGlprolist().get(number).getPrice());
                                javaBean.setJavabean10(jinxuanData.getData().getList().get(i).getGlprolist().get(number).getTitle());
                            }

                        }
                        datas2.add(javaBean);
                    }
                    // Notifies once, after the whole batch has been appended, rather than once per
                    // item.
                    adapter.notifyDataSetChanged();
                } else {
                    if (datas2.size() == 0) {

                    }
                }


            }

            @Override
            public void onError(String s) {
                Log.d("ddffgggtggbgfdd", "onSuccess: " + s);
            }
        });

    }

    /**
     * jd_fanhu closes the screen.
     */
    @OnClick({R.id.jd_fanhu, R.id.jd_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jd_fanhu:
                finish();
                break;
            case R.id.jd_search:
                break;
        }
    }

    /**
     * Splits the gap so the outer edges get no padding and neighbouring cells together get the
     * full space. Example with span 2 and space 10 px: position 0 gets left 0 and right 5,
     * position 1 gets left 5 and right 0, so the middle gap is 10. With two spans the last branch
     * is never reached.
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;    //分割线宽度

        public HorizontalItemDecoration(int d, Context mContext) {
            // Converts the dp value to pixels once at construction, so getItemOffsets does no
            // conversion per item.
            this.space = dip2px(d, mContext);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //获取每个item的位置
            int position = parent.getChildAdapterPosition(view);
            // The cast relies on the RecyclerView using a GridLayoutManager, which initView sets.
            int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (position % span == 0) {    //左列item没有左间距
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (position % span == span - 1) { //右列item没有右间距
                outRect.left = space / 2;
                outRect.right = 0;
            } else {//其余item左右间距都为space的一半
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }


        /**
         * Multiplies by screen density and adds 0.5 before the int cast to round to the nearest
         * pixel. Example: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14 px.
         */
        public int dip2px(float dpValue, Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    /**
     * Reassigned on every getDialog call, so they always point at the most recently opened popup.
     */
    private TextView textView;
    private TextView textView2;
    private TextView textView3;

    private void getDialog(View mview, final String id) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.video_jubao_dialog, null);

        // The size is given in dp and converted to px. The last argument makes the window
        // focusable, which together with the background set below lets a tap outside dismiss it.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, DensityUtil.dip2px(SearchVideoActivity.this, 180f), DensityUtil.dip2px(SearchVideoActivity.this, 135f), true);
        // 设置PopupWindow是否能响应点击事件
        mPopupWindow.setTouchable(true);
        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setOutsideTouchable(true);
        // 设置PopupWindow该窗口的背景,在这里设置透明颜色
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Lets the content view take focus in touch mode, so key events such as back reach the
        // popup.
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.setFocusable(true);

        // The -180 and -280 offsets are raw pixels relative to the long-pressed view, not dp
        // values.
        PopupWindowCompat.showAsDropDown(mPopupWindow, mview, -180, -280, Gravity.START);

        textView = contentView.findViewById(R.id.fabu_xuzhi_content);
        textView2 = contentView.findViewById(R.id.fabu_xuzhi_text);
        textView3 = contentView.findViewById(R.id.fabu_xuzhi_text2);

        // Each option starts its request and dismisses the popup immediately, without waiting for
        // the response.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData2(id);
                mPopupWindow.dismiss();//令窗口消失
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData3(id);
                mPopupWindow.dismiss();//令窗口消失
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData4(id);
                mPopupWindow.dismiss();//令窗口消失
            }
        });
    }

    /**
     * Posts act "jubaozp" with uid, utoken and the item id. Any response that reaches onSuccess
     * shows the confirmation toast; the body is only logged.
     */
    private void initData2(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "jubaozp");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String s) throws JSONException {

                Log.d("ggggggggg", "onSuccess: " + s);
                MyToast.showToast("您已成功举报改作品，工作人员会尽快处理");

            }

            @Override
            public void onError(String s) {
                Log.d("1111111", "onSuccess: +" + s);
            }
        });
    }

    /**
     * Same request shape as initData2 but with act "buxhzp1". Success shows the feedback-received
     * toast whatever the body contains.
     */
    private void initData3(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "buxhzp1");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String s) throws JSONException {

                Log.d("ggggggggg", "onSuccess: " + s);
                MyToast.showToast("您的反馈工作人员已收到，会尽快处理");

            }

            @Override
            public void onError(String s) {
                Log.d("1111111", "onSuccess: +" + s);
            }
        });
    }

    /**
     * Same as initData3 except the act is "buxhzp2"; it shows the same toast.
     */
    private void initData4(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "buxhzp2");
        map.put("uid", uid);
        map.put("utoken", utoken);
        map.put("id", id);
        new OkHttpUtil(this).post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String s) throws JSONException {

                Log.d("ggggggggg", "onSuccess: " + s);
                MyToast.showToast("您的反馈工作人员已收到，会尽快处理");

            }

            @Override
            public void onError(String s) {
                Log.d("1111111", "onSuccess: +" + s);
            }
        });
    }

}
