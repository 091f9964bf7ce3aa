/*
 * A zero-argument Kotlin function whose shared INSTANCE builds a new VideoPlayReporter on every
 * invoke, so each call returns a fresh reporter.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class VideoPlayReporterFactory extends Lambda implements Function0 {
    public static final VideoPlayReporterFactory INSTANCE = new VideoPlayReporterFactory(0);

    @Override
    public final Object invoke() {
        return new VideoPlayReporter();
    }

    public VideoPlayReporterFactory(int i) {
        super(i);
    }
}
