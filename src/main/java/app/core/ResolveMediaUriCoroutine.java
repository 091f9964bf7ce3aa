/*
 * Kotlin suspend lambda that works out a file path for the media named in a playback error. On API
 * 29 and later, if that file's parent folder is not among the handler's scoped directories, it
 * records the path on the error detail. It then returns CoverResolver.resolveTree's result for a
 * primary-storage document-tree URI of the folder. Otherwise it returns null. invoke builds a
 * fresh instance through create and runs invokeSuspend once. No call inside takes a continuation,
 * so it completes without suspending.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ResolveMediaUriCoroutine extends SuspendLambda implements Function2
{
    public final Context context;
    public final PlaybackExceptionDetail detail;

    public ResolveMediaUriCoroutine(final Context context, final PlaybackExceptionDetail detail, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.detail = detail;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((ResolveMediaUriCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new ResolveMediaUriCoroutine(this.context, this.detail, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the value the coroutine resumed with carries a failure.
        KotlinChecks.throwOnFailure(result);
        final PlaybackErrorHandler instance = PlaybackErrorHandler.INSTANCE;
        final PlaybackExceptionDetail detail = this.detail;
        Uri mediaUri;
        if (detail != null) {
            final String uriString = detail.uri;
            if (uriString != null) {
                mediaUri = Uri.parse(uriString);
            }
            else {
                mediaUri = null;
            }
        }
        else {
            mediaUri = null;
        }
        String path;
        resolve: {
            // For content URIs, the path from ActivityResultHelper is accepted if it names an
            // existing file. Failing that, it is re-parsed as a URI and that URI's path is
            // accepted if it exists. Either success skips the "/storage/" filter below.
            if (AppHelper2.isContentUri(mediaUri)) {
                final Context context = this.context;
                if (context == null) {
                    path = null;
                }
                else {
                    path = ActivityResultHelper.getPath(mediaUri, context);
                    if (path != null && path.length() != 0) {
                        if (new File(path).exists()) {
                            SystemUtils.isDebugLoggerEnabled();
                            break resolve;
                        }
                        final Uri parsedPath = Uri.parse(path);
                        final String filePath = parsedPath.getPath();
                        if (filePath != null && new File(filePath).exists()) {
                            parsedPath.getPath();
                            SystemUtils.isDebugLoggerEnabled();
                            path = parsedPath.getPath();
                            break resolve;
                        }
                    }
                    Uri fallbackUri;
                    if (mediaUri != null) {
                        path = mediaUri.getPath();
                    }
                    else {
                        path = null;
                    }
                    if (path != null) {
                        fallbackUri = Uri.parse(path);
                    }
                    else {
                        fallbackUri = null;
                    }
                    // A fallback path without a scheme has known prefixes rewritten. Example:
                    // "/root/storage/emulated/0/a.mp3" becomes "/storage/emulated/0/a.mp3". A path
                    // with a scheme takes its own path instead. detail cannot be null here,
                    // because a non-null path implies a URI parsed from detail.
                    if ((fallbackUri != null ? fallbackUri.getScheme() : null) == null) {
                        if (path != null && StringUtils.startsWith(path, "/external_files/", false)) {
                            path = StringUtils.replace(path, "/external_files/", PlaybackErrorHandler.INSTANCE.getStorageRootPath());
                        }
                        else if (path != null && StringUtils.startsWith(path, "/root/", false)) {
                            final String separator = File.separator;
                            KotlinChecks.checkNotNullExpressionValue(separator, "separator");
                            path = StringUtils.replace(path, "/root/", separator);
                        }
                    }
                    else {
                        path = fallbackUri.getPath();
                        if (path == null) {
                            path = detail.filePath;
                        }
                    }
                    // Paths from the fallback route are used only if they lie under "/storage/".
                    if (!(path != null && StringUtils.startsWith(path, "/storage/", false))) {
                        path = null;
                    }
                }
            }
            else if (AppHelper2.isFileUri(mediaUri)) {
                if (mediaUri == null) {
                    path = null;
                }
                else {
                    path = mediaUri.getPath();
                }
            }
            else if (detail == null) {
                path = null;
            }
            else {
                path = detail.filePath;
            }
        }
        SystemUtils.isDebugLoggerEnabled();
        // API 29 is where this resolution applies. Paths whose parent folder is already in the
        // scoped directory list fall through to return null.
        if (Build.VERSION.SDK_INT >= 29 && path != null) {
            final File parent = new File(path).getParentFile();
            String parentPath;
            if (parent != null) {
                parentPath = parent.getPath();
            }
            else {
                parentPath = null;
            }
            if (!CollectionUtils.contains(PlaybackErrorHandler.INSTANCE.getScopedDirectories(), parentPath)) {
                if (detail != null) {
                    detail.resolvedPath = path;
                }
                final String fileSeparator = File.separator;
                KotlinChecks.checkNotNullExpressionValue(fileSeparator, "separator");
                // The folder is path cut at the separator index that StringUtils.lastIndexOf
                // returns.
                final String folder = path.substring(0, StringUtils.lastIndexOf(path, fileSeparator, 6));
                KotlinChecks.checkNotNullExpressionValue(folder, "substring(...)");
                // The storage-root prefix is removed and the remainder, prefixed with ":", is
                // encoded. Example: with root "/storage/emulated/0" and folder
                // "/storage/emulated/0/Music", this gives ":/Music", encoded as "%3A%2FMusic"
                // after "tree/primary".
                return CoverResolver.resolveTree(Uri.parse("content://com.android.externalstorage.documents/tree/primary" + Uri.encode(":" + StringUtils.replace(folder, PlaybackErrorHandler.INSTANCE.getStorageRootPath(), ""))), LarkPlayerApplication.instance);
            }
        }
        SystemUtils.isDebugLoggerEnabled();
        return null;
    }
}
