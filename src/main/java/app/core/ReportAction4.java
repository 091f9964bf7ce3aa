/*
 * A one-argument callback whose role depends on the constructor that built it. Kinds 0 and 1 take
 * a ReportBuilder, cast it to AnalyticsEvent and set report properties: kind 0 from a MediaWrapper
 * and a FailReason, kind 1 from a position, a type and an optional content URL. Kind 2 takes an
 * Intent and, when it carries a data Uri, posts a PrivacyFolderRunnable built from the context,
 * label, flag and callback. The shared fields target, label, extra and flag hold different types
 * for each kind, so every cast assumes the matching constructor.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReportAction4 extends Lambda<Object> implements OneArgFunction {

    public final int kind;
    public final Object target;
    public final String label;
    public final Object extra;
    public final boolean flag;

    public ReportAction4(String str, MediaWrapper mediaWrapper, FailReason errorInfo) {
        super(1);
        this.kind = 0;
        this.label = str;
        this.target = mediaWrapper;
        this.flag = true;
        this.extra = errorInfo;
    }

    public ReportAction4(Context context, String str, OneArgFunction oneArgFunction, boolean z) {
        super(1);
        this.kind = 2;
        this.flag = z;
        this.target = context;
        this.label = str;
        this.extra = oneArgFunction;
    }

    public ReportAction4(Integer num, String str, boolean z, String str2) {
        super(1);
        this.kind = 1;
        this.target = num;
        this.label = str;
        this.flag = z;
        this.extra = str2;
    }

    /**
     * Kind 0 takes the first branch and every other kind takes the default; invoke sends only
     * kinds 0 and 1 here. setProperty receives the value first and the key second.
     */
    public void fillReport(ReportBuilder reportBuilder) {
        Object obj = this.extra;
        boolean z = this.flag;
        Object obj2 = this.target;
        String str2 = this.label;
        String str = null;
        switch (this.kind) {
            case 0:
                // A null builder goes to throwParameterIsNull, and the throw null after it
                // guarantees that no property is set.
                if (reportBuilder != null) {
                    AnalyticsEvent analyticsEvent = (AnalyticsEvent) reportBuilder;
                    analyticsEvent.setProperty(str2, "operation_source");
                    MediaWrapper mediaWrapper = (MediaWrapper) obj2;
                    analyticsEvent.setProperty(mediaWrapper.getLength() / 1000, "duration");
                    Uri uri = mediaWrapper.getUri();
                    // A media item without a Uri is reported with a null file_url.
                    if (uri != null) {
                        str = uri.getPath();
                    }
                    analyticsEvent.setProperty(str, "file_url");
                    // Records 0 when flag is true and 1 when it is false. Kind 0 is built only by
                    // the constructor that sets flag to true, so arg3 is always 0 for kind 0.
                    analyticsEvent.setProperty(z ^ true ? 1 : 0, "arg3");
                    analyticsEvent.setProperty(((FailReason) obj).name, "error");
                    return;
                }
                KotlinChecks.throwParameterIsNull("$this$report");
                throw null;
            default:
                if (reportBuilder != null) {
                    Integer num = (Integer) obj2;
                    AnalyticsEvent analyticsEvent2 = (AnalyticsEvent) reportBuilder;
                    analyticsEvent2.setProperty(num, "position");
                    analyticsEvent2.setProperty(str2, "type");
                    // The content URL is added only when flag is true; with false, only position
                    // and type are recorded.
                    if (z) {
                        analyticsEvent2.setProperty((String) obj, "content_url");
                        return;
                    }
                    return;
                }
                KotlinChecks.throwParameterIsNull("$this$report");
                throw null;
        }
    }

    public void handleResult(Intent intent) {
        Uri data;
        // A null Intent, or one without data, ends the call without doing anything.
        if (intent != null && (data = intent.getData()) != null) {
            boolean z = this.flag;
            Context context = (Context) this.target;
            // The work is handed to MainThreadExecutor.post instead of running inline, with the
            // flag, context, label and callback captured from this object.
            MainThreadExecutor.post(new PrivacyFolderRunnable(data, z, context, this.label, (OneArgFunction) this.extra));
        }
    }

    /**
     * Returns Unit for every kind. An argument of the wrong type for the kind fails with
     * ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        switch (i) {
            case 0:
                fillReport((ReportBuilder) obj);
                return unit;
            case 1:
                fillReport((ReportBuilder) obj);
                return unit;
            default:
                handleResult((Intent) obj);
                return unit;
        }
    }
}
