package app.core;

/**
 * The surface group of the consent UI; ConsentConfig holds it as set.
 */
public final class SurfaceStyle {
}
