/*
 * Sets the launcher badge count by calling the "setAppBadgeCount" method of the badge content
 * provider, with the count in a Bundle. getLauncherList names the single launcher package this
 * updater applies to.
 */
package app.core;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.util.Collections;
import java.util.List;

public final class BadgeCountUpdater implements BadgeUpdater2 {
   public final Uri badgeUri = Uri.parse("content://com.android.badge/badge");

   public List getLauncherList() {
      return Collections.singletonList("com.zui.launcher");
   }

   public void applyBadge(LarkPlayerApplication application, ComponentName componentName, int count) {
      Bundle bundle = new Bundle();
      bundle.putInt("app_badge_count", count);
      application.getContentResolver().call(this.badgeUri, "setAppBadgeCount", null, bundle);
   }
}
