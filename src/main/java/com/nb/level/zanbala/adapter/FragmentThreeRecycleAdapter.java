/*
 * Binds cart rows of cart_recycle_item. Each JavaBean carries a selected flag (isChoosed), a
 * quantity string (getJavabean5), a price, a name, optional extra texts and a pipe-separated image
 * list. Selection is limited to one group at a time through the shared type field. While type is
 * "-1" every row can be checked and swiped; otherwise only rows whose getJavabean7 equals type
 * stay enabled. The plus, minus and delete controls post cartjia, cartjian and cartdel with the
 * stored uid and utoken. Only after the server succeeds do they change the list and call the
 * OnItemEventListener, which must be set before any row is used. The host reads the results
 * through getSelectedProduct, isAllSelected and setAllSelected.
 */
package com.nb.level.zanbala.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;
import com.nb.level.zanbala.util.DefaultShared;
import com.nb.level.zanbala.util.GlidLoad;
import com.nb.level.zanbala.util.OkHttpUtil;
import com.nb.level.zanbala.util.StringUtil;
import com.nb.level.zanbala.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FragmentThreeRecycleAdapter extends RecyclerView.Adapter<FragmentThreeRecycleAdapter.ViewHolder>{
    private Context mContext;
    private List<JavaBean> list =new ArrayList<>(  );
     /**
      * Read from DefaultShared each time a holder is created, so they stay empty until the first
      * row is inflated.
      */
     String uid;
     String token;
    private OnItemEventListener onItemEventListener;
    /**
     * "-1" means no group is selected. Any other value is the getJavabean7 of the checked rows.
     */
    private String type="-1";
    private int count=0;
    String card_id;
    public FragmentThreeRecycleAdapter(List<JavaBean> datas, Context context){
        this.list=datas;
        this.mContext=context;
    }
    private void setCount(int count){
        this.count=count;
    }
    /**
     * Rebinds every row so that each one recomputes its enabled and swipe state against the new
     * type.
     */
    public void setType(String type){
        this.type=type;
        notifyDataSetChanged();
    }

    public void setOnItemEventListener(OnItemEventListener onItemEventListener){
        this.onItemEventListener=onItemEventListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        uid= DefaultShared.getStringValue( mContext,"uid","" );
        token= DefaultShared.getStringValue( mContext,"utoken","" );
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_recycle_item,parent,false);
        final ViewHolder holder=new ViewHolder(view);
        return  holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final JavaBean book=list.get(position);
        if (book!=null){
            holder.checkone.setOnCheckedChangeListener(null);
            //这里注意，一定要先解除对CheckBox状态改变事件的监听，否则第一次加载的时候setChecked会触发该监听
            // 由于重用机制，我们得到的view可能是被设置过监听器的，因此需要重置监听，或者先设置状态再设置监听
            holder.checkone.setChecked(book.isChoosed());
            holder.checkone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    book.setChoosed(isChecked);
                    // Calling setChecked with the state the box already has fires no change, so
                    // this call does not re-enter the listener.
                    holder.checkone.setChecked(isChecked);
                    onItemEventListener.onItemSelectedChange();
                    boolean isSelectedOne=false;
                    // Each checked row calls setType, so the last checked row in list order sets
                    // the group. For example, checking a row whose getJavabean7 is "2" disables
                    // every row of group "3" until that row is unchecked.
                    for(int i=0;i<list.size();i++){
                        if (list.get(i).isChoosed()){
                            isSelectedOne=true;
                            setType(list.get(i).getJavabean7());
                        }
                    }
                    // Unchecking the last checked row restores "-1" and enables every row again.
                    if (!isSelectedOne){
                        setType("-1");
                    }
                }
            });
            if ("-1".equalsIgnoreCase(type)){
                holder.deleteLayout.setSwipEnable(true);
                holder.checkone.setEnabled(true);
            }else {
                // A row outside the selected group can be neither checked nor swiped.
                if (type.equalsIgnoreCase(list.get(position).getJavabean7())){
                    holder.checkone.setEnabled(true);
                    holder.deleteLayout.setSwipEnable(true);
                }else{
                    holder.checkone.setEnabled(false);
                    holder.deleteLayout.setSwipEnable(false);
                }
            }

            holder.name.setText(list.get(position).getJavabean6());
            holder.num.setText(book.getJavabean5());
            holder.jiage.setText(book.getJavabean3());
            // When StringUtil.isNull treats getJavabean8 or getJavabean10 as empty, the matching
            // text view is hidden. Visibility is set in both branches because holders are reused.
            if (StringUtil.isNull( book.getJavabean8() )){
                holder.textView2.setVisibility( View.GONE );
            }else {
                holder.textView2.setVisibility( View.VISIBLE );
                holder.textView2.setText( book.getJavabean8() );
            }
            if (StringUtil.isNull( book.getJavabean10() )){
                holder.textView4.setVisibility( View.GONE );
            }else {
                holder.textView4.setVisibility( View.VISIBLE );
                holder.textView4.setText( book.getJavabean10());
            }
            // Only the first image of the pipe-separated list is shown: "a.jpg|b.jpg" loads
            // "a.jpg". A value made only of pipes splits into an empty array and loads nothing.
            String[] temp=list.get( position ).getJavabean4().split( "\\|" );
            if (temp.length>0){
                Log.d("sks2s54s544d54d1d", "onBindViewHolder: "+list.get(position).getJavabean4());
                GlidLoad.SetImagView_book( mContext,temp[0],holder.img );
            }

            holder.jia.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request names the row by getJavabean1 and authenticates with the uid and
                    // token read in onCreateViewHolder.
                    Map<String,Object> map=new HashMap<>(  );
                    map.put( "act","cartjia" );
                    map.put( "uid",uid );
                    map.put( "utoken",token );
                    map.put( "id", list.get( position ).getJavabean1() );
                    OkHttpUtil httpUtil=new OkHttpUtil( mContext);
                    httpUtil.post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String data) throws JSONException {
                            // The local quantity changes only after the server accepts the
                            // request. A stored "3" becomes "4", the row is rebound and the host
                            // is told to recompute its totals.
                            int count=Integer.valueOf(list.get( position ).getJavabean5());
                            count++;
                            list.get( position).setJavabean5(count+"");
                            holder.num.setText(""+count);
                            notifyItemChanged(position);
                            onItemEventListener.onItemCountChange();
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    } );
                }
            } );

            holder.jian.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String,Object> map=new HashMap<>(  );
                    map.put( "act","cartjian" );
                    map.put( "uid",uid );
                    map.put( "utoken",token );
                    map.put( "id", list.get( position ).getJavabean1() );
                    Log.d("6355411222", "onClick: "+list.get( position ).getJavabean1()+"/////"+card_id);
                    OkHttpUtil httpUtil=new OkHttpUtil( mContext);
                    httpUtil.post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String data) throws JSONException {
                             // A quantity of 1 would drop to 0, so in that case the list, the row
                             // and the host are all left unchanged.
                             int count=Integer.valueOf(list.get( position ).getJavabean5());
                             count--;
                             if (count>0){
                                 list.get( position).setJavabean5(count+"");
                                 holder.num.setText(""+count);
                                 notifyItemChanged(position);
                                 onItemEventListener.onItemCountChange();
                             }
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    } );
                }
            } );

            holder.button.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String,Object> map=new HashMap<>(  );
                    map.put( "act","cartdel" );
                    map.put( "uid",uid );
                    map.put( "utoken",token );
                    // Delete uses the bound object rather than the position, because earlier
                    // deletions can shift this row's index.
                    map.put( "id", book.getJavabean1() );
                    Log.d("6355411222", "onClick: "+list.get( 0 ).getJavabean1()+"/////"+card_id);
                    OkHttpUtil httpUtil=new OkHttpUtil( mContext);
                    httpUtil.post("https://www.shop.example/ajax/ajax2.php", map, new OkHttpUtil.HttpCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String data) throws JSONException {
                            // The row is looked up again once the response arrives. If it is no
                            // longer in the list, nothing is removed or announced.
                            int pos = list.indexOf( book );
                            if (pos < 0) {
                                return;
                            }
                            list.remove( pos );
                            notifyItemRemoved(pos);
                            //刷新被删除数据，以及其后面的数据
                            notifyItemRangeChanged(pos, getItemCount());
                            // onItemSelectedChange lets the host recompute the selection. The
                            // EventBus string event reaches subscribers listening for
                            // "Fragment_three_success".
                            onItemEventListener.onItemSelectedChange();
                            EventBus.getDefault().post( "Fragment_three_success" );
                            Toast.makeText( mContext,"删除成功",Toast.LENGTH_LONG ).show();
                        }

                        @Override
                        public void onError(String msg) {
                            Toast.makeText( mContext,"删除失败",Toast.LENGTH_LONG ).show();
                        }
                    } );
                }
            } );
        }



    }
    /**
     * 获得选中的Product, 即选中的商品
     * @return
     */
    public List<JavaBean> getSelectedProduct(){
        // Returns a new list of the checked items in list order. The list is empty when none are
        // checked.
        List<JavaBean> selectedlist = new ArrayList<JavaBean>();
        for (JavaBean p : list) {
            if(p.isChoosed())
                selectedlist.add(p);
        }
        return selectedlist;
    }

    /**
     * 全选判断
     * @return
     */
    public boolean isAllSelected(){
        // Stops at the first unchecked item. An empty list counts as all selected.
        boolean isAllSelected = true;
        for (JavaBean p : list) {
            if(!p.isChoosed()){
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    public void setAllSelected(boolean isAllSelected){
        // The flags are changed directly rather than through the checkboxes, so the type field is
        // left as it was. The full rebind that follows refreshes the boxes.
        for (JavaBean p : list) {
            p.setChoosed(isAllSelected);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView name;
        private TextView jiage;
        private TextView num;
        private TextView textView;
        private TextView textView2;
        private TextView textView3;
        private TextView textView4;
        private TextView textView5;
        private TextView textView6;
        private Button button;
        private CheckBox checkone;
        private LinearLayout layout;

        /**
         * Looks up the row views once per holder, so binding does not search the layout again.
         */
        public ViewHolder(View view) {
            super(view);
            deleteLayout=view.findViewById( R.id.line_tk );
            img=view.findViewById( R.id.fg_class_out_item_img2 );
            jia=view.findViewById( R.id.fg_class_out_item_jia );
            jian=view.findViewById( R.id.fg_class_out_item_jian );
            name =view.findViewById(R.id.fg_class_out_item_title);
            jiage=view.findViewById(R.id.fg_class_out_item_text3);
            num=view.findViewById( R.id.fg_class_out_item_number );
            checkone=view.findViewById( R.id.fg_class_out_item_img );
            layout=view.findViewById( R.id.item_layout );
            button=view.findViewById( R.id.delete );
            textView=view.findViewById( R.id.fg_class_out_item_text4 );
            textView2=view.findViewById( R.id.fg_class_out_item_text5 );
            textView4=view.findViewById( R.id.fg_class_out_item_text7 );
        }
        /**
         * The swipe container whose swiping is enabled or disabled per row in onBindViewHolder.
         */
        SwipeItemLayout deleteLayout;
        private ImageView imageView;
        private RelativeLayout jia;
        private RelativeLayout jian;
    }

    /**
     * Callbacks fired after a quantity change succeeds, or after the selection or the set of rows
     * changes, so the host can recompute its totals.
     */
    public interface OnItemEventListener{
        void onItemCountChange();
        void onItemSelectedChange();
    }
}
