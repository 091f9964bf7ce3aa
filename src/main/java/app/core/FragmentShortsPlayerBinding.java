/*
 * Data binding for fragment_shorts_player: the player view, the gesture layer, the control group,
 * two buttons, the seek bar, two progress bars and two text views. inflate passes the inflated
 * root to bind, which runs the constructor's id lookups once. There are no binding variables or
 * observed fields, so setVariable refuses every id and the rebind hooks do nothing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvatix.exoplayer.impl.BasePlayerView;
import com.tordevio.larkvideo.video.verticalplayer.ui.ShortsBottomSeekBar;
import com.tordevio.larkvideo.video.verticalplayer.ui.ShortsGestureLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for fragment_shorts_player: the views that the code uses, looked up by id.
 */
public class FragmentShortsPlayerBinding extends ViewDataBinding {
    /**
     * The player's view; any player is attached to it by the caller, not here.
     */
    public final BasePlayerView player;
    public final ShortsGestureLayout gestureView;
    public final ConstraintLayout clOperation;
    public final ImageView actionButton;
    public final ImageView menuButton;
    /**
     * Field seekBar holds the view with id seekbar; the field name and id differ in case.
     */
    public final ShortsBottomSeekBar seekBar;
    public final ProgressBar progressNormal;
    /**
     * Both progress bars are separate views from the layout; this class never shows or hides
     * either of them.
     */
    public final ProgressBar progressActivated;
    public final TextView tvTime;
    public final TextView progressText;

    public FragmentShortsPlayerBinding(Object bindingComponent, View root) {
        // Passes 0 observable fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.player = root.findViewById(R.id.player);
        this.gestureView = root.findViewById(R.id.gesture_view);
        this.clOperation = root.findViewById(R.id.cl_operation);
        this.actionButton = root.findViewById(R.id.action_button);
        this.menuButton = root.findViewById(R.id.menu_button);
        this.seekBar = root.findViewById(R.id.seekbar);
        this.progressNormal = root.findViewById(R.id.progress_normal);
        this.progressActivated = root.findViewById(R.id.progress_activated);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.progressText = root.findViewById(R.id.progress_text);
    }

    public static FragmentShortsPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether inflate adds the root to parent; with false the caller
        // adds it.
        return bind(inflater.inflate(R.layout.fragment_shorts_player, parent, attachToParent));
    }

    public static FragmentShortsPlayerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentShortsPlayerBinding bind(View view) {
        // Wraps a root view that is already inflated, with a null binding component.
        return new FragmentShortsPlayerBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id: the layout declares no variables.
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
        // Always false, since no binding is ever pending.
        return false;
    }
}
