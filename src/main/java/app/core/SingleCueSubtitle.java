/*
 * A Media3 Subtitle with a single event at time 0 whose cue list holds from then on: any time at
 * or after 0 yields the cues, and earlier times yield none.
 */
package app.core;

import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class SingleCueSubtitle implements Subtitle {
    public final List cues;

    public SingleCueSubtitle(List list) {
        this.cues = list;
    }

    @Override // app.core.Subtitle
    public final List getCues(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // app.core.Subtitle
    public final long getEventTime(int i) {
        // Index 0 is the only event; any other index fails the argument check.
        Checks.checkArgumentFlag(i == 0);
        return 0L;
    }

    @Override // app.core.Subtitle
    public final int getEventTimeCount() {
        return 1;
    }

    @Override // app.core.Subtitle
    public final int getNextEventTimeIndex(long j) {
        // Before 0 the next event is index 0; from 0 on there is no later event, so -1.
        return j < 0 ? 0 : -1;
    }
}
