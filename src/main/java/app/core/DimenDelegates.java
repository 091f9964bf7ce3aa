/*
 * Holds four lazily built dimension values (horizontal padding, vertical padding, corner radius
 * and stroke width). Each is created with LazyMode.NONE from its matching resolver. The static
 * block only creates the holders; no value is computed until a holder is read.
 */
package app.core;

public final class DimenDelegates {
    public static final LazyHolder cornerRadiusLazy;
    public static final LazyHolder horizontalPaddingLazy;
    public static final LazyHolder strokeWidthLazy;
    public static final LazyHolder verticalPaddingLazy;

    static {
        LazyMode mode = LazyMode.NONE;
        horizontalPaddingLazy = LazyFactory2.lazy(mode, DimenResolvers.HORIZONTAL_PADDING);
        verticalPaddingLazy = LazyFactory2.lazy(mode, DimenResolvers.VERTICAL_PADDING);
        cornerRadiusLazy = LazyFactory2.lazy(mode, DimenResolvers.CORNER_RADIUS);
        strokeWidthLazy = LazyFactory2.lazy(mode, DimenResolvers.STROKE_WIDTH);
    }
}
