package app.core;

import com.tordevio.v4.gui.mixlist.BaseListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands loaded data to its screen. Kind 0 gives a BaseListFragment its rows as the first page of the
 * given load type (tips 0, no data, when they are empty); pull-to-refresh stays on only for data that
 * checkData accepts.
 */
public final class DataLoadConsumer extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final int loadType;
    public final Object target;

    public DataLoadConsumer(int kind, int loadType, Object target) {
        super(1);
        this.kind = kind;
        this.loadType = loadType;
        this.target = target;
    }

    @Override
    public final Object invoke(Object data) {
        switch (kind) {
            default: {
                BaseListFragment fragment = (BaseListFragment) target;
                fragment.onDataLoaded(loadType, 0, fragment.toList(data), fragment.checkData(data));
                return Unit.INSTANCE;
            }
        }
    }
}
