/*
 * Shows the images the app has saved, reloading them from its own folder on every resume and
 * keeping the ones whose names start with the current status mode. onCreateView only binds the
 * views and the activity into the companion, and onResume gathers the files and calls updateList,
 * which depends on those bindings. The views, adapter, activity and list live in the companion, so
 * updateList can be called without an instance once a view exists.
 */
package com.rennoro.gb2022.ui.fragments

import adapters.SavedImageAdapter
import android.app.Activity
import android.content.Context.MODE_MULTI_PROCESS
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennoro.gb2022.R
import com.rennoro.gb2022.ui.activities.statussaver.USRSavedStatusActivity
import models.MediaItem
import comparators.FileComparator
import java.io.File
import java.util.Arrays

class USRFragmentSavedImage : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_image, container, false)
       val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences(
            "GbVersion_2022",
            MODE_MULTI_PROCESS
        )
        sharedPreferences.edit()
        recyclerView = view.findViewById<View>(R.id.rvImage) as RecyclerView
        noDataView = view.findViewById(R.id.txtNoData)
        USRFragmentSavedImage.activity = requireActivity()

        return view
    }

    override fun onResume() {
        super.onResume()

        var file: File? = null
        // On Android 11 and above the folder is under Android/media/<package>/GbVersion2022;
        // before that it is GbVersion2022 inside the public Downloads directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = File(
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/" + requireContext().applicationContext?.packageName + "/GbVersion2022/"
            )
        } else {
           file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "GbVersion2022"
            )
        }

        // Creates the folder on first use; the exists check below runs again because mkdirs can
        // fail and leave it missing.
        if (!file.exists()) {
            file.mkdirs()
        }

        if (file.exists()) {
            noDataView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            val savedStatus = file.listFiles()
            if (savedStatus != null) {
                Arrays.sort(savedStatus, FileComparator())
            }
            // Cleared on every resume so that repeated resumes do not add duplicate items.
            savedFiles.clear()
            if (savedStatus != null && savedStatus.isNotEmpty()) {
                for (allFile in savedStatus) {
                    // Only ".jpg", ".jpeg" and ".png" count, and the test is case-sensitive.
                    if (allFile.absolutePath.endsWith(".jpg") || allFile.absolutePath.endsWith(".jpeg") || allFile.absolutePath.endsWith(".png")) {
                        savedFiles.add(
                            MediaItem(
                                allFile,
                                allFile.name,
                                allFile.absolutePath,
                                allFile.toUri()
                            )
                        )
                    }
                }
            }
        }

        // Reverses the comparator's order before display.
        if (file.exists()) savedFiles.reverse()
        updateList()

        adapter?.notifyDataSetChanged()
    }


    companion object {
        var recyclerView: RecyclerView? = null
        var adapter: SavedImageAdapter? = null
        var noDataView: LinearLayout? = null
        /**
         * Assigned in onCreateView; calling updateList before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var  activity: Activity
        var savedFiles: MutableList<MediaItem> =ArrayList()

        /**
         * Keeps the files whose name starts with the mode followed by an underscore, ignoring
         * case. For example, mode "STATUS_NORMAL" keeps "status_normal_1.jpg" and drops
         * "STATUS_BUSINESS_1.jpg". This method needs both views set, because it dereferences them
         * with !!.
         */
        fun updateList() {
            val filterList: MutableList<MediaItem> = ArrayList()
            if (USRSavedStatusActivity.statusMode == "STATUS_NORMAL") {
                for (item: MediaItem in savedFiles) {
                    if (item.file.name.startsWith("${USRSavedStatusActivity.statusMode}_", true)) {
                        filterList.add(item)
                    }
                }
            } else {
                for (item: MediaItem in savedFiles) {
                    if (item.file.name.startsWith("${USRSavedStatusActivity.statusMode}_", true)) {
                        filterList.add(item)
                    }
                }
            }

            if (filterList.isEmpty()) {
                noDataView!!.visibility = View.VISIBLE
                recyclerView!!.visibility = View.GONE
            } else {
                noDataView!!.visibility = View.GONE
                recyclerView!!.visibility = View.VISIBLE
                // A new adapter and a two-column grid are built on every call, replacing the ones
                // from the previous refresh.
                adapter = SavedImageAdapter(activity, filterList)
                val gridLayoutManager =
                    GridLayoutManager(activity, 2)
                gridLayoutManager.orientation = RecyclerView.VERTICAL
                recyclerView!!.layoutManager = gridLayoutManager
                recyclerView!!.adapter = adapter
            }
        }
    }

}
