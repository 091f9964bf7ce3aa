/*
 * Base for guide popups. The constructor rejects a null context, title or tips. createView
 * inflates the given layout into a new DispatchBackFrameLayout and shows the tips in R.id.tv_tips
 * when they are non-empty. It also sends clicks on the view to a ClickDispatcher4 built with this
 * factory.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordevio.larkplayer.module.guide.view.WindowSettingsGuideView;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class GuideViewFactory implements PopupCallback {
    public final Context context;
    public final CharSequence guideTips;
    public final int layoutRes;

    public GuideViewFactory(Context context, String str, CharSequence charSequence, int i) {
        if (context == null) {
            Intrinsics.throwParameterIsNullNPE("context");
            throw null;
        }
        if (str == null) {
            Intrinsics.throwParameterIsNullNPE("title");
            throw null;
        }
        if (charSequence == null) {
            Intrinsics.throwParameterIsNullNPE("guideTips");
            throw null;
        }
        this.context = context;
        this.guideTips = charSequence;
        this.layoutRes = i;
    }

    public final View createView() {
        Context context = this.context;
        WindowSettingsGuideView.DispatchBackFrameLayout windowSettingsGuideView$DispatchBackFrameLayout = new WindowSettingsGuideView.DispatchBackFrameLayout(context);
        // Inflating with a non-null root attaches the layout to that root and returns the root. So
        // the returned view, which also gets the click listener, is the frame layout itself.
        View inflate = LayoutInflater.from(context).inflate(this.layoutRes, windowSettingsGuideView$DispatchBackFrameLayout);
        CharSequence charSequence = this.guideTips;
        // Empty tips leave tv_tips at the layout's own visibility. A layout without tv_tips is
        // also tolerated.
        if (charSequence.length() > 0) {
            TextView textView = (TextView) inflate.findViewById(R.id.tv_tips);
            if (textView != null) {
                // 0 is View.VISIBLE.
                textView.setVisibility(0);
                textView.setText(charSequence);
            }
        }
        inflate.setOnClickListener(new ClickDispatcher4(24, this));
        return inflate;
    }
}
