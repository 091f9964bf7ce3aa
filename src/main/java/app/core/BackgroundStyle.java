package app.core;

/**
 * The background group of the consent UI; ConsentConfig holds it as set.
 */
public final class BackgroundStyle {
}
