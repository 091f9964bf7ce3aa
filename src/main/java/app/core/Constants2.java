/*
 * Holds one shared default ShapePathBuilder instance for reuse.
 */
package app.core;

public abstract class Constants2 {

    public static final ShapePathBuilder DEFAULT = new ShapePathBuilder();
}
