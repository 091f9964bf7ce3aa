/*
 * Static facade that forwards media queries and playback updates as named calls with Bundle
 * arguments through MediaProviderCalls. Every method first checks the shared service holder; when
 * it holds nothing, queries return null and updates do nothing. Queries read a Parcelable under
 * "KEY_RESULT" from the reply bundle. Every method catches Exception and prints the stack trace,
 * so callers get null or no effect instead of an exception.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;
import com.tordevio.larkplayer.media.MediaWrapper;

public abstract class MediaBridge {
    /**
     * Checked by every method; calls go out only while get() returns non-null.
     */
    public static final ServiceHolder service = new ServiceHolder(14);

    public static MediaListPageResult loadLocalPage(final int n) {
        MediaListPageResult mediaListPageResult;
        try {
            mediaListPageResult = null;
            if (service.get() != null) {
                final Bundle bundle = new Bundle();
                bundle.putInt("pageIndex", n);
                // A null reply bundle makes the query return null.
                final Bundle m = MediaProviderCalls.call("getLocalAudioItems", bundle);
                if (m != null) {
                    // A custom Parcelable can only be unparcelled through a class loader that
                    // knows its class, so the loader is set before getParcelable.
                    m.setClassLoader((ClassLoader) MediaListPageResult.class.getClassLoader());
                    mediaListPageResult = (MediaListPageResult) m.getParcelable("KEY_RESULT");
                }
                return mediaListPageResult;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getLocalizedMessage();
            return null;
        }
        return null;
    }

    public static MediaWrapper queryMediaItem(final Uri uri) {
        MediaWrapper mediaWrapper;
        try {
            mediaWrapper = null;
            if (service.get() != null) {
                final Bundle bundle = new Bundle();
                bundle.putParcelable("uri", uri);
                final Bundle m = MediaProviderCalls.call("getMediaItem", bundle);
                if (m != null) {
                    // Same class-loader step as the page queries, here for MediaWrapper.
                    m.setClassLoader((ClassLoader) MediaWrapper.class.getClassLoader());
                    mediaWrapper = (MediaWrapper) m.getParcelable("KEY_RESULT");
                }
                return mediaWrapper;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getLocalizedMessage();
            return null;
        }
        return null;
    }

    public static MediaListPageResult loadPlaylistPage(final int n, final int n2, final String s) {
        MediaListPageResult mediaListPageResult;
        try {
            mediaListPageResult = null;
            if (service.get() != null) {
                SystemUtils.isDebugLoggerEnabled();
                final Bundle bundle = new Bundle();
                // The first parameter n is the type and the second, n2, is the page index, so keep
                // that order in mind when calling.
                bundle.putString("playlistName", s);
                bundle.putInt("pageIndex", n2);
                bundle.putInt("type", n);
                final Bundle m = MediaProviderCalls.call("getPlaylistMedias", bundle);
                if (m != null) {
                    m.setClassLoader((ClassLoader) MediaListPageResult.class.getClassLoader());
                    mediaListPageResult = (MediaListPageResult) m.getParcelable("KEY_RESULT");
                }
                return mediaListPageResult;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getLocalizedMessage();
            return null;
        }
        return null;
    }

    public static void trackEvent(final String s, final String s2) {
        try {
            if (MediaBridge.service.get() != null) {
                final Bundle bundle = new Bundle();
                bundle.putString("eventName", s);
                bundle.putString("eventProperty", s2);
                // The reply bundle is ignored; this side never learns whether the event was
                // recorded.
                MediaProviderCalls.call("trackEvent", bundle);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getLocalizedMessage();
        }
    }

    public static void trackScreenView(final String s, final String s2) {
        try {
            if (MediaBridge.service.get() != null) {
                final Bundle bundle = new Bundle();
                bundle.putString("eventName", s);
                bundle.putString("eventProperty", s2);
                // Sends the same two keys as trackEvent; only the call name differs.
                MediaProviderCalls.call("trackScreenView", bundle);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getLocalizedMessage();
        }
    }

    public static void updateMediaItemLength(final Uri uri, final long n) {
        try {
            if (MediaBridge.service.get() != null) {
                final Bundle bundle = new Bundle();
                bundle.putParcelable("uri", uri);
                bundle.putLong("length", n);
                // The length is forwarded as given, with no range or unit check here.
                MediaProviderCalls.call("updateMediaItemLength", bundle);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getLocalizedMessage();
        }
    }

    public static void updateMediaItemTime(final Uri uri, final long n) {
        try {
            if (MediaBridge.service.get() != null) {
                final Bundle bundle = new Bundle();
                bundle.putParcelable("uri", uri);
                bundle.putLong("time", n);
                // The time is forwarded as given, with no range or unit check here.
                MediaProviderCalls.call("updateMediaItemTime", bundle);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getLocalizedMessage();
        }
    }
}
