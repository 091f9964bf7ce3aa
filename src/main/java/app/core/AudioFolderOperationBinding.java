package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for layout_multiple_audio_folder_operation: the views that the code uses, looked up by id.
 */
public class AudioFolderOperationBinding extends ViewDataBinding {
    public final LinearLayout btnPlayer;
    public final ImageView btnGroup1Icon;
    public final TextView btnGroup1Title;
    public final ImageView btnAddTo;
    public final ImageView btnGroup2Icon;
    public final TextView btnGroup2Title;

    public AudioFolderOperationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.btnPlayer = root.findViewById(R.id.btn_player);
        this.btnGroup1Icon = root.findViewById(R.id.btn_group1_icon);
        this.btnGroup1Title = root.findViewById(R.id.btn_group1_title);
        this.btnAddTo = root.findViewById(R.id.btn_add_to);
        this.btnGroup2Icon = root.findViewById(R.id.btn_group2_icon);
        this.btnGroup2Title = root.findViewById(R.id.btn_group2_title);
    }

    public static AudioFolderOperationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_multiple_audio_folder_operation, parent, attachToParent));
    }

    public static AudioFolderOperationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AudioFolderOperationBinding bind(View view) {
        return new AudioFolderOperationBinding(null, view);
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
