/*
 * Holds the status saver screen's views as final fields for USRStatusSaverActivity. The
 * constructor receives every view of the layout in one fixed order and keeps seven of them. The
 * caller must pass the views in exactly the parameter order.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_usr_status_saver that USRStatusSaverActivity uses; the others are dropped.
 */
public final class ActivityUsrStatusSaverBinding
{
    public final LinearLayout root;
    public final ImageView imgBwab;
    public final ImageView imgSavedStatus;
    public final ImageView imgWab;
    public final ImageView menu;
    public final TabLayout statusSaverTabLayout;
    public final ViewPager statusSaverViewPager;

    /**
     * Several parameters share a type (four ImageViews, two LinearLayouts, two RelativeLayouts),
     * so passing two of them in swapped order still compiles but binds the wrong view.
     */
    public ActivityUsrStatusSaverBinding(LinearLayout root, FrameLayout framSmall, ImageView imgBwab,
            ImageView imgSavedStatus, ImageView imgWab, LinearLayout llBottom, ImageView menu,
            RelativeLayout rlActionBar, RelativeLayout rlBanner, TabLayout statusSaverTabLayout,
            ViewPager statusSaverViewPager, TextView txtHead)
    {
        this.root = root;
        this.imgBwab = imgBwab;
        this.imgSavedStatus = imgSavedStatus;
        this.imgWab = imgWab;
        this.menu = menu;
        this.statusSaverTabLayout = statusSaverTabLayout;
        this.statusSaverViewPager = statusSaverViewPager;
    }
}
