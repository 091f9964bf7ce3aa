/*
 * Handles a click by switching on an action code fixed at construction and casting the four
 * captured arguments to the types that branch needs. Action 0 applies a track choice to a player
 * and closes its settings window. Actions 1 and 2 drive a three-page guide shown over a
 * ViewPager2, and every other code replaces a playlist bottom sheet with an edit-playlist dialog.
 * Each branch reads arg1 to arg4 in fixed positions, so arguments given in the wrong order fail
 * with a ClassCastException on click.
 */
package app.core;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import com.google.common.collect.ImmutableList;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewAccess;
import androidx.viewpager2.widget.ViewPager2;

import com.tordevio.larkplayer.gui.dialogs.EditPlaylistDialog;
import com.tordevio.v4.gui.fragment.bottomsheet.PlaylistBottomSheet;

public final class ClickHandler3 implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0, 1, 2, or any other value for the playlist edit path; the
    * type of each argN depends on it.
    */
   public final int action;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;

   public ClickHandler3(Object arg1, Object arg2, Object arg3, Object arg4, int action) {
      this.action = action;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      boolean smoothScroll = true;
      Object fourth = this.arg4;
      Object third = this.arg3;
      Object second = this.arg2;
      Object first = this.arg1;
      Activity activity = null;
      switch (action) {
         case 0: {
            SubtitleSettingsAdapter adapter = (SubtitleSettingsAdapter)first;
            PlayerControls player = (PlayerControls)second;
            TrackGroup trackGroup = (TrackGroup)third;
            TrackItem item = (TrackItem)fourth;
            // Nothing happens unless the player allows command 29, and the settings window then
            // stays open.
            if (player.isCommandAvailable(29)) {
               // Rebuilds the current parameters with an override that selects only
               // item.trackIndex inside trackGroup, and re-enables that group's track type so a
               // type switched off earlier plays again.
               player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(trackGroup, ImmutableList.of(Integer.valueOf(item.trackIndex)))).setTrackTypeDisabled(item.group.getType(), false).build());
               adapter.onOptionSelected(item.label);
               PlayerControlViewAccess.getSettingsWindow((PlayerControlView)adapter.host).dismiss();
            }
            break;
         }
         case 1: {
            View guideView = (View)first;
            PagerTabHost helper = (PagerTabHost)second;
            NoArgFunction onSkipClick = (NoArgFunction)third;
            NoArgFunction onGuideDismiss = (NoArgFunction)fourth;
            // Hides the guide (View.GONE) and unregisters its page callback, null-checking both
            // fields since either may not have been set.
            guideView.setVisibility(8);
            helper.showing = false;
            PagerChangeListener listener = helper.pageCallback;
            if (listener != null) {
               ViewPager2 pager = helper.viewPager;
               if (pager != null) {
                  pager.unregisterOnPageChangeCallback(listener);
               }
            }

            // The skip callback runs before the general dismiss callback.
            onSkipClick.invoke();
            onGuideDismiss.invoke();
            break;
         }
         case 2: {
            OneArgFunction onGotItClick = (OneArgFunction)first;
            PagerTabHost helper = (PagerTabHost)second;
            View guideView = (View)third;
            NoArgFunction onGuideDismiss = (NoArgFunction)fourth;
            // The callback sees the tab index as it was before this click moves the pager.
            onGotItClick.invoke(helper.selectedTab);
            int page = helper.selectedTab;
            // From the third page on, the guide closes like a skip but without onSkipClick.
            if (page >= 2) {
               guideView.setVisibility(8);
               helper.showing = false;
               PagerChangeListener listener = helper.pageCallback;
               if (listener != null) {
                  ViewPager2 pager = helper.viewPager;
                  if (pager != null) {
                     pager.unregisterOnPageChangeCallback(listener);
                  }
               }

               onGuideDismiss.invoke();
            } else {
               // Here page is 0 or 1, so it advances to 1 or 2; e.g. tab 1 gives (1 + 1) % 3 = 2.
               page = (page + 1) % 3;
               ViewPager2 pager = helper.viewPager;
               if (pager != null) {
                  // Scrolls without animation when the pager's current item no longer matches
                  // selectedTab.
                  if (pager.getCurrentItem() != helper.selectedTab) {
                     smoothScroll = false;
                  }

                  pager.setCurrentItem(page, smoothScroll);
               }
            }
            break;
         }
         default: {
            PlaylistBottomSheet sheet = (PlaylistBottomSheet)first;
            String playlistName = (String)second;
            Integer position = (Integer)third;
            String source = (String)fourth;
            int sheetId = PlaylistBottomSheet.VIEW_TYPE;
            Context context = sheet.getContext();
            // Prefers the sheet's own Activity and falls back to
            // ActivityHelper.getCurrentActivity(); without either, the click does nothing.
            if (context instanceof Activity) {
               activity = (Activity)context;
            }

            if (activity == null) {
               activity = ActivityHelper.getCurrentActivity();
            }

            if (activity != null) {
               PlaybackSettings settings = PlaybackSettings.INSTANCE;
               ReportingCallback callback = new ReportingCallback(sheet, activity, position, source);
               EditPlaylistDialog dialog = new EditPlaylistDialog();
               Bundle arguments = new Bundle();
               // Passes the current name along with check_playlist true, auto_dismiss false and
               // playlist_type 0.
               arguments.putString("playlist_name", playlistName);
               arguments.putBoolean("check_playlist", true);
               arguments.putBoolean("auto_dismiss", false);
               arguments.putInt("playlist_type", 0);
               dialog.setArguments(arguments);
               // The result callback carries the sheet, activity, position and source, wrapped
               // with the "playlist_edit" key.
               dialog.extra = new PlaylistNameCallback("playlist_edit", callback, 1);
               AppUtils3.showDialogFragmentSafely(activity, dialog, "edit_playlist_dialog");
               // The sheet keeps a reference to the dialog it opened, stored before the sheet
               // dismisses itself.
               sheet.editDialog = dialog;
               sheet.dismiss();
            }
         }
      }

   }
}
