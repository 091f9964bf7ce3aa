package app.core;

/**
 * How ContainerActivity shows a fragment: its animations and whether the mini player stays.
 */
public final class FragmentOptions {
    public final FragmentSource source;
    public final boolean miniPlayer;

    public FragmentOptions(FragmentSource source, boolean miniPlayer) {
        this.source = source;
        this.miniPlayer = miniPlayer;
    }
}
