package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Adds where a permission request came from, and its result and extra when given, to a permission
 * event before it is reported. A null value adds nothing.
 */
public final class PermissionReportingCallback extends Lambda<Object> implements OneArgFunction {
    public final String positionSource;
    public final String from;
    public final String result;
    public final String extra;

    public PermissionReportingCallback(String positionSource, String from, String result, String extra) {
        super(1);
        this.positionSource = positionSource;
        this.from = from;
        this.result = result;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEvent event = (AnalyticsEvent) obj;
        if (positionSource != null) {
            event.setProperty(positionSource, "position_source");
        }
        if (from != null) {
            event.setProperty(from, "from");
        }
        if (result != null) {
            event.setProperty(result, "result");
        }
        if (extra != null) {
            event.setProperty(extra, "extra");
        }
        return Unit.INSTANCE;
    }
}
