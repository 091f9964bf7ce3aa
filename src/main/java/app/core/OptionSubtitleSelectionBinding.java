/*
 * Inflates option_subtitle_selection, or wraps a view already inflated, and keeps its radio button
 * plus a click listener. bind makes the binding with no binding component. setClickListener stores
 * the listener and puts it on the root right away, because executeBindings does nothing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for option_subtitle_selection: the views that the code uses, looked up by id.
 */
public class OptionSubtitleSelectionBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    /**
     * Public, so a direct write here does not reach the root; only setClickListener puts the
     * listener on the root.
     */
    public OnClickListener clickListener;

    public OptionSubtitleSelectionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Looks up the view with id radio; a layout without it leaves the field null.
        this.radioButton = root.findViewById(R.id.radio);
    }

    public static OptionSubtitleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params for the row's root even when it is not
        // attached.
        return bind(inflater.inflate(R.layout.option_subtitle_selection, parent, attachToParent));
    }

    public static OptionSubtitleSelectionBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the row is built without parent layout params.
        return inflate(inflater, null, false);
    }

    public static OptionSubtitleSelectionBinding bind(View view) {
        return new OptionSubtitleSelectionBinding(null, view);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        getRoot().setOnClickListener(clickListener);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        return false;
    }
}
