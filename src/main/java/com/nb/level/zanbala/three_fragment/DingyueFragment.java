/*
 * Lists items from a GET request in a vertical RecyclerView. onCreateView inflates and binds the
 * layout. onViewCreated then runs initView, which clears the list and attaches the adapter, and
 * afterwards initData, which sends the request. Gson parses the reply, and each list entry becomes
 * a JavaBean added to the adapter's list before the adapter is notified. onDestroyView releases
 * the bound view.
 */
package com.nb.level.zanbala.three_fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.FaXianDingyueAdapter;
import com.nb.level.zanbala.data.FaXianData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class DingyueFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.dingyue_recycle2)
    RecyclerView dingyueRecycle2;
    List<JavaBean> datas = new ArrayList<>();
    FaXianDingyueAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating without a parent means the layout_ attributes on the XML root are not applied
        // to it.
        View view = inflater.inflate(R.layout.dingyue_fragment, null);
        // Kept so that onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first, so that the adapter exists before the request callback calls
        // notifyDataSetChanged on it.
        initView();
        initData();
    }

    private void initData() {
        // Plain GET with only the act=findlist query parameter; no user id or token is sent.
        new OkHttpUtil(getActivity()).get("http://www.shop-backend.example/ajax/ajax.php?act=findlist", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Gson gson = new Gson();
                FaXianData faXianData = gson.fromJson(data, FaXianData.class);
                // A missing or empty list leaves the RecyclerView as it is, with no empty view.
                if (faXianData.getData().getList() == null || faXianData.getData().getList().size() == 0) {

                } else {
                    for (int i = 0; i < faXianData.getData().getList().size(); i++) {
                        JavaBean javaBean = new JavaBean();
                        // id, title, content and riqi go into JavaBean slots 1 to 4, and the pic
                        // list goes into list3.
                        javaBean.setJavabean1(faXianData.getData().getList().get(i).getId());
                        javaBean.setJavabean2(faXianData.getData().getList().get(i).getTitle());
                        javaBean.setJavabean3(faXianData.getData().getList().get(i).getContent());
                        javaBean.setJavabean4(faXianData.getData().getList().get(i).getRiqi());
                        javaBean.setList3(faXianData.getData().getList().get(i).getPic());
                        datas.add(javaBean);
                    }
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initView() {
        // The list field outlives the view. Clearing it here prevents items from a previous view
        // being shown twice when onViewCreated runs again and the request appends to the list once
        // more.
        datas.clear();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        dingyueRecycle2.setLayoutManager(layoutManager2);
        adapter = new FaXianDingyueAdapter(datas, getActivity());
        dingyueRecycle2.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls dingyueRecycle2 once the view is gone. Calling it a second time would throw.
        unbinder.unbind();
    }
}
