/*
 * Static wrappers over two platform calls: setting picture-in-picture actions on a builder, and
 * registering a broadcast receiver with an explicit flags argument.
 */
package app.core;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.List;

public abstract class PipCompat {
    public static void setActions(PictureInPictureParams.Builder builder,
                                  List actions) {
        builder.setActions(actions);
    }

    /**
     * The three-argument registerReceiver exists only from API 26, so callers must check the
     * version first.
     */
    public static void registerReceiver(Context context,
                                        BroadcastReceiver receiver, IntentFilter intentFilter) {
        // 2 is Context.RECEIVER_EXPORTED
        context.registerReceiver(receiver, intentFilter, 2);
    }
}
