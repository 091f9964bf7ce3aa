/*
 * Hosts the mini holder layout as a fragment, taking its view from InflatedViewCache with the
 * given inflater and container instead of inflating the layout directly.
 */
package com.tordevio.larkplayer.module.video.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.core.InflatedViewCache

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class MiniHolderFragment : Fragment() {
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View {
    return InflatedViewCache.obtainView(
      R.layout.fragment_mini_holder, inflater, container
    )
  }
}
