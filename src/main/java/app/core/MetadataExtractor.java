/*
 * Reads tag metadata from MP3 and M4A files into a MediaMetadataCompat. The file extension picks
 * the reader. Each reader opens the file by path when it is readable, and otherwise through the
 * content resolver with the given Uri. Every failure ends as null rather than an exception.
 */
package app.core;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.alvatix.taskManager.M4ANativeLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public abstract class MetadataExtractor {

    /**
     * The key under which buildMetadata stores the referrer URL. It is decoded once at class load
     * from a Base64 constant with the default charset, and a blank constant gives the empty key.
     */
    public static final String metadataKey = StringUtils.isBlank("Y29tLnNuYXB0dWJlLm1ldGFkYXRhLlJFRkVSUkVSX1VSTA==") ? "" : new String(Base64.decode("Y29tLnNuYXB0dWJlLm1ldGFkYXRhLlJFRkVSUkVSX1VSTA==", Base64.DEFAULT), DefaultCharsets.DEFAULT);

    public static MediaMetadataCompat loadMetadata(Uri uri, String str) {
        // A null or empty path returns null even when a Uri is available, since the path also
        // supplies the extension.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String mediaExtension = FileNames.getExtensionWithoutDot(str);
        // Extension matching ignores case, so "MP3" and "mp3" both take this branch.
        if (mediaExtension != null && mediaExtension.toLowerCase().equals("mp3")) {
            ParcelFileDescriptor parcelFileDescriptor;
            if (!TextUtils.isEmpty(str)) {
                Mp3Metadata metadata;
                parcelFileDescriptor = null;
                try {
                    // A readable path is preferred, and the Uri is only a fallback for paths that
                    // cannot be read directly.
                    if (new File(str).canRead()) {
                        metadata = new Mp3Metadata(str);
                    } else if (uri != null) {
                        // Opened read-only. The descriptor is closed in the finally block whatever
                        // happens.
                        parcelFileDescriptor = AppGlobals.appContext.getContentResolver().openFileDescriptor(uri, "r", null);
                        FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                        metadata = new Mp3Metadata(fileInputStream);
                    } else {
                        metadata = null;
                    }
                    // A path that is unreadable, with no Uri, leaves metadata null.
                    if (metadata != null) {
                        return buildMetadata(metadata);
                    }
                    return null;
                } catch (Throwable th) {
                    // Any failure, including a parse error, falls through to the final null
                    // return.
                    th.printStackTrace();
                } finally {
                    if (parcelFileDescriptor != null) {
                        try {
                            parcelFileDescriptor.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (mediaExtension != null && mediaExtension.toLowerCase().equals("m4a")) {
            // Any other extension, or none at all, skips both readers and returns null.
            return loadM4aMetadata(uri, str);
        }
        return null;
    }

    public static MediaMetadataCompat loadM4aMetadata(Uri uri, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        MediaMetadataCompat metadata = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            // Uses the same order as the MP3 reader, path first and Uri second, but the parsing is
            // done by the native M4A library.
            if (new File(str).canRead()) {
                metadata = M4ANativeLib.loadM4aMetadata(str);
            } else if (uri != null) {
                parcelFileDescriptor = AppGlobals.appContext.getContentResolver().openFileDescriptor(uri, "r", null);
                // detachFd hands the raw descriptor to native code, so the ParcelFileDescriptor no
                // longer owns it.
                metadata = M4ANativeLib.loadM4aMetadataByFd(parcelFileDescriptor.detachFd());
            }
            return metadata;
        } catch (Throwable th) {
            th.printStackTrace();
            // metadata is assigned only when a native call returns, so a thrown error yields null
            // here.
            return metadata;
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Duration is scaled by 1000, from seconds to ms: 215 becomes 215000. The artist falls back to
     * the band when there is no lead performer. The track number goes under TRACK_NUMBER.
     */
    public static MediaMetadataCompat buildMetadata(Mp3Metadata mp3Metadata) {
        return new MediaMetadataCompat.Builder().putLong("android.media.metadata.DURATION", mp3Metadata.getAudioDuration() * 1000L).putString("android.media.metadata.ARTIST", mp3Metadata.getLeadPerformer() == null ? mp3Metadata.getBand() : mp3Metadata.getLeadPerformer()).putString("android.media.metadata.ALBUM", mp3Metadata.getAlbum()).putString("android.media.metadata.TITLE", mp3Metadata.getTitle()).putLong("android.media.metadata.TRACK_NUMBER", mp3Metadata.getTrack()).putString("android.media.metadata.GENRE", mp3Metadata.getMusicType()).putString(metadataKey, mp3Metadata.getReferrerUrl()).build();
    }
}
