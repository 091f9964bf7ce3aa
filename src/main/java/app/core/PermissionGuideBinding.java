/*
 * Data binding for a permission guide screen: it pulls the layout's views into fields, tracks
 * pending changes as bit flags and applies them in executeBindings. setClickListener sets bit 1,
 * setGranted sets bit 2 and invalidateAll sets bit 4, and each one requests a rebind.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose
 * inputs changed. The granted value switches the action button text between the allow and
 * go-setting strings and swaps which pair of views is visible.
 */
package app.core;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PermissionGuideBinding
        extends DataBindingBase2 {
    /**
     * Bit 1 is the click listener, bit 2 the granted value and bit 4 a full refresh.
     */
    public long mDirtyFlags;
    /**
     * Maps layout view ids to slot indices in the array that mapBindings fills.
     */
    public static final android.util.SparseIntArray VIEW_ID_INDEX;
    public PermissionGuideBinding(View view) {
        // The 17 slots are one more than the highest index in VIEW_ID_INDEX, 16.
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 17, null,
                VIEW_ID_INDEX));
    }

    // The super call takes views from slots 1 to 6, 8 and 14.
    private PermissionGuideBinding(View view, Object[] data) {
        super(null, view, (com.tordevio.larkplayer.module.base.widget.LPImageView) data[8],
                (com.tordevio.larkplayer.module.base.widget.LPButton) data[5],
                (View) data[2], (androidx.constraintlayout.widget.Group) data[4],
                (androidx.constraintlayout.widget.Group) data[3], (View) data[1],
                (com.tordevio.larkplayer.module.base.widget.LPTextView) data[14],
                (com.tordevio.larkplayer.module.base.widget.LPTextView) data[6]);
        // All bits are marked dirty here, but invalidateAll below replaces them with 4.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views; data[0] is the root
        // ConstraintLayout.
        this.actionButton.setTag(null);
        this.goSettingView.setTag(null);
        this.goSettingExtraView.setTag(null);
        this.allowView.setTag(null);
        ((ConstraintLayout) data[0]).setTag(null);
        this.allowExtraView.setTag(null);
        this.policyTipsView.setTag(null);
        // Registers this binding on the root view under the data binding tag, so it can be looked
        // up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; values only arrive through the typed setters.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int flag2Visibility;
        int flag1Visibility;
        String allow;

        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DebouncedClickListener listenerPermission = clickListener;
        Boolean fromPermission = this.fromPermission;
        long fromPermissionDirty = dirtyFlags & 6L;
        if (fromPermissionDirty != 0L){
            // A null granted value unboxes to false.
            boolean isFromPermission = ViewDataBinding.safeUnbox(fromPermission);

            if ((dirtyFlags & 6L) != 0L)
            {
                long extraFlags;
                if (isFromPermission)
                    extraFlags = 336L;
                else
                    extraFlags = 168L;
                dirtyFlags |= extraFlags;
            }
            // Granted true hides the go-setting pair (8, View.GONE) and shows the allow pair (0,
            // View.VISIBLE); false does the opposite.
            if (isFromPermission)
                flag1Visibility = 8;
            else
                flag1Visibility = 0;
            Resources resources = this.actionButton.getResources();
            int textRes;
            if (isFromPermission)
                textRes = R.string.allow;
            else
                textRes = R.string.go_setting;
            allow = resources.getString(textRes);

            if (isFromPermission)
                flag2Visibility = 0;
            else
                flag2Visibility = 8;
        } else {
            // These defaults are never applied, because the view updates below also require bit 2
            // or 4.
            allow = null;
            flag2Visibility = 0;
            flag1Visibility = 0;
        }

        // Mask 5 is the listener bit or a full refresh, so invalidateAll also re-applies the
        // listener.
        if((dirtyFlags & 5L) != 0L) {
            this.actionButton.setOnClickListener(listenerPermission);
        }

        if ((dirtyFlags & 6L) != 0L) {
            AtomicHelper.setText(this.actionButton, allow);
            this.goSettingView.setVisibility(flag1Visibility);
            this.goSettingExtraView.setVisibility(flag1Visibility);
            this.allowView.setVisibility(flag2Visibility);
            this.allowExtraView.setVisibility(flag2Visibility);
        }

        // The policy text depends on no input, so it is set only on a full refresh.
        if ((dirtyFlags & 4L) != 0L)
        {
            com.tordevio.larkplayer.module.base.widget.LPTextView textview;
            String s2;
            textview = this.policyTipsView;
            s2 = textview.getResources().getString(R.string.policy_allow_tips);
            ViewUtils.setPermissionGuideText(textview, s2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
        return;
    }

    @Override
    protected boolean onFieldChange(int i1, Object object, int i2) {
        return false;
    }

    @Override
    public void setClickListener(DebouncedClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setGranted(Boolean granted) {
        this.fromPermission = granted;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any flag bit is set.
            if (this.mDirtyFlags == 0)
                return false;
        }
        return true;
    }

    static  {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.fl_bg_pic, 7);
        VIEW_ID_INDEX.put(R.id.bg_pic, 8);
        VIEW_ID_INDEX.put(R.id.iv_logo, 9);
        VIEW_ID_INDEX.put(R.id.tv_guide_title, 10);
        VIEW_ID_INDEX.put(R.id.tv_guide_desc, 11);
        VIEW_ID_INDEX.put(R.id.tv_permission_required, 12);
        VIEW_ID_INDEX.put(R.id.tv_to_play_videos, 13);
        VIEW_ID_INDEX.put(R.id.tv_go_setting_step, 14);
        VIEW_ID_INDEX.put(R.id.ll_photo_and_videos, 15);
        VIEW_ID_INDEX.put(R.id.photo_and_videos_mask, 16);
    }

}
