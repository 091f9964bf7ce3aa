/*
 * A binding whose one variable is the click listener. Setting it marks a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under a lock and hands the listener to
 * the allow button. Construction maps three tagged views and starts with every binding pending.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding of dialog_playing_error_permission: the allow button takes the click listener, and the
 * extra text view is shown by the dialog itself.
 */
public final class DialogPlayingErrorPermissionBinding extends ViewDataBinding {
    public final View btnAllow;
    public final TextView textView;
    private View.OnClickListener clickListener;
    /**
     * Value 1 marks a new click listener and value 2 marks invalidateAll. The field starts at -1,
     * every bit set, until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public DialogPlayingErrorPermissionBinding(View root) {
        // mapBindings collects 3 tagged views from root, which the constructor reads by index 0 to
        // 2.
        this(root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 3, null, null));
    }

    private DialogPlayingErrorPermissionBinding(View root, Object[] bindings) {
        super((Object) null, root, 0);
        this.btnAllow = (View) bindings[1];
        this.textView = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The tags are cleared once mapping is done, and the root is given this binding under the
        // dataBinding id, where DataBindingUtil looks it up.
        this.btnAllow.setTag(null);
        this.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the bindings pending, so the first executeBindings applies the listener, which is
        // still null at this point.
        invalidateAll();
    }

    public static DialogPlayingErrorPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogPlayingErrorPermissionBinding(inflater.inflate(R.layout.dialog_playing_error_permission, parent, attachToParent));
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Taking the same lock as executeBindings and hasPendingBindings stops this bit from being
        // lost between their read and clear.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers both bits: flags of 1 after setClickListener or 2 after invalidateAll each
        // apply the listener, and 0 skips it.
        if ((flags & 3L) != 0L) {
            this.btnAllow.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only value 2 and replaces any pending 1, but mask 3 still applies the listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
