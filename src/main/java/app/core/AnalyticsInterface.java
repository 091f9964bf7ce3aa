package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * What the measurement SDK offers the analytics wrappers: logging and setting values, and reading
 * the current ids, screen and properties.
 */
public interface AnalyticsInterface {
    String getAppInstanceId();

    List getConditionalUserProperties(String origin, String namePrefix);

    String getGmpAppId();

    Map getUserProperties(String origin, String namePrefix, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    void setConditionalUserProperty(Bundle property);

    void setSessionTimeoutDuration(String adUnitId);

    void setUserId(String adUnitId);

    void setUserProperty(String name, String origin, Bundle params);

    int getMaxUserProperties(String origin);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    long generateEventId();
}
