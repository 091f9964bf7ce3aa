package app.core;

/**
 * The emphasis (shadow) setting of a text style; a style inherits it from its parent when unset.
 */
public final class TextShadow {
}
