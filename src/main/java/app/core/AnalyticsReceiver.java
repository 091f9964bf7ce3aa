package app.core;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Receives the analytics events that the crash reporter listens to: events that the crash reporter
 * logged itself go to logger, all others to registry as breadcrumbs.
 */
public final class AnalyticsReceiver implements AnalyticsConnector.AnalyticsConnectorListener {
    public final int kind;
    public HandlerRegistry registry;
    public TimedEventLogger logger;

    public AnalyticsReceiver(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        String name = extras.getString("name");
        if ("clx".equals(params.getString("_o"))) {
            if (this.logger != null) {
                this.logger.onEvent(name, params);
            }
        } else if (this.registry != null) {
            this.registry.onEvent(name, params);
        }
    }
}
