/*
 * Lists system notices page by page and opens one in a dialog when it is tapped. onViewCreated
 * wires the RecyclerView, adapter and listeners. It then calls initData, which posts a notice
 * request with an offset in s1 and appends the parsed GonggaoData rows to datas. Pull-to-refresh
 * clears the list and restarts at offset 0, and load-more moves the offset forward. A tap copies
 * the row's title and content into fields, posts a newsview request through initData2, and calls
 * getDialog2. getDialog2 renders the content as HTML, and NetworkImageGetter and LoadImage fetch
 * its images in the background.
 */
package com.nb.level.zanbala.two_fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.FragmentInformationAdapter2;
import com.nb.level.zanbala.data.GonggaoData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class XitongInformationFragment2 extends Fragment {
    /**
     * Shared row list; initData only appends to it, so any caller that wants a fresh list clears
     * it first.
     */
    private List<JavaBean> datas = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView fgClassOutGridview;
    SmartRefreshLayout fgClassOutRefreshLayout;
    LoadingLayout fgClassOutLoadinglayout;
    private FragmentInformationAdapter2 adapter;
    String uid;
    String utoken;
    String id;
    /**
     * Offset sent as s1 rather than a page number; refresh resets it to 0.
     */
    int page =0;
    int type = 0;
    /**
     * Kept as a field so LoadImage.onPostExecute can reach the text view of the most recently
     * opened dialog and set its text again once an image arrives.
     */
    TextView textView18;
    String title;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xitong_information_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uid= DefaultShared.getStringValue(getActivity(),"uid","");
        utoken= DefaultShared.getStringValue(getActivity(),"utoken","");
        fgClassOutRefreshLayout = view.findViewById(R.id.fg_class_out_refreshLayout);
        fgClassOutLoadinglayout = view.findViewById(R.id.fg_class_out_loadinglayout2);
        recyclerView = view.findViewById(R.id.fg_class_out_gridview4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FragmentInformationAdapter2(datas,getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(new FragmentInformationAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Position indexes datas directly, so this relies on the adapter showing datas in
                // the same order.
                id =datas.get(Position).getJavabean1();
                title =datas.get(Position).getJavabean3();
                // When StringUtil.isNull reports the content as missing, a fixed placeholder text
                // is shown in the dialog instead.
                if(StringUtil.isNull(datas.get(Position).getJavabean4())){
                    content2 = "暂无内容";
                }else {
                    content2 =datas.get(Position).getJavabean4();
                }
                // The dialog is built from content2 and title set just above, not from the
                // newsview reply, so it opens without waiting for initData2.
                initData2();
                getDialog2();

                Log.d("23655412236554", "onSuccess: "+id);
            }
        });
        initData(page);
        fgClassOutRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing first matters because initData appends; without it, the refreshed rows
                // would follow the old ones.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                initData(page);
                // The header is closed as soon as initData returns, rather than from the reply
                // callback.
                fgClassOutRefreshLayout.finishRefresh();
            }
        });
        fgClassOutRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after the first page (s1 = 0), the first load-more requests s1 = 20 and
                // the next requests s1 = 40.
                page = page + 20;
                initData(page);
                fgClassOutRefreshLayout.finishLoadMore();
            }
        });
        fgClassOutLoadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry clears the rows and reloads at the current offset, not at 0.
                fgClassOutLoadinglayout.showLoading();
                datas.clear();
                initData(page);
            }
        });
    }
    /**
     * The page parameter shadows the field, so the page == 0 check below uses the value passed in.
     */
    private void initData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("act","notice");
        map.put("uid",uid);
        map.put("utoken",utoken);
        map.put("s1",page);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        okHttpUtil.post("https://www.appserver.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {}
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("23655412236554", uid+"//////"+data);
                Gson gson = new Gson();
                GonggaoData informationData = gson.fromJson(data, GonggaoData.class);
                // Rows are appended to whatever datas already holds, which is how load-more grows
                // the list.
                if(informationData.getData().getList() !=null && informationData.getData().getList().size() != 0 ){
                    for (int i = 0; i < informationData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        id =informationData.getData().getList().get(i).getId();
                        javaBean.setJavabean1(informationData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(informationData.getData().getList().get(i).getRiqi());
                        javaBean.setJavabean3(informationData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean4(informationData.getData().getList().get(i).getContent());
                        javaBean.setJavabean5(informationData.getData().getList().get(i).getTypes());
                        javaBean.setJavabean21(informationData.getData().getList().get(i).getRead());
                        datas.add(javaBean);
                    }
                    if (informationData.getData().getList().size()==0){
                        if(page == 0) {
                            fgClassOutLoadinglayout.showEmpty();
                        }
                    }else {
                        fgClassOutLoadinglayout.showContent();
                    }
//                刷新适配器
                    adapter.notifyDataSetChanged();
                }else {
                    // A null or empty page ends paging: the footer reports no more data, and the
                    // empty state appears only if no earlier page left rows.
                    if(datas.size() == 0) {
                        fgClassOutLoadinglayout.showEmpty();
                    }
                    fgClassOutRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            @Override
            public void onError(String msg) {
            }
        });
    }
    /**
     * Posts a newsview request for the id set by the click handler, with the same uid and utoken
     * as the list request.
     */
    private void initData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("act","newsview");
        map.put("uid",uid);
        map.put("utoken",utoken);
        map.put("id",id);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getActivity());
        okHttpUtil.post("https://www.appserver.example/ajax/ajax.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {}
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("23655412236554", "onSuccess: " + data);
                Gson gson = new Gson();
            }
            @Override
            public void onError(String msg) {
                Log.d("23655412236554", "onSuccess: "+msg);
            }
        });
    }
    String content2;
    private void getDialog2(){
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.particulars_update, null);
        final Dialog dialog2 = new Dialog(getActivity(), R.style.dialogMinWidth);
        dialog2.setContentView(view2);
        textView18 =view2.findViewById(R.id.tv_context);
        TextView textView17 =view2.findViewById(R.id.tv_context2);
        TextView textView19 =view2.findViewById(R.id.dialog_negativebutton2);
        // Html.fromHtml asks the getter for a drawable for each img tag and draws whatever it
        // returns; the getter returns a placeholder at once and fills it later.
        NetworkImageGetter imgGetter = new NetworkImageGetter();
        Spanned html = Html.fromHtml(content2, imgGetter, null);
        textView18.setGravity(Gravity.CENTER);
        textView18.setText(html);
        textView17.setText(title);
        textView19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        Window window = dialog2.getWindow();
        // A transparent window background, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // WRAP_CONTENT in both directions lets the dialog window size itself to its content, and
        // setGravity then centers it.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp =getActivity().getWindow().getAttributes();
        // Dims the activity while the dialog is up; the dismiss listener below sets alpha back to
        // 1 when the dialog goes away.
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp =getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        dialog2.show();
    }
    private final class NetworkImageGetter implements Html.ImageGetter {
        /**
         * Returns an empty LevelListDrawable right away so text layout is not held up; LoadImage
         * later adds the bitmap to this same object at level 1.
         */
        public Drawable getDrawable(String source) {
            LevelListDrawable d = new LevelListDrawable();
            new LoadImage().execute(source, d);
            return d;
        }
    }
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;
        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try {
                InputStream is = new URL(source).openStream();
                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    // The stream is closed whether decoding returns normally or throws.
                    is.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The fragment may have been detached while the download ran; with no activity there
            // is no display to measure, so the result is dropped.
            if (getActivity() == null) {
                return;
            }
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // Scales the image to the full screen width while keeping its aspect ratio; for
                // example, a 400×300 bitmap on a 1080-pixel-wide screen gives a scale of 2.7 and
                // bounds of 1080×810.
                float scale = (float) screenWidth / (float) bitmap.getWidth();
                mDrawable.setBounds(0, 0, screenWidth, (int) (bitmap.getHeight() * scale));
                // Level 1 selects the bitmap just added; until then level 0 has no drawable, so
                // the placeholder draws nothing.
                mDrawable.setLevel(1);
                CharSequence t = textView18.getText();
                // Setting the same text again makes the TextView lay out its spans anew, so the
                // image appears at its new size.
                textView18.setText(t);
            }
        }
    }
}
