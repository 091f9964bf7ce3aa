/*
 * A SearchLayout that changes only its content layout, returning privacy_search_layout from
 * getLayoutId, and inherits every other behaviour.
 */
package com.tordevio.larkplayer.privacy.widget

import android.content.Context
import android.util.AttributeSet
import com.tordevio.larkplayer.module.base.widget.SearchLayout
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PrivacySearchLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchLayout(context, attributeSet, defStyleAttr) {

    override fun getLayoutId(): Int = R.layout.privacy_search_layout
}
