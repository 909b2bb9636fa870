/*
 * Lists flash-sale time slots and labels each one as upcoming, running or ended by comparing the
 * device's current hour with the slot's start and end hours. Finished and future slots are dimmed,
 * and a running slot gets the layout's own colors back. Tapping a row reports its position to a
 * listener set through setRecyclerItemClickListener.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScTimeAdapter extends RecyclerView.Adapter<ScTimeAdapter.ViewHolder> {

    //创建接口
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    private List<JavaBean> mDatas;
    private Context mContext;

    public ScTimeAdapter(List<JavaBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }
    //创建成员变量
    private OnRecyclerItemClickListener monItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.two_time_recycle,parent,false);
        RecyclerView.ViewHolder holder=new ViewHolder(view);
        return (ViewHolder) holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ScTimeAdapter.ViewHolder holder, int position) {
        // The hour is read from the current time on every bind in the default time zone, giving 0
        // to 23 after parsing, so the labels refresh only when rows are rebound.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        Date nowDate = new Date(System.currentTimeMillis());
        final String hour= sdf.format(nowDate);
        String timer1=mDatas.get(position).getJavabean2();
        String timer2=mDatas.get(position).getJavabean3();
        Log.d("222322222", sdf.format(nowDate)+"///"+timer1+"///"+timer2);

        holder.title.setText(mDatas.get(position).getJavabean1());

        // Fields 2 and 3 must be whole-number hours, or parsing throws NumberFormatException.
        Integer hour1=Integer.valueOf(hour);
        Integer hour2=Integer.valueOf(timer1);
        Integer hour3=Integer.valueOf(timer2);
        // The start hour is inclusive and the end hour exclusive. At hour 10, a 12–14 slot is
        // upcoming, an 8–10 slot has ended and a 10–12 slot is running. The last branch is reached
        // only when both earlier tests fail, so its condition always holds there.
        if (hour1<hour2){
            holder.number.setText("即将开始");
            holder.number.setTextColor(mContext.getResources().getColor(R.color.colorText3));
            holder.title.setTextColor(mContext.getResources().getColor(R.color.colorText3));
        }else if (hour1>=hour3){
            holder.number.setText("已结束");
            holder.number.setTextColor(mContext.getResources().getColor(R.color.colorText3));
            holder.title.setTextColor(mContext.getResources().getColor(R.color.colorText3));
        }else if (hour1>=hour2 && hour1<hour3){
            holder.number.setText("秒杀中");
            // The colors captured from the freshly inflated views undo the dim color a recycled
            // row may still carry.
            holder.number.setTextColor(holder.numberColors);
            holder.title.setTextColor(holder.titleColors);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position seen at bind time. The listener must be set before any row
                // is tapped.
                monItemClickListener.onRecyclerItemClick(position);
            }
        });
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener=listener;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView number;
        ColorStateList titleColors;
        ColorStateList numberColors;
        public ViewHolder(View view) {
            super(view);
            title=view.findViewById(R.id.scbk_recycle_text);
            number=view.findViewById(R.id.scbk_recycle_text2);
            titleColors=title.getTextColors();
            numberColors=number.getTextColors();
        }
    }
}
