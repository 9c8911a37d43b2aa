/*
 * Maps an animation fraction onto a table of evenly spaced samples; inputs at or beyond 0 and 1
 * return exactly 0 and 1.
 */
package app.anim;

import android.view.animation.Interpolator;

import androidx.savedstate.d_2;

public abstract class TableInterpolator implements Interpolator {
	final public float[] table;
	final public float timestep;

	public TableInterpolator(float[] values) {
		table = values;
		timestep = 1f / (values.length - 1);
	}

	@Override
	public float getInterpolation(float input) {
		if (input >= 1) {
			return 1;
		}
		if (input <= 0) {
			return 0;
		}
		// With 5 values the timestep is 0.25, so input 0.6 gives i 2 and passes 0.4, the position
		// between table[2] and table[3], to d_2.a.
		int i = (int) (input * (table.length - 1));
		i = Math.min(i, table.length - 2);
		return d_2.a(table[i + 1], table[i], (input - i * timestep) / timestep, table[i]);
	}
}
