/*
 * Edits the name and cover of a custom playlist. onCreate reads the name, cover and type from the
 * arguments. onCreateView binds PlaylistEditViewModel, shows the current cover and seeds the name.
 * It then resets coverData so that only a newly chosen cover counts as a change. An image that is
 * picked comes back through onActivityResult, and the cropped bitmap is collected in onResume,
 * written to cache off the main thread and posted to coverData. onBeforeSave saves through the
 * view model only when hasUnsavedChanges reports a change.
 */
package com.tordevio.larkplayer.module.playlist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.core.ClickActionHandler2
import app.core.ClickDispatcher
import app.core.CoverBinder
import app.core.DispatchLambda2
import app.core.GlideImageUtils
import app.core.LiveDataObserver
import app.core.NavigationUtils
import app.core.PlaybackSettings
import app.core.PlaylistEditViewModel
import app.core.PlaylistInfoEditBinding
import app.core.PlaylistManager
import app.core.ScopeHolder2
import app.core.ThemeImageLoadListener
import app.core.saveBitmapToCache
import com.tordevio.larkplayer.data.CustomPlaylistInfo
import com.tordevio.larkplayer.media.MediaWrapperUtils
import com.tordevio.v4.gui.fragment.media.BaseMediaEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlayListEditFragment : BaseMediaEditFragment() {

    companion object {
        const val NO_TYPE = 0
        const val DEFAULT_FLAGS = 0
    }

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation.
     */
    val viewModel: PlaylistEditViewModel by viewModels()

    private var playlistName: String? = null
    private var coverUri: Uri? = null
    @JvmField var playlistType: Int? = null

    override fun getSourceName(): String = "playlist_edit"

    override fun hasUnsavedChanges(): Boolean {
        // A non-null coverData can only mean a cover was picked after the view was created, since
        // onCreateView resets it to null.
        return viewModel.isNameChanged() || (viewModel.coverData.value != null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            val playlistInfo = getParcelable<CustomPlaylistInfo>("arg_playlist_info")
            if (playlistInfo != null) {
                playlistName = playlistInfo.name
                // A null or empty cover string leaves coverUri null, which triggers the fallback
                // to the stored playlist's cover in onCreateView.
                if (!TextUtils.isEmpty(playlistInfo.cover)) {
                    coverUri = Uri.parse(playlistInfo.cover)
                }
            }
        }
        // When arguments exist but lack the key, getInt gives 0; the type is null only when there
        // are no arguments at all.
        playlistType = arguments?.getInt("arg_playlist_type")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<PlaylistInfoEditBinding>(inflater, R.layout.playlist_info_edit_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.editName.setText(playlistName)
        // This puts the caret at the end of the name; with no name the position is 0.
        binding.editName.setSelection(playlistName?.length ?: 0)
        NavigationUtils.tintEditText(binding.editName)
        val cover = binding.cover
        val context = context
        // Falls back to the cover of the stored playlist when no cover was passed in
        val coverSource: Any? = coverUri
            ?: PlaylistManager.getPlaylist(1, playlistName)?.let { MediaWrapperUtils.pickListCover(it.mediaList) }
        GlideImageUtils.loadCover(
            context,
            coverSource,
            null,
            false,
            cover,
            ThemeImageLoadListener(cover, PlaybackSettings.buildSourceMap(source))
        )
        // Each new coverData value is drawn into the cover view; the null set below is also
        // delivered.
        viewModel.coverData.observe(viewLifecycleOwner, LiveDataObserver(8, CoverBinder(binding.cover, 0)))

        binding.setClickHandler(ClickDispatcher(1, this))
        val editViewModel = viewModel
        val name = playlistName
        // Only an existing name seeds originalName and nameData; otherwise both keep the view
        // model's values.
        if (name != null) {
            editViewModel.originalName = name
            editViewModel.nameData.value = name
        }
        // This clears any cover kept by the view model from an earlier view, so hasUnsavedChanges
        // starts false for the cover.
        editViewModel.coverData.value = null
        return binding.getRoot()
    }

    /** A picked image (101: the gallery, 100: the camera's file) is cropped first; a cancelled pick leaves the cover. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns here, before any request code is handled.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            101 -> ClickActionHandler2(17, this).invoke(data)
            100 -> data?.data?.path?.let { DispatchLambda2(15, this, File(it)).invoke(data) }
        }
    }

    /** Back from the crop screen: its cropped image becomes the picked cover. */
    override fun onResume() {
        super.onResume()
        // A null result means no cropped image is pending, so the current cover stays.
        val cropped = ScopeHolder2.instance.takeBitmap() ?: return
        // The activity is needed as the context for writing the cache file, so a detached fragment
        // skips the update.
        val host = activity ?: return
        lifecycleScope.launch {
            // The file write runs on the IO dispatcher, and the value is assigned back on
            // lifecycleScope's main dispatcher.
            viewModel.coverData.value = withContext(Dispatchers.IO) { saveBitmapToCache(cropped, host) }
        }
    }

    override fun onBeforeSave() {
        activity?.apply {
            // This is launched in the fragment's lifecycleScope, so the save is cancelled if the
            // fragment is destroyed first.
            this@PlayListEditFragment.lifecycleScope.launch {
                if (hasUnsavedChanges()) {
                    // It passes the name read from the arguments, not the edited one, along with
                    // the playlist type.
                    viewModel.savePlaylist(this@apply, playlistName, playlistType)
                }
            }
        }
    }
}
