package app.core;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Reports of the home-screen widget.
 */
public class ChartDataRef {

    /** Set when the library changed, so that the chart data is loaded again. */
    public static volatile boolean needRefresh;

    /** Songs that the scan filters hide, as the hidden songs screen last counted them; -1 before it counts. */
    public static int filterMusicCount = -1;

    /** The main screen was opened by a click on the app widget. */
    public static void reportWidgetClick() {
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction("click_app_widget");
        event.report();
    }

    /**
     * Calls the named one-argument method of target, found on its class or a superclass even where
     * it is hidden, and casts the result to returnType.
     */
    public static Object callMethod(Object target, String name, Class returnType, Class argType, Object arg) {
        try {
            for (Class cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
                try {
                    java.lang.reflect.Method method = cls.getDeclaredMethod(name, argType);
                    method.setAccessible(true);
                    return returnType.cast(method.invoke(target, arg));
                } catch (NoSuchMethodException ignored) {
                }
            }
            throw new NoSuchMethodException(name);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Failed to invoke method %s on an object of type %s", name, target.getClass().getName()), e);
        }
    }

    /** The motion layout is between two states: MotionLayout reports -1 as its state then. */
    public static boolean isTransitioning(MotionLayout layout) {
        return layout.getCurrentState() == -1;
    }

    /** The songs' empty view offers the hidden songs while the scan filters hide some, else the scan lists. */
    public static void styleActionView(android.widget.TextView view) {
        view.setText(filterMusicCount > 0 ? video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string.hidden_songs : video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string.manage_your_scan_lists);
    }

    /** The duration in microseconds of an Opus packet, from its first two bytes (TOC and frame count). */
    public static long getSamplesPerPacket(byte packet0, byte packet1) {
        int toc = packet0 & 0xFF;
        int frames;
        switch (toc & 0x3) {
            case 0:
                frames = 1;
                break;
            case 1:
            case 2:
                frames = 2;
                break;
            default:
                frames = packet1 & 0x3F;
                break;
        }
        int config = toc >> 3;
        int length = config & 0x3;
        int frameDurationUs;
        if (config >= 16) {
            frameDurationUs = 2500 << length;
        } else if (config >= 12) {
            frameDurationUs = 10000 << (length & 0x1);
        } else if (length == 3) {
            frameDurationUs = 60000;
        } else {
            frameDurationUs = 10000 << length;
        }
        return (long) frames * frameDurationUs;
    }

    /** The codec initialization data of an Opus stream: its header, then the pre-skip and seek pre-roll. */
    public static java.util.ArrayList buildCodecData(byte[] header) {
        return new java.util.ArrayList(androidx.media3.extractor.OpusUtil.buildInitializationData(header));
    }
}
