/*
 * Error placeholder layout that, each time it becomes visible, picks its image and hint text from
 * the current network state: a network-check message when offline and a server-overload message
 * otherwise. The child views are looked up in onFinishInflate, so the class expects to be inflated
 * from a layout that holds img_error and text_error_hint. Its background follows a theme attribute
 * read from the XML, with fixedTheme taking priority over the theme passed to onApplyTheme.
 */
package com.tordevio.larkplayer.module.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.NetworkStateHelper;
import app.core.ThemeAware;
import app.core.ThemeUtils;

import org.jetbrains.annotations.NotNull;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class CommonErrorView extends ConstraintLayout implements ThemeAware {

    public int themeAttr = 0;
    public Resources.Theme fixedTheme = null;

    public ImageView errorImage;

    public TextView errorHint;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs, themeAttr stays 0 and fixedTheme stays null.
        if (attrs != null) {
            fixedTheme = ThemeUtils.resolveThemeForMode(context, attrs);
            themeAttr = ThemeUtils.getBackgroundAttr(attrs);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Content is refreshed only on a switch to VISIBLE, and before super, so the view appears
        // with current text. This relies on errorImage and errorHint, which stay null until
        // onFinishInflate.
        if (visibility == View.VISIBLE) {
            if (!NetworkStateHelper.isNetworkConnected(getContext())) {
                errorImage.setImageResource(R.drawable.pic_network_empty);
                errorHint.setText(getContext().getText(R.string.network_check_tips));
            } else {
                errorImage.setImageResource(R.drawable.icon_service_overload);
                errorHint.setText(getContext().getText(R.string.server_overload_tips));
            }
        }
        super.setVisibility(visibility);
    }

    @Override
    public final void onApplyTheme(Resources.Theme theme) {
        theme = fixedTheme != null ? fixedTheme : theme;
        ThemeUtils.applyThemeBackground(this, theme, themeAttr);
    }

    @NotNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        errorImage = findViewById(R.id.img_error);
        errorHint = findViewById(R.id.text_error_hint);
    }

    /**
     * Used on the next onApplyTheme call.
     */
    public void setFixedTheme(@Nullable Resources.Theme fixedTheme) {
        this.fixedTheme = fixedTheme;
    }
}
