/*
 * Flips the text repeater's spaceChecked flag on each click and swaps its check view's background
 * to match; the flag lives on the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoro.gb2022.Act.Text_Repeater_Activity;
import com.rennoro.gb2022.R;

public class SpaceToggleListener implements View.OnClickListener{
    public final Text_Repeater_Activity activity;

    public SpaceToggleListener(Text_Repeater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
         // A true flag switches to the check icon and is cleared; a false flag restores the
         // rounded border and is set.
         if(activity.spaceChecked) {
            activity.spaceCheck.setBackgroundResource(R.drawable.check_icon);
            activity.spaceChecked = false;
        }
        else {
            activity.spaceCheck.setBackgroundResource(R.drawable.border_round_bg);
            activity.spaceChecked = true;
        }
    }
}
