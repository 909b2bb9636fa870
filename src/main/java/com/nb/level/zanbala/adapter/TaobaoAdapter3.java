/*
 * Shows a product list in a RecyclerView, one pingduo_recycle_item row per JavaBean, and opens a
 * detail screen when a row is tapped. onCreateViewHolder inflates the row and reads the stored uid
 * and utoken. onBindViewHolder fills the row's texts, some of them computed from the bean, loads
 * the product image with Glide, picks a badge image and installs a click handler. The click
 * handler reads the login values again and starts either the login activity or
 * TbSearchSpxqActivity, passing the row's data as extras. The list and context come from the
 * constructor and are read live on each bind.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.five_activity.LongActivity2;
import com.nb.level.zanbala.one_activity.TbSearchSpxqActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class TaobaoAdapter3 extends RecyclerView.Adapter<TaobaoAdapter3.ViewHolder> {

    private List<JavaBean> mDatas;
    private Context mContext;
    /**
     * title and pic belong to the adapter, not to a row, so they drive the same badge choice for
     * every bound row; uid and utoken are overwritten each time a holder is created and each time
     * a row is tapped.
     */
    String title,pic,uid,utoken;
    /**
     * Reassigned on every bind before it is used, so it carries nothing from one row to the next.
     */
    Double yongjibili;

    /**
     * Looks up the row's views once, so rebinding a reused holder does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,imageView2;
        TextView title, number,number3,number4,number5,number6,number7,number8;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.jd_recycle_image);
            imageView2 = view.findViewById(R.id.jd_recycle_image2);
            title = view.findViewById(R.id.cancel_action_text);
            number = view.findViewById(R.id.cancel_action_text6);
            number3 = view.findViewById(R.id.cancel_action_text7);
            number4 = view.findViewById(R.id.cancel_action_text3);
            number5 = view.findViewById(R.id.cancel_action_text10);
            number6 = view.findViewById(R.id.cancel_action_text4);
            number7 = view.findViewById(R.id.cancel_action_text8);
            number8 = view.findViewById(R.id.cancel_action_text9);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pingduo_recycle_item, parent, false);
        // uid and utoken are read once per created holder and read again on each click, so a
        // login after the holders exist is seen when an item is tapped.
        uid = DefaultShared.getStringValue(mContext,"uid", "");
        utoken = DefaultShared.getStringValue(mContext,"utoken", "");
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.title.setText(mDatas.get(position).getJavabean2());
        holder.number.setText(mDatas.get(position).getJavabean21() + "元");
        // Sales of 10000 or more are shown in units of ten thousand using integer division, so
        // 25000 becomes "已售2w单" and 9999 stays "已售9999单".
        if (mDatas.get(position).getJavabean22() >= 10000) {
            int soldCount = mDatas.get(position).getJavabean22()/10000;
            holder.number3.setText("已售" + soldCount + "w单");
        } else {
            holder.number3.setText("已售" + mDatas.get(position).getJavabean22() + "单");
        }
        Double price = Double.valueOf(mDatas.get(position).getJavabean4());
        // The pattern always prints two decimals and at least one integer digit, so 39.9 becomes
        // "39.90" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#####0.00");
        // number4 shows the price minus getJavabean21, the value number shows with "元"; with a
        // price of 39.9 and 10 it reads "29.90".
        holder.number4.setText(df.format(price-mDatas.get(position).getJavabean21()));
        holder.number5.setText(mDatas.get(position).getJavabean10());
        holder.number6.setText(""+df.format(price));
        //返利比例
        Double daili_number = Double.valueOf(mDatas.get(position).getJavabean7()) / 10000;
        //用户返利比例
        if (StringUtil.isNull(mDatas.get(position).getJavabean15())) {
            yongjibili = 0.0;
        } else {
            yongjibili = Double.valueOf(mDatas.get(position).getJavabean15());
        }
        // Earnings are price × rate factor × user factor; with price 39.9, getJavabean7 2000 and
        // getJavabean15 0.5 this is 39.9 × 0.2 × 0.5 = 3.99, shown as "3.99元".
        String yongjishouyi = df.format(price*daili_number*yongjibili);
        holder.number8.setText(yongjishouyi+"元");
        // Any URL containing "http" is loaded as is. Otherwise "https:" is prefixed, which suits
        // protocol-relative "//host/..." values.
        if (mDatas.get(position).getJavabean1().indexOf("http")!=-1) {
            Glide.with(mContext).load(mDatas.get(position).getJavabean1()).into(holder.imageView);
        } else {
            Glide.with(mContext).load("https:"+mDatas.get(position).getJavabean1()).into(holder.imageView);
        }
        Log.d("236554411", "onBindViewHolder: "+mDatas.get(position).getJavabean1());
        Log.d("2254ddkdjkdjdj", "setData: "+title+pic);

        // The badge depends only on the adapter-wide title and pic, not on the row: an empty
        // title, or one containing none of the four keywords, shows the built-in taobao image, and
        // a title containing any keyword loads pic into imageView2.
        if (StringUtil.isNull(title)) {
            holder.imageView2.setImageResource(R.mipmap.taobao);
        }else if (title.indexOf("飞猪") != -1) {
            Glide.with(mContext).load(pic).into(holder.imageView2);
        } else if (title.indexOf("饿了么") != -1) {
            Glide.with(mContext).load(pic).into(holder.imageView2);
        }else if (title.indexOf("口碑") != -1) {
            Glide.with(mContext).load(pic).into(holder.imageView2);
        }else if (title.indexOf("视频会员") != -1) {
            Glide.with(mContext).load(pic).into(holder.imageView2);
        }else {
            holder.imageView2.setImageResource(R.mipmap.taobao);
        }

        //监听recyclerview条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the stored values at tap time lets a login made after binding take
                // effect without a rebind.
                uid = DefaultShared.getStringValue(mContext,"uid", "");
                utoken = DefaultShared.getStringValue(mContext,"utoken", "");
                // The login screen opens only when both uid and utoken are empty; if either is
                // set, the detail screen opens. The toast is shown after the login activity is
                // started.
                if (StringUtil.isNull(uid) && StringUtil.isNull(utoken)) {
                    Intent intent = new Intent(mContext, LongActivity2.class);
                    mContext.startActivity(intent);
                    MyToast.showToast("请先登陆才可以查看详情的哦！");
                } else {
                    Intent intent = new Intent(mContext, TbSearchSpxqActivity.class);
                    // "url" and "share_url" both carry getJavabean9, and "number" carries the same
                    // getJavabean21 value the row shows.
                    intent.putExtra("pid", mDatas.get(position).getJavabean30());
                    intent.putExtra("number", mDatas.get(position).getJavabean21());
                    intent.putExtra("start_time", mDatas.get(position).getJavabean6());
                    intent.putExtra("end_time", mDatas.get(position).getJavabean5());
                    intent.putExtra("proportion", mDatas.get(position).getJavabean7());
                    intent.putExtra("url", mDatas.get(position).getJavabean9());
                    intent.putExtra("share_url", mDatas.get(position).getJavabean9());
                    intent.putExtra("title", mDatas.get(position).getJavabean2());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    //定义一个回调接口ItemClickListener
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    private OnRecyclerItemClickListener monItemClickListener;
    //设置回调监听
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        Log.d("9665544112225", "onSuccess2255522: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * The list is kept by reference, so changes the caller makes later appear once the adapter is
     * notified; datas must not be null, because its size is logged here.
     */
    public TaobaoAdapter3(List<JavaBean> datas, Context context) {
        Log.d("9665544112225", "onSuccess2255522: wozoule"+datas.size());
        this.mDatas = datas;
        this.mContext = context;
    }
}
