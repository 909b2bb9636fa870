/*
 * Shows a list of users from JavaBean items. Each row has a round avatar from getJavabean2, a name
 * from getJavabean4 and a follow button, all tied to the user id in getJavabean3. Follow state
 * lives only in the followed map, which fills as the user taps the button. A tap posts a concern
 * request with the stored uid and utoken and, on success, flips the local state and restyles the
 * button. Tapping the avatar opens GerenZhuyeActivity for that user, and tapping the row's
 * relativeLayout removes the row from the list on the device only.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.three_activity.GerenZhuyeActivity;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class GerenLikeRecycleAdapter extends RecyclerView.Adapter<GerenLikeRecycleAdapter.ViewHolder> {

    private List<JavaBean> mDatas;// 数据项数据
    private Context mContext;
    private OnRecyclerItemClickListener monItemClickListener;
    String uid;
    String utoken;
    String id;
    /**
     * Holds three states per user id: no entry means never toggled here, true means followed, and
     * false means unfollowed after a tap.
     */
    Map<String, Boolean> followed = new HashMap<>();
    public GerenLikeRecycleAdapter(List<JavaBean> datas, Context context){
        this.mDatas=datas;
        this.mContext=context;
    }
    // RecyclerView的Item的点击回调接口
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.geren_like_recycle,parent,false);
        // Credentials are read from DefaultShared each time a holder is created and are shared by
        // the requests of every row.
        uid= DefaultShared.getStringValue(mContext,"uid","");
        utoken= DefaultShared.getStringValue(mContext,"utoken","");
        ViewHolder holder=new ViewHolder(view);
        return  holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GlidLoad.CircleImage(mContext,mDatas.get(position).getJavabean2(),holder.imageView);
        if(StringUtil.isNull(mDatas.get(position).getJavabean4())){
            // An empty getJavabean4 is replaced by a fixed placeholder name.
            holder.name.setText("美丽人生");
        }else{
            holder.name.setText(mDatas.get(position).getJavabean4());
        }
        final String followKey = String.valueOf(mDatas.get(position).getJavabean3());
        if (Boolean.TRUE.equals(followed.get(followKey))) {
            holder.number.setText("已关注");
            holder.number.setBackgroundResource(R.drawable.yuanjiao_guanzhu);
        } else {
            holder.number.setText("+关注");
            // An id that was never toggled shows the follow label with no background resource (0).
            // One unfollowed after a tap gets the grey background, which onSuccess also applies.
            holder.number.setBackgroundResource(followed.containsKey(followKey) ? R.drawable.yuanjiao_huise5 : 0);
        }
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row at the position captured at bind time. The range notify below
                // rebinds the later rows so that their listeners capture their new positions.
                mDatas.remove(position);
                notifyItemRemoved(position);
                //刷新被删除数据，以及其后面的数据
                notifyItemRangeChanged(position, getItemCount());
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,GerenZhuyeActivity.class);
                // The same getJavabean3 id is the key of the follow map and is sent as the concern
                // target.
                intent.putExtra("userid",mDatas.get(position).getJavabean3());
                mContext.startActivity(intent);
            }
        });
        holder.number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> maps = new HashMap<>();
                maps.put("act", "concern");
                maps.put("id", mDatas.get(position).getJavabean3());
                maps.put("uid", uid);
                maps.put("utoken", utoken);
                OkHttpUtil httpUtil = new OkHttpUtil(mContext);
                httpUtil.post("https://www.shop.example/ajax/ajax2.php", maps, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.d("366554111244456", "onSuccess: " + data);
                        // The response body is only logged. The new state is the inverse of what
                        // the map holds, so a user with no entry becomes followed on the first
                        // success.
                        boolean follow = !Boolean.TRUE.equals(followed.get(followKey));
                        if (follow){
                            followed.put(followKey, true);
                            holder.number.setText("已关注");
                            holder.number.setBackgroundResource(R.drawable.yuanjiao_guanzhu);
                            MyToast.showToast("您已关注成功");
                        }else{
                            followed.put(followKey, false);
                            holder.number.setText("+关注");
                            holder.number.setBackgroundResource(R.drawable.yuanjiao_huise5);
                            MyToast.showToast("您已取消关注");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Only this exact response text, the server's refusal to let users follow
                        // themselves, gets its own message. Any other error text gets the generic
                        // failure toast.
                        if (msg.equalsIgnoreCase("{\"state\":false,\"msg\":\"不可关注自己\"}")) {
                            MyToast.showToast("自己不可关注自己");
                        } else {
                            MyToast.showToast("关注失败");
                        }
                        Log.d("366554111244456", "onSuccess: " + msg);
                    }
                });
            }
        });

    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, which RecyclerView makes often.
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        TextView name;
        TextView number;
        ImageView imageView;
        public ViewHolder(View view) {
            super(view);
            relativeLayout=view.findViewById( R.id.like_recycle_image2 );
            name=view.findViewById( R.id.like_recycle_text );
            number=view.findViewById( R.id.like_recycle_text3 );
            imageView=view.findViewById( R.id.like_recycle_image );
        }
    }
}
