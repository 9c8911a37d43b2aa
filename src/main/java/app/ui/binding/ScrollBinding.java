/*
 * Keeps a LinearLayout root, three ImageViews, two FrameLayouts and a TextView from the
 * constructor in public final fields assigned once.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ScrollBinding {

	public final LinearLayout root;
	public final ImageView iconA;
	public final ImageView iconB;
	public final FrameLayout frameA;
	public final FrameLayout frameB;
	public final ImageView icon;
	public final TextView titleText;

	/**
	 * Fields take arguments by position, not name: emptyStateStart becomes iconA, emptyStateEnd
	 * iconB, progressBar1 frameA, progressBar frameB, idleAnim icon and the last TextView
	 * idleState1 titleText; the NestedScrollView argument named icon is separate from the icon
	 * field.
	 */
	public ScrollBinding(LinearLayout root, ImageView emptyStateStart, ImageView emptyStateEnd, ConstraintLayout progress,
		ConstraintLayout progressBarParent, RelativeLayout errorState, RelativeLayout idleState, FrameLayout progressBar1,
		FrameLayout progressBar, ImageView idleAnim, RelativeLayout activeAnim, RelativeLayout spinner, RelativeLayout progress1,
		NestedScrollView icon, TextView idleState1) {
		this.root = root;
		this.iconA = emptyStateStart;
		this.iconB = emptyStateEnd;
		this.frameA = progressBar1;
		this.frameB = progressBar;
		this.icon = idleAnim;
		this.titleText = idleState1;
	}
}
