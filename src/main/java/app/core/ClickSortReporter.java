/*
 * One-argument Kotlin lambda that fills an analytics click report with the click location and sort
 * type captured at construction, then returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClickSortReporter extends Lambda<Object> implements OneArgFunction {
    public final int clickLocation;
    public final int sortType;

    public ClickSortReporter(int i, int i2) {
        super(1);
        this.clickLocation = i;
        this.sortType = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEvent report = (AnalyticsEvent) obj;
        if (report != null) {
            ReportBuilder builder = (ReportBuilder) report;
            builder.setProperty(Integer.valueOf(this.clickLocation), "click_location");
            // The click location is stored as a boxed Integer, while the sort type integer is
            // turned into a name by AppVersions.getSortOrderName.
            builder.setProperty(AppVersions.getSortOrderName(this.sortType), "sort_type");
            return Unit.INSTANCE;
        }
        Checks.throwParameterIsNull("$this$reportClickEvent");
        throw null;
    }
}
