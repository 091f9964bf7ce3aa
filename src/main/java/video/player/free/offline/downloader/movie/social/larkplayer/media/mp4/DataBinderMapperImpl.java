/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding for this
 * module's layouts. getDataBinder first maps the resource id to a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the one string expected for
 * that layout before it builds the binding. An unknown id yields null, a missing tag throws
 * RuntimeException and a wrong tag throws IllegalArgumentException. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup, and collectDependencies names library
 * mappers for layouts outside this module. The three tables must agree for a layout to bind.
 */
package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.ActionMenuItemBinding;
import app.core.AddPlaylistBinding;
import app.core.AppCompatTextBinding;
import app.core.AudioFolderOperationBinding;
import app.core.AudioPlaylistOperationBinding;
import app.core.AuthorizeSelectBinding;
import app.core.BaseTitleBindingImpl;
import app.core.ButtonBarBindingImpl;
import app.core.PlaylistInfoEditBinding;
import app.core.ChangelogFragmentBinding;
import app.core.CoverItemBinding;
import app.core.CropPreviewBinding;
import app.core.DataBindingImpl;
import app.core.DiscoverItemBinding;
import app.core.FeedbackBinding;
import app.core.FeedbackFragmentBinding;
import app.core.FileManageItemBinding;
import app.core.FilterDurationBinding;
import app.core.FilterListBinding;
import app.core.FolderItemHiddenFoldersBinding;
import app.core.FragmentScanFoldersBinding;
import app.core.FragmentShortsPlayerBinding;
import app.core.FragmentVideoInfoEditBinding;
import app.core.FragmentVideoInfoEditLandBinding;
import app.core.GuideBinding;
import app.core.HomePlaybackBinding;
import app.core.IconTitleBinding;
import app.core.InformationBinding;
import app.core.ItemFeedbackLocalConversationBinding;
import app.core.LastAddedTitleBindingImpl;
import app.core.LibraryBindingImpl;
import app.core.LockFromSendBinding;
import app.core.ManageFileItemBinding;
import app.core.MediaItemBinding2;
import app.core.MediaItemBinding4Impl;
import app.core.MediaOverwriteBinding;
import app.core.ModeItemBinding;
import app.core.MultipleShortsItemBinding;
import app.core.OnlineSearchBinding;
import app.core.OpeDividerBinding;
import app.core.OpeModeItemBinding;
import app.core.OpePanelItemBinding;
import app.core.OperationBinding;
import app.core.OptionEmptyBinding;
import app.core.OptionLoadingBinding;
import app.core.OptionSubtitleSelectionBinding;
import app.core.OptionVideoInfoEditBinding;
import app.core.PermissionDialogBinding;
import app.core.PermissionManageTitleBinding;
import app.core.PermissionScanAllowBinding;
import app.core.PlayButtonBinding;
import app.core.PlaybackBinding;
import app.core.PlayerControlBinding2;
import app.core.PlayerSpeedBinding;
import app.core.PlayerViewBinding;
import app.core.PlaylistOperationBinding;
import app.core.PortraitVideoControlsBinding;
import app.core.PrivacyFolderBinding;
import app.core.PrivacySearchBarBinding;
import app.core.PrivacyVideoOperationBinding;
import app.core.RecommendSitesBinding;
import app.core.RemoveButtonBinding;
import app.core.SavePlaylistItemBinding;
import app.core.ScanFoldersItemBinding;
import app.core.ScanSettingsBinding;
import app.core.ScanSettingsBinding2;
import app.core.SearchHeadBinding;
import app.core.SearchLayoutBinding;
import app.core.SelectableItemBinding;
import app.core.SelectableItemBinding2Impl;
import app.core.SettingsBinding;
import app.core.SingleViewBinding;
import app.core.SlidingTabsBinding;
import app.core.SpeedBinding;
import app.core.SpeedSelectorBinding;
import app.core.TimeContentBinding;
import app.core.ListItemBindingImpl;
import app.core.VideoCardBinding;
import app.core.VideoMultipleOperationGridItemBinding;
import app.core.VideoMultipleOperationItemBinding;
import app.core.VideoPlayerControlsBinding;
import app.core.VideoPlayerPlayControlBinding;
import app.core.VideoPlaylistOperationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's data-binding mapper: each binding layout that the app inflates or binds, to its
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These internal ids serve only as switch labels in getDataBinder. Each must be positive,
   * because SparseIntArray.get returns 0 for a resource id that was never put, and getDataBinder
   * reads 0 as not found. Each must also be distinct, since two layouts sharing an id would meet
   * in one case and one of them would always fail its tag check.
   */
  private static final int LAYOUT_ACTIVITYLOCKFROMSEND = 1;
  private static final int LAYOUT_ACTIVITYVERTICALPLAYER = 2;
  private static final int LAYOUT_CHANGELOGFRAGMENT = 3;
  private static final int LAYOUT_DIALOGCOMMONIMAGETEXT = 4;
  private static final int LAYOUT_DIALOGNOTIFICATIONGUIDE = 5;
  private static final int LAYOUT_DIALOGSCOREGUIDE = 6;
  private static final int LAYOUT_DISCOVERITEM = 7;
  private static final int LAYOUT_FILTERDURATIONITEM = 8;
  private static final int LAYOUT_FOLDERITEMHIDDENFOLDERS = 9;
  private static final int LAYOUT_FRAGMENTFEEDBACKHOME = 10;
  private static final int LAYOUT_FRAGMENTFILTERDETAIL = 11;
  private static final int LAYOUT_FRAGMENTHIDDENMEDIAS = 12;
  private static final int LAYOUT_FRAGMENTHIDDENSETTING = 13;
  private static final int LAYOUT_FRAGMENTSCANFOLDERS = 14;
  private static final int LAYOUT_FRAGMENTSHORTSPLAYER = 15;
  private static final int LAYOUT_FRAGMENTVIDEOINFOEDIT = 16;
  private static final int LAYOUT_FRAGMENTVIDEOINFOEDITLAND = 17;
  private static final int LAYOUT_HOMELIBRARYITEM = 18;
  private static final int LAYOUT_HOMEPLAYBACK = 19;
  private static final int LAYOUT_HOMEPLAYBACKITEM = 20;
  private static final int LAYOUT_IMAGECROPFRAGMENT = 21;
  private static final int LAYOUT_INFORMATIONITEM = 22;
  private static final int LAYOUT_ITEMFEEDBACKBOTTOM = 23;
  private static final int LAYOUT_ITEMFEEDBACKLOCALCONVERSATION = 24;
  private static final int LAYOUT_ITEMFEEDBACKVIEWHOLDER = 25;
  /**
   * The ids need not run in sequence: 86 here and 154 to 156 below sit apart from the 1 to 79
   * block and work the same way, because they are only compared for equality in the switch.
   */
  private static final int LAYOUT_ITEMFEEDBACKCONVERSATION = 86;
  private static final int LAYOUT_ITEMMEDIAOVERWRITEMATCH = 26;
  private static final int LAYOUT_ITEMSAVEPLAYLIST = 27;
  private static final int LAYOUT_ITEMUPLOADFILE = 28;
  private static final int LAYOUT_LASTADDTITLE = 29;
  private static final int LAYOUT_LAYOUTMULTIPLEARTISTOPERATION = 30;
  private static final int LAYOUT_LAYOUTMULTIPLEAUDIOFOLDEROPERATION = 31;
  private static final int LAYOUT_LAYOUTMULTIPLEPLAYLISTOPERATION = 32;
  private static final int LAYOUT_LAYOUTMULTIPLEVIDEOOPERATION = 33;
  private static final int LAYOUT_LAYOUTPRIVACYVIDEOOPERATION = 34;
  private static final int LAYOUT_LAYOUTSHORTSOPERATION = 35;
  private static final int LAYOUT_LAYOUTVIDEOSOPERATION = 36;
  private static final int LAYOUT_MAINSHORTSITEM = 37;
  private static final int LAYOUT_MODEITEM = 38;
  private static final int LAYOUT_MULTIPLESHORTSITEM = 39;
  private static final int LAYOUT_MUSICFILEMANAGEFOUNDITEM = 40;
  private static final int LAYOUT_ONLINESEARCHTIPS = 41;
  private static final int LAYOUT_OPEDIVIDER = 42;
  private static final int LAYOUT_OPEPANELITEM = 43;
  private static final int LAYOUT_OPTIONCUSTOMSPEED = 44;
  private static final int LAYOUT_OPTIONDIVIDER = 45;
  private static final int LAYOUT_OPTIONEMPTY = 46;
  private static final int LAYOUT_OPTIONLOADING = 47;
  private static final int LAYOUT_OPTIONSUBTITLESELECTION = 48;
  private static final int LAYOUT_OPTIONVIDEOINFOEDIT = 49;
  private static final int LAYOUT_PARTIALPERMISSIONSCAN = 50;
  private static final int LAYOUT_PERMISSIONMANAGETITLE = 51;
  private static final int LAYOUT_PERMISSIONSCANALLOW = 52;
  private static final int LAYOUT_PLAYLISTOPERATION = 53;
  private static final int LAYOUT_PRIVACYEMPTYCARD = 54;
  /**
   * A new id chosen here must not equal any other constant in the list; a duplicate would give two
   * case labels of the same value, which Java rejects, so the clash shows up before the app runs.
   */
  private static final int LAYOUT_FRAGMENTPRIVACYFOLDER = 154;
  private static final int LAYOUT_VIEWHOLDERPRIVACYSEARCHBAR = 155;
  private static final int LAYOUT_PLAYLISTINFOEDITFRAGMENT = 156;
  private static final int LAYOUT_PRIVACYVIDEOLISTCARD = 55;
  private static final int LAYOUT_PRIVACYVIDEOOPERATIONITEM = 56;
  private static final int LAYOUT_RECOMMENDSITES = 57;
  private static final int LAYOUT_SCANFOLDERSITEM = 58;
  private static final int LAYOUT_SEARCHAUDIOHEAD = 59;
  private static final int LAYOUT_SEARCHHEAD = 60;
  private static final int LAYOUT_VIDEOFINDMOREITEM = 61;
  private static final int LAYOUT_VIDEOMULTIPLEOPERATIONGRIDITEM = 62;
  private static final int LAYOUT_VIDEOMULTIPLEOPERATIONITEM = 63;
  private static final int LAYOUT_VIDEOPLAYERITEM = 64;
  private static final int LAYOUT_VIDEOPLAYERLANDSECONDARYCONTROL = 65;
  private static final int LAYOUT_VIDEOPLAYERPORTSECONDARYCONTROL = 66;
  private static final int LAYOUT_VIEWSEARCHPERMISSIONHEADER = 67;
  private static final int LAYOUT_VIEWHOLDERADDPLAYLIST = 68;
  private static final int LAYOUT_VIEWHOLDERMULTIPLEPRIVACYTITLE = 69;
  private static final int LAYOUT_VIEWHOLDERPLAYLISTMEDIA = 70;
  private static final int LAYOUT_VIEWHOLDERSEARCHBAR = 71;
  private static final int LAYOUT_OPTIONSPEEDLIST = 72;
  private static final int LAYOUT_NOTIFICATIONSETTINGFRAGMENT = 73;
  private static final int LAYOUT_VIDEOPLAYERPLAYCONTROL = 74;
  private static final int LAYOUT_VIEWHOLDERMULTIPLETITLE = 75;
  private static final int LAYOUT_LAYOUTMULTIPLESONGSOPERATION = 76;
  private static final int LAYOUT_OPEMODEITEM = 77;
  private static final int LAYOUT_FRAGMENTSCANTABPAGE = 78;
  /**
   * 79 ends the sequential block, but the largest value overall is 156, so the internal ids are
   * not a dense index; nothing here uses them to size an array.
   */
  private static final int LAYOUT_FOLDERTITLE = 79;

  /**
   * Keys are R.layout resource ids and values are the internal constants above. The 74 passed in
   * is only a starting capacity; SparseIntArray grows as more entries are put, so the number of
   * layouts may exceed it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Filled once when the class loads, before any getDataBinder call can run. Example:
    // R.layout.mode_item is stored with value 38, so getDataBinder(component, view,
    // R.layout.mode_item) reaches case LAYOUT_MODEITEM and, given the tag layout/mode_item_0,
    // returns a new ModeItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_from_send, LAYOUT_ACTIVITYLOCKFROMSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vertical_player, LAYOUT_ACTIVITYVERTICALPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.changelog_fragment, LAYOUT_CHANGELOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_image_text, LAYOUT_DIALOGCOMMONIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_guide, LAYOUT_DIALOGNOTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score_guide, LAYOUT_DIALOGSCOREGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item, LAYOUT_DISCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_duration_item, LAYOUT_FILTERDURATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_item_hidden_folders, LAYOUT_FOLDERITEMHIDDENFOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_home, LAYOUT_FRAGMENTFEEDBACKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_detail, LAYOUT_FRAGMENTFILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hidden_medias, LAYOUT_FRAGMENTHIDDENMEDIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hidden_setting, LAYOUT_FRAGMENTHIDDENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_folders, LAYOUT_FRAGMENTSCANFOLDERS);
    // Entries do not follow the numeric order of the constants: fragment_scan_tab_page (78) and
    // folder_title (79) sit between ids 14 and 15. This has no effect, because lookup is by key,
    // not by position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_tab_page, LAYOUT_FRAGMENTSCANTABPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_title, LAYOUT_FOLDERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shorts_player, LAYOUT_FRAGMENTSHORTSPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_info_edit, LAYOUT_FRAGMENTVIDEOINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_info_edit_land, LAYOUT_FRAGMENTVIDEOINFOEDITLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_library_item, LAYOUT_HOMELIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_playback, LAYOUT_HOMEPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_playback_item, LAYOUT_HOMEPLAYBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_crop_fragment, LAYOUT_IMAGECROPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.information_item, LAYOUT_INFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_bottom, LAYOUT_ITEMFEEDBACKBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_local_conversation, LAYOUT_ITEMFEEDBACKLOCALCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_viewholder, LAYOUT_ITEMFEEDBACKVIEWHOLDER);
    // item_feedback_conversation maps to 86, outside the 1 to 79 block, yet it is found and
    // dispatched like any other entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_conversation, LAYOUT_ITEMFEEDBACKCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_overwrite_match, LAYOUT_ITEMMEDIAOVERWRITEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_save_playlist, LAYOUT_ITEMSAVEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_file, LAYOUT_ITEMUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lastadd_title, LAYOUT_LASTADDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_artist_operation, LAYOUT_LAYOUTMULTIPLEARTISTOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_audio_folder_operation, LAYOUT_LAYOUTMULTIPLEAUDIOFOLDEROPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_playlist_operation, LAYOUT_LAYOUTMULTIPLEPLAYLISTOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_songs_operation, LAYOUT_LAYOUTMULTIPLESONGSOPERATION);
    // playlist_info_edit_fragment maps to 156; its case builds PlaylistInfoEditBinding from the
    // view alone, without the DataBindingComponent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_info_edit_fragment, LAYOUT_PLAYLISTINFOEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_video_operation, LAYOUT_LAYOUTMULTIPLEVIDEOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy_video_operation, LAYOUT_LAYOUTPRIVACYVIDEOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shorts_operation, LAYOUT_LAYOUTSHORTSOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_videos_operation, LAYOUT_LAYOUTVIDEOSOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shorts_item, LAYOUT_MAINSHORTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mode_item, LAYOUT_MODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_shorts_item, LAYOUT_MULTIPLESHORTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_file_manage_found_item, LAYOUT_MUSICFILEMANAGEFOUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_setting_fragment, LAYOUT_NOTIFICATIONSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_search_tips, LAYOUT_ONLINESEARCHTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ope_divider, LAYOUT_OPEDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ope_panel_item, LAYOUT_OPEPANELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ope_mode_item, LAYOUT_OPEMODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_custom_speed, LAYOUT_OPTIONCUSTOMSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_divider, LAYOUT_OPTIONDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_empty, LAYOUT_OPTIONEMPTY);
    // option_speed_list maps to 72, and its case also builds SpeedSelectorBinding from the view
    // alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_speed_list, LAYOUT_OPTIONSPEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_loading, LAYOUT_OPTIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_subtitle_selection, LAYOUT_OPTIONSUBTITLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_video_info_edit, LAYOUT_OPTIONVIDEOINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_permission_scan, LAYOUT_PARTIALPERMISSIONSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_manage_title, LAYOUT_PERMISSIONMANAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_scan_allow, LAYOUT_PERMISSIONSCANALLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_operation, LAYOUT_PLAYLISTOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_empty_card, LAYOUT_PRIVACYEMPTYCARD);
    // fragment_privacy_folder (154) and viewholder_privacy_search_bar (155) are put next to the
    // privacy card layouts; their place in this block has no effect on lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_folder, LAYOUT_FRAGMENTPRIVACYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_privacy_search_bar, LAYOUT_VIEWHOLDERPRIVACYSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_video_list_card, LAYOUT_PRIVACYVIDEOLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_video_operation_item, LAYOUT_PRIVACYVIDEOOPERATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_sites, LAYOUT_RECOMMENDSITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_folders_item, LAYOUT_SCANFOLDERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_audio_head, LAYOUT_SEARCHAUDIOHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_head, LAYOUT_SEARCHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_find_more_item, LAYOUT_VIDEOFINDMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_multiple_operation_grid_item, LAYOUT_VIDEOMULTIPLEOPERATIONGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_multiple_operation_item, LAYOUT_VIDEOMULTIPLEOPERATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_item, LAYOUT_VIDEOPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_land_secondary_control, LAYOUT_VIDEOPLAYERLANDSECONDARYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_port_secondary_control, LAYOUT_VIDEOPLAYERPORTSECONDARYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_play_control, LAYOUT_VIDEOPLAYERPLAYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_permission_header, LAYOUT_VIEWSEARCHPERMISSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_add_playlist, LAYOUT_VIEWHOLDERADDPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_multiple_privacy_title, LAYOUT_VIEWHOLDERMULTIPLEPRIVACYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_multiple_title, LAYOUT_VIEWHOLDERMULTIPLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_playlist_media, LAYOUT_VIEWHOLDERPLAYLISTMEDIA);
    // A layout that has a case in getDataBinder but no entry here is never bound by this mapper:
    // the lookup returns 0 and the method returns null. Adding a layout therefore needs three
    // edits that agree: an entry here, a case with its tag check, and the tag-to-id entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_bar, LAYOUT_VIEWHOLDERSEARCHBAR);
  }

  /**
   * Binds a single root view. Two keys decide the result in turn: the resource id picks the case,
   * and the view's tag must then equal that layout's expected string. Null means the layout is not
   * one of this module's, which lets a caller holding several mappers, such as those from
   * collectDependencies, try the next one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids of other modules or of plain layouts are absent and read as 0, so they skip the
    // tag check entirely and reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong to this module, so views of other
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A root of one of this module's layouts that has no tag fails here with RuntimeException
      // instead of returning null, so the mismatch surfaces at once rather than as a missing
      // binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case order carries no meaning and there is no default branch: a positive id without a case
      // leaves the switch and returns null. Each case either returns a new binding or throws, so a
      // known layout with a wrong tag never yields null.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYLOCKFROMSEND: {
          // The tag is compared with equals against a constant string, so a tag that is not a
          // String simply fails the match. Only the _0 variant is accepted; a root tagged
          // layout/activity_lock_from_send_1, or tagged for another layout, reaches the throw
          // below.
          if ("layout/activity_lock_from_send_0".equals(tag)) {
            return new LockFromSendBinding(component, view);
          }
          // The message names the expected layout and the tag actually received, which tells
          // whether the view came from another layout or carries a changed tag.
          throw new IllegalArgumentException("The tag for activity_lock_from_send is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYVERTICALPLAYER: {
          if ("layout/activity_vertical_player_0".equals(tag)) {
            // Binding class names do not follow layout names: activity_vertical_player is bound by
            // PlayerViewBinding. When tracing which binding a layout gets, search by this case,
            // not by class name.
            return new PlayerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vertical_player is invalid. Received: " + tag);
        }
        case LAYOUT_CHANGELOGFRAGMENT: {
          if ("layout/changelog_fragment_0".equals(tag)) {
            return new ChangelogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for changelog_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCOMMONIMAGETEXT: {
          if ("layout/dialog_common_image_text_0".equals(tag)) {
            // dialog_common_image_text is bound by PlayerControlBinding2; changing the class built
            // here changes the fields that every user of this layout's binding receives.
            return new PlayerControlBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_image_text is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGNOTIFICATIONGUIDE: {
          if ("layout/dialog_notification_guide_0".equals(tag)) {
            return new GuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_guide is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSCOREGUIDE: {
          if ("layout/dialog_score_guide_0".equals(tag)) {
            // dialog_score_guide is bound by FeedbackFragmentBinding, while
            // fragment_feedback_home, a few cases below, uses FeedbackBinding; these are two
            // different classes.
            return new FeedbackFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score_guide is invalid. Received: " + tag);
        }
        case LAYOUT_DISCOVERITEM: {
          if ("layout/discover_item_0".equals(tag)) {
            return new DiscoverItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item is invalid. Received: " + tag);
        }
        case LAYOUT_FILTERDURATIONITEM: {
          if ("layout/filter_duration_item_0".equals(tag)) {
            return new FilterDurationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_duration_item is invalid. Received: " + tag);
        }
        case LAYOUT_FOLDERITEMHIDDENFOLDERS: {
          if ("layout/folder_item_hidden_folders_0".equals(tag)) {
            return new FolderItemHiddenFoldersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for folder_item_hidden_folders is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFEEDBACKHOME: {
          if ("layout/fragment_feedback_home_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFILTERDETAIL: {
          if ("layout/fragment_filter_detail_0".equals(tag)) {
            return new FilterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_detail is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHIDDENMEDIAS: {
          if ("layout/fragment_hidden_medias_0".equals(tag)) {
            // fragment_hidden_medias gets ScanSettingsBinding and fragment_hidden_setting, next,
            // gets ScanSettingsBinding2. Each class belongs to its own layout, so exchanging them
            // would hand a view to a binding made for the other layout's child views.
            return new ScanSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hidden_medias is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHIDDENSETTING: {
          if ("layout/fragment_hidden_setting_0".equals(tag)) {
            return new ScanSettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hidden_setting is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSCANFOLDERS: {
          if ("layout/fragment_scan_folders_0".equals(tag)) {
            return new FragmentScanFoldersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_folders is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSCANTABPAGE: {
          if ("layout/fragment_scan_tab_page_0".equals(tag)) {
            // This case, playlist_info_edit_fragment and option_speed_list build their bindings
            // from the view only; the DataBindingComponent passed in is not handed on for these
            // three layouts.
            return new SlidingTabsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_tab_page is invalid. Received: " + tag);
        }
        case LAYOUT_FOLDERTITLE: {
          if ("layout/folder_title_0".equals(tag)) {
            // folder_title, internal id 79, is bound by BaseTitleBindingImpl, although its
            // constant sits after fragment_scan_tab_page.
            return new BaseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folder_title is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSHORTSPLAYER: {
          if ("layout/fragment_shorts_player_0".equals(tag)) {
            return new FragmentShortsPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shorts_player is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTVIDEOINFOEDIT: {
          if ("layout/fragment_video_info_edit_0".equals(tag)) {
            return new FragmentVideoInfoEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_info_edit is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTVIDEOINFOEDITLAND: {
          if ("layout/fragment_video_info_edit_land_0".equals(tag)) {
            return new FragmentVideoInfoEditLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_info_edit_land is invalid. Received: " + tag);
        }
        case LAYOUT_HOMELIBRARYITEM: {
          if ("layout/home_library_item_0".equals(tag)) {
            // home_library_item gets LibraryBindingImpl; the two home playback layouts below get
            // HomePlaybackBinding and PlaybackBinding respectively.
            return new LibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_library_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEPLAYBACK: {
          if ("layout/home_playback_0".equals(tag)) {
            return new HomePlaybackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_playback is invalid. Received: " + tag);
        }
        case LAYOUT_HOMEPLAYBACKITEM: {
          if ("layout/home_playback_item_0".equals(tag)) {
            return new PlaybackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_playback_item is invalid. Received: " + tag);
        }
        case LAYOUT_IMAGECROPFRAGMENT: {
          if ("layout/image_crop_fragment_0".equals(tag)) {
            return new CropPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_crop_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_INFORMATIONITEM: {
          if ("layout/information_item_0".equals(tag)) {
            return new InformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for information_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFEEDBACKBOTTOM: {
          if ("layout/item_feedback_bottom_0".equals(tag)) {
            // item_feedback_bottom is bound by AppCompatTextBinding and
            // item_feedback_local_conversation, next, by a class of its own name.
            return new AppCompatTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_bottom is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFEEDBACKLOCALCONVERSATION: {
          if ("layout/item_feedback_local_conversation_0".equals(tag)) {
            return new ItemFeedbackLocalConversationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_local_conversation is invalid. Received: " + tag);
        }
        // The case for id 86 sits between the cases for ids 24 and 25; the switch dispatches by
        // value, so where a case is placed has no effect.
        case LAYOUT_ITEMFEEDBACKCONVERSATION: {
          if ("layout/item_feedback_conversation_0".equals(tag)) {
            // item_feedback_conversation is bound by ListItemBindingImpl.
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_conversation is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFEEDBACKVIEWHOLDER: {
          if ("layout/item_feedback_viewholder_0".equals(tag)) {
            // item_feedback_viewholder is bound by TimeContentBinding.
            return new TimeContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_viewholder is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMEDIAOVERWRITEMATCH: {
          if ("layout/item_media_overwrite_match_0".equals(tag)) {
            return new MediaOverwriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_overwrite_match is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSAVEPLAYLIST: {
          if ("layout/item_save_playlist_0".equals(tag)) {
            return new SavePlaylistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_playlist is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMUPLOADFILE: {
          if ("layout/item_upload_file_0".equals(tag)) {
            // item_upload_file is bound by VideoCardBinding.
            return new VideoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_file is invalid. Received: " + tag);
        }
        case LAYOUT_LASTADDTITLE: {
          if ("layout/lastadd_title_0".equals(tag)) {
            return new LastAddedTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lastadd_title is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMULTIPLEARTISTOPERATION: {
          if ("layout/layout_multiple_artist_operation_0".equals(tag)) {
            // layout_multiple_artist_operation gets DataBindingImpl; the other multiple-operation
            // layouts below each get their own class, for example layout_multiple_songs_operation
            // gets ButtonBarBindingImpl.
            return new DataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiple_artist_operation is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMULTIPLEAUDIOFOLDEROPERATION: {
          if ("layout/layout_multiple_audio_folder_operation_0".equals(tag)) {
            return new AudioFolderOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiple_audio_folder_operation is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMULTIPLEPLAYLISTOPERATION: {
          if ("layout/layout_multiple_playlist_operation_0".equals(tag)) {
            return new AudioPlaylistOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiple_playlist_operation is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTINFOEDITFRAGMENT: {
          if ("layout/playlist_info_edit_fragment_0".equals(tag)) {
            // Built from the view alone, like SlidingTabsBinding above; the component argument is
            // dropped for this layout.
            return new PlaylistInfoEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for playlist_info_edit_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMULTIPLESONGSOPERATION: {
          if ("layout/layout_multiple_songs_operation_0".equals(tag)) {
            return new ButtonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiple_songs_operation is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMULTIPLEVIDEOOPERATION: {
          if ("layout/layout_multiple_video_operation_0".equals(tag)) {
            return new ActionMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multiple_video_operation is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTPRIVACYVIDEOOPERATION: {
          if ("layout/layout_privacy_video_operation_0".equals(tag)) {
            return new PrivacyVideoOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_privacy_video_operation is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTSHORTSOPERATION: {
          if ("layout/layout_shorts_operation_0".equals(tag)) {
            // layout_shorts_operation is bound by RemoveButtonBinding, and
            // layout_videos_operation, next, by VideoPlaylistOperationBinding.
            return new RemoveButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shorts_operation is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTVIDEOSOPERATION: {
          if ("layout/layout_videos_operation_0".equals(tag)) {
            return new VideoPlaylistOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_videos_operation is invalid. Received: " + tag);
        }
        case LAYOUT_MAINSHORTSITEM: {
          if ("layout/main_shorts_item_0".equals(tag)) {
            // main_shorts_item is bound by CoverItemBinding, while multiple_shorts_item, two cases
            // below, has MultipleShortsItemBinding.
            return new CoverItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_shorts_item is invalid. Received: " + tag);
        }
        case LAYOUT_MODEITEM: {
          if ("layout/mode_item_0".equals(tag)) {
            return new ModeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mode_item is invalid. Received: " + tag);
        }
        case LAYOUT_MULTIPLESHORTSITEM: {
          if ("layout/multiple_shorts_item_0".equals(tag)) {
            return new MultipleShortsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_shorts_item is invalid. Received: " + tag);
        }
        case LAYOUT_MUSICFILEMANAGEFOUNDITEM: {
          if ("layout/music_file_manage_found_item_0".equals(tag)) {
            // music_file_manage_found_item is bound by FileManageItemBinding, whereas
            // video_find_more_item further down uses ManageFileItemBinding; the similar names
            // belong to different layouts.
            return new FileManageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for music_file_manage_found_item is invalid. Received: " + tag);
        }
        case LAYOUT_ONLINESEARCHTIPS: {
          if ("layout/online_search_tips_0".equals(tag)) {
            return new OnlineSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for online_search_tips is invalid. Received: " + tag);
        }
        case LAYOUT_OPEDIVIDER: {
          if ("layout/ope_divider_0".equals(tag)) {
            return new OpeDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ope_divider is invalid. Received: " + tag);
        }
        case LAYOUT_OPEPANELITEM: {
          if ("layout/ope_panel_item_0".equals(tag)) {
            return new OpePanelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ope_panel_item is invalid. Received: " + tag);
        }
        case LAYOUT_OPEMODEITEM: {
          if ("layout/ope_mode_item_0".equals(tag)) {
            return new OpeModeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ope_mode_item is invalid. Received: " + tag);
        }
        case LAYOUT_OPTIONCUSTOMSPEED: {
          if ("layout/option_custom_speed_0".equals(tag)) {
            // option_custom_speed is bound by SpeedBinding, and option_speed_list below by
            // SpeedSelectorBinding.
            return new SpeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_custom_speed is invalid. Received: " + tag);
        }
        case LAYOUT_NOTIFICATIONSETTINGFRAGMENT: {
          if ("layout/notification_setting_fragment_0".equals(tag)) {
            // notification_setting_fragment is bound by SettingsBinding.
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_setting_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_OPTIONSPEEDLIST: {
          if ("layout/option_speed_list_0".equals(tag)) {
            // The third layout whose binding is built from the view alone, without the component.
            return new SpeedSelectorBinding(view);
          }
          throw new IllegalArgumentException("The tag for option_speed_list is invalid. Received: " + tag);
        }
        case LAYOUT_OPTIONDIVIDER: {
          if ("layout/option_divider_0".equals(tag)) {
            // option_divider is bound by SingleViewBinding.
            return new SingleViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_divider is invalid. Received: " + tag);
        }
        case LAYOUT_OPTIONEMPTY: {
          if ("layout/option_empty_0".equals(tag)) {
            return new OptionEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_empty is invalid. Received: " + tag);
        }
        case LAYOUT_OPTIONLOADING: {
          if ("layout/option_loading_0".equals(tag)) {
            return new OptionLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_loading is invalid. Received: " + tag);
        }
        case LAYOUT_OPTIONSUBTITLESELECTION: {
          if ("layout/option_subtitle_selection_0".equals(tag)) {
            return new OptionSubtitleSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_subtitle_selection is invalid. Received: " + tag);
        }
        case LAYOUT_OPTIONVIDEOINFOEDIT: {
          if ("layout/option_video_info_edit_0".equals(tag)) {
            return new OptionVideoInfoEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_video_info_edit is invalid. Received: " + tag);
        }
        case LAYOUT_PARTIALPERMISSIONSCAN: {
          if ("layout/partial_permission_scan_0".equals(tag)) {
            // partial_permission_scan is bound by AuthorizeSelectBinding.
            return new AuthorizeSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_permission_scan is invalid. Received: " + tag);
        }
        case LAYOUT_PERMISSIONMANAGETITLE: {
          if ("layout/permission_manage_title_0".equals(tag)) {
            return new PermissionManageTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_manage_title is invalid. Received: " + tag);
        }
        case LAYOUT_PERMISSIONSCANALLOW: {
          if ("layout/permission_scan_allow_0".equals(tag)) {
            return new PermissionScanAllowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_scan_allow is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTOPERATION: {
          if ("layout/playlist_operation_0".equals(tag)) {
            return new PlaylistOperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_operation is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPRIVACYFOLDER: {
          if ("layout/fragment_privacy_folder_0".equals(tag)) {
            return new PrivacyFolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_folder is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWHOLDERPRIVACYSEARCHBAR: {
          if ("layout/viewholder_privacy_search_bar_0".equals(tag)) {
            return new PrivacySearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_privacy_search_bar is invalid. Received: " + tag);
        }
        case LAYOUT_PRIVACYEMPTYCARD: {
          if ("layout/privacy_empty_card_0".equals(tag)) {
            // privacy_empty_card is bound by IconTitleBinding, and privacy_video_list_card, next,
            // by MediaItemBinding2.
            return new IconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_empty_card is invalid. Received: " + tag);
        }
        case LAYOUT_PRIVACYVIDEOLISTCARD: {
          if ("layout/privacy_video_list_card_0".equals(tag)) {
            return new MediaItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_video_list_card is invalid. Received: " + tag);
        }
        case LAYOUT_PRIVACYVIDEOOPERATIONITEM: {
          if ("layout/privacy_video_operation_item_0".equals(tag)) {
            // privacy_video_operation_item gets OperationBinding, while
            // layout_privacy_video_operation above gets PrivacyVideoOperationBinding.
            return new OperationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_video_operation_item is invalid. Received: " + tag);
        }
        case LAYOUT_RECOMMENDSITES: {
          if ("layout/recommend_sites_0".equals(tag)) {
            return new RecommendSitesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_sites is invalid. Received: " + tag);
        }
        case LAYOUT_SCANFOLDERSITEM: {
          if ("layout/scan_folders_item_0".equals(tag)) {
            return new ScanFoldersItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_folders_item is invalid. Received: " + tag);
        }
        case LAYOUT_SEARCHAUDIOHEAD: {
          if ("layout/search_audio_head_0".equals(tag)) {
            // search_audio_head is bound by PlayButtonBinding, while search_head, the next case,
            // has SearchHeadBinding.
            return new PlayButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_audio_head is invalid. Received: " + tag);
        }
        case LAYOUT_SEARCHHEAD: {
          if ("layout/search_head_0".equals(tag)) {
            return new SearchHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_head is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOFINDMOREITEM: {
          if ("layout/video_find_more_item_0".equals(tag)) {
            return new ManageFileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_find_more_item is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOMULTIPLEOPERATIONGRIDITEM: {
          if ("layout/video_multiple_operation_grid_item_0".equals(tag)) {
            return new VideoMultipleOperationGridItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_multiple_operation_grid_item is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOMULTIPLEOPERATIONITEM: {
          if ("layout/video_multiple_operation_item_0".equals(tag)) {
            return new VideoMultipleOperationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_multiple_operation_item is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERITEM: {
          if ("layout/video_player_item_0".equals(tag)) {
            // video_player_item is bound by VideoPlayerControlsBinding; the land and portrait
            // secondary controls below take PlayerSpeedBinding and PortraitVideoControlsBinding.
            return new VideoPlayerControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_item is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERLANDSECONDARYCONTROL: {
          if ("layout/video_player_land_secondary_control_0".equals(tag)) {
            return new PlayerSpeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_land_secondary_control is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERPORTSECONDARYCONTROL: {
          if ("layout/video_player_port_secondary_control_0".equals(tag)) {
            return new PortraitVideoControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_port_secondary_control is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERPLAYCONTROL: {
          if ("layout/video_player_play_control_0".equals(tag)) {
            return new VideoPlayerPlayControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_play_control is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSEARCHPERMISSIONHEADER: {
          if ("layout/view_search_permission_header_0".equals(tag)) {
            // view_search_permission_header is bound by PermissionDialogBinding.
            return new PermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_permission_header is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWHOLDERADDPLAYLIST: {
          if ("layout/viewholder_add_playlist_0".equals(tag)) {
            // AddPlaylistBinding is the binding type that AddSongPlaylistHolder takes in its
            // constructor.
            return new AddPlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_add_playlist is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWHOLDERMULTIPLEPRIVACYTITLE: {
          if ("layout/viewholder_multiple_privacy_title_0".equals(tag)) {
            // The two multiple-title layouts take different classes:
            // viewholder_multiple_privacy_title gets SelectableItemBinding and
            // viewholder_multiple_title, next, gets SelectableItemBinding2Impl.
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_multiple_privacy_title is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWHOLDERMULTIPLETITLE: {
          if ("layout/viewholder_multiple_title_0".equals(tag)) {
            return new SelectableItemBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_multiple_title is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWHOLDERPLAYLISTMEDIA: {
          if ("layout/viewholder_playlist_media_0".equals(tag)) {
            // viewholder_playlist_media is bound by MediaItemBinding4Impl.
            return new MediaItemBinding4Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_playlist_media is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWHOLDERSEARCHBAR: {
          if ("layout/viewholder_search_bar_0".equals(tag)) {
            return new SearchLayoutBinding(component, view);
          }
          // The last case; like each one above, it returns a new binding or throws, never null.
          throw new IllegalArgumentException("The tag for viewholder_search_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP or has no case; a
    // known layout never gets here, because each case returns or throws.
    return null;
  }

  /**
   * The variant for layouts whose root is a merge, where one binding spans several views. It
   * shares the id lookup and the tag rule with the single-view method but returns no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout whose first view lacks a tag throws,
      // just as in the single-view method.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the layouts has a merge root, so none binds several root views.
    }
    // Both a layout from elsewhere and a tagged layout of this module end here with null.
    return null;
  }

  /**
   * Maps a root tag string back to its resource id, the reverse of the tag checks in
   * getDataBinder. Null and unknown tags give 0. Example: layout/mode_item_0 returns
   * R.layout.mode_item, while layout/mode_item_1 returns 0, because only _0 keys are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before the map is consulted; the map has no null key, so the lookup
    // would miss anyway.
    if (tag == null) {
      return 0;
    }
    // The boxed result is checked for null before unboxing; unboxing a missing entry directly
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0, named _all, is known to this mapper; any
   * other id gives null, because SparseArray.get returns null for keys it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers for the libraries this module's layouts rely on: the base adapters mapper of
   * the data-binding library and the mapper of com.tordevio.viewholder.core. A new list with new
   * mapper objects is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; adding a third only grows the list.
    ArrayList<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tordevio.viewholder.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built the first time convertBrIdToString runs, not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      // Id 0 is the data-binding library's _all id, the only variable name this mapper can report.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The holder for the tag-to-resource-id table read by getLayoutId, built on that method's first
   * call. Each key is the tag string that the matching case in getDataBinder expects, so the two
   * must stay identical.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 73 is only a starting capacity; HashMap resizes as entries beyond its load factor are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(73);

    static {
      // Keys have the form layout/ followed by the layout name and _0, the same string
      // getDataBinder compares against. A typo here breaks only getLayoutId, while one in a case
      // breaks only binding.
      sKeys.put("layout/activity_lock_from_send_0", R.layout.activity_lock_from_send);
      sKeys.put("layout/activity_vertical_player_0", R.layout.activity_vertical_player);
      sKeys.put("layout/changelog_fragment_0", R.layout.changelog_fragment);
      sKeys.put("layout/dialog_common_image_text_0", R.layout.dialog_common_image_text);
      sKeys.put("layout/dialog_notification_guide_0", R.layout.dialog_notification_guide);
      sKeys.put("layout/dialog_score_guide_0", R.layout.dialog_score_guide);
      sKeys.put("layout/discover_item_0", R.layout.discover_item);
      sKeys.put("layout/filter_duration_item_0", R.layout.filter_duration_item);
      sKeys.put("layout/folder_item_hidden_folders_0", R.layout.folder_item_hidden_folders);
      sKeys.put("layout/fragment_feedback_home_0", R.layout.fragment_feedback_home);
      sKeys.put("layout/fragment_filter_detail_0", R.layout.fragment_filter_detail);
      sKeys.put("layout/fragment_hidden_medias_0", R.layout.fragment_hidden_medias);
      sKeys.put("layout/fragment_hidden_setting_0", R.layout.fragment_hidden_setting);
      sKeys.put("layout/fragment_scan_folders_0", R.layout.fragment_scan_folders);
      sKeys.put("layout/fragment_scan_tab_page_0", R.layout.fragment_scan_tab_page);
      sKeys.put("layout/folder_title_0", R.layout.folder_title);
      sKeys.put("layout/fragment_shorts_player_0", R.layout.fragment_shorts_player);
      sKeys.put("layout/fragment_video_info_edit_0", R.layout.fragment_video_info_edit);
      sKeys.put("layout/fragment_video_info_edit_land_0", R.layout.fragment_video_info_edit_land);
      sKeys.put("layout/home_library_item_0", R.layout.home_library_item);
      sKeys.put("layout/home_playback_0", R.layout.home_playback);
      sKeys.put("layout/home_playback_item_0", R.layout.home_playback_item);
      sKeys.put("layout/image_crop_fragment_0", R.layout.image_crop_fragment);
      sKeys.put("layout/information_item_0", R.layout.information_item);
      sKeys.put("layout/item_feedback_bottom_0", R.layout.item_feedback_bottom);
      sKeys.put("layout/item_feedback_local_conversation_0", R.layout.item_feedback_local_conversation);
      sKeys.put("layout/item_feedback_viewholder_0", R.layout.item_feedback_viewholder);
      // item_feedback_conversation has an entry like any other, even though its internal id is 86;
      // this table holds resource ids, not internal ids.
      sKeys.put("layout/item_feedback_conversation_0", R.layout.item_feedback_conversation);
      sKeys.put("layout/item_media_overwrite_match_0", R.layout.item_media_overwrite_match);
      sKeys.put("layout/item_save_playlist_0", R.layout.item_save_playlist);
      sKeys.put("layout/item_upload_file_0", R.layout.item_upload_file);
      sKeys.put("layout/lastadd_title_0", R.layout.lastadd_title);
      sKeys.put("layout/layout_multiple_artist_operation_0", R.layout.layout_multiple_artist_operation);
      sKeys.put("layout/layout_multiple_audio_folder_operation_0", R.layout.layout_multiple_audio_folder_operation);
      sKeys.put("layout/layout_multiple_playlist_operation_0", R.layout.layout_multiple_playlist_operation);
      sKeys.put("layout/layout_multiple_songs_operation_0", R.layout.layout_multiple_songs_operation);
      sKeys.put("layout/playlist_info_edit_fragment_0", R.layout.playlist_info_edit_fragment);
      sKeys.put("layout/layout_multiple_video_operation_0", R.layout.layout_multiple_video_operation);
      sKeys.put("layout/layout_privacy_video_operation_0", R.layout.layout_privacy_video_operation);
      sKeys.put("layout/layout_shorts_operation_0", R.layout.layout_shorts_operation);
      sKeys.put("layout/layout_videos_operation_0", R.layout.layout_videos_operation);
      sKeys.put("layout/main_shorts_item_0", R.layout.main_shorts_item);
      sKeys.put("layout/mode_item_0", R.layout.mode_item);
      sKeys.put("layout/multiple_shorts_item_0", R.layout.multiple_shorts_item);
      sKeys.put("layout/music_file_manage_found_item_0", R.layout.music_file_manage_found_item);
      sKeys.put("layout/notification_setting_fragment_0", R.layout.notification_setting_fragment);
      sKeys.put("layout/online_search_tips_0", R.layout.online_search_tips);
      sKeys.put("layout/ope_divider_0", R.layout.ope_divider);
      sKeys.put("layout/ope_panel_item_0", R.layout.ope_panel_item);
      sKeys.put("layout/ope_mode_item_0", R.layout.ope_mode_item);
      sKeys.put("layout/option_custom_speed_0", R.layout.option_custom_speed);
      sKeys.put("layout/option_divider_0", R.layout.option_divider);
      sKeys.put("layout/option_empty_0", R.layout.option_empty);
      sKeys.put("layout/option_loading_0", R.layout.option_loading);
      sKeys.put("layout/option_speed_list_0", R.layout.option_speed_list);
      sKeys.put("layout/option_subtitle_selection_0", R.layout.option_subtitle_selection);
      sKeys.put("layout/option_video_info_edit_0", R.layout.option_video_info_edit);
      sKeys.put("layout/partial_permission_scan_0", R.layout.partial_permission_scan);
      sKeys.put("layout/permission_manage_title_0", R.layout.permission_manage_title);
      sKeys.put("layout/permission_scan_allow_0", R.layout.permission_scan_allow);
      sKeys.put("layout/playlist_operation_0", R.layout.playlist_operation);
      sKeys.put("layout/privacy_empty_card_0", R.layout.privacy_empty_card);
      // Values here are R.layout resource ids, so the internal ids 154 and 155 of these two
      // layouts play no part in getLayoutId.
      sKeys.put("layout/fragment_privacy_folder_0", R.layout.fragment_privacy_folder);
      sKeys.put("layout/viewholder_privacy_search_bar_0", R.layout.viewholder_privacy_search_bar);
      sKeys.put("layout/privacy_video_list_card_0", R.layout.privacy_video_list_card);
      sKeys.put("layout/privacy_video_operation_item_0", R.layout.privacy_video_operation_item);
      sKeys.put("layout/recommend_sites_0", R.layout.recommend_sites);
      sKeys.put("layout/scan_folders_item_0", R.layout.scan_folders_item);
      sKeys.put("layout/search_audio_head_0", R.layout.search_audio_head);
      sKeys.put("layout/search_head_0", R.layout.search_head);
      sKeys.put("layout/video_find_more_item_0", R.layout.video_find_more_item);
      sKeys.put("layout/video_multiple_operation_grid_item_0", R.layout.video_multiple_operation_grid_item);
      sKeys.put("layout/video_multiple_operation_item_0", R.layout.video_multiple_operation_item);
      sKeys.put("layout/video_player_item_0", R.layout.video_player_item);
      sKeys.put("layout/video_player_land_secondary_control_0", R.layout.video_player_land_secondary_control);
      sKeys.put("layout/video_player_port_secondary_control_0", R.layout.video_player_port_secondary_control);
      sKeys.put("layout/video_player_play_control_0", R.layout.video_player_play_control);
      sKeys.put("layout/view_search_permission_header_0", R.layout.view_search_permission_header);
      sKeys.put("layout/viewholder_add_playlist_0", R.layout.viewholder_add_playlist);
      sKeys.put("layout/viewholder_multiple_privacy_title_0", R.layout.viewholder_multiple_privacy_title);
      sKeys.put("layout/viewholder_playlist_media_0", R.layout.viewholder_playlist_media);
      sKeys.put("layout/viewholder_multiple_title_0", R.layout.viewholder_multiple_title);
      // Last entry; a repeated key anywhere in this block would keep only the later value, since
      // HashMap.put replaces an existing mapping.
      sKeys.put("layout/viewholder_search_bar_0", R.layout.viewholder_search_bar);
    }
  }
}
