package app.core;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The first-run guide over the video player. Showing it runs onShow (the player pauses); a tap
 * closes it for good and runs onDone.
 */
public final class PlayGuideController {
    public View guideView;
    public boolean landscape;

    public final void show(View guideView, boolean landscape, Function0 onShow, Function0 onDone) {
        this.guideView = guideView;
        this.landscape = landscape;
        guideView.setVisibility(View.VISIBLE);
        onShow.invoke();
        guideView.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            AppPrefs.getPrefs().edit().putBoolean("key_show_video_play_guide", false).apply();
            onDone.invoke();
        });
    }

    /** The guide keeps showing across rotation; its layout follows the new orientation. */
    public final void onOrientationChanged(boolean landscape) {
        this.landscape = landscape;
        View view = this.guideView;
        if (view != null) {
            view.requestLayout();
        }
    }
}
