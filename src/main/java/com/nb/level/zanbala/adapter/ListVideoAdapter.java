/*
 * Pages through a list of video URL strings, one full-height row per element, and overlays each
 * page with the author photo, like and comment counts and optional product card passed to the
 * constructor. onCreateHolder inflates item_page2 and onHolder binds it by setting the video
 * source, the overlay texts and the click handlers. Taps on the photo, two action areas and the
 * product card are forwarded by position to the OnRecyclerItemClickListener. A tap on the like
 * area posts to the server and writes the returned count into the row. The listener has to be set
 * before any of the forwarding areas is tapped.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.DianzanNumber;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ListVideoAdapter extends BaseRecAdapter<String,ListVideoAdapter.VideoViewHolder> {

    private Context mContext;
    private ListVideoAdapter.OnRecyclerItemClickListener monItemClickListener;
    boolean type = false;
    /**
     * Filled once by the constructor and shared by every row; only the video URL differs per
     * position.
     */
    String photo,comment,give_a_like,Proid,pic,price,title,ids;
    /**
     * Reloaded from DefaultShared on every bind, so a like request sends the login values read at
     * the most recent bind of any row.
     */
    String uid,utoken;


    public ListVideoAdapter(List<String> list,String headImage,String comments,String dianzan,
                            String products,  String product_pic, String product_price, String product_title,
                            String id , Context context) {
        super(list);
        mContext=context;
        photo = headImage;
        comment = comments;
        give_a_like = dianzan;
        Proid  = products;
        pic = product_pic;
        price = product_price;
        title = product_title;
        ids = id;

    }

    public class VideoViewHolder extends BaseRecViewHolder
    {
        public View rootView;
        public VideoView mp_video;
        public TextView textView,textView2;

        public ImageView imageView,imageView2;

        public LinearLayout linearLayout,linearLayout2,linearLayout3;

        public TextView textView3,textView4;

        public RelativeLayout layout;



        public VideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.mp_video = rootView.findViewById(R.id.video_pay_recycle_image2);
            imageView = rootView.findViewById(R.id.video_pay_recycle_photo);
            textView = rootView.findViewById(R.id.video_pay_recycle_text);
            textView2 = rootView.findViewById(R.id.video_pay_recycle_text2);
            linearLayout = rootView.findViewById(R.id.video_pay_recycle_line);
            linearLayout2 = rootView.findViewById(R.id.video_pay_recycle_line2);
            linearLayout3 = rootView.findViewById(R.id.video_pay_recycle_line3);
            imageView2 = rootView.findViewById(R.id.zhibo_pay_dialog_recycle_image);
            textView3 = rootView.findViewById(R.id.zhibo_pay_dialog_recycle_name);
            textView4 = rootView.findViewById(R.id.zhibo_pay_dialog_recycle_number);
            layout = rootView.findViewById(R.id.zhibo_pay_dialog_relative);
        }
    }

    @Override
    public void onHolder(final VideoViewHolder holder, final String bean, final int position) {
        // Forces the row to match the RecyclerView's height so that one video fills the visible
        // area.
        holder.itemView.getLayoutParams().height= ViewGroup.LayoutParams.MATCH_PARENT;
        uid = DefaultShared.getStringValue(context,"uid","");
        utoken =  DefaultShared.getStringValue(context,"utoken","");
        GlidLoad.CircleImage(context,photo,holder.imageView);

        // When StringUtil.isNull reports the like count empty, "0" is shown instead of a blank
        // text; the comment count below follows the same rule.
        if(StringUtil.isNull(give_a_like)){
            holder.textView.setText("0");
        }else {
            holder.textView.setText(give_a_like);
        }

        if(StringUtil.isNull(comment)){
            holder.textView2.setText("0");
        }else {
            holder.textView2.setText(comment);
        }

        // With no product id the product card is hidden. Otherwise its image, title and price are
        // filled, with the price prefixed by the yen sign, so "25" shows as "￥25".
        if(StringUtil.isNull(Proid)){
            holder.layout.setVisibility(View.GONE);
        }else{
            GlidLoad.SetImagView(context,pic,holder.imageView2);
            holder.textView3.setText(title);
            holder.textView4.setText("￥"+price);

        }



        // bean is the list element at this position and is parsed as the video URI.
        holder.mp_video.setVideoURI(Uri.parse(bean));

        holder.mp_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Only the row at position 0 starts playing once it is prepared; the other rows
                // load their video but are not started here.
                if (position==0){
                    holder.mp_video.start();
                }
            }
        });



        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onRecyclerItemClick4(position);
            }
        });

        // The like area does not go through the listener. It posts act=findplaylike with the
        // stored uid and utoken and the constructor's id, then parses the reply as DianzanNumber.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> map = new HashMap<>();
                map.put("act","findplaylike");
                map.put("uid",uid);
                map.put("utoken",utoken);
                map.put("id",ids);
                new OkHttpUtil(mContext).post("https://www.app.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {

                        Log.d("366551111", "onSuccess: "+data);
                        Gson gson = new Gson();
                        DianzanNumber number = gson.fromJson(data,DianzanNumber.class);

                        // Both branches write data.nums into the like counter, so the shown count
                        // is the value from this reply.
                        if (type){
                                holder.textView.setText(""+number.getData().getNums());
                                type = true;
                            }else {
                                holder.textView.setText(""+number.getData().getNums());
                                type = false;
                            }

                    }

                    @Override
                    public void onError(String msg) {
                        // Failures are only logged, and the shown count stays as it was.
                        Log.d("366551111", "onSuccess: "+msg);
                    }
                });

            }
        });

//点评
        holder.linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onRecyclerItemClick(position);
            }
        });

        holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onRecyclerItemClick2(position);
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onRecyclerItemClick3(position);
            }
        });



    }





    @Override
    public ListVideoAdapter.VideoViewHolder onCreateHolder() {
        // getViewByRes inflates the page layout; no view type is considered, so every row uses
        // item_page2.
        ListVideoAdapter.VideoViewHolder holder = new ListVideoAdapter.VideoViewHolder(getViewByRes(R.layout.item_page2));
        return holder;
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setRecyclerItemClickListener(ListVideoAdapter.OnRecyclerItemClickListener listener){
        monItemClickListener=listener;
    }




    /**
     * The mapping is: linearLayout2 calls onRecyclerItemClick, linearLayout3 calls
     * onRecyclerItemClick2, the product card calls onRecyclerItemClick3 and the photo calls
     * onRecyclerItemClick4, each with the bound position.
     */
    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
        void onRecyclerItemClick2(int position);
        void onRecyclerItemClick3(int position);
        void onRecyclerItemClick4(int position);
    }

}
