package app.core;

/** Broadcast actions between the playback service and the home screen widget. */
public final class WidgetAction {
    /** The widget asks for, or the service sends, a refresh of the widget's state. */
    public static final String actionWidgetUpdate = SystemUtils.withAppPackagePrefix("widget.UPDATE");
    /** The service sends the current song's info to the widget. */
    public static final String actionWidgetInfo = SystemUtils.withAppPackagePrefix("widget.INFO");
    /** A newly placed widget asks the service to load the last play list. */
    public static final String actionWidgetInit = SystemUtils.withAppPackagePrefix("widget.INIT");

    private WidgetAction() {
    }
}
