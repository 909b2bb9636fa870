/*
 * Shows a video's first frame as a thumbnail and plays the video inline when its overlay is
 * tapped. `newInstance` stores only the URL as an argument. The lazy view callback inflates the
 * layout, binds the views and runs `initView`. A worker thread fetches the frame with
 * `getNetVideoBitmap` and posts it to the UI thread. Completing playback restores the thumbnail,
 * and tapping the outer container posts a string event on the default EventBus.
 */
package com.nb.level.zanbala.two_fragment;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 轮播图-视频显示
 */
public class ClassOutCoustomFragment51 extends LazyFragment {
    @BindView(R.id.bazaar_video)
    ImageView bazaarVideo;
    @BindView(R.id.bazaar_video_image)
    ImageView bazaarVideoImage;
    @BindView(R.id.welcome_new_video)
    VideoView welcomeNewVideo;
    @BindView(R.id.welcome_new_relative2)
    RelativeLayout welcomeNewRelative2;
    private String url = "";
    private List<String> url_list = new ArrayList<>();


    /**
     * Only the URL is passed, so the list field keeps its initial empty value.
     */
    public static ClassOutCoustomFragment51 newInstance(String url) {
        ClassOutCoustomFragment51 fragment = new ClassOutCoustomFragment51();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        Log.e("onCreateViewLazy bidu", "===========onCreateViewLazy bidu");
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be in place before binding, which searches `getRootView()`.
        setContentView(R.layout.fragment51);
        ButterKnife.bind(this, getRootView());
        initView();
    }

    private void initView() {
        // Reads the argument set by `newInstance`; nothing else supplies it.
        url = getArguments().getString("url");
        // The frame is fetched over the network on a thread of its own, and shown once it is
        // there; it may be null when the source is rejected.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getNetVideoBitmap(url);
                // The bitmap is applied through `post` because the worker thread may not touch
                // views.
                bazaarVideo.post(new Runnable() {
                    @Override
                    public void run() {
                        bazaarVideo.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
        // Kept hidden until the overlay is tapped; the URI is set now so playback can start at
        // once.
        welcomeNewVideo.setVisibility(View.GONE);
        welcomeNewVideo.setVideoURI(Uri.parse(url));
        bazaarVideoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Puts the thumbnail and overlay back so another tap can replay the video.
                bazaarVideoImage.setVisibility(View.VISIBLE);
                bazaarVideo.setVisibility(View.VISIBLE);
                welcomeNewVideo.setVisibility(View.GONE);
            }
        });


        welcomeNewRelative2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only subscribers to `String` events on the default bus receive this, and they
                // must compare it against this exact text.
                EventBus.getDefault().post("关闭dialog");
            }
        });
    }


    /**
     * A blocking network read, hence its use from a worker thread. It returns null if
     * `setDataSource` rejects the URL.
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
                // Runs in `finally` so the native retriever is freed even after a failed
                // `setDataSource`.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
