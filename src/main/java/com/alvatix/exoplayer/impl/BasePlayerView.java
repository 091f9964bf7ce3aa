/*
 * Hosts a 16:9 video frame and a subtitle view inflated from a layout, and lets callers zoom and
 * pan the frame while keeping subtitles placed on screen. setScaleFactor and moveVideoBy both go
 * through applyTranslation, which clamps the offset to the overflow of the scaled frame and then
 * calls updateSubtitleTranslation to shift the subtitle view against it. Shared state is
 * videoScale, the saved drag offset and the lazily cached display sizes. setPlayer wires the
 * single ListenerSetter built in init to the player as its text output and video listener.
 */
package com.alvatix.exoplayer.impl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.alvatix.exoplayer.R;

import app.core.AppGlobals;
import app.core.ListenerSetter;
import app.core.Player;
import app.core.PlayerView2;
import app.core.RendererListener;
import app.core.ScreenUtil;
import app.core.SystemUtils;

public class BasePlayerView extends FrameLayout implements PlayerView2 {
    /**
     * Built in init from the frame and subtitle view; setPlayer registers it with the player and
     * getVideoFrame reads the frame back from it, so it must exist before either is called.
     */
    public ListenerSetter listenerSetter;
    /**
     * Cancelled by moveVideoBy before a manual move so a running animation does not keep writing
     * over the new offset.
     */
    public ValueAnimator translationAnimator;
    /**
     * Last offset saved when applyTranslation runs with isDragTransDirectly; setScaleFactor
     * rescales it by newScale / videoScale so a pan survives a zoom.
     */
    public float dragTranslationX;
    public float dragTranslationY;
    /**
     * Both slots start null and getDeviceHeight fills each one the first time that orientation is
     * asked for.
     */
    public Point[] deviceSizes;// 第一个为竖屏，第二个为横屏
    public int scaledWidth;// 缩放后的实际宽度(px)
    public int scaledHeight;// 缩放后的实际高度(px)
    /**
     * Scale currently applied to videoFrame; it is updated only at the end of setScaleFactor, so
     * during that call it still holds the previous scale.
     */
    public float videoScale = 1.0f;
    /**
     * Read by getPlayerWidth and getPlayerHeight only when no scaled size is recorded; 0 means
     * fall through to the screen size.
     */
    public int playerWidth = 0;
    public int playerHeight = 0;
    public Player player;
    public AspectRatioFrameLayout videoFrame; // 电影帧容器
    public SubtitleView subtitleView;

    public BasePlayerView(Context context) {
        super(context);
        init(context);
    }

