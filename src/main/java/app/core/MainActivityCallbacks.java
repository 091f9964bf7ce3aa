package app.core;

import com.tordevio.larkplayer.gui.dialogs.PlaySimultaneouslyDialog;
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;
import com.tordevio.larkplayer.main.MainActivity;

/**
 * Callbacks of MainActivity, picked by kind: 0 handles a playback error that waited for the
 * activity, 1 shows the simultaneous-play dialog after playback was interrupted, 2 takes the
 * storage permission result.
 */
public final class MainActivityCallbacks implements UnaryFunction {
    public final MainActivity activity;
    public final int kind;

    public MainActivityCallbacks(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                if (value instanceof PlaybackExceptionDetail) {
                    PlaybackErrorHandler.INSTANCE.handleJumpError((PlaybackExceptionDetail) value);
                }
                return null;
            case 1:
                if (value != null) {
                    PlaySimultaneouslyDialog.isPlaybackInterrupted = true;
                    ModalHandler.showSimultaneouDialog();
                }
                return null;
            default:
                this.activity.onStoragePermissionResult(Boolean.TRUE.equals(value) ? 0 : 1);
                return null;
        }
    }
}
