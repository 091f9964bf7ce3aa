/*
 * Coroutine body that resolves a media item's URI to a local file and passes that file to
 * deleteCacheFile on MediaRepository.lock's shared component. File URIs are converted directly.
 * Content URIs are resolved to a path through the application instance and are used only if the
 * file exists. invoke builds a fresh instance through create and runs its body at once.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class MediaUriCoverLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaWrapper wrapper;

    public MediaUriCoverLoader(MediaWrapper mediaWrapper, Continuation continuation) {
        super(2, continuation);
        this.wrapper = mediaWrapper;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MediaUriCoverLoader(this.wrapper, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope value and copies only the wrapper into the new instance; the
        // body's return value is discarded and Unit is returned.
        MediaUriCoverLoader mediaUriCoverLoader = (MediaUriCoverLoader) create((HasPlaybackConfig) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        mediaUriCoverLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result it is resumed with carries a failure.
        Intrinsics.throwOnFailure(result);
        MediaWrapper mediaWrapper = this.wrapper;
        // A null wrapper, a null URI, or a URI that is neither a file nor a content URI does
        // nothing.
        if (mediaWrapper != null) {
            Uri orLoadUri = mediaWrapper.getOrLoadUri();
            if (orLoadUri != null) {
                File file = null;
                if (AppHelper2.isFileUri(orLoadUri)) {
                    MediaRepository.lock.getSharedComponent().deleteCacheFile(AppUtils3.toFile(orLoadUri));
                } else if (AppHelper2.isContentUri(orLoadUri)) {
                    String path = ActivityResultHelper.getPath(orLoadUri, LarkPlayerApplication.instance);
                    if (path != null) {
                        file = new File(path);
                    }
                    if (file != null && file.exists()) {
                        MediaRepository.lock.getSharedComponent().deleteCacheFile(file);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
