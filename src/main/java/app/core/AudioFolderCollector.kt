package app.core

import com.tordevio.v4.gui.fragment.AudioFolderFragment

/**
 * Handles a new media map for [fragment]: case 1 reloads the folder list.
 */
class AudioFolderCollector(
    private val fragment: AudioFolderFragment,
    private val caseIndex: Int
) : OneArgFunction {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            1 -> fragment.subscribeData()
        }
        return Unit
    }
}
