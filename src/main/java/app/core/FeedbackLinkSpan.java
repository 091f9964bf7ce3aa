/*
 * Makes a link inside a feedback conversation open when tapped, and draws it underlined in the
 * theme's brand color. Links whose origin starts with "http" open that origin through a VIEW
 * intent, which is tried against preferred browser packages and then against any handler. Other
 * links open their href from the current activity. With no current activity, a tap does nothing.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackConversationViewHolder;
import com.bratevia.base.R;

public final class FeedbackLinkSpan extends ClickableSpan {
    public final FeedbackConversationViewHolder holder;
    public final HrefBean link;

    public FeedbackLinkSpan(FeedbackConversationViewHolder feedbackConversationViewHolder, HrefBean hrefBean) {
        this.holder = feedbackConversationViewHolder;
        this.link = hrefBean;
    }

    @Override
    public final void onClick(View view) {
        // A null view throws through the null-parameter helper. Any Throwable while opening the
        // link is caught and passed to createFailure instead of reaching the caller.
        if (view != null) {
            try {
                if (StringUtils.startsWith(this.link.origin, "http", false)) {
                    String url = this.link.origin;
                    Activity activity = ActivityHelper.getCurrentActivity();
                    if (activity != null) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        String[] packages = ActivityStarter.browserPackages;
                        // Try the preferred browsers first, then let the system pick a handler
                        for (int i = 0; i < 3; i++) {
                            intent.setPackage(packages[i]);
                            if (ActivityStarter.tryStartActivity(activity, intent)) {
                                return;
                            }
                        }
                        // Clearing the package lets the system choose any activity that handles
                        // the URL.
                        intent.setPackage((String) null);
                        ActivityStarter.tryStartActivity(activity, intent);
                        return;
                    }
                    return;
                }
                // Non-http links use href instead of origin and are started directly, with no
                // browser preference.
                Uri uri = Uri.parse(this.link.href);
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(uri);
                Activity activity2 = ActivityHelper.getCurrentActivity();
                if (activity2 != null) {
                    activity2.startActivity(intent2);
                }
            } catch (Throwable th) {
                Intrinsics.createFailure(th);
            }
        } else {
            Intrinsics.throwParameterIsNull("widget");
            throw null;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            // The color is resolved from the theme of the holder's title view on each draw.
            textPaint.setColor(AppHelper2.resolveThemeColor(this.holder.getBinding().title.getContext().getTheme(), R.attr.brand_main));
            textPaint.setUnderlineText(true);
            return;
        }
        Intrinsics.throwParameterIsNull("ds");
        throw null;
    }
}
