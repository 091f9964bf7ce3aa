package app.core;

/**
 * How ContainerActivity shows a fragment: its animations and whether the mini player stays.
 */
public final class FragmentOptions {
    public final FragmentSource source;
    public final boolean miniPlayer;
    /** Follows the orientation of the activity beneath instead of portrait. */
    public boolean landscape;

    public FragmentOptions(FragmentSource source, boolean miniPlayer) {
        this.source = source;
        this.miniPlayer = miniPlayer;
    }
}
