/*
 * Finishes a folder-access grant for the privacy folder. run requires the granted tree URI to
 * contain the URL-encoded path primary:Android/media. If it does, run finds or creates a .privacy
 * directory under that tree. When that directory exists and is writable, it saves the URI,
 * installs a PrivacyManager for it, logs success and posts PrivacyResultTask to the main thread
 * with the callback. Every other outcome calls PrivacyFolder.requestAccess again with the same
 * source, callback and allowFallback.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.net.Uri;

import java.net.URLEncoder;

public final class PrivacyFolderRunnable implements Runnable {

    public final Uri uri;
    /**
     * Passed unchanged to every repeated access request.
     */
    public final boolean allowFallback;
    public final Context context;
    public final String positionSource;
    public final OneArgFunction callback;

    public PrivacyFolderRunnable(Uri uri, boolean allowFallback, Context context,
                                 String positionSource, OneArgFunction callback) {
        this.uri = uri;
        this.allowFallback = allowFallback;
        this.context = context;
        this.positionSource = positionSource;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Every field except allowFallback must be non-null; a null one throws before any storage
        // work.
        if (uri == null) {
            NullChecks.throwNullParameter("$uri");
            throw null;
        } else if (context == null) {
            NullChecks.throwNullParameter("$context");
            throw null;
        } else if (positionSource == null) {
            NullChecks.throwNullParameter("$positionSource");
            throw null;
        } else if (callback == null) {
            NullChecks.throwNullParameter("$onCallback");
            throw null;
        } else {
            // URLEncoder.encode gives primary%3AAndroid%2Fmedia, which the check below matches as
            // a plain substring of the URI text.
            String encode = URLEncoder.encode("primary:Android/media");
            NullChecks.checkNotNullResult(encode, "encode(...)");
            String uriText = uri.toString();
            NullChecks.checkNotNullResult(uriText, "toString(...)");
            // Example: a tree URI for another folder lacks this text, so access is requested again
            // and the URI is logged as an error.
            if (!StringUtils.containsString(uriText, encode)) {
                PrivacyFolder.requestAccess(context, positionSource, callback, allowFallback);
                uri.toString();
                String errorName = "error uri";
                SystemUtils.reportLoggedError(uri.toString(), "catch", new Throwable(errorName));
            } else {
                CoverResolver treeFolder = CoverResolver.fromTreeUri(uri, context);
                // Reuses an existing .privacy directory and creates one only when none is found;
                // creation can still return null.
                CoverResolver folder = treeFolder.findFile(".privacy");
                if (folder == null) {
                    folder = treeFolder.createDirectory(".privacy");
                }

                // The folder must pass all three checks. A folder that exists but cannot be
                // written is handled like a failed grant.
                if (folder != null && folder.exists() && folder.canWrite()) {
                    String tag = PrivacyFolder.PRIVACY_DIR;
                    PrivacyFolder.savePrivacyUri(uri);
                    // Replaces the static PrivacyFolder.storage with a manager for this folder.
                    PrivacyFolder.storage = new PrivacyManager(folder);
                    AppUtils2.sendWatchEvent("watch", "privacy", "request", "success", 1L);
                    EventParamsLambda addSource = new EventParamsLambda(positionSource, 9);
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "PrivacyFolder";
                    event.setAction("auth_succeed");
                    event.setProperty("privacy_folder", "operation_source");
                    addSource.invoke(event);
                    event.report();
                    SystemUtils.trace();
                    SystemUtils.trace();
                    // The result is delivered on the main thread, after the analytics calls above.
                    MainThreadExecutor.post(new PrivacyResultTask(9, context, uri, callback));
                } else {
                    PrivacyFolder.requestAccess(context, positionSource, callback, allowFallback);
                }
            }
        }
    }
}
