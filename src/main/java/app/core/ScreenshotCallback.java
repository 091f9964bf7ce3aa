package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Reports each screenshot that the media store watcher sees while the app is in use, with the
 * screenshot's file name.
 */
public final class ScreenshotCallback extends Lambda<Object> implements OneArgFunction {
    public static final ScreenshotCallback INSTANCE = new ScreenshotCallback();

    public ScreenshotCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String path = (String) obj;
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Exposure";
        event.setAction("screenshot");
        event.setProperty(path != null ? new java.io.File(path).getName() : null, "file_name");
        event.report();
        return Unit.INSTANCE;
    }
}
