/*
 * Fills each cell from one bean: javabean1 and javabean2 go to the two text views, and javabean3
 * is loaded into the icon through GlidLoad. Every bind sets all three views, so recycled cells
 * keep nothing from earlier items.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.GlidLoad;

import java.util.List;

/**
 * Benefit grid of the upgrade centre's pages: each cell shows the icon (javabean3) and two texts
 * (javabean1, javabean2).
 */
public class ZfqyAdapter extends RecyclerView.Adapter<ZfqyAdapter.ViewHolder> {

    private List<JavaBean> mDatas;
    private Context mContext;

    public ZfqyAdapter(List<JavaBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    @Override
    public ZfqyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zfqy_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ZfqyAdapter.ViewHolder holder, int position) {
        // The text and the icon of a cell all come from the same bean at this position.
        holder.textView.setText(mDatas.get(position).getJavabean1());
        holder.textView2.setText(mDatas.get(position).getJavabean2());
        // GlidLoad loads the image with mContext, the context given to the constructor, not the
        // parent's.
        GlidLoad.SetImagView(mContext, mDatas.get(position).getJavabean3(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        // The list must not be null. Cells follow its order, and changes show only after the
        // adapter is notified.
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView textView2;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.zfqy_image);
            textView = view.findViewById(R.id.zfqy_text);
            textView2 = view.findViewById(R.id.zfqy_text2);
        }
    }
}
