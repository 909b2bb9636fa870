/*
 * Binds ScTabData product entries to RecyclerView rows. Each row shows a title, two price texts,
 * an image, a one-line description, a sold percentage with a progress bar and up to three
 * '|'-separated tags. The percentage is sold divided by stock plus sold, with both values read as
 * numeric strings from the entry. Unlike ScLbAdapter, there is no status line or time input; every
 * row field comes from the entry at the bound position. Row taps go to the listener set through
 * setRecyclerItemClickListener, which must be set before any tap.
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
import com.nb.level.zanbala.data.ScTabData;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ScLbAdapter2 extends RecyclerView.Adapter<ScLbAdapter2.ViewHolder> {
    /**
     * The caller's list itself, not a copy; getItemCount and binding both read it.
     */
    private List<ScTabData.DataBean.ListBean.ProlistBean> mDatas;
    private Context mContext;



    /**
     * Finds each row view once per holder so binding does no view lookups.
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

        holder.title.setText(mDatas.get(position).getTitle());
        // number shows the current price and priceText the old price, filling the same view ids
        // that ScLbAdapter uses.
        holder.number.setText(mDatas.get(position).getPrice());
        holder.priceText.setText(mDatas.get(position).getOldprice());
        Glide.with(mContext).load(mDatas.get(position).getPic()).into(holder.imageView);
        // Read here but used only for the tag views further down.
        String biaoshi = mDatas.get(position).getBiaoshi();
        holder.lineText.setText(mDatas.get(position).getYicontent());



        Double special_stock;
        // Empty or null stock counts as 0. A non-numeric string throws NumberFormatException from
        // Double.valueOf.
        if (!StringUtil.isNull(mDatas.get(position).getKucun())) {
            special_stock=Double.valueOf(mDatas.get(position).getKucun());//特价数量
        }else {
            special_stock=0.0;
        }


        Double pick_num;
        if (!StringUtil.isNull(mDatas.get(position).getXiaoliang())) {
            pick_num=Double.valueOf(mDatas.get(position).getXiaoliang());//已售数量
        }else {
            pick_num=0.0;
        }

        // The denominator is stock plus sold, so stock 90 and sold 10 give a share of 10 / 100.
        Double a= special_stock+pick_num;

        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");

        // Both zero checks keep the division defined; the comparisons unbox the Double, so 0.0
        // equals 0. Stock 20 and sold 5 give 5 / 25 * 100 = 20, shown as "已售20.00%".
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
            // The same share again, this time feeding the progress bar.
            c=pick_num/a*100;
        }

        Double b=c;

        // intValue truncates, so a share of 66.67 sets progress 66.
        int oo = new Double(b).intValue();
        holder.progressBar.setProgress(oo);



        Log.d(OkHttpUtil.TAG, "125844633sasssd "+biaoshi);
        // biaoshi must not be null. "x|y" fills two tag views. More than three parts still shows
        // only the first three. An empty string gives one empty part and hides all tags.
        String[] split = biaoshi.split("\\|");
        Log.d(OkHttpUtil.TAG, "125844633ddffffff "+split.length);
        // Zero parts appears only when the string is all separators, such as "||", because split
        // drops trailing empty strings. "a|" also gives one part.
        if (split.length<=0){
            holder.line2Text.setVisibility(View.INVISIBLE);
            holder.line2Text2.setVisibility(View.INVISIBLE);
            holder.line2Text3.setVisibility(View.INVISIBLE);

        }else if (split.length==1){
            holder.line2Text2.setVisibility(View.INVISIBLE);
            holder.line2Text3.setVisibility(View.INVISIBLE);
            // An empty string also gives one part, so this check decides whether the first tag
            // shows.
            if (!StringUtil.isNull(biaoshi)) {
                holder.line2Text.setVisibility(View.VISIBLE);
                holder.line2Text.setText(split[0]);
            }else {
                holder.line2Text.setVisibility(View.INVISIBLE);
            }
        }else if (split.length==2){
            // The third tag is hidden; the first two are set visible, because two parts imply a
            // non-empty string.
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

                // Uses the position captured when the row was bound. The listener is read at tap
                // time, so setRecyclerItemClickListener must have run.
                monItemClickListener.onRecyclerItemClick(position);

            }
        });
    }



    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }

    private OnRecyclerItemClickListener monItemClickListener;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener){
        // Replaces any earlier listener; only one is held.
        this.monItemClickListener=onRecyclerItemClickListener;
    }


    //告诉需要显示的子项数量
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //构造方法
    public ScLbAdapter2(List<ScTabData.DataBean.ListBean.ProlistBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }
}
