/*
 * Builds the status-image grid by collecting PNG and JPG files from the main ("wa") and business
 * ("wb") status folders into the shared companion list, then showing the part that matches the
 * current status mode. On API 30 and above it walks a granted document tree through getStatusFiles
 * and getBusinessStatusFiles and turns each entry into a File with FileResolver. Below API 30 it
 * first checks that each package is installed and then reads the folders directly from external
 * storage. The companion holds the views, activity, adapter and item list, so updateList and
 * filterItems can run without an instance as long as onCreateView has set the views first.
 */
package com.rennoro.gb2022.ui.fragments

import permissions.FolderPermissions
import adapters.StatusImageAdapter
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppPrefs
import com.rennoro.gb2022.R
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity
import media.FileResolver
import models.MediaItem
import java.io.File
import java.util.Arrays

/**
 * Each onCreateView rebuilds the shared mediaItems from scratch, and onDestroyView releases the
 * shared views.
 */
class USRFragmentImage : Fragment() {

    /**
     * Set in onCreateView; its waUri is the tree URI string that every API 30+ branch hands to the
     * folder walkers.
     */
    var appPrefs: AppPrefs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_image, container, false)
        appPrefs = AppPrefs(requireContext())
        recyclerView = view.findViewById<View>(R.id.rvImage) as RecyclerView
        noDataView = view.findViewById(R.id.txtNoData)
        USRFragmentImage.activity = requireActivity()


        // API 30+ reads through granted tree URIs, while older versions read plain file paths
        // further down.
        if (Build.VERSION.SDK_INT >= 30) {
            mediaItems.clear()

            // "both" scans the two variants one after the other into the same list; any other
            // value scans only one of them.
            if (USRStatusSaverActivity.appVariant == "both") {

                //code for whatsapp
                // Get the cached tree URI
                val waUri = appPrefs!!.waUri
                // The saved "wa" grant only decides whether to scan at all; the tree that is
                // scanned comes from appPrefs.waUri.
                if (!TextUtils.isEmpty(FolderPermissions.getSavedUri("wa"))) {
                    // Any failure here (no tree, missing folder) ends this variant's
                    // scan silently. Items added before the failure stay in the list.
                    try {
                        // Convert the cached URI string to a URI object
                        val uri = waUri.toUri()


                        // Get the list of files from the WhatsApp status folder
                        val files = getStatusFiles(uri)
                        // If getStatusFiles returns null, files!! throws and the catch below ends
                        // the scan. An empty array gives lastIndex -1, so the range 0..-1 runs no
                        // iterations.
                        val lastIndex = files!!.size - 1
                        for (i in 0..lastIndex) {
                            // Resolve the URI to a File object
                            val file = FileResolver.resolve(requireContext(), files[i]?.uri) ?: continue

                            // Check if the file is a PNG or JPG image
                            if (file!!.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                                // Add the file to the list of media items
                                mediaItems.add(MediaItem(file, file.name, file.path, files[i]?.uri))
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                //code for whatsApp business
                if (!TextUtils.isEmpty(FolderPermissions.getSavedUri("wb"))) {
                    try {
                        // The business status folder is looked up inside the same cached tree URI
                        val waUri = appPrefs!!.waUri

                        // Convert the cached URI string to a URI object
                        val uri = waUri.toUri()

                        // A null result from the walker throws at the next line's !! and is
                        // absorbed by this block's catch.
                        val businessFiles = getBusinessStatusFiles(uri)
                        val lastIndex = businessFiles!!.size - 1
                        for (i in 0..lastIndex) {
                            // Resolve the URI to a File object
                            val file = FileResolver.resolve(requireContext(), businessFiles[i]?.uri) ?: continue

                            // Check if the file is a PNG or JPG image
                            if (file!!.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                                // Add the file to the list of media items
                                mediaItems.add(MediaItem(file, file.name, file.path, businessFiles[i]?.uri))
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                if (USRStatusSaverActivity.appVariant == "wa") {
                    // Without a "wa" grant waFiles is null, which the size check below treats like
                    // an empty folder.
                    val waFiles = if (!TextUtils.isEmpty(FolderPermissions.getSavedUri("wa"))) {
                        val waUri = appPrefs!!.waUri
                        val uri = waUri.toUri()
                        getStatusFiles(uri)
                    } else {
                        null
                    }

                    try {
                        // A null or empty array skips the loop, so nothing is added and the list
                        // stays cleared.
                        if (waFiles != null && waFiles.size >= 1) {
                            val lastIndex = waFiles.size - 1
                            for (i in 0..lastIndex) {
                                val file = FileResolver.resolve(requireContext(), waFiles[i]?.uri) ?: continue
                                // The extension test is case-sensitive, so a file ending in ".JPG"
                                // is skipped.
                                if (file!!.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                                    mediaItems.add(MediaItem(file, file.name, file.path, waFiles[i]?.uri))
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    // Any variant other than "both" or "wa" falls here and scans only the business
                    // folder.
                    val wbFiles = if (!TextUtils.isEmpty(FolderPermissions.getSavedUri("wb"))) {
                        val waUri = appPrefs!!.waUri
                        val uri = waUri.toUri()
                        getBusinessStatusFiles(uri)
                    } else {
                        null
                    }

                    try {
                        if (wbFiles != null && wbFiles.size >= 1) {
                            val lastIndex = wbFiles.size - 1
                            for (i in 0..lastIndex) {
                                val file = FileResolver.resolve(requireContext(), wbFiles[i]?.uri) ?: continue
                                if (file!!.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                                    mediaItems.add(MediaItem(file, file.name, file.path, wbFiles[i]?.uri))
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // Runs once after whichever branch ran, so the grid reflects everything gathered for
            // this version.
            updateList()

        } else {

            mediaItems.clear()
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception sets hasWA to false.
            val packageManager: PackageManager = requireContext().applicationContext.packageManager
            var hasWA: Boolean
            try {
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                hasWA = true

            } catch (namNFoundEx: PackageManager.NameNotFoundException) {
                hasWA = false
            }
            if (hasWA) {
                // Fallback location under Android/media, used only when the folder directly under
                // the storage root is missing.
                val fullPath = (Environment.getExternalStorageDirectory()
                    .absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
                val statusDirectory = File(
                    Environment.getExternalStorageDirectory()
                        .toString() + File.separator + "WhatsApp/Media/.Statuses"
                )
                // The root-level folder is tried first; if neither folder exists, nothing is added
                // for this variant.
                var toUse = statusDirectory

                if (!statusDirectory.exists()) {
                    toUse = File(fullPath)
                }

                if (toUse.exists()) {
                    val potentialStatuses = toUse.listFiles()
                    if (potentialStatuses != null && potentialStatuses.isNotEmpty()) {
                        // File's natural ordering compares pathnames, so items are added in
                        // alphabetical order within the folder.
                        Arrays.sort(potentialStatuses)
                        for (file in potentialStatuses) {
                            if (file.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                                mediaItems.add(
                                    MediaItem(
                                        file,
                                        file.name,
                                        file.absolutePath,
                                        file.toUri()

                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Same installation check as above, for the business package.
            val packageManager2: PackageManager =
                requireContext().applicationContext.packageManager
            var hasWAB: Boolean
            try {
                packageManager2.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES)
                hasWAB = true

            } catch (namNFoundEx: PackageManager.NameNotFoundException) {
                hasWAB = false
            }
            if (hasWAB) {
                val fullPath = (Environment.getExternalStorageDirectory()
                    .absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")
                val statusDirectory = File(
                    Environment.getExternalStorageDirectory()
                        .toString() + File.separator + "WhatsApp Business/Media/.Statuses"
                )

                var toUse = statusDirectory

                if (!statusDirectory.exists()) {
                    toUse = File(fullPath)
                }

                if (toUse.exists()) {
                    val potentialStatuses = toUse.listFiles()
                    if (potentialStatuses != null && potentialStatuses.isNotEmpty()) {
                        Arrays.sort(potentialStatuses)
                        for (file in potentialStatuses) {
                            if (file.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                                mediaItems.add(
                                    MediaItem(
                                        file,
                                        file.name,
                                        file.absolutePath,
                                        file.toUri()

                                    )
                                )
                            }
                        }
                        updateList()

                    }
                }
            }
            // Also runs when neither package is installed, so the empty-state view replaces an
            // empty grid.
            updateList()


        }
        return view
    }

    companion object {
        /**
         * Static views shared with updateList; they are null before onCreateView and after
         * onDestroyView for the same activity.
         */
        var recyclerView: RecyclerView? = null
        var adapter: StatusImageAdapter? = null
        var noDataView: LinearLayout? = null
        var activity: Activity? = null
        /**
         * Holds both variants' items together; filterItems picks the active variant's items from
         * it on each refresh.
         */
        var mediaItems: MutableList<MediaItem> = ArrayList()

        /**
         * Rebuilds the adapter and a two-column vertical grid from the filtered items on every
         * call. Any exception, such as a view already cleared by onDestroyView hitting !!, is
         * swallowed, and the screen keeps its previous state.
         */
        fun updateList() {
            try {
                val filteredItems = filterItems()
                if (filteredItems.isEmpty()) {
                    noDataView!!.visibility = View.VISIBLE
                    recyclerView!!.visibility = View.GONE
                } else {
                    noDataView!!.visibility = View.GONE
                    recyclerView!!.visibility = View.VISIBLE

                    adapter = StatusImageAdapter(activity!!, filteredItems)
                    val gridLayoutManager: LinearLayoutManager =
                        GridLayoutManager(activity, 2)
                    gridLayoutManager.orientation = RecyclerView.VERTICAL
                    recyclerView!!.layoutManager = gridLayoutManager
                    recyclerView!!.adapter = adapter
                }
            } catch (e: Exception) {
            }
        }
        /**
         * Selects items by case-insensitive substring match on the file's absolute path. For
         * example, ".../Media/.Statuses" under "/WhatsApp/" matches the normal mode, while a path
         * under "/WhatsApp Business/" does not, because a space follows the name instead of a
         * slash.
         */
        fun filterItems(): MutableList<MediaItem> {
            val list: MutableList<MediaItem> = ArrayList()
            // Any mode other than "STATUS_NORMAL" is treated as the business mode.
            if (USRStatusSaverActivity.statusMode == "STATUS_NORMAL") {
                for (item: MediaItem in mediaItems) {
                    if (item.file.absolutePath.contains("/Whatsapp/", true)) {
                        list.add(item)
                    }
                }
            } else {
                for (item: MediaItem in mediaItems) {
                    if (item.file.absolutePath.contains("/Whatsapp Business/", true)) {
                        list.add(item)
                    }
                }
            }
           return list
        }

    }

    override fun onResume() {
        super.onResume()

        // Only refreshes an adapter that already exists; when the list was empty, updateList
        // created no adapter and this does nothing.
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The companion lets go of this screen's views and activity, so a left or rotated screen
        // can be collected.
        if (USRFragmentImage.activity === requireActivity()) {
            // Clearing only when the stored activity is this fragment's own keeps a newer screen's
            // views from being wiped by an older screen's teardown.
            USRFragmentImage.activity = null
            recyclerView = null
            noDataView = null
            adapter = null
        }
    }

    /**
     * Returns null when the tree, the package folder or any intermediate folder is missing,
     * because each !! throws and the catch turns that into null. A missing ".Statuses" folder also
     * yields null, through the safe call on the last line.
     */
    fun getBusinessStatusFiles(uri: Uri?): Array<DocumentFile?>? {
        // Walks the granted tree down to the business status folder
        val statusesDir = try {
            val tempTree = DocumentFile.fromTreeUri(
                requireContext(),
                uri!!
            )!!.findFile("com.whatsapp.w4b")
            tempTree!!.findFile("WhatsApp Business")!!.findFile("Media")!!
                .findFile(".Statuses")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return statusesDir?.listFiles()
    }

    /**
     * Works like getBusinessStatusFiles but follows the main package's folder names, with the same
     * null results for any missing level.
     */
    fun getStatusFiles(uri: Uri?): Array<DocumentFile?>? {
        // Walks the granted tree down to the status folder
        val statusesDir = try {
            val tempTree = DocumentFile.fromTreeUri(
                requireContext(),
                uri!!
            )!!.findFile("com.whatsapp")
            tempTree!!.findFile("WhatsApp")!!.findFile("Media")!!
                .findFile(".Statuses")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return statusesDir?.listFiles()
    }
}
