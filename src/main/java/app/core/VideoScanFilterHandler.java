/*
 * Handles clicks and permission results for the video scan filter setting in one activity, with
 * kind choosing the branch. invoke casts the argument to a View for kinds 3 to 5 and to a Boolean
 * for every other kind, so a wrong argument type throws ClassCastException. Clicks either request
 * the video permission or open app settings for it, and permission results call
 * onStoragePermissionResult(0) on the activity.
 */
package app.core;

import android.view.View;

import com.tordevio.v4.gui.base.BaseMusicActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class VideoScanFilterHandler extends Lambda<Object> implements Function1, OneArgFunction {
   // Selects which action this handler performs
   public final int kind;
   public final BaseMusicActivity activity;

   public VideoScanFilterHandler(BaseMusicActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   public final void onScanFilterClick(View view) {
      BaseMusicActivity activity = this.activity;
      switch(this.kind) {
      case 3:
         // Kind 3 requests the video permission and passes the result to a new kind 2 handler,
         // which forwards it to the activity.
         AppVersions.requestStoragePermissionDefault(activity, AppVersions.getVideoPermission(), "video_scan_filter_setting", "video_scan_request", new VideoScanFilterHandler(activity, 2), 8);
         break;
      case 4:
         Checks.openAppSettingsForPermission(activity, AppVersions.getVideoPermission(), "video_scan_filter_setting", "video_scan_request", true);
         break;
      // Kind 5 and other unlisted kinds log an allow_all_videos click before opening app settings;
      // kind 4 opens the same settings without the event.
      default:
         AnalyticsEvent event = new AnalyticsEvent();
         event.category = "Click";
         event.setAction("allow_all_videos");
         event.report();
         Checks.openAppSettingsForPermission(activity, AppVersions.getVideoPermission(), "video_scan_filter_setting", "video_scan_request", true);
      }

   }

   /**
    * Every kind except 1 calls onStoragePermissionResult(0) whatever granted is; kind 1 calls it
    * only when granted is true.
    */
   public final void onScanPermissionResult(boolean granted) {
      int kind = this.kind;
      BaseMusicActivity activity = this.activity;
      switch(kind) {
      case 0:
         activity.onStoragePermissionResult(0);
         break;
      case 1:
         if(granted) {
            activity.onStoragePermissionResult(0);
         }
         break;
      case 2:
         activity.onStoragePermissionResult(0);
         break;
      case 6:
         activity.onStoragePermissionResult(0);
         break;
      default:
         activity.onStoragePermissionResult(0);
      }

   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         this.onScanPermissionResult(((Boolean)arg).booleanValue());
         break;
      case 1:
         this.onScanPermissionResult(((Boolean)arg).booleanValue());
         break;
      case 2:
         this.onScanPermissionResult(((Boolean)arg).booleanValue());
         break;
      case 3:
         this.onScanFilterClick((View)arg);
         break;
      case 4:
         this.onScanFilterClick((View)arg);
         break;
      case 5:
         this.onScanFilterClick((View)arg);
         break;
      case 6:
         this.onScanPermissionResult(((Boolean)arg).booleanValue());
         break;
      default:
         this.onScanPermissionResult(((Boolean)arg).booleanValue());
      }

      return unit;
   }
}
