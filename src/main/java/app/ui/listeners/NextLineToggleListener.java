/*
 * Flips the text repeater's nextLineChecked flag on each click and sets the matching background on
 * its check view; the flag is kept on the activity, not here.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoro.gb2022.Act.Text_Repeater_Activity;
import com.rennoro.gb2022.R;

public class NextLineToggleListener implements View.OnClickListener{
    public final Text_Repeater_Activity activity;
    public NextLineToggleListener(Text_Repeater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
         // A true flag shows the check icon and becomes false; a false flag restores the rounded
         // border and becomes true.
         if(activity.nextLineChecked) {
            activity.nextLineCheck.setBackgroundResource(R.drawable.check_icon);
            activity.nextLineChecked = false;
        } else {
            activity.nextLineCheck.setBackgroundResource(R.drawable.border_round_bg);
            activity.nextLineChecked = true;
        }
    }
}
