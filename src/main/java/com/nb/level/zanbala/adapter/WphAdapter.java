/*
 * Shows product rows with an image, a title, a sale price, a market price and a computed amount.
 * On tap it sends users with no login values to a login screen and everyone else to a product
 * detail screen. onCreateViewHolder inflates the row and reads uid and utoken from DefaultShared,
 * onBindViewHolder formats the prices to two decimals and wires the tap, and getItemCount returns
 * the list size. The uid and utoken fields are shared by all rows and are overwritten on every
 * holder creation and tap.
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
import com.nb.level.zanbala.one_activity.WphSpxqActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class WphAdapter extends RecyclerView.Adapter<WphAdapter.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;
    /**
     * Login values from DefaultShared, blank by default; the tap handler reads them again, so a
     * login made after binding still counts.
     */
    String uid,utoken;

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        ImageView imageView2;
        TextView title,number4,number5,number6;
        TextView number,number3,number7;
        public ViewHolder(View view){
            super(view);
            imageView= view.findViewById(R.id.jd_recycle_image);//图片
            imageView2= view.findViewById(R.id.jd_recycle_image2);//图标
            title= view.findViewById(R.id.cancel_action_text);//标题
            number4= view.findViewById(R.id.cancel_action_text3);
            number5= view.findViewById(R.id.cancel_action_text4);
            number6= view.findViewById(R.id.cancel_action_text10);
            number7= view.findViewById(R.id.cancel_action_text9);

        }

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.kaola_recycle_item,parent,false);
        // The login values are read each time a holder is created and again on each tap.
        uid= DefaultShared.getStringValue(mContext,"uid","");
        utoken=DefaultShared.getStringValue(mContext,"utoken","");
        RecyclerView.ViewHolder holder=new WphAdapter.ViewHolder(view);
        return (WphAdapter.ViewHolder) holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getJavabean3());
        String yuan=mDatas.get(position).getJavabean6();
        String yuans=mDatas.get(position).getJavabean8();
        // new Double parses the price strings, so javabean6 and javabean8 must hold numbers: a
        // non-numeric value throws NumberFormatException and null throws NullPointerException
        // during binding.
        Double d = new Double(yuan);
        Double dd = new Double(yuans);
        // Always two decimals with at least one integer digit, e.g. 12.5 shows as 12.50 and 0.456
        // as 0.46.
        DecimalFormat df   = new DecimalFormat("#####0.00");
        holder.number4.setText(""+df.format(d));
        holder.number5.setText("市场价"+df.format(dd));
        holder.number6.setText(mDatas.get(position).getJavabean3());
        Log.d("sls,smsmsjksissl", "onBindViewHolder: "+mDatas.get(position).getJavabean4()+"/////"+mDatas.get(position).getJavabean7());
        // The amount line is chosen in order. If javabean4 is exactly 0.0 (any case), it shows
        // ****. Otherwise, if javabean7 is non-empty, it shows javabean7 times javabean4, e.g. 0.3
        // and 10 give 3.00元. Otherwise a non-empty javabean4 also shows ****. javabean4 is
        // dereferenced first, so it must not be null.
        if (mDatas.get(position).getJavabean4().equalsIgnoreCase("0.0")){
            holder.number7.setText("****");
        }else if (!StringUtil.isNull(mDatas.get(position).getJavabean7())){
            String s2=mDatas.get(position).getJavabean7();
            String s3=mDatas.get(position).getJavabean4();
            Double p2=new Double(s2);
            Double p3=new Double(s3);
            holder.number7.setText(df.format(p2*p3)+"元");
        }else if (!StringUtil.isNull(mDatas.get(position).getJavabean4())){
            holder.number7.setText("****");
        }else if (!StringUtil.isNull(mDatas.get(position).getJavabean7())&&!StringUtil.isNull(mDatas.get(position).getJavabean4())){
            String s2=mDatas.get(position).getJavabean7();
            String s3=mDatas.get(position).getJavabean4();
            Double p2=new Double(s2);
            Double p3=new Double(s3);
            holder.number7.setText(df.format(p2*p3)+"元");
        }
        Glide.with(mContext).load(mDatas.get(position).getJavabean2()).into(holder.imageView);
        // The badge is a fixed resource, so every row shows the same icon.
        holder.imageView2.setImageResource(R.mipmap.wph);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                uid= DefaultShared.getStringValue(mContext,"uid","");
                utoken=DefaultShared.getStringValue(mContext,"utoken","");
                // The user is treated as logged out only when both uid and utoken count as empty;
                // the login screen opens and a toast explains why. If either one has a value, the
                // detail screen opens with javabean1 under the pid key.
                if (StringUtil.isNull(uid)&&StringUtil.isNull(utoken)){
                    Intent intent=new Intent(mContext, LongActivity2.class);
                    mContext.startActivity(intent);
                    MyToast.showToast("请先登陆才可以查看详情的哦！");
                }else {
                    Intent intent=new Intent(mContext,WphSpxqActivity.class);
                    // Uses the position given at bind time, so it relies on the list not being
                    // reordered between binding and the tap.
                    intent.putExtra("pid",mDatas.get(position).getJavabean1());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    //返回数据长度
    @Override
    public int getItemCount() {
        Log.d("9665544112225", "onSuccess2255522: "+mDatas.size());
        return mDatas.size();
    }
    /**
     * Logs the incoming size before storing it, so mData must not be null here; the list itself is
     * kept, not copied.
     */
    public WphAdapter(List<JavaBean> mData, Context context){
        Log.d("9665544112225", "onSuccess2255522: wozoule"+mData.size());
        mDatas=mData;
        mContext=context;
    }
}
