/*
 * Each call looks up the point view inside the head view, sets its visibility from the value
 * passed in, and returns null.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.MainHeadView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Shows the head view's dot while there is unread feedback.
 */
public final class HeadViewStateObserver implements UnaryFunction {
    public final MainHeadView headView;
    public final int kind;

    public HeadViewStateObserver(MainHeadView headView, int kind) {
        this.headView = headView;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object unreadCount) {
        View point = this.headView.findViewById(R.id.point);
        if (point != null) {
            // A Number above zero shows the dot, so 2 shows it; 0, null or any other value hides
            // it, and a layout without a point view is left as it is.
            boolean unread = unreadCount instanceof Number && ((Number) unreadCount).intValue() > 0;
            point.setVisibility(unread ? View.VISIBLE : View.GONE);
        }
        return null;
    }
}
