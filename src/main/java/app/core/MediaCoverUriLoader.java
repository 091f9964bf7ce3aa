/*
 * Coroutine body that turns the cover bitmap held by the media info edit screen's view model into
 * a URI string. It reads the bitmap, saves it through MediaUtils using the activity, and returns
 * the URI as a string. The result is null when there is no bitmap or when saving yields no URI.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.v4.gui.fragment.media.MediaInfoEditFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MediaCoverUriLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final MediaInfoEditFragment fragment;

    public MediaCoverUriLoader(MediaInfoEditFragment mediaInfoEditFragment, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.fragment = mediaInfoEditFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to HasPlaybackConfig but not used otherwise. Each call builds
        // a fresh instance and runs it with Unit.
        return ((MediaCoverUriLoader) create((HasPlaybackConfig) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaCoverUriLoader(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        int maxUnused = MediaInfoEditFragment.MAX_VALUE;
        CloudMatcher viewModel = (CloudMatcher) this.fragment.getViewModel();
        String uriString = null;
        FragmentActivity fragmentActivity = this.activity;
        // A null activity fails at once with a NullPointerException that names the parameter.
        if (fragmentActivity == null) {
            Intrinsics.throwParameterIsNullNPE("activity");
            throw null;
        }
        // getValue reads whatever bitmap the view model holds at this moment and does not wait for
        // one.
        Bitmap bitmap = (Bitmap) viewModel.coverBitmap.getValue();
        if (bitmap != null) {
            Uri uri = MediaUtils.saveBitmapToCache(bitmap, fragmentActivity);
            if (uri != null) {
                uriString = uri.toString();
            }
        }
        return uriString;
    }
}
