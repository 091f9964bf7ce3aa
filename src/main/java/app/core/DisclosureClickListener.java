/*
 * On click, opens the stored URL from the given activity through ActivityStarter.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

/**
 * Opens the page that a disclosure links to.
 */
public final class DisclosureClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;
    public final int kind;

    public DisclosureClickListener(Activity activity, String url, int kind) {
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // TextUtils.isEmpty covers both null and "", so either makes the click do nothing.
        if (!TextUtils.isEmpty(this.url)) {
            ActivityStarter.openUrl(this.activity, this.url);
        }
    }
}
