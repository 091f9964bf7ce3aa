/*
 * Playback listener whose target type is fixed by kind. Kind 0 is a PlaybackUpdateRelay, 1 a
 * PowerSavingModeActivity, 2 a PlayerController, 3 a PlaybackQueueViewModel, 4 a PlayerViewModel,
 * 5 a MotionPlayingListFragment and 6 a PlayerFragment. Each callback switches on kind and casts
 * target, so a mismatched pair throws ClassCastException. Kinds without a case in a callback
 * ignore it, except in onPlaybackError, whose default hands the code to onStateChanged.
 */
package app.core;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.other.power.PowerSavingModeActivity;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;
import com.tordevio.v4.gui.fragment.PlayerFragment;
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackListenerAdapter extends ListObserverBase {
    public final int kind;
    public final Object target;

    public PlaybackListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPlaybackError(int newIndex, PlaybackExceptionDetail playbackExceptionDetail) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                onStateChanged(newIndex);
                break;
            case 3:
                // State 2 plays the next track, cancels any pending queue-changed callback and
                // sets the title value to false. State 6 only cancels that callback.
                if (newIndex == 2) {
                    PlaybackQueueViewModel playbackQueueViewModel = (PlaybackQueueViewModel) target;
                    playbackQueueViewModel.playNextTrack();
                    MainThreadExecutor.mainHandler.removeCallbacks(playbackQueueViewModel.onQueueChanged);
                    playbackQueueViewModel.mutableTitle.setValue(Boolean.FALSE);
                } else if (newIndex == 6) {
                    MainThreadExecutor.mainHandler.removeCallbacks(((PlaybackQueueViewModel) target).onQueueChanged);
                }
                break;
            case 4:
                SystemUtils.isDebugLoggerEnabled();
                MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                // State 1 with a media item different from the stored one resets the error count,
                // stores the item and counts it as played. It then publishes the item and notifies
                // every listener. The same item again changes nothing.
                if (newIndex == 1) {
                    PlayerViewModel viewModel = (PlayerViewModel) target;
                    if (!Intrinsics.areEqual(currentMedia, viewModel.currentMedia)) {
                        viewModel.errorCount = 0;
                        viewModel.currentMedia = currentMedia;
                        viewModel.playedVideosCount++;
                        viewModel.mediaLiveData.setValue(currentMedia);
                        for (MediaSelectionListener listener : (CopyOnWriteArraySet<MediaSelectionListener>) viewModel.listeners) {
                            listener.onMediaSelected(viewModel.currentMedia);
                        }
                    }
                    break;
                } else if (newIndex == 5) {
                    // State 5 increments the error count and copies it to the current media: a
                    // third failure in a row sets retryCount to 3.
                    int failureCount = ++((PlayerViewModel) target).errorCount;
                    if (currentMedia != null) {
                        currentMedia.retryCount = failureCount;
                    }
                    break;
                }
                break;
            case 6:
                PlayerFragment playerFragment = (PlayerFragment) target;
                playerFragment.getClass();
                break;
        }
    }

    @Override
    public final void onProgressUpdate(long j) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((PlaybackUpdateRelay) target).listener.updateProgress();
                return;
            case 1:
                PowerSavingModeActivity activity = (PowerSavingModeActivity) target;
                if (PlaybackManager2.isPlaying()) {
                    // Negative position or duration values are clamped to 0 before use. The
                    // duration also becomes the bar's maximum, truncated to int.
                    long position = Math.max(PlaybackManager2.getPosition(), 0L);
                    long duration = Math.max(PlaybackManager2.getDuration(), 0L);
                    activity.mProgress.setMax((int) duration);
                    activity.mPgsTotal.setText(SystemUtils.formatDuration(duration));
                    // a TRUE tag on the seek bar suspends progress updates
                    if (activity.mProgress.getTag() == null || !(Boolean) activity.mProgress.getTag()) {
                        int seekState = activity.seekState;
                        // Seek state 2 is consumed here: it resets to 0 and skips this tick. State
                        // 1 updates only the time text, leaving the bar as it is.
                        if (seekState == 2) {
                            activity.seekState = 0;
                        } else {
                            if (seekState != 1) {
                                activity.mProgress.setProgress((int) position);
                            }
                            activity.mPgsCurrent.setText(SystemUtils.formatDuration(position));
                        }
                    }
                }
                return;
            case 4:
                PlayerViewModel playerViewModel = (PlayerViewModel) target;
                playerViewModel.positionLiveData.setValue(j);
                return;
            case 6:
                ((PlayerFragment) target).updateProgressBar(j);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPlay() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                Handler c = MainThreadExecutor.mainHandler;
                PlaybackQueueViewModel playbackQueueViewModel = (PlaybackQueueViewModel) target;
                c.removeCallbacks(playbackQueueViewModel.onQueueChanged);
                // Removing before posting debounces the callback: a burst of play events runs
                // onQueueChanged once, one second after the last one.
                c.postDelayed(playbackQueueViewModel.onQueueChanged, 1000L);
                return;
            case 6:
                PlayerFragment fragment = (PlayerFragment) target;
                fragment.lastMedia = PlaybackManager2.getCurrentMedia();
                PlayerViewModel state = fragment.sharedViewModel;
                if (state != null) {
                    state.playerManager = PlaybackManager2.playerManager();
                }
                if (fragment.sharedViewModel != null) {
                    MediaWrapper media = fragment.lastMedia;
                    // Any speed other than 1.0 is reset to 1.0. The reset is saved as
                    // song_play_speed and, when a media item is known, reported.
                    if (PlaybackManager2.getSpeed() != 1.0f) {
                        PlaybackManager2.setSpeed(1.0f);
                        LarkPlayerApplication application = LarkPlayerApplication.instance;
                        Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
                        AppComponent3 provider = ((AppComponent) application.getApplicationContext().getSystemService("DaggerService")).preferenceProvider();
                        PrefsEditor editor = HashUtils.openPreferences(application, new StringBuilder(), "_preferences", provider);
                        editor.putFloat("song_play_speed", 1.0f);
                        editor.apply();
                        if (media != null) {
                            PlaybackReporter2.reportWithExtra(media, "speed_adjustment_succeed", media.getSourceName(), "play_detail");
                            media.getSourceName();
                            SystemUtils.isDebugLoggerEnabled();
                        }
                    }
                }
                PlayerViewModel currentState = fragment.sharedViewModel;
                if (((!Intrinsics.areEqual(null, currentState != null ? Integer.valueOf(currentState.playerStatus) : null)) || fragment.isMediaDifferent()) && fragment.getView() != null) {
                    PlayerViewModel latestState = fragment.sharedViewModel;
                    if (Intrinsics.areEqual(null, latestState != null ? Integer.valueOf(latestState.playerStatus) : null)) {
                        fragment.isMediaDifferent();
                    }
                }
                // Removing before sending leaves at most one 1003 message queued.
                fragment.handler.removeMessages(1003);
                fragment.handler.sendEmptyMessage(1003);
                // Rebinds only when the media differs, then records it as the media shown.
                if (fragment.isMediaDifferent()) {
                    fragment.bindMedia(fragment.lastMedia);
                    fragment.media = fragment.lastMedia;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((PlaybackUpdateRelay) target).listener.updateStatus();
                return;
            case 1:
                ((PowerSavingModeActivity) target).refreshMediaInfo();
                return;
            case 6:
                PlayerFragment fragment = (PlayerFragment) target;
                fragment.updatePlayerUi();
                fragment.finishIfNoPlayback();
                // Marks the latest media as shown after the UI update, so a later isMediaDifferent
                // check compares against it.
                fragment.media = fragment.lastMedia;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onQueueChanged(List list) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                PlayingListAdapter2 adapter = ((MotionPlayingListFragment) target).adapter;
                if (adapter != null) {
                    // Hands the new list to the adapter; if the fragment has no adapter yet, the
                    // list is dropped.
                    adapter.submitList(list, false);
                    return;
                }
                return;
            case 6:
                ((PlayerFragment) target).onPlayerReset();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStateChanged(int i) {
        switch (kind) {
            case 1:
                PowerSavingModeActivity powerSavingModeActivity = (PowerSavingModeActivity) target;
                if (i == 1) {
                    powerSavingModeActivity.refreshMediaInfo();
                    return;
                }
                return;
            case 2:
                // For kind 2, state 2 seeks to 0 when the pending report's target is FALSE, then
                // clears the report. Other states besides 1 just clear it.
                if (i != 1) {
                    if (i != 2) {
                        ((PlayerController) target).pendingReport = null;
                        return;
                    }
                    PlayerController controller = (PlayerController) target;
                    DispatchRunnable2 report = controller.pendingReport;
                    if (report != null && Intrinsics.areEqual((Boolean) report.target, Boolean.FALSE)) {
                        PlaybackManager2.seekTo(0L);
                    }
                    controller.pendingReport = null;
                    return;
                }
                PlayerController playerController = (PlayerController) target;
                DispatchRunnable2 pending = playerController.pendingReport;
                if (pending == null) {
                    return;
                }
                // In state 1 the pending report runs only when its media is longer than the
                // long-video threshold. Otherwise it stays pending and is not cleared.
                if (((MediaWrapper) pending.payload) == null || ((MediaWrapper) pending.payload).getLength() <= VideoUtils.getLongVideoProgressThreshold()) {
                    return;
                }
                DispatchRunnable2 latest = playerController.pendingReport;
                if (latest != null) {
                    latest.run();
                    return;
                }
                return;
            case 5:
                // State 2 redraws every list row, since only a full data-set change is signalled.
                if (i == 2) {
                    RecyclerView.Adapter listAdapter = ((MotionPlayingListFragment) target).adapter;
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
