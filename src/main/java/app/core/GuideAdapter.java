/*
 * RecyclerView adapter for a three-page video player guide. Each position gets its own view type
 * and layout, and binding switches paired step-1 and step-2 views on or off from the shared
 * expanded flag. The flag is read only in onBindViewHolder, so a new value reaches only holders
 * that are bound after the change.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class GuideAdapter extends RecyclerView.Adapter {
    /**
     * False shows the step-1 views and hides the step-2 views. True does the opposite.
     */
    public boolean expanded;
    public final GuideHost owner;

    public GuideAdapter(GuideHost owner) {
        this.owner = owner;
    }

    /**
     * The page count is fixed at three. owner.getClass() only forces a NullPointerException when
     * owner is null.
     */
    @Override public int getItemCount() {
        this.owner.getClass();
        return 3;
    }

    @Override public int getItemViewType(int position) {
        this.owner.getClass();
        // With exactly three items, positions 0, 1 and 2 map to types 0, 1 and 2. For example,
        // position 2 gives type 2, which inflates the step-3 layout.
        return position % 3;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideViewHolder guideHolder = (GuideViewHolder) holder;
        // The holder must be non-null; a null holder ends in a NullPointerException naming the
        // parameter.
        if (guideHolder == null) {
            Intrinsics.throwParameterIsNullNPE("holder");
            throw null;
        }

        // Each step-1 view gets visibility 8 (GONE) when expanded and 0 (VISIBLE) otherwise. Each
        // step-2 view gets the reverse, so only one group is visible at a time.
        boolean isExpanded = this.expanded;
        View step1Button1 = guideHolder.step1Button1;
        // Every holder field is null-checked because a page's layout may not contain all of these
        // views. Views that are absent are skipped.
        if (step1Button1 != null) {
            step1Button1.setVisibility(isExpanded ? 8 : 0);
        }

        View step1Text1 = guideHolder.step1Text1;
        if (step1Text1 != null) {
            step1Text1.setVisibility(isExpanded ? 8 : 0);
        }

        View step2Button1 = guideHolder.step2Button1;
        if (step2Button1 != null) {
            step2Button1.setVisibility(isExpanded ? 0 : 8);
        }

        View step2Text1 = guideHolder.step2Text1;
        if (step2Text1 != null) {
            step2Text1.setVisibility(isExpanded ? 0 : 8);
        }

        View step1Button2 = guideHolder.step1Button2;
        if (step1Button2 != null) {
            step1Button2.setVisibility(isExpanded ? 8 : 0);
        }

        View step1Text2 = guideHolder.step1Text2;
        if (step1Text2 != null) {
            step1Text2.setVisibility(isExpanded ? 8 : 0);
        }

        View step2Button2 = guideHolder.step2Button2;
        if (step2Button2 != null) {
            step2Button2.setVisibility(isExpanded ? 0 : 8);
        }

        View step2Text2 = guideHolder.step2Text2;
        if (step2Text2 != null) {
            step2Text2.setVisibility(isExpanded ? 0 : 8);
        }

        View step1Thumb = guideHolder.step1Thumb;
        if (step1Thumb != null) {
            step1Thumb.setVisibility(isExpanded ? 8 : 0);
        }

        View step1Track = guideHolder.step1Track;
        if (step1Track != null) {
            step1Track.setVisibility(isExpanded ? 8 : 0);
        }

        View step2Thumb = guideHolder.step2Thumb;
        if (step2Thumb != null) {
            step2Thumb.setVisibility(isExpanded ? 0 : 8);
        }

        View step2Track = guideHolder.step2Track;
        if (step2Track != null) {
            step2Track.setVisibility(isExpanded ? 0 : 8);
        }

    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GuideViewHolder holder;
        if (parent == null) {
            Intrinsics.throwParameterIsNullNPE("parent");
            throw null;
        } else if (viewType != 0) {
            if (viewType != 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_player_guide_step3, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                holder = new GuideViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_player_guide_step2, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                holder = new GuideViewHolder(view);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_player_guide_step1, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            holder = new GuideViewHolder(view);
        }

        return holder;
    }
}
