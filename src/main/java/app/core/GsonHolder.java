package app.core;

import com.google.gson.Gson;

/**
 * The one Gson that the app reads and writes its JSON with.
 */
public final class GsonHolder {
    public static final Gson gson = new Gson();
    public static final Gson GSON = gson;
    private static final GsonHolder INSTANCE = new GsonHolder();

    private GsonHolder() {
    }

    public static GsonHolder getInstance() {
        return INSTANCE;
    }
}
