package app.core;

import android.content.Context;

import java.util.HashMap;

/**
 * release() needs the holder to be a fragment special-effects operation, otherwise it throws ClassCastException. get()
 * builds a config from an AppContextHolder and hands any other holder out as it is.
 */
public final class ProviderAdapter implements ValueProvider, HolderSource, ValueProvider2 {
    public final Object holder;

    public ProviderAdapter(Object obj) {
        this.holder = obj;
    }

    @Override
    public void release() {
        ((androidx.fragment.app.SpecialEffectsController.Operation) this.holder).complete$fragment_release();
    }

    @Override
    public Object getHolder() {
        return this.holder;
    }

    @Override
    public Object get() {
        // As the consent SDK's instance provider (holding the Application) it hands out its
        // instance.
        if (!(this.holder instanceof AppContextHolder)) {
            return this.holder;
        }
        Context context = ((AppContextHolder) this.holder).appContext;
        // Starts disabled with mode "none". The registered initializer receives this config, and
        // failures in notifyListeners are ignored, so the config is returned either way.
        ProviderModeConfig providerConfig = new ProviderModeConfig();
        providerConfig.enabled = false;
        providerConfig.mode = "none";
        ConfigInitializer configInitializer = new ConfigInitializer(providerConfig, context);
        ListenerRegistry listenerRegistry = ListenerRegistry.instance;
        listenerRegistry.addListener(configInitializer);
        try {
            listenerRegistry.notifyListeners();
        } catch (Exception unused) {
        }
        return providerConfig;
    }

    public ProviderAdapter() {
        new HashMap<>();
        new HashMap<>();
        this.holder = DefaultHolder.defaults;
    }
}
