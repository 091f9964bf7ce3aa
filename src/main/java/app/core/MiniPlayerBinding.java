/*
 * Abstract data-binding base for the mini player layout, holding its thumbnail, background, seek
 * bar and the title, artist, time, subtitle and next-item text views. Generated subclasses pass
 * the views already found, in this constructor's order.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class MiniPlayerBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final LPTextView artistText;
    public final LPImageView background;
    public final LPTextView currentTimeText;
    public final LPTextView durationText;
    public final LPTextView nextText;
    public final AppCompatSeekBar seekBar;
    public final LPTextView subtitleText;
    public final LPImageView thumbnail;
    public final LPTextView titleText;

    /**
     * Six arguments share the LPTextView type, so swapping two of them compiles but binds the
     * wrong text view; the order is thumbnail, background, seek bar, then title, artist, current
     * time, duration, subtitle and next text.
     */
    public MiniPlayerBinding(Object obj, View view, LPImageView lPImageView, LPImageView lPImageView2, AppCompatSeekBar appCompatSeekBar, LPTextView lPTextView, LPTextView lPTextView2, LPTextView lPTextView3, LPTextView lPTextView4, LPTextView lPTextView5, LPTextView lPTextView6) {
        // 0 tells the base binding there are no observable fields to track.
        super(obj, view, 0);
        this.thumbnail = lPImageView;
        this.background = lPImageView2;
        this.seekBar = appCompatSeekBar;
        this.titleText = lPTextView;
        this.artistText = lPTextView2;
        this.currentTimeText = lPTextView3;
        this.durationText = lPTextView4;
        this.subtitleText = lPTextView5;
        this.nextText = lPTextView6;
    }
}
