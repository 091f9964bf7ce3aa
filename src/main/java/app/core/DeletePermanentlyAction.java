/*
 * Runs once a permanent delete finishes and is shared by two call sites, which are told apart by
 * the constructor used. Each path rejects a null result, calls the optional callback with the
 * media item and its list position, and then records tracking and a delete report. Mode 0 also
 * shows the result tip and takes its tracking source from a stored string. Mode 1 takes its
 * tracking source from the dialog.
 */
package app.core;

import com.tordevio.larkplayer.gui.dialogs.DeletePermanentlyDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DeletePermanentlyAction extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 when built from two strings and 1 when built around a dialog; onResult branches on it.
     */
    public final int mode;
    public final String path;
    /**
     * Holds a String in mode 0 and a DeletePermanentlyDialog in mode 1, and onResult casts it by
     * mode, so the constructor decides which type it must be.
     */
    public final Object owner;
    public final kotlin.jvm.functions.Function2 callback;
    public final MediaWrapper media;
    public final int position;

    public DeletePermanentlyAction(String str, String str2, kotlin.jvm.functions.Function2 callback, MediaWrapper mediaWrapper, int position) {
        super(1);
        this.mode = 0;
        this.path = str;
        this.owner = str2;
        this.callback = callback;
        this.media = mediaWrapper;
        this.position = position;
    }

    public DeletePermanentlyAction(int position, DeletePermanentlyDialog deletePermanentlyDialog, MediaWrapper mediaWrapper, String str, kotlin.jvm.functions.Function2 callback) {
        super(1);
        this.mode = 1;
        this.callback = callback;
        this.media = mediaWrapper;
        this.position = position;
        this.path = str;
        this.owner = deletePermanentlyDialog;
    }

    /**
     * A null result throws before any tip, callback or report runs, in both modes.
     */
    public final void onResult(DeleteResult it) {
        int mode = this.mode;
        String str = this.path;
        Object owner = this.owner;
        MediaWrapper mediaWrapper = this.media;
        int position = this.position;
        kotlin.jvm.functions.Function2 callback = this.callback;
        switch (mode) {
            case 0:
                if (it == null) {
                    Intrinsics.throwParameterIsNullNPE("it");
                    throw null;
                }
                // Only mode 0 shows the result tip.
                it.showResultTip();
                SystemUtils.isDebugLoggerEnabled();
                // The callback is optional and receives the deleted item and its position.
                if (callback != null) {
                    callback.invoke(mediaWrapper, position);
                }
                String str2 = (String) owner;
                VideoUtils.trackDeleteDoubleCheckOk(str2, str);
                PlaybackReporter2.reportDeleteResult(it, str, str2, mediaWrapper);
                return;
            default:
                if (it == null) {
                    Intrinsics.throwParameterIsNullNPE("it");
                    throw null;
                }
                if (callback != null) {
                    callback.invoke(mediaWrapper, position);
                }
                MediaRepository mediaDeleteHelper = VideoUtils.mediaDeleteHelper;
                DeletePermanentlyDialog deletePermanentlyDialog = (DeletePermanentlyDialog) owner;
                // Mode 1 reads the tracking source from the dialog at the time the result arrives,
                // not when the action was built.
                String positionSource = deletePermanentlyDialog.positionSource;
                VideoUtils.trackDeleteDoubleCheckOk(str, positionSource);
                PlaybackReporter2.reportDeleteResult(it, deletePermanentlyDialog.positionSource, str, mediaWrapper);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Adapts the action to Function1: both modes go through onResult and return Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                onResult((DeleteResult) obj);
                return unit;
            default:
                onResult((DeleteResult) obj);
                return unit;
        }
    }
}
