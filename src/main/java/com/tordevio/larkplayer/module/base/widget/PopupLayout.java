/*
 * Floating overlay window that hosts picture-in-picture content and lets the user drag it and
 * pinch-resize it. Each constructor calls initWindow, which picks a size from the current player's
 * video shape, adds the view to the WindowManager and records the screen size. That must happen
 * before any touch or resize, because keepInBounds, onTouch and setViewSize all read layoutParams
 * and the screen size. Touches go from onTouch to the scale detector, then to an optional
 * GestureDetector, then to the drag logic. Pinch results end in setViewSize, which fits the size
 * to the screen before updating the window.
 */
package com.tordevio.larkplayer.module.base.widget;

import androidx.media3.common.VideoSize;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import android.view.GestureDetector;
import app.core.PlaybackManager2;
import app.core.PlayerManager;
import app.core.PlayerWrapper;
import androidx.media3.common.VideoSize;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class PopupLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public GestureDetector gestureHandler;
    private ScaleGestureDetector scaleDetector;
    /**
     * Display size in pixels, read once at the end of initWindow and used as the bounds for
     * dragging and resizing.
     */
    public int screenWidth, screenHeight;

    //window拖动状态
    public boolean dragging;
    /**
     * Window position at ACTION_DOWN; each move adds the finger's total offset to it rather than
     * stepping from the last event.
     */
    public int startX, startY;
    public float touchDownX, touchDownY;

    /**
     * Running pinch factor, reset to 1 after each pinch ends.
     */
    public double scale = 1;
    public int scaledWidth;
    public int scaledHeight;

    public PopupLayout(Context context) { 
        super(context);
        initWindow(context);
    }

    public PopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWindow(context);
    }

    public PopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWindow(context);
    }

    //保证窗口在移动的时候不会超出屏幕边界
    public final void keepInBounds(int width, int height) {
        // Clamps x and y to at least 0 first, then pulls the far edge back, so a window larger
        // than the screen ends with a negative offset. Example: screenWidth 1080, width 400, x 800
        // gives x = 680.
        layoutParams.x = Math.max(layoutParams.x, 0);
        layoutParams.y = Math.max(layoutParams.y, 0);

        if (layoutParams.x + width > screenWidth) {
            layoutParams.x = screenWidth - width;
        }
        if (layoutParams.y + height > screenHeight) {
            layoutParams.y = screenHeight - height;
        }
    }

    public final void initWindow(Context context) {
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        // Before Android O, overlays use the system-alert type; from O on, only the
        // application-overlay type is accepted.
        int type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        PlayerManager playerManager = PlaybackManager2.playerManager();
        PlayerWrapper playerWrapper;
        VideoSize videoSize;
        // Falls back to VideoSize.UNKNOWN when there is no player manager or no player.
        if (playerManager != null && (playerWrapper = playerManager.playerHolder).getPlayer() != null) {
            videoSize = playerWrapper.getPlayer().getVideoSize();
        } else {
            videoSize = VideoSize.UNKNOWN;
        }
        // A wider-than-tall video gets the first dimension as width; VideoSize.UNKNOWN has zero
        // width and height, so it takes the taller layout.
        boolean isVideoSizeRatioUnusual = videoSize.height < videoSize.width;

        layoutParams = new WindowManager.LayoutParams(
            isVideoSizeRatioUnusual ?
                LarkPlayerApplication.appContext.getResources().getDimensionPixelSize(R.dimen.video_pip_width) :
                LarkPlayerApplication.appContext.getResources().getDimensionPixelSize(R.dimen.video_pip_heigth),
            isVideoSizeRatioUnusual ?
                LarkPlayerApplication.appContext.getResources().getDimensionPixelSize(R.dimen.video_pip_heigth) :
                LarkPlayerApplication.appContext.getResources().getDimensionPixelSize(R.dimen.video_pip_width),
            type,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        );
        // With BOTTOM gravity, y counts up from the screen's bottom edge, which the hit test and
        // drag math rely on.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        layoutParams.x = 50;
        layoutParams.y = 50;

        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
        windowManager.addView(this, layoutParams);
        // Re-reads the params the view now holds after addView, so later edits to this field apply
        // to the window's own layout.
        layoutParams = (WindowManager.LayoutParams) getLayoutParams();

        Point point = new Point();
        //noinspection ConstantConditions
        windowManager.getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        scale *= detector.getScaleFactor();
        // Keeps the factor in 0.1 to 5.0; three steps of 1.2 from 1 give 1.728.
        scale = Math.max(0.1, Math.min(scale, 5.0));

        scaledWidth = (int) (getWidth() * scale);
        scaledHeight = (int) (getHeight() * scale);
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        int finalW = (int) (layoutParams.width * scale);
        int finalH = (int) (layoutParams.height * scale);

        layoutParams.width = finalW;
        layoutParams.height = finalH;

        // The window size comes from scaledWidth/scaledHeight, which were last computed in
        // onScale; setViewSize then overwrites the width and height set just above.
        setViewSize(scaledWidth, scaledHeight);
        scale = 1;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (scaleDetector != null) {
            // The scale detector sees every event first, so a pinch is tracked even when the
            // events go on to drive a drag.
            scaleDetector.onTouchEvent(event);
        }
        // The gesture handler sees each event next; if it consumes the event, no drag happens.
        if (gestureHandler != null && gestureHandler.onTouchEvent(event)) {
            return true;
        }
        if (windowManager == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = layoutParams.x;
                startY = layoutParams.y;
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();

                //判断是否在拖动PIP window
                if (touchDownX > layoutParams.x && touchDownX < layoutParams.x + layoutParams.width &&
                        touchDownY > screenHeight - layoutParams.y - layoutParams.height && touchDownY < screenHeight - layoutParams.y) {
                    dragging = true;
                }

                return true;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    layoutParams.x = startX + (int) (event.getRawX() - touchDownX);
                    //gravity 为 BOTTOM，y 从屏幕底部算起，所以要反向
                    layoutParams.y = startY - (int) (event.getRawY() - touchDownY);

                    keepInBounds(layoutParams.width, layoutParams.height);
                    windowManager.updateViewLayout(this, layoutParams);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                return true;
        }

        return false;
    }

    public void setGestureDetector(GestureDetector gestureDetector) { 
        this.gestureHandler = gestureDetector;
    }

    public void setViewSize(int contentWidth, int contentHeight) {
        int finalWidth = contentWidth;
        int finalHeight = contentHeight;

        //keep width/height ratio
        if (contentWidth > screenWidth) {
            finalWidth = screenWidth;
            finalHeight = contentHeight * screenWidth / contentWidth;
        }
    
        if (finalHeight > screenHeight) {
            finalWidth = finalWidth * screenHeight / finalHeight;
            finalHeight = screenHeight;
        }

        // Bounds are checked against the new size before it is stored.
        keepInBounds(finalWidth, finalHeight);
        layoutParams.width = finalWidth;
        layoutParams.height = finalHeight;
        // Before the view is attached, only the params change; updateViewLayout is called only for
        // an attached view.
        if (getParent() != null) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }
}
