package app.core;

import android.os.Bundle;

import java.util.HashMap;

/**
 * The fields of an EventParams while they are filled in: eventId is the scheme URI that the
 * interceptors route by, extraBundle what the launched page gets.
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
        // DefaultLauncher views an unmapped link by eventCategory.
        this.eventCategory = eventId;
    }
}
