/*
 * Shows a list of images, each with a chosen or not-chosen marker taken from its ImageData's
 * isChoosed flag, and supports checking and setting the chosen state of all items. The images load
 * through GlidLoad from each item's URL. A tap first reports the position to the registered
 * listener and then sets the marker from the type flag given through setData, not from the item. A
 * later rebind draws the marker from isChoosed again.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.ImageData;
import com.nb.level.zanbala.util.GlidLoad;

import java.util.List;

public class SpxqImageAdapter3 extends RecyclerView.Adapter<SpxqImageAdapter3.ViewHolder> {

    private Context mContext;
    private List<ImageData> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * Chooses the marker shown straight after a tap; it is not copied into any ImageData.
     */
    private boolean type;
    public class ViewHolder extends RecyclerView.ViewHolder{
       ImageView imageView;
       ImageView imageView2;

        public ViewHolder(View view){
            super(view);
            imageView = view.findViewById(R.id.spxq_image_image);
            imageView2 = view.findViewById(R.id.spxq_image_image2);
      }
    }
    /**
     * Takes effect on the next tap only; already drawn markers are not changed.
     */
    public void setData(boolean type){
        this.type = type;
    }
    @Override
    public SpxqImageAdapter3.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spxq_image_item3, parent, false);
      

        RecyclerView.ViewHolder holder = new SpxqImageAdapter3.ViewHolder(view);
        return (SpxqImageAdapter3.ViewHolder) holder;
    }
    @Override
    public void onBindViewHolder(final SpxqImageAdapter3.ViewHolder holder, final int position) {
         if(mDatas.get(position).isChoosed()){
             holder.imageView2.setImageResource(R.mipmap.dhxz);
         }else{
             holder.imageView2.setImageResource(R.mipmap.dhwxz);
         }
        GlidLoad.SetImagView(mContext,mDatas.get(position).getUrl(),holder.imageView);
        Log.d("ddfghjjikkkkk", "onBindViewHolder: "+mDatas.get(position).isChoosed());

         // The listener runs before the marker is set, so a listener that calls setData during the
         // tap decides which marker appears.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                public void onClick(View v) {
                     Log.d("sss2s2s23ss2s2", "onClick: "+type);
                    // setRecyclerItemClickListener must be called before the first tap, since the
                    // listener is called with no null check.
                    monItemClickListener.onRecyclerItemClick(position);
                  if(type){
                     holder.imageView2.setImageResource(R.mipmap.dhxz);
                  }else{
                     holder.imageView2.setImageResource(R.mipmap.dhwxz);
                  }

                }
            });

    }

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    /**
     * Stops at the first item that is not chosen; an empty list gives true.
     */
    public boolean isAllSelected() {

        boolean isAllSelected = true;


        for (ImageData javaBean : mDatas) {
            if (!javaBean.isChoosed()) {
                isAllSelected = false;
                break;
            }
        }

        return isAllSelected;
    }
    /**
     * Writes the flag on every shared ImageData and then rebinds all rows, so each marker is
     * redrawn from the new flag.
     */
    public void setAllSelected(boolean isSelected) {



        for (ImageData javaBean : mDatas) {
            javaBean.setChoosed(isSelected);
        }


        notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        Log.d("ddfffggghhgew221221","getItemCount: "+mDatas.size());
        return mDatas.size();
    }
    /**
     * The list is kept by reference; changes to it need a notify call to appear.
     */
    public SpxqImageAdapter3(List<ImageData> list, Context context) {
        mDatas = list;
        mContext = context;
    }

}
