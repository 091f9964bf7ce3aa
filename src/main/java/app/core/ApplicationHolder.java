package app.core;

import android.content.Context;

import java.util.HashSet;

/**
 * The hybrid pages' host whitelist for this process: hosts trusted here, beside the stored
 * whitelist in the "hybrid_configuration" preferences of context.
 */
public final class ApplicationHolder {
    private static ApplicationHolder instance;

    public final Context context;
    public final HashSet<String> trustedHosts = new HashSet<>();

    private ApplicationHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ApplicationHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ApplicationHolder(context);
        }
        return instance;
    }
}
