/*
 * Binds each article bean to a row. Rows without pictures hide the image view; otherwise only the
 * first picture is loaded through GlidLoad.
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
 * 订阅 articles: title, content, date and the first picture.
 */
public class FaXianDingyueAdapter extends RecyclerView.Adapter<FaXianDingyueAdapter.ViewHolder> {
    private List<JavaBean> mDatas;
    private Context mContext;

    public FaXianDingyueAdapter(List<JavaBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faxian_dingyue_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JavaBean bean = mDatas.get(position);
        holder.title.setText(bean.getJavabean2());
        holder.content.setText(bean.getJavabean3());
        holder.riqi.setText(bean.getJavabean4());
        // Visibility is set in both branches because holders are recycled. A row with a picture
        // that follows a row without one would otherwise keep the view hidden.
        if (bean.getList3() == null || bean.getList3().size() == 0) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            // Only the first entry of list3 is shown, even when the article has several pictures.
            GlidLoad.SetImagView(mContext, bean.getList3().get(0), holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; unlike SpxqImageAdapter, there is no null check here.
        return mDatas.size();
    }

    /**
     * Looks up the four views once per holder so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, content, riqi;
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.faxian_dingyue_title);
            content = view.findViewById(R.id.faxian_dingyue_content);
            riqi = view.findViewById(R.id.faxian_dingyue_riqi);
            imageView = view.findViewById(R.id.faxian_dingyue_image);
        }
    }
}
