/*
 * Shows a shopping cart and a list of suggested products. When the view is created, the fragment
 * reads the stored uid and utoken, posts a cartlist request, and flattens each shop's items into
 * datas for the cart list and the suggestions into datas3 for the second list. Selection and
 * quantity callbacks from the cart adapter recompute the checkout count and the price total from
 * the adapter's selected items. The select-all row toggles between two states tracked in r. An
 * EventBus string message clears both lists and reloads them, and checkout passes the selected
 * items as JSON to the order confirmation screen.
 */
package com.nb.level.zanbala.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.adapter.FragmentThreeRecycleAdapter;
import com.nb.level.zanbala.adapter.ScLbAdapter;
import com.nb.level.zanbala.data.CartData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.four_activity.QueRenDingdanActivity2;
import com.nb.level.zanbala.two_activity.SPXQActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.view.LoadingLayout;
import com.nb.level.zanbala.view.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Acts as the cart adapter's event listener, so selection and count changes in the rows flow back
 * here to refresh the bottom bar.
 */
public class FragmentFour extends Fragment implements FragmentThreeRecycleAdapter.OnItemEventListener {
    int page = 0;
    Unbinder unbinder;
    @BindView(R.id.shopping_recycle)
    RecyclerView shoppingRecycle;
    @BindView(R.id.out_refreshLayout)
    SmartRefreshLayout outRefreshLayout;
    @BindView(R.id.out_loadinglayout)
    LoadingLayout outLoadinglayout;
    @BindView(R.id.fan_relative)
    RelativeLayout fanRelative;
    @BindView(R.id.shopping_recycle2)
    RecyclerView shoppingRecycle2;
    @BindView(R.id.three_fragment_image)
    ImageView threeFragmentImage;
    /**
     * Select-all state: 1 means off, so the next tap on the row selects everything; 2 means on.
     * onItemSelectedChange keeps it in step with the adapter.
     */
    int r = 1;
    @BindView(R.id.three_fragment_line)
    LinearLayout threeFragmentLine;
    @BindView(R.id.shopping_cart_tv_jifen)
    TextView shoppingCartTvJifen;
    @BindView(R.id.fragment_three_jiesuan_text)
    TextView fragmentThreeJiesuanText;
    @BindView(R.id.fragment_three_jiesuan)
    LinearLayout fragmentThreeJiesuan;
    @BindView(R.id.shopping_cart_ll_bottom)
    LinearLayout shoppingCartLlBottom;
    private FragmentThreeRecycleAdapter adapter;
    private ScLbAdapter lbAdapter;
    /**
     * Backing list shared with the cart adapter. initData only appends to it, so it must be
     * cleared before each reload or every item would show twice.
     */
    private List<JavaBean> datas = new ArrayList<>();
    /**
     * Backing list for the suggestions adapter; the click handler in initView reads entries from
     * it by adapter position.
     */
    private List<JavaBean> datas3 = new ArrayList<>();
    String uid;
    String utoken;
    String shopping_name;
    int number;
    @BindView(R.id.shopping_text)
    TextView shoppingText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.four_fragment, null);
        //注册消息总线
        EventBus.getDefault().register(this);
        uid = DefaultShared.getStringValue(getActivity(), "uid", "");
        utoken = DefaultShared.getStringValue(getActivity(), "utoken", "");
        // Binding happens here, before onViewCreated, because initView touches the bound
        // RecyclerViews straight away.
        unbinder= ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are fields of the fragment instance and outlive its view, so a recreated view
        // would otherwise append a second copy of the cart.
        datas.clear();
        datas3.clear();
        initView();
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(String msger) {
        // Case-insensitive match on a plain string event; any other string posted on the bus is
        // ignored.
        if ("Fragment_four_success".equalsIgnoreCase(msger)) {
            datas.clear();
            datas3.clear();
            // Adapters are notified right after the clear, so they show nothing rather than stale
            // positions while the new request is in flight.
            adapter.notifyDataSetChanged();
            lbAdapter.notifyDataSetChanged();
            initData();
        }

    }
    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());  //创建线性布局
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直方向
        shoppingRecycle.setLayoutManager(mLayoutManager);  //给RecyclerView设置布局
        shoppingRecycle.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));//item行滑动
        adapter = new FragmentThreeRecycleAdapter(datas, getActivity());
        shoppingRecycle.setAdapter(adapter);
        adapter.setOnItemEventListener(this);
        shoppingRecycle.setNestedScrollingEnabled(false);//禁止滑动
        //猜你喜欢
        final LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(getActivity());  //创建线性布局
        mLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);//垂直方向
        shoppingRecycle2.setLayoutManager(mLayoutManager3);  //给RecyclerView设置布局
         lbAdapter = new ScLbAdapter(datas3, getActivity());
        shoppingRecycle2.setAdapter(lbAdapter);
        shoppingRecycle2.setNestedScrollingEnabled(false);
        lbAdapter.setRecyclerItemClickListener(new ScLbAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int Position) {
                // Blocks opening the product only when both uid and utoken are empty; if just one
                // is set, the detail screen still opens.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    MyToast.showToast("请您先登录，才可以查看哦！");
                    Log.d("s23d13d1D1D", "onRecyclerItemClick33333: ");
                }else {
                    Intent intent = new Intent(getActivity(), SPXQActivity.class);
                    // For suggestion entries Javabean1 holds the proid and Javabean4 the picture,
                    // as filled in the cnxhlist loop of initData.
                    intent.putExtra("id", datas3.get(Position).getJavabean1());
                    intent.putExtra("url", datas3.get(Position).getJavabean4());
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "cartlist");
        map.put("uid", uid);
        map.put("utoken", utoken);
        Log.d("365120125254", "onSuccess: "+uid);

        // The response arrives in a callback, so the fragment's view may already be gone by the
        // time it runs.
        new OkHttpUtil(getActivity()).post("https://api.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("365120125254", "onSuccess: "+data);
                // unbind() nulls every bound view in onDestroyView, so a null here means the view
                // was destroyed; returning avoids touching dead views.
                if (outLoadinglayout == null) {
                    return;
                }
                Gson gson = new Gson();
                //购物车为空时服务器返回的固定内容
                if(data.equalsIgnoreCase("{\"state\":true,\"data\":{\"list\":[{\"shopname\":\"\\u81ea\\u8425\",\"shoplist\":\"\"}],\"cnxhlist\":[]}}")){
                    // The empty page is shown only when nothing is loaded yet, so an existing cart
                    // is not hidden.
                    if (datas.size()==0){
                        outLoadinglayout.showEmpty();
                        shoppingText.setVisibility(View.GONE);
                    }
                }else{
                    CartData CartData1 = gson.fromJson(data, CartData.class);
                    // A missing or empty shop list shows the empty page, but the suggestions below
                    // are still parsed.
                    if (CartData1.getData().getList()==null||CartData1.getData().getList().size()==0){
                        if (datas.size()==0){
                            outLoadinglayout.showEmpty();
                        }
                    }else{
                        for (int i = 0; i < CartData1.getData().getList().size(); i++) {
                            // Overwritten for every shop, so after the loop it holds the last
                            // shop's name.
                            shopping_name=CartData1.getData().getList().get(i).getShopname();
                            if (CartData1.getData().getList().get(i).getShoplist()==null||CartData1.getData().getList().get(i).getShoplist().size()==0){

                            }else{
                                for (int j = 0; j < CartData1.getData().getList().get(i).getShoplist().size(); j++) {
                                    JavaBean JavaBean3 = new JavaBean();
                                    // Cart mapping: Javabean1 id, 2 proid, 3 price, 5 quantity.
                                    // doSum and Number parse 3 and 5 as numbers, so they must stay
                                    // numeric strings.
                                    JavaBean3.setJavabean1(CartData1.getData().getList().get(i).getShoplist().get(j).getId());
                                    JavaBean3.setJavabean2(CartData1.getData().getList().get(i).getShoplist().get(j).getProid());
                                    JavaBean3.setJavabean3(CartData1.getData().getList().get(i).getShoplist().get(j).getPrice());
                                    JavaBean3.setJavabean4(CartData1.getData().getList().get(i).getShoplist().get(j).getPic());
                                    JavaBean3.setJavabean5(CartData1.getData().getList().get(i).getShoplist().get(j).getNum());
                                    JavaBean3.setJavabean6(CartData1.getData().getList().get(i).getShoplist().get(j).getTitle());
                                    JavaBean3.setJavabean7(CartData1.getData().getList().get(i).getShoplist().get(j).getTypes());
                                    JavaBean3.setJavabean8(CartData1.getData().getList().get(i).getShoplist().get(j).getGuige1());
                                    JavaBean3.setJavabean9(CartData1.getData().getList().get(i).getShoplist().get(j).getKucun());
                                    JavaBean3.setJavabean10(CartData1.getData().getList().get(i).getShoplist().get(j).getGuige2());
                                    datas.add(JavaBean3);
                                }
                                if (CartData1.getData().getList().get(i).getShoplist().size() == 0) {
                                    outLoadinglayout.showEmpty();
                                } else {
                                    // Content is shown as soon as any shop contributes items, and
                                    // the adapter refreshes after each such shop.
                                    outLoadinglayout.showContent();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                    // Suggestions are parsed whether or not the cart had items.
                    if (CartData1.getData().getCnxhlist()==null||CartData1.getData().getCnxhlist().size()==0){

                    }else{
                        for (int i = 0; i < CartData1.getData().getCnxhlist().size(); i++) {
                            JavaBean JavaBean3 = new JavaBean();
                            // The suggestion mapping differs from the cart mapping: here Javabean3
                            // is the old price and Javabean7 the current price.
                            JavaBean3.setJavabean1(CartData1.getData().getCnxhlist().get(i).getProid());
                            JavaBean3.setJavabean2(CartData1.getData().getCnxhlist().get(i).getTitle());
                            JavaBean3.setJavabean3(CartData1.getData().getCnxhlist().get(i).getOldprice());
                            JavaBean3.setJavabean4(CartData1.getData().getCnxhlist().get(i).getPic());
                            JavaBean3.setJavabean7(CartData1.getData().getCnxhlist().get(i).getPrice());
                            JavaBean3.setJavabean8(CartData1.getData().getCnxhlist().get(i).getBiaoshi());
                            JavaBean3.setJavabean9(CartData1.getData().getCnxhlist().get(i).getYicontent());
                            JavaBean3.setJavabean10(CartData1.getData().getCnxhlist().get(i).getKucun());
                            JavaBean3.setJavabean11(CartData1.getData().getCnxhlist().get(i).getXiaoliang());
                            datas3.add(JavaBean3);
                        }
                        lbAdapter.notifyDataSetChanged();

                    }
                }

            }

            @Override
            public void onError(String msg) {
                Log.d("365120125254", "onSuccess: "+msg);
                if (outLoadinglayout == null) {
                    return;
                }
                // Only the exact not-logged-in body switches to the empty page; any other error
                // leaves the loading layout as it was.
                if (msg.equalsIgnoreCase("{\"state\":false,\"login\":\"1\",\"msg\":\"未登录状态\"}")){
                    outLoadinglayout.showEmpty();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑消息总线
        EventBus.getDefault().unregister(this);
        // Sets every bound view field to null, which the null checks in the HTTP callbacks rely
        // on.
        unbinder.unbind();
    }

    @Override
    public void onItemSelectedChange() {
            // Re-syncs r with the adapter, so unticking a single row after select-all makes the
            // next tap on the row select all again.
            if (adapter.isAllSelected()) {
                threeFragmentImage.setImageResource(R.mipmap.tbdjzt1);
                r = 2;
            } else {
                threeFragmentImage.setImageResource(R.mipmap.wxzzt);
                r = 1;
            }
            fragmentThreeJiesuanText.setText("结算(" + Number() + ")");
            shoppingCartTvJifen.setText("￥"+doSum());
    }

    @Override
    public void onItemCountChange() {
            fragmentThreeJiesuanText.setText("结算(" + Number() + ")");
            shoppingCartTvJifen.setText("￥"+doSum());

    }
    /**
     * Sums price × quantity over the selected items, parsing Javabean3 as a float and Javabean5 as
     * an integer. Example: 12.5×2 plus 3×1 gives 28.0, returned as "28.00". With nothing selected
     * the loop does not run and "0.00" is returned. A non-numeric field throws
     * NumberFormatException.
     */
    private String doSum() {
        String number = "0.00";
        float sum = 0;
        List<JavaBean> selectedlist = adapter.getSelectedProduct();
        for (JavaBean temp : selectedlist) {
            sum += Float.valueOf(temp.getJavabean3()) * Integer.valueOf(temp.getJavabean5());
            Double data = Double.valueOf(sum);
            // Locale.US forces a dot separator, so Float.valueOf in onViewClicked can parse the
            // result under any device locale. The value from the last iteration is what gets
            // returned.
            DecimalFormat df = new DecimalFormat("#####0.00", new DecimalFormatSymbols(Locale.US));
             number =df.format(data);
        }
        return number;
    }
    /**
     * Counts units, not rows. For example, two selected rows with quantities 2 and 3 give 5.
     */
    private int Number() {
        int number = 0;
        List<JavaBean> selectedlist = adapter.getSelectedProduct();
        for (JavaBean temp : selectedlist) {
            number+= Integer.valueOf(temp.getJavabean5());

        }
        return number;
    }
    @OnClick({R.id.fragment_three_jiesuan, R.id.three_fragment_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_three_jiesuan:
                String sumText = doSum();
                // Checkout is refused when the formatted total parses to zero. This covers an
                // empty selection ("0.00") and selected items whose prices are all zero.
                Float s = sumText == null ? 0F : Float.valueOf(sumText);
                if (s==0){
                    Toast.makeText(getActivity(), "你还没有选择商品哦！", Toast.LENGTH_LONG).show();
                }else{
                    Intent intent8 = new Intent(getActivity(), QueRenDingdanActivity2.class);
                    Gson gson = new Gson();
                    // The selected items are sent as a JSON array of JavaBean under "products",
                    // carrying the cart field mapping from initData.
                    intent8.putExtra("products", gson.toJson(adapter.getSelectedProduct()));
                    startActivity(intent8);
                }
                break;
            case R.id.three_fragment_line:
                // When r is 1, everything is selected and the totals are recomputed from the
                // adapter.
                if (r == 1) {
                    adapter.setAllSelected(true);//点击全选后，item被全选
                    fragmentThreeJiesuanText.setText("结算(" + Number() + ")");
                    shoppingCartTvJifen.setText("￥"+doSum());
                    threeFragmentImage.setImageResource(R.mipmap.tbdjzt1);
                    r = 2;
                } else {
                    adapter.setAllSelected(false);
                    threeFragmentImage.setImageResource(R.mipmap.wxzzt);
                    // Deselecting clears the total text instead of showing a zero amount, while
                    // the count is set to 0 directly.
                    shoppingCartTvJifen.setText("");
                    fragmentThreeJiesuanText.setText("结算(0)");
                    r = 1;
                }
                break;
        }
    }
}
