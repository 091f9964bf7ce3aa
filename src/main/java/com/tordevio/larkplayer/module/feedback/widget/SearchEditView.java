/*
 * A FrameLayout whose content is inflated from a fixed layout resource when it is built; the one-
 * and two-argument constructors pass null attributes and default style 0 to the three-argument
 * one, so every path inflates the same content.
 */
package com.tordevio.larkplayer.module.feedback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class SearchEditView extends FrameLayout {
    public SearchEditView(Context context) {
        this(context, null);
    }

    public SearchEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, the inflated views are added as children of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.action_bar_feedback_search_view, this, true);
    }
}
