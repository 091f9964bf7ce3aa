/*
 * Base for the search audio header binding: the constructor keeps the four views, and subclasses
 * implement setText and setPlaying to take the title and the playing flag.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;

/**
 * Binding of search_audio_head: a title, and a play-all button made of an icon and a label.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final LPImageView playIcon;
    public final RoundLinearLayout container;
    public final LPTextView label;
    public final LPTextView tvTitle;
    public String mTitleText;
    /**
     * A Boolean, so it may be null until setPlaying gives it a value.
     */
    public Boolean mPlaying;

    public BaseBinding(Object component, View root, LPImageView playIcon, RoundLinearLayout container,
                       LPTextView label, LPTextView tvTitle) {
        // 0 is the number of observable fields this binding watches.
        super(component, root, 0);
        this.playIcon = playIcon;
        this.container = container;
        this.label = label;
        this.tvTitle = tvTitle;
    }

    public abstract void setText(String text);

    public abstract void setPlaying(Boolean playing);
}
