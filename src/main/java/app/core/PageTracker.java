package app.core;

/**
 * Remembers the page being shown and reports each page view.
 */
public final class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();

    public String currentPage;

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void trackPage(String pageName, ReportBuilder params) {
        currentPage = pageName;
        Analytics2.getInstance().trackScreenView(pageName, params instanceof AnalyticsEvent ? (AnalyticsEvent) params : null);
    }
}
