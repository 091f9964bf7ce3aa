/*
 * Binding for one privacy video card that looks its six views up by id in the constructor and has
 * no variables, so the binding lifecycle methods do nothing. inflate inflates the card layout and
 * hands the view to bind, which wraps it with no binding component.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for privacy_video_list_card: the views that the code uses, looked up by id.
 */
public class PrivacyVideoItemBinding extends ViewDataBinding {
    public final ImageView cover;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView ivWarning;
    public final ImageView ivSubtitle;
    public final ProgressBar progressBar;

    public PrivacyVideoItemBinding(Object bindingComponent, View root) {
        // The 0 means the binding observes no fields.
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout has no view with that id, and the field then
        // stays null.
        this.cover = root.findViewById(R.id.ml_item_thumbnail);
        this.titleView = root.findViewById(R.id.ml_item_title);
        // Go by the ids: subtitleView is the view with id ml_item_size, while ivSubtitle, an
        // ImageView, is ml_item_subtitle.
        this.subtitleView = root.findViewById(R.id.ml_item_size);
        this.ivWarning = root.findViewById(R.id.ml_iv_warning);
        this.ivSubtitle = root.findViewById(R.id.ml_item_subtitle);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static PrivacyVideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.privacy_video_list_card, parent, attachToParent));
    }

    public static PrivacyVideoItemBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the card is not added to any view group and its root
        // layout params are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static PrivacyVideoItemBinding bind(View view) {
        return new PrivacyVideoItemBinding(null, view);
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
        // Nothing is ever pending, so executePendingBindings has no work here.
        return false;
    }
}
