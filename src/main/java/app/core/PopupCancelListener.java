/*
 * Dialog cancel listener that fills a Click analytics event through StringFormats.putEventParams
 * with played_failed_popup_cancel and the stored source, then invokes the callback with
 * Boolean.FALSE. Both fields must be non-null; a null one throws when the dialog is cancelled,
 * before anything is logged.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;

public final class PopupCancelListener implements DialogInterface.OnCancelListener {
    public final String source;
    public final Function1 callback;

    public PopupCancelListener(String source, Function1 callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (source == null) {
            NullChecks.throwNullParameter("$source");
            throw null;
        } else if (callback == null) {
            NullChecks.throwNullParameter("$callback");
            throw null;
        } else {
            AnalyticsEvent event = new AnalyticsEvent();
            event.category = "Click";
            StringFormats.putEventParams(event, "played_failed_popup_cancel", source, "position_source");
            // The callback receives false on every cancel and is never called with true here.
            callback.invoke(Boolean.FALSE);
        }
    }
}
