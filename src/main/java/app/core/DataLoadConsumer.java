package app.core;

import com.tordevio.v4.gui.mixlist.BaseListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands loaded data to its screen. Kind 0 gives a BaseListFragment its rows, with tipsType as the
 * tips to show when they are empty; pull-to-refresh stays on only for data that checkData accepts.
 */
public final class DataLoadConsumer extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final int tipsType;
    public final Object target;

    public DataLoadConsumer(int kind, int tipsType, Object target) {
        super(1);
        this.kind = kind;
        this.tipsType = tipsType;
        this.target = target;
    }

    @Override
    public final Object invoke(Object data) {
        switch (kind) {
            default: {
                BaseListFragment fragment = (BaseListFragment) target;
                fragment.onDataLoaded(0, tipsType, fragment.toList(data), fragment.checkData(data));
                return Unit.INSTANCE;
            }
        }
    }
}
