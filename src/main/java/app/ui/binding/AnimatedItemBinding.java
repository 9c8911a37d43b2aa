/*
 * Holds the views of one item layout in public final fields, so callers reach them directly; the
 * constructor copies a chosen subset of its arguments once.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedItemBinding {

	public final LinearLayout root;
	public final FrameLayout topContainer;
	public final FrameLayout bottomContainer;
	public final ImageView iconStart;
	public final ImageView iconEnd;

	/**
	 * Arguments map to fields by position, not by name: toggleMenuBarContainer fills
	 * bottomContainer, progressBar fills iconStart and progressBar1 fills iconEnd.
	 */
	public AnimatedItemBinding(LinearLayout root, FrameLayout topContainer, FrameLayout toggleMenuBarContainer,
		ImageView progressBar, ImageView toggleMenuBarIcon, ImageView progressBar1, LottieAnimationView progressBar2,
		LottieAnimationView icon, RelativeLayout progressBar3, RelativeLayout headerContainer, RelativeLayout backIcon,
		RelativeLayout checkbox, TextView checkboxTitle, TextView text) {
		this.root = root;
		this.topContainer = topContainer;
		this.bottomContainer = toggleMenuBarContainer;
		this.iconStart = progressBar;
		this.iconEnd = progressBar1;
	}
}
