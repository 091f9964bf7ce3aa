/*
 * Pulls a cover image for a media file by grabbing video frames through FfmpegLibrary and returns
 * it as PNG bytes, or null when the file is absent, no frame comes back or anything throws. It
 * tries one or four frame timestamps in order and stops at the first frame that
 * AtomicHelper.isBlank does not reject. probedPaths records paths already tried, so the start and
 * finish watch events are sent only while a path has not yet been recorded.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.media3.decoder.ffmpeg.FfmpegLibrary;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.File;

public abstract class FfmpegCoverExtractor {
    public static final java.util.concurrent.ConcurrentHashMap probedPaths = new java.util.concurrent.ConcurrentHashMap();

    public static byte[] extractCover(long j, String str) {
        Bitmap bitmap = null;
        try {
            if (!AppHelper2.fileExists(str)) {
                return null;
            }
            // With j equal to 0 only timestamp 0 is tried; otherwise four timestamps are taken
            // from j through AtomicHelper.shiftRight, each divided by 1,000,000, and tried in that
            // order.
            long[] jArr = {0};
            if (j != 0) {
                long j2 = 1000000;
                jArr = new long[]{AtomicHelper.shiftRight(j, 50) / j2, AtomicHelper.shiftRight(j, 5) / j2, AtomicHelper.shiftRight(j, 20) / j2, AtomicHelper.shiftRight(j, 40) / j2};
            }
            java.util.concurrent.ConcurrentHashMap concurrentHashMap = probedPaths;
            boolean alreadyProbed = concurrentHashMap.containsKey(str);
            if (!alreadyProbed) {
                AppUtils2.sendWatchEvent("watch", "cover_ffmpeg", str, "start", 0L);
            }
            for (long j3 : jArr) {
                if (str == null) {
                    Checks.throwParameterIsNull("path");
                    throw null;
                }
                try {
                    bitmap = (new File(str).exists() && FfmpegLibrary.isAvailable()) ? FfmpegLibrary.extractFrame(str, j3) : null;
                } catch (Exception unused) {
                    bitmap = null;
                    }
                Bitmap bitmap2 = bitmap;
                // If every attempt fails or is blank, the loop ends holding the last attempt's
                // result, so a blank frame from the final timestamp is still compressed and
                // returned.
                if (bitmap2 != null && !AtomicHelper.isBlank(bitmap2)) {
                break;
                }
            }
            if (!alreadyProbed) {
                concurrentHashMap.put(str, Boolean.TRUE);
                int i = 0;
                if (bitmap != null) {
                    i = 1;
                }
                AppUtils2.sendWatchEvent("watch", "cover_ffmpeg", str, "finish", i);
            }
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            return null;
        }
    }
}
