/*
 * Shows one media file passed in the intent extras full-screen: `.mp4` files play in an ExoPlayer
 * and anything else is loaded into an image view with Glide. The `type` extra chooses the actions
 * shown. `status` offers only a save button, which is hidden when a file with the same name is
 * already in the save directory. Any other type offers share and delete. `onCreate` stores the
 * extras in fields that the click handlers read later, and the player it creates is paused in
 * `onPause` and released on back press or destroy.
 */
package com.rennoro.gb2022.ui.activities.statussaver

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBindings
import databinding.ActivityUsrStatusPreviewBinding
import com.bumptech.glide.Glide
import com.rennoro.gb2022.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.statussaver.DeleteFileClickListener
import app.statussaver.SaveFileClickListener
import app.ui.listeners.MultiActionListener
import media.FileResolver
import app.util.VideoShareHelper
import galvalin.BannerAdLoader
import java.io.File
import java.util.Arrays

class USRStatusPreviewActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set once in `onCreate`, so any click handler that reads it must run after `onCreate`.
     */
    lateinit var uiBinding: ActivityUsrStatusPreviewBinding
    /**
     * Raw `uri` extra; it decides between video and image, and the share action parses it again.
     */
    var mediaUri: String? = null
    var filePath: String? = null
    var fileName: String? = null
    var player: ExoPlayer? = null
    /**
     * This is the same view as `uiBinding.btnDownload`, looked up again after `setContentView`.
     */
    lateinit var btnDownload: ImageView

    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_usr_status_preview, null, false)
        // Looks up a required child of the layout and fails on the first one that is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        // The views are passed by position, so their order must match the parameter order of the
        // binding's constructor, or a view lands in the wrong property.
        uiBinding = ActivityUsrStatusPreviewBinding(
            rootView as LinearLayout,
            requireChild(R.id.admobBanner),
            requireChild(R.id.btnDownload),
            requireChild(R.id.cardBAnner),
            requireChild(R.id.imgDelete),
            requireChild(R.id.imgPreview),
            requireChild(R.id.imgShare),
            requireChild(R.id.menu),
            requireChild(R.id.playerView),
            requireChild(R.id.rlActionBar),
            requireChild(R.id.txtHead)
        )
        setContentView(uiBinding.root)

        //Get the Intent Data
        val intent = intent.extras!!
        mediaUri = intent.getString("uri")
        filePath = intent.getString("path")
        fileName = intent.getString("name")
        val type = intent.getString("type")

        btnDownload = findViewById(R.id.btnDownload)
        val cardBanner = findViewById<RelativeLayout>(R.id.cardBAnner)
        val customHeadingBanner = findViewById<FrameLayout>(R.id.admobBanner)
        // Both banner containers are passed to `BannerAdLoader` each time the screen is created.
        BannerAdLoader.getInstance().loadBanner(this, customHeadingBanner, cardBanner)
        //Change the UI Accordingly
        when {
            // Only the exact string `status` selects save mode; a null or unknown type falls to
            // the share/delete branch.
            type == "status" -> {
                uiBinding.imgDelete.visibility = View.GONE
                uiBinding.imgShare.visibility = View.GONE
                btnDownload.visibility = View.VISIBLE
                // Any exception from the directory scan is swallowed, which leaves the button
                // visible as set just above.
                try {
                    if (isFileDownloaded(fileName))
                        btnDownload.visibility = View.GONE
                    else
                        btnDownload.visibility = View.VISIBLE
                }catch (_:Exception){}
            }

            else -> {
                uiBinding.imgDelete.visibility = View.VISIBLE
                uiBinding.imgShare.visibility = View.VISIBLE
                btnDownload.visibility = View.GONE
            }
        }
        // The check is case-sensitive, so `clip.MP4` is sent to Glide rather than the player.
        val isVideo = mediaUri!!.endsWith(".mp4")
        if (isVideo) {
            uiBinding.playerView.visibility = View.VISIBLE
            uiBinding.imgPreview.visibility = View.GONE
            val builder = ExoPlayer.Builder(applicationContext)
            player =
                builder.build()
            uiBinding.playerView.player = player
            val uri = Uri.parse(mediaUri)
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            player!!.setMediaItem(mediaItem)
            player!!.prepare()
            // Playback starts as soon as the item is prepared; `onPause` turns this flag off
            // again.
            player!!.playWhenReady = true
        } else {
            Glide.with(this)
                .load(mediaUri)
                .into(uiBinding.imgPreview)
        }
        // The save button uses a separate listener that receives this activity, while the three
        // other buttons are routed through `onClick` below.
        btnDownload.setOnClickListener(SaveFileClickListener(this))
        uiBinding.imgDelete.setOnClickListener(this)
        uiBinding.menu.setOnClickListener(this)
        uiBinding.imgShare.setOnClickListener(this)

    }


    override fun onPause() {
        super.onPause()
        if (player != null) {
            // The player is only paused here, not released, so it keeps its media item for the
            // rest of the activity's life.
            player!!.playWhenReady = false
        }
    }

    override fun onBackPressed() {
        // The player is stopped and released before `finish()`, and any exception from that is
        // ignored so that the screen still closes.
        try {
            if (player != null) {
                player!!.stop()
                player!!.release()
            }

        } catch (_: Exception) {
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rotation, the delete action or the system may end the screen without a back press.
        player?.release()
    }


    /**
     * A null view gives a null id, which matches no branch, so the click does nothing.
     */
    override fun onClick(v: View?) {
        /**Explicitly add all the clickable views id here*/

        val id = v?.id
        if (id == uiBinding.imgShare.id) {
            val uri = Uri.parse(mediaUri)
            val intent = Intent(Intent.ACTION_SEND)
            // `FileProvider` only grants URIs for files under paths configured for the
            // `packageName + ".provider"` authority and throws `IllegalArgumentException`
            // otherwise. The `!!` throws if `FileResolver` returns no file.
            val photoURI = FileProvider.getUriForFile(
                applicationContext,
                application.packageName + ".provider",
                FileResolver.resolve(applicationContext, uri)!!
            )
            // A wildcard MIME type lets both images and videos go through the same share chooser.
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_STREAM, photoURI)
            startActivity(Intent.createChooser(intent, "Share using"))
        } else if (id == uiBinding.menu.id) {
            onBackPressed()
        } else if (id == uiBinding.imgDelete.id) {
            val dialogBuilder = AlertDialog.Builder(this)
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView: View = inflater.inflate(R.layout.layout_custom_popup, null)
            val title: TextView = dialogView.findViewById(R.id.txtTitle)
            val desc: TextView = dialogView.findViewById(R.id.txtDesc)
            val positiveBtn: TextView = dialogView.findViewById(R.id.txtPositive)
            val negativeBtn: TextView = dialogView.findViewById(R.id.txtNegative)
            title.text = "Delete"
            desc.text = "Are you sure to delete?"
            positiveBtn.text = "Yes"
            negativeBtn.text = "No"
            dialogBuilder.setView(dialogView)
            val alertDialog = dialogBuilder.create()
            // The transparent window background lets the custom popup layout draw its own shape,
            // without the default dialog frame behind it.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            positiveBtn.setOnClickListener(DeleteFileClickListener(alertDialog, this))
            // The same `alertDialog` instance goes to both listeners, so either button can act on
            // it.
            negativeBtn.setOnClickListener(MultiActionListener(alertDialog, 2))
            alertDialog.show()
        }
    }


    /**
     * Returns the most recently modified regular file in the save directory, or null when the
     * directory is missing, unreadable or holds no files. For example, files modified at 100 and
     * 200 return the one at 200. Because the comparison is strict, a tie keeps the first file
     * listed.
     */
    fun getLatestFile(): File? {
        var targetDir: File
        VideoShareHelper.getAppMediaDir(packageName)
        // On Android 11 and above the directory is under the app's `Android/media` folder; below
        // that it is a folder in the public Downloads directory. `isFileDownloaded` uses the same
        // two paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val targetPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/" + applicationContext.packageName + "/GbVersion2022/"
            targetDir = File(targetPath)
        } else {
            targetDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ), "GbVersion2022"
            )
        }
        var file: File? = null
        if (targetDir.exists()) {
            val fileList = targetDir.listFiles { obj: File -> obj.isFile }
            var lastModified = Long.MIN_VALUE
            if (fileList != null) {
                for (file2 in fileList) {
                    if (file2.lastModified() > lastModified) {
                        file = file2
                        lastModified = file2.lastModified()
                    }
                }
            }
        }
        return file
    }

    /**
     * Returns true when any entry in the save directory has exactly the given name. For example,
     * `a.jpg` matches only `a.jpg`, and a null name matches nothing. A missing directory, an empty
     * one or any exception gives false.
     */
    fun isFileDownloaded(name: String?): Boolean {
        var r: String
        VideoShareHelper.getAppMediaDir(packageName)
        var res = "false"
        val status_dir: File
        try {
            status_dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val targetPath =
                    Environment.getExternalStorageDirectory()
                        .toString() + "/Android/media/" + applicationContext?.packageName + "/GbVersion2022/"
                File(targetPath)
            } else {
                File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ), "GbVersion2022"
                )
            }
            if (status_dir.exists()) {
                val statusImages = status_dir.listFiles()
                if (statusImages != null && statusImages.isNotEmpty()) {
                    // Sorting does not change the outcome, since every entry is compared against
                    // the name.
                    Arrays.sort(statusImages)
                    for (file in statusImages) {
                        if (file.name == name) {
                            res = "true"
                        }
                    }
                }
            }
            r = res

        } catch (e: Exception) {
            r = "false"
        }
        return r == "true"
    }
}
