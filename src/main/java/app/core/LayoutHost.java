package app.core;

/** The carousel that a FontCallback lays out; its layout manager is read through it. */
public interface LayoutHost {
}
