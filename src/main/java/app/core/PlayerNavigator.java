package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tordevio.larkplayer.main.MainActivity;

/** Brings up the audio player of the main screen. */
public final class PlayerNavigator {
    /** On the main screen the player opens at once; from anywhere else the main screen is opened first. */
    public static void showPlayer(Context context) {
        if (context instanceof IntentHandler2) {
            ((IntentHandler2) context).handleIntent2(null);
            return;
        }
        launchPlayer(context);
    }

    /** Opens the main screen and asks it, on the event bus, to bring the player up. */
    public static void launchPlayer(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
        SystemUtils.postEvent(new MiniPlayerEvent());
    }
}
