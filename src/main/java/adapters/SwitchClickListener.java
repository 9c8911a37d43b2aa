/*
 * Works as a two-purpose listener whose three Object fields are cast according to mode. Mode 0
 * handles a status video row's download button: it hides the button and hands the item's URI and a
 * name prefixed with statusMode to StatusVideoAdapter's listener. Any other mode serves
 * USRFancyFontActivity: if the activity's text field holds more than whitespace, it shows an ad
 * with a FontDisplayCallback carrying the font adapter and the row holder. Objects that don't
 * match the mode fail with ClassCastException when clicked.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AdManager;
import app.ui.listeners2.FontDisplayCallback;

import com.rennoro.gb2022.ui.activities.moretools.USRFancyFontActivity;
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity;

import models.MediaItem;

import kotlin.text.StringsKt;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * 0 selects the video download branch and any other value the font branch; mode also decides
     * how holderRef, adapterRef and itemRef are read.
     */
    public final int mode;

    public final Object holderRef;

    public final Object adapterRef;

    public final Object itemRef;

    /**
     * adapterRef is taken as a RecyclerView.Adapter but stored as Object, so both
     * StatusVideoAdapter and the font adapter fit.
     */
    public SwitchClickListener(
            Object holderRef,
            RecyclerView.Adapter adapterRef,
            Object itemRef,
            int value
    ) {
        this.mode = value;
        this.holderRef = holderRef;
        this.adapterRef = adapterRef;
        this.itemRef = itemRef;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                onClick_(view);
                break;
            default:
                onSwitch_(view);
                break;
        }
    }

    private void onClick_(View it) {
        StatusVideoAdapter.VideoViewHolder holder = (StatusVideoAdapter.VideoViewHolder) this.holderRef;
        StatusVideoAdapter adapter = (StatusVideoAdapter) this.adapterRef;
        MediaItem status = (MediaItem) this.itemRef;

        // Hiding comes first, so the button vanishes even when the adapter has no listener.
        holder.downloadButton.setVisibility(View.GONE);
        StatusVideoAdapter.ItemClickListener item_ClickListener = adapter.listener;
        if (item_ClickListener != null) {
            String s_ = status.uri.toString();
            // For example, statusMode 0 and file v.mp4 give the name "0_v.mp4".
            item_ClickListener.onDownloadClicked(s_, USRStatusSaverActivity.statusMode + "_" + status.getFileName());
        }
    }

    private void onSwitch_(View anyView) {
        USRFancyFontActivity activity = (USRFancyFontActivity) this.holderRef;
        USRFancyFontActivity.FontAdapter adapter = (USRFancyFontActivity.FontAdapter) this.adapterRef;
        USRFancyFontActivity.FontAdapter.ViewHolder viewHolder = (USRFancyFontActivity.FontAdapter.ViewHolder) this.itemRef;

        // Trimming drops surrounding whitespace, so text of only spaces counts as empty. "  "
        // trims to length 0 and shows the error, while " a " trims to "a" and goes on.
        if (StringsKt.trim(activity.getBinding().editText.getText().toString()).toString().length() == 0) {
            activity.getBinding().editText.setError("Enter Text");
        } else {
            // The font step is reached only through the ad manager's callback, which receives this
            // adapter and the clicked row's holder.
            AdManager.getInstance().showAd(adapter.activity, new FontDisplayCallback(adapter, viewHolder));
        }
    }

}
