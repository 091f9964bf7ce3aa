package app.core;

/**
 * What one playback report carries: a snapshot of the play info and the player, taken when the
 * event is sent, so that the report built later on the worker thread sees the values of that
 * moment.
 */
public final class PlayEventRecord {
    public long playedTime;
    public boolean isMuted;
    public boolean allowFullScreen;
    public boolean isPaused;
    public boolean hasLogStart;
    public boolean isDownloaded;
    public String errorMessage;
    public long bufferDuration;
    public int bufferDurationNum;
    public String bufferingReason;
    public String playerInfo;
    public String videoCodec;
    public String subtitleLanguage;
    public int bitrate;
    public String videoUrl;
    public String fileUrl;
    public String quality;
    public String playlistId;
    public String playlistName;
    public int playlistCount;
    public long position;
    public long duration;
    public long bufferedPosition;
    public int playbackState;
    public boolean finished;
    public int volume;
    public String speedStatus;
    public String codec;
    public String decoder;
    public boolean softDecoder;
    /** Read as a non-null string by the report, which adds it only when not empty. */
    public String mimeTypeForReport = "";
    public boolean ppl;
    /** Source detail kept with a play_stop record for tracked sources. */
    public String sourceInfo;
}
