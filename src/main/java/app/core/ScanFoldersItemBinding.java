/*
 * Binds one row of scan_folders_item: the header layout, the checkbox, the folder name and the
 * path are found in the row root once, in the constructor, and kept. The binding has no variables,
 * so nothing is ever bound to these views.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Binding of scan_folders_item: one folder with its hide checkbox. */
public class ScanFoldersItemBinding extends ViewDataBinding {
    public final View layoutHeader;
    public final CheckBox checkbox;
    public final TextView tvFolderName;
    public final TextView tvPath;

    public ScanFoldersItemBinding(Object component, View root) {
        // The component is dropped; only the root view is used.
        this(root);
    }

    public ScanFoldersItemBinding(View root) {
        super((Object) null, root, 0);
        this.layoutHeader = root.findViewById(R.id.layout_header);
        this.checkbox = root.findViewById(R.id.checkbox);
        this.tvFolderName = root.findViewById(R.id.tv_folder_name);
        this.tvPath = root.findViewById(R.id.tv_path);
    }

    public static ScanFoldersItemBinding bind(View view) {
        return new ScanFoldersItemBinding(view);
    }

    /**
     * Inflates a new row from scan_folders_item and looks up its four views in the view the
     * inflater returns.
     */
    public static ScanFoldersItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ScanFoldersItemBinding(inflater.inflate(R.layout.scan_folders_item, parent, attachToParent));
    }

    public static ScanFoldersItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable is rejected, as this binding holds none.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // executeBindings is empty, so this rebind request changes nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
