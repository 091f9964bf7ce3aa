/*
 * Builds and refreshes the player's options panel, a RecyclerView sheet with a header.
 * createItemView inflates the layout and keeps the header views. createItems then assembles the
 * rows. The top group depends on audio mode and on which track kinds the current player supports.
 * A divider follows, then a bottom group, and in debug builds a last "change player" row.
 * refreshInfo fills the header from the current media and rewrites the subtitle row's description
 * in place. Playback state comes from the static PlaybackManager2 and from a VideoPlayerViewModel
 * shared at activity scope.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.video.opepanel.OpeDividerHolder;
import com.tordevio.larkplayer.module.video.opepanel.OpePanelViewHolder;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.alvatix.exoplayer.impl.TrackInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class OpePanelDelegate extends RecyclerListController {
   public final boolean isAudioMode;
   public final VideoOptionsViewModel viewModel;
   public final FragmentCallback operation;
   public final VideoPlayerViewModel playerViewModel;
   public LPImageView editButton;
   public LPImageView shareButton;
   public LPTextView titleView;
   public LPTextView infoView;

   public OpePanelDelegate(AppCompatActivity activity, boolean isAudioMode, VideoOptionsViewModel viewModel, FragmentCallback operation) {
      super(activity);
      // A null argument goes through RuntimeChecks.throwParameterIsNull, and the throw null after
      // it makes sure the constructor never continues past a null.
      if (activity == null) {
         RuntimeChecks.throwParameterIsNull("activity");
         throw null;
      } else if (viewModel == null) {
         RuntimeChecks.throwParameterIsNull("viewModel");
         throw null;
      } else if (operation == null) {
         RuntimeChecks.throwParameterIsNull("operation");
         throw null;
      } else {
         this.isAudioMode = isAudioMode;
         this.viewModel = viewModel;
         this.operation = operation;
         // ViewModelProvider(activity) returns the activity-scoped instance, so this panel reads
         // the same aspect-ratio and subtitle state as everything else in that activity.
         this.playerViewModel = (VideoPlayerViewModel)(new ViewModelProvider(activity)).get(VideoPlayerViewModel.class);
         ((ServiceContext)LarkPlayerApplication.instance.getSystemService("DaggerService")).getClass();
      }
   }

   /**
    * Asks for the track count first and fetches the tracks only when the count is positive. An
    * exception is reported and treated as a count of 0 or as no tracks, and a null result becomes
    * an empty array, so the method never returns null. If the player supports disabling audio,
    * TrackInfo.DISABLED is put at index 0. For example, two tracks with disable support give
    * [DISABLED, t1, t2].
    */
   public static ArrayList getAudioTracks() {
      int trackCount;
      try {
         trackCount = PlaybackManager2.playerProxy.call("getAudioTracksCount").asInt();
      } catch (Exception e) {
         PlaybackManager2.reportError(e);
         trackCount = 0;
      }

      TrackInfo[] tracks;
      if (trackCount > 0) {
         try {
            tracks = PlaybackManager2.playerProxy.call("getAudioTracks").asTrackInfos();
         } catch (Exception e) {
            PlaybackManager2.reportError(e);
            tracks = null;
         }

         if (tracks == null) {
            tracks = new TrackInfo[0];
         }
      } else {
         tracks = new TrackInfo[0];
      }

      ArrayList trackList = ArrayUtils.toMutableList(tracks);
      PlayerAdapter player = PlaybackManager2.getPlayer();
      if (player != null && player.supports(TrackKind.AUDIO_TRACK_DISABLE)) {
         TrackInfo disableTrack = TrackInfo.DISABLED;
         RuntimeChecks.checkNotNullValue(disableTrack, "DISABLE");
         trackList.add(0, disableTrack);
      }

      return trackList;
   }

   /**
    * Does nothing when no media is current. Otherwise it builds a play event with the media's
    * source name, appends the extras under "video_detail_more", and only then reports it.
    */
   public static void reportEvent(String action, Map extras) {
      MediaWrapper media = PlaybackManager2.getCurrentMedia();
      if (media != null) {
         AnalyticsEvent event = PlaybackReporter2.buildPlayEvent(media, action, media.getSourceName());
         new EventExtrasAppender("video_detail_more", extras, 0).invoke(event);
         event.report();
      }
   }

   @Override
   public final View createItemView(LayoutInflater inflater, boolean attach) {
      if (inflater == null) {
         RuntimeChecks.throwParameterIsNull("inflater");
         throw null;
      } else {
         View view = inflater.inflate(R.layout.dialog_ope_panel, null);
         recyclerView = (RecyclerView)view.findViewById(R.id.rv_content_list);
         this.titleView = (LPTextView)view.findViewById(R.id.tv_title);
         this.infoView = (LPTextView)view.findViewById(R.id.tv_info);
         this.editButton = (LPImageView)view.findViewById(R.id.iv_edit);
         this.shareButton = (LPImageView)view.findViewById(R.id.iv_share);
         return view;
      }
   }

   /**
    * A null mode counts as 0 (original). Modes 0 to 3 map to original, full screen, 16:9 and 4:3.
    * Any other value returns null.
    */
   public final String getScaleText() {
      String scaleText = null;
      Integer mode = (Integer)this.playerViewModel.aspectRatioMode.getValue();
      int scaleMode;
      if (mode == null) {
         scaleMode = 0;
      } else {
         scaleMode = mode;
      }

      switch (scaleMode) {
         case 0:
            return this.activity.getString(R.string.scale_original);
         case 1:
            return this.activity.getString(R.string.scale_full_screen);
         case 2:
            return this.activity.getString(R.string.scale_16_9);
         case 3:
            scaleText = this.activity.getString(R.string.scale_4_3);
            return scaleText;
         default:
            return scaleText;
      }
   }

   public final String getSubtitleText() {
      // Only an explicit FALSE shows "off". Both null and TRUE show "on".
      boolean subtitleOff = RuntimeChecks.areEqual(this.playerViewModel.subtitleSwitch.getValue(), Boolean.FALSE);
      String text = this.activity.getString(subtitleOff ? R.string.off2 : R.string.switch_on);
      RuntimeChecks.checkNotNull(text);
      return text;
   }

   /**
    * Requires operation to be a BaseVideoPlayerFragment, because it is cast to one.
    */
   public final void openMedia(MediaWrapper media) {
      BaseVideoPlayerFragment fragment = (BaseVideoPlayerFragment)this.operation;
      if (media == null) {
         fragment.getClass();
         RuntimeChecks.throwParameterIsNull("media");
         throw null;
      } else {
         // The fragment's current orientation is passed to the editor both as a
         // "landscape"/"portrait" string and as a flag.
         boolean landscape = fragment.isLandscape();
         String orientation;
         if (landscape) {
            orientation = "landscape";
         } else {
            orientation = "portrait";
         }

         NavigationUtils.openVideoInfoEdit(fragment.getActivity(), media, "", orientation, landscape);
         // After the editor opens, the fragment's permissionErrorHandled flag is set and autoplay
         // is turned off in the options view model.
         fragment.permissionErrorHandled = true;
         this.viewModel.setAutoPlay(false);
      }
   }

   /** The info line under the title: "duration | size | EXT", as the media sheets show it. */
   public static String getDetailText(Context context, MediaWrapper media) {
      android.net.Uri uri = media.getOrLoadUri();
      String path = uri != null ? uri.getPath() : null;
      // A local file that has a path is measured on disk. Otherwise the media's stored size is
      // used.
      long size = path != null && UriHelper.isLocalFile(uri) ? new java.io.File(path).length() : media.getFileSize();
      String extension = AppHelper2.getExtensionWithoutDot(path);
      // For /x/clip.mp4 of 4.2 MB this gives "<duration> | 4.2 MB | MP4". A null extension leaves
      // the last part empty.
      return media.getDurationText() + " | " + android.text.format.Formatter.formatFileSize(context, size)
              + " | " + (extension != null ? extension.toUpperCase(java.util.Locale.ROOT) : "");
   }

   /**
    * The header is updated only when media is current. The subtitle row is scanned either way.
    */
   public final void refreshInfo() {
      MediaWrapper media = PlaybackManager2.getCurrentMedia();
      int index = 0;
      if (media != null) {
         LPTextView textView = this.titleView;
         if (textView != null) {
            String title;
            // Local files show their file name, other sources show their title.
            if (UriHelper.isLocalFile(media.getOrLoadUri())) {
               title = media.getFileName();
            } else {
               title = media.getTitle();
            }

            textView.setText(title);
         }

         textView = this.infoView;
         if (textView != null) {
            textView.setText(getDetailText(textView.getContext(), media));
         }

         boolean audioMode = this.isAudioMode;
         LPImageView button = this.editButton;
         if (button != null) {
            // 8 is View.GONE, so the edit button is always hidden here.
            button.setVisibility(8);
         }

         button = this.shareButton;
         if (button != null) {
            int visibility;
            // The share button is GONE in audio mode and VISIBLE (0) otherwise.
            if (audioMode) {
               visibility = 8;
            } else {
               visibility = 0;
            }

            button.setVisibility(visibility);
         }

         button = this.editButton;
         if (button != null) {
            button.setOnClickListener(new ClickDispatcher5(10, this, media));
         }

         button = this.shareButton;
         if (button != null) {
            button.setOnClickListener(new ClickDispatcher(8, this));
         }
      }

      ArtistAdapter panelAdapter = this.adapter;
      // The value -1 means no subtitle row was found. If several rows have type 11, the last index
      // found wins.
      int changedIndex = -1;
      if (panelAdapter != null) {
         Iterable items = panelAdapter.items;
         if (items != null) {
            for (Object item : items) {
               int nextIndex = index + 1;
               // Guards against the int counter wrapping past Integer.MAX_VALUE.
               if (index < 0) {
                  AppHelper2.throwIndexOverflow();
                  throw null;
               }

               Object data = ((ItemData)item).data;
               if (data instanceof PanelItem) {
                  PanelItem panelItem = (PanelItem)data;
                  // type 11 is the subtitle entry
                  if (panelItem.type == 11) {
                     panelItem.description = this.getSubtitleText();
                     changedIndex = index;
                  }
               }

               index = nextIndex;
            }
         }
      }

      // Only the one changed row is rebound, not the whole list.
      if (changedIndex >= 0) {
         androidx.recyclerview.widget.RecyclerView.Adapter recyclerAdapter = this.adapter;
         if (recyclerAdapter != null) {
            recyclerAdapter.notifyItemChanged(changedIndex);
         }
      }

   }

   /**
    * Every PanelItem's first argument is its type code. The codes are: float window 6, divider 8,
    * play mode 4, scale 7, subtitle 11, audio 2, add to list 12, lock 9, unlock 10, edit 14,
    * delete 1, change player 13. refreshInfo finds the subtitle row by its 11.
    */
   @Override
   public final ArrayList createItems() {
      Context context = this.activity;
      RuntimeChecks.checkNotNullValue(context.getString(R.string.share), "getString(...)");
      int floatWindowIcon = R.drawable.ic_float_window;
      String floatWindowTitle = context.getString(R.string.floating_window);
      RuntimeChecks.checkNotNullValue(floatWindowTitle, "getString(...)");
      VideoMenuAction floatWindowAction = new VideoMenuAction(this, 3);
      PanelItem floatWindowItem = new PanelItem(6, floatWindowIcon, floatWindowTitle, floatWindowAction, 24);
      UnitFunction dividerAction = UnitFunction.INSTANCE;
      PanelItem dividerItem = new PanelItem(8, 0, "", dividerAction, 16);
      int loopIcon = R.drawable.ic_loop;
      String playModeTitle = context.getString(R.string.play_mode);
      RuntimeChecks.checkNotNullValue(playModeTitle, "getString(...)");
      int playMode = PlaybackManager2.getPlayMode(true);
      String playModeText;
      // Play mode 1 shows "loop all", 2 "loop one", 3 "pause after play", and any other mode shows
      // an empty string.
      if (playMode != 1) {
         if (playMode != 2) {
            if (playMode != 3) {
               playModeText = "";
            } else {
               playModeText = context.getString(R.string.pause_after_play);
               RuntimeChecks.checkNotNullValue(playModeText, "getString(...)");
            }
         } else {
            playModeText = context.getString(R.string.loop_one);
            RuntimeChecks.checkNotNullValue(playModeText, "getString(...)");
         }
      } else {
         playModeText = context.getString(R.string.loop_all);
         RuntimeChecks.checkNotNullValue(playModeText, "getString(...)");
      }

      boolean loopAll = PlaybackManager2.getPlayMode(true) == 1;
      VideoMenuAction playModeAction = new VideoMenuAction(this, 5);
      PanelItem playModeItem = new PanelItem(4, loopIcon, playModeTitle, playModeText, loopAll, playModeAction);
      int scaleIcon = R.drawable.ic_scale;
      String scaleTitle = context.getString(R.string.scale_adjust);
      RuntimeChecks.checkNotNullValue(scaleTitle, "getString(...)");
      String scaleText = this.getScaleText();
      Integer aspectRatio = (Integer)this.playerViewModel.aspectRatioMode.getValue();
      boolean defaultScale = aspectRatio == null || aspectRatio.intValue() == 0;
      VideoMenuAction scaleAction = new VideoMenuAction(this, 6);
      PanelItem scaleItem = new PanelItem(7, scaleIcon, scaleTitle, scaleText, defaultScale, scaleAction);
      int subtitleIcon = R.drawable.ic_subtitle;
      String subtitleTitle = context.getString(R.string.subtitles_cc);
      RuntimeChecks.checkNotNullValue(subtitleTitle, "getString(...)");
      String subtitleText = this.getSubtitleText();
      VideoMenuAction subtitleAction = new VideoMenuAction(this, 8);
      PanelItem subtitleItem = new PanelItem(11, subtitleIcon, subtitleTitle, subtitleText, true, subtitleAction);
      int audioIcon = R.drawable.ic_audio;
      String audioTitle = context.getString(R.string.audio_track);
      RuntimeChecks.checkNotNullValue(audioTitle, "getString(...)");
      // This search runs over getAudioTracks, which may start with DISABLED. The row's text is the
      // name of the first track whose id matches the current audio track id, or null if none
      // matches.
      Iterator iterator = getAudioTracks().iterator();

      Object track;
      while(true) {
         if (!iterator.hasNext()) {
            track = null;
            break;
         }

         track = iterator.next();
         if (RuntimeChecks.areEqual(((TrackInfo)track).trackId, PlaybackManager2.getAudioTrackId())) {
            break;
         }
      }

      TrackInfo currentTrack = (TrackInfo)track;
      String audioText = currentTrack != null ? currentTrack.trackName : null;
      // Queries the raw track list again, without the DISABLED entry. The flag below is true only
      // when that list's first track is the current one.
      int trackCount;
      try {
         trackCount = PlaybackManager2.playerProxy.call("getAudioTracksCount").asInt();
      } catch (Exception e) {
         PlaybackManager2.reportError(e);
         trackCount = 0;
      }

      TrackInfo[] tracks;
      if (trackCount > 0) {
         try {
            tracks = PlaybackManager2.playerProxy.call("getAudioTracks").asTrackInfos();
         } catch (Exception e) {
            PlaybackManager2.reportError(e);
            tracks = null;
         }

         if (tracks == null) {
            tracks = new TrackInfo[0];
         }
      } else {
         tracks = new TrackInfo[0];
      }

      boolean firstTrackSelected = tracks.length != 0 && RuntimeChecks.areEqual(tracks[0].trackId, PlaybackManager2.getAudioTrackId());
      VideoMenuAction audioAction = new VideoMenuAction(this, 10);
      PanelItem audioItem = new PanelItem(2, audioIcon, audioTitle, audioText, firstTrackSelected, audioAction);
      int addListIcon = R.drawable.ic_add_list;
      String addListTitle = context.getString(R.string.add_to_playlist);
      RuntimeChecks.checkNotNullValue(addListTitle, "getString(...)");
      VideoMenuAction addListAction = new VideoMenuAction(this, 0);
      PanelItem addListItem = new PanelItem(12, addListIcon, addListTitle, addListAction, 24);
      int lockIcon = R.drawable.ic_folder_lock;
      String lockTitle = context.getString(R.string.lock_in_private_folder);
      RuntimeChecks.checkNotNullValue(lockTitle, "getString(...)");
      VideoMenuAction lockAction = new VideoMenuAction(this, 4);
      PanelItem lockItem = new PanelItem(9, lockIcon, lockTitle, lockAction, 24);
      int unlockIcon = R.drawable.ic_folder_unlock;
      String unlockTitle = context.getString(R.string.unlock_from_private_folder);
      RuntimeChecks.checkNotNullValue(unlockTitle, "getString(...)");
      VideoMenuAction unlockAction = new VideoMenuAction(this, 11);
      PanelItem unlockItem = new PanelItem(10, unlockIcon, unlockTitle, unlockAction, 24);
      int editIcon = R.drawable.ic_edit;
      String editTitle = context.getString(R.string.edit);
      RuntimeChecks.checkNotNullValue(editTitle, "getString(...)");
      VideoMenuAction editAction = new VideoMenuAction(this, 2);
      PanelItem editItem = new PanelItem(14, editIcon, editTitle, editAction, 24);
      int trashIcon = R.drawable.ic_trash;
      String deleteTitle = context.getString(R.string.delete);
      RuntimeChecks.checkNotNullValue(deleteTitle, "getString(...)");
      VideoMenuAction deleteAction = new VideoMenuAction(this, 1);
      PanelItem deleteItem = new PanelItem(1, trashIcon, deleteTitle, deleteAction, 24);
      int changePlayerIcon = R.drawable.ic_loop;
      VideoMenuAction changePlayerAction = new VideoMenuAction(this, 9);
      // The title is a literal string, not a string resource.
      PanelItem changePlayerItem = new PanelItem(13, changePlayerIcon, "更换播放器", changePlayerAction, 24);
      // The divider is bound to OpeDividerHolder and every other row to OpePanelViewHolder.
      ItemData dividerData = Analytics3.createViewHolderItem(OpeDividerHolder.class, dividerItem);
      ArrayList items = new ArrayList();
      boolean audioMode = this.isAudioMode;
      List topItems;
      // Audio mode drops the floating-window row. The subtitle and audio rows are appended only
      // when the current player supports that track kind.
      if (audioMode) {
         topItems = AppHelper2.mutableListOf(new PanelItem[]{scaleItem, playModeItem});
      } else {
         topItems = AppHelper2.mutableListOf(new PanelItem[]{floatWindowItem, scaleItem, playModeItem});
      }

      PlayerAdapter player = PlaybackManager2.getPlayer();
      if (player != null && player.supports(TrackKind.SUBTITLE)) {
         topItems.add(subtitleItem);
      }

      PlayerAdapter trackPlayer = PlaybackManager2.getPlayer();
      if (trackPlayer != null && trackPlayer.supports(TrackKind.AUDIO_TRACK)) {
         topItems.add(audioItem);
      }

      ArrayList topData = Analytics3.createItems(OpePanelViewHolder.class, topItems, null, null);
      ArrayList bottomItems = audioMode
         ? AppHelper2.mutableListOf(new PanelItem[]{unlockItem, deleteItem})
         : AppHelper2.mutableListOf(new PanelItem[]{addListItem, lockItem, editItem, deleteItem});
      ArrayList bottomData = Analytics3.createItems(OpePanelViewHolder.class, bottomItems, null, null);
      // The final order is top rows, divider, bottom rows, then the debug-only row. Video mode
      // with both track kinds supported gives 5 + 1 + 4 = 10 rows, or 11 in a debug build.
      items.addAll(topData);
      items.add(dividerData);
      items.addAll(bottomData);
      if (SystemUtils.isDebugBuild()) {
         items.add(Analytics3.createViewHolderItem(OpePanelViewHolder.class, changePlayerItem));
      }

      return items;
   }

   @Override
   public final void setupRecycler() {
      // refreshInfo runs after the base setup, so each setup ends with the header and the subtitle
      // row filled.
      super.setupRecycler();
      this.refreshInfo();
   }
}
