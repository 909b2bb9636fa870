/*
 * Shows team rows from JavaBean: three texts from getJavabean3, getJavabean6 and getJavabean4, an
 * avatar in a CircleImageView, and a divider hidden on the last row. The avatar is a bundled
 * drawable when the bean's URL is empty. Otherwise Glide fetches it as a bitmap into a
 * SimpleTarget that is stored on the holder. Each bind first clears that holder's previous target,
 * so a load started for an earlier row cannot finish into the row now shown.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.view.CircleImageView;

import java.util.List;

public class TuanduiAdapter extends RecyclerView.Adapter<TuanduiAdapter.ViewHolder> {

    private List<JavaBean> mDatas;
    private Context mContext;

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageView;
        View view3;
        TextView title,tel,time;
        /**
         * The Glide target of this holder's latest avatar load; null before the first load and
         * after a bind that uses the bundled drawable.
         */
        SimpleTarget<Bitmap> avatarTarget;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.tuandui_item_image);
            title = view.findViewById(R.id.tuandui_item_name);
            time = view.findViewById(R.id.tuandui_item_time);
            view3 =  view.findViewById(R.id.tuandui_item_view);
            tel = view.findViewById(R.id.tuandui_item_photo);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tuandui_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.title.setText(mDatas.get(position).getJavabean3());
        holder.tel.setText(mDatas.get(position).getJavabean6());
        holder.time.setText(mDatas.get(position).getJavabean4());
        // Clearing cancels the previous row's request. Without it, a slow load for an old URL
        // could later overwrite the avatar of the row now bound.
        if (holder.avatarTarget != null) {
            Glide.clear(holder.avatarTarget);
            holder.avatarTarget = null;
        }
        if(StringUtil.isNull(mDatas.get(position).getJavabean5())) { //当LoadUrl为空时
            Log.d("dffgghhhhhh", "onResourceReady: "+mDatas.get(position).getJavabean5());
            // The drawable is cast to BitmapDrawable to get its bitmap, so this branch needs tx to
            // be a bitmap resource; another drawable type would fail the cast.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.tx);
            BitmapDrawable bm=(BitmapDrawable)drawable;
            Bitmap bitmap = bm.getBitmap();
            holder.imageView.setImageBitmap(bitmap);
        } else{
            // A SimpleTarget is not tied to the holder's view, so it is kept on the holder and
            // cleared when the holder is rebound. Until the
            // load finishes, the avatar from the previous binding stays visible.
            holder.avatarTarget = Glide.with(mContext).load(mDatas.get(position).getJavabean5()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    holder.imageView.setImageBitmap(resource);
                    Log.d("dffgghhhhhh", "onResourceReady: "+resource);
                }
            });
       }

        // Both branches are needed because holders are reused; with 3 rows, only position 2 hides
        // the divider.
        if(mDatas.size()-1==position){
            holder.view3.setVisibility(View.GONE);
        } else {
            holder.view3.setVisibility(View.VISIBLE);
        }
    }

    //定义一个回调接口ItemClickListener
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    private OnRecyclerItemClickListener monItemClickListener;
    //设置回调监听
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.monItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }

    /**
     * The list is kept by reference and must not be null, since getItemCount reads its size.
     */
    public TuanduiAdapter(List<JavaBean> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }
}
