package app.core;

/**
 * A colour group of the consent UI (text or accent); ConsentConfig holds it as set.
 */
public final class ColorStyle {
}
