package app.core

import com.tordevio.larkvideo.video.player.subcontent.option.OptionContent

/**
 * Tells the option panel's owner of a pick. Kind 0 is the subtitle list, 1 the speed list, 2 the
 * custom speed, 3 the playlist row and 4 any other row. A pick becomes the panel's selected
 * value, and the rows are built again with it.
 */
class OptionPanelCallback(private val panel: OptionPanel, private val kind: Int) : OptionListener {

    override fun onOptionClick(content: OptionContent) {
        onSelected(content, -1)
    }

    override fun onSelected(content: OptionContent, position: Int) {
        when (kind) {
            3 -> panel.onPlaylistSelected?.invoke()
            0 -> panel.onSubtitleSelected?.invoke(content, true)
            else -> panel.onSpeedSelected?.invoke(content, true)
        }
        if (kind != 3) {
            panel.videoOptionInfo.selectOption = content.contentId
            panel.setupRecycler()
        }
    }
}
