/*
 * Handles permission results for MainActivity, acting only when the listener is not disabled and
 * the permission is the audio or the video media permission. On Android 13 or later, a granted
 * audio permission reports result 1. Otherwise, if the activity still lacks permission,
 * checkAndRunPermissionCallback decides the outcome. A true result reports result 0 and logs the
 * user-selected-media outcome when partial access is held. A false result shows the main pager,
 * provided checkPermissionRequestState is also false.
 */
package app.core;

import com.tordevio.larkplayer.main.MainActivity;

public final class MediaPermissionListener implements PermissionCallback {
   public final boolean isDisabled;
   public final MainActivity activity;

   public MediaPermissionListener(MainActivity activity, boolean isDisabled) {
      this.isDisabled = isDisabled;
      this.activity = activity;
   }

   @Override
   public final void onPermissionResult(String permission, String featureName, String source, boolean isSelectMedia) {
      if(!this.isDisabled) {
         if(KotlinSupport.areEqual(AppUtils3.getAudioPermission(), permission) || KotlinSupport.areEqual(AppUtils3.getVideoPermission(), permission)) {
            if(SystemUtils.isAtLeastAndroid13() && KotlinSupport.areEqual(AppUtils3.getAudioPermission(), permission) && AppUtils4.hasAudioPermission()) {
               this.activity.onStoragePermissionResult(1);
            } else if(MainActivity.isPermissionMissing(this.activity) && AppUtils4.checkAndRunPermissionCallback()) {
               this.activity.onStoragePermissionResult(0);
               if(AppUtils4.hasPartialMediaPermission()) {
                  // Logged as granted or denied, depending on whether
                  // READ_MEDIA_VISUAL_USER_SELECTED is now held, with "settings" as the origin.
                  Analytics3.logPermissionEvent(null, AppUtils4.hasPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")?"permission_granted":"permission_denied", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", featureName, source, "settings", null);
               }
            } else if(MainActivity.isPermissionMissing(this.activity) && !AppUtils4.checkAndRunPermissionCallback() && !Checks.checkPermissionRequestState(this.activity, AppUtils3.getVideoPermission())) {
               MainActivity.showMainPager(this.activity);
            }
         }

      }
   }
}
