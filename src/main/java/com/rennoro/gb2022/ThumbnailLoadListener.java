package com.rennoro.gb2022;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import io.supercharge.shimmerlayout.ShimmerLayout;

import imageload.ImageLoadListener;
import imagetarget.ImageTarget;

/**
 * Ends the shimmer placeholder of one list item once its thumbnail is ready. A failed load changes
 * nothing, so the shimmer keeps running.
 */
public class ThumbnailLoadListener implements ImageLoadListener {
    public final AllVideoActivity.VideoAdapter.VideoViewHolder holder;

    public ThumbnailLoadListener(AllVideoActivity.VideoAdapter adapter, AllVideoActivity.VideoAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.holder.shimmerContainer.setVisibility(View.GONE);
        ShimmerLayout shimmerLayout = this.holder.shimmerLayout;
        // The pre-draw listener is removed only when one is set.
        if (shimmerLayout.C!=null){
            shimmerLayout.getViewTreeObserver().removeOnPreDrawListener(shimmerLayout.C);
        }
        shimmerLayout.b();
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
        return false;
    }
}
