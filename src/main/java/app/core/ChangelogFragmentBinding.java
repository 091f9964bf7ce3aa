/*
 * Wraps the changelog_fragment layout for code: both inflate overloads inflate it and pass the
 * root to bind, whose constructor looks up the toolbar and the list by id. The binding has no
 * variables or observed fields, so every data-binding hook does nothing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for changelog_fragment: the views that the code uses, looked up by id.
 */
public class ChangelogFragmentBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView list;

    public ChangelogFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the inflated layout has no view with that id.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.list = root.findViewById(R.id.list);
    }

    public static ChangelogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.changelog_fragment, parent, attachToParent));
    }

    public static ChangelogFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ChangelogFragmentBinding bind(View view) {
        // No binding component is passed in.
        return new ChangelogFragmentBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the caller the variable id was not taken, whatever the id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is bound, so there is never work pending.
        return false;
    }
}
