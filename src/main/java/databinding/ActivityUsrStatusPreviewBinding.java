/*
 * Groups six views of the status preview screen in final fields, filled once by the constructor
 * and read directly by the screen that uses them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Views of activity_usr_status_preview that USRStatusPreviewActivity uses; the others are dropped.
 */
public final class ActivityUsrStatusPreviewBinding
{
    public final LinearLayout root;
    public final ImageView imgDelete;
    public final ImageView imgPreview;
    public final ImageView imgShare;
    public final ImageView menu;
    public final StyledPlayerView playerView;

    /**
     * Callers pass all eleven views in this order. admobBanner, btnDownload, cardBAnner,
     * rlActionBar and txtHead are taken but not stored, so reaching them needs a separate lookup.
     */
    public ActivityUsrStatusPreviewBinding(LinearLayout root, FrameLayout admobBanner, ImageView btnDownload,
            RelativeLayout cardBAnner, ImageView imgDelete, ImageView imgPreview, ImageView imgShare,
            ImageView menu, StyledPlayerView playerView, RelativeLayout rlActionBar, TextView txtHead)
    {
        this.root = root;
        this.imgDelete = imgDelete;
        this.imgPreview = imgPreview;
        this.imgShare = imgShare;
        this.menu = menu;
        this.playerView = playerView;
    }
}
