package app.core;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class AppContextViewModel extends ResourceCache {
    /**
     * A null application throws through NullChecks. The application is not stored here.
     */
    public AppContextViewModel(@NotNull Application application) {
        if (application == null) {
            NullChecks.throwParameterIsNullException("application");
            throw null;
        }
    }
}
