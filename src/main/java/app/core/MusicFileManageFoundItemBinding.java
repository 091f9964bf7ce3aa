package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of music_file_manage_found_item: the footer shown when media may be missing. */
public abstract class MusicFileManageFoundItemBinding extends ViewDataBinding {
    public MusicFileManageFoundItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
