package app.core;

/**
 * Base of the view helpers that call framework view methods added in later platform versions.
 */
public class ViewCompatBase {
}
