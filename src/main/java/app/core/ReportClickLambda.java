/*
 * One-argument callback whose behavior is chosen by branch. Branch 1 takes a Boolean delete
 * result, runs the helper's callback, reports the deletion and sends a confirm click event. The
 * other branches fill an analytics event with either fixed or media-based properties. Branch 1
 * creates a branch 0 instance to tag its own click event.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReportClickLambda extends Lambda<Object> implements OneArgFunction {
    public final int branch;
    public final SongBottomSheetHelper state;

    public ReportClickLambda(SongBottomSheetHelper state, int branch) {
        super(1);
        this.branch = branch;
        this.state = state;
    }

    /**
     * Switches on branch again: branch 0 writes fixed song-list properties, while any other branch
     * reads helper.mediaWrapper and requires it to be non-null.
     */
    public final void reportClick(ReportBuilder u) {
        SongBottomSheetHelper helper = this.state;
        switch (branch) {
            case 0: {
                if (u == null) {
                    RuntimeChecks.throwNullPointer("$this$reportClickEvent");
                    throw null;
                }
                AnalyticsEvent event = (AnalyticsEvent) u;
                event.setProperty("music", "type");
                event.setProperty("more", "operation_source");
                // setProperty takes the value first and the key second, so this stores 1 under
                // songs_count.
                event.setProperty(1, "songs_count");
                return;
            }
            default: {
                if (u == null) {
                    RuntimeChecks.throwNullPointer("$this$reportClickEvent");
                    throw null;
                }
                MediaWrapper media = helper.mediaWrapper;
                if (media == null) {
                    RuntimeChecks.throwNullPointer("media");
                    throw null;
                }
                int mediaType = media.getMediaType();
                // media types 1 and 2 are reported as music videos
                String contentTag = mediaType == 1 || mediaType == 2 ? "mv" : null;
                AnalyticsEvent event = (AnalyticsEvent) u;
                event.setProperty(contentTag, "content_tag");
                event.setProperty(helper.mediaWrapper.getTitle(), "name");
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (branch) {
            case 0:
                reportClick((ReportBuilder) value);
                return unit;
            case 1: {
                // Unboxing throws if the value is null; the flag is handed to reportDeleteSucceeded
                // unchanged.
                boolean booleanValue = (Boolean) value;
                SongBottomSheetHelper helper = this.state;
                kotlin.jvm.functions.Function0 onConfirm = helper.callback;
                // The callback is optional; when it is absent, only the reports are sent.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                String positionSource = helper.source;
                // The deletion is reported before the click event, with "more" as a fixed
                // argument.
                PlaybackReporter2.reportDeleteSucceeded(positionSource, "more", helper.mediaWrapper, booleanValue);
                // A branch 0 lambda adds type, operation_source and songs_count to the event
                // before it is reported.
                ReportClickLambda reporter = new ReportClickLambda(helper, 0);
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "Click";
                event.setAction("delete_double_check_popup_ok");
                event.setProperty(positionSource, "position_source");
                reporter.invoke(event);
                event.report();
                return unit;
            }
            // Branches other than 0 and 1 reach the media-based case of reportClick.
            default:
                reportClick((ReportBuilder) value);
                return unit;
        }
    }
}
