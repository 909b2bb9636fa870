/*
 * Shows two lists on one page of a level center: a three-column grid of items and a vertical list
 * of entries, both filled from a single POST to the server's ajax endpoint. onCreateView reads the
 * stored uid and utoken and binds the two RecyclerViews. onViewCreated then builds both adapters
 * in initView before initData sends the request, so the adapters exist when the reply arrives. The
 * reply is parsed with Gson into ZanfenData: array1 feeds datas for the grid, and array2, a list
 * of lists, is flattened into datas2 for the second list.
 */
package com.nb.level.zanbala.one_Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.ZfqyAdapter;
import com.nb.level.zanbala.adapter.ZfrwAdapter3;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.data.ZanfenData;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ShengjiZhongxinZanShangFragment extends Fragment {
    @BindView(R.id.zanfan_quanyi_recycle)
    RecyclerView zanfanQuanyiRecycle;
    @BindView(R.id.zanfan_renwu_recycle)
    RecyclerView zanfanRenwuRecycle;
    private String utoken;
    private String uid;
    Unbinder unbinder;
    int count = 0;
    /**
     * Grid rows, one per array1 entry; the grid adapter is built over this same list, so it is
     * filled in place and the adapter is notified rather than replaced.
     */
    List<JavaBean> datas = new ArrayList<>();
    /**
     * Rows for the second list, one per inner element of array2, built over the same list as
     * adapter3.
     */
    List<JavaBean> datas2 = new ArrayList<>();
    ZfqyAdapter adapter;
    ZfrwAdapter3 adapter3;
    // The task page of one level: 赞商 here; 赞粉 and 赞客 set their own.
    String act = "quanyi3";
    /**
     * Passed to ZfrwAdapter3 only when initView builds it, so changing it after the view exists
     * does not reach the current adapter.
     */
    int type = 3;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both values fall back to an empty string when nothing is stored, and are sent as they
        // are in the request.
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        View view = inflater.inflate(R.layout.shengji_zhongxin_zanfen, null);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData: it creates adapter and adapter3, which the success
        // callback notifies.
        initView();
        initData();
    }

    private void initData() {
        // Clearing first keeps a repeated call from appending the same rows twice.
        datas.clear();
        datas2.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("act", act);
        map.put("uid", uid);
        map.put("utoken", utoken);
        new OkHttpUtil(getActivity()).post("https://www.app.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("kkjhhhhgghgg2224477", "onSuccess: " + data);
                Gson gson = new Gson();
                ZanfenData zanfenData = gson.fromJson(data, ZanfenData.class);
                // Only a non-empty array1 is copied, mapping txt1, txt2 and pic into javabean1,
                // javabean2 and javabean3; otherwise datas stays empty and the grid is not
                // notified.
                if (zanfenData.getData().getArray1() != null && zanfenData.getData().getArray1().size() != 0) {
                    for (int i = 0; i < zanfenData.getData().getArray1().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(zanfenData.getData().getArray1().get(i).getTxt1());
                        javaBean.setJavabean2(zanfenData.getData().getArray1().get(i).getTxt2());
                        javaBean.setJavabean3(zanfenData.getData().getArray1().get(i).getPic());
                        datas.add(javaBean);
                    }
                    adapter.notifyDataSetChanged();
                }
                // The outer loop walks the groups and the inner loop their elements, so groups of
                // 3 and 2 items give 5 rows in datas2 in that order, each holding a name and its
                // content list.
                if (zanfenData.getData().getArray2() != null && zanfenData.getData().getArray2().size() != 0) {
                    for (int i = 0; i < zanfenData.getData().getArray2().size(); i++) {
                        for (int j = 0; j < zanfenData.getData().getArray2().get(i).size(); j++) {
                            JavaBean javaBean = new JavaBean();
                            javaBean.setJavabean1(zanfenData.getData().getArray2().get(i).get(j).getName());
                            javaBean.setList9(zanfenData.getData().getArray2().get(i).get(j).getContent());
                            datas2.add(javaBean);
                        }
                    }

                    // A single notify after the whole flattening rather than one per row.
                    adapter3.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(String msg) {
                // Failures are only logged; the lists stay as cleared, so both views stay empty.
                Log.d("kkjhhhhgghgg2224477", "onSuccess: " + msg);
            }
        });
    }

    private void initView() {
        // Three columns, so 7 items fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        zanfanQuanyiRecycle.setLayoutManager(gridLayoutManager);
        adapter = new ZfqyAdapter(datas, getActivity());
        zanfanQuanyiRecycle.setAdapter(adapter);
        zanfanQuanyiRecycle.setNestedScrollingEnabled(false);

        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(getActivity());
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        zanfanRenwuRecycle.setLayoutManager(gridLayoutManager2);
        adapter3 = new ZfrwAdapter3(datas2, getActivity(), type);
        zanfanRenwuRecycle.setAdapter(adapter3);
        zanfanRenwuRecycle.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this both RecyclerView fields are null until the view is created again.
        unbinder.unbind();
    }
}
