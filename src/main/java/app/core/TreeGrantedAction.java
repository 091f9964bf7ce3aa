package app.core;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Gets the document tree that the user granted for the privacy folder and sets the folder up from
 * it off the main thread; the callback then gets the result code.
 */
public final class TreeGrantedAction extends Lambda<Object> implements OneArgFunction {
    public final Context context;
    public final String positionSource;
    public final OneArgFunction callback;
    public final boolean allowFallback;

    public TreeGrantedAction(Context context, String positionSource, OneArgFunction callback, boolean allowFallback) {
        super(1);
        this.context = context;
        this.positionSource = positionSource;
        this.callback = callback;
        this.allowFallback = allowFallback;
    }

    @Override
    public final Object invoke(Object arg) {
        Uri uri = (Uri) arg;
        if (uri == null) {
            PrivacyFolder.requestAccess(this.context, this.positionSource, this.callback, this.allowFallback);
        } else {
            MainThreadExecutor.workerHandler.post(new PrivacyFolderRunnable(uri, this.allowFallback, this.context, this.positionSource, this.callback));
        }
        return Unit.INSTANCE;
    }
}
