/*
 * Keeps a LinearLayout root, two ImageViews and two FrameLayouts from its constructor arguments in
 * public final fields that stay fixed after construction.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding {

	public final LinearLayout root;
	public final ImageView icon;
	public final FrameLayout frameA;
	public final FrameLayout frameB;
	public final ImageView badge;

	/**
	 * Fields take arguments by position: scrollButton becomes icon, emptyStateContainer frameA,
	 * progressBar frameB and imageManagerButton badge.
	 */
	public LottieBinding(LinearLayout root, ImageView scrollButton, FrameLayout emptyStateContainer, FrameLayout progressBar, ImageView imageManagerButton,
		LottieAnimationView recycler, RelativeLayout idleState, RelativeLayout spinner, RelativeLayout progress, RelativeLayout emptyStateStart, RelativeLayout emptyStateEnd,
		TextView title, TextView expandedContent, TextView expandedMessage) {
		this.root = root;
		this.icon = scrollButton;
		this.frameA = emptyStateContainer;
		this.frameB = progressBar;
		this.badge = imageManagerButton;
	}
}
