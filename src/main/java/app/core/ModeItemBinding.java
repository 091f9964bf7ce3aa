/*
 * A data binding for a row with a title text and a check icon. The constructor looks both views up
 * by id under the root. Every binding hook is a no-op, so callers set the text and check state on
 * the views directly.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for a play mode row: its title and the check mark of the chosen mode.
 */
public class ModeItemBinding extends ViewDataBinding {
    public final LPTextView tvTitle;
    public final LPImageView ivCheck;

    public ModeItemBinding(Object component, View root) {
        // findViewById gives null when the root lacks tv_title or iv_check, and the matching field
        // then stays null.
        this(component, root, (LPTextView) root.findViewById(R.id.tv_title), (LPImageView) root.findViewById(R.id.iv_check));
    }

    public ModeItemBinding(Object component, View root, LPTextView tvTitle, LPImageView ivCheck) {
        // Zero local observable fields means nothing is observed, which matches onFieldChange
        // always returning false.
        super(component, root, 0);
        this.tvTitle = tvTitle;
        this.ivCheck = ivCheck;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The binding has no layout variables, so every id is reported as not handled.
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
