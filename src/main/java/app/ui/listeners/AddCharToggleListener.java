/*
 * Toggles the add-character option of the text repeater screen on each click. It flips the
 * activity's addCharChecked flag and switches the check view's background and the character
 * input's visibility to match. All state lives on the activity; the listener only holds a
 * reference to it.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoro.gb2022.Act.Text_Repeater_Activity;
import com.rennoro.gb2022.R;

public class AddCharToggleListener implements View.OnClickListener{
    public final Text_Repeater_Activity activity;

    public AddCharToggleListener(Text_Repeater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A true flag means the option is off right now. The click shows the check icon and the
        // input, then clears the flag.
        if(activity.addCharChecked) {
            activity.addCharCheck.setBackgroundResource(R.drawable.check_icon);
            activity.addCharInput.setVisibility(View.VISIBLE);
            activity.addCharChecked = false;
        }
        else {
            activity.addCharCheck.setBackgroundResource(R.drawable.border_round_bg);
            activity.addCharInput.setVisibility(View.GONE);
            // Emptying the hidden input means it comes back blank the next time the option is
            // turned on.
            activity.addCharInput.setText("");
            activity.addCharChecked = true;
        }
    }
}
