/*
 * Shows a list of JavaBean records in two_bk_recycle rows. The title comes from Javabean1, the
 * number from Javabean3 and the image from Javabean2, which Glide loads. Tapping anywhere on a row
 * passes that row's position to the listener set with setRecyclerItemClickListener. The list is
 * kept by reference, and its size is the item count.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class BaoKuanAdapter extends RecyclerView.Adapter<BaoKuanAdapter.ViewHolder>{

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView title;
        TextView number;

        public ViewHolder(View view) {
            super(view);
            imageView=view.findViewById(R.id.scbk_recycle_image);
            title=view.findViewById(R.id.scbk_recycle_text);
            number=view.findViewById(R.id.scbk_recycle_text2);

        }
    }

    private Context mContext;

    /**
     * Shares the caller's list by reference; an update shows only after one of the adapter's
     * notify methods is called.
     */
    private List<JavaBean> mDatas;

    //声明接口与接口中的抽象方法
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    //声明自定义的监听器对象
    private OnRecyclerItemClickListener monItemClickListener;

    //初始化自定义的监听器
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public BaoKuanAdapter(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.two_bk_recycle,viewGroup,false);
        final RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getJavabean1());
        holder.number.setText(mDatas.get(position).getJavabean3());
        // Glide.with(mContext) ties the request to that context's lifecycle, and loading into the
        // recycled ImageView replaces any request still pending for the row this holder showed
        // before.
        Glide.with(mContext).load(mDatas.get(position).getJavabean2()).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be registered before the
                // first tap; the position reported is the one this row was bound at.
                monItemClickListener.onRecyclerItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
