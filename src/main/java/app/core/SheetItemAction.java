package app.core;

import com.tordevio.v4.gui.fragment.BottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action of one option of the media bottom sheet. The sheet is dismissed first; play next (kind 10)
 * then goes to the provider's onRestart, share (kind 13) to the provider, as the header's share
 * button does, delete (kind 14) to its onPause, hide (kind 0) to its onStop, play as audio (kind 11)
 * to its onResume, lock in the privacy folder (kind 15) to its onCreate and speed (kind 6) to its onStart.
 */
public final class SheetItemAction extends Lambda<Object> implements Function0<Object> {
    public final BottomSheetFragment fragment;
    public final int kind;

    public SheetItemAction(BottomSheetFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        fragment.dismiss();
        LifecycleCallbacks provider = fragment.getProvider();
        if (kind == 10 && provider != null) {
            provider.onRestart();
        } else if (kind == 13 && provider != null) {
            provider.onDestroy();
        } else if (kind == 14 && provider != null) {
            provider.onPause();
        } else if (kind == 0 && provider != null) {
            provider.onStop();
        } else if (kind == 11 && provider != null) {
            provider.onResume();
        } else if (kind == 15 && provider != null) {
            provider.onCreate();
        } else if (kind == 6 && provider != null) {
            provider.onStart();
        }
        return Unit.INSTANCE;
    }
}
