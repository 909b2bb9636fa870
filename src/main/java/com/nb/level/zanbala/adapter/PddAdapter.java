/*
 * Shows a list of goods rows and opens a detail screen when a row is tapped. Each row has a title,
 * a price, a sold count, a crossed-out price minus price, a coupon text, a computed commission and
 * an image. Money values arrive as whole numbers divided by 100, and the commission share arrives
 * as a number divided by 1000; both are shown with two decimals. Each tap reads the stored uid and
 * utoken again, then opens either the login screen with a toast or PddSpxqActivity with the row's
 * pid.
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
import com.nb.level.zanbala.one_activity.PddSpxqActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class PddAdapter extends RecyclerView.Adapter<PddAdapter.ViewHolder> {
    private Context mContext;
    private List<JavaBean> mDatas;
    String uid;
    String utoken;
    /**
     * All rows share this field. Each bind overwrites it with that row's rate before using it, so
     * between binds it holds only the last bound row's value.
     */
    Double yongjibili;

    private OnRecyclerItemClickListener monItemClickListener;

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pingduo_recycle_item, parent, false);
        // Login values are read when a view holder is created and read again on each tap.
        uid = DefaultShared.getStringValue(mContext, "uid", "");
        utoken=DefaultShared.getStringValue(mContext,"utoken","");
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        holder.title.setText(mDatas.get(position).getJavabean2());
        // The price is a whole number divided by 100, e.g. 1990 gives 19.9. It is joined using
        // Double's own text, so it reads 19.9元 rather than the two-decimal form used below.
        Double number1 = mDatas.get(position).getJavabean22()/100.00;
        holder.number.setText(number1+"元");
        holder.number3.setText("已售" + mDatas.get(position).getJavabean3() + "单");
        //划线
         Double number5 = mDatas.get(position).getJavabean23()/100.00;
           //优惠
        Double number6 = mDatas.get(position).getJavabean24()/100.00;
        Double number8=(double) mDatas.get(position).getJavabean26();
         Double number9=number8/1000.00;
        //赚
        Double number10=number5-number1;
        // The pattern always gives two decimals and at least one integer digit. For example, a
        // crossed-out price of 29.90 and a price of 19.90 make number4 read 10.00, and 0.5 would
        // read 0.50.
        DecimalFormat df = new DecimalFormat("#####0.00");
        String number10str=df.format(number10);
        holder.number4.setText(""+number10str);

        holder.number5.setText("拼多多价"+df.format(number5));
        //优惠券几元
        holder.number6.setText(mDatas.get(position).getJavabean5());
        //佣金比例
        if(StringUtil.isNull(mDatas.get(position).getJavabean4())){
            // An empty rate becomes 0.0, which forces the commission to ****. Any other rate text
            // must parse as a double, because Double.valueOf throws NumberFormatException
            // otherwise.
            yongjibili=Double.valueOf("0.0");
            Log.d("d22df4f4ffdw4w5w2w22w", "onBindViewHolder: "+yongjibili);
        }else{
            yongjibili= Double.valueOf(mDatas.get(position).getJavabean4());
            Log.d("d22df4f4ffdw4w5w2w22w", "onBindViewHolder2222222222222: "+yongjibili);
        }
        Log.d("d22df4f4ffdw4w5w2w22w", "onBindViewHolder33333333: "+number10+"/////"+yongjibili+"///////"+number9);
        // Commission = number10 × (getJavabean26 / 1000) × rate. For example, 10.00 × (500 / 1000)
        // × 0.6 = 3.00, shown as 3.00元.
        String str77=df.format(number10*number9*yongjibili);

        // Any result that rounds to 0.00 is masked as ****, such as a zero share, a zero rate, or
        // a product under 0.005.
        if(str77.equalsIgnoreCase("0.00")){
            holder.number7.setText("****");
        }else{
            holder.number7.setText(str77+"元");
        }

        Glide.with(mContext)
                .load(mDatas.get(position).getJavabean1())
                .into(holder.imageView);
        holder.imageView2.setImageResource(R.mipmap.pddtb);

        // A new listener is set on every bind. It keeps the position from that bind to pick the
        // row's pid.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uid = DefaultShared.getStringValue(mContext, "uid", "");
                utoken=DefaultShared.getStringValue(mContext,"utoken","");
                // The login screen opens only when StringUtil.isNull holds for both values. A
                // stored uid or utoken on its own is enough to reach the detail screen.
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
        TextView number6;
        TextView number7;
        TextView number8;
        TextView number9;
        ImageView imageView;
        ImageView imageView2;
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.jd_recycle_image);
            imageView2 = view.findViewById(R.id.jd_recycle_image2);
            title = view.findViewById(R.id.cancel_action_text);
            number = view.findViewById(R.id.cancel_action_text6);
            number3 = view.findViewById(R.id.cancel_action_text7);
            number4= view.findViewById(R.id.cancel_action_text3);
            number5 = view.findViewById(R.id.cancel_action_text4);
            number6 = view.findViewById(R.id.cancel_action_text10);
            number7= view.findViewById(R.id.cancel_action_text9);
        }

    }

    public PddAdapter(List<JavaBean> datas, Context context) {
        // datas must not be null, because its size is logged here and a null list throws
        // NullPointerException at construction.
        Log.d("9665544112225", "onSuccess2255522: wozoule"+datas.size());
        mDatas = datas;
        mContext = context;
    }
}
