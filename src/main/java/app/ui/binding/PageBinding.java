/*
 * Holds a ConstraintLayout root, a FrameLayout container and title and subtitle TextViews, copied
 * once from the constructor into public final fields.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PageBinding {

	public final ConstraintLayout root;
	public final FrameLayout container;
	public final TextView title;
	public final TextView subtitle;

	/**
	 * Only root, container, title and subtitle are stored; title and subtitle are the sixth and
	 * tenth arguments.
	 */
	public PageBinding(ConstraintLayout root, LinearLayout toolbar, CardView bar, FrameLayout container,
		LinearLayout subtitleContainer, TextView title, RelativeLayout menu, TextView back, TextView handle, TextView subtitle) {
		this.root = root;
		this.container = container;
		this.title = title;
		this.subtitle = subtitle;
	}
}
