/*
 * Builds product cards from JavaBean entries for a search result list, showing a coupon label, a
 * sales count shortened to units of ten thousand and the price after the coupon, with a fixed
 * badge icon. A tap reads the stored login values; with none it opens the login activity and shows
 * a toast. Otherwise it opens TbSearchSpxqActivity with the item's fields as extras.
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

public class TaobaoAdapter2 extends RecyclerView.Adapter<TaobaoAdapter2.ViewHolder> {
    String uid;
    String utoken;
    private Context mContext;
    private List<JavaBean> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        ImageView imageView2;
        TextView number5;
        TextView title;
        TextView number;
        TextView number3;
        TextView number4;


        public ViewHolder(View view){
            super(view);
            imageView = view.findViewById(R.id.jd_recycle_image);
            imageView2 = view.findViewById(R.id.jd_recycle_image2);
            title = view.findViewById(R.id.cancel_action_text);
            number = view.findViewById(R.id.cancel_action_text6);
            number3 = view.findViewById(R.id.cancel_action_text7);
            number4 = view.findViewById(R.id.cancel_action_text3);


        }
    }
    @Override
    public TaobaoAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pingduo_recycle_item, parent, false);
       // Login values are read when a view is created and read again on each tap.
       uid = DefaultShared.getStringValue(mContext, "uid","");
       utoken = DefaultShared.getStringValue(mContext, "utoken","");

        RecyclerView.ViewHolder holder = new TaobaoAdapter2.ViewHolder(view);
        return (TaobaoAdapter2.ViewHolder) holder;
    }
    @Override
    public void onBindViewHolder(final TaobaoAdapter2.ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getJavabean2());
        // Javabean21 is shown as the coupon amount and also subtracted from the price below.
        holder.number.setText("领"+mDatas.get(position).getJavabean21()+"元劵");
        // Integer division truncates, e.g. 25000 gives "已售2w单" and 9999 is shown in full.
        if(mDatas.get(position).getJavabean22()>=10000){
            int count = mDatas.get(position).getJavabean22()/10000;
            holder.number3.setText("已售"+count+"w单");
        }else{
            holder.number3.setText("已售"+mDatas.get(position).getJavabean22()+"单");
        }

        Double aDouble = Double.valueOf(mDatas.get(position).getJavabean4());
        DecimalFormat df = new DecimalFormat("#####0.00");
        // Example: Javabean4 of 59.9 minus a coupon of 10 shows "49.90"; the format always keeps
        // two decimals.
        holder.number4.setText(df.format(aDouble-mDatas.get(position).getJavabean21()));
        // The image value is loaded as given, with no scheme prepended.
        Glide.with(mContext).load(mDatas.get(position).getJavabean1()).into(holder.imageView);
        // Every row gets the same bundled icon.
        holder.imageView2.setImageResource(R.mipmap.taobao);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on each tap, so a login made after the list was shown is seen.
                uid = DefaultShared.getStringValue(mContext, "uid","");
                utoken = DefaultShared.getStringValue(mContext, "utoken","");
                // The login page opens only when both values are missing; either one present lets
                // the tap through.
                if(StringUtil.isNull(uid)&&StringUtil.isNull(utoken)){
                    Intent intent = new Intent(mContext, LongActivity2.class);
                    mContext.startActivity(intent);
                    MyToast.showToast("请先登陆才可以查看详情的哦！");
                }else{
                    Intent intent = new Intent(mContext, TbSearchSpxqActivity.class);
                    intent.putExtra("pid", mDatas.get(position).getJavabean30());
                    intent.putExtra("number",mDatas.get(position).getJavabean21());
                    intent.putExtra("start_time",mDatas.get(position).getJavabean6());
                    intent.putExtra("end_time",mDatas.get(position).getJavabean5());
                    // Javabean7 is passed as it is, with no parsing.
                    intent.putExtra("proportion",mDatas.get(position).getJavabean7());
                    intent.putExtra("url",mDatas.get(position).getJavabean9());
                    intent.putExtra("share_url",mDatas.get(position).getJavabean9());
                    intent.putExtra("title",mDatas.get(position).getJavabean2());
                    mContext.startActivity(intent);
                }
            }
        });

    }
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }
    /*
     * 返回要显示的Item的条数
     * */
    @Override
    public int getItemCount() {
        Log.d("9665544112225","onSuccess2255522: "+mDatas.size());
        return mDatas.size();
    }
    public TaobaoAdapter2(List<JavaBean> list, Context context) {
       // Logs the list size, so a null list fails here.
       Log.d("9665544112225","onSuccess2255522: wozoule"+list.size());
        mDatas = list;
        mContext = context;
    }
}
