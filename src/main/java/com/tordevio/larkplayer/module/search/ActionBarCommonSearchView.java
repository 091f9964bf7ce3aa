/*
 * Concrete action-bar search view that keeps all of ActionBarSearchView's inflation and listener
 * wiring and only supplies the layout resource. Its three constructors forward unchanged, so it
 * can be built from code or inflated from XML.
 */
package com.tordevio.larkplayer.module.search;

import android.content.Context;
import android.util.AttributeSet;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class ActionBarCommonSearchView extends ActionBarSearchView {

    public ActionBarCommonSearchView(Context context) {
        super(context);
    }

    public ActionBarCommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionBarCommonSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        // This runs from the base constructor before any field of this class is set, so it must
        // stay a constant.
        return R.layout.action_bar_common_search_view;
    }

}
