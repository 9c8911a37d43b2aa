// Stand-in for androidx.viewbinding.ViewBindings under its shrunk name a0.a_2 (11 lines of USRStatusSaverActivity call it): hands on to the real class.
package a0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2
{
    public static View e(View rootView, int id)
    {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
