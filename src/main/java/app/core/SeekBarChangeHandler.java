/*
 * One listener class serves four kinds of seek bar, and kind picks how target is cast: 0 a
 * SeekBarPreference, 1 a ProgressHolder, 2 a ShortsPlayerFragment, and any other a PlayerFragment.
 * For each kind the three callbacks form a drag cycle. Start records drag state: the preference
 * tracking flag, cancelled handler messages, paused playback, or seek state 1. Progress refreshes
 * the time labels during the drag. Stop commits the seek or value and undoes the start state. If
 * the kind and the target's type disagree, the casts throw ClassCastException.
 */
package app.core;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;
import androidx.preference.SeekBarPreferenceAccess;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.TextSeekBar;
import com.tordevio.larkvideo.fragment.ShortsPlayerFragment;
import com.tordevio.v4.gui.fragment.PlayerFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Seek bar listener shared by several screens; {@code kind} selects how {@code target} is handled. */
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarChangeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.kind;
        Object obj = this.target;
        TextSeekBar textSeekBar = null;
        switch (i2) {
            case 0:
                // Only user-made changes matter for a preference; programmatic progress updates
                // are ignored.
                if (z) {
                    SeekBarPreference seekBarPreference = (SeekBarPreference) obj;
                    // While a drag is in progress the value is not synced here.
                    // onStopTrackingTouch syncs it once on release instead.
                    if (SeekBarPreferenceAccess.isTrackingTouch(seekBarPreference)) {
                        return;
                    }
                    SeekBarPreferenceAccess.syncValueInternal(seekBarPreference, seekBar);
                    return;
                }
                return;
            case 1:
                ProgressHolder progressHolder = (ProgressHolder) obj;
                TextView textView = progressHolder.label;
                if (textView != null) {
                    // The ProgressHolder label follows every progress change, programmatic ones
                    // included.
                    textView.setText(FormatUtils.formatDuration(i));
                }
                return;
            case 2:
                ShortsPlayerFragment shortsPlayerFragment = (ShortsPlayerFragment) obj;
                shortsPlayerFragment.getViewModel();
                MediaWrapper mediaWrapper = PlaybackManager2.getCurrentMedia();
                // With no current media there is no duration text to show, so the label is left
                // unchanged.
                if (mediaWrapper != null) {
                    FragmentShortsPlayerBinding shortsPlayerBinding = shortsPlayerFragment.binding;
                    if (shortsPlayerBinding != null) {
                        // The formatted position and the media's duration text are combined
                        // through the slash_string resource.
                        shortsPlayerBinding.tvTime.setText(LarkPlayerApplication.instance.getString(R.string.slash_string, SystemUtils.formatDuration(i), mediaWrapper.getDurationText()));
                        return;
                    } else {
                        // A null binding always ends in an exception here rather than a silent
                        // skip.
                        KotlinChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return;
            default:
                PlayerFragment playerFragment = (PlayerFragment) obj;
                if (seekBar == null) {
                    KotlinChecks.throwParameterIsNull("seekBar");
                    throw null;
                }
                // Labels update only while seekState is 1, which onStartTrackingTouch sets.
                // Progress updates outside a drag leave them alone.
                if (playerFragment.seekState != 1) {
                    return;
                }
                // Only a TextSeekBar has an indicator; other seek bars get just the time label.
                if (seekBar instanceof TextSeekBar) {
                    textSeekBar = (TextSeekBar) seekBar;
                }
                if (textSeekBar != null) {
                    textSeekBar.setIndicatorContent(SystemUtils.formatDuration(i));
                }
                TextView textView2 = playerFragment.currentTimeText;
                if (textView2 != null) {
                    textView2.setText(SystemUtils.formatDuration(i));
                }
                // The fragment is also given the maximum, so it can relate the position to the
                // full range.
                playerFragment.onSeekProgress(i, seekBar.getMax());
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // This sets the flag that makes onProgressChanged skip syncing while the drag
                // lasts.
                SeekBarPreferenceAccess.setTrackingTouch((SeekBarPreference) obj, true);
                return;
            case 1:
                ProgressHolder progressHolder = (ProgressHolder) obj;
                // Pending messages 1 and 3 are cancelled so they cannot fire mid-drag.
                // onStopTrackingTouch posts both again.
                progressHolder.handler.removeMessages(1);
                progressHolder.handler.removeMessages(3);
                seekBar.setTag(seekBar.getId(), Boolean.TRUE);
                return;
            case 2:
                ShortsPlayerFragment shortsPlayerFragment = (ShortsPlayerFragment) obj;
                FragmentShortsPlayerBinding shortsPlayerBinding = shortsPlayerFragment.binding;
                if (shortsPlayerBinding == null) {
                    KotlinChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // The drag view shows the seek bar fully opaque and hides the progress text with
                // INVISIBLE, which keeps its space. The time label is shown.
                shortsPlayerBinding.seekBar.setAlpha(1.0f);
                FragmentShortsPlayerBinding shortsPlayerBinding2 = shortsPlayerFragment.binding;
                if (shortsPlayerBinding2 == null) {
                    KotlinChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                shortsPlayerBinding2.progressText.setVisibility(4);
                FragmentShortsPlayerBinding shortsPlayerBinding3 = shortsPlayerFragment.binding;
                if (shortsPlayerBinding3 == null) {
                    KotlinChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                View view = shortsPlayerBinding3.tvTime;
                KotlinChecks.checkNotNull(view, "tvTime");
                view.setVisibility(0);
                PlayerViewModel viewModel = shortsPlayerFragment.getViewModel();
                // Playback is paused only if it was playing. pausedByUser records this so that
                // release resumes only in that case.
                if (PlaybackManager2.isPlaying()) {
                    viewModel.pausedByUser = true;
                    DebugLog.log(1, "VideoPlayerActivity#onStop()", false);
                    PlaybackManager2.pause();
                    return;
                }
                return;
            default:
                PlayerFragment playerFragment = (PlayerFragment) obj;
                // State 1 turns on the label updates in onProgressChanged.
                playerFragment.setSeekState(1);
                // The fragment's source is written into the shared PlayerSettings instance.
                PlayerSettings.getInstance().playSource = playerFragment.getPlayerSource();
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        // This is the fallback position used by the default branch when seekBar is null.
        int i2 = 0;
        Object obj = this.target;
        switch (i) {
            case 0:
                SeekBarPreference seekBarPreference = (SeekBarPreference) obj;
                SeekBarPreferenceAccess.setTrackingTouch(seekBarPreference, false);
                // The preference value is min plus progress. For example, min 10 and progress 5
                // give 15. If 15 is already stored, nothing is written, so a drag released without
                // net movement changes nothing.
                if (seekBar.getProgress() + SeekBarPreferenceAccess.getMin(seekBarPreference) != SeekBarPreferenceAccess.getSeekBarValue(seekBarPreference)) {
                    SeekBarPreferenceAccess.syncValueInternal(seekBarPreference, seekBar);
                    return;
                }
                return;
            case 1:
                ProgressHolder progressHolder = (ProgressHolder) obj;
                // Both cancelled messages are posted again 3000 ms after release, type 3 first.
                progressHolder.handler.sendEmptyMessageDelayed(3, 3000L);
                progressHolder.handler.sendEmptyMessageDelayed(1, 3000L);
                PlayerManager playerManager = PlaybackManager2.playerManager();
                // With no player manager, the seek is skipped but the callback below still gets
                // the progress.
                if (playerManager != null) {
                    long progress = seekBar.getProgress();
                    playerManager.playerHolder.getPlayer().seekTo(progress);
                }
                ProgressCallback callback = progressHolder.callback;
                if (callback != null && seekBar != null) {
                    callback.onProgress(seekBar.getProgress());
                    return;
                }
                return;
            case 2:
                ShortsPlayerFragment shortsPlayerFragment = (ShortsPlayerFragment) obj;
                PlayerViewModel viewModel = shortsPlayerFragment.getViewModel();
                FragmentShortsPlayerBinding shortsPlayerBinding = shortsPlayerFragment.binding;
                if (shortsPlayerBinding == null) {
                    KotlinChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // The seek always happens. Resuming and restoring the idle view happen only when
                // this drag paused playback.
                PlaybackManager2.seekTo(shortsPlayerBinding.seekBar.getProgress());
                if (viewModel.pausedByUser) {
                    PlaybackManager2.resume();
                    viewModel.pausedByUser = false;
                    FragmentShortsPlayerBinding shortsPlayerBinding2 = shortsPlayerFragment.binding;
                    if (shortsPlayerBinding2 == null) {
                        KotlinChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // This reverses the drag view: the seek bar becomes transparent, the progress
                    // text visible and the time label GONE. When playback was already paused at
                    // drag start, the drag view is left as is.
                    shortsPlayerBinding2.seekBar.setAlpha(0.0f);
                    FragmentShortsPlayerBinding shortsPlayerBinding3 = shortsPlayerFragment.binding;
                    if (shortsPlayerBinding3 == null) {
                        KotlinChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    shortsPlayerBinding3.progressText.setVisibility(0);
                    FragmentShortsPlayerBinding shortsPlayerBinding4 = shortsPlayerFragment.binding;
                    if (shortsPlayerBinding4 == null) {
                        KotlinChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    View view = shortsPlayerBinding4.tvTime;
                    KotlinChecks.checkNotNull(view, "tvTime");
                    view.setVisibility(8);
                    return;
                }
                return;
            default:
                PlayerFragment playerFragment = (PlayerFragment) obj;
                // State 2 ends the drag-time label updates in onProgressChanged.
                playerFragment.setSeekState(2);
                long seekPosition = seekBar != null ? seekBar.getProgress() : i2;
                MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                if (currentMedia != null) {
                    // The position is read before the seek below, so it is still the pre-drag
                    // position.
                    long currentPosition = PlaybackManager2.getPosition();
                    // The reported delta is the target minus the old position. For example,
                    // dragging from 30000 to 45000 reports 15000, and a backward drag reports a
                    // negative value.
                    PlaybackReporter2.reportPlaybackProgress("drag_media_adjustment", currentMedia.getSourceName(), playerFragment.getOperationSource(), currentMedia, currentPosition, seekPosition - currentPosition, playerFragment.getExtraTrigger());
                }
                PlaybackManager2.seekTo(seekPosition);
                TextView textView = playerFragment.currentTimeText;
                if (textView != null) {
                    textView.setText(SystemUtils.formatDuration(seekPosition));
                }
                if (seekBar instanceof TextSeekBar) {
                    ((TextSeekBar) seekBar).setIndicatorContent(null);
                    return;
                }
                return;
        }
    }
}
