/*
 * Lists this app's saved-video folder on external storage, keeps the .mp4 files as MediaItem
 * entries in a companion list, then shows them in a two-column grid filtered by the saved-status
 * screen's mode. onCreateView stores the views and activity in companion fields. onResume rebuilds
 * the list and calls updateVideoList, which reads those fields. So onCreateView must run before
 * any call to updateVideoList, or the non-null assertions and the lateinit activity throw.
 */
package com.rennoro.gb2022.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.SavedVideoAdapter
import com.rennoro.gb2022.R
import com.rennoro.gb2022.ui.activities.statussaver.USRSavedStatusActivity
import models.MediaItem
import comparators.FileComparator as FileSortComparator
import java.io.File
import java.util.Arrays

class USRFragmentSavedVideo : Fragment() {

    companion object {
        /**
         * Lives in the companion, so every instance shares it. Only onResume fills it;
         * updateVideoList reads it without changing it.
         */
        private var savedVideos: MutableList<MediaItem?> = ArrayList<MediaItem?>()
        var recyclerView: RecyclerView? = null
        private var adapter: SavedVideoAdapter? = null
        var noDataView: LinearLayout? = null
        /**
         * Reading this before any onCreateView has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var activity: Activity

        @SuppressLint("NotifyDataSetChanged")
        fun updateVideoList() {
            val filteredVideos: MutableList<MediaItem?> = ArrayList<MediaItem?>()


            // Both branches keep items whose file name starts with statusMode plus "_", ignoring
            // case. For example, mode "STATUS_NORMAL" keeps "status_normal_1.mp4".
            if (USRSavedStatusActivity.statusMode == "STATUS_NORMAL") {
                for (status in savedVideos) {
                    // A null entry would throw here; onResume only ever adds non-null items.
                    if (status!!.file.name.startsWith(
                            USRSavedStatusActivity.statusMode + "_",
                            ignoreCase = true
                        )
                    ) {
                        filteredVideos.add(status)
                    }
                }
            } else {
                for (status in savedVideos) {
                    if (status!!.file.name.startsWith(
                            USRSavedStatusActivity.statusMode + "_",
                            ignoreCase = true
                        )
                    ) {
                        filteredVideos.add(status)
                    }
                }
            }

            // On an empty result the adapter field keeps its previous value, so onResume's notify
            // reaches whatever adapter was set last.
            if (filteredVideos.isEmpty()) {
                noDataView!!.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE
            } else {
                noDataView!!.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE
                adapter = SavedVideoAdapter(activity, filteredVideos)
                val layoutManager = GridLayoutManager(activity,2)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                recyclerView!!.layoutManager = layoutManager
                recyclerView!!.adapter = adapter
            }
        }
    }



    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video, container, false)
        val sharedPreferences = requireContext().getSharedPreferences(
            "GbVersion_2022",
            Context.MODE_MULTI_PROCESS
        )
        sharedPreferences.edit()
        recyclerView = view.findViewById<RecyclerView>(R.id.rvVideo)
        noDataView = view!!.findViewById<LinearLayout>(R.id.txtNoData)
        // updateVideoList uses this activity as the context for the adapter and the grid layout.
        Companion.activity = requireActivity()

        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        val mediaStorageDir: File
        // On API 30 and newer the folder sits under Android/media/<package>/GbVersion2022; on
        // older versions it is GbVersion2022 inside the public Downloads directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaStorageDir =
                File(Environment.getExternalStorageDirectory().toString() + "/Android/media/" +
                        this.requireContext().getApplicationContext()
                       ?.getPackageName() + "/GbVersion2022/")
        } else {
            mediaStorageDir =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "GbVersion2022")
        }

        // The result of mkdirs is not checked; the exists test below decides whether scanning
        // happens.
        if (!mediaStorageDir.exists()) mediaStorageDir.mkdirs()

        // If the folder still does not exist, savedVideos is not cleared, so the previous entries
        // are filtered and shown again.
        if (mediaStorageDir.exists()) {
            noDataView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            // listFiles gives null when the path is not a readable directory, hence the null
            // checks below.
            val fileList = mediaStorageDir.listFiles()

            if (fileList != null) Arrays.sort(fileList, FileSortComparator())

            savedVideos.clear()
            if (fileList != null && fileList.size >= 1) {
                for (file in fileList) {
                    // Case-sensitive, so a file ending in ".MP4" is not listed.
                    if (file.absolutePath.endsWith(".mp4")) {
                        savedVideos.add(MediaItem(file, file.name, file.absolutePath, Uri.fromFile(file)))
                    }
                }
            }
        }

        // Reverses the comparator's order. If FileSortComparator yields A, B, C, the grid shows C,
        // B, A.
        if (mediaStorageDir.exists()) savedVideos.reverse()


        updateVideoList()
        // When the filter found items, this is the adapter updateVideoList just created.
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }
}
