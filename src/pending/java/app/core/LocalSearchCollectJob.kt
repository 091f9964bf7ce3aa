package app.core

import com.tordevio.v4.gui.fragment.LocalSearchFragment

suspend fun LocalSearchCollectJob(fragment: LocalSearchFragment) {
    // Uses the view lifecycle owner rather than the fragment itself for the binding.
    FlowCollectHelper.collectWith(
        PorterDuffConverter.bindToLifecycle(MediaRepository.getInstance().getLocalSource().mediaFlow, fragment.viewLifecycleOwner.lifecycle),
        LocalSearchLambda(fragment, null)
    )
}
