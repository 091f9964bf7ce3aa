package app.core;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * Both helpers call platform APIs that only exist from API 26, so callers must check the SDK level
 * first.
 */
public abstract class PipCompat {
    public static void setActions(PictureInPictureParams.Builder builder,
                                  ArrayList arrayList) {
        builder.setActions(arrayList);
    }

    public static void registerReceiver(Context context,
                                        ReceiverBroadcast receiverBroadcast, IntentFilter intentFilter) {
        // 2 is Context.RECEIVER_EXPORTED
        context.registerReceiver(receiverBroadcast, intentFilter, 2);
    }
}
