/*
 * Supplies the privacy-video multi-select screen's hooks to AbsMultipleOperationFragment, which
 * runs the flow itself. Those hooks are the layouts, the view model, the page name and the extra
 * parameters. It also recolors the delete and move buttons from the number of selected items.
 */
package com.tordevio.larkplayer.privacy.fragment

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.PrivacyClickListener
import app.core.PrivacyMediaActions
import app.core.PrivacyVideoOperationBinding
import app.core.ScreenUtils
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment
import com.bratevia.base.R.color
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PrivacyVideoOperationFragment :
    AbsMultipleOperationFragment<PrivacyMediaActions, PrivacyVideoOperationBinding>() {

    companion object {
        const val DEFAULT_INDEX2 = 0
    }

    override fun getPageName(): String = "/video/privacy_select/"

    /**
     * Runs on each visibility start and passes false to both ScreenUtils bar calls. It is skipped
     * when the fragment is not attached to an activity.
     */
    override fun startVisibleTracking() {
        super.startVisibleTracking()
        activity?.also {
            ScreenUtils.setLightStatusBar(it, false)
            ScreenUtils.setLightNavigationBar(it, false)
        }
    }

    /**
     * A missing path becomes an empty string, while a missing media info stays null; source is
     * passed on unchanged.
     */
    override fun getExtraParams2(): Map<String, Any?> =
        mapOf(
            "extra.path" to (arguments?.getString("extra.path") ?: ""),
            "arg_media_info" to (arguments?.getParcelable("arg_media_info") as MediaWrapper?),
            "key_source" to source,
        )

    /**
     * Left empty, so no item decoration is added to the list here.
     */
    override fun addItemDecoration(recyclerView: RecyclerView) {}

    override fun getFragmentLayoutId(): Int =
        R.layout.fragment_privacy_video_operation

    override fun setupViews() {
        // Both binding slots get a PrivacyClickListener bound to this fragment, differing only in
        // the second argument. Each apply block is skipped while binding is null.
        binding?.apply {
            setListener(PrivacyClickListener(this@PrivacyVideoOperationFragment, 0))
        }

        binding?.apply {
            viewModel = PrivacyClickListener(this@PrivacyVideoOperationFragment, 1)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_privacy_video_operation

    /**
     * Each call builds a new viewModels delegate, but the fragment's ViewModelStore returns the
     * same instance every time.
     */
    override fun getViewModel(): PrivacyMediaActions = viewModels<PrivacyMediaActions>().value

    /**
     * Does nothing without a context. For example, count 0 picks night_content_weak and count 3
     * picks night_content_main. Text color takes the resolved color ints, while icon tint takes
     * the resource ids.
     */
    override fun updateButtonsEnabled(count: Int) {
        val hasItems = count != 0
        context?.let {
            val contentColor = color.night_content_main
            val contentColor3rd = color.night_content_weak
            val contentColorMain = ContextCompat.getColor(it, contentColor)
            val contentColor3 = ContextCompat.getColor(it, contentColor3rd)
            binding?.deleteButton?.setTextColor(
                if (hasItems) contentColorMain else contentColor3
            )
            binding?.moveButton?.setTextColor(
                if (hasItems) contentColorMain else contentColor3
            )
            binding?.deleteButton?.setIconTintResource(
                if (hasItems) contentColor else contentColor3rd
            )
            binding?.moveButton?.setIconTintResource(
                if (hasItems) contentColor else contentColor3rd
            )
        }
    }

    var lockLoadingDialog: LockLoadingDialog? = null
}
