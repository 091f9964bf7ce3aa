/*
 * Runs once, after the title view's next layout. It unregisters itself, then, when showIcon is set
 * and the name ends in "icon", swaps that suffix for the edit drawable and a click span,
 * shortening the title if the last line was ellipsized. The view is made visible on every path.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;

import kotlin.jvm.internal.Ref;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Shows a playlist title once it has been laid out. With showIcon, the trailing "icon" of the text
 * becomes the edit icon, which opens the edit screen; a title that does not fit is shortened so
 * that the icon stays visible.
 */
public final class TextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String ICON = "icon";

    public final AbsPlaylistFragment fragment;
    public final TextView view;
    public final boolean showIcon;
    public final Ref.ObjectRef<String> name;

    public TextLayoutListener(AbsPlaylistFragment fragment, TextView view, boolean showIcon, Ref.ObjectRef<String> name) {
        this.fragment = fragment;
        this.view = view;
        this.showIcon = showIcon;
        this.name = name;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, because the setText below causes another layout, and this listener would
        // otherwise run again on its own result.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        String text = name.element;
        if (showIcon && text != null && text.endsWith(ICON)) {
            String title = text.substring(0, text.length() - ICON.length());
            Layout layout = view.getLayout();
            if (layout != null && layout.getLineCount() > 0) {
                // The ellipsis count of the last line tells how many characters the TextView had
                // to cut off.
                int ellipsized = layout.getEllipsisCount(layout.getLineCount() - 1);
                if (ellipsized > 0) {
                    // Drops the cut characters plus room for the icon and the ellipsis character,
                    // clamped at zero; for example, a 30-character title with 5 cut keeps 30 - 5 -
                    // 4 - 1 = 20 characters, then "…".
                    int keep = Math.max(0, title.length() - ellipsized - ICON.length() - 1);
                    title = title.substring(0, keep) + "\u2026";
                }
            }
            text = title + ICON;
            SpannableString spannable = new SpannableString(text);
            Drawable icon = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_edit);
            if (icon != null) {
                // The icon is square, with a side equal to the text size in pixels.
                int size = (int) view.getTextSize();
                icon.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), title.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Both spans cover exactly the "icon" suffix, so only the drawn icon opens the edit
            // screen.
            spannable.setSpan(new PlaylistEditSpan(fragment), title.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannable);
            // LinkMovementMethod is needed for the click span to receive touches.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        view.setVisibility(View.VISIBLE);
    }
}
