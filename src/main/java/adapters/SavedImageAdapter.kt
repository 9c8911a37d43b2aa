/*
 * Shows saved images in a RecyclerView, loading each MediaItem's uri into a thumbnail with Glide
 * and passing taps on to the hosting activity. The activity given to the constructor is used both
 * as the Glide context and, once cast in onCreateViewHolder, as the click listener. It must
 * therefore implement SavedImageClickListener before the first holder is created. Binding reads
 * items only by position, and the adapter keeps no other per-row state.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennoro.gb2022.R
import models.MediaItem

public class SavedImageAdapter(
    activity: Activity,
    items: List<MediaItem?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<MediaItem>
    var context: Context? = activity
    @JvmField
    var listener: SavedImageClickListener? = null

    init {
        this.items = items as List<MediaItem>
    }

    inner class SavedImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView

        init {
            imageView = itemView.findViewById(R.id.imgImage)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: SavedImageViewHolder = holder as SavedImageViewHolder
        val item: MediaItem = items[position]
        Glide.with(context!!).load(item.uri).into(viewHolder.imageView)

        // The path, the uri and "saved" are passed. The listener is rebound per bind so a recycled
        // holder reports its current item.
        viewHolder.imageView.setOnClickListener(View.OnClickListener { listener!!.onSavedImageClicked(item.getPath(),item.uri.toString(),"saved") })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.saved_image_adapter, parent, false)
        // This is reassigned each time a holder is created. The cast throws ClassCastException if
        // the activity does not implement the interface, and the click handlers read this field
        // only when tapped.
        listener = context as SavedImageClickListener
        return SavedImageViewHolder(view)
    }

    interface SavedImageClickListener {
        fun onSavedImageClicked(path: String, urlPath: String,isVideo: String)
    }
}
