package app.core;

import com.tordevio.v4.gui.fragment.bottomsheet.ModeBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the theme mode that it is invoked with. Kinds 0, 1 and 2 are the dark, light and system
 * rows; all of them select the mode passed in.
 */
public final class ModeSelectAction extends Lambda<Object> implements Function1<Object, Object> {
    public final ModeBottomSheetFragment fragment;
    public final int kind;

    public ModeSelectAction(ModeBottomSheetFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object mode) {
        ModeBottomSheetFragment.selectMode(fragment, ((Number) mode).intValue());
        return Unit.INSTANCE;
    }
}
