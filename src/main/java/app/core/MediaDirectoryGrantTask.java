/*
 * Runnable that sets up a private folder under the shared Android/media tree and reports a result
 * code to a callback on the main thread. When getPrivacyFile does not exist, it first calls
 * getPrivacyFolder with a tree URI for primary Android/media. It then reads a saved URI from the
 * privacy_config preferences and tries initFromUri with it. The code is 1000 on success, 1001 when
 * initialisation fails and 1002 when an exception is caught. On a failed init with the recursive
 * flag set, it posts a new task to the main thread instead of reporting.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

public final class MediaDirectoryGrantTask implements Runnable {
    public final Context $context;
    public final boolean $recursive;
    public final String $positionSource;
    public final OneArgFunction $onCallback;

    public MediaDirectoryGrantTask(Context context, String str, OneArgFunction onCallback, boolean z) {
        this.$context = context;
        this.$recursive = z;
        this.$positionSource = str;
        this.$onCallback = onCallback;
    }

    @Override
    public final void run() {
        Context context = this.$context;
        if (context == null) {
            Checks.throwParameterIsNull("$context");
            throw null;
        }
        String str = this.$positionSource;
        if (str == null) {
            Checks.throwParameterIsNull("$positionSource");
            throw null;
        }
        OneArgFunction onCallback = this.$onCallback;
        if (onCallback == null) {
            Checks.throwParameterIsNull("$onCallback");
            throw null;
        }
        IntWrapper intWrapper = new IntWrapper();
        // The labelled blocks route control: break done skips the error handling and goes to the
        // callback, while break failed runs the error handling first.
        done:
        {
            Exception error;
            failed:
            {
                try {
                    String str2 = PrivacyFolder.PRIVACY_DIR;
                    if (!PrivacyFolder.getPrivacyFile().exists()) {
                        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/media");
                        Checks.checkNotNullValue(uri, "buildTreeDocumentUri(...)");
                        PrivacyFolder.getPrivacyFolder(uri, context);
                    }
                    LarkPlayerApplication instance = LarkPlayerApplication.instance;
                    Checks.checkNotNullValue(instance, "getAppContext(...)");
                    String string = AppUtils2.getPrefs(instance, "privacy_config").sharedPreferences.getString("privacy_uri", null);
                    Uri parse;
                    // An absent or empty saved string means no URI, so initFromUri receives null.
                    if (string != null && string.length() != 0) {
                        parse = Uri.parse(string);
                    } else {
                        parse = null;
                    }
                    if (PrivacyFolder.initFromUri(parse, context)) {
                        intWrapper.value = 1000;
                        break done;
                    }
                    intWrapper.value = 1001;
                    // After a failed init, the saved URI is cleared if one existed, and the
                    // storage field is reset.
                    if (parse != null) {
                        PrivacyFolder.savePrivacyUri(null);
                    }
                    PrivacyFolder.storage = null;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                // Without the recursive flag, code 1001 is reported directly.
                if (!this.$recursive) {
                    break done;
                }
                // retry on the main thread after a failed init
                try {
                    MainThreadExecutor.post(new TaskRunnable2(8, context, str, onCallback));
                    // Returning here skips the callback below; the posted task gets the context,
                    // source and callback instead.
                    return;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reached only from a caught exception, which is logged and reported as 1002.
            SystemUtils.reportCatchError("init fail", error);
            intWrapper.value = 1002;
            PrivacyFolder.storage = null;
        }
        // Each path that does not return above delivers its code to the callback on the main
        // thread.
        MainThreadExecutor.post(new CallbackRunnable(29, onCallback, intWrapper));
    }
}
