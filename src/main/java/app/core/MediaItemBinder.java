/*
 * Callback bound to one list row and one media item that updates part of the row when an observed
 * value changes. kind picks the reaction: 0 resets the title from the item, 1 and 3 go through
 * refresh, and 2 rebinds the warning. Each update is skipped when the row's view is not attached
 * to a window.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MediaItemBinder extends Lambda<Object> implements OneArgFunction, UnaryFunction {
    public final int kind;
    public final MediaItemViewHolder2 holder;
    public final MediaWrapper wrapper;

    public MediaItemBinder(MediaItemViewHolder2 mediaItemViewHolder2,
                           MediaWrapper mediaWrapper, int i) {
        super(1);
        this.kind = i;
        this.holder = mediaItemViewHolder2;
        this.wrapper = mediaWrapper;
    }

    /**
     * With kind 1 this rebinds the warning; any other kind, which from invoke means 3 or above,
     * rebinds progress.
     */
    public final void refresh() {
        switch (this.kind) {
            case 1:
                if (this.holder.itemView.isAttachedToWindow()) {
                    this.holder.bindWarning(this.wrapper);
                }
                return;
            default:
                if (this.holder.itemView.isAttachedToWindow()) {
                    this.holder.bindProgress(this.wrapper);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The text is taken from the item's display title rather than from the argument,
                // and is set only while the holder is still bound to this item.
                String title = (String) obj;
                if (this.holder.itemView.isAttachedToWindow() && this.holder.isBoundTo(
                        this.wrapper)) {
                    this.holder.titleView.setText(
                            this.wrapper.getDisplayTitle());
                    return unit;
                }
                return unit;
            case 1:
                // The value only triggers the update; refresh with kind 1 rebinds the warning.
                Long position = (Long) obj;
                refresh();
                return unit;
            case 2:
                Integer state = (Integer) obj;
                if (this.holder.itemView.isAttachedToWindow()) {
                    this.holder.bindWarning(this.wrapper);
                }
                return unit;
            default:
                // For kind 3 and any other value, refresh rebinds progress.
                Long progress = (Long) obj;
                refresh();
                return unit;
        }
    }
}
