/*
 * Html.ImageGetter that resolves each image source by delegating to the imageGetter held by an
 * ArticleFragment.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.tordevio.larkplayer.module.feedback.fragment.ArticleFragment;

public final class ArticleImageGetter implements Html.ImageGetter {
    public final ArticleFragment fragment;
    public ArticleImageGetter(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Drawable getDrawable(String str) {
        int i = ArticleFragment.instanceCount;
        ArticleFragment articleFragment = this.fragment;
        SystemUtils.isDebugLoggerEnabled();
        // The field is read on every call, so a later replacement on the fragment takes effect; a
        // null field throws NullPointerException.
        Html.ImageGetter imageGetter = articleFragment.imageGetter;
        return imageGetter.getDrawable(str);
    }
}
