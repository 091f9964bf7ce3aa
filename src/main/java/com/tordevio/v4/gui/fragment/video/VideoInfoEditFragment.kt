/*
 * Shows an editable name form for one media item. onCreate looks the item up by the path in the
 * "arg_video_info" argument and keeps "position_source". onCreateView inflates the data-binding
 * layout, and onViewCreated fills the form. Both fields must be set before onViewCreated reads
 * them. binding exists only after onCreateView, so getToolbar works only once the view is
 * inflated. If the lookup returns null, the form stays blank and the save button gets no listener.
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
import app.core.FormatUtils
import app.core.FragmentVideoInfoEditBinding
import app.core.MultiTextWatcher
import app.core.NavigationUtils
import app.core.NoOpTextWatcher
import app.core.PlaylistManager
import app.core.PvDefaultImpl
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.v4.gui.base.BaseMusicFragment
import java.io.File
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class VideoInfoEditFragment : BaseMusicFragment() {

    lateinit var binding: FragmentVideoInfoEditBinding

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
            R.layout.fragment_video_info_edit,
            container,
            false
        ) as FragmentVideoInfoEditBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mediaWrapper?.let {
            // A video opened from anywhere but "songs" shows displayTitle. Audio, or any item with
            // source "songs", shows title. A null source counts as not "songs", so a video then
            // shows displayTitle.
            val content: String =
                if (it.isVideo && positionSource != "songs") {
                    it.displayTitle
                } else {
                    it.title
                }
            binding.etName.setText(content)
            NavigationUtils.tintEditText(binding.etName)
            // The watcher is added after setText, so the prefilled text does not trigger it.
            binding.etName.addTextChangedListener(MultiTextWatcher(7, this))

            binding.tvDuration.text = it.getDurationText()
            binding.tvSize.text = FormatUtils.formatSize(it.fileSize.toDouble())
            // The platform separator joins folder and name, e.g. "/sdcard/Movies" and "a.mp4" give
            // "/sdcard/Movies/a.mp4".
            binding.tvPath.text = it.parentPath + File.separator + it.fileName

            binding.etName.addTextChangedListener(NoOpTextWatcher(0))

            binding.etName.requestFocus()
            // Focus is requested first, then the caret is placed after the last character of the
            // prefilled name.
            binding.etName.setSelection(content.length)

            binding.etName.onFocusChangeListener = FocusChangeListener(1, this)
            binding.btnSave.setOnClickListener(ClickDispatcher5(16, this, it))
        }
    }

    companion object {
        const val DEFAULT_VALUE11 = 0
    }
}
