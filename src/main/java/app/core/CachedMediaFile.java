/*
 * Wraps one media URI and works out, then caches, its metadata reader, duration and media type. A
 * document URI is kept as sourceUri, and a file URI is resolved from its path; any other URI is
 * used as it is. getDurationMs and getMediaType check their caches under the object lock, do the
 * slow work outside it, then store the result under the lock, so two threads may both compute a
 * value. getMetadata runs wholly under the lock and checks the shared MapHolder map of readers,
 * keyed by file path, before creating a reader.
 */
package app.core;

import android.net.Uri;
import android.provider.DocumentsContract;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.io.File;
import java.util.HashMap;

public final class CachedMediaFile extends Intrinsics {
    public final MapHolder cacheManager;

    public Uri sourceUri = null;
    public Uri fileUri = null;

    public int cacheStatus;
    public int loadCount;
    public MetadataReader metadataCache = null;
    public boolean metadataLoaded = false;
    public final String[] metadataValues = new String[31];
    /**
     * -1 means the duration has not been read; a computed zero is cached as zero and not retried.
     */
    public long durationMs = -1;
    /** The video size read from the metadata, 0 until it is read. */
    public int width;
    public int height;
    /**
     * -1 means unknown. A failed guess also stores -1, so such files are guessed again on every
     * call.
     */
    public int mediaTypeCache = -1;

    public CachedMediaFile(Uri uri) {
        // Document URIs keep the original for opening later, and fileUri is built from the path
        // resolved through the app context.
        if (UriValidator.isDocumentUri(uri)) {
            this.sourceUri = uri;
            fileUri = SystemUtils.toFileUriOrEmpty(MediaUtils.getPathFromTreeUri(uri, AppGlobals.appContext));
        } else {
            this.fileUri = uri;
        }
        ServiceContext services = (ServiceContext) LarkPlayerApplication.instance.getSystemService("DaggerService");
        this.cacheManager = (MapHolder) ((AppComponent2) services).mapHolderProvider.get();
    }

    public final synchronized MetadataReader getMetadata() {
        // The flag is set before loading, under the lock, so a null reader is cached too and
        // never retried.
        if (this.metadataLoaded) {
            return this.metadataCache;
        } else {
            this.metadataLoaded = true;
            this.cacheManager.getClass();
            MetadataReader reader = null;
            Uri uri = this.getUri();
            // A reader is looked up or created only when a file exists at the URI's path; the
            // shared map is checked first, by path.
            if (uri != null && FileUtils.fileExists(this.getUri().getPath())) {
                HashMap readers = this.cacheManager.map;
                if (readers.size() == 0) {
                    reader = null;
                } else {
                    reader = (MetadataReader) readers.get(this.getUri().getPath());
                }

                if (reader == null) {
                    // Type 1, video under getMediaType's mapping, gets a video reader with enabled
                    // cleared; every other type gets the default reader.
                    if (this.getMediaType() == 1) {
                        VideoMetadataReader videoReader = new VideoMetadataReader();
                        reader = videoReader;
                        videoReader.enabled = false;
                    } else {
                        reader = new DefaultMetadataReader();
                    }

                    String path = this.getUri().getPath();
                    // Files in the privacy folder are opened through the source document URI when
                    // there is one. Other files get a child-documents URI only for document URIs
                    // on Android 11 and later, and null otherwise.
                    if (PrivacyFolder.isLockFile(path)) {
                        Uri source = this.sourceUri;
                        if (source != null) {
                            reader.open(source, path);
                        } else {
                            reader.open(this.getUri(), path);
                        }
                    } else {
                        Uri childUri = null;
                        if (this.sourceUri != null && SystemUtils.isAtLeastAndroid11()) {
                            String documentId = DocumentsContract.getDocumentId(this.sourceUri);
                            if (documentId != null) {
                                childUri = DocumentsContract.buildChildDocumentsUriUsingTree(this.sourceUri, documentId);
                            }
                        }

                        reader.open(childUri, this.getUri().getPath());
                    }
                }
            }

            this.metadataCache = reader;
            return reader;
        }
    }

    public final long getDurationMs() {
        synchronized (this) {
            long cached = this.durationMs;
            if (cached != -1) {
                return cached;
            }
        }

        long parsed;
        MetadataReader reader = this.getMetadata();
        if (reader == null) {
            parsed = 0L;
        } else {
            try {
                // The value under key 9 is taken as milliseconds; a null or non-numeric value is
                // reported and counts as zero.
                parsed = Long.parseLong(reader.getValue(9));
            } catch (NumberFormatException e) {
                String tag = Analytics.TAG;
                Analytics.report(e.toString(), "fetch_meta");
                e.toString();
                parsed = 0L;
            }
        }

        long duration = parsed;
        // When metadata gives zero, the duration is read again from the URI in seconds and
        // converted, e.g. 215 s becomes 215000 ms; a result that is not positive leaves zero.
        if (parsed == 0L) {
            duration = parsed;
            if (this.getUri() != null) {
                parsed = CollectionUtils.getDurationSeconds(this.getUri());
                if (parsed > 0L) {
                    duration = parsed * 1000L;
                }
            }
        }

        synchronized (this) {
            this.durationMs = duration;
        }

        return duration;
    }

    public final synchronized Uri getUri() {
        return this.fileUri;
    }

    public final int getMediaType() {
        synchronized (this) {
            int cached = this.mediaTypeCache;
            if (cached != -1) {
                return cached;
            }
        }

        int type = -1;
        String mimeType = SystemUtils.guessMediaType(this.getUri().getPath());
        if (mimeType != null) {
            // The two real-media MIME types count as video (1), even the audio one. Otherwise
            // audio gives 0, video 1, text 2 and anything else -1.
            if (!mimeType.equals("audio/x-pn-realaudio") && !mimeType.equals("video/x-pn-realvideo")) {
                if (mimeType.startsWith("audio")) {
                    type = 0;
                } else if (mimeType.startsWith("video")) {
                    type = 1;
                } else if (mimeType.startsWith("text")) {
                    type = 2;
                }
            } else {
                type = 1;
            }
        }

        synchronized (this) {
            this.mediaTypeCache = type;
            return type;
        }
    }

    /**
     * Tests the resolved path on disk, so it needs a non-null fileUri.
     */
    public final boolean isDirectory3() {
        String path = this.getUri().getPath();
        return (new File(path)).isDirectory();
    }

}
