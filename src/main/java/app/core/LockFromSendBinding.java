/*
 * Binds the activity_lock_from_send layout. inflate loads the layout and passes its root to bind,
 * which wraps it in a new binding whose constructor looks up the seven views. The data-binding
 * hooks do nothing, so the binding has no variables to set or refresh. Callers change the views
 * directly, as LockFilesCallback does when it swaps llLockIn for llLoading.
 */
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
 * Binding for activity_lock_from_send: the views that the code uses, looked up by id.
 */
public class LockFromSendBinding extends ViewDataBinding {
    public final TextView toolbar;
    public final ImageView closeBtn;
    public final TextView openBtn;
    public final LinearLayout llLockIn;
    public final LinearLayout llLoading;
    public final TextView tvTip;
    public final TextView loginBtn;

    public LockFromSendBinding(Object bindingComponent, View root) {
        // The last argument is the count of observed fields; zero fits a layout that binds no
        // data.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id that the layout lacks, so any of these fields can be
        // null if the layout changes.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.closeBtn = root.findViewById(R.id.close_btn);
        this.openBtn = root.findViewById(R.id.open_btn);
        this.llLockIn = root.findViewById(R.id.ll_lock_in);
        this.llLoading = root.findViewById(R.id.ll_loading);
        this.tvTip = root.findViewById(R.id.tv_tip);
        this.loginBtn = root.findViewById(R.id.login_btn);
    }

    public static LockFromSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_lock_from_send, parent, attachToParent));
    }

    public static LockFromSendBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the returned root view itself.
        return inflate(inflater, null, false);
    }

    public static LockFromSendBinding bind(View view) {
        // Each call builds a new binding, so the views are looked up again every time.
        return new LockFromSendBinding(null, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false here means that no field change ever schedules a rebind.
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
