/*
 * View holder for an option row. It reads three colours from the view's context when that context
 * is a ThemeColorProvider, and applies them: the background colour to option_layout, the title
 * colour to title and the content colour to option_content. It keeps option_content as optionText,
 * returned by getOption, and sends option_layout clicks to a ClickDispatcher4 built with 20 and
 * this holder.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

final public class OptionViewHolder extends IssueViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final TextView optionText;

    @NotNull
    public final TextView getOption() {
        return this.optionText;
    }

    public OptionViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.option_content);
        // The lookup is asserted non-null before the cast, so a layout without option_content
        // fails here and not at a later use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.optionText = (TextView) findViewById;

        View optionLayout = view.findViewById(R.id.option_layout);
        Context context = view.getContext();
        ThemeColorProvider provider = context instanceof ThemeColorProvider ? (ThemeColorProvider) context : null;
        // The colour is null when the context is not a ThemeColorProvider. It is auto-unboxed
        // below, so a null that gets past Intrinsics.checkNotNull throws NullPointerException.
        Integer backgroundColor = provider != null ? provider.getBackgroundColor() : null;
        Intrinsics.checkNotNull(backgroundColor);
        optionLayout.setBackgroundColor(backgroundColor);

        // The title and content steps repeat the same context check on their own. option_content
        // is looked up again here and is the same view stored in optionText.
        TextView titleView = (TextView) view.findViewById(R.id.title);
        Context titleContext = view.getContext();
        ThemeColorProvider titleProvider = titleContext instanceof ThemeColorProvider
                ? (ThemeColorProvider) titleContext : null;
        Integer titleColor = titleProvider != null ? titleProvider.getTitleColor() : null;
        Intrinsics.checkNotNull(titleColor);
        titleView.setTextColor(titleColor.intValue());

        TextView contentView = (TextView) view.findViewById(R.id.option_content);
        Context contentContext = view.getContext();
        ThemeColorProvider contentProvider = contentContext instanceof ThemeColorProvider
                ? (ThemeColorProvider) contentContext : null;
        Integer contentColor = contentProvider != null ? contentProvider.getContentColor() : null;
        Intrinsics.checkNotNull(contentColor);
        contentView.setTextColor(contentColor.intValue());

        view.findViewById(R.id.option_layout).setOnClickListener(new ClickDispatcher4(20, this));
    }
}
