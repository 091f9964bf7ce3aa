/*
 * Landscape form of the video info edit binding, exposing only the toolbar, the name field and the
 * save button. Callers inflate it through inflate or wrap an existing view with bind. The
 * data-binding hooks are empty because the layout has no variables to set or refresh.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for fragment_video_info_edit_land: the views that the code uses, looked up by id.
 */
public class FragmentVideoInfoEditLandBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText etName;
    public final LPButton btnSave;

    /**
     * The 0 passed on is the count of observed fields, so no field listeners are created.
     */
    public FragmentVideoInfoEditLandBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.etName = root.findViewById(R.id.et_name);
        this.btnSave = root.findViewById(R.id.btn_save);
    }

    public static FragmentVideoInfoEditLandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflater hands back parent, and the views are then
        // found beneath it.
        return bind(inflater.inflate(R.layout.fragment_video_info_edit_land, parent, attachToParent));
    }

    public static FragmentVideoInfoEditLandBinding inflate(LayoutInflater inflater) {
        // Inflated detached and without a parent, so root layout params from the XML are dropped.
        return inflate(inflater, null, false);
    }

    public static FragmentVideoInfoEditLandBinding bind(View view) {
        return new FragmentVideoInfoEditLandBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False reports that no field changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False reports that the variable is not known to this layout.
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
        // False, since there is never anything waiting to bind.
        return false;
    }
}
