/*
 * Shows a list of JavaBean items as rows with a title, a number text and a Glide-loaded image, and
 * reports taps back by position. The constructor takes the list and the Context that Glide uses.
 * setRecyclerItemClickListener must be called before the first tap, because every row's click
 * handler calls the stored listener without checking it.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;

import java.util.List;

public class LibaoAdapter extends RecyclerView.Adapter<LibaoAdapter.ViewHolder> {

    /**
     * Assigned by reference in the constructor, so the row count and contents follow the caller's
     * list once the adapter is notified of changes.
     */
    private List<JavaBean> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;
    private Context mContext;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.libao_recycle_item,parent,false);
        final ViewHolder holder=new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each row reads three fields of the same element: javabean5 as the title, javabean3 as
        // the number text and javabean2 as the image source.
        holder.title.setText(mDatas.get(position).getJavabean5());
        holder.number.setText(mDatas.get(position).getJavabean3());
        Glide.with(mContext).load(mDatas.get(position).getJavabean2()).into(holder.imageView);
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; a reused holder is rebound, which
                // replaces this listener with one holding the new position.
                monItemClickListener.onRecyclerItemClick(position);
            }
        });
    }
    /**
     * 设置点击事件
     * @param listener
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        monItemClickListener=listener;
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public LibaoAdapter(List<JavaBean> datas,Context context){
        mDatas=datas;
        mContext=context;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView title,number,textView2;
        TextView textView;
        public ViewHolder(View view) {
            super(view);
            imageView=view.findViewById(R.id.jd_recycle_image);
            title=view.findViewById(R.id.sclb_action_title);
            number=view.findViewById(R.id.cancel_action_text3);
        }
    }

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }

}
