package com.nb.level.zanbala.two_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fragment whose page is built only when the user first sees it. onCreateView returns an empty
 * FrameLayout root; onCreateViewLazy, where a subclass calls setContentView, runs at once when the
 * fragment is visible (not in a pager, or the pager's current page), otherwise when a
 * FragmentPagerAdapter makes it the current page (setUserVisibleHint(true)). It runs again for a
 * view created anew after onDestroyView.
 */
public class LazyFragment extends Fragment {
    private LayoutInflater inflater;
    private FrameLayout rootView;
    private Bundle savedInstanceState;
    private boolean lazyCreated;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        rootView = new FrameLayout(inflater.getContext());
        lazyCreated = false;
        if (getUserVisibleHint()) {
            createLazy();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null && !lazyCreated && getActivity() != null) {
            createLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        lazyCreated = false;
    }

    private void createLazy() {
        lazyCreated = true;
        onCreateViewLazy(savedInstanceState);
    }

    /**
     * Builds the page; subclasses call super first, then setContentView.
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /**
     * Inflates layoutRes into the root at once, replacing what the root held.
     */
    protected void setContentView(int layoutRes) {
        rootView.removeAllViews();
        inflater.inflate(layoutRes, rootView, true);
    }

    /**
     * The FrameLayout returned by onCreateView; null before it and after onDestroyView.
     */
    public View getRootView() {
        return rootView;
    }
}
