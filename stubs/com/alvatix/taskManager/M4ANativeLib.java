/*
 * Stand-in for the absent native M4A metadata module: reads an M4A file's tags through the
 * platform's MediaMetadataRetriever instead of native code.
 */
package com.alvatix.taskManager;

import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.MediaMetadataCompat;

import java.io.IOException;

/**
 * Builds media-session metadata from a path or an adopted descriptor, which is closed, using the
 * platform retriever, which is always released. Artist falls back to album artist, and numeric
 * tags keep only their leading digits, so "3/12" gives 3.
 */
public final class M4ANativeLib {

    private M4ANativeLib() {
    }

    public static MediaMetadataCompat loadM4aMetadata(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return build(retriever);
        } finally {
            retriever.release();
        }
    }

    /** Takes ownership of fd and closes it. */
    public static MediaMetadataCompat loadM4aMetadataByFd(int fd) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.adoptFd(fd)) {
            retriever.setDataSource(descriptor.getFileDescriptor());
            return build(retriever);
        } finally {
            retriever.release();
        }
    }

    private static MediaMetadataCompat build(MediaMetadataRetriever retriever) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        if (artist == null) {
            artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST);
        }
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist);
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        builder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS,
                parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER)));
        builder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE));
        return builder.build();
    }

    /** The leading number of a value such as "3/12"; 0 when there is none. */
    private static long parseLong(String value) {
        if (value == null) {
            return 0L;
        }
        int end = 0;
        while (end < value.length() && Character.isDigit(value.charAt(end))) {
            end++;
        }
        return end == 0 ? 0L : Long.parseLong(value.substring(0, end));
    }
}
