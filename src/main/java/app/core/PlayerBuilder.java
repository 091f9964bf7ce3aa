/*
 * Collects the default components and settings for building a media3 player. The constructor
 * creates suppliers bound to the context or to the extractors factory, picks a looper, and fills
 * in fixed timing and speed values. Most fields are final; looper, load control, track selector
 * and analytics function can be reassigned afterwards, and built starts false.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

public final class PlayerBuilder {
    public boolean built;

    public final Context context;

    public final ComponentSupplier mediaSourceFactory;

    public final ComponentSupplier renderersFactory;

    public ComponentSupplier loadControlFactory;

    public ComponentSupplier trackSelectorFactory;

    public final ComponentSupplier bandwidthMeterFactory;

    public com.google.common.base.Function analyticsFunction;

    public Looper looper;

    public final androidx.media3.common.AudioAttributes audioConfig;

    public final int mode;

    public final boolean enabled;

    public final androidx.media3.exoplayer.SeekParameters seekConfig;

    public final long shortIntervalMs;

    public final long longIntervalMs;

    public final long timeoutMs;

    public final SpeedControl speedControl;

    public final HandlerFactory clock;

    public final long minDelayMs;

    public final long maxDelayMs;

    public final boolean active;

    public final String name;

    public final int priority;

    public PlayerBuilder(Context context, ExtractorsProvider extractorsFactory) {
        // The media source supplier wraps the given extractors factory, while the other suppliers
        // wrap the context, each with a different selector number.
        MediaSourceSupplier mediaSourceSupplier = new MediaSourceSupplier(2, extractorsFactory);
        ContextSupplier renderersSupplier = new ContextSupplier(context, 0);
        ContextSupplier loadControlSupplier = new ContextSupplier(context, 1);
        TrackSelectorSupplier trackSelectorSupplier = new TrackSelectorSupplier();
        ContextSupplier bandwidthMeterSupplier = new ContextSupplier(context, 2);
        AnalyticsFunction analytics = new AnalyticsFunction(0);
        this.context = context;
        this.mediaSourceFactory = mediaSourceSupplier;
        this.renderersFactory = renderersSupplier;
        this.loadControlFactory = loadControlSupplier;
        this.trackSelectorFactory = trackSelectorSupplier;
        this.bandwidthMeterFactory = bandwidthMeterSupplier;
        this.analyticsFunction = analytics;
        int sdkInt = AndroidAudio.SDK_INT;
        Looper current = Looper.myLooper();
        // Uses the calling thread's looper if it has one; a builder created on a thread without a
        // looper uses the main looper.
        this.looper = current == null ? Looper.getMainLooper() : current;
        this.audioConfig = androidx.media3.common.AudioAttributes.DEFAULT;
        this.mode = 1;
        this.enabled = true;
        this.seekConfig = androidx.media3.exoplayer.SeekParameters.DEFAULT;
        // Intervals and timeout are in milliseconds: 5000, 15000 and 3000.
        this.shortIntervalMs = 5000L;
        this.longIntervalMs = 15000L;
        this.timeoutMs = 3000L;
        // The speed control bounds are converted from 20 ms and 500 ms with msToUs before being
        // passed on together with 0.999.
        long minSpeedStep = AndroidAudio.msToUs(20L);
        long maxSpeedStep = AndroidAudio.msToUs(500L);
        this.speedControl = new SpeedControl(minSpeedStep, maxSpeedStep, 0.999F);
        // Every builder shares the single default clock instance declared in PlayerDefaults.
        this.clock = PlayerDefaults.defaultClock;
        this.minDelayMs = 500L;
        this.maxDelayMs = 2000L;
        this.active = true;
        this.name = "";
        this.priority = -1000;
    }
}
