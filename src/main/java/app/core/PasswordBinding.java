/*
 * Data binding for the password screen layout, which declares no variables. mapBindings fills a
 * 26-slot array: the root at slot 0 and slots 1 to 25 as listed in VIEW_ID_MAP. The private
 * constructor passes those views to PasswordLayoutBinding and tags the root with this binding. A
 * single dirty flag is set by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPToolbar;
import com.google.android.material.button.MaterialButton;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PasswordBinding extends PasswordLayoutBinding {
    /**
     * Slot 0 is absent because mapBindings places the root view there.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.toolbar, 1);
        VIEW_ID_MAP.put(R.id.iv_info, 2);
        VIEW_ID_MAP.put(R.id.tv_skip, 3);
        VIEW_ID_MAP.put(R.id.tv_tip, 4);
        VIEW_ID_MAP.put(R.id.ll_password, 5);
        VIEW_ID_MAP.put(R.id.iv_pwd_one, 6);
        VIEW_ID_MAP.put(R.id.iv_pwd_two, 7);
        VIEW_ID_MAP.put(R.id.iv_pwd_three, 8);
        VIEW_ID_MAP.put(R.id.iv_pwd_four, 9);
        VIEW_ID_MAP.put(R.id.ll_security_email, 10);
        VIEW_ID_MAP.put(R.id.tv_email_title, 11);
        VIEW_ID_MAP.put(R.id.tv_email_subtitle, 12);
        VIEW_ID_MAP.put(R.id.btn_select_email, 13);
        VIEW_ID_MAP.put(R.id.pw_container, 14);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_one, 15);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_two, 16);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_three, 17);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_four, 18);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_five, 19);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_six, 20);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_seven, 21);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_eight, 22);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_nine, 23);
        VIEW_ID_MAP.put(R.id.tv_fragment_pw_zero, 24);
        VIEW_ID_MAP.put(R.id.iv_fragment_pw_delete, 25);
    }

    public PasswordBinding(View root) {
        // 26 is the slot count, one more than the highest index in VIEW_ID_MAP.
        this(root, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 26, null, VIEW_ID_MAP));
    }

    // The views are mapped once and then handed to the base binding.
    private PasswordBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the view type at that slot.
        super(null, root, (MaterialButton) bindings[13], (ImageView) bindings[25], (LPImageView) bindings[2],
                (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[7],
                (LinearLayout) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[14],
                (LPToolbar) bindings[1], (TextView) bindings[12],
                (TextView) bindings[11], (TextView) bindings[22], (TextView) bindings[19], (TextView) bindings[18],
                (TextView) bindings[23], (TextView) bindings[15], (TextView) bindings[21], (TextView) bindings[20],
                (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[24], (TextView) bindings[3],
                (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is a LinearLayout at slot 0, and this tag lets the binding be found again from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the flag is the whole update.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty state, and any nonzero value counts as pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }
}
