/*
 * Enum with no constants, used only to hold one shared ShapeCorner built with 0.
 */
package app.core;

public enum SharedStateHolder {
    ;

    public static final ShapeCorner defaultInstance = new ShapeCorner(0);
}
