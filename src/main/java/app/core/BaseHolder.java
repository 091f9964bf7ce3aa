/*
 * Abstract BaseItem base that exposes one shared MediaFactory as INSTANCE.
 */
package app.core;

public abstract class BaseHolder implements BaseItem {
   public static final MediaFactory INSTANCE = new MediaFactory();
}
