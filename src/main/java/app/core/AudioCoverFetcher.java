/*
 * Fetches the embedded cover art of an audio item for the image loader and hands it over as an
 * InputStream. The constructor stores the context source, the AudioCover and the target size. load
 * reads through one MediaMetadataRetriever, trying the file path and the content URI as the
 * hasCover flag allows, and uses FfmpegCoverExtractor as the last step after the retriever is
 * released. getType and getDataSource tell the loader what to expect, while cleanup and cancel do
 * nothing.
 */
package app.core;

import android.media.MediaMetadataRetriever;
import android.content.Context;
import android.text.TextUtils;

import com.alvatix.glide.AudioCover;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class AudioCoverFetcher implements AsyncJob {

    /**
     * Supplies the Context, cast from get(), that the content-URI step needs for the permission
     * check and for setDataSource.
     */
    public final ContextProvider request;
    public final AudioCover cover;
    /**
     * Requested width and height, passed to extractScaledCover as the target size; extractPicture
     * is called without them.
     */
    public final int width;
    public final int height;

    public AudioCoverFetcher(ContextProvider request, AudioCover cover, int requestedWidth, int requestedHeight) {
        this.request = request;
        this.cover = cover;
        this.width = requestedWidth;
        this.height = requestedHeight;
    }

    /**
     * Empty because load releases its retriever in its own finally block and keeps nothing open
     * once it returns.
     */
    @Override
    public final void cleanup() {
    }

    @Override
    public final Class getType() {
        // Must match what load passes to onDataReady, which is always a ByteArrayInputStream.
        return InputStream.class;
    }

    /**
     * Nothing to interrupt, since load runs all of its steps inside the call.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }

    /**
     * Tries in order: the file path when cover.hasCover is set (otherwise readCover), then the content
     * URI cover.uri, then FfmpegCoverExtractor. The bytes go to callback.onDataReady, or a
     * RuntimeException goes to callback.onLoadFailed when every step gives nothing.
     */
    @Override
    public final void load(Priority priority, DataCallback callback) {
        byte[] coverBlob = null;
        AudioCover cover = this.cover;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            int dstHeight = this.height;
            int dstWidth = this.width;
            ContextProvider request = this.request;
            // hasCover picks the branch: true reads the file at cover.path, and false lets
            // extractPicture take both path and URI. Only the true case gets the URI and FFmpeg
            // fallbacks below.
            boolean shouldResolveLocalPath = cover.hasCover;
            if (shouldResolveLocalPath) {
                String coverPath = cover.path;
                long songId = cover.lastModified;
                // The path must pass fileExists and be non-empty and readable before
                // setDataSource. Otherwise coverBlob stays null and control moves on to the URI
                // fallback.
                if (AppHelper2.fileExists(coverPath)) {
                    if (!TextUtils.isEmpty(coverPath) && new File(coverPath).canRead()){
                        mmr.setDataSource(coverPath);
                        coverBlob = ConfigKey.extractScaledCover(mmr, songId, dstWidth, dstHeight);
                    }
                }
            } else {
                request.get();
                coverBlob = ConfigKey.extractPicture(mmr, cover.path, cover.uri);
            }
            // Fall back to the content URI when the file path gave no cover
            if (coverBlob == null && cover.hasCover && AppHelper2.isContentUri(cover.uri)) {
                Context context = (Context) request.get();
                // Without permission on the URI this step is skipped and the FFmpeg step below is
                // tried.
                if (AppUtils3.hasUriPermission(cover.uri, context)) {
                    mmr.setDataSource((Context) request.get(), cover.uri);
                    coverBlob = ConfigKey.extractScaledCover(mmr, cover.lastModified, dstWidth, dstHeight);
                }
            }
        } catch (Throwable localThrowable) {
            // Only a cover with a non-null cover.path is reported and retried through
            // FfmpegCoverExtractor here. Otherwise the error is swallowed and the steps after the
            // finally block still run.
            AudioCover failedCover = this.cover;
            if (failedCover != null && failedCover.path != null) {
                String path = failedCover.path;
                File f = new File(path);
                Exception exceptionToReport = new Exception("error media path: " + failedCover.path + " --- contentUri:" + failedCover.uri + " --- exists:" + f.exists() + " --- canRead:" + f.canRead(), localThrowable);
                SystemUtils.reportErrorMessage(exceptionToReport.getMessage());
                exceptionToReport.printStackTrace();
                if (coverBlob == null && this.cover.hasCover) {
                    String audioPath = this.cover.path;
                    coverBlob = FfmpegCoverExtractor.extractCover(this.cover.lastModified, audioPath);
                }
                if (coverBlob == null){
                    SystemUtils.reportCaughtException(exceptionToReport);
                }
            }
        } finally {
            // The release runs on every path, including after a caught failure, and comes before
            // the FFmpeg fallback, which does not use the retriever.
            try {
                mmr.release();
            } catch (IOException ignored) {
            }
        }
        // Last try for hasCover items. For example, when fileExists fails for cover.path and the
        // URI is not a content URI, coverBlob is still null here and FfmpegCoverExtractor gets the
        // path.
        if (coverBlob == null && this.cover.hasCover) {
            String audioPath = this.cover.path;
            coverBlob = FfmpegCoverExtractor.extractCover(this.cover.lastModified, audioPath);
        }
        if (coverBlob != null) {
            callback.onDataReady(new ByteArrayInputStream(coverBlob));
        } else {
            callback.onLoadFailed(new RuntimeException("cannot find audio album"));
        }
    }
}
