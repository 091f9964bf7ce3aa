package app.core

import com.tordevio.v4.gui.fragment.AudioFolderFragment

suspend fun AudioFolderCollectJob(fragment: AudioFolderFragment) {
    // Bound to the view lifecycle, not the fragment's, so collection follows the view.
    AppUtils3.collectWhenStarted(
        MediaRepository.getInstance().getLocalSource().folderFlow,
        fragment.viewLifecycleOwner.lifecycle,
        AudioFolderSelector.INSTANCE,
        AudioFolderCollector(fragment, 1)
    )
}
