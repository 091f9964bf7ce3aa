package app.core;

import java.util.List;

import app.core.ku6;
import app.core.mu6;
import app.core.sh6;
import app.core.yh6;

public final class AnalyticsFlagProvider implements sh6 {
    public static final AnalyticsFlagProvider INSTANCE = new AnalyticsFlagProvider();

    /**
     * Returns a boxed Boolean. The getClass() call throws NullPointerException if the accessor
     * yields null.
     */
    @Override
    public final Object a() {
        List flagList = yh6.a;
        ((mu6)ku6.E.a()).getClass();
        return ((Boolean)mu6.j.b()).booleanValue();
    }
}
