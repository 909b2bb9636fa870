/*
 * Binds a list of JavaBean items to RecyclerView rows. Each row shows a title, two price texts, an
 * image, a sold percentage with a progress bar, up to three '|'-separated tags and a status text.
 * The status compares the device's current hour with start and end hours given as strings through
 * setData, so setData must run before binding for any status to be written. The sold share comes
 * from two numeric strings in each bean. Row taps go to the listener set through
 * setRecyclerItemClickListener, which must be set before any row is tapped.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScLbAdapter extends RecyclerView.Adapter<ScLbAdapter.ViewHolder> {
    private List<JavaBean> mDatas;
    private Context mContext;

    /**
     * Parsed hours kept across binds. A later setData with an empty string leaves the earlier hour
     * in place, because parsing is skipped rather than clearing it.
     */
    private Integer startHour;
    private Integer endHour;

    private String end_time;
    private String start_time;
    /**
     * The hours are stored as strings and parsed with Integer.valueOf on every bind. A value such
     * as "10:30" therefore throws NumberFormatException at bind time, not here.
     */
    public void setData(String start_time,String endtime){
        this.end_time=endtime;
        this.start_time=start_time;
        Log.d(OkHttpUtil.TAG, "setData: "+endtime+"//////"+start_time);
    }


    /**
     * Finds each row view once per holder, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //定义内部视图,你需要显示的listView的内容.
        ImageView imageView;
        TextView title;
        TextView number;
        TextView lineText;
        TextView line2Text;
        TextView line2Text2;
        TextView line2Text3;
        TextView priceText;

        TextView statusText;

        ProgressBar progressBar;

        TextView soldText;



        TextView sclbText2;
        TextView sclbText3;


        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.jd_recycle_image);
            title = view.findViewById(R.id.sclb_action_title);
            number = view.findViewById(R.id.cancel_action_text3);
            lineText = view.findViewById(R.id.sclb_action_line_text);
            line2Text = view.findViewById(R.id.sclb_action_line2_text);
            line2Text2 = view.findViewById(R.id.sclb_action_line2_text2);
            line2Text3 = view.findViewById(R.id.sclb_action_line2_text3);
            priceText = view.findViewById(R.id.cancel_action_text4);
            soldText = view.findViewById(R.id.cancel_action_text8);
            progressBar = view.findViewById(R.id.parentPanel);

            statusText = view.findViewById(R.id.cancel_action_text5);
        }
    }

    //重写onCreatViewHolder，返回一个ViewHolder。
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder实例
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sclb_recycle_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //对RecyclerView子项的数据进行赋值,会在每个子项被滚动到屏幕内的时候执行
    @Override
    public void onBindViewHolder(final ViewHolder holder,  final int position) {
        // Hour of day, 00 to 23, in the device's default time zone.
        SimpleDateFormat SimpleDateFormat = new SimpleDateFormat("HH");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = SimpleDateFormat.format(curDate);
        Integer haosDa = Integer.valueOf(str);


        if (!StringUtil.isNull(start_time)) {
            startHour= Integer.valueOf(start_time);
        }
        if (!StringUtil.isNull(end_time)) {
            endHour= Integer.valueOf(end_time);
        }
        // Status is written only when both hours are known; otherwise a recycled row keeps its old
        // text. With start 10 and end 12: hour 9 gives "即将开始", 10 or 11 gives "秒杀中", and 12 or
        // later gives "已结束".
        if (startHour==null){

        }else if (endHour==null){

        }else if (haosDa < startHour){
            holder.statusText.setText("即将开始");
        } else if (haosDa >= endHour){
            holder.statusText.setText("已结束");

        } else if (haosDa >= startHour & haosDa <endHour){
            holder.statusText.setText("秒杀中");

        }

        Double special_stock;
        // A missing count counts as 0. A non-numeric string throws NumberFormatException from
        // Double.valueOf.
        if (!StringUtil.isNull(mDatas.get(position).getJavabean10())) {
            special_stock=Double.valueOf(mDatas.get(position).getJavabean10());//特价数量
        }else {
            special_stock=0.0;
        }


        Double pick_num;
        if (!StringUtil.isNull(mDatas.get(position).getJavabean11())) {
            pick_num=Double.valueOf(mDatas.get(position).getJavabean11());//已售数量
        }else {
            pick_num=0.0;
        }


        // Total is remaining stock plus sold, so the share sold is sold divided by this total.
        Double a= special_stock+pick_num;

        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");

        // Both zero checks keep the division safe; the Double unboxes, so 0.0 equals 0. Stock 30
        // and sold 10 give 10 / 40 * 100 = 25, shown as "已售25.00%".
        if (pick_num==0){
            holder.soldText.setText("已售0%");
        }else if (a==0){
            holder.soldText.setText("已售0%");
        }else {
            double v = pick_num / a * 100;
            //format 返回的是字符串
            String p = decimalFormat.format(v);
            holder.soldText.setText("已售"+p+"%");
        }


        Double c=0.0;

        if (pick_num==0){
            c=0.0;
        }else if (a==0){
            c=0.0;
        }else {
            // Same share as the text above, recomputed for the bar.
            c=pick_num/a*100;
        }

        Double b=c;

        // intValue truncates, so 33.33 sets progress 33.
        int oo = new Double(b).intValue();
        holder.progressBar.setProgress(oo);

        holder.title.setText(mDatas.get(position).getJavabean2());
        // The view named number shows getJavabean7, and priceText shows getJavabean3.
        holder.number.setText(mDatas.get(position).getJavabean7());
        holder.priceText.setText(mDatas.get(position).getJavabean3());
        Glide.with(mContext).load(mDatas.get(position).getJavabean4()).into(holder.imageView);
        holder.lineText.setText(mDatas.get(position).getJavabean9());
        String biaoshi = mDatas.get(position).getJavabean8();

        Log.d(OkHttpUtil.TAG, "125844633sasssd "+biaoshi);
        // Tags are separated by '|'. "a|b|c|d" gives four parts, and only the first three are
        // shown. An empty string gives one empty part: no tag shows.
        String[] split = biaoshi.split("\\|");
        Log.d(OkHttpUtil.TAG, "125844633ddffffff "+split.length);
        // Zero parts occurs when the string holds only separators, such as "||", because split
        // drops trailing empty parts. For the same reason, "a|" gives a single part.
        if (split.length<=0){
            holder.line2Text.setVisibility(View.INVISIBLE);
            holder.line2Text2.setVisibility(View.INVISIBLE);
            holder.line2Text3.setVisibility(View.INVISIBLE);

        }else if (split.length==1){
            holder.line2Text.setVisibility(View.INVISIBLE);
            holder.line2Text2.setVisibility(View.INVISIBLE);
            holder.line2Text3.setVisibility(View.INVISIBLE);
            if (!StringUtil.isNull(biaoshi)) {
                holder.line2Text.setVisibility(View.VISIBLE);
                holder.line2Text.setText(split[0]);
            }
        }else if (split.length==2){
            holder.line2Text3.setVisibility(View.INVISIBLE);
            if (!StringUtil.isNull(biaoshi)) {
                holder.line2Text.setVisibility(View.VISIBLE);
                holder.line2Text2.setVisibility(View.VISIBLE);

                holder.line2Text.setText(split[0]);
                holder.line2Text2.setText(split[1]);
            }
        }else if (split.length==3){
            if (!StringUtil.isNull(biaoshi)) {
                holder.line2Text.setVisibility(View.VISIBLE);
                holder.line2Text2.setVisibility(View.VISIBLE);
                holder.line2Text3.setVisibility(View.VISIBLE);

                holder.line2Text.setText(split[0]);
                holder.line2Text2.setText(split[1]);
                holder.line2Text3.setText(split[2]);
            }
        }else if (split.length>=3){
            if (!StringUtil.isNull(biaoshi)) {
                holder.line2Text.setVisibility(View.VISIBLE);
                holder.line2Text2.setVisibility(View.VISIBLE);
                holder.line2Text3.setVisibility(View.VISIBLE);

                holder.line2Text.setText(split[0]);
                holder.line2Text2.setText(split[1]);
                holder.line2Text3.setText(split[2]);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time. The listener field is read when the
                // tap happens, so it must be set by then.
                monItemClickListener.onRecyclerItemClick(position);

            }
        });
    }



    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }

    private OnRecyclerItemClickListener monItemClickListener;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener){
        this.monItemClickListener=onRecyclerItemClickListener;
    }


    //告诉需要显示的子项数量
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //构造方法
    public ScLbAdapter(List<JavaBean> datas, Context context) {
        // Keeps the caller's list itself; getItemCount and binding read it directly.
        mDatas = datas;
        mContext = context;


    }




}
