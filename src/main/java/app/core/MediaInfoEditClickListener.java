/*
 * Click listener for the media info edit fragment whose kind selects a branch; every kind
 * currently opens the cover picker.
 */
package app.core;

import android.view.View;

import com.tordevio.v4.gui.fragment.media.MediaInfoEditFragment;

public final class MediaInfoEditClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaInfoEditFragment fragment;

    public MediaInfoEditClickListener(MediaInfoEditFragment mediaInfoEditFragment, int i) {
        this.kind = i;
        this.fragment = mediaInfoEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches act the same, and a null fragment throws an NPE naming this$0 instead of
        // ignoring the click.
        switch (this.kind) {
            case 0:
                if (this.fragment != null) {
                    int i = MediaInfoEditFragment.MAX_VALUE;
                    this.fragment.onPickCover();
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
            default:
                if (this.fragment != null) {
                    int i2 = MediaInfoEditFragment.MAX_VALUE;
                    this.fragment.onPickCover();
                    return;
                } else {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
        }
    }
}
