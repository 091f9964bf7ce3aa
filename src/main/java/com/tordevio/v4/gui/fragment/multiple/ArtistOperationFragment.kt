/*
 * Artist variant of the artist and album operation screen; it supplies its page name and a
 * fragment-scoped ArtistMultipleOperationModule view model.
 */
package com.tordevio.v4.gui.fragment.multiple

import androidx.fragment.app.viewModels
import app.core.ArtistMultipleOperationModule

class ArtistOperationFragment : AbsArtistAlbumOperationFragment<ArtistMultipleOperationModule>() {

  override fun getPageName(): String {
    return "/artist/multiple_select/"
  }

  override fun getViewModel(): ArtistMultipleOperationModule {
    return viewModels<ArtistMultipleOperationModule>().value
  }
}
