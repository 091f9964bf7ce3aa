/*
 * Produces cover image bytes for Glide as an InputStream: getType and getDataSource describe the
 * result, and load hands a ByteArrayInputStream to onDataReady or an exception to onLoadFailed.
 * Mode 0 walks a media list, trying a MediaMetadataRetriever read, then a content-URI retry for
 * videos, then FfmpegCoverExtractor, and stops at the first bytes found. The other mode picks one
 * URI for a single source, extracts a frame from it, and falls back to FfmpegCoverExtractor.
 * cleanup and cancel do nothing.
 */
package app.core;

import android.media.MediaMetadataRetriever;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.cover.PrivacyVideoCover;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;


/**
 * Supplies cover bytes as an InputStream. Mode 0 reads an AudioSource and any other mode reads a
 * PrivacyVideoCover. In both modes the owner must be a FetchOwner.
 */
public final class AlbumArtFetcher implements AsyncJob {
    /**
     * Cast to FetchOwner whenever load needs a Context, so it must be one.
     */
    public final Object owner;
    public final Object source;
    public final int height;
    public final int mode;
    public final int width;

    @Override
    public final void cleanup() {
    }

    /**
     * Width and height come first here, unlike the field order, so callers must pass the size
     * before the mode.
     */
    public AlbumArtFetcher(int width, int height, int mode, Object owner, Object source) {
        this.mode = mode;
        this.owner = owner;
        this.source = source;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Class getType() {
        // Matches the ByteArrayInputStream that load hands to onDataReady.
        return InputStream.class;
    }

    /**
     * Nothing stops a fetch that has started, so load() runs until it reports.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        // The bytes come from extraction on the device, not from a remote fetch.
        return com.bumptech.glide.load.DataSource.LOCAL;
    }

    @Override
    public final void load(Priority priority, DataCallback dataCallback) {
        switch (mode) {
            case 0 -> {
                byte[] data = null;
                AudioSource audioSource = (AudioSource) source;
                int frameWidth = width;
                int frameHeight = height;
                Iterator<MediaWrapper> it = audioSource.mediaList.iterator();
                // the first media that yields a cover wins
                while (it.hasNext()) {
                    MediaWrapper mediaWrapper = it.next();
                    // Chooses between a frame grab for video and an embedded picture for audio.
                    Boolean isVideo = mediaWrapper.isVideo();
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        if (isVideo) {
                            String path = mediaWrapper.getOrLoadUri().getPath();
                            long duration = mediaWrapper.getDuration();
                            // If the path is missing, empty or unreadable, data stays null, so the
                            // content-URI and ffmpeg fallbacks below get their turn.
                            if (AppHelper2.fileExists(path) && !TextUtils.isEmpty(path) && new File(path).canRead()) {
                                mediaMetadataRetriever.setDataSource(path);
                                // The media's duration is passed along with the requested size.
                                data = ConfigKey.extractFrame(mediaMetadataRetriever, duration, frameWidth, frameHeight);
                            } else {
                                data = null;
                            }
                        } else {
                            // Reads the embedded picture using both the loaded path and the
                            // playable URI.
                            data = ConfigKey.extractPicture(mediaMetadataRetriever, mediaWrapper.getOrLoadUri().getPath(), mediaWrapper.getPlayableUri());
                        }
                    } catch (Exception ignored) {
                        // Any extraction error counts as no cover; for audio this moves straight
                        // on to the next media.
                        data = null;
                    } finally {
                        try {
                            // Runs in finally so the retriever is released on success and on
                            // error.
                            mediaMetadataRetriever.release();
                        } catch (IOException ignored) {

                        }
                    }
                    // Second try for videos only, when the playable URI is a content URI; it opens
                    // the media through the Context instead of a file path.
                    if (data == null && mediaWrapper.isVideo() && AppHelper2.isContentUri(mediaWrapper.getPlayableUri())) {
                        Context applicationContext = ((FetchOwner) this.owner).context;
                        // Without URI permission this step is skipped and only the ffmpeg fallback
                        // remains.
                        if (AppUtils3.hasUriPermission(mediaWrapper.getPlayableUri(), applicationContext)) {
                            MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever2.setDataSource(((FetchOwner) this.owner).context, mediaWrapper.getPlayableUri());
                                data = ConfigKey.extractFrame(mediaMetadataRetriever2, mediaWrapper.getDuration(), frameWidth, frameHeight);
                            } catch (Exception e3) {
                                // The failure is reported, but data stays null and the loop still
                                // reaches the ffmpeg fallback.
                                SystemUtils.reportCaughtException(e3);
                            } finally {
                                try {
                                    mediaMetadataRetriever2.release();
                                } catch (IOException ignored) {

                                }
                            }
                        }
                    }
                    // Last resort for videos; audio without an embedded picture yields nothing and
                    // the loop moves on.
                    if (data == null && mediaWrapper.isVideo()) {
                        String path = mediaWrapper.getOrLoadUri().getPath();
                        data = FfmpegCoverExtractor.extractCover(mediaWrapper.getDuration(), path);
                    }
                    if (data != null) {
                        // For example, with [audio without art, video with a readable file], the
                        // audio yields null, the video's frame fills data, and the loop stops.
                        break;
                    }
                }
                // An empty media list never enters the loop, so data stays null and the load
                // fails.
                if (data != null) {
                    dataCallback.onDataReady(new ByteArrayInputStream(data));
                } else {
                    dataCallback.onLoadFailed(new RuntimeException("cannot find audio album"));
                }
            }
            default -> {
                byte[] coverImage = null;
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    PrivacyVideoCover fileInfo = (PrivacyVideoCover) source;
                    // The folder is stored on the source object, so later loads of the same source
                    // reuse it instead of looking it up again.
                    if (fileInfo.coverData == null) {
                        String rootPath = PrivacyFolder.PRIVACY_DIR;
                        fileInfo.coverData = PrivacyFolder.getStorageFolder();
                    }
                    CoverResolver folder = fileInfo.coverData;
                    // Prefers a file in that folder named after the last segment of path; with no
                    // folder or no such file, coverUri is used.
                    Uri datUri = folder != null && folder.findFile(AppHelper2.getLastPathSegment(((PrivacyVideoCover) source).path)) != null ? folder.findFile(AppHelper2.getLastPathSegment(((PrivacyVideoCover) source).path)).getUri() : ((PrivacyVideoCover) source).coverUri;
                    Context applicationContext2 = ((FetchOwner) owner).context;
                    // videoId fills the argument that mode 0 fills with the duration.
                    long mDatId = ((PrivacyVideoCover) source).videoId;
                    mediaMetadataRetriever.setDataSource(applicationContext2, datUri);
                    coverImage = ConfigKey.extractFrame(mediaMetadataRetriever, mDatId, width, height);
                } catch (Throwable e2) {
                    if (source != null) {
                        PrivacyVideoCover fileInfo3 = (PrivacyVideoCover) source;
                        // A report is sent only when the source and its path are non-null, and it
                        // carries the path, coverUri and the file's existence and readability.
                        if (fileInfo3.path != null) {
                            File mediaFile2 = new File(((PrivacyVideoCover) source).path);
                            Throwable th2 = new Exception("error media path: " + ((PrivacyVideoCover) source).path + " --- contentUri:" + ((PrivacyVideoCover) source).coverUri + " --- exists:" + mediaFile2.exists() + " --- canRead:" + mediaFile2.canRead(), e2);
                            th2.printStackTrace();
                            SystemUtils.reportCaughtException(th2);
                        }
                    }
                } finally {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (IOException ignored) {

                    }
                }
                if (coverImage == null) {
                    PrivacyVideoCover fileInfo4 = (PrivacyVideoCover) source;
                    // Here too videoId goes in the first argument, where mode 0 passes the
                    // duration.
                    coverImage = FfmpegCoverExtractor.extractCover(fileInfo4.videoId, fileInfo4.path);
                }
                if (coverImage != null) {
                    dataCallback.onDataReady(new ByteArrayInputStream(coverImage));
                    return;
                }
                // Same failure message as mode 0.
                dataCallback.onLoadFailed(new RuntimeException("cannot find audio album"));
            }
        }
    }
}
