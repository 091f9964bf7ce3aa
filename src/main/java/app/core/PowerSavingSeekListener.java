package app.core;

import android.widget.SeekBar;

import com.tordevio.larkplayer.module.other.power.PowerSavingModeActivity;

/**
 * Drag-to-seek on the power-saving screen. seekState 1 marks a drag in progress and 2 a finished
 * drag; the screen's progress updates read both.
 */
public final class PowerSavingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PowerSavingModeActivity activity;

    public PowerSavingSeekListener(PowerSavingModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The position text keeps following playback during a drag.
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.seekState = 1;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PlaybackManager2.seekTo(seekBar.getProgress());
        this.activity.seekState = 2;
    }
}
