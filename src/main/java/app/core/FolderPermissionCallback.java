package app.core;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the folder permission guide ends. A granted folder (a Uri result) opens its scan page,
 * as a folder that needs no grant does at once; a cancelled guide opens nothing.
 */
public final class FolderPermissionCallback extends Lambda implements Function1 {
    public final Pair folderAuthorizeDetail;
    public final Context context;
    public final String title;
    public final String folderPath;
    public final boolean isVideo;

    public FolderPermissionCallback(Pair folderAuthorizeDetail, Context context, String title, String folderPath, boolean isVideo) {
        super(1);
        this.folderAuthorizeDetail = folderAuthorizeDetail;
        this.context = context;
        this.title = title;
        this.folderPath = folderPath;
        this.isVideo = isVideo;
    }

    @Override
    public final Object invoke(Object result) {
        if (result instanceof Uri) {
            NavigationUtils.openScanFilesFragment(context, title, folderPath, isVideo);
        }
        return Unit.INSTANCE;
    }
}
