/*
 * Data-binding holder for a dialog with an icon, a title, a message and two buttons, inflated from
 * the dialog_common_image_text layout. The constructor stores the views the binding supplies. The
 * abstract setters, implemented by a subclass, push title, message, button text and the click
 * dispatcher into the layout. The icon is filled separately through setIconUrI. Callers inflate
 * first and then set values on the returned binding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class CommonImageTextDialogBinding extends ViewDataBinding {
    public final LPButton negativeButton;
    public final LPButton positiveButton;
    public final LPTextView messageView;
    public final LPImageView icon;
    public final LPTextView titleView;
    public String buttonText;
    public String title;
    public View.OnClickListener clickListener;
    public String message;

    public CommonImageTextDialogBinding(final Object bindingComponent, final View view, final LPButton positiveButton, final LPButton negativeButton, final LPImageView icon, final LPTextView titleView, final LPTextView messageView) {
        // The final 0 is the number of observable local fields, so this binding watches none.
        super(bindingComponent, view, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.icon = icon;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public static CommonImageTextDialogBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates with no parent, no attachment and no binding component, so the caller must add
        // the root view itself.
        return (CommonImageTextDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_common_image_text, null, false, null);
    }

    public abstract void setButtonText(final String s);

    public abstract void setMessage(final String s);

    public abstract void setClickListener(final ClickDispatcher4 model);

    public abstract void setTitle(final String s);

    /**
     * Shows the given icon, a bitmap or an image uri, once the view's thread gets to it.
     */
    public void setIconUrI(final Object iconUri) {
        // Posting queues the update on the icon view's message queue, so the call can come from
        // any thread.
        this.icon.post(new Runnable() {
            @Override
            public void run() {
                // A value that is neither a Bitmap nor a Uri, null included, leaves the icon
                // unchanged.
                if (iconUri instanceof android.graphics.Bitmap) {
                    icon.setImageBitmap((android.graphics.Bitmap) iconUri);
                } else if (iconUri instanceof android.net.Uri) {
                    icon.setImageURI((android.net.Uri) iconUri);
                }
            }
        });
    }
}
