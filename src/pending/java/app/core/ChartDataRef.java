package app.core;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Reports of the home-screen widget.
 */
public class ChartDataRef {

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
