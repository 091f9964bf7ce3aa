/*
 * Handles a click on one of two actions picked by actionType. Value 0 opens a confirmation dialog
 * about deleting the information, with DialogClickListener(0, fragment) as the positive action and
 * DialogClickListener4(4) as the negative one. Any other value names a timestamped zip file in the
 * app's private files directory and opens a CommonDialog whose positive button hands that file and
 * its directory to DialogClickListener6.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tordevio.larkplayer.gui.dialogs.CommonDialog;
import com.tordevio.larkplayer.main.settings.YourInformationFragment;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class InfoActionListener implements View.OnClickListener {
   public final int actionType;
   public final YourInformationFragment owner;

   public InfoActionListener(YourInformationFragment owner, int actionType) {
      this.actionType = actionType;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int type = this.actionType;
      YourInformationFragment fragment = this.owner;
      switch (type) {
      case 0: {
         int defaultType = YourInformationFragment.DEFAULT_TYPE;
         NavigationUtils.showCommonDialogWithResIds(fragment.requireContext(), R.string.delete_your_information,
               R.string.delete_your_information_content, R.string.delete, R.string.cancel,
               new DialogClickListener(0, fragment), new DialogClickListener4(4));
         return;
      }
      default: {
         int defaultType = YourInformationFragment.DEFAULT_TYPE;
         // Locale.US keeps the digits ASCII whatever the device locale. The pattern gives year,
         // month and day, an underscore, then 24-hour hours, minutes and seconds, so file names
         // sort by time and differ from one second to the next.
         DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
         File filesDir = fragment.requireContext().getFilesDir();
         // Only a File path is built here. Nothing is written until the positive action runs with
         // it.
         File file = new File(filesDir, "Larkvideo_info_" + format.format(new Date()) + ".zip");
         Context context = fragment.requireContext();
         String title = fragment.getString(R.string.download_your_information);
         // The dialog text is the fragment's download path with the zip name appended directly, so
         // any separator between them must come from getDownloadPath().
         String message = fragment.getDownloadPath() + file.getName();
         String positiveText = fragment.getString(R.string.download);
         int icon = R.drawable.ic_file_doc;
         DialogClickListener6 downloadAction = new DialogClickListener6(0, fragment, file, filesDir);
         DialogClickListener4 cancelAction = new DialogClickListener4(3);
         // Falls back to the foreground activity when the context is not an activity.
         Activity activity = context instanceof Activity ? (Activity) context : ActivityHelper.getTopActivity();
         int dialogType = CommonDialog.DEFAULT_TYPE;
         CommonDialog dialog = CommonDialog.newCommonDialog(title, message, positiveText, null, false, icon, 0);
         dialog.setPositiveListener(downloadAction);
         dialog.setNegativeListener(cancelAction);
         // With null cancel and dismiss listeners, closing the dialog any other way runs no extra
         // code.
         dialog.setCancelListener(null);
         dialog.setDismissListener(null);
         AppVersions.showDialogFragmentSafely(activity, dialog, "common_dialog");
         return;
      }
      }
   }
}
