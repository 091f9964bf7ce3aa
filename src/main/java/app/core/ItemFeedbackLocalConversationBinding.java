/*
 * A data binding for the local message bubble layout that has no variables or observed fields. It
 * only exposes the text view, and every binding hook does nothing.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for one local feedback message bubble.
 */
public class ItemFeedbackLocalConversationBinding extends ViewDataBinding {
    public final LPTextView textView;

    public ItemFeedbackLocalConversationBinding(Object component, View root) {
        // Looks up the text view by id in the root; a layout without that id leaves textView null.
        this(component, root, (LPTextView) root.findViewById(R.id.text_view));
    }

    public ItemFeedbackLocalConversationBinding(Object component, View root, LPTextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports the variable id as unknown, so every setVariable call is
        // refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
