package app.core;

import androidx.fragment.app.FragmentManager;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;

/**
 * Keeps the play queue page that the audio player shows in its playing-list state: the page is
 * added once to the player's child fragments and stays there while the sheet moves.
 */
public final class PlayingListStateTracker {
    public static final String TAG = "motion_playing_list_fragment";

    public final MotionAudioPlayerFragment owner;
    public final FragmentManager fragmentManager;
    public MotionPlayingListFragment fragment;
    /** The page was added (or is being added) to fragmentManager. */
    public boolean attached;
    /** The playing-list state is on screen. */
    public boolean listShown;
    /** Run when the queue page's drag handle is pulled: the sheet goes back to the detail page. */
    public final NoArgFunction firstCallback;
    public NoArgFunction secondCallback;

    public PlayingListStateTracker(MotionAudioPlayerFragment owner) {
        this.owner = owner;
        this.fragmentManager = owner.getChildFragmentManager();
        this.firstCallback = () -> {
            owner.onBackPressed();
            return null;
        };
    }

    /** The queue page, also after the player was recreated with its child fragments. */
    public MotionPlayingListFragment getFragment() {
        if (this.fragment == null) {
            this.fragment = (MotionPlayingListFragment) this.fragmentManager.findFragmentByTag(TAG);
        }
        return this.fragment;
    }

    public MotionPlayingListFragment getPlayingList() {
        return getFragment();
    }

    public void setListShown(boolean shown) {
        this.listShown = shown;
    }
}
