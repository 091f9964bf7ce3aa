/*
 * Computes pixel sizes on demand, with one formula per variant, each read from the global
 * application context at call time. The four shared instances cover variants 0 to 3, and any other
 * variant uses the same formula as variant 3. invoke forwards to computeDimension for every
 * variant.
 */
package app.core;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimensionProvider extends Lambda implements Function0 {
    public final int variant;
    public static final DimensionProvider VARIANT_0 = new DimensionProvider(0),
            VARIANT_1 = new DimensionProvider(1),
            VARIANT_2 = new DimensionProvider(2),
            VARIANT_3 = new DimensionProvider(3);

    public DimensionProvider(int v) { super(0); variant = v; }

    public final Integer computeDimension() {
        switch (variant) {
            // Wide screens get a fixed 64dp; other screens get the spacing_large dimension
            // resource.
            case 0: {
                android.content.Context ctx = AppGlobals.appContext;
                return AppUtils2.isWideScreen()
                        ? Integer.valueOf(LazyFactory2.dpToPx(64.0f, ctx))
                        : Integer.valueOf(ctx.getResources().getDimensionPixelSize(
                        R.dimen.spacing_large));
            }
            // On a tablet the result is three quarters of the screen width, truncated by the int
            // cast, so 1080 px gives 810.
            case 1: {
                android.content.Context ctx = AppGlobals.appContext;
                int screenW = ScreenUtils.getScreenWidth(ctx);
                return RuntimeChecks.isTablet(ctx)
                        ? Integer.valueOf((int) (screenW * 0.75f))
                        : Integer.valueOf(screenW);
            }
            // The real width minus two spacing_large margins and a 40dp icon. If spacing_large is
            // 48 px and 40dp is 120 px, then 1080 − 96 − 120 = 864. Nothing clamps the result, so
            // a narrow screen can give a negative value.
            case 2: {
                android.content.Context ctx = AppGlobals.appContext;
                int realW = AppUtils2.getRealScreenWidth(ctx);
                int spacingLarge = ctx.getResources().getDimensionPixelSize(R.dimen.spacing_large);
                int iconSize = LazyFactory2.dpToPx(40.0f, ctx);
                return Integer.valueOf(realW - spacingLarge * 2 - iconSize);
            }
            // The real width minus 208dp. If 208dp is 624 px, a width of 2000 gives 1376.
            default: {
                android.content.Context ctx = AppGlobals.appContext;
                int realW = AppUtils2.getRealScreenWidth(ctx);
                int playerPanelWidth = LazyFactory2.dpToPx(208.0f, ctx);
                return Integer.valueOf(realW - playerPanelWidth);
            }
        }
    }

    /**
     * Every branch does the same thing; this is the Function0 entry point that callers invoke.
     */
    @Override public final Object invoke() {
        switch (variant) {
            case 0: return computeDimension();
            case 1: return computeDimension();
            case 2: return computeDimension();
            default: return computeDimension();
        }
    }
}
