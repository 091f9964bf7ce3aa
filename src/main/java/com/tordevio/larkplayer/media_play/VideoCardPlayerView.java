/*
 * A FrameLayout whose three constructors pass the context, XML attributes and default style
 * attribute unchanged to FrameLayout, so inflating it from layout XML or creating it in code
 * behaves as for a plain FrameLayout.
 */
package com.tordevio.larkplayer.media_play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class VideoCardPlayerView extends FrameLayout {
    public VideoCardPlayerView(@NonNull Context context) {
        super(context);
    }

    public VideoCardPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCardPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVisibleOwner(Fragment f) {

    }

}
