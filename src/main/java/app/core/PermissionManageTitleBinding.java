/*
 * Hand-written data binding for a layout that holds only a title TextView. setTitle stores the
 * text and marks the binding dirty, and the framework later calls executeBindings, which clears
 * the flag and writes the text. The dirty flag is read and written only under the instance lock.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Binding of permission_manage_title: a section title whose text is the bound title. */
public class PermissionManageTitleBinding extends ViewDataBinding {
    public final TextView tvTitle;
    protected String title;
    /**
     * Starts true so the first executeBindings writes the title even if setTitle was never called.
     */
    private boolean dirty = true;

    /**
     * The component argument is ignored, and the binding is always built with a null component.
     */
    public PermissionManageTitleBinding(Object component, View root) {
        this(root);
    }

    public PermissionManageTitleBinding(View root) {
        super((Object) null, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    public static PermissionManageTitleBinding bind(View view) {
        return new PermissionManageTitleBinding(view);
    }

    public static PermissionManageTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PermissionManageTitleBinding(inflater.inflate(R.layout.permission_manage_title, parent, attachToParent));
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * The title is assigned outside the lock; the view changes only at the next executeBindings,
     * not during this call.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so the title can be set only through setTitle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirty = false;
        }
        // A null title shows as empty text, because TextView treats null as an empty string.
        this.tvTitle.setText(this.title);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirty;
        }
    }
}
