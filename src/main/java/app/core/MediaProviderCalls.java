package app.core;

import android.os.Bundle;

/**
 * Calls a method of the main process's content provider and returns its result bundle.
 */
public abstract class MediaProviderCalls {

    public static Bundle call(String method, Bundle args) {
        return AppGlobals.appContext.getContentResolver().call(MediaProviderUris.PROVIDER_URI, method, null, args);
    }
}
