/*
 * Holds the title and content text views of an information card. The constructor that takes only a
 * root looks both views up by id. The binding declares no variables or observed fields, so the
 * text is set on the views directly.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for an information card with a title and its content.
 */
public class InformationBinding extends ViewDataBinding {
    public final LPTextView tvTitle;
    public final LPTextView tvContent;

    public InformationBinding(Object component, View root) {
        // findViewById gives null for an id missing from the layout, so either field can be null.
        this(component, root, (LPTextView) root.findViewById(R.id.tv_title), (LPTextView) root.findViewById(R.id.tv_content));
    }

    public InformationBinding(Object component, View root, LPTextView tvTitle, LPTextView tvContent) {
        // The 0 tells ViewDataBinding that no local fields are observed, so onFieldChange has
        // nothing to react to.
        super(component, root, 0);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
