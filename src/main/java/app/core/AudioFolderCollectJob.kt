/*
 * Collects the local media source flow into an audio folder collector, tied to the fragment's view
 * lifecycle.
 */
package app.core

import com.tordevio.v4.gui.fragment.AudioFolderFragment

suspend fun AudioFolderCollectJob(fragment: AudioFolderFragment) {
    MediaRepository.getInstance().localSource.flow.collectWhenStarted(
        fragment.viewLifecycleOwner.lifecycle,
        MediaWrapperCallback.INSTANCE,
        AudioFolderCollector(fragment, 1)
    )
}
