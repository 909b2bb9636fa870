/*
 * Renders JavaBean items as rows of the information_item layout. getJavabean5 picks an icon,
 * getJavabean3 and getJavabean2 fill the name and time, and getJavabean4 is parsed as HTML into
 * the centered content view. Images inside that HTML are fetched off the main thread:
 * NetworkImageGetter gives Html.fromHtml an empty LevelListDrawable for each image source and
 * starts a LoadImage task. When the task finishes, onPostExecute fills that drawable, scales it to
 * the screen width and sets the TextView's text again so it lays out once more. The Context given
 * to the constructor must be an Activity, because that callback casts it to read the display size,
 * and a click listener must be registered before rows are tapped.
 */
package com.nb.level.zanbala.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.JavaBean;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class FragmentInformationAdapter2 extends RecyclerView.Adapter<FragmentInformationAdapter2.ViewHolder> {
    private List<JavaBean> list;// 数据项数据
    private OnRecyclerItemClickListener monItemClickListener;
    private Context mContext;
    private TextView shangcheng;
    private TextView time;
    private TextView name;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.information_item,parent,false);
        final ViewHolder holder=new ViewHolder(view);
        return  holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final  JavaBean book=list.get(position);
        holder.name.setText(book.getJavabean3());
        // Codes "4" and "5" share one icon. Any value not listed, such as "7", sets no image, so a
        // recycled row keeps whatever icon it showed last.
        if(book.getJavabean5().equalsIgnoreCase("1")){
            holder.img.setImageResource(R.mipmap.bbsjtb);
        }else if(book.getJavabean5().equalsIgnoreCase("2")){
            holder.img.setImageResource(R.mipmap.fxtb);
        }else if(book.getJavabean5().equalsIgnoreCase("3")){
            holder.img.setImageResource(R.mipmap.djsjtb);
        }else if(book.getJavabean5().equalsIgnoreCase("4")){
            holder.img.setImageResource(R.mipmap.ggtb);
        }else if(book.getJavabean5().equalsIgnoreCase("5")){
            holder.img.setImageResource(R.mipmap.ggtb);
        }else if(book.getJavabean5().equalsIgnoreCase("6")){
            holder.img.setImageResource(R.mipmap.txtb);
        }
        else if(book.getJavabean5().equalsIgnoreCase("8")){
            holder.img.setImageResource(R.mipmap.jltb);
        }

        NetworkImageGetter imageGetter=  new NetworkImageGetter(holder.shangcheng);
       // Html.fromHtml calls imageGetter.getDrawable synchronously for each img source while it
       // parses, so every image starts its download here and its span is built around the
       // still-empty placeholder.
       Spanned spanned= Html.fromHtml( book.getJavabean4(),imageGetter,null );
       holder.shangcheng.setGravity( Gravity.CENTER );
       holder.shangcheng.setText( spanned );
        holder.time.setText(book.getJavabean2());
        holder.layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position captured when this row was bound.
                monItemClickListener.onRecyclerItemClick(position);
            }
        } );
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private final TextView name;
        private final   TextView time;
        private final   TextView shangcheng;
        private LinearLayout layout;
        public ViewHolder(View view) {
            super(view);
            img=view.findViewById(R.id.information_image);
            name =view.findViewById(R.id.information_name);
            time=view.findViewById(R.id.information_time);
            shangcheng=view.findViewById(R.id.information_content);
            layout=view.findViewById( R.id.information_line2 );
        }
    }
    public FragmentInformationAdapter2(List<JavaBean> datas, Context context){
        this.list=datas;
        this.mContext=context;
    }
    // RecyclerView的Item的点击回调接口
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }
    private final class NetworkImageGetter implements Html.ImageGetter {
        private final TextView mTarget;

        NetworkImageGetter(TextView target) {
            mTarget = target;
        }

        public Drawable getDrawable(String source) {
            // The placeholder has no levels and zero bounds, so the image span takes no space
            // until LoadImage fills it.
            LevelListDrawable d = new LevelListDrawable();
            LoadImage image = new LoadImage();
            // The argument order must match the casts in doInBackground: source URL, placeholder
            // drawable, target TextView.
            image.execute(source, d, mTarget);

            return d;
        }
    }

    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;
        private TextView mTarget;


        /**
         * Runs on a background thread. The drawable and target are stored in fields so that
         * onPostExecute, which runs on the main thread, can reach them.
         */
        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            mTarget = (TextView) params[2];

            try {
                // A malformed URL, a missing resource or any other I/O failure is printed and
                // falls through to return null. decodeStream itself yields null when the bytes are
                // not a decodable image.
                InputStream is = new URL(source).openStream();

                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The display size is read from the Activity even when the download failed. With a
            // null bitmap the placeholder stays empty and the text is not refreshed.
            Activity activity = (Activity) mContext;
            Display display = activity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // Scales the image to the full screen width and keeps its aspect ratio. On a
                // 1080-pixel-wide screen, a 540x300 bitmap gives a scale of 2.0 and bounds of
                // 1080x600.
                float scale = (float) width / (float) bitmap.getWidth();
                mDrawable.setBounds(0, 0, width, (int) (bitmap.getHeight() * scale));
                // Level 1 was registered for the range 1 to 1 just above, so this switches the
                // placeholder from drawing nothing to drawing the bitmap.
                mDrawable.setLevel(1);

                // 重新设置文本以刷新已加载的图片
                CharSequence t = mTarget.getText();
               mTarget.setText(t);
            }
        }

    }
}
