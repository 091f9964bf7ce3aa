/*
 * Callbacks for a load's start, completion, cancellation and error, plus upstream discard; each
 * carries a window index and period id, and onLoadError also receives the IOException and whether
 * the load was cancelled.
 */
package app.core;

import java.io.IOException;

public interface LoadEventListener {
    void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, DataSpecBuilder loadEventInfo, MediaSample mediaLoadData);

    void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, MediaSample mediaLoadData);

    void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, DataSpecBuilder loadEventInfo, MediaSample mediaLoadData);

    void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, DataSpecBuilder loadEventInfo, MediaSample mediaLoadData);

    void onLoadError(int windowIndex, PeriodId mediaPeriodId, DataSpecBuilder loadEventInfo, MediaSample mediaLoadData, IOException error, boolean wasCanceled);
}
