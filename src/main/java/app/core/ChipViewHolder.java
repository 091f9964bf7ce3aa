/*
 * Keeps the chip from a category item view and routes its clicks to a handler built from the
 * adapter, this holder and the item view.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.LPChip;

import org.jetbrains.annotations.NotNull;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public final LPChip chip;

    public ChipViewHolder(final CategoryAdapter chipClickCallback, final View view) {
        super(view);
        final View viewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        // The view with id title must be an LPChip or this cast throws ClassCastException; a
        // missing view fails the null check above first.
        this.chip = (LPChip)viewById;
        this.chip.setOnClickListener(new ClickHandler(0, chipClickCallback, this, view));
    }

    @NotNull
    public final LPChip getChipProblem() {
        return this.chip;
    }
}
