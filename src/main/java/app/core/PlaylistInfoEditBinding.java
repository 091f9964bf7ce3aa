/*
 * Finds the name field and the cover image in the given root view, and copies each edit of the
 * name into the view model's nameData, so isNameChanged and applyPlaylistType see the typed text.
 * setViewModel has to come before the user types: an edit made while no model is set stays only in
 * the field and is not copied later. The cover's click handler is attached straight to the view
 * rather than through bindings.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import com.tordevio.larkplayer.module.base.widget.LPImageView;

import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding of playlist_info_edit_fragment: the playlist name field, kept in step with the view
 * model's name, and the cover, which the click handler lets the user change.
 */
public class PlaylistInfoEditBinding extends ViewDataBinding {
    public final EditText editName;
    public final LPImageView cover;
    public PlaylistEditViewModel viewModel;
    public View.OnClickListener clickHandler;

    public PlaylistInfoEditBinding(View root) {
        // Zero observable fields are registered here, which is why onFieldChange always answers
        // false.
        super((Object) null, root, 0);
        this.editName = root.findViewById(R.id.edit_name);
        this.cover = root.findViewById(R.id.cover);
        this.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The model is read at each change rather than at construction, so a model set
                // later through setViewModel still receives the edits that follow.
                PlaylistEditViewModel model = PlaylistInfoEditBinding.this.viewModel;
                if (model != null) {
                    model.nameData.setValue(s.toString());
                }
            }
        });
    }

    public static PlaylistInfoEditBinding bind(View view) {
        return new PlaylistInfoEditBinding(view);
    }

    public PlaylistEditViewModel getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(PlaylistEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        // Only the cover takes this handler; passing null clears it.
        this.cover.setOnClickListener(clickHandler);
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
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules executeBindings, which does nothing here, because the watcher
        // and setClickHandler already keep name and cover up to date.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