    public BasePlayerView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BasePlayerView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * Text color comes from night_white_solid, background and window colors are 0, which as ARGB
     * ints are fully transparent, edge type is 2 with the gray_17_transparent_CC color, and bold
     * picks the bold default typeface.
     */
    public static CaptionStyleCompat createCaptionStyle(Context context, boolean bold) {
        CaptionStyleCompat compat = new CaptionStyleCompat(context.getResources().getColor(com.bratevia.base.R.color.night_white_solid), 0, 0, 2, context.getResources().getColor(com.bratevia.base.R.color.gray_17_transparent_CC), bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return compat;
    }

    /**
     * Clamps the offset so the scaled frame never uncovers empty space inside the view. Clamping
     * and the subtitle update both use the videoScale argument.
     */
    public final void applyTranslation(float translationX, float translationY, float videoScale, boolean isDragTransDirectly) {
        // Sizes come from getVideoFrame(), falling back to this view's own size when it returns
        // null.
        int height = getHeight();
        int width = getWidth();
        View videoFrame = getVideoFrame();
        int heightOffset = videoFrame == null ? height : videoFrame.getHeight();// 电影帧容器高度
        float widthOffset = videoFrame == null ? width : videoFrame.getWidth();// 电影帧容器宽度
        float ratio = videoScale;
        int w = (int) (widthOffset * ratio);
        int h = (int) (heightOffset * ratio);
        float leftRightOffset = (w - width) / 2.0f;// 电影帧容器与播放窗口宽度差值的一半
        float topBottomOffset = (h - height) / 2.0f;

        // 平移量限制在缩放后超出窗口的范围内
        if (translationX == 0 || w < width || w == 0) {
            translationX = 0;
        } else if (translationX > leftRightOffset) {
            translationX = leftRightOffset;
        } else if (translationX < -leftRightOffset) {
            translationX = -leftRightOffset;
        }
        // Same clamp vertically: a 600 px view and frame at scale 2 give h = 1200, so the offset
        // stays within plus or minus 300.
        if (translationY == 0 || h < height || h == 0) {
            translationY = 0;
        } else if (translationY > topBottomOffset) {
            translationY = topBottomOffset;
        } else if (translationY < -topBottomOffset) {
            translationY = -topBottomOffset;
        }

        // The clamped values, not the requested ones, are what get applied, saved and passed on to
        // the subtitle update.
        this.videoFrame.setTranslationX(translationX);// 修改电影帧容器的坐标
        this.videoFrame.setTranslationY(translationY);
        // Only direct drags overwrite the saved offset, so other callers can move the frame
        // without changing the position setScaleFactor restores.
        if (isDragTransDirectly) {
            this.dragTranslationX = translationX;
            this.dragTranslationY = translationY;
        }
        this.updateSubtitleTranslation(translationX, translationY, videoScale);
    }

    /**
     * The horizontal shift is the frame offset negated and divided by the scale, so the subtitle
     * view moves against the pan.
     */
    public final void updateSubtitleTranslation(float translationX, float translationY, float videoScale) {
        this.subtitleView.setTranslationX(-translationX / videoScale);
        // Half the extra height the scale adds, in unscaled units: a 600 px frame at scale 2 gives
        // (1200 - 600) / 2 / 2 = 150, at scale 0.5 it gives -300; the int cast truncates toward
        // zero.
        int heightOffset = (int) (((videoFrame.getHeight() * videoScale) - videoFrame.getHeight()) / 2 / videoScale); // 高度额外缩放的一半
        // When the scaled frame fits the device height, or the scale is at most 1, that offset is
        // used alone.
        if (videoFrame.getHeight() * videoScale <= getDeviceHeight() || videoScale <= 1.0) {
            this.subtitleView.setTranslationY(heightOffset);
        } else {
            // Otherwise the part of the scaled frame hanging past the screen is measured and
            // shifted by translationY: a 600 px frame at scale 2 on a 1000 px screen with no pan
            // gives offset 100, so the subtitle's translationY becomes 150 - 100 / 2 = 100.
            float offset = ((videoFrame.getHeight() * videoScale) - getDeviceHeight()) / 2.0f + translationY;// 字幕超出屏幕的实际距离
            if (offset > 0.0) {
                this.subtitleView.setTranslationY(heightOffset - (offset / videoScale));
            } else {
                this.subtitleView.setTranslationY(heightOffset);
            }
        }
    }

    /**
     * Runs from every constructor. The layout from getLayoutRes is attached to this view and must
     * contain video_frame and video_subtitle, because both are used right away without null
     * checks.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutRes(), (ViewGroup) this);
        this.videoFrame = findViewById(R.id.video_frame);
        // 16:9 starting aspect ratio for the frame.
        this.videoFrame.setAspectRatio(1.7777778f);

        this.subtitleView = findViewById(R.id.video_subtitle);
        // Subtitles sit a tenth of the subtitle view's height above its bottom and use a fixed
        // size rather than one derived from the view size.
        this.subtitleView.setBottomPaddingFraction(0.1f);
        this.subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 14);// 字体14sp
        SubtitleView subtitleView = this.subtitleView;
        subtitleView.setStyle(createCaptionStyle(context, false));// 设置字幕颜色，字体类型
        // ListenerSetter receives both views here, and deviceSizes starts with two empty slots for
        // getDeviceHeight to fill.
        this.listenerSetter = new ListenerSetter(this.videoFrame, this.subtitleView);
        this.deviceSizes = new Point[2];

    }

    /**
     * Returns the real display height for the current orientation, caching one Point per
     * orientation.
     */
    private int getDeviceHeight() {
        Context context = getContext();
        // Orientation 1 (Configuration.ORIENTATION_PORTRAIT) picks slot 0 and any other value slot
        // 1; AppGlobals.appContext is used when the view has no context.
        int index = (context != null ? context.getResources().getConfiguration().orientation : AppGlobals.appContext.getResources().getConfiguration().orientation) == 1 ? 0 : 1;
        if (this.deviceSizes[index] == null) {
            WindowManager windowManager = (WindowManager) (context != null ? context.getSystemService("window") : AppGlobals.appContext.getSystemService("window"));
            // Without a WindowManager the ScreenUtil height is returned and nothing is cached, so
            // the next call tries again.
            if (windowManager == null) {
                return ScreenUtil.getScreenHeight(context == null ? AppGlobals.appContext : context);
            }
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point realSize = new Point();
            // getRealSize includes system bars, so this height can be larger than the app's usable
            // area.
            defaultDisplay.getRealSize(realSize);
            this.deviceSizes[index] = realSize;
        }
        return this.deviceSizes[index].y;
    }

    @Override
    public final void dispatchWindowVisibilityChanged(int visibility) {
        // Exceptions thrown while visibility changes are dispatched are printed and swallowed, so
        // they do not reach the caller.
        try {
            super.dispatchWindowVisibilityChanged(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void moveVideoBy(float translationX, float translationY) {
        ValueAnimator animator = this.translationAnimator;
        if (animator != null) {
            animator.cancel();
        }
        if (this.videoFrame != null) {
            // The delta is subtracted from the current offset, so a positive delta moves the frame
            // left or up: at translationX 100, moving by 30 asks for 70 before clamping, and the
            // result is saved as the drag offset.
            applyTranslation(this.videoFrame.getTranslationX() - translationX, this.videoFrame.getTranslationY() - translationY, this.videoScale, true);
        }
    }

    public final void setSubtitleVisible(boolean visible) {
        if (this.subtitleView != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden subtitle view takes no layout
            // space.
            this.subtitleView.setVisibility(visible ? 0 : 8);
        }
    }

    /**
     * Prefers the size recorded by setScaleFactor, then playerHeight, then the screen height.
     */
    public int getPlayerHeight() {
        int height = scaledHeight;
        if (height != 0) {
            return height;
        }
        int fallback = playerHeight;
        return fallback != 0 ? fallback : ScreenUtil.getScreenHeight(getContext());
    }

    public int getLayoutRes() {
        return R.layout.base_player_view;
    }

    public Rect getPlayerViewRect() {
        Rect rect = new Rect();
        videoFrame.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * Same fallback order as getPlayerHeight: scaled width, then playerWidth, then screen width.
     */
    public int getPlayerWidth() {
        int width = scaledWidth;
        if (width != 0) {
            return width;
        }
        int fallback = playerWidth;
        return fallback != 0 ? fallback : ScreenUtil.getScreenWidth(getContext());
    }

    @Nullable
    public AspectRatioFrameLayout getVideoFrame() {
        return listenerSetter.videoFrame;
    }

    public ViewGroup getVideoContainer() {
        return videoFrame;
    }

    public void setBoldStyle(Context context, boolean bold) {
        subtitleView.setStyle(createCaptionStyle(context, bold));
    }

    @Override // PlayerView2
    public void setPlayer(Player player) {
        // The thread check only reports an error through SystemUtils and then carries on; it does
        // not stop the call.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            SystemUtils.reportCatchError("setPlayer checkCurrentIsMainThread", new RuntimeException("setPlayer thread error, make sure current is MainThread"));
        }
        Player player2 = this.player;// 当前播放器
        // Passing the same player again returns early, so listeners are never registered twice.
        if (player2 == player) {
            return;
        }
        if (player2 != null) {
            player2.detachView(this);
            this.player.removeVideoListener(this.listenerSetter);
            // The text output is cleared only while it still points at this view's listenerSetter,
            // so one set by someone else is left alone.
            if (this.player.getTextOutput() != null && this.player.getTextOutput() == this.listenerSetter) {
                this.player.setTextOutput(null);
            }
        }
        this.player = player;// 新的播放器
        Player player3 = this.player;
        // A null player leaves the view detached from any player.
        if (player3 == null) {
            return;
        }
        player3.attachView(this);
        this.player.setTextOutput(this.listenerSetter);
        this.player.addVideoListener(this.listenerSetter);

    }

    public void setRendererListener(RendererListener listener) {
        this.listenerSetter.rendererListener = listener;
    }

    /**
     * saveTranslation decides whether the rescaled offset becomes the new drag offset;
     * translateWhenShrunk keeps the pan when scale is below 1.
     */
    public void setScaleFactor(float scale, boolean saveTranslation, boolean translateWhenShrunk) {
        // NaN leaves the frame, subtitles and stored sizes unchanged.
        if (Float.isNaN(scale)) {
            return;
        }
        if (this.videoFrame != null) {
            // The subtitle view is scaled by the inverse of the frame scale, e.g. 0.5 at scale 2.
            this.subtitleView.setScaleX(1.0f / scale);
            this.subtitleView.setScaleY(1.0f / scale);
            // Saved drag offsets were clamped at the old videoScale, so they are multiplied by
            // scale / videoScale: 100 saved at scale 2 becomes 150 at scale 3. The new scale is
            // passed as an argument because the field is not updated yet.
            if (scale > 1.0f || (scale < 1.0f && translateWhenShrunk)) {
                applyTranslation((this.dragTranslationX * scale) / this.videoScale, (scale * this.dragTranslationY) / this.videoScale, scale, saveTranslation);
            } else {
                // Scale exactly 1, or a shrink without translateWhenShrunk, recentres the frame
                // and resets the subtitle as at scale 1, which gives a vertical offset of 0.
                this.videoFrame.setTranslationY(0.0f);
                this.videoFrame.setTranslationX(0.0f);
                updateSubtitleTranslation(0.0f, 0.0f, 1.0f);
            }
            // Recorded sizes are this view's size times scale, e.g. 1080 x 1.5 = 1620; the frame
            // scale and videoScale are set only after the translation, and requestLayout follows.
            this.scaledWidth = (int) (getWidth() * scale); // 缩放后的实际宽度(px)
            this.scaledHeight = (int) (getHeight() * scale);
            this.videoFrame.setScaleX(scale);
            this.videoFrame.setScaleY(scale);
            this.videoScale = scale;
            this.videoFrame.requestLayout();
        }
    }

    public void setSubtitleTextSize(float size) {
        this.subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
