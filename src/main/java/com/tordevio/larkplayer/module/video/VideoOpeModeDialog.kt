/*
 * Dialog showing a titled list of modes taken from its arguments: the title from "mode_name", the
 * selected mode from "select_mode" and the items from "mode_content". Views are looked up on
 * creation, and onResume fills them, so the list and its adapter are rebuilt on every resume.
 */
package com.tordevio.larkplayer.module.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.MultiTypeAdapter
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideoOpeModeDialog : DialogFragment() {

    var titleView: TextView? = null
    var contentList: RecyclerView? = null

    @JvmField
    var selectedMode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops the title bar and the window background so only the inflated layout is seen.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = inflater.inflate(R.layout.dialog_ope_mode, null)
        titleView = root.findViewById(R.id.tv_title)
        contentList = root.findViewById(R.id.rv_content_list)
        return root
    }

    override fun onResume() {
        super.onResume()
        // A missing argument bundle gives an empty title and no selected mode.
        val title = arguments?.getString("mode_name", "") ?: ""
        selectedMode = arguments?.getString("select_mode")
        val contentList = arguments?.getParcelableArrayList<Parcelable>("mode_content")?.toMutableList()
        this.titleView?.text = title
        this.contentList?.layoutManager = LinearLayoutManager(activity)
        // The adapter gets a copy of the parcelables and is set only when "mode_content" is
        // present.
        contentList?.let {
            this.contentList?.adapter = MultiTypeAdapter(this, ArrayList<Any>(it))
        }
    }
}
