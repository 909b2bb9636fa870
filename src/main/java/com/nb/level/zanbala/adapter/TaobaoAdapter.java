/*
 * Builds product cards from JavaBean entries, showing price after the Javabean21 amount, a sales
 * count shortened to units of ten thousand, and an estimated commission. The badge icon depends on
 * a title and picture set for the whole list through setData. A tap checks stored login values;
 * with none it opens the login activity and shows a toast. Otherwise it opens TbSpxqActivity with
 * the item's fields as extras.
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
import com.nb.level.zanbala.one_activity.TbSpxqActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class TaobaoAdapter extends RecyclerView.Adapter<TaobaoAdapter.ViewHolder> {
    /**
     * Scratch value for the row being bound; every bind overwrites it before use.
     */
    Double yongjibili;
    String uid;
    String utoken;
    private Context mContext;
    private List<JavaBean> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;
    /**
     * Set through setData for the whole list; only rows bound after the call use the new values.
     */
    String title;
    String pic;
    public void setData(String title , String pic){
        this.title = title;
        this.pic = pic;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        ImageView imageView2;
        TextView title;
        TextView number;
        TextView number3;
        TextView number4;
        TextView number5;
        TextView number6;
        TextView number7;
        TextView number8;
        public ViewHolder(View view){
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
    public TaobaoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pingduo_recycle_item, parent, false);
         // Login values are read when a view is created and read again on each tap, so a later
         // login is seen by holders that already exist.
         uid = DefaultShared.getStringValue(mContext, "uid","");
         utoken = DefaultShared.getStringValue(mContext, "utoken","");
        RecyclerView.ViewHolder holder = new TaobaoAdapter.ViewHolder(view);
        return (TaobaoAdapter.ViewHolder) holder;
    }
    @Override
    public void onBindViewHolder(final TaobaoAdapter.ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getJavabean2());
        holder.number.setText(mDatas.get(position).getJavabean21()+"元");
        // Integer division truncates, e.g. 25000 gives "已售2w单" and 9999 is shown in full.
        if(mDatas.get(position).getJavabean22()>=10000){
            int count = mDatas.get(position).getJavabean22()/10000;
            holder.number3.setText("已售"+count+"w单");
        }else{
            holder.number3.setText("已售"+mDatas.get(position).getJavabean22()+"单");
        }
        Double aDouble = Double.valueOf(mDatas.get(position).getJavabean4());
        // Example: Javabean4 of 59.9 and Javabean21 of 10 give 49.90, shown in number4 and reused
        // in the commission.
        Double aDouble3 = aDouble - mDatas.get(position).getJavabean21();
        // Always two decimals with at least one integer digit, e.g. 0.5 is shown as "0.50".
        DecimalFormat df = new DecimalFormat("#####0.00");
        holder.number4.setText(df.format(aDouble-mDatas.get(position).getJavabean21()));
        holder.number5.setText(mDatas.get(position).getJavabean10());
        holder.number6.setText(""+df.format(aDouble));
        Double aDouble2 = Double.valueOf(mDatas.get(position).getJavabean7());
        // Javabean7 is treated as a percentage, so 20 becomes 0.2.
        Double aDouble4 = aDouble2 / 100;
        if(StringUtil.isNull(mDatas.get(position).getJavabean15())){
            yongjibili = 0.00;
        }else{
            yongjibili = Double.valueOf(mDatas.get(position).getJavabean15());
        }
        // Commission is (Javabean4 − Javabean21) × Javabean7/100 × Javabean15, e.g. 49.9 × 0.2 ×
        // 0.5 = 4.99, shown as "4.99元". A missing Javabean15 gives 0, and any result that formats
        // as "0.00" is shown as "****".
        String format = df.format(aDouble3 * aDouble4*yongjibili);
        if(format.equalsIgnoreCase("0.00")){
            holder.number8.setText("****");
        }else{
            holder.number8.setText(format+"元");
        }
        // Only "https:" is prepended, so a full URL forms only when the stored value starts with
        // "//".
        Glide.with(mContext).load("https:"+mDatas.get(position).getJavabean1()).into(holder.imageView);
        Log.d("236554411", "onBindViewHolder: https://"+mDatas.get(position).getJavabean1());
        Log.d("2254ddkdjkdjdj", "setData: "+title+pic);
        // A missing title gives the default icon. A title with any of the four keywords loads the
        // pic set through setData. Any other title also gives the default icon. Every row gets the
        // same choice.
        if(StringUtil.isNull(title)){
            holder.imageView2.setImageResource(R.mipmap.taobao);
        }else if(title.indexOf("飞猪")!=-1){
            Glide.with(mContext).load(pic).into(holder.imageView2);
        }else if(title.indexOf("饿了么")!=-1){
            Glide.with(mContext).load(pic).into(holder.imageView2);
        }else if(title.indexOf("口碑")!=-1){
            Glide.with(mContext).load(pic).into(holder.imageView2);
        }else if(title.indexOf("视频会员") != -1){
            Glide.with(mContext).load(pic).into(holder.imageView2);
        }else{
            holder.imageView2.setImageResource(R.mipmap.taobao);
        }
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
                    Intent intent = new Intent(mContext, TbSpxqActivity.class);
                    intent.putExtra("pid",mDatas.get(position).getJavabean30());
                    intent.putExtra("number",mDatas.get(position).getJavabean21());
                    intent.putExtra("start_time",mDatas.get(position).getJavabean6());
                    intent.putExtra("end_time",mDatas.get(position).getJavabean5());
                    Double aDouble2 = Double.valueOf(mDatas.get(position).getJavabean7());
                    // The proportion extra carries Javabean7 parsed to a Double, not the raw
                    // value.
                    intent.putExtra("proportion",aDouble2);
                    // url comes from Javabean8 and share_url from Javabean9.
                    intent.putExtra("url",mDatas.get(position).getJavabean8());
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
    public TaobaoAdapter(List<JavaBean> list, Context context) {
       // Logs the list size, so a null list fails here.
       Log.d("9665544112225","onSuccess2255522: wozoule"+list.size());
        mDatas = list;
        mContext = context;
    }
}
