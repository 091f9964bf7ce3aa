/*
 * Each shared instance picks a dp size by kind and converts it to pixels on every invoke,
 * returning it boxed as an Integer.
 */
package app.core;

/**
 * Initializers of DimenDelegates' lazies: each gives its dimension in pixels of the application's
 * display.
 */
public final class DimenResolvers implements NoArgFunction {
    public static final DimenResolvers HORIZONTAL_PADDING = new DimenResolvers(0);
    public static final DimenResolvers VERTICAL_PADDING = new DimenResolvers(1);
    public static final DimenResolvers CORNER_RADIUS = new DimenResolvers(2);
    public static final DimenResolvers STROKE_WIDTH = new DimenResolvers(3);

    public final int kind;

    public DimenResolvers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        float dp;
        switch (kind) {
            case 0:
                dp = 8.0f;
                break;
            case 1:
                dp = 4.0f;
                break;
            case 2:
                dp = 4.0f;
                break;
            // Any kind other than 0, 1 or 2, including STROKE_WIDTH's 3, gets 1 dp.
            default:
                dp = 1.0f;
                break;
        }
        // Converted again on each call from the application context; nothing is cached in this
        // class.
        return Integer.valueOf(LazyFactory2.dpToPx(dp, AppGlobals.appContext));
    }
}
