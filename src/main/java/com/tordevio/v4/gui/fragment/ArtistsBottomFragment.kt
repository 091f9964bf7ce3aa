/*
 * Bottom sheet that lists the artists of one media item, read as a parcelable under
 * "arg_media_info", and passes an optional "operation_source" string on to ArtistAdapter. The list
 * is set up in onActivityCreated; if the view or the media item is missing, the sheet stays empty.
 * The window and the sheet's parent are both made transparent.
 */
package com.tordevio.v4.gui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevio.larkplayer.media.MediaWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.ArtistAdapter
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ArtistsBottomFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(R.layout.fragment_bottom_artist, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = view ?: return
        val mediaWrapper = arguments?.getParcelable<MediaWrapper>("arg_media_info") ?: return
        val rvArtists = view.findViewById<RecyclerView>(R.id.rv_artists)
        val artistAdapter = ArtistAdapter(this, mediaWrapper.getArtists(), mediaWrapper, arguments?.getString("operation_source"))
        rvArtists.layoutManager = LinearLayoutManager(activity)
        rvArtists.adapter = artistAdapter
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(0)
    }
}
