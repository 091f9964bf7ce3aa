package com.tordevio.v4.gui.fragment.multiple

import androidx.fragment.app.viewModels
import app.core.MultipleAlbumTabProvider

class AlbumOperationFragment : AbsArtistAlbumOperationFragment<MultipleAlbumTabProvider>() {

  override fun getPageName(): String {
    return "/album/multiple_select/"
  }

  override fun getViewModel(): MultipleAlbumTabProvider {
    // viewModels returns a fragment-scoped Lazy; its value is the same instance for as long as
    // this fragment's ViewModelStore lives.
    return viewModels<MultipleAlbumTabProvider>().value
  }
}
