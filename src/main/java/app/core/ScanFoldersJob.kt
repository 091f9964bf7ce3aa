package app.core

import com.tordevio.larkplayer.module.other.scan.ScanFileFoldersFragment

/**
 * Collects the local source flow for ScanFileFoldersFragment, bound to the
 * lifecycle of its view.
 */
suspend fun scanFoldersJob(fragment: ScanFileFoldersFragment) {
    val repo = MediaRepository.lock.getSharedComponent().localSource
    // Uses the view lifecycle rather than the fragment's own, which can outlive its view.
    repo.flow.collectWhenStarted(
        fragment.viewLifecycleOwner.lifecycle,
        MediaWrapperCallback.INSTANCE,
        ScanFoldersUpdateHandler(fragment, 2)
    )
}
