/*
 * Shows MoreApp entries in a list. Each row loads the entry's logo with Glide into a
 * ShapeableImageView and shows the entry's name. Tapping a row gives the entry to
 * MoreAppOrShakeClickListener in mode 0, which opens the entry's link from this adapter's
 * activity.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoro.gb2022.R;
import com.google.android.material.imageview.ShapeableImageView;

import models.MoreApp;

import java.util.ArrayList;
import java.util.Objects;

public final class MoreAppsAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, as the Glide context and as the activity that starts the link intent.
     */
    public Activity activity;

    public ArrayList<MoreApp> moreApps;

    public MoreAppsAdapter(Activity activity, ArrayList<MoreApp> lisMoreApp) {
        this.activity = activity;
        this.moreApps = lisMoreApp;
    }

    @Override
    public int getItemCount() {
        return moreApps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MoreAppViewHolder
                holder = (MoreAppViewHolder) viewHolder;
        // Any exception while binding is caught and dropped. The setters after the failing step
        // don't run, so the row keeps whatever the recycled view showed before.
        try {
            Object obj = moreApps.get(i);
            MoreApp movie = (MoreApp) obj;
            Activity activity_ = activity;

            // Throws NullPointerException with this message when activity is null. The catch below
            // swallows it and leaves the row unbound.
            Objects.requireNonNull(activity_, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

            com.bumptech.glide.Glide.with(activity_).load(movie.getLogo()).into(holder.appLogo);
            holder.appName.setText(movie.getName());
            // Selecting the TextView lets a long name scroll, if the row layout gives it marquee
            // ellipsizing.
            holder.appName.setSelected(true);
            holder.itemView.setOnClickListener(new MoreAppOrShakeClickListener(movie, this, 0));
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View
                v = LayoutInflater.from(activity).inflate(R.layout.ad_layout_more_app, viewGroup, false);
        return new MoreAppViewHolder(v);
    }

    public static final class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView appLogo;

        public TextView appName;

        public MoreAppViewHolder(View view) {
            super(view);
            appLogo = view.findViewById(R.id.ivAppLogo);
            appName = view.findViewById(R.id.txtAppName);
        }
    }

}
