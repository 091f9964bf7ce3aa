/*
 * Wraps an inflated video info edit layout so code can reach its toolbar, name field, duration,
 * size and path texts, and save button as fields. Both inflate variants end in bind, and bind
 * builds the binding with no binding component. The layout has no variables or observed fields, so
 * the data-binding hooks report nothing and do nothing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for fragment_video_info_edit: the views that the code uses, looked up by id.
 */
public class FragmentVideoInfoEditBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText etName;
    public final TextView tvDuration;
    public final TextView tvSize;
    public final TextView tvPath;
    public final LPButton btnSave;

    public FragmentVideoInfoEditBinding(Object bindingComponent, View root) {
        // Zero observed fields, so onFieldChange is never handed a field to track.
        super(bindingComponent, root, 0);
        // findViewById gives null for an id the layout lacks, leaving that field null.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.etName = root.findViewById(R.id.et_name);
        this.tvDuration = root.findViewById(R.id.tv_duration);
        this.tvSize = root.findViewById(R.id.tv_size);
        this.tvPath = root.findViewById(R.id.tv_path);
        this.btnSave = root.findViewById(R.id.btn_save);
    }

    public static FragmentVideoInfoEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the layout's own
        // root, so parent becomes the root that bind searches.
        return bind(inflater.inflate(R.layout.fragment_video_info_edit, parent, attachToParent));
    }

    public static FragmentVideoInfoEditBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params from the XML are not applied and the view
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentVideoInfoEditBinding bind(View view) {
        return new FragmentVideoInfoEditBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field changed, since none are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the caller the variable was not accepted; the layout declares none.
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
        // Nothing is ever pending, because executeBindings has no work to do.
        return false;
    }
}
