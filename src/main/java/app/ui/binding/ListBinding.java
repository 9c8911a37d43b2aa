/*
 * Gathers an EditText, two FrameLayouts, two ImageViews and a RecyclerView under a LinearLayout
 * root into public final fields assigned once in the constructor.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {

	public final LinearLayout root;
	public final EditText searchField;
	public final FrameLayout panelOne;
	public final FrameLayout panelTwo;
	public final ImageView iconOne;
	public final ImageView iconTwo;
	public final RecyclerView list;

	/**
	 * Each field takes one argument by position, whatever its name: search becomes searchField,
	 * idleState panelOne, progressBar1 panelTwo, idleAnim iconOne, activeAnim iconTwo and recycler
	 * list, so callers must pass views in exactly this order.
	 */
	public ListBinding(LinearLayout root, ConstraintLayout progress, ConstraintLayout progressBarParent, EditText search, FrameLayout idleState,
		FrameLayout progressBar1, ImageView idleAnim, ImageView activeAnim, RecyclerView recycler, RelativeLayout errorState, RelativeLayout progressBarSpinner,
		RelativeLayout failureMessageContainer, TextView failureMessage) {
		this.root = root;
		this.searchField = search;
		this.panelOne = idleState;
		this.panelTwo = progressBar1;
		this.iconOne = idleAnim;
		this.iconTwo = activeAnim;
		this.list = recycler;
	}
}
