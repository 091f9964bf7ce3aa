/*
 * Lists change log entries under a toolbar. It shows NewFeatureManager's pending features or, when
 * there are none, entries parsed as JSON from the file whose path featureLazy holds.
 */
package com.tordevio.larkplayer.module.message

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.tordevio.larkplayer.module.message.data.ChangeLog
import com.tordevio.v4.gui.base.BaseFragment
import com.google.gson.Gson
import androidx.databinding.DataBindingUtil as BindingInflater
import app.core.ChangeLogAdapter
import app.core.ChangeLogListType
import app.core.ChangelogFragmentBinding
import app.core.DebugLog
import app.core.MixListDiffCallback
import app.core.NewFeatureManager
import app.core.ScreenUtils
import java.io.File
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class ChangeLogFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BindingInflater.inflate(inflater, R.layout.changelog_fragment, container, false) as ChangelogFragmentBinding
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding.toolbar)
            ScreenUtils.setupToolbarNavigation(binding.toolbar, it)
        }
        binding.list.adapter = ChangeLogAdapter(MixListDiffCallback(0))
        // ifEmpty runs the file fallback only when the pending list is empty, so a non-empty list
        // is submitted unchanged.
        val pendingFeatures = NewFeatureManager.pendingFeatures
        (binding.list.adapter as ChangeLogAdapter).submitList(pendingFeatures.ifEmpty {
            try {
                // featureLazy's value is used as a file path, and any read, cast or parse error
                // falls through to the catch.
                val content = File(NewFeatureManager.featureLazy.value as String).readText()
                if (!TextUtils.isEmpty(content)) {
                    return@ifEmpty Gson().fromJson<List<ChangeLog>>(content, ChangeLogListType().type)
                }
            } catch (e: Exception) {
                // ignore
            }
            // Reaching this line means the file was blank or unreadable, so the empty pending list
            // is shown.
            return@ifEmpty pendingFeatures
        })
        return binding.root
    }

    override fun getPageName(): String = "/change_log/"

    override fun onBackPressed(): Boolean = false
}
