package app.core;

import app.core.tf3;
import app.core.uf3;

public final class ClientMetricsEncoder implements tf3 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        EncoderUtil.create("clientMetrics");
    }

    @Override
    public final void a(Object value, Object arg) {
        ErrorReporter.check(value);
        uf3 context = (uf3) arg;
        throw null;
    }
}
