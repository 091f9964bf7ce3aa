package app.core;

import app.core.ap1;
import app.core.td2;

public final class VideoPlayReporterFactory extends td2 implements ap1 {
    public static final VideoPlayReporterFactory INSTANCE = new VideoPlayReporterFactory(0);

    @Override
    public final Object invoke() {
        return new VideoPlayReporter();
    }

    public VideoPlayReporterFactory(int i) {
        super(i);
    }
}
