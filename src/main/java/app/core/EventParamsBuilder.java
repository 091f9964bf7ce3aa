package app.core;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

/**
 * The fields of an EventParams while they are filled in: eventId is the scheme URI that the
 * interceptors route by (the link without its query, as SchemeMapImpl keys it), stringParams the
 * link's query parameters, extraBundle what the launched page gets besides.
 */
public final class EventParamsBuilder {
    public String eventId;
    public String eventCategory;
    public HashMap<String, String> stringParams = new HashMap<>();
    public Bundle extraBundle;
    public LogParams sessionInfo;
    public OneArgFunction userInfo;

    public EventParamsBuilder(String eventId) {
        this.eventId = eventId;
        // DefaultLauncher views an unmapped link by eventCategory, the whole link.
        this.eventCategory = eventId;
        Uri uri = eventId == null ? null : Uri.parse(eventId);
        if (uri != null && uri.isHierarchical() && uri.getQuery() != null) {
            this.eventId = uri.buildUpon().clearQuery().build().toString();
            for (String name : uri.getQueryParameterNames()) {
                stringParams.put(name, uri.getQueryParameter(name));
            }
        }
    }
}
