/*
 * An ImageView that tints itself in one of two colors to show whether its MediaWrapper is liked,
 * and follows like changes broadcast as LikeStatusUpdateEvent. Attaching to a window calls
 * LazyFactory2.register and detaching calls SystemUtils.unregisterEventBus, so onMessageEvent
 * receives events on the main thread only while the view is attached. A matching event goes to
 * setLiked, which also writes the flag into the media object.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.LikeStatusUpdateEvent;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.bratevia.base.R;

import app.core.SystemUtils;
import app.core.LazyFactory2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("AppCompatCustomView")
public class ActionImageView extends ImageView {

    /**
     * Like state currently shown by the tint; setLiked compares against it to skip repeated
     * updates.
     */
    public boolean liked;
    public MediaWrapper media;

    public ActionImageView(Context context) {
        super(context);
    }

    public ActionImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionImageView(Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
    }

    /**
     * media must be set before this runs, because its favorite flag is written directly; passing
     * the current state returns early with no tint change.
     */
    public final void setLiked(boolean like) {
        if (like == liked) return;
        media.isFavorite = like;
        media = media;
        liked = like;
        if (like) {
            int likedResource = R.color.night_brand_main;
            int iconLikedColor = ContextCompat.getColor(LarkPlayerApplication.appContext, likedResource);
            // SRC_IN keeps the icon's shape and replaces the color of every visible pixel with the
            // tint, so only the color differs between the two states.
            this.setColorFilter(new PorterDuffColorFilter(iconLikedColor, PorterDuff.Mode.SRC_IN));
        } else {
            int iconNormalColor = ContextCompat.getColor(LarkPlayerApplication.appContext,
                    video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.color.card_tag_color);
            this.setColorFilter(new PorterDuffColorFilter(iconNormalColor, PorterDuff.Mode.SRC_IN));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LazyFactory2.register(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SystemUtils.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeStatusUpdateEvent event) {
        // A view with no media yet cannot match any event.
        if (media == null) {
            return;
        }
        // When a batch list is present the single media field is not consulted, and only the first
        // equal entry is applied.
        if (event.mediaList != null) {
            for (Object mediaWrapper : event.mediaList) {
                if (this.media.equals(mediaWrapper)) {
                    setLiked(event.liked);
                    break;
                }
            }
        } else {
            if (this.media.equals(event.media)) {
                setLiked(event.liked);
            }
        }
    }

}
