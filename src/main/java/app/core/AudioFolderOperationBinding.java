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

    /** The hide action's layout and the root, as the generated binding passes them. */
    public LinearLayout hideLayout;
    public LinearLayout rootLayout;

    /**
     * The generated binding's form: the play-next and hide actions' icons, layouts and titles, and
     * the root. The play-next action fills group 1 and the player button, the hide action group 2
     * and the add-to button.
     */
    public AudioFolderOperationBinding(View root, ImageView ivHide, ImageView ivPlayNext, LinearLayout hideLayout,
            LinearLayout playNextLayout, TextView tvHide, TextView tvPlayNext, LinearLayout rootLayout, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.btnPlayer = playNextLayout;
        this.btnGroup1Icon = ivPlayNext;
        this.btnGroup1Title = tvPlayNext;
        this.btnAddTo = ivHide;
        this.btnGroup2Icon = ivHide;
        this.btnGroup2Title = tvHide;
        this.hideLayout = hideLayout;
        this.rootLayout = rootLayout;
    }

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
