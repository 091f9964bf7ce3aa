/*
 * Row of five star images whose leading stars light up to show a 1–5 rating, 5 at the start. The
 * container takes every touch, finds the star under the finger, and on a change stores the rating,
 * tells the listener, and redraws the stars.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.core.OnRateSelectedListener;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class RateStarsView extends FrameLayout {

    public OnRateSelectedListener listener;
    public ArrayList<ImageView> starViews;
    public final int starOnRes = R.drawable.btn_rate_star_on;
    public final int starOffRes = R.drawable.btn_rate_star_off;

    /**
     * Number of lit stars; each star with index below this value shows the "on" image.
     */
    public int rating = 5;

    public RateStarsView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public RateStarsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        starViews = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageResource(starOnRes);
            star.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            star.setScaleType(ImageView.ScaleType.CENTER_CROP);
            linearLayout.addView(star);
            starViews.add(star);
        }
        addView(linearLayout);
        updateStars();
    }

    public final void updateStars() {
        for (int i = 0, size = starViews.size(); i < size; i++) {
            ImageView star = starViews.get(i);
            // Example: rating 3 lights indices 0 to 2 and turns off 3 and 4.
            if (i <= (rating - 1)) {
                star.setImageResource(starOnRes);
            } else {
                star.setImageResource(starOffRes);
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every touch keeps the star images from receiving events, so onTouchEvent handles
        // all of them.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        // Runs for every action, so sliding a finger across the row updates the rating as it goes;
        // points outside every star change nothing.
        for (int i = 0; i < starViews.size(); i++) {
            ImageView star = starViews.get(i);
            if (x >= star.getX() && x < star.getX() + star.getMeasuredWidth()
                    && y >= star.getY() && y < star.getY() + star.getMeasuredHeight()) {
                int newRating = i + 1;
                if (newRating != rating) {
                    rating = newRating;
                    // The listener hears only real changes, and it runs before the stars are
                    // redrawn.
                    if (listener != null) {
                        listener.onRateSelected(newRating);
                    }
                    updateStars();
                }
                break;
            }
        }
        return true;
    }

    public void setOnRateSelectedListener(OnRateSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedRate() {
        return rating;
    }
}
