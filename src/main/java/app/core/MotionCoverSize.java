package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

/** The side, in pixels, of the square cover on the motion audio player, which spans the screen's width. */
public final class MotionCoverSize {
    public static final SynchronizedLazy coverSize = LazyFactory2.lazy(() -> ScreenUtils.getScreenWidth(LarkPlayerApplication.instance));

    private MotionCoverSize() {
    }
}
