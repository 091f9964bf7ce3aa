package app.core;

import android.view.View;

/**
 * Clicks on the empty-folder view: kind 0 is the whole row, 1 the action text, 2 the title; each
 * opens what the view's type points at.
 */
public final class EmptyFolderClickListener implements View.OnClickListener {
    public final EmptyFolderHolder holder;
    public final int kind;

    public EmptyFolderClickListener(EmptyFolderHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.holder.navigateByType(view.getContext());
    }
}
