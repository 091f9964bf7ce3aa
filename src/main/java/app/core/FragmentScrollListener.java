package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.v4.gui.fragment.HotSearchFragment;

/**
 * Follows the user's scrolling in a fragment's list: a history update only jumps the list back
 * to the top while the list is still showing its top.
 */
public final class FragmentScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public FragmentScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ((HotSearchFragment) owner).setScrollOnUpdate(!recyclerView.canScrollVertically(-1));
    }
}
