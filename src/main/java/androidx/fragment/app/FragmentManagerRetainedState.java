package androidx.fragment.app;

import app.core.ResourceCache;

/**
 * The fragment manager's retained state as a ResourceCache, as ViewModelFactory makes it; whether the
 * state is saved with the host's own saved state is fixed when it is made.
 */
public final class FragmentManagerRetainedState extends ResourceCache {
    public final boolean stateAutomaticallySaved;

    public FragmentManagerRetainedState(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
