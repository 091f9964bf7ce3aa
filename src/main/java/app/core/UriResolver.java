/*
 * Suspendable checks of whether a media uri is reachable, and resolution of a uri with a value and
 * callback.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.coroutines.Continuation;

public interface UriResolver {
    Object isReachable(MediaWrapper mediaWrapper, Uri uri, Continuation continuation);

    Object resolveUri(MediaWrapper mediaWrapper, Uri uri, String value, UnlockCallback2 callback, Continuation continuation);
}
