package app.core;

/**
 * Remembers which library page the user is on, for the reports that follow.
 */
public final class PageSourceHolder {
    public static final PageSourceHolder instance = new PageSourceHolder();

    public String pageSource;

    private PageSourceHolder() {
    }
}
