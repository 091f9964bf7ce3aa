package app.core;

/**
 * Maps a fragment lifecycle event, by ordinal, to what a reporting list does with it: 1 when the
 * fragment resumes (a report is scheduled), 2 when it pauses (the pending report is cancelled), 0
 * for the rest.
 */
public final class PlaybackEventMapping {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[FragmentLifecycleEvent.values().length];
        map[FragmentLifecycleEvent.RESUME.ordinal()] = 1;
        map[FragmentLifecycleEvent.PAUSE.ordinal()] = 2;
        SWITCH_MAP = map;
    }

    private PlaybackEventMapping() {
    }
}
