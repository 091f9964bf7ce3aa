/*
 * Base reporter for video playback events. It forwards each event to the abstract sendEvent and,
 * for start and stop events, also has the shared play reporter's executor save the play info.
 * Flags on the play info stop a start from being handled twice, and stop a stop from being handled
 * after an error or an earlier stop. Subclasses supply sendEvent.
 */
package app.core;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

public abstract class PlayEventReporter {
    public Player reporter;

    public static void reportPlayInfo(VideoPlayInfo videoPlayInfo) {
        LazyHolder lazyHolder = VideoPlayReporter.lazyInstance;
        VideoPlayReporter playReporter = ServiceProvider2.getDefaultSettings();
        playReporter.getClass();
        // A null play info throws rather than being queued.
        if (videoPlayInfo != null) {
            SystemUtils.isDebugLoggerEnabled();
            playReporter.executor.execute(new PlayEventSaver(playReporter, videoPlayInfo, 0));
        } else {
            Checks.throwParameterIsNull("playInfo");
            throw null;
        }
    }

    public final void report(String str, VideoPlayInfo videoPlayInfo) {
        reportEvent(str, videoPlayInfo, null);
    }

    public final void reportEvent(String str, VideoPlayInfo videoPlayInfo, String str2) {
        // A null play info is ignored, and nothing is sent.
        if (videoPlayInfo != null) {
            // Switching on the hash and then checking equals matches the three event names; any
            // other name falls through and is only sent.
            switch (str.hashCode()) {
                case -1877535187:
                    if (str.equals("play_stop")) {
                        // Returns before sendEvent, so a repeated stop, or a stop after a logged
                        // error, is neither saved nor sent.
                        if (videoPlayInfo.hasLogError || videoPlayInfo.hasLogStop) {
                            return;
                        }
                        videoPlayInfo.hasLogStop = true;
                        reportPlayInfo(videoPlayInfo);
                        break;
                    }
                    break;
                case 126887881:
                    if (str.equals("load_start")) {
                        break;
                    }
                    break;
                case 1925938071:
                    if (str.equals("play_start")) {
                        // A repeated start returns before sendEvent, so each play info sends one
                        // start.
                        if (videoPlayInfo.hasLogStart) {
                            return;
                        }
                        videoPlayInfo.hasLogStart = true;
                        LazyHolder lazyHolder = VideoPlayReporter.lazyInstance;
                        VideoPlayReporter playReporter = ServiceProvider2.getDefaultSettings();
                        playReporter.getClass();
                        SystemUtils.isDebugLoggerEnabled();
                        // A start passes 1 to PlayEventSaver, where a stop, through
                        // reportPlayInfo, passes 0.
                        playReporter.executor.execute(new PlayEventSaver(playReporter, videoPlayInfo, 1));
                        break;
                    }
                    break;
            }
            // The flag is false only for load_start; str2 takes the sixth position, and the other
            // optional arguments are null.
            sendEvent(str, videoPlayInfo, !Checks.areEqual("load_start", str), null, null, str2, null, null);
        }
    }

    public abstract void sendEvent(String str, VideoPlayInfo videoPlayInfo, boolean z, Integer num, String str2, String str3, Integer num2, Long l);
}
