/*
 * Lists tracks in a PlayerControlView settings panel in one of two kinds: kind 0 offers an
 * automatic option and kind 1 offers a none option. The current TrackItem list is kept in items.
 * The header row's check mark reflects whether any listed group is overridden (kind 0) or whether
 * any track is selected (kind 1), and each track row is marked by its own selected state.
 * updateSelection replaces the list and refreshes either the panel summary text or the subtitle
 * button. containsAnyTrack checks the player's selection overrides against the listed track
 * groups.
 */
package app.core;

import android.widget.ImageView;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewAccess;
import androidx.media3.ui.R;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * kind 0 shows an "auto" header and mirrors the choice into the settings sub-text at index 1; any
 * other kind shows a "none" header and updates the subtitle button.
 */
public final class TrackSelectionAdapter extends SubtitleSettingsAdapter {
    public int kind;
    public final PlayerControlView view;

    /**
     * The third argument is ignored. A kind of 1 stays 1, and every other value becomes 0.
     */
    public TrackSelectionAdapter(PlayerControlView playerControlView, int kind, int ignored) {
        this(playerControlView, kind == 1 ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Both branches do the same thing; the behavior that differs by kind lives in bindItem.
        switch (this.kind) {
            case 1:
                bindItem((TrackViewHolder3) holder, position);
                break;
            default:
                bindItem((TrackViewHolder3) holder, position);
                break;
        }
    }

    @Override
    public final void bindHeaderItem(TrackViewHolder3 trackViewHolder3) {
        int index = 0;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so an unchecked row keeps its layout space.
        int visibility = 4;
        switch (this.kind) {
            case 0:
                trackViewHolder3.titleView.setText(R.string.exo_track_selection_auto);
                boolean hasOverride = containsAnyTrack(PlayerControlViewAccess.getPlayer(this.view).getTrackSelectionParameters());
                ImageView imageView = (ImageView) trackViewHolder3.checkView;
                // The auto row is checked only when no listed track group has an override in the
                // player's parameters.
                if (!hasOverride) {
                    visibility = 0;
                }
                imageView.setVisibility(visibility);
                trackViewHolder3.itemView.setOnClickListener(new ClickDispatcher4(0, this));
                break;
            default:
                trackViewHolder3.titleView.setText(R.string.exo_track_selection_none);
                // The "none" entry is checked only when no track is selected
                while (true) {
                    // The scan stops at the first selected track and leaves the mark invisible.
                    // Reaching the end sets it visible, so for items [unselected, selected] the
                    // none row stays unchecked.
                    if (index >= ((List) this.items).size()) {
                        visibility = 0;
                        break;
                    }
                    TrackItem trackItem = (TrackItem) ((List) this.items).get(index);
                    if (trackItem.isSelected()) {
                        break;
                    }
                    index++;
                }
                trackViewHolder3.checkView.setVisibility(visibility);
                trackViewHolder3.itemView.setOnClickListener(new ClickDispatcher4(2, this));
                break;
        }
    }

    @Override
    public final void onOptionSelected(String str) {
        switch (this.kind) {
            case 0:
                // Kind 0 copies the chosen option's text into the panel; other kinds ignore the
                // choice.
                PlayerControlViewAccess.getSettingsSubTexts(this.view)[1] = str;
                break;
        }
    }

    public final void updateSelection(ImmutableList trackItems) {
        int index = 0;
        switch (this.kind) {
            case 0:
                // items is replaced before containsAnyTrack runs, because that method reads items.
                this.items = trackItems;
                PlayerControlView playerControlView = this.view;
                TrackSelectionParameters parameters = PlayerControlViewAccess.getPlayer(playerControlView).getTrackSelectionParameters();
                // The summary reads none for an empty list, auto when nothing is overridden, and
                // otherwise the label of the first selected track. If tracks are overridden but
                // none is selected, the summary is left as it was.
                if (trackItems.isEmpty()) {
                    PlayerControlViewAccess.getSettingsSubTexts(playerControlView)[1] = playerControlView.getResources().getString(R.string.exo_track_selection_none);
                } else if (!containsAnyTrack(parameters)) {
                    PlayerControlViewAccess.getSettingsSubTexts(playerControlView)[1] = playerControlView.getResources().getString(R.string.exo_track_selection_auto);
                } else {
                    while (index < trackItems.size()) {
                        TrackItem trackItem = (TrackItem) trackItems.get(index);
                        if (trackItem.isSelected()) {
                            PlayerControlViewAccess.getSettingsSubTexts(playerControlView)[1] = trackItem.label;
                            break;
                        }
                        index++;
                    }
                }
                break;
            default:
                PlayerControlView playerControlView2 = this.view;
                // Stays 0 unless the loop finds a selected track, which sets it to 1.
                int anySelected = 0;
                while (true) {
                    if (index >= trackItems.size()) {
                        break;
                    }
                    TrackItem trackItem2 = (TrackItem) trackItems.get(index);
                    if (!trackItem2.isSelected()) {
                        index++;
                    } else {
                        anySelected = 1;
                        break;
                    }
                }
                // The button is updated only if present: the on drawable and description when any
                // track is selected, the off ones otherwise.
                ImageView imageView = PlayerControlViewAccess.getSubtitleButton(playerControlView2);
                if (imageView != null) {
                    imageView.setImageDrawable(PlayerControlViewAccess.getSubtitleButtonDrawable(playerControlView2, anySelected != 0));
                    String contentDescription = PlayerControlViewAccess.getSubtitleContentDescription(playerControlView2, anySelected != 0);
                    imageView.setContentDescription(contentDescription);
                }
                this.items = trackItems;
                break;
        }
    }

    @Override
    public final void bindItem(TrackViewHolder3 trackViewHolder3, int position) {
        switch (this.kind) {
            case 1:
                super.bindItem(trackViewHolder3, position);
                // Position 0 is the header row, so row n shows items[n − 1]. The base binding runs
                // first, and its check mark is then replaced by that track's selected state.
                if (position > 0) {
                    TrackItem trackItem = (TrackItem) ((List) this.items).get(position - 1);
                    trackViewHolder3.checkView.setVisibility(trackItem.isSelected() ? 0 : 4);
                }
                break;
            default:
                // Kind 0 leaves row check marks to the base binding.
                super.bindItem(trackViewHolder3, position);
                break;
        }
    }

    /**
     * Returns true as soon as one listed track group is a key in the overrides map. An empty items
     * list gives false.
     */
    public final boolean containsAnyTrack(TrackSelectionParameters baseParameters) {
        for (int i = 0; i < ((List) this.items).size(); i++) {
            androidx.media3.common.TrackGroup trackGroup = ((TrackItem) ((List) this.items).get(i)).group.getMediaTrackGroup();
            if (baseParameters.overrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    public TrackSelectionAdapter(PlayerControlView playerControlView, int kind) {
        super(playerControlView);
        this.kind = kind;
        this.view = playerControlView;
    }
}
