/*
 * Mutable record of one playback request and what happened during it: source URLs and URIs, start
 * flags, media metadata, timing and buffering stats, and per-play logging flags. Fifteen of its
 * fields map to database columns, read by the Cursor constructor and written by fillContentValues
 * under matching names, with recordId from DbRecord as _id. writeToParcel writes a larger but
 * still partial set in a fixed order; fields it skips, such as coverResolver, currentPlaylistName
 * and playlistCurrentSource, do not travel in a parcel. toString prints another subset for
 * logging.
 */
package com.alvatix.exoplayer.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.CoverResolver;
import app.core.DbRecord;
import app.core.ParcelCreator;

public class VideoPlayInfo extends DbRecord implements Parcelable {

    public static final Parcelable.Creator<VideoPlayInfo> CREATOR = new ParcelCreator(25);
    public String videoUrl;// 视频url
    public boolean resetPlayer;// 重置播放器
    public boolean playWhenReady;
    public String mediaId;
    public String pos;
    public String shareUrl;
    public String thumbnailUrl;
    public String coverUrl;
    public String trackName;
    public String resolution;
    public String format;
    public String channelName;
    public String quality;
    public String playlistId;
    public boolean isLive;
    public String audioCodec;
    public String videoCodec;
    public String subtitleLanguage;
    public int bitrate;
    public String bufferingReason;
    public String playerInfo;
    public long loadStartTime;
    public long loadEndTime;
    public long firstFrameTime;
    public boolean isFromCache;
    public boolean isBuffering;
    public long bufferDuration;
    public long stallDuration;
    public long decodeDuration;
    public int retryTime;
    public String fileUrl;
    public boolean isDownloaded;
    public String source;
    public String operationSource;
    public Uri contentUri;
    public String referrerUrl;
    public boolean allowFullScreen;
    public boolean shouldAutoStart;

    public String infoName;
    /**
     * Stored in the played_time column.
     */
    public long playedTime;
    /**
     * Stored in the trigger_time column, not a column of its own name.
     */
    public long startPlayTime;
    public long endOffset;
    public long startOffset;
    public String mediaType;
    public String operation;
    public int errorCode;
    public int videoWidth;
    public int videoHeight;
    public boolean isHdr;
    public int rotationDegrees;
    public int frameRate;
    public String pendingSourceUrl;
    public Uri pendingContentUri;
    public long position;
    public int screenMode;
    /**
     * The hasLog flags travel in the parcel but are not stored in the database.
     */
    public boolean hasLogStart;
    public boolean hasLogStop;
    public boolean hasLogError;
    public boolean hasFirstFrame;
    public boolean isMuted;
    public boolean isPaused;
    public int seekTimes;
    public int fileType;
    public String extraData;
    public boolean isRetrying;
    /**
     * Written neither to the parcel nor to the database.
     */
    public CoverResolver coverResolver;
    public boolean isSeeking;
    public long lastPosition;
    public int playCount;
    public String errorMessage;
    public long pauseDuration;
    public int priority;
    public int rendererMode;
    public boolean videoEnabled;
    public String lyricsPath;
    public String videoFileShareName;
    public String videoSingerName;
    public String videoCategory;
    public String videoType;
    /** The play came from the queue rather than a new pick. */
    public boolean fromServer;
    public String currentPlaylistName;
    public int playlistCurrentSource;
    public boolean fromSocialMedia;

    public VideoPlayInfo() {
    }

