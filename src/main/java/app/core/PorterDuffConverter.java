package app.core;

import android.content.Context;

import java.util.UUID;

/** Shared helpers that several features reach through one name. */
public class PorterDuffConverter {

    /** The application context that the feedback pages work with; set by init. */
    public static Context context;
    /** The install channel that the feedback pages report. */
    public static String channel;
    /** The contact that a feedback ticket carries when the user gave no valid address. */
    public static final String DEFAULT_TEXT = "";

    /** Keeps the application context for the feedback pages. */
    public static void init(Context context) {
        PorterDuffConverter.context = context;
    }

    /** A fresh random value for each feedback ticket, so every submission is told apart. */
    public static String randomValue() {
        return UUID.randomUUID().toString();
    }
}
