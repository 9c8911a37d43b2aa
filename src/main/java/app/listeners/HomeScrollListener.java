/*
 * Shows the home title bar once the scroll view is at least 20 percent through its scrollable
 * range and hides it otherwise, logging the percent on each change.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.rennoro.gb2022.ui.activities.USRHomeActivity;

public final class HomeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final USRHomeActivity activity;

    public HomeScrollListener(USRHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        View childAt = activity.getScrollView().getChildAt(0);
        // The range is the content's bottom minus the view's height. Example: bottom 3000, height
        // 1000 and scrollY 400 give 400 / 2000 * 100 = 20, so the title shows; a range of 0 at
        // scrollY 0 gives NaN, and the title stays hidden.
        double scrollRange = childAt.getBottom() - activity.getScrollView().getHeight();
        double scrollY = (activity.getScrollView().getScrollY() / scrollRange) * 100;
        if (scrollY >= 20.0d) {
            LinearLayout linearLayout = activity.layTitleHome;
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout linearLayout2 = activity.layTitleHome;
            linearLayout2.setVisibility(View.GONE);
        }
        Log.i("scrollvdsfiew", "scroll Percent Y: " + ((int) scrollY));
    }
}
