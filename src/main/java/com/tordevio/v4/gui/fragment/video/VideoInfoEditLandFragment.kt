/*
 * A landscape variant of the rename form that inflates fragment_video_info_edit_land. It fills
 * only the name field and shows no duration, size or path. Arguments are read in onCreate with the
 * same keys, "arg_video_info" and "position_source". Setup depends on a non-null media item and on
 * binding having been created in onCreateView. The save click goes to the same dispatcher class
 * with the item, though with a different first argument than the portrait form.
 */
package com.tordevio.v4.gui.fragment.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil as BindingInflater
import app.core.ClickDispatcher5
import app.core.FocusChangeListener
import app.core.FragmentVideoInfoEditLandBinding
import app.core.MultiTextWatcher
import app.core.NavigationUtils
import app.core.NoOpTextWatcher
import app.core.PlaylistManager
import app.core.PvDefaultImpl
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.base.BaseMusicFragment
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideoInfoEditLandFragment : BaseMusicFragment() {

    lateinit var binding: FragmentVideoInfoEditLandBinding

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    val viewModel: PvDefaultImpl by viewModels()

    var mediaWrapper: MediaWrapper? = null

    var positionSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaWrapper = PlaylistManager.getMediaByPath(arguments?.getString("arg_video_info"))
        positionSource = arguments?.getString("position_source")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BindingInflater.inflate(
            inflater,
            R.layout.fragment_video_info_edit_land,
            container,
            false
        ) as FragmentVideoInfoEditLandBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mediaWrapper?.let {
            // The same title rule applies: displayTitle for a video unless the source is "songs",
            // otherwise title.
            val content = if (it.isVideo && positionSource != "songs") {
                it.displayTitle
            } else {
                it.title
            }
            binding.etName.setText(content)

            NavigationUtils.tintEditText(binding.etName)
            // Both watchers are attached after setText, so the initial name fires neither of them.
            // Only later edits are observed.
            binding.etName.addTextChangedListener(MultiTextWatcher(8, this))
            binding.etName.addTextChangedListener(NoOpTextWatcher(1))

            binding.etName.requestFocus()
            // The caret is placed at the end of the prefilled text so typing appends to it.
            binding.etName.setSelection(content.length)

            binding.etName.onFocusChangeListener = FocusChangeListener(2, this)
            binding.btnSave.setOnClickListener(ClickDispatcher5(17, this, it))
        }
    }

    companion object {
        const val DEFAULT_VALUE12 = 0
    }
}
