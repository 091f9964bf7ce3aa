/*
 * Handles checked-state changes for several unrelated widgets through one listener class. The kind
 * chosen at construction selects the case, and target must be the type that case casts to. Each
 * case first throws if its target is null and then acts: it toggles a recommendation card, selects
 * a filter chip, hides or shows a scanned audio or video folder, changes hidden-media filtering,
 * enables a video option, stores the fingerprint setting, forwards a shorts item check, or, by
 * default, updates a chip's group. The folder cases persist lowercased paths and re-add the
 * folder's media to the repository when it is shown again.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPFilterProgressView;
import com.tordevio.larkplayer.module.other.scan.AudioScanFilesFragment;
import com.tordevio.larkplayer.module.other.scan.HiddenMediasFragment;
import com.tordevio.larkplayer.module.video.VideoScanFilesFragment;
import com.tordevio.larkplayer.privacy.fragment.SecuritySettingsFragment;
import com.tordevio.larkvideo.fragment.main.holder.MultipleShortsViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipAccess;
import com.google.android.material.internal.CheckableGroup;
import com.google.android.material.internal.CheckableGroupAccess;
import com.google.android.material.internal.MaterialCheckable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Selects the case in onCheckedChanged. Any value other than 0 to 7 falls to the chip case.
   */
  public final int kind;

  /**
   * Object the selected case casts and acts on. A mismatched type throws ClassCastException when
   * the listener fires.
   */
  public final Object target;

  public CheckedChangeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // Used only by the folder cases, to report audio (1) or video (0) progress after the filter
    // changes.
    PlaylistManager mediaLibrary = PlaylistManager.INSTANCE;
    // Event name shared by the audio and video folder cases when a folder is shown.
    String displayEvent = "click_display_folder";
    switch (kind) {
      case 0: {
        RecommendPlaylistCard recommendPlaylistCard = (RecommendPlaylistCard) target;
        if (recommendPlaylistCard == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        recommendPlaylistCard.setRecommendVisible(z);
        int state = RecommendState.DEFAULT_STATE;
        // The analytics action follows the new state. The item count is sent only when the card
        // has an adapter, otherwise null.
        String action = z ? "open_reco_playlist" : "close_reco_playlist";
        ArtistAdapter artistAdapter = recommendPlaylistCard.adapter;
        Analytics3.logPlaylistWithCallback(
            action, "songs_recommend", null, null,
            artistAdapter != null ? Integer.valueOf(artistAdapter.getItemCount()) : null,
            "normal", null, null);
        return;
      }
      case 1: {
        LPFilterProgressView filterView = (LPFilterProgressView) target;
        int stability = LPFilterProgressView.defaultFlag;
        if (filterView == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        // Reacts only when the button reports being pressed and has just become checked.
        // Unchecking, and changes made without a press, select nothing.
        if (compoundButton.isPressed() && z) {
          filterView.selectChip(compoundButton instanceof Chip ? (Chip) compoundButton : null, true);
        }
        return;
      }
      case 2: {
        AudioScanFilesFragment audioScanFilesFragment = (AudioScanFilesFragment) target;
        int stability = AudioScanFilesFragment.STABILITY;
        if (audioScanFilesFragment == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        // In this case a checked switch means the folder is displayed, so unchecking hides it.
        boolean hidden = !z;
        String eventName = hidden ? "click_hidden_folder" : displayEvent;
        DispatchLambda3 params = new DispatchLambda3(21, audioScanFilesFragment);
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction(eventName);
        event.setProperty("scan_audio_folder_detail", "position_source");
        params.invoke(event);
        event.report();
        SystemUtils.notifyChanged();
        // The persisted hidden-folder list is read here, edited below, and written back by
        // saveUniqueList.
        ArrayList hiddenFolders = AppPrefs.getFolderFilter("key_scan_filter_folder");
        String folderPath = audioScanFilesFragment.getFolderPath();
        Locale locale = Locale.ENGLISH;
        // The list holds paths lowercased with Locale.ENGLISH, so "/Music" is added or removed as
        // "/music". HiddenFolders receives the path unchanged.
        String lowerPath = folderPath.toLowerCase(locale);
        HiddenFolders.setHidden(1, audioScanFilesFragment.getFolderPath(), hidden);
        if (hidden) {
          hiddenFolders.add(lowerPath);
        } else {
          hiddenFolders.remove(lowerPath);
        }
        // Media of a folder that is shown again.
        ArrayList medias;
        // Only when a folder is shown again are the adapter's MediaWrapper items gathered to be
        // re-added. Items of other data types are skipped.
        if (!hidden) {
          Iterable items = audioScanFilesFragment.getAdapter().getCurrentList();
          Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");
          medias = new ArrayList<>();
          for (ItemData item : (Iterable<ItemData>) items) {
            Object data = item.data;
            MediaWrapper wrapper;
            if (data instanceof MediaWrapper) {
              wrapper = (MediaWrapper) data;
            } else {
              wrapper = null;
            }
            if (wrapper != null) {
              medias.add(wrapper);
            }
          }
        } else {
          medias = null;
        }
        AppPrefs.saveUniqueList("key_scan_filter_folder", hiddenFolders);
        if (medias != null) {
          MediaRepository.getInstance().addMediasWithCallback(medias, null);
        }
        // Dims the file list to half opacity while the folder is hidden.
        audioScanFilesFragment.getRecyclerView().setAlpha(hidden ? 0.5F : 1.0F);
        SwitchCompat hideSwitch = audioScanFilesFragment.switchFilter;
        if (hideSwitch != null) {
          // Keeps the fragment's switch in step with the new state.
          hideSwitch.setChecked(z);
        }
        mediaLibrary.store.updateProgress(1);
        return;
      }
      case 3: {
        HiddenMediasFragment hiddenMediasFragment = (HiddenMediasFragment) target;
        if (hiddenMediasFragment == null) {
          int stability = HiddenMediasFragment.STABILITY;
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        // The strategy must be initialised before filtering, otherwise this throws.
        HiddenInfo hideStrategy = hiddenMediasFragment.hideStrategy;
        if (hideStrategy == null) {
          Intrinsics.throwUninitializedPropertyAccessException("hideStrategy");
          throw null;
        }
        // applyFilterState with true runs the strategy's hide change action once.
        hiddenMediasFragment.applyFilterState(z, true);
        ReportLambda params = new ReportLambda(z, hiddenMediasFragment, 1);
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction("media_hide_click");
        params.invoke(event);
        event.report();
        hiddenMediasFragment.refreshList();
        SystemUtils.notifyChanged();
        return;
      }
      case 4: {
        VideoScanFilesFragment videoScanFilesFragment = (VideoScanFilesFragment) target;
        int stability = VideoScanFilesFragment.STABILITY;
        if (videoScanFilesFragment == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        kotlin.Lazy excludedFolders = videoScanFilesFragment.excludedFolders;
        // Checked means shown here too: the lowercased path is removed from the excluded list.
        // Unchecked adds it.
        if (z) {
          List folders = (List) excludedFolders.getValue();
          String folderPath = videoScanFilesFragment.folderPath;
          Locale locale = Locale.ENGLISH;
          folders.remove(folderPath.toLowerCase(locale));
        } else {
          List folders = (List) excludedFolders.getValue();
          String folderPath = videoScanFilesFragment.folderPath;
          Locale locale = Locale.ENGLISH;
          folders.add(folderPath.toLowerCase(locale));
        }
        // The cache holder now refers to the same list object that was just edited.
        ScanCache.filterHolder.items = (List) excludedFolders.getValue();
        // Media of a folder that is shown again.
        ArrayList medias;
        if (z) {
          Iterable items = videoScanFilesFragment.getAdapter().getCurrentList();
          Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");
          medias = new ArrayList<>();
          for (ItemData item : (Iterable<ItemData>) items) {
            Object data = item.data;
            MediaWrapper wrapper;
            if (data instanceof MediaWrapper) {
              wrapper = (MediaWrapper) data;
            } else {
              wrapper = null;
            }
            if (wrapper != null) {
              medias.add(wrapper);
            }
          }
        } else {
          medias = null;
        }
        ListHolder2 config = ScanCache.filterHolder;
        // savedFolders is refilled from preferences before the new list is saved below, so it
        // holds the previously persisted filter.
        ArrayList savedFolders = ScanCache.savedFolders;
        savedFolders.clear();
        savedFolders.addAll(AppPrefs.getFolderFilter("key_video_scan_filter"));
        List configFolders = config.items;
        // The filter is persisted only when the holder's list is non-null.
        if (configFolders != null) {
          AppPrefs.saveUniqueList("key_video_scan_filter", configFolders);
        }
        if (medias != null) {
          MediaRepository.getInstance().addMediasWithCallback(medias, null);
        }
        mediaLibrary.store.updateProgress(0);
        videoScanFilesFragment.updateFolderState(z);
        String eventName = !z ? "click_hidden_folder" : displayEvent;
        VideoScanCallback params = new VideoScanCallback(videoScanFilesFragment, 1);
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction(eventName);
        event.setProperty("scan_video_folder_detail", "position_source");
        params.invoke(event);
        event.report();
        SystemUtils.notifyChanged();
        return;
      }
      case 5: {
        OptionPanel optionPanel = (OptionPanel) target;
        if (optionPanel == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        View contentView = optionPanel.recyclerView;
        if (contentView != null) {
          // The option list is fully opaque when enabled and half transparent when disabled.
          contentView.setAlpha(z ? 1.0F : 0.5F);
        }
        OptionChangeListener listener = optionPanel.listener;
        VideoOptionInfo optionInfo = optionPanel.getVideoOptionInfo();
        if (listener != null) {
          // The listener is told of the change before optionInfo itself is updated. The option
          // info is fetched even when there is no listener.
          listener.onOptionChanged(optionInfo.getTag(), z);
        }
        optionInfo.setEnabled(z);
        return;
      }
      case 6: {
        SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) target;
        int stability = SecuritySettingsFragment.INITIAL_VALUE;
        if (securitySettingsFragment == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        // The view model and the use_fingerprint preference are both set to the new state.
        securitySettingsFragment.getViewModel().fingerprintEnabled.setValue(z);
        PreferenceHelper.getPreferences().edit().putBoolean("use_fingerprint", z).apply();
        return;
      }
      case 7: {
        MultipleShortsViewHolder holder = (MultipleShortsViewHolder) target;
        int index = MultipleShortsViewHolder.DEFAULT_INDEX;
        if (holder == null) {
          Intrinsics.throwParameterIsNullNPE("this$0");
          throw null;
        }
        Object extra = holder.getExtra();
        // The item check is forwarded only when the holder's extra is a SelectionExtra with a
        // listener. It passes the holder's binding adapter position.
        SelectionExtra shortsExtra = null;
        if (extra instanceof SelectionExtra) {
          shortsExtra = (SelectionExtra) extra;
        }
        if (shortsExtra != null) {
          OnItemCheckListener checkListener = shortsExtra.listener;
          if (checkListener != null) {
            checkListener.onItemChecked(holder.getBindingAdapterPosition(), z);
          }
        }
        return;
      }
      default: {
        Chip chip = (Chip) target;
        // Without an internal listener the group step is skipped, and only the chip's own listener
        // below is called.
        MaterialCheckable.OnCheckedChangeListener<Chip> internalListener = ChipAccess.getInternalCheckedListener(chip);
        if (internalListener != null) {
          CheckableGroup group = CheckableGroupAccess.getGroup(internalListener);
          // The group dispatches only when check or uncheck reports a change. Uncheck honours
          // selectionRequired. The chip's own listener is called afterwards either way.
          if (z ? CheckableGroupAccess.checkInternal(group, chip) : CheckableGroupAccess.uncheckInternal(group, chip, group.isSelectionRequired())) {
            CheckableGroupAccess.onCheckedStateChanged(CheckableGroupAccess.getGroup(internalListener));
          }
        }
        CompoundButton.OnCheckedChangeListener listener = ChipAccess.getCheckedListener(chip);
        if (listener != null) {
          listener.onCheckedChanged(compoundButton, z);
        }
        return;
      }
    }
  }

}
