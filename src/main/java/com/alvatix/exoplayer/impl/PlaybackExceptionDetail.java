package com.alvatix.exoplayer.impl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.PlaybackException;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.PlaybackExceptionDetailCreator;

/**
 * A playback error as it crosses process boundaries: the exception's type, message, cause and
 * stack trace as text, and the player's error code (2xxx input/output, 3xxx parsing, 4xxx
 * decoding, 5xxx audio output).
 */
public final class PlaybackExceptionDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PlaybackExceptionDetailCreator();
    private static final Pattern PATH = Pattern.compile("((?:content|file)://\\S+|/(?:storage|sdcard|data|mnt)/[^\\s:,)]+)");

    public String type;
    public String message;
    public String cause;
    public String stackTrace;
    public int errorCode;
    /** The uri and file path of the item that failed, and the path resolved for it later. */
    public String uri;
    public String filePath;
    public String resolvedPath;

    public static PlaybackExceptionDetail from(PlaybackException error) {
        PlaybackExceptionDetail detail = new PlaybackExceptionDetail();
        Throwable cause = error.getCause();
        detail.type = cause != null ? cause.getClass().getSimpleName() : error.getClass().getSimpleName();
        detail.message = error.getMessage();
        detail.cause = cause != null ? String.valueOf(cause.getMessage()) : null;
        detail.stackTrace = android.util.Log.getStackTraceString(error);
        detail.errorCode = error.errorCode;
        return detail;
    }

    /**
     * The detail that the playback service reports for an error of the item that info describes;
     * a null error gives an empty detail.
     */
    public static PlaybackExceptionDetail create(PlaybackException error, VideoPlayInfo info, String referrer, boolean hasNext) {
        PlaybackExceptionDetail detail = error != null ? from(error) : new PlaybackExceptionDetail();
        if (info != null) {
            detail.uri = info.videoUrl;
            detail.filePath = info.fileUrl;
        }
        return detail;
    }

    public final String getErrorType() {
        return this.type;
    }

    public final String getErrorInfo() {
        return this.type + ": " + this.message + (this.cause != null ? " (" + this.cause + ")" : "");
    }

    /** The file or content uri named in the error, or null. */
    public final String getPath() {
        for (String text : new String[]{this.cause, this.message}) {
            if (text != null) {
                Matcher matcher = PATH.matcher(text);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
        }
        return null;
    }

    public final boolean isPermissionError() {
        String text = (String.valueOf(this.message) + " " + String.valueOf(this.cause)).toLowerCase(Locale.ENGLISH);
        return text.contains("permission denied") || text.contains("permission denial") || text.contains("securityexception");
    }

    /** Errors of one file (reading, parsing, decoding it) let playback move on to the next item. */
    public final boolean canJump() {
        return this.errorCode >= 2000 && this.errorCode < 5000;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        parcel.writeString(this.message);
        parcel.writeString(this.cause);
        parcel.writeString(this.stackTrace);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.uri);
        parcel.writeString(this.filePath);
        parcel.writeString(this.resolvedPath);
    }
}
