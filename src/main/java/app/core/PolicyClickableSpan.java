/*
 * Turns a link span in a TextView into a click that opens the privacy policy or the terms of
 * service page. The span's URL text picks the document and source picks the feedback or the
 * regular address. The matching resource title, with underline tags removed, is passed with the
 * address and an event name to ViewUtils.openWebPage. Drawing uses a colour resolved from the
 * view's theme and no underline.
 */
package app.core;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import kotlin.Pair;
import android.view.View;
import android.widget.TextView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PolicyClickableSpan extends ClickableSpan {
    /**
     * Resolved against the text view's theme on every draw, not once.
     */
    public final int linkColor;
    /**
     * Compared with feedback to choose the address, and also passed on to openWebPage.
     */
    public final String source;
    public final TextView textView;
    public final URLSpan urlSpan;

    public PolicyClickableSpan(TextView textView, int i, URLSpan uRLSpan, String str) {
        this.textView = textView;
        this.linkColor = i;
        this.urlSpan = uRLSpan;
        this.source = str;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Pair pair;
        if (view != null) {
            PrivacyPolicy loadPrivacyPolicy = Analytics3.loadPrivacyPolicy();
            URLSpan uRLSpan = this.urlSpan;
            String str = this.source;
            String url = uRLSpan.getURL();
            // Only the URLs policy and terms_service lead anywhere; any other URL leaves pair null
            // and the click does nothing. Example: terms_service with source feedback gives the
            // feedback terms address and click_terms_of_service.
            if (Intrinsics.areEqual(url, "policy")) {
                if (Intrinsics.areEqual(str, "feedback")) {
                    pair = new Pair(loadPrivacyPolicy.getFeedbackPrivacyPolicyUrl(), "click_privacy_policy");
                } else {
                    pair = new Pair(loadPrivacyPolicy.getPrivacyPolicyUrl(), "click_privacy_policy");
                }
            } else if (Intrinsics.areEqual(url, "terms_service")) {
                if (Intrinsics.areEqual(str, "feedback")) {
                    pair = new Pair(loadPrivacyPolicy.getFeedbackTermsUrl(), "click_terms_of_service");
                } else {
                    pair = new Pair(loadPrivacyPolicy.getTermsOfServiceUrl(), "click_terms_of_service");
                }
            } else {
                pair = null;
            }
            if (pair == null) {
                return;
            }
            // The title is chosen by the same URL test as the address, so both refer to the same
            // document.
            String url2 = this.urlSpan.getURL();
            String str2 = "";
            if (Intrinsics.areEqual(url2, "policy")) {
                str2 = AppGlobals.appContext.getString(R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                // Removes the <u> and </u> tags from the resource text before it is used as the
                // page title.
                String h0 = StringUtils.replace(str2, "<u>", "");
                str2 = StringUtils.replace(h0, "</u>", "");
            } else if (Intrinsics.areEqual(url2, "terms_service")) {
                str2 = AppGlobals.appContext.getString(R.string.terms_service);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                String h02 = StringUtils.replace(str2, "<u>", "");
                str2 = StringUtils.replace(h02, "</u>", "");
            }
            // The context comes from the text view, not from the clicked view.
            Context context = this.textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ViewUtils.openWebPage(context, pair, str2, this.source);
            return;
        }
        // Reached only for a null view, which throws NullPointerException naming widget.
        Intrinsics.throwParameterIsNullNPE("widget");
        throw null;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            textPaint.setColor(AppHelper2.resolveThemeColor(this.textView.getContext().getTheme(), this.linkColor));
            // With the underline off, only the colour marks the link.
            textPaint.setUnderlineText(false);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("ds");
        throw null;
    }
}
