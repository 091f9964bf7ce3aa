/*
 * A three-argument Kotlin function that forwards clicks from a MediaViewHolder to its
 * MediaAdapter. The kind given at construction fixes the route: kind 0 goes to onItemLongClick and
 * passes on the boolean state, and every other kind goes to onItemClick. Both routes check the
 * view and holder for null and drop the event when the holder has no adapter position.
 */
package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;


public final class ItemClickAdapter extends Lambda implements Function3, TripleCallback {
    public final int kind;
    public final MediaAdapter owner;

    public ItemClickAdapter(MediaAdapter owner, int kind) {
        // Declares arity 3 to the Kotlin Lambda base, matching Function3.
        super(3);
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final Object invoke(Object view, Object state, Object holder) {
        // Casts the raw arguments. Unboxing the Boolean throws a NullPointerException when state
        // is null.
        this.dispatchClick((View) view, (Boolean) state, (MediaViewHolder) holder);
        return Unit.INSTANCE;
    }

    public final void dispatchClick(View view, boolean state, MediaViewHolder holder) {
        switch (this.kind) {
            case 0:
                if (view == null) {
                    Intrinsics.throwParameterIsNullNPE("view");
                    throw null;
                } else if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("baseQuickViewHolder");
                    throw null;
                } else {
                    // -1 is RecyclerView's NO_POSITION, which a holder reports while it is unbound
                    // or being removed. Clicks in that window are ignored.
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        this.owner.getClass();
                        this.owner.onItemLongClick(view, position, state);
                    }
                }
                break;
            default:
                if (view == null) {
                    Intrinsics.throwParameterIsNullNPE("view");
                    throw null;
                } else if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("baseQuickViewHolder");
                    throw null;
                } else {
                    // The same position guard as the long-click route. The state flag is not used
                    // here.
                    int position = holder.getAdapterPosition();
                    if (position != -1) {
                        this.owner.getClass();
                        this.owner.onItemClick(view, position);
                    }
                }
                break;
        }

    }
}
