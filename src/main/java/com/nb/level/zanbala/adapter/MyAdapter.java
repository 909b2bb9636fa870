/*
 * Binds a product list into rows that show a title, a price, a sales count, a discount, an
 * original price, an estimated commission and a platform icon, with an optional extra view at
 * position 0. When a header or footer view is set, getItemCount adds one, getItemViewType marks
 * position 0 as TYPE_HEADER and onBindViewHolder reads element position-1. Tapping a row reads the
 * login values from DefaultShared. It then opens either the login screen or the detail screen,
 * passing the row's id, price, times, ratio and links as extras.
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

/**
 * Product list with an optional row at position 0; while that row is set, data indexes are shifted
 * by one, so element i shows at position i+1.
 */
public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;  //说明是头部那一行

    public static final int TYPE_NORMAL = 2;  //说明是正常多条item那一行
    private List<JavaBean> mDatas;
    /**
     * Setting either view shifts all data rows down by one; both count as a single extra row at
     * the top.
     */
    private View mHeaderView;
    private View mFooterView;
    private Context mContext;
    /**
     * Holds the commission factor of the row being bound and is overwritten on each bind.
     */
    Double yongjibili;
    String pic,title,uid,utoken;





    public MyAdapter(List<JavaBean> datas,Context context){
        mDatas=datas;
        mContext=context;
    }


    /*添加的头部*/
    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }
   /*添加的尾部*/
    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount already counts the new row when this runs, so the reported insertion
        // position is the last one.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Setting either view makes position 0 a TYPE_HEADER row; every other position is a
        // product row.
        if ((mHeaderView != null || mFooterView != null) && position == 0){
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListHolder holder;
        // The header holder wraps mHeaderView itself, and ListHolder recognises that view and
        // skips its lookups.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            holder = new ListHolder(mHeaderView);
            return holder;
        } else {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.pingduo_recycle_item, parent, false);
           // Login values are read when a normal holder is created; click handling reads them
           // again.
           uid = DefaultShared.getStringValue(mContext, "uid", "");
           utoken = DefaultShared.getStringValue(mContext, "utoken", "");
            
            holder = new ListHolder(layout);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With a header set, position 3 reads element 2; with neither view set, position 3 reads
        // element 3.
        final int index = mHeaderView == null && mFooterView == null ? position : position - 1;
        if (getItemViewType(position) == TYPE_HEADER) {  //添加头部的
            return;
        } else if (getItemViewType(position) == TYPE_NORMAL && holder instanceof ListHolder) {
            ((ListHolder) holder).title.setText(mDatas.get(index).getJavabean2());
            
            ((ListHolder) holder).number.setText(mDatas.get(index).getJavabean21()+"元");
           
            // Counts of 10000 or more are shown in units of ten thousand using integer division,
            // so 25000 shows "已售2w单" and 9999 shows "已售9999单".
            if (mDatas.get(index).getJavabean22()>=10000){
                int w =mDatas.get(index).getJavabean22()/10000;
                ((ListHolder) holder).number3.setText("已售"+w+"w单");
            }else {
                ((ListHolder) holder).number3.setText("已售"+mDatas.get(index).getJavabean22()+"单");
            }


            // The discount is the original price minus javabean21, which is the price shown in the
            // number text. For example, 100 and 80 give 20, shown by number4 as "20.00".
            Double yuanjia =  Double.valueOf(mDatas.get(index).getJavabean4());
            
            Double youhui = yuanjia-mDatas.get(index).getJavabean21();
            
            // This pattern always prints two decimals and at least one integer digit, so 5 becomes
            // "5.00" and 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("#####0.00");
            
            ((ListHolder) holder).number4.setText(df.format(yuanjia-mDatas.get(index).getJavabean21()));
            
            ((ListHolder) holder).number5.setText(mDatas.get(index).getJavabean10());


            ((ListHolder) holder).number6.setText(""+df.format(yuanjia));


            Double bili = Double.valueOf(mDatas.get(index).getJavabean7());

            // javabean7 is treated as a percentage, so 20 becomes a factor of 0.2.
            Double a = bili/100;




            // An empty javabean15 counts as 0, which makes the commission below "0.00".
            if (StringUtil.isNull(mDatas.get(index).getJavabean15())){
                yongjibili = 0.00;
            }else {
                yongjibili = Double.valueOf(mDatas.get(index).getJavabean15());
            }


            // The commission is discount × ratio × javabean15. With a discount of 20, a ratio of
            // 0.2 and a factor of 0.5, this gives "2.00", shown as "2.00元".
            String kepaid = df.format(youhui*a*(yongjibili));

            // A result that formats to "0.00", including the empty-factor case, is masked as
            // "****".
            if (kepaid.equalsIgnoreCase("0.00")){
                ((ListHolder) holder).number8.setText("****");
            }else {
                ((ListHolder) holder).number8.setText(kepaid+"元");
            }




           

            // javabean1 gets "https:" in front, so it is loaded as a scheme-relative address
            // beginning with "//".
            Glide.with(mContext).load("https:"+mDatas.get(index).getJavabean1()).into(((ListHolder) holder).imageView);
            Log.d("236554411", "onBindViewHolder: https://"+mDatas.get(index).getJavabean1());
            Log.d("2254ddkdjkdjdj", "setData: "+title+pic);
            // The platform icon depends on title. If the title is empty or contains none of the
            // four listed keywords, the taobao mipmap is shown; if it matches one, pic is loaded
            // into imageView2.
            if (StringUtil.isNull(title)){
                ((ListHolder) holder).imageView2.setImageResource(R.mipmap.taobao);
            }else {

                if (title.indexOf("飞猪")!=-1){
                    Glide.with(mContext).load(pic).into(((ListHolder) holder).imageView2);
                }else if(title.indexOf("饿了么")!=-1){
                    Glide.with(mContext).load(pic).into(((ListHolder) holder).imageView2);
                } else if(title.indexOf("口碑")!=-1){
                    Glide.with(mContext).load(pic).into(((ListHolder) holder).imageView2);
                }else if(title.indexOf("视频会员")!=-1){
                    Glide.with(mContext).load(pic).into(((ListHolder) holder).imageView2);
                }else {
                    ((ListHolder) holder).imageView2.setImageResource(R.mipmap.taobao);
                }

            }


            ((ListHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    uid = DefaultShared.getStringValue(mContext, "uid", "");
                    utoken = DefaultShared.getStringValue(mContext, "utoken", "");
                    // The login screen opens only when both uid and utoken are empty; if either
                    // one has a value, the detail screen opens.
                    if(StringUtil.isNull(uid)&&StringUtil.isNull(utoken)){
                        Intent intent = new Intent(mContext, LongActivity2.class);
                        mContext.startActivity(intent);
                        MyToast.showToast("请先登陆才可以查看详情的哦！");
                    }else {
                        Intent intent = new Intent(mContext, TbSpxqActivity.class);
                        // index is final and captured, so the tapped row sends the element it was
                        // bound with, already shifted past the extra row.
                        intent.putExtra("pid",mDatas.get(index).getJavabean30());
                        intent.putExtra("number",mDatas.get(index).getJavabean21());
                        intent.putExtra("start_time",mDatas.get(index).getJavabean6());
                        intent.putExtra("end_time",mDatas.get(index).getJavabean5());

                        // The ratio is sent as the Double parsed from javabean7, not as the
                        // divided factor used for display.
                        Double a =  Double.valueOf(mDatas.get(index).getJavabean7());
                        intent.putExtra("proportion",a);
                        intent.putExtra("url",mDatas.get(index).getJavabean8());
                        intent.putExtra("share_url",mDatas.get(index).getJavabean9());
                        intent.putExtra("title",mDatas.get(index).getJavabean2());

                        mContext.startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts one extra row, position 0, when a header or a footer is set.
        return mHeaderView == null && mFooterView == null ? mDatas.size() : mDatas.size() + 1;
    }
    class ListHolder extends RecyclerView.ViewHolder{
        ImageView imageView,imageView2;
        TextView title,number,number3;
        TextView number4,number5,number6,number7,number8;
        public ListHolder(View itemView) {
            super(itemView);
            // No child views are looked up for the extra row, so its fields stay null;
            // onBindViewHolder returns before touching them.
            if (itemView == mHeaderView) {  //添加头部的
                return;
            }else {
                imageView=itemView.findViewById(R.id.jd_recycle_image);
                imageView2 = itemView.findViewById(R.id.jd_recycle_image2);

                title=itemView.findViewById(R.id.cancel_action_text);
                number=itemView.findViewById(R.id.cancel_action_text6);
                number3=itemView.findViewById(R.id.cancel_action_text7);
                number4=itemView.findViewById(R.id.cancel_action_text3);

                number5=itemView.findViewById(R.id.cancel_action_text10);

                number6=itemView.findViewById(R.id.cancel_action_text4);

                number7=itemView.findViewById(R.id.cancel_action_text8);
                number8=itemView.findViewById(R.id.cancel_action_text9);
            }


        }
    }
}
