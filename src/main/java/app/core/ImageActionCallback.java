package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageActionCallback implements ResultCallback10 {
    public final int mode;

    public final Context context;
    /**
     * first and second are typed Object because what they hold differs by mode, and onResult casts
     * them back to match.
     */
    public final Object first;
    public final Object second;

    public ImageActionCallback(BasePushHandler basePushHandler, NotificationCompat.Builder dVar, Context context) {
        this.mode = 0;
        this.first = basePushHandler;
        this.second = dVar;
        this.context = context;
    }

    public ImageActionCallback(Context context, String str, String str2) {
        this.mode = 1;
        this.context = context;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0: {
                BasePushHandler basePushHandler = (BasePushHandler) this.first;
                NotificationCompat.Builder builder = (NotificationCompat.Builder) this.second;
                Context pushContext = this.context;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(basePushHandler, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$builder");
                Intrinsics.checkNotNullParameter(pushContext, "$context");
                SystemUtils.reportCaughtException(new RuntimeException("Load images occurred error", th));
                // Show the notification without the image that failed to load
                BasePushHandler.showNotification(pushContext, builder);
                return;
            }
            // Any mode other than 0 is handled as the share mode.
            default:
                Context context = this.context;
                String str = (String) this.first;
                String str2 = (String) this.second;
                Uri uri = (Uri) obj;
                String[] strArr = ShareUtils.videoPlayerPackages;
                ArrayList arrayList = new ArrayList();
                arrayList.add(uri);
                String str3 = "image/*";
                // When str2 is non-empty the shared text is built by HashUtils.join from str2, a
                // newline and str; otherwise str alone is shared.
                if (!TextUtils.isEmpty(str2)) {
                    str = HashUtils.join(str2, "\n", str);
                }
                ShareUtils.performShare(context, arrayList, str3, str);
                return;
        }
    }
}
