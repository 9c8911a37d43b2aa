/*
 * Touch listener that stops a view's parent from intercepting its touches, except for scroll
 * actions; it keeps no state, so a single INSTANCE is shared.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchInterceptor implements View.OnTouchListener {
    public static final ParentTouchInterceptor INSTANCE = new ParentTouchInterceptor();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Each event first blocks interception, and the mask drops the pointer bits; a scroll
        // hands control back and is reported as consumed.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // 8 is MotionEvent.ACTION_SCROLL
        if ((motionEvent.getAction() & 255) == 8) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
        return false;
    }
}
