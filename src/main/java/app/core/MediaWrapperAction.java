/*
 * Kotlin one-argument callback that refreshes part of a grid card for a single media item. The
 * mode picks the part: 0 redraws progress, 1 the title, and any other mode the size text. Each
 * refresh first checks that the card's view is still attached to a window.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import kotlin.jvm.internal.Lambda;

public final class MediaWrapperAction extends Lambda implements UnaryFunction {
    public final int mode;
    public final GridCardHolder holder;
    public final MediaWrapper wrapper;

    public MediaWrapperAction(GridCardHolder gridCardHolder, MediaWrapper mediaWrapper, int i) {
        super(1);
        this.mode = i;
        this.holder = gridCardHolder;
        this.wrapper = mediaWrapper;
    }

    /**
     * Mode 0 updates progress whenever the view is attached. Other modes also require the holder
     * to still be bound to this wrapper, so a holder reused for another item keeps its text.
     */
    public final void updateView() {
        MediaWrapper mediaWrapper = this.wrapper;
        GridCardHolder gridCardHolder = this.holder;
        switch (this.mode) {
            case 0:
                if (gridCardHolder.itemView.isAttachedToWindow()) {
                    gridCardHolder.updateProgress(mediaWrapper);
                    return;
                }
                return;
            default:
                if (!gridCardHolder.itemView.isAttachedToWindow()) {
                    return;
                }
                if (gridCardHolder.isBoundTo(mediaWrapper)) {
                    gridCardHolder.detailView.setText(ThemeExtensionsKt.formatMediaSize(gridCardHolder.itemView.getContext(), mediaWrapper));
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // Both Long-taking modes need a Long argument, or the cast throws
                // ClassCastException. The refresh itself reads only the wrapper.
                Long l = (Long) obj;
                updateView();
                return unit;
            case 1:
                String str = (String) obj;
                GridCardHolder gridCardHolder = this.holder;
                if (gridCardHolder.itemView.isAttachedToWindow() && gridCardHolder.isBoundTo(this.wrapper)) {
                    // The title comes from the wrapper, not from the String argument.
                    gridCardHolder.titleView.setText(this.wrapper.getTitle());
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                Long l2 = (Long) obj;
                updateView();
                return unit2;
        }
    }
}
