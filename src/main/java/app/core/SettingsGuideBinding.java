/*
 * Data binding for the settings guide layout: the constructor maps 11 views into slots, passes
 * them to the base class and schedules a first bind through invalidateAll. executeBindings reads
 * and clears dirtyFlags under the lock. Depending on which bits were set, it then attaches
 * clickListener to the action button and text and fills the policy text. Last, it runs any
 * inflated view stub binding.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewStubProxy;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SettingsGuideBinding extends SettingsGuideBindingBase {

    public long dirtyFlags = -1L;

    public SettingsGuideBinding(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, rootView, 11, null, SETTINGS_GUIDE_IDS));
    }

    /**
     * Maps view ids to binding slots 4 to 10 for mapBindings; slots 0 to 3 are filled without this
     * table.
     */
    public static final SparseIntArray SETTINGS_GUIDE_IDS;
    static {
        SETTINGS_GUIDE_IDS = new SparseIntArray();
        SETTINGS_GUIDE_IDS.put(R.id.iv_logo, 4);
        SETTINGS_GUIDE_IDS.put(R.id.tv_detail, 5);
        SETTINGS_GUIDE_IDS.put(R.id.tv_desc, 6);
        SETTINGS_GUIDE_IDS.put(R.id.ll_tips, 7);
        SETTINGS_GUIDE_IDS.put(R.id.vs_settings_guide, 8);
        SETTINGS_GUIDE_IDS.put(R.id.iv_guide_hand, 9);
        SETTINGS_GUIDE_IDS.put(R.id.iv_guide_hand_click, 10);
    }

    private SettingsGuideBinding(View root, Object[] bindings) {
        super(null, root, (LPButton) bindings[2], (LPImageView) bindings[9], (LPImageView) bindings[10],
                (LinearLayout) bindings[7], (LPTextView) bindings[1], (LPTextView) bindings[6],
                (LPTextView) bindings[3], new ViewStubProxy((ViewStub) bindings[8]));
        LPImageView logo = (LPImageView) bindings[4];
        LPTextView detail = (LPTextView) bindings[5];
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionText.setTag(null);
        this.policyText.setTag(null);
        // Linking the stub proxy to this binding lets the stub's own binding be created once the
        // stub inflates.
        this.settingsGuideStub.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DebouncedClickListener listener = this.clickListener;
        // Mask 5 means bit 1 or bit 4. invalidateAll sets 4, so a full rebind gives 4 & 5 = 4 and
        // reattaches the listener, as does any change that sets bit 1.
        if ((dirtyFlags & 5L) != 0L) {
            this.actionButton.setOnClickListener(listener);
            this.actionText.setOnClickListener(listener);
        }
        // The policy text is rebuilt only on a full rebind (bit 4), not when only bit 1 is set.
        if ((dirtyFlags & 4L) != 0L) {
            LPTextView policy = this.policyText;
            ViewUtils.setPermissionGuideText(policy, policy.getResources().getString(R.string.policy_allow_tips));
        }
        // getBinding stays null until the stub is inflated, so before then nothing extra runs.
        androidx.databinding.ViewDataBinding stubBinding = (androidx.databinding.ViewDataBinding) this.settingsGuideStub.getBinding();
        if (stubBinding != null) {
            stubBinding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-rebind bit, which makes both branches in executeBindings run.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
