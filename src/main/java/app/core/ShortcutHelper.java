/*
 * Asks the launcher to pin a home-screen shortcut that opens MainActivity, and does nothing when
 * pinning is not supported. On Oreo and later it first reads the pinned shortcuts and stops if one
 * with the id lark_player_shortcut is already pinned. On older systems it instead broadcasts an
 * uninstall of the shortcut named after the app before requesting the pin again. An exception from
 * the pin request is reported, not thrown.
 */
package app.core;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.tordevio.larkplayer.main.MainActivity;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class ShortcutHelper {
    public static void addLauncherShortcut(MainActivity mainActivity) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(mainActivity)) {
            if (SystemUtils.isAtLeastOreo()) {
                boolean pinned = false;
                // Every pinned shortcut is compared against the fixed id, and any match stops the
                // method.
                for (ShortcutInfo info : ((ShortcutManager) mainActivity.getSystemService("shortcut")).getPinnedShortcuts()) {
                    if ("lark_player_shortcut".equals(info.getId())) {
                        pinned = true;
                    }
                }
                if (pinned) {
                    return;
                }
            } else {
                Intent intent2 = new Intent("android.intent.action.MAIN");
                intent2.setClass(mainActivity, MainActivity.class);
                intent2.setFlags(2097152);
                intent2.addFlags(1048576);
                intent2.addCategory("android.intent.category.LAUNCHER");
                // The uninstall request names the shortcut by app name and carries a launch intent
                // built like the one below, so it targets a shortcut created with that same pair.
                Intent intent3 = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
                intent3.putExtra("android.intent.extra.shortcut.NAME", mainActivity.getString(R.string.app_name));
                intent3.putExtra("android.intent.extra.shortcut.INTENT", intent2);
                mainActivity.sendBroadcast(intent3);
            }
            Intent intent4 = new Intent("android.intent.action.MAIN");
            intent4.setClass(mainActivity, MainActivity.class);
            intent4.setFlags(2097152);
            intent4.addFlags(1048576);
            intent4.addCategory("android.intent.category.LAUNCHER");
            // This fixed id is the one the Oreo check looks for, so once a pin is accepted, later
            // calls return early.
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(mainActivity, "lark_player_shortcut").setShortLabel(mainActivity.getString(R.string.app_name)).setIcon(IconCompat.createWithResource(mainActivity, R.mipmap.ic_launcher)).setIntent(intent4).build();
            try {
                // Passing null means no IntentSender is supplied to report a successful pin.
                ShortcutManagerCompat.requestPinShortcut(mainActivity, shortcut, null);
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
        }
    }
}
