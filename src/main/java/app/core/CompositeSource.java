package app.core;

/**
 * A media source made of child sources, each known by an id. Events from a child are forwarded
 * after its window index, period and media times are mapped to this source's; by default they are
 * the same.
 */
public abstract class CompositeSource extends MediaSourceBase {

    public PeriodId mapPeriodId(Object childSourceId, PeriodId periodId) {
        return periodId;
    }

    public int mapWindowIndex(int windowIndex, Object childSourceId) {
        return windowIndex;
    }

    public long mapMediaTime(Object childSourceId, long mediaTimeMs) {
        return mediaTimeMs;
    }
}
