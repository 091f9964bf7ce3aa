package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * The icon URL of a push without its own: the cover, when the style shows the cover small;
 * otherwise none.
 */
public final class IconUrlResolver extends Lambda<Object> implements OneArgFunction {
    public final String displayStyle;
    public final String coverUrl;

    public IconUrlResolver(String displayStyle, String coverUrl) {
        super(1);
        this.displayStyle = displayStyle;
        this.coverUrl = coverUrl;
    }

    @Override
    public final Object invoke(Object iconUrl) {
        return "small_cover".equals(this.displayStyle) ? this.coverUrl : null;
    }
}
