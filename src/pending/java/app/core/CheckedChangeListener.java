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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One listener class serves several targets. The kind selects the target's type and the behaviour,
 * and a target of another type throws ClassCastException.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;

  public final Object target;

  public CheckedChangeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    PlaylistManager mediaLibrary = PlaylistManager.INSTANCE;
    String displayEvent = "click_display_folder";
    switch (kind) {
      case 0: {
        RecommendPlaylistCard recommendPlaylistCard = (RecommendPlaylistCard) target;
        // Every case throws through Intrinsics on a null target before doing any work.
        if (recommendPlaylistCard == null) {
          Intrinsics.throwNullParameter("this$0");
          throw null;
        }
        recommendPlaylistCard.setRecommendVisible(z);
        int state = RecommendState.DEFAULT_STATE;
        String action = z ? "open_reco_playlist" : "close_reco_playlist";
        ArtistAdapter artistAdapter = recommendPlaylistCard.adapter;
        // The item count is passed as null when the card has no adapter.
        Analytics3.logPlaylistEvent(
            action, "songs_recommend", null, null,
            artistAdapter != null ? Integer.valueOf(artistAdapter.getItemCount()) : null,
            "normal", null, 192);
        return;
      }
      case 1: {
        LPFilterProgressView filterView = (LPFilterProgressView) target;
        int stability = LPFilterProgressView.STABILITY;
        if (filterView == null) {
          Intrinsics.throwNullParameter("this$0");
          throw null;
        }
        // Only a press that checks reaches selectChip. Programmatic changes and unchecks are
        // ignored, and a non-Chip button passes null.
        if (compoundButton.isPressed() && z) {
          filterView.selectChip(compoundButton instanceof Chip ? (Chip) compoundButton : null, true);
        }
        return;
      }
      case 2: {
        AudioScanFilesFragment audioScanFilesFragment = (AudioScanFilesFragment) target;
        int stability = AudioScanFilesFragment.STABILITY;
        if (audioScanFilesFragment == null) {
          Intrinsics.throwNullParameter("this$0");
          throw null;
        }
        // Here the switch being on means the folder is displayed, so hidden is its inverse.
        boolean hidden = !z;
        String eventName = hidden ? "click_hidden_folder" : displayEvent;
        AudioScanEventParams params = new AudioScanEventParams(21, audioScanFilesFragment);
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction(eventName);
        event.setProperty("scan_audio_folder_detail", "position_source");
        params.invoke(event);
        event.report();
        ScanFilterChanges.notifyChanged();
        ArrayList hiddenFolders = AppPrefs.getFolderFilter("key_scan_filter_folder");
        String folderPath = audioScanFilesFragment.getFolderPath();
        Locale locale = Locale.ENGLISH;
        // Stored paths are lowercased with Locale.ENGLISH so add and remove match regardless of
        // device locale. HiddenFolders still receives the original-case path.
        String lowerPath = folderPath.toLowerCase(locale);
        HiddenFolders.setHidden(1, audioScanFilesFragment.getFolderPath(), hidden);
        if (hidden) {
          hiddenFolders.add(lowerPath);
        } else {
          hiddenFolders.remove(lowerPath);
        }
        // Media of a folder that is shown again.
        ArrayList medias;
        // Only when a folder is shown again are its media gathered from the current list and
        // re-added. Items whose data is not a MediaWrapper are skipped.
        if (!hidden) {
          Iterable items = audioScanFilesFragment.getAdapter().getCurrentList();
          Intrinsics.checkNotNullValue(items, "getCurrentList(...)");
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
        // The hidden list is persisted before media are re-added and the audio filter change (1)
        // is announced.
        AppPrefs.saveUniqueList("key_scan_filter_folder", hiddenFolders);
        if (medias != null) {
          MediaRepository.getInstance().addMediasWithCallback(medias, null);
        }
        audioScanFilesFragment.getRecyclerView().setAlpha(hidden ? 0.5F : 1.0F);
        SwitchCompat hideSwitch = audioScanFilesFragment.switchFilter;
        if (hideSwitch != null) {
          // This keeps the fragment's own switch in step with the new state.
          hideSwitch.setChecked(z);
        }
        mediaLibrary.getInstance().notifyScanFilterChanged(1);
        return;
      }
      case 3: {
        HiddenMediasFragment hiddenMediasFragment = (HiddenMediasFragment) target;
        if (hiddenMediasFragment == null) {
          int stability = HiddenMediasFragment.STABILITY;
          Intrinsics.throwNullParameter("this$0");
          throw null;
        }
        HiddenInfo hideStrategy = hiddenMediasFragment.hideStrategy;
        // hideStrategy must be initialised before the switch is used, or this throws.
        if (hideStrategy == null) {
          Intrinsics.throwUninitializedProperty("hideStrategy");
          throw null;
        }
        // applyFilterState with true runs the strategy's hide change action once.
        hiddenMediasFragment.applyFilterState(z, true);
        HideEventParams params = new HideEventParams(z, hiddenMediasFragment, 1);
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction("media_hide_click");
        params.invoke(event);
        event.report();
        hiddenMediasFragment.refreshList();
        ScanFilterChanges.notifyChanged();
        return;
      }
      case 4: {
        VideoScanFilesFragment videoScanFilesFragment = (VideoScanFilesFragment) target;
        int stability = VideoScanFilesFragment.STABILITY;
        if (videoScanFilesFragment == null) {
          Intrinsics.throwNullParameter("this$0");
          throw null;
        }
        kotlin.Lazy excludedFolders = videoScanFilesFragment.excludedFolders;
        // For video, checked means shown, so checking removes the lowercased path from the
        // exclusions and unchecking adds it.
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
        // The config holds the same list instance as the lazy value, so later edits to either are
        // shared.
        VideoScanFilters.config.excludedFolders = (List) excludedFolders.getValue();
        // Media of a folder that is shown again.
        ArrayList medias;
        if (!z) {
          Iterable items = videoScanFilesFragment.getAdapter().getCurrentList();
          Intrinsics.checkNotNullValue(items, "getCurrentList(...)");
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
        ScanFilterConfig config = VideoScanFilters.config;
        // savedFolders is refilled with the stored filter before the new exclusions overwrite it.
        // Nothing is written when the config list is null.
        ArrayList savedFolders = VideoScanFilters.savedFolders;
        savedFolders.clear();
        savedFolders.addAll(AppPrefs.getFolderFilter("key_video_scan_filter"));
        List configFolders = config.excludedFolders;
        if (configFolders != null) {
          AppPrefs.saveUniqueList("key_video_scan_filter", configFolders);
        }
        if (medias != null) {
          MediaRepository.getInstance().addMediasWithCallback(medias, null);
        }
        // Video announces filter change 0, where audio announces 1.
        mediaLibrary.getInstance().notifyScanFilterChanged(0);
        videoScanFilesFragment.updateFolderState(z);
        String eventName = !z ? "click_hidden_folder" : displayEvent;
        VideoScanEventParams params = new VideoScanEventParams(videoScanFilesFragment, 1);
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Click";
        event.setAction(eventName);
        event.setProperty("scan_video_folder_detail", "position_source");
        params.invoke(event);
        event.report();
        ScanFilterChanges.notifyChanged();
        return;
      }
      case 5: {
        OptionPanel optionPanel = (OptionPanel) target;
        if (optionPanel == null) {
          Intrinsics.throwNullParameter("this$0");
          throw null;
        }
        View contentView = optionPanel.contentView;
        if (contentView != null) {
          contentView.setAlpha(z ? 1.0F : 0.5F);
        }
        OptionChangeListener listener = optionPanel.listener;
        VideoOptionInfo optionInfo = optionPanel.optionInfo;
        if (listener != null) {
          // The listener runs before enabled is updated, so during the callback optionInfo still
          // shows the previous state.
          listener.onOptionChanged(optionInfo.type, z);
        }
        optionInfo.setEnabled(z);
        return;
      }
      case 6: {
        SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) target;
        int stability = SecuritySettingsFragment.STABILITY;
        if (securitySettingsFragment == null) {
          Intrinsics.throwNullParameter("this$0");
          throw null;
        }
        securitySettingsFragment.getViewModel().fingerprintEnabled.setValue(z);
        // apply() writes the preference asynchronously. The view model is updated first.
        PreferenceHelper.getPreferences().edit().putBoolean("use_fingerprint", z).apply();
        return;
      }
      case 7: {
        MultipleShortsViewHolder holder = (MultipleShortsViewHolder) target;
        int index = MultipleShortsViewHolder.DEFAULT_INDEX;
        if (holder == null) {
          Intrinsics.throwNullParameter("this$0");
          throw null;
        }
        Object extra = holder.getExtra();
        ShortsExtra shortsExtra = null;
        if (extra instanceof ShortsExtra) {
          shortsExtra = (ShortsExtra) extra;
        }
        if (shortsExtra != null) {
          ShortsCheckListener checkListener = shortsExtra.checkListener;
          if (checkListener != null) {
            // The position may be RecyclerView.NO_POSITION if the holder is not bound.
            checkListener.onShortChecked(holder.getBindingAdapterPosition(), z);
          }
        }
        return;
      }
      // Any kind outside 0 to 7 treats the target as a Chip.
      default: {
        Chip chip = (Chip) target;
        CheckedStateListener internalListener = chip.M;
        if (internalListener != null) {
          com.google.android.material.internal.b groupListener =
              (com.google.android.material.internal.b) internalListener;
          ChipGroupState group = (ChipGroupState) groupListener.E;
          // The group dispatches only when check or uncheck reports a change. Uncheck honours
          // selectionRequired. chip.L is called afterwards either way.
          if (z ? group.check(chip) : group.uncheck(chip, group.selectionRequired)) {
            ((ChipGroupState) groupListener.E).dispatchCheckedChanged();
          }
        }
        CompoundButton.OnCheckedChangeListener listener = chip.L;
        if (listener != null) {
          listener.onCheckedChanged(compoundButton, z);
        }
        return;
      }
    }
  }

}