    /**
     * Rebuilds a record from the current cursor row. resetPlayer, shouldAutoStart, allowFullScreen
     * and operation get fixed values first; the cursor then overwrites pos and playWhenReady.
     */
    public VideoPlayInfo(Cursor cursor) {
        // 其余字段保持默认值
        this.resetPlayer = true;
        this.playWhenReady = true;
        this.pos = "";
        this.shouldAutoStart = true;
        this.allowFullScreen = true;
        this.operation = "";
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
        // query, so the projection must include all fifteen.
        this.recordId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        this.videoUrl = cursor.getString(cursor.getColumnIndexOrThrow("video_url"));
        this.retryTime = cursor.getInt(cursor.getColumnIndexOrThrow("retryTime"));
        this.screenMode = cursor.getInt(cursor.getColumnIndexOrThrow("screenMode"));
        this.pos = cursor.getString(cursor.getColumnIndexOrThrow("pos"));
        this.playerInfo = cursor.getString(cursor.getColumnIndexOrThrow("player_info"));
        this.source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
        this.referrerUrl = cursor.getString(cursor.getColumnIndexOrThrow("referrer_url"));
        // content_uri is stored as text and parsed back into a Uri.
        this.contentUri = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow("content_uri")));
        this.infoName = cursor.getString(cursor.getColumnIndexOrThrow("info_name"));
        this.fileUrl = cursor.getString(cursor.getColumnIndexOrThrow("file_url"));
        this.startPlayTime = cursor.getLong(cursor.getColumnIndexOrThrow("trigger_time"));
        this.playedTime = cursor.getLong(cursor.getColumnIndexOrThrow("played_time"));
        int i = cursor.getInt(cursor.getColumnIndexOrThrow("playing_flag"));
        // Only a stored 1 means play when ready; 0 or any other number gives false.
        this.playWhenReady = i == 1;
        this.mediaType = cursor.getString(cursor.getColumnIndexOrThrow("media_type"));
    }

    /**
     * Writes the same fifteen columns the Cursor constructor reads, so a round trip through the
     * database keeps those fields and drops the rest.
     */
    public final void fillContentValues(ContentValues cv) {
        // With recordId -1 the _id column is left out, so the row carries no explicit id.
        if (this.recordId != -1) cv.put("_id", this.recordId);
        cv.put("video_url", this.videoUrl);
        cv.put("retryTime", this.retryTime);
        cv.put("screenMode", this.screenMode);
        cv.put("pos", this.pos);
        cv.put("player_info", this.playerInfo);
        cv.put("source", this.source);
        cv.put("referrer_url", this.referrerUrl);
        cv.put("content_uri", contentUri.toString());
        cv.put("info_name", this.infoName);
        cv.put("file_url", this.fileUrl);
        cv.put("played_time", this.playedTime);
        cv.put("trigger_time", this.startPlayTime);
        // Put as a Boolean; the Cursor constructor reads it back with getInt and treats 1 as true.
        cv.put("playing_flag", this.playWhenReady);
        cv.put("media_type", this.mediaType);
    }

    public final void markFromSocialMedia() {
        fromSocialMedia = true;
    }

    /**
     * Drops only the pending source URL and URI; videoUrl and contentUri stay as they are.
     */
    public final void clearUris() {
        pendingContentUri = null;
        pendingSourceUrl = null;
    }

    @Override
    public final String toString() {
        // Prints a fixed subset for logs, including position, which the database columns leave
        // out.
        return "VideoPlayInfo{" +
                "videoUrl='" + videoUrl + '\'' +
                ", contentUri=" + contentUri +
                ", position=" + position +
                ", resetPlayer=" + resetPlayer +
                ", playWhenReady=" + playWhenReady +
                ", pos='" + pos + '\'' +
                ", startPlayTime=" + startPlayTime +
                ", retryTime=" + retryTime +
                ", fileUrl='" + fileUrl + '\'' +
                ", source='" + source + '\'' +
                ", operationSource='" + operationSource + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", hasLogStart=" + hasLogStart +
                ", hasLogStop=" + hasLogStop +
                ", hasLogError=" + hasLogError +
                ", seekTimes=" + seekTimes +
                ", bufferDuration=" + bufferDuration +
                ", playedTime=" + playedTime +
                ", fileType=" + fileType +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel format: a reader has to take the fields in exactly this order
        // and type, e.g. videoUrl as a string, position as a long, then resetPlayer and
        // playWhenReady as bytes.
        dest.writeString(this.videoUrl);
        dest.writeLong(this.position);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (this.resetPlayer ? 1 : 0));
        dest.writeByte((byte) (this.playWhenReady ? 1 : 0));
        dest.writeString(this.mediaId);
        dest.writeString(this.pos);
        dest.writeLong(this.startPlayTime);
        dest.writeInt(this.retryTime);
        dest.writeString(this.fileUrl);
        dest.writeString(this.source);
        dest.writeString(this.shareUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.coverUrl);
        dest.writeString(this.trackName);
        dest.writeString(this.resolution);
        dest.writeString(this.format);
        dest.writeString(this.infoName);
        dest.writeString(this.channelName);
        dest.writeString(this.quality);
        dest.writeString(this.playlistId);
        dest.writeString(this.mediaType);
        dest.writeByte((byte) (this.isLive ? 1 : 0));
        dest.writeString(this.audioCodec);
        dest.writeString(this.videoCodec);
        dest.writeString(this.subtitleLanguage);
        dest.writeInt(this.bitrate);
        dest.writeInt(this.screenMode);
        dest.writeByte((byte) (this.hasFirstFrame ? 1 : 0));
        dest.writeByte((byte) (this.hasLogStart ? 1 : 0));
        dest.writeByte((byte) (this.hasLogStop ? 1 : 0));
        dest.writeByte((byte) (this.hasLogError ? 1 : 0));
        dest.writeInt(this.seekTimes);
        dest.writeLong(this.bufferDuration);
        dest.writeString(this.bufferingReason);
        dest.writeString(this.playerInfo);
        dest.writeLong(this.loadStartTime);
        dest.writeLong(this.loadEndTime);
        dest.writeLong(this.firstFrameTime);
        dest.writeByte((byte) (this.isFromCache ? 1 : 0));
        dest.writeByte((byte) (this.isBuffering ? 1 : 0));
        dest.writeLong(this.stallDuration);
        dest.writeLong(this.decodeDuration);
        dest.writeLong(this.startOffset);
        dest.writeLong(this.playedTime);
        dest.writeString(this.extraData);
        dest.writeString(this.referrerUrl);
        // contentUri is flattened to its string form, the same way fillContentValues stores it.
        dest.writeString(contentUri.toString());
        dest.writeByte((byte) (this.shouldAutoStart ? 1 : 0));
        dest.writeByte((byte) (this.isMuted ? 1 : 0));
        dest.writeByte((byte) (this.allowFullScreen ? 1 : 0));
        dest.writeByte((byte) (this.isDownloaded ? 1 : 0));
    }
}
