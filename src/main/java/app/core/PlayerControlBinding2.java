/*
 * A data binding for a dialog layout with two buttons, an icon and two text views. Each setter
 * stores its variable, sets one dirty bit, notifies its property id and requests a rebind;
 * executeBindings later pushes only the parts whose bits are set. The bits are 0x1 for title, 0x2
 * for button text, 0x10 for the click listener, 0x20 for message, and 0x40 for a full rebind,
 * which invalidateAll and construction set. dirtyFlags is read and written only inside
 * synchronized blocks.
 */
package app.core;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlayerControlBinding2 extends CommonImageTextDialogBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;
    static {
        VIEW_IDS.put(R.id.icon, 5);
    }

    public PlayerControlBinding2(Object component, View root) {
        this(root);
    }

    public PlayerControlBinding2(View root) {
        // Maps six view slots from the root; VIEW_IDS supplies the id lookup for slot 5, the icon.
        this(root, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, root, 6, null, VIEW_IDS));
    }

    private PlayerControlBinding2(View root, Object[] bindings) {
        // Slot 4 is the positive button, 3 the negative button, 5 the icon, 2 and 1 the text
        // views, and 0 the root layout.
        super(null, root, ((LPButton) bindings[4]),
                ((LPButton) bindings[3]), ((LPImageView) bindings[5]),
                ((LPTextView) bindings[2]), ((LPTextView) bindings[1]));
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        ((LPConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with the full-rebind bit, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int bindingId) {
        return false;
    }

    @Override
    public final void setClickListener(ClickDispatcher4 dto) {
        this.clickListener = dto;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setButtonText(String str) {
        this.buttonText = str;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setMessage(String str) {
        this.message = str;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The ids 37, 42, 46 and 48 match the property ids each setter notifies; any other id
        // returns false with nothing stored.
        if (37 == variableId) {
            setClickListener((ClickDispatcher4) variable);
            return true;
        }
        if (42 == variableId) {
            setButtonText((String) variable);
            return true;
        }
        if (46 == variableId) {
            setMessage((String) variable);
            return true;
        }
        if (48 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reads and clears the flags in one step, so a setter running at the same time leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String buttonText = this.buttonText;
        View.OnClickListener clickListener = this.clickListener;
        String message = this.message;
        long visibilityMask = 0x44L;
        int visibility = 0;
        // TextUtils.isEmpty(null) is true, so whenever 0x4 or 0x40 is set the positive button gets
        // visibility 8 (View.GONE).
        boolean empty = (flags & visibilityMask) != 0 && TextUtils.isEmpty(null);
        if ((flags & visibilityMask) != 0) {
            if (empty) {
                flags |= 0x100L;
            } else {
                flags |= 0x80L;
            }
            if (empty) {
                visibility = 8;
            }
        }
        long listenerMask = 0x50L;
        int listenerChanged = Long.compare((flags & listenerMask), 0L);

        long messageMask = 0x60L;
        int messageChanged = Long.compare((flags & messageMask), 0L);

        long positiveMask = 0x48L;
        // No method here sets 0x4 or 0x8, so the positive button's listener, text and visibility
        // change only on a full rebind.
        if ((flags & positiveMask) != 0) {
            this.positiveButton.setOnClickListener(null);
        }
        if ((flags & visibilityMask) != 0) {
            AtomicHelper.setText(this.positiveButton, null);
            this.positiveButton.setVisibility(visibility);
        }
        // After setClickListener the flags are 0x10; since 0x10 & 0x50 is nonzero, the listener
        // goes to the negative button and no other view changes.
        if (listenerChanged != 0) {
            this.negativeButton.setOnClickListener(clickListener);
        }
        // Each text view changes only when its own bit or 0x40 is set: 0x2 for button text, 0x20
        // for message and 0x1 for title.
        if ((flags & 0x42L) != 0) {
            AtomicHelper.setText(this.negativeButton, buttonText);
        }
        if (messageChanged != 0) {
            AtomicHelper.setText(this.titleView, message);
        }
        if ((flags & 0x41L) != 0) {
            AtomicHelper.setText(this.messageView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is waiting for executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
