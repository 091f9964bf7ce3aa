/*
 * Text button whose corner radius comes from a layout attribute and is handed to the parent class
 * through getRoundRadius.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.core.LazyFactory2;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class RoundedCornerTextView extends CapsuleWithSkinButton {

    public int radius;

    public RoundedCornerTextView(Context context) {
        // This constructor reads no attributes, so radius stays 0.
        super(context, null);
    }

    public RoundedCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerTextView);
        // If the attribute is missing, the radius defaults to 2 dp in pixels.
        radius = (int) typedArray.getDimension(R.styleable.RoundedCornerTextView_radius, LazyFactory2.dpToPx(2.0F, context));
        typedArray.recycle();
    }

    @Override
    public int getRoundRadius() {
        return radius;
    }
}
