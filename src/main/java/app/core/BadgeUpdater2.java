/*
 * Contract for setting a badge count on a launcher component, plus the list of launcher names an
 * implementation serves.
 */
package app.core;

import android.content.ComponentName;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public interface BadgeUpdater2 {
    void applyBadge(LarkPlayerApplication larkPlayerApplication, ComponentName componentName, int i) throws ShortcutBadgeException;

    List<String> getLauncherList();
}
