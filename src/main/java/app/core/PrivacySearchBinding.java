/*
 * Data-binding base that keeps the privacy search layout view from its constructor, with zero
 * observed local fields.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.privacy.widget.PrivacySearchLayout;

public abstract class PrivacySearchBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final PrivacySearchLayout searchLayout;

    public PrivacySearchBinding(Object obj, View view, PrivacySearchLayout searchLayout2) {
        super(obj, view, 0);
        this.searchLayout = searchLayout2;
    }
}
