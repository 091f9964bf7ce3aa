package app.core;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Reports of the home-screen widget.
 */
public class ChartDataRef {

    /** Set when the library changed, so that the chart data is loaded again. */
    public static volatile boolean needRefresh;

    /** Songs that the scan filters hide, as the hidden songs screen last counted them; -1 before it counts. */
    public static int filterMusicCount = -1;

    /** The main screen was opened by a click on the app widget. */
    public static void reportWidgetClick() {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction("click_app_widget");
        event.report();
    }

    /** The motion layout is between two states: MotionLayout reports -1 as its state then. */
    public static boolean isTransitioning(MotionLayout layout) {
        return layout.getCurrentState() == -1;
    }
}
