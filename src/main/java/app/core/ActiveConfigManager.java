package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.v4.manager.active.config.model.ActiveConfig;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the current active config, keeps its JSON, and tells the listeners when it changes.
 */
public final class ActiveConfigManager {
    public static final ActiveConfigManager instance = new ActiveConfigManager();

    public final CopyOnWriteArrayList<ActiveConfigListener> listeners = new CopyOnWriteArrayList<>();
    public final Store store = new Store();
    public ActiveConfig config;

    private ActiveConfigManager() {
    }

    public final void notifyConfig(ActiveConfig config) {
        for (ActiveConfigListener listener : listeners) {
            listener.onActiveConfigChanged(config);
        }
    }

    /**
     * Keeps the last fresh config JSON in the app's preferences.
     */
    public static final class Store {
        public final void save(String json) {
            SharedPreferences prefs = LarkPlayerApplication.instance.getSharedPreferences("active_config", Context.MODE_PRIVATE);
            prefs.edit().putString("config_json", json).apply();
        }
    }
}
