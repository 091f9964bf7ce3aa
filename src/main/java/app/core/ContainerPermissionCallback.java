/*
 * Connects a ContainerActivity to content-refresh and permission-result callbacks. A refresh is
 * forwarded to the BaseFragment shown in R.id.content. A permission result may be reported as an
 * analytics event and may trigger a video folder refresh.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.tordevio.larkplayer.eventbus.VideoFolderRefreshEvent;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.v4.gui.base.BaseFragment;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ContainerPermissionCallback implements MiniPlayerHost, ContentRefreshCallback, PermissionCallback {
   public final ContainerActivity activity;

   public ContainerPermissionCallback(ContainerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContentRefresh() {
      // Refreshes only when the fragment in R.id.content is a BaseFragment. Otherwise it does
      // nothing.
      Fragment current = this.activity.getSupportFragmentManager().findFragmentById(R.id.content);
      BaseFragment baseFragment;
      if(current instanceof BaseFragment) {
         baseFragment = (BaseFragment)current;
      } else {
         baseFragment = null;
      }

      if(baseFragment == null) {
         return;
      }

      baseFragment.refresh();
   }

   /**
    * Reports only when all of these hold: getShouldReport() is false, the permission is the video
    * permission, detail is non-empty and partial media access is held. The action records whether
    * the user-selected visual media permission is now granted.
    */
   @Override
   public void onPermissionResult(String permission, String source, String detail, boolean changed) {
      int flags = ContainerActivity.DEFAULT_FLAGS;
      ContainerActivity activity = this.activity;
      if(!activity.getShouldReport()) {
         if(Intrinsics.areEqual(PermissionUtils.getVideoPermission(), permission) && detail != null && detail.length() != 0 && PermissionUtils.hasPartialMediaPermission()) {
            String result;
            if(PermissionUtils.hasPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
               result = "permission_granted";
            } else {
               result = "permission_denied";
            }

            AnalyticsEvent event = new AnalyticsEvent();
            event.category = "Permission";
            event.setAction(result);
            event.setProperty("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "name");
            event.setProperty("settings", "type");
            // The event passes through a PermissionReportingCallback built from source and detail
            // before report() is called.
            new PermissionReportingCallback(source, detail, null, null).invoke(event);
            event.report();
            // A VideoFolderRefreshEvent is posted only when changed is true and the activity says
            // the user left the app.
            if(changed && activity.getUserLeftApp()) {
               SystemUtils.postParcelableEvent(new VideoFolderRefreshEvent());
            }
         }
      }

   }
}
