/*
 * Option menu presenter with two layouts picked by mode. Mode 0 takes the screen width and the
 * height left below a 16:9 area, the status bar and the navigation bar. Other modes are 320 dp
 * wide and as tall as the real screen. createView inflates the layout, adds the controller's item
 * view in place of a placeholder Space, and then has the controller set up its recycler. Mode 1
 * also replaces the parent's layout background with a solid colour.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkvideo.video.player.subcontent.widget.GestureConstraintLayout;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class SubtitleMenuPresenterPrimary extends OptionMenuPresenter {
    public final int mode;

    public SubtitleMenuPresenterPrimary(AppCompatActivity context, OpePanelDelegate controller, int m) {
        // checkActivity runs inside the super call, so a null activity throws before the parent
        // constructor runs; only mode 1 passes true.
        super(checkActivity(context), m == 1, controller);
        mode = m;
    }

    @Override
    public final View createView(AppCompatActivity context) {
        int m = mode;
        final OpePanelDelegate subtitleOptionMenuController = controller;
        switch (m) {
            case 0: {
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View layout = layoutInflater.inflate(R.layout.video_bottom_operation_dialog, null);
                View itemView = subtitleOptionMenuController.createItemView(layoutInflater, false);
                // The cast to Space throws if the view with id video_ope_space is of another type.
                View spaceView = (Space) layout.findViewById(R.id.video_ope_space);
                // The item view is added with the Space's layout params and the Space is removed;
                // a layout that is not a ViewGroup is returned without the item view.
                if (layout instanceof ViewGroup) {
                    ((ViewGroup) layout).addView(itemView, spaceView.getLayoutParams());
                    ((ViewGroup) layout).removeView(spaceView);
                }

                // Recycler setup runs after the item view has been created and added.
                subtitleOptionMenuController.setupRecycler();

                return layout;
            }
            default: {
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View layout = layoutInflater.inflate(R.layout.video_right_operation_dialog, null);
                View itemView = subtitleOptionMenuController.createItemView(layoutInflater, false);
                View spaceView = (Space) layout.findViewById(R.id.video_ope_space);
                if (layout instanceof ViewGroup) {
                    ((ViewGroup) layout).addView(itemView, spaceView.getLayoutParams());
                    ((ViewGroup) layout).removeView(spaceView);
                }

                subtitleOptionMenuController.setupRecycler();

                return layout;
            }
        }
    }

    @Override
    public final int getHeight() {
        int m = mode;
        Context context = this.context;
        switch (m) {
            case 0:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                // Height below a 16:9 area as wide as the screen and below the status bar; a real
                // height of 2400, width 1080 and status bar 80 give 2400 - 607.5 - 80 = 1712.5.
                float available = AppUtils2.getRealScreenHeight(context) - AppUtils2.getScreenWidth(context) * 9 / 16.0f - ScreenUtils.getStatusBarHeight(context);
                Integer num = MotionAudioPlayerFragment.cachedLayoutWidth;

                // With a navigation bar of 130, 1712.5 - 130 = 1582.5, which truncates to 1582.
                return (int) (available - BarHeights.getNavigationBarHeight());
            default:
                // Other modes take the full real screen height.
                return AppUtils2.getRealScreenHeight(context);
        }
    }

    @Override
    public final int getWidth() {
        int m = mode;
        Context context = this.context;
        switch (m) {
            case 0:
                return AppUtils2.getScreenWidth(context);
            default:
                // 320 dp converted to pixels for the current display.
                return AppUtils2.dpToPx(context, 320.0f);
        }
    }

    @Override
    public final void setLayoutBackground(GestureConstraintLayout layout) {
        // Mode 1 sets a solid night colour and skips the parent's background; a null layout gets
        // nothing.
        switch (mode) {
            default:
                super.setLayoutBackground(layout);
                return;
            case 1:
                if (layout != null) {
                    layout.setBackgroundResource(com.bratevia.base.R.color.night_black_solid);
                }
                return;
        }
    }

    private static AppCompatActivity checkActivity(AppCompatActivity context) {
        if (context == null) {
            Intrinsics.throwParameterIsNullNPE("context");
            throw null;
        }
        return context;
    }
}
