/*
 * A one-argument Kotlin callback for deleting selected media, with one behaviour chosen by
 * constructor order. The callback-first constructor sets kind 1: it takes an event String, passes
 * it to the callback and records the delete confirmation. The list-first constructor sets kind 0:
 * it takes a DeleteResult and reports it for every media item. Only when no item failed does kind
 * 0 send "multiple_select_delete" to the callback and record the confirmation. A null argument in
 * either kind goes to NullChecks.throwParameterIsNull.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectionHandler extends Lambda<Unit> implements UnaryFunction, kotlin.jvm.functions.Function1<Object, Unit> {
    public final int kind;
    public final List mediaList;
    public final OneArgFunction callback;
    public final String source;
    public final String sourceId;

    @Override
    public Unit invoke(Object obj) {
        if (this.kind != 0) {
            String event = (String) obj;
            if (event != null) {
                this.callback.invoke(event);
                MediaUtils.trackDeleteDoubleCheckOk(this.mediaList, this.source, this.sourceId);
                return Unit.INSTANCE;
            } else {
                NullChecks.throwParameterIsNull("it");
                throw null;
            }
        } else {
            DeleteResult result = (DeleteResult) obj;
            if (result != null) {
                // Reports go out for every item, even when some deletions failed.
                for (Object mediaWrapper : this.mediaList) {
                    PlaybackReporter2.reportDeleteResult(result, this.source, this.sourceId, (MediaWrapper) mediaWrapper);
                }
                // A partly failed delete skips both the callback and the confirmation tracking.
                if (result.failList.isEmpty()) {
                    this.callback.invoke("multiple_select_delete");
                    MediaUtils.trackDeleteDoubleCheckOk(this.mediaList, this.source, this.sourceId);
                }
                return Unit.INSTANCE;
            } else {
                NullChecks.throwParameterIsNull("it");
                throw null;
            }
        }
    }

    /**
     * Callback before list selects kind 1, the String-event path.
     */
    public SelectionHandler(DispatchLambda2 dispatchLambda2, List list, String str, String str2) {
        super(1);
        this.kind = 1;
        this.callback = dispatchLambda2;
        this.mediaList = list;
        this.source = str;
        this.sourceId = str2;
    }

    /**
     * List before callback selects kind 0, the DeleteResult path.
     */
    public SelectionHandler(List list, DispatchLambda2 dispatchLambda2, String str, String str2) {
        super(1);
        this.kind = 0;
        this.mediaList = list;
        this.callback = dispatchLambda2;
        this.source = str;
        this.sourceId = str2;
    }
}
