/*
 * Binds the replies listed under one comment and lets the user like a reply or answer it. Tapping
 * a row's like area posts act findplaylike with the reply's getFxid and getId, and a successful
 * reply flips that id's flag in likedMap and shows the server's count. Tapping the row outside
 * that area opens a bottom PopupWindow with a text field. Sending from it posts act findplaysay
 * with the typed content, then dismisses the popup, posts an event on the default EventBus and
 * shows a toast. uid and utoken are read from DefaultShared when holders are created and are sent
 * by both requests.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.DianzanNumber;
import com.nb.level.zanbala.data.PinglunData;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.MyToast;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class VideoPayDialogAdapter2 extends RecyclerView.Adapter<VideoPayDialogAdapter2.ViewHolder> {
    private Context mContext;
    private List<PinglunData.DataBean.ListBean.XiajipinglunBean> mDatas;
    private OnRecyclerItemClickListener monItemClickListener;
    String uid;
    String utoken;
    /**
     * plid and fxid are shared by all rows; the like tap overwrites them with the tapped reply's
     * getId and getFxid.
     */
    String plid;
    String fxid;
    int r=0;
    // Like state of each reply, keyed by reply id
    Map<String, Boolean> likedMap = new HashMap<>();
    /**
     * Keeps the given list itself; it must be non-null because getItemCount and every bind read
     * from it.
     */
    public VideoPayDialogAdapter2(List<PinglunData.DataBean.ListBean.XiajipinglunBean> datas, Context context  ) {
        mDatas = datas;
        mContext = context;
    }

    public static interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    /**
     * Reading uid and utoken here, before any bind, means both the like and the reply requests of
     * a bound row have them, defaulting to empty strings.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_pay_dialog_recycle_item3, parent, false);
        uid= DefaultShared.getStringValue(mContext,"uid","");
        utoken= DefaultShared.getStringValue(mContext,"utoken","");
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return (ViewHolder) holder;
    }

    /**
     * textView2 is the like count and imageView2 the like icon that the like callback rewrites;
     * recyclerView hosts the nested VideoPayDialogAdapter3 list.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView,imageView2;
        TextView name;
        TextView textView;
        TextView textView2;
        RecyclerView recyclerView;
        VideoPayDialogAdapter3 adapter;
        RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            relativeLayout=view.findViewById(R.id.video_pay_dialog_recycle_relative);
            name=view.findViewById(R.id.video_pay_dialog_recycle_name);
            imageView=view.findViewById(R.id.video_pay_dialog_recycle_image);
            imageView2=view.findViewById(R.id.video_pay_dialog_recycle_image2);
            textView=view.findViewById(R.id.video_pay_dialog_recycle_content);
            textView2=view.findViewById(R.id.video_pay_dialog_recycle_dz);
            recyclerView=view.findViewById(R.id.video_pay_dialog_recycle_recycle);
        }
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // An empty head or nickname, as judged by StringUtil.isNull, falls back to the tx
        // placeholder or a fixed nickname.
        if(StringUtil.isNull(mDatas.get(position).getUserhead())){
            holder.imageView.setImageResource(R.mipmap.tx);
        }else {
            GlidLoad.CircleImage( mContext,mDatas.get(position).getUserhead(),holder.imageView);
        }
        if(StringUtil.isNull(mDatas.get(position).getUsernicheng())){
            holder.name.setText("飞在岸上的鱼");
        }else {
            holder.name.setText(mDatas.get(position).getUsernicheng());
        }
        holder.textView.setText(mDatas.get(position).getContent());
        holder.textView2.setText(mDatas.get(position).getNums()+"");
        // Each bind gives the nested list a fresh vertical layout manager and a new
        // VideoPayDialogAdapter3, which receives this adapter's whole mDatas list.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager2);
        holder.adapter=new VideoPayDialogAdapter3(mDatas,mContext);
        holder.recyclerView.setAdapter(holder.adapter);
        holder.adapter.notifyDataSetChanged();


        // Like the reply and show the new like count
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like request sends the reply's getFxid as id and its getId as plid.
                plid=mDatas.get(position).getId();
                fxid=mDatas.get(position).getFxid();

                Map<String, Object> map = new HashMap<>();
                map.put("act","findplaylike");
                map.put("uid",uid);
                map.put("utoken",utoken);
                map.put("id",fxid);
                map.put("plid",plid);
                new OkHttpUtil(mContext).post("https://www.api-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.d("366551111", "onSuccess: "+data);
                        Gson gson=new Gson();
                        DianzanNumber dianzanNumber=gson.fromJson(data,DianzanNumber.class);
                        // The callback looks up the id through mDatas.get(position) when the
                        // response arrives. An id missing from likedMap counts as not liked, so
                        // the first success shows dzzt and stores true, and the next shows dzan
                        // and stores false.
                        if(Boolean.TRUE.equals(likedMap.get(mDatas.get(position).getId()))){
                            holder.imageView2.setImageResource(R.mipmap.dzan);
                            holder.textView2.setText(dianzanNumber.getData().getNums()+"");
                            likedMap.put(mDatas.get(position).getId(), false);
                        }else {
                            holder.imageView2.setImageResource(R.mipmap.dzzt);
                            holder.textView2.setText(dianzanNumber.getData().getNums()+"");
                            likedMap.put(mDatas.get(position).getId(), true);
                        }
                    }

                    // On failure the request is only logged; the icon, count and likedMap stay
                    // unchanged.
                    @Override
                    public void onError(String msg) {
                        Log.d("366551111", "onSuccess: "+msg);
                    }
                });

            }
        });

        // Open a bottom popup to reply to this comment
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new popup is inflated on every tap. Passing true as the focusable argument
                // lets its EditText receive keyboard input.
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.video_pay_dialog2, null);
                final PopupWindow mPopupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setOutsideTouchable(true);
                // Outside touches are enabled together with a background drawable, which
                // PopupWindow needs on older platform versions for a touch outside the popup to
                // dismiss it.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
                mPopupWindow.getContentView().setFocusableInTouchMode(true);
                mPopupWindow.setFocusable(true);
                // Anchored to the tapped row's window at its bottom edge, with no offset.
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                ImageView imageView=contentView.findViewById(R.id.video_pay_dialog_image);
                EditText action_edit = contentView.findViewById(R.id.video_pay_dialog_edit);
                TextView action_image= contentView.findViewById(R.id.video_pay_dialog_text2);


                // Uses the same empty-head fallback as the row, but loads the image through
                // GlidLoad.SetImagView rather than the circular loader.
                if(StringUtil.isNull(mDatas.get(position).getUserhead())){
                    imageView.setImageResource(R.mipmap.tx);
                }else {
                    GlidLoad.SetImagView( mContext,mDatas.get(position).getUserhead(),imageView);
                }

                // These final locals shadow the shared fields and are captured when the popup
                // opens, so the send posts for this reply whatever later taps do to the fields.
                final String plid=mDatas.get(position).getId();
                final String fxid=mDatas.get(position).getFxid();
                Log.d("2635221114", "onSuccess222222: ./////"+plid);
                // toggleSoftInput flips the keyboard's visibility, so focusing the field first and
                // then toggling brings the keyboard up when it is hidden.
                action_edit.requestFocus();
                InputMethodManager imm = (InputMethodManager) action_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); // 显示输入法

                action_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input only shows a prompt toast, and no request is sent.
                        if (StringUtil.isNull(action_edit.getText().toString())) {
                            MyToast.showToast("请输入您的评论");
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("act", "findplaysay");
                            map.put("uid", uid);
                            map.put("utoken", utoken);
                            // id carries the reply's getFxid and plid its getId, the same pairing
                            // the like request uses.
                            map.put("id", fxid);
                            map.put("plid", plid);
                            map.put("content", action_edit.getText().toString());
                            new OkHttpUtil(mContext).post("https://www.api-host.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(String data) throws JSONException {
                                    // Closes the popup before asking for a refresh, so the
                                    // reloaded list is not hidden behind it.
                                    mPopupWindow.dismiss();
                                    // Ask the comment dialog to reload
                                    EventBus.getDefault().post("refresh_dialog");
                                    MyToast.showToast("评论已发送成功");
                                    Log.d("36524125ffgghhh", "onSuccess: " + data);
                                }

                                // On failure the error is only logged and the popup stays open
                                // with the typed text.
                                @Override
                                public void onError(String msg) {
                                    Log.d("36524125ffgghhh", "onSuccess: " + msg);
                                }
                            });
                        }
                    }
                });




            }
        });

    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    /**
     * One row per reply in the list given to the constructor.
     */
    @Override
    public int getItemCount() {
        Log.d("266552323352", "getItemCount: "+mDatas.size());
        return mDatas.size();
    }
}
