/*
 * Binds JavaBean items to kaola_recycle_item rows showing a title, two renderings of the price
 * from getJavabean29, a second value, an image and a derived amount. That amount is the product of
 * getJavabean29, getJavabean39 and the rate string from getJavabean6, formatted to two decimals. A
 * tap does not go through the stored click listener; it rereads uid and utoken from DefaultShared.
 * It opens LongActivity2 with a toast when both are empty, and otherwise opens KLSpxqActivity with
 * the item's fields as extras. yongjinbi, uid and utoken are shared by all rows and overwritten on
 * each bind or tap.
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
import com.nb.level.zanbala.one_activity.KLSpxqActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class KaolaAdapter extends RecyclerView.Adapter<KaolaAdapter.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    private KaolaAdapter.OnRecyclerItemClickListener monItemClickListener;
/**
 * One rate string is shared by every bind; it is reassigned before each use, so a previous row's
 * value never carries over.
 */
String yongjinbi;
    String uid,utoken;
    @Override
    public KaolaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kaola_recycle_item, parent, false);
        uid = DefaultShared.getStringValue(mContext, "uid", "");
        utoken = DefaultShared.getStringValue(mContext, "utoken", "");
        KaolaAdapter.ViewHolder viewHolder = new KaolaAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final KaolaAdapter.ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getJavabean3());

        // The pattern keeps at least one integer digit and exactly two decimals, using
        // DecimalFormat's default half-even rounding: 0.5 becomes "0.50" and 1234.567 becomes
        // "1234.57".
        DecimalFormat df=new DecimalFormat("#####0.00");
        // Concatenating with "" prints the Double's own string form, so 12.0 appears as "12.0",
        // not "12.00".
        holder.number4.setText(""+mDatas.get(position).getJavabean29());
        holder.number5.setText("考拉价"+mDatas.get(position).getJavabean29());
        holder.number6.setText(mDatas.get(position).getJavabean7());
        Log.d("ddddddddddddd", "onBindViewHolder: "+mDatas.get(position).getJavabean39());


        // Both values are Double objects and are unboxed in the multiplication below, so neither
        // may be null.
        Double str2=mDatas.get(position).getJavabean29();
        Double str3=mDatas.get(position).getJavabean39();

        // An empty rate falls back to "0.0" so that Double.valueOf below has a number to parse. A
        // non-empty value that is not numeric would still make Double.valueOf throw
        // NumberFormatException.
        if (StringUtil.isNull(mDatas.get(position).getJavabean6())){
            yongjinbi="0.0";
            Log.d("dddddddsadcssssssdddddd", "onBindViewHolder2222222: "+yongjinbi);
        }else{
            yongjinbi=mDatas.get(position).getJavabean6();
            Log.d("dddddddsadcssssssdddddd", "onBindViewHolder3333333333: "+yongjinbi);
        }


        // Example: 99.0 × 0.2 × "0.5" gives 9.9, which is formatted as "9.90" and shown as
        // "9.90元".
        String str8=df.format(str2*str3*Double.valueOf(yongjinbi));
        Log.d("dddddddsadcssssssdddddd", "onBindViewHolder444444: "+str2+"./////"+str3+"///////");
        // A result that rounds to zero, including any row using the "0.0" fallback rate, is shown
        // as "****" instead of an amount.
        if (str8.equalsIgnoreCase("0.00")){
            holder.number7.setText("****");
        }else {
            holder.number7.setText(str8+"元");
        }


        Glide.with(mContext).load(mDatas.get(position).getJavabean2()).into(holder.imageView);
        // Every row gets the same fixed badge image, whatever its item.
        holder.imageView2.setImageResource(R.mipmap.kaola);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are reread at tap time, so a login that happens after the row was
                // bound is seen.
                uid = DefaultShared.getStringValue(mContext, "uid", "");
                utoken = DefaultShared.getStringValue(mContext, "utoken", "");
                // The login screen opens only when both values are empty; if either is present,
                // the details screen opens.
                if (StringUtil.isNull(uid)&&StringUtil.isNull(utoken)) {
                    Intent intent = new Intent(mContext, LongActivity2.class);
                    mContext.startActivity(intent);
                    MyToast.showToast("请先登陆才可以查看详情的哦！");
                }else{
                    Intent intent = new Intent(mContext, KLSpxqActivity.class);
                    // Both "pid" and "number" carry the same getJavabean21 value.
                    intent.putExtra("pid", mDatas.get(position).getJavabean21());
                    intent.putExtra("number", mDatas.get(position).getJavabean21());
                    intent.putExtra("start_time", mDatas.get(position).getJavabean4());
                    intent.putExtra("end_time", mDatas.get(position).getJavabean5());
                    intent.putExtra("proportion", mDatas.get(position).getJavabean39());
                    intent.putExtra("url", mDatas.get(position).getJavabean8());
                    intent.putExtra("share_url", mDatas.get(position).getJavabean9());
                    intent.putExtra("title", mDatas.get(position).getJavabean3());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,imageView2;
        TextView title,number,number3,number4,number5,number6,number7;
        public ViewHolder(View view) {
            super(view);
            imageView=view.findViewById(R.id.jd_recycle_image);
            imageView2=view.findViewById(R.id.jd_recycle_image2);
            title=view.findViewById(R.id.cancel_action_text);
            number4=view.findViewById(R.id.cancel_action_text3);
            number5=view.findViewById(R.id.cancel_action_text4);
            number6=view.findViewById(R.id.cancel_action_text10);
            number7=view.findViewById(R.id.cancel_action_text9);

        }
    }

    public void setRecyclerItemClickListener(KaolaAdapter.OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }

    @Override
    public int getItemCount() {
        Log.d("9665544112225", "onSuccess2255522: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * The caller's list is stored as is. datas is dereferenced for the log, so it must be
     * non-null.
     */
    public KaolaAdapter(List<JavaBean> datas, Context context) {
        Log.d("9665544112225", "onSuccess2255522: wozoule"+datas.size());
        this.mDatas=datas;
        this.mContext=context;
    }

}
