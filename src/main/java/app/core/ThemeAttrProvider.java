/*
 * Lottie value callback that supplies, for every frame, the color the given theme resolves for the
 * content_main attribute; the frame info is ignored.
 */
package app.core;

import android.content.res.Resources;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.bratevia.base.R;

public final class ThemeAttrProvider extends LottieValueCallback<Integer> {
    public final Resources.Theme theme;

    public ThemeAttrProvider(Resources.Theme theme) {
        super();
        this.theme = theme;
    }

    @Override
    public final Integer getValue(LottieFrameInfo<Integer> resolveContext) {
        return ThemeHelper.resolveThemeColor(this.theme, R.attr.content_main);
    }
}
