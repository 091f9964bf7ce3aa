/*
 * Keeps the application context derived from a given context; the input and its application
 * context must both be non-null.
 */
package app.core;

import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        Checks.checkNotNull(context);
        
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        
        appContext = applicationContext;
    }
}
