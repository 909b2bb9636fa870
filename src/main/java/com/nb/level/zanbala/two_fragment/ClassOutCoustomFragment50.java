/*
 * Shows a video's first frame as a thumbnail with a play overlay, and plays the video inline when
 * the overlay is tapped. The fragment is built by `newInstance`, which stores the video URL and a
 * list of strings as arguments. The lazy view callback inflates the layout, binds the views and
 * calls `initView`, which reads those arguments. A background thread grabs the frame through
 * `getNetVideoBitmap` and posts it to the UI thread. When playback ends, the thumbnail and overlay
 * come back. Tapping the thumbnail opens another screen with the URL and list, and
 * `isFastDoubleClick` throttles those taps to one per six seconds.
 */
package com.nb.level.zanbala.two_fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nb.level.zanbala.R;
import com.nb.level.zanbala.data.User;
import com.nb.level.zanbala.two_activity.SpxqImageActivity3;
import com.nb.level.zanbala.util.MyToast;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 轮播图-视频
 */
public class ClassOutCoustomFragment50 extends LazyFragment {
    /**
     * Starts at 0, so the first tap always passes the throttle: the current time in milliseconds
     * is far larger than 6000.
     */
    private long lastClickTime;
    @BindView(R.id.bazaar_video)
    ImageView bazaarVideo;
    @BindView(R.id.bazaar_video_image)
    ImageView bazaarVideoImage;
    @BindView(R.id.welcome_new_video)
    VideoView welcomeNewVideo;
    @BindView(R.id.welcome_new_relative2)
    RelativeLayout welcomeNewRelative2;
    /**
     * Both values are replaced from the arguments in `initView`; these initial values matter only
     * if the arguments lack the keys.
     */
    private String url = "";
    private List<String> url_list = new ArrayList<>();


    /**
     * The cast throws `ClassCastException` unless `list` is a `Serializable` implementation such
     * as `ArrayList`.
     */
    public static ClassOutCoustomFragment50 newInstance(String url, List<String> list) {
        ClassOutCoustomFragment50 fragment = new ClassOutCoustomFragment50();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putSerializable("list",(Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before `ButterKnife.bind`, which looks the views up under
        // `getRootView()`.
        setContentView(R.layout.fragment5);
        ButterKnife.bind(this, getRootView());
        initView();
    }

    private void initView() {
        // Depends on the arguments set in `newInstance`; a fragment created another way has no
        // arguments to read.
        url = getArguments().getString("url");
        url_list= (List<String>) getArguments().getSerializable("list");
        // The first frame is loaded over the network on a thread of its own, and shown once it is
        // there; the result can be null, which simply leaves bazaarVideo empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getNetVideoBitmap(url);
                // `post` moves the bitmap update onto the UI thread, because views must not be
                // changed from the worker thread.
                bazaarVideo.post(new Runnable() {
                    @Override
                    public void run() {
                        bazaarVideo.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
        // The video stays hidden until the overlay is tapped; setting the URI here lets playback
        // start straight from the tap.
        welcomeNewVideo.setVisibility(View.GONE);
        welcomeNewVideo.setVideoURI(Uri.parse(url));
        bazaarVideoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both images are hidden so the video view is not covered while it plays.
                bazaarVideoImage.setVisibility(View.GONE);
                bazaarVideo.setVisibility(View.GONE);
                welcomeNewVideo.setVisibility(View.VISIBLE);
                welcomeNewVideo.requestFocus();
                welcomeNewVideo.start();
            }
        });
        welcomeNewVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restores the state from before playback, so the overlay can start the video
                // again.
                bazaarVideoImage.setVisibility(View.VISIBLE);
                bazaarVideo.setVisibility(View.VISIBLE);
                welcomeNewVideo.setVisibility(View.GONE);
            }
        });

        bazaarVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rejected tap only shows a toast and does not reset the six-second window.
                if (isFastDoubleClick()) {
                    MyToast.showToast("正在加载中，请勿连续操作");
                } else {
                    Intent intent=new Intent(getActivity(), SpxqImageActivity3.class);
                    // The URL and list travel together as one `User` extra stored under the key
                    // "url".
                    User user=new User(url,url_list);
                    intent.putExtra("url",user);
                    startActivity(intent);
                }
            }
        });



    }

    // 两次点击按钮之间的点击间隔不能少于6000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 6000;
    /**
     * Returns true when less than `MIN_CLICK_DELAY_TIME` has passed since the last accepted tap.
     * Only accepted taps update `lastClickTime`. For example, with a last accepted tap at 10000: a
     * tap at 13000 gives a gap of 3000, so it returns true and nothing changes. A tap at 16500
     * gives a gap of 6500, so it returns false and stores 16500.
     */
    public  boolean isFastDoubleClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }

        return flag;
    }


    /**
     * Blocks while the video is fetched, so it must not run on the UI thread. It returns null when
     * `setDataSource` rejects the URL with `IllegalArgumentException`.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url设置视频数据源
            retriever.setDataSource(videoUrl, new HashMap());
            //获得解析到的第一帧
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in `finally`, so the retriever is released even when `setDataSource`
                // throws.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
