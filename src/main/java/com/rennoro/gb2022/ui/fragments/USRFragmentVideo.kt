/*
 * Gathers WhatsApp and WhatsApp Business status videos once per onCreateView into the companion
 * list videos, and then calls refreshList. refreshList filters that list by statusMode and shows a
 * two-column grid or the no-data view. On API 30 and newer it walks user-granted tree URIs with
 * a_2 and turns each entry into a File through FileResolver. On older versions it reads the
 * .Statuses folders straight from external storage. The views, activity and adapter live in
 * companion fields shared by every instance; onDestroyView clears them, and onResume only notifies
 * the adapter without rescanning.
 */
package com.rennoro.gb2022.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.StatusVideoAdapter
import app.util.AppPrefs
import com.rennoro.gb2022.R
import com.rennoro.gb2022.ui.activities.statussaver.USRStatusSaverActivity
import media.FileResolver
import models.MediaItem
import permissions.FolderPermissions
import androidx.documentfile.provider.DocumentFile as a_2 // the shrunk name this file keeps
import java.io.File

class USRFragmentVideo : Fragment() {

    /**
     * Companion state is shared by all instances, so the most recent onCreateView decides which
     * views refreshList updates.
     */
    companion object {
        var recyclerView: RecyclerView? = null
        var noDataView: LinearLayout? = null
        var activity: Activity? = null
        private var videos: MutableList<MediaItem?> = java.util.ArrayList<MediaItem?>()
        private var adapter: StatusVideoAdapter? = null
        @SuppressLint("NotifyDataSetChanged")
        fun refreshList() {
            try {

                val filteredVideos = getFilteredVideos()

                if (filteredVideos.isEmpty()) {
                    noDataView!!.visibility = View.VISIBLE
                    recyclerView!!.visibility = View.GONE
                } else {
                    noDataView!!.visibility = View.GONE
                    recyclerView!!.visibility = View.VISIBLE
                    // Throws once onDestroyView has cleared activity; the catch above absorbs it.
                    adapter =StatusVideoAdapter(activity!!, filteredVideos)
                    val layoutManager = GridLayoutManager(activity, 2)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    recyclerView!!.layoutManager = layoutManager
                    recyclerView!!.adapter = adapter
                }
            } catch (_: Exception) {
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun getFilteredVideos(): List<MediaItem?> {
            val filtered = mutableListOf<MediaItem?>()
            if (USRStatusSaverActivity.statusMode == "STATUS_NORMAL") {
                for (status in videos) {
                    // A null entry throws here, and refreshList's catch then leaves the UI
                    // unchanged.
                    if (status!!.file.absolutePath.contains("/Whatsapp/", ignoreCase = true)) {
                        filtered.add(status)
                    }
                }
            } else {
                for (status in videos) {
                    if (status!!.file.absolutePath.contains("/Whatsapp Business/", ignoreCase = true)) {
                        filtered.add(status)
                    }
                }
            }
            return filtered
        }


    }


    /**
     * Walks the fixed folder names down from the tree at uri. A null uri or any missing step
     * yields null.
     */
    private fun getWhatsAppStatuses(uri: Uri?):Array<a_2>? {
        var statusesPath: a_2? = null
        try {
            statusesPath =
                a_2.fromTreeUri(requireContext(), uri!!)!!.findFile("com.whatsapp")!!.findFile(
                    "WhatsApp"
                )!!.findFile("Media")!!.findFile(".Statuses")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // A missing middle step throws through the assertions above and returns null. A missing
        // ".Statuses" gives null through the safe call.
        return statusesPath?.listFiles()
    }

    /**
     * Same walk as getWhatsAppStatuses, but through com.whatsapp.w4b, "WhatsApp Business", Media
     * and .Statuses; failures also give null.
     */
    private fun getBusinessStatuses(uri: Uri?):Array<a_2>?{
        var statusesPath: a_2? = null


        try {
            statusesPath = a_2.fromTreeUri(requireContext(), uri!!)!!.findFile("com.whatsapp.w4b")!!.findFile("WhatsApp Business")!!.findFile("Media")!!.findFile(".Statuses")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return statusesPath?.listFiles()
    }


    /**
     * Set in onCreateView before any of the reads below.
     */
    var preferences: AppPrefs? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video, container, false)
        preferences = AppPrefs(requireContext())
        recyclerView = view!!.findViewById<RecyclerView>(R.id.rvVideo)

        noDataView = view!!.findViewById<LinearLayout>(R.id.txtNoData)
        Companion.activity = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Cleared on every view creation so that a recreated view does not append duplicates
            // to the shared list.
            videos.clear()
            var statuses: Array<a_2>? = null

            // "both" gathers from both sources and accepts .mp4 and .3gp, while the single-variant
            // path below accepts only .mp4.
            if(USRStatusSaverActivity.appVariant == "both"){
                // The guard tests FolderPermissions' saved "wa" URI, while the tree walked comes
                // from preferences.waUri.
                val path = preferences!!.waUri
                if (!TextUtils.isEmpty(FolderPermissions.getSavedUri("wa"))) {
                    try {
                        // A null result makes the assertion throw, and the catch skips only this
                        // source. The business block below has its own try, so it still runs.
                        statuses = this.getWhatsAppStatuses(Uri.parse(path))!!
                        for (index in statuses.indices) {
                            // An entry that resolves to no file is skipped.
                            val file = FileResolver.resolve(
                                requireContext(),
                                statuses[index].uri
                            ) ?: continue
                            // The suffix test is case-sensitive.
                            if (file.name.endsWith(".mp4") || file.name.endsWith(".3gp")) {
                                videos.add(
                                    MediaItem(
                                        file,
                                        file.name,
                                        file.path,
                                        statuses[index].uri
                                    )
                                )
                            }
                        }
                    } catch (_: Exception) {
                    }
                }

                // The guard tests the saved "wb" URI, and the tree walked is parsed from
                // preferences.waUri.
                val path2 = preferences!!.waUri
                if (!TextUtils.isEmpty(FolderPermissions.getSavedUri("wb"))) {
                    try {
                        statuses = this.getBusinessStatuses(Uri.parse(path2))!!
                        for (index in statuses.indices) {
                            val file = FileResolver.resolve(
                                requireContext(),
                                statuses[index].uri
                            ) ?: continue
                            if (file.name.endsWith(".mp4") || file.name.endsWith(".3gp")) {
                                videos.add(
                                    MediaItem(
                                        file,
                                        file.name,
                                        file.path,
                                        statuses[index].uri
                                    )
                                )
                            }
                        }
                    } catch (_: Exception) {
                    }
                }

            }
            else{
                val path1 : String
                var path2 : String? = null
                // "wa" selects the WhatsApp walk; any other value selects the business walk.
                if(USRStatusSaverActivity.appVariant == "wa"){

                    if (!TextUtils.isEmpty(FolderPermissions.getSavedUri("wa"))) {
                        path1 = preferences!!.waUri
                        // If the guard fails, statuses stays null and nothing is added.
                        statuses = this.getWhatsAppStatuses(Uri.parse(path1))
                    }

                }else{
                    if (!TextUtils.isEmpty(FolderPermissions.getSavedUri("wb"))) {
                        path2 = preferences!!.waUri
                        statuses = this.getBusinessStatuses(Uri.parse(path2))
                    }
                }
                try {
                    // A null or empty array adds nothing, and refreshList then shows the no-data
                    // view.
                    if (statuses != null && statuses.size >= 1) {
                        for (index in statuses.indices) {
                            val file = FileResolver.resolve(
                                requireContext(),
                                statuses[index].uri
                            ) ?: continue
                            if (file.name.endsWith(".mp4")) {
                                videos.add(
                                    MediaItem(
                                        file,
                                        file.name,
                                        file.path,
                                        statuses[index].uri
                                    )
                                )
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }


            refreshList()
        } else {
            // Before API 30 the files are read directly as File objects, and each URI is built
            // from the file itself.
            videos.clear()
            val waStatusesLocation =
                Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
            // First tries <storage>/WhatsApp/Media/.Statuses and falls back to the
            // Android/media/com.whatsapp location when that does not exist.
            var waPath = java.io.File(
                java.lang.StringBuilder()
                    .append(Environment.getExternalStorageDirectory().toString())
                    .append(File.separator)
                    .append("WhatsApp/Media/.Statuses").toString()
            )
            if (!waPath.exists()) {
                waPath = File(waStatusesLocation)
            }
            if (waPath.exists()) {
                val wafiles = waPath.listFiles()
                if (wafiles != null && wafiles.size > 0) {
                    // Sorts by File's natural ordering, which compares the path names.
                    java.util.Arrays.sort(wafiles)
                    for (wafile in wafiles) {
                        if (wafile.name.endsWith(".mp4")) {
                            videos.add(
                                MediaItem(
                                    wafile, wafile.name,
                                    wafile.absolutePath,
                                    Uri.fromFile(wafile)
                                )
                            )
                        }
                    }
                }
            }
            // Same fallback for the business folder: the root-level path first, then the
            // Android/media/com.whatsapp.w4b location.
            val businessLocation =
                Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
            var businessFile = java.io.File(
                java.lang.StringBuilder()
                    .append(Environment.getExternalStorageDirectory().toString())
                    .append(File.separator).append("WhatsApp Business/Media/.Statuses").toString()
            )
            if (!businessFile.exists()) {
                businessFile = File(businessLocation)
            }
            if (businessFile.exists()) {
                val files = businessFile.listFiles()
                if (files != null && files.size > 0) {
                    java.util.Arrays.sort(files)
                    for (file in files) {
                        if (file.name.endsWith(".mp4")) {
                            videos.add(
                                MediaItem(file, file.name,
                                    file.absolutePath, Uri.fromFile(file))
                            )

                        }
                    }
                }
            }

            refreshList()

        }
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // The list is built only in onCreateView, so resuming redraws the current items without
        // rescanning the folders.
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The companion lets go of this screen's views and activity, so a left or rotated screen
        // can be collected.
        if (Companion.activity === requireActivity()) {
            Companion.activity = null
            recyclerView = null
            noDataView = null
            adapter = null
        }
    }


}
