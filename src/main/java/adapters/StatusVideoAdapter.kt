/*
 * Shows status videos as thumbnails loaded by Glide from each item's uri, each with a download
 * button. At bind time the app's save folder is scanned for a file named statusMode + "_" + the
 * file name, and the button is shown only when no such file exists. A thumbnail tap sends the
 * path, the uri, "status" and that name to onVideoClicked. A download tap hides the button and
 * sends the uri and name to onDownloadClicked. The listener is the constructor's activity, cast in
 * onCreateViewHolder.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennoro.gb2022.R
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity
import models.MediaItem
import app.util.VideoShareHelper
import java.io.File
import java.util.Arrays

public class StatusVideoAdapter(
    activity: Activity,
    items: List<MediaItem?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<MediaItem>
    var context: Context ? = activity
    @JvmField
    var listener: ItemClickListener? = null

    init {
        this.items = items as List<MediaItem>
    }

    inner class VideoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView
        @JvmField
        var downloadButton: ImageView

        init {
            imageView = itemView.findViewById(R.id.imgImage)
            downloadButton = itemView.findViewById(R.id.btnDownload)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: VideoViewHolder = holder as VideoViewHolder
        val item: MediaItem = items[position]
        Glide.with(context!!).load(item.uri).into(viewHolder.imageView)
        // The preview gets the path, the uri, the type "status" and the name to save under.
        viewHolder.imageView.setOnClickListener(View.OnClickListener {
            listener!!.onVideoClicked(
                item.getPath(),
                item.uri.toString(),
                "status", USRStatusSaverActivity.statusMode + "_" + item.getFileName()
            )
        })


        // For example, mode "y" and file "v.mp4" give "y_v.mp4", the same string built in both
        // click handlers.
        val statusMode = USRStatusSaverActivity.statusMode
        var uriStr = item.getFileName()
        val uriStr2: String = "${statusMode}_$uriStr"

        var boolean = "false"
        val downloadDir: File
        VideoShareHelper.getAppMediaDir(context?.packageName)
        // The folder is chosen by SDK level: at 30 or higher it lies under the package's
        // Android/media directory, and below that it lies inside the public Downloads directory.
        if (Build.VERSION.SDK_INT >= 30) {
            downloadDir = File(
                Environment.getExternalStorageDirectory().toString() + "/Android/media/" + context?.applicationContext?.packageName + "/GbVersion2022/"
            )
        } else {
            val externalStoragePublicDirectory: File = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            downloadDir = File(externalStoragePublicDirectory, "GbVersion2022")
        }
        // A missing folder, a null listing or an empty listing leaves the flag "false". Otherwise
        // every entry is compared, and any exact name match sets it to "true".
        if (downloadDir.exists()) {
            val downloadDirFiles = downloadDir.listFiles()
            if (downloadDirFiles != null && downloadDirFiles.size > 0) {
                Arrays.sort(downloadDirFiles)
                for (file in downloadDirFiles) {
                    if (file.name == uriStr2) {
                        boolean = "true"
                    }
                }
            }
        }

        // Visibility is set on both paths so that a recycled holder does not keep the previous
        // item's state.
        if (boolean == "true") {
            viewHolder.downloadButton.visibility = View.GONE
        } else {
            viewHolder.downloadButton.visibility = View.VISIBLE
        }


        // The button disappears before the listener runs. A later bind shows it again unless a
        // file with that name now exists.
        viewHolder.downloadButton?.setOnClickListener {
                viewHolder.downloadButton.visibility = View.GONE
                listener!!.onDownloadClicked(item.uri.toString(), USRStatusSaverActivity.statusMode + "_" + item.getFileName())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.staus_video_adapter, parent, false)
        listener = context as ItemClickListener
        return VideoViewHolder(view)
    }

    /**
     * onDownloadClicked receives the uri string as path and the save name as urlPath.
     */
    interface ItemClickListener {
        fun onVideoClicked(
            path: String,
            urlPath: String,
            isVideo: String,
            isSaved: String
        )

        fun onDownloadClicked(
            path: String,
            urlPath: String
        )
    }
}
