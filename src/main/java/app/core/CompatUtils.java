/*
 * Thin static wrappers around platform APIs: they build PrecomputedText parameters from a paint,
 * mark a view as an accessibility heading, and construct a media session RemoteUserInfo. Each call
 * needs API level 28 or higher.
 */
package app.core;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

public abstract class CompatUtils {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void createRemoteUserInfo(String packageName, int pid, int uid) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
