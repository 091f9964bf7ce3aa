/*
 * Reacts to Play Core in-app update install states. Status 1 (pending) shows a short toast. Status
 * 11 (downloaded) clears AppUtils2.legacyFlagQ and logs a download-complete event. It then either
 * sets AppUtils2.notchFlagN while the app is in the background, or asks the manager to complete
 * the update and logs an install start. A null activity, manager or state throws through
 * NullChecks.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class AppUpdateListener implements InstallStateUpdatedListener {
   public final FragmentActivity activity;
   public final AppUpdateManager appUpdateManager;

   public AppUpdateListener(FragmentActivity activity, AppUpdateManager appUpdateManager) {
      this.activity = activity;
      this.appUpdateManager = appUpdateManager;
   }

   @Override
   public final void onStateUpdate(InstallState state) {
      if (this.activity == null) {
         NullChecks.throwParameterIsNull("$activity");
         throw null;
      } else {
         AppUpdateManager manager = this.appUpdateManager;
         if (manager == null) {
            NullChecks.throwParameterIsNull("$appUpdateManager");
            throw null;
         } else if (state != null) {
            int status = state.installStatus();
            if (status == 1) {
               ToastUtils.showShortToast(R.string.app_update_start_download_tips);
            } else if (status == 11) {
               AppUtils2.legacyFlagQ = false;
               Analytics3.logTechStatistics("update_package_download_complete", null);
            }

            // The downloaded status is checked again so that installing waits while the app is
            // backgrounded: only the flag is set, and completeUpdate is not called.
            if (status == 11) {
               if (ActivityHelper.isInBackground()) {
                  AppUtils2.notchFlagN = true;
               } else {
                  manager.completeUpdate();
                  Analytics3.logTechStatistics("install_start", "install_prompt_popup");
               }

            }
         } else {
            NullChecks.throwParameterIsNull("it");
            throw null;
         }
      }
   }
}
