/*
 * A binding with no variables or observed fields. The constructor looks up four views once by id,
 * inflate and bind both end in that constructor, and the ViewDataBinding overrides report nothing
 * to bind.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for dialog_layout_lv_migrate: the views that the code uses, looked up by id.
 */
public class DialogLayoutLvMigrateBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView messageView;
    public final LPButton btnMigrateGo;
    public final TextView tvMigrateCancel;

    public DialogLayoutLvMigrateBinding(Object bindingComponent, View root) {
        // No binding component is passed on, and 0 is the count of observed fields.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the inflated tree lacks, so such a field becomes
        // null here instead of failing.
        this.subtitleView = root.findViewById(R.id.tv_subtitle);
        this.messageView = root.findViewById(R.id.tv_message);
        this.btnMigrateGo = root.findViewById(R.id.btn_migrate_go);
        this.tvMigrateCancel = root.findViewById(R.id.tv_migrate_cancel);
    }

    public static DialogLayoutLvMigrateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent rather than the layout's root, so
        // bind then searches the parent's whole tree.
        return bind(inflater.inflate(R.layout.dialog_layout_lv_migrate, parent, attachToParent));
    }

    public static DialogLayoutLvMigrateBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout attributes have nothing to build params from, and
        // the view stays detached for the caller to add.
        return inflate(inflater, null, false);
    }

    public static DialogLayoutLvMigrateBinding bind(View view) {
        return new DialogLayoutLvMigrateBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false here and in setVariable tells the framework that no field change or
        // variable id is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
        // Always false, since executeBindings has nothing to apply.
        return false;
    }
}
