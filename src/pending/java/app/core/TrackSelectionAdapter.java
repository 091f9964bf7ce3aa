package app.core;

import android.widget.ImageView;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.R;

import java.util.List;

/**
 * kind 0 shows an "auto" header and mirrors the choice into the settings sub-text at index 1; any
 * other kind shows a "none" header and updates the c0 button.
 */
public final class TrackSelectionAdapter extends SubtitleSettingsAdapter {
    public int kind;
    public final PlayerControlView view;

    /**
     * Any kind other than 1 becomes 0; the third argument is ignored.
     */
    public TrackSelectionAdapter(PlayerControlView playerControlView, int kind, int ignored) {
        this(playerControlView, kind == 1 ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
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
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; a hidden check still keeps its space in the
        // row.
        int visibility = 4;
        switch (this.kind) {
            case 0:
                trackViewHolder3.titleView.setText(R.string.exo_track_selection_auto);
                // "Auto" is checked only when no listed group has an override.
                boolean hasOverride = containsAnyTrack(this.view.M0.getTrackParameters());
                ImageView imageView = trackViewHolder3.checkView;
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
                    if (index >= ((List) this.items).size()) {
                        // Reached only if the loop finds no selected track.
                        visibility = 0;
                        break;
                    }
                    TrackItem trackItem = (TrackItem) ((List) this.items).get(index);
                    if (trackItem.group.selected[trackItem.trackIndex]) {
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
        // Only kind 0 records the chosen option text.
        switch (this.kind) {
            case 0:
                this.view.I.subTexts[1] = str;
                break;
        }
    }

    public final void updateSelection(ja4 trackItems) {
        int index = 0;
        switch (this.kind) {
            case 0:
                // Items must be stored before containsAnyTrack runs, because it reads this.items.
                this.items = trackItems;
                PlayerControlView playerControlView = this.view;
                BaseParameters parameters = playerControlView.M0.getTrackParameters();
                // Order of the sub-text: an empty list gives "none", no override gives "auto",
                // otherwise the label of the first selected track; if none is selected, the old
                // text stays.
                if (trackItems.isEmpty()) {
                    playerControlView.I.subTexts[1] = playerControlView.getResources().getString(R.string.exo_track_selection_none);
                } else if (!containsAnyTrack(parameters)) {
                    playerControlView.I.subTexts[1] = playerControlView.getResources().getString(R.string.exo_track_selection_auto);
                } else {
                    while (index < trackItems.G) {
                        TrackItem trackItem = (TrackItem) trackItems.get(index);
                        if (trackItem.group.selected[trackItem.trackIndex]) {
                            playerControlView.I.subTexts[1] = trackItem.label;
                            break;
                        }
                        index++;
                    }
                }
                break;
            default:
                PlayerControlView playerControlView2 = this.view;
                int anySelected = 0;
                while (true) {
                    if (index >= trackItems.G) {
                        break;
                    }
                    TrackItem trackItem2 = (TrackItem) trackItems.get(index);
                    if (!trackItem2.group.selected[trackItem2.trackIndex]) {
                        index++;
                    } else {
                        anySelected = 1;
                        break;
                    }
                }
                // The button is updated only if present: E0 and G0 when any track is selected, F0
                // and H0 otherwise.
                ImageView imageView = playerControlView2.c0;
                if (imageView != null) {
                    imageView.setImageDrawable(anySelected != 0 ? playerControlView2.E0 : playerControlView2.F0);
                    String contentDescription = anySelected != 0 ? playerControlView2.G0 : playerControlView2.H0;
                    playerControlView2.c0.setContentDescription(contentDescription);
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
                // Position 0 is the header, so item i sits at position i + 1; for example,
                // position 3 shows item 2.
                if (position > 0) {
                    TrackItem trackItem = (TrackItem) ((List) this.items).get(position - 1);
                    trackViewHolder3.checkView.setVisibility(trackItem.group.selected[trackItem.trackIndex] ? 0 : 4);
                }
                break;
            default:
                super.bindItem(trackViewHolder3, position);
                break;
        }
    }

    /**
     * True if any listed item's group has an override in the parameters, whether it is selected or
     * not.
     */
    public final boolean containsAnyTrack(BaseParameters baseParameters) {
        for (int i = 0; i < ((List) this.items).size(); i++) {
            qf5 trackGroup = ((TrackItem) ((List) this.items).get(i)).group.trackGroup;
            if (baseParameters.overrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    public TrackSelectionAdapter(PlayerControlView playerControlView, int kind) {
        this.kind = kind;
        super(playerControlView);
        this.view = playerControlView;
    }
}
