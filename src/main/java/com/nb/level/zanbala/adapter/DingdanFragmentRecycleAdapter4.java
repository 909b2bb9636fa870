/*
 * Binds order records from a list of JavaBean objects into dingdan_fragment_item2 rows for a
 * RecyclerView. onCreateViewHolder inflates a row, and the ViewHolder looks up its views once.
 * onBindViewHolder then fills those views from one record: order number, shipping text, product
 * image and name, platform icon, an amount divided by 100, item count, a formatted time and the
 * profit text. timeStamp2Date turns the record's seconds value into the shown date.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.DingDanData;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.GlidLoad;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DingdanFragmentRecycleAdapter4 extends RecyclerView.Adapter<DingdanFragmentRecycleAdapter4.ViewHolder> {

    private List<JavaBean> mDatas;
    private Context mContext;
    String uid;
    String token;
    int number=0;
    private List<DingDanData.DataBean.OrderlistBean.ProlistBean> mDatas2;

    String id;
    String name;

    /**
     * Holds the caller's list by reference, so getItemCount and onBindViewHolder read its current
     * contents. The caller must notify the adapter after changing that list.
     */
    public DingdanFragmentRecycleAdapter4(List<JavaBean> datas, Context context,String uid,String token) {
        mDatas = datas;
        mContext = context;
        this.uid=uid;
        this.token=token;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dingdan_fragment_item2, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads the record at this adapter position. Each bound view is set on every call, so a
        // recycled holder does not keep values from an earlier row.
        JavaBean book = mDatas.get(position);
        holder.orderNumber.setText("订单编号："+book.getJavabean5());
        holder.shipText.setText(book.getJavabean6());
        GlidLoad.SetImagView(mContext,book.getJavabean2(),holder.productImage);
        holder.productName.setText(book.getJavabean1());
        // Platform codes 1, 2 and 3 pick the icon. Any other code shows the layout's default icon,
        // so a recycled view shows no image left over from an earlier row.
        if (book.getJavabean9().equalsIgnoreCase("1")){
            holder.platformIcon.setImageResource(R.mipmap.pddtb);
        }else if (book.getJavabean9().equalsIgnoreCase("2")){
            holder.platformIcon.setImageResource(R.mipmap.taobao);
        }else if (book.getJavabean9().equalsIgnoreCase("3")){
            holder.platformIcon.setImageResource(R.mipmap.jljd);
        }else {
            holder.platformIcon.setImageResource(R.mipmap.appname);
        }
        // The amount is parsed and divided by 100, and the pattern keeps at least one integer
        // digit and exactly two decimals. For example, "1234" gives "12.34" and "5" gives "0.05".
        // Text that is not a number makes Double.valueOf throw, so field 3 must be numeric.
        Double price = Double.valueOf(book.getJavabean3());
        Double yuan=price/100;
        DecimalFormat df = new DecimalFormat("#####0.00");
        // The same formatted amount fills both the points view and the money view. The money view
        // adds a yuan sign.
        holder.points.setText(""+df.format(yuan));
        holder.money.setText("￥"+df.format(yuan));
        holder.count.setText("共"+book.getJavabean8()+"件 实付金额：");
        // Field 4 holds a time in seconds. If it is null, empty or the text "null", timeStamp2Date
        // returns an empty string.
        holder.time.setText(timeStamp2Date(book.getJavabean4(),"yyyy-MM-dd HH:mm:ss"));
        holder.profit.setText("获得收益：￥"+book.getJavabean7());
    }

    public void initData() {

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Each view is looked up once per inflated row, so binding needs no repeated findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumber;
        TextView shipText;
        ImageView productImage;
        TextView productName;
        ImageView platformIcon;
        TextView points;
        TextView count;
        TextView money;
        TextView time;
        TextView profit;
        TextView extraText;
        public ViewHolder(View view) {
            super(view);
            orderNumber = view.findViewById(R.id.dingdan_fragment_item_bianhao);
            shipText = view.findViewById(R.id.dingdan_fragment_item_fahuo);
            productImage = view.findViewById(R.id.dingdan_fragment_item_image);
            productName = view.findViewById(R.id.dingdan_fragment_item_name);
            platformIcon = view.findViewById(R.id.jd_recycle_image2);
            points = view.findViewById(R.id.dingdan_fragment_item_jifen);
            count = view.findViewById(R.id.dingdan_fragment_item_number);
            money = view.findViewById(R.id.dingdan_fragment_item_money);
            time = view.findViewById(R.id.dingdan_fragment_item_time);
            profit = view.findViewById(R.id.dingdan_fragment_item_jifen4);
        }
    }


    /**
     * Appends three zeros to turn the seconds text into milliseconds, so "1500000000" becomes
     * 1500000000000. A null, empty or "null" input returns an empty string. A null or empty format
     * falls back to the full date-time pattern. The output uses the device's default time zone and
     * locale. Non-numeric input makes Long.valueOf throw.
     */
    public   String timeStamp2Date(String seconds,String format) {
        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }

}
