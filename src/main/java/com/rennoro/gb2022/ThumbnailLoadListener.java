/*
 * A Glide request listener that ends a grid row's shimmer placeholder once that row's thumbnail
 * has loaded.
 */
package com.rennoro.gb2022;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import io.supercharge.shimmerlayout.ShimmerLayout;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ThumbnailLoadListener implements RequestListener {
    public final AllVideoActivity.VideoAdapter.VideoViewHolder holder;

    public ThumbnailLoadListener(AllVideoActivity.VideoAdapter adapter, AllVideoActivity.VideoAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Hiding the shimmer container and stopping its animation uncovers the thumbnail.
        // Returning false still lets Glide put the image into the target.
        this.holder.shimmerContainer.setVisibility(View.GONE);
        ShimmerLayout shimmerLayout = this.holder.shimmerLayout;
        shimmerLayout.stopShimmerAnimation();
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal handling, and the shimmer keeps
        // running for this row.
        return false;
    }
}
