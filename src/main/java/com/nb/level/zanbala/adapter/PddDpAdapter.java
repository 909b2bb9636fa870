/*
 * Binds shop goods rows, each with a name, a coupon amount, a sales count, the crossed-out price
 * minus the coupon, the struck-through crossed-out price, and an image. Money values come in as
 * whole numbers divided by 100. A tap reads uid and utoken from storage again. When both are empty
 * it opens the login screen with a toast; otherwise it starts PddSpxqActivity with the row's pid.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.nb.level.zanbala.one_activity.PddSpxqActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class PddDpAdapter extends RecyclerView.Adapter<PddDpAdapter.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    String uid;
    String utoken;

    private OnRecyclerItemClickListener monItemClickListener;

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdd_dp_recycle_item, parent, false);
        uid = DefaultShared.getStringValue(mContext, "uid", "");
        utoken=DefaultShared.getStringValue(mContext,"utoken","");
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        holder.title.setText(mDatas.get(position).getJavabean2());
        // The coupon amount is a whole number divided by 100, e.g. 500 becomes 5.0. It is joined
        // using Double's own text, so the row reads 5.0元劵.
        Double number1 = mDatas.get(position).getJavabean22()/100.00;
        holder.number.setText(number1+"元劵");
        holder.number3.setText("销量" + mDatas.get(position).getJavabean3());
        //划线
         Double number5 = mDatas.get(position).getJavabean23()/100.00;
           //优惠
        Double number6 = mDatas.get(position).getJavabean24()/100.00;

        //赚
        Double number10=number5-number1;
        // For example, a crossed-out price of 29.90 and a coupon of 5.00 give number4 ￥24.90 and
        // number5 ￥29.90. The pattern always shows two decimals.
        DecimalFormat df = new DecimalFormat("#####0.00");
        holder.number4.setText("￥"+df.format(number10));
        holder.number5.setText("￥"+df.format(number5));
        //添加中划线
       holder.number5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags above replaced every paint flag with strike-through alone, so anti-aliasing has
        // to be switched back on after it. Doing these two steps in the other order would lose
        // anti-aliasing.
        holder.number5.getPaint().setAntiAlias(true);//抗锯齿


        Glide.with(mContext)
                .load(mDatas.get(position).getJavabean1())
                .into(holder.imageView);


        // This works like the gate in PddAdapter. The login screen opens only when both stored
        // values are empty; otherwise the pid comes from the row at the position captured when
        // this listener was set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uid = DefaultShared.getStringValue(mContext, "uid", "");
                utoken=DefaultShared.getStringValue(mContext,"utoken","");
                if(StringUtil.isNull(uid)&&StringUtil.isNull(utoken)){
                    Intent intent=new Intent(mContext, LongActivity2.class);
                    mContext.startActivity(intent);
                    MyToast.showToast("请先登陆才可以查看详情的哦！");
                }else {
                    Intent intent=new Intent(mContext, PddSpxqActivity.class);
                    intent.putExtra("pid",mDatas.get(position).getJavabean30());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        Log.d("9665544112225", "onSuccess2255522: "+mDatas.size());
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView number;
        TextView number3;
        TextView number4;
        TextView number5;
        ImageView imageView;
        public ViewHolder(View view) {
            super(view);
            // number and number3 are found by the cancel_action_text6 and cancel_action_text7 ids.
            // pdd_dp_recycle_item must define both, or the setText calls in a bind throw
            // NullPointerException.
            imageView = view.findViewById(R.id.pdd_dp_recycle_image);
            title = view.findViewById(R.id.pdd_dp_recycle_name);
            number = view.findViewById(R.id.cancel_action_text6);
            number3 = view.findViewById(R.id.cancel_action_text7);
            number4= view.findViewById(R.id.pdd_dp_recycle_number);
            number5 = view.findViewById(R.id.pdd_dp_recycle_number2);

        }

    }

    public PddDpAdapter(List<JavaBean> datas, Context context) {
        // datas must not be null, because its size is logged here.
        Log.d("9665544112225", "onSuccess2255522: wozoule"+datas.size());
        mDatas = datas;
        mContext = context;
    }
}
