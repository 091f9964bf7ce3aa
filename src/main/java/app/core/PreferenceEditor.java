/*
 * Plays several roles through two untyped fields, owner and state, whose meaning depends on which
 * constructor was used. Built from an Application, it keeps one SharedPreferences editor per file
 * name in a map; putValue stages typed values through those editors and applyAll commits them.
 * Built from a ServiceLocator, it needs setHandle to supply a StringPair before build can assemble
 * a Builder from the locator's providers. Built with an Activity and a ResultCallback4, attachTo
 * shows a consent form with them.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceEditor implements FormLoadListener {
    /**
     * Holds the editor map, a StringPair, a callback or a preference key, depending on the role.
     * The casts in each method assume the matching constructor was used.
     */
    public Object state;
    public final Object owner;

    public PreferenceEditor(Object owner, Object state) {
        this.owner = owner;
        this.state = state;
    }

    public 
    PreferenceEditor(
            ServiceLocator serviceLocator) {
        // state stays null here, so build throws until setHandle has set it.
        this.owner = serviceLocator;
    }

    public final
    void setHandle(StringPair value) {
        state = value;
    }

    
    public final Builder build() {
        if ((StringPair) state == null) {
            throw new IllegalStateException(StringPair.class.getCanonicalName() + " must be set");
        }

        ServiceLocator serviceLocator = (ServiceLocator) owner;
        StringPair innerFragment = (StringPair) state;
        Builder innerComponent = new Builder();
        innerComponent.self = innerComponent;
        innerComponent.parent = serviceLocator;
        ProviderAdapter provideAppContextProvider = serviceLocator.adapter;

        Provider3 contextProvider = (Provider3) (innerComponent.contextProvider = ProviderFactory2.of(new TypedDelegate2(17, provideAppContextProvider)));

        if (innerFragment == null) {
            throw new NullPointerException("instance cannot be null");
        }
        ProviderAdapter instanceProvider = (ProviderAdapter) (innerComponent.instanceProvider = new ProviderAdapter(innerFragment));
        // The holder is passed to AppDependenciesProvider while still empty and is filled only
        // after the FontAssetLoader provider exists. That provider needs componentWrapper, which
        // in turn needs dependencies, so this order breaks the cycle.
        DelegateHolder strongInstanceHolder = new DelegateHolder();
        innerComponent.delegateHolder = strongInstanceHolder;
        AppDependenciesProvider dependencies = new AppDependenciesProvider(serviceLocator.adapter, contextProvider, serviceLocator.componentProvider, serviceLocator.scopeProvider, strongInstanceHolder, serviceLocator.relayProvider);
        innerComponent.dependenciesProvider = dependencies;
        ComponentWrapper componentWrapper = (ComponentWrapper) (innerComponent.componentWrapper = new ComponentWrapper(contextProvider, dependencies));

        Provider3 innerComponent2 = ProviderFactory2.of(new FontAssetLoader(serviceLocator.adapter, serviceLocator.factoryProvider, contextProvider, serviceLocator.relayProvider, instanceProvider, componentWrapper));

        // The holder can be filled only once; a second assignment throws.
        if (strongInstanceHolder.delegate != null) {
            throw new IllegalStateException();
        } else {
            strongInstanceHolder.delegate = innerComponent2;
        }

        return innerComponent;
    }

    public final void applyAll() {
        // apply() starts the write for each file without waiting for it. The map keeps its
        // editors, so later putValue calls stage changes on the same editors.
        Map<String, SharedPreferences.Editor> map = (Map<String, SharedPreferences.Editor>) this.state;
        for (Map.Entry<String, SharedPreferences.Editor> entry : map.entrySet()) {
            SharedPreferences.Editor editor = entry.getValue();
            editor.apply();
        }
    }
    public final boolean putValue(Object value,String preferenceKey) {
        // resolveKey maps the key to an entry whose owner is the preferences file name and whose
        // state is the stored key. If there is no entry, the method returns false and nothing is
        // written.
        PreferenceEditor entry = CoroutineCompletion.resolveKey((Context) owner,preferenceKey);
        if (entry == null) {
            return false;
        }
        SharedPreferences.Editor editor = getEditor((String) entry.owner);
        if(value instanceof Integer){
            editor.putInt((String) entry.state, (Integer) value);
        } else if(value instanceof Long){
            editor.putLong((String) entry.state, (Long) value);
        } else if(value instanceof Double){
            // Doubles are narrowed to float, because SharedPreferences stores no double type.
            editor.putFloat((String) entry.state, ((Double)value).floatValue());
        } else if(value instanceof Float){
            editor.putFloat((String) entry.state, (Float) value);
        } else if(value instanceof Boolean){
            editor.putBoolean((String) entry.state, (Boolean) value);
        } else if(value instanceof String){
            editor.putString((String) entry.state, (String) value);
        } else {
            // For any other type the method returns false, but the editor for that file has
            // already been created and cached.
            return false;
        }
        // true means only that the value is staged; nothing is persisted until applyAll runs.
        return true;
    }

    public final SharedPreferences.Editor getEditor(String str) {
        // Each file is opened with mode 0 (private) once, and its editor is reused for later
        // writes.
        if (!((Map<String, SharedPreferences.Editor>) this.state).containsKey(str)) {
            SharedPreferences sharedPreferences = ((Context) owner).getSharedPreferences(str, 0);
            ((Map<String, SharedPreferences.Editor>) this.state).put(str, sharedPreferences.edit());
        }
        return ((Map<String, SharedPreferences.Editor>) this.state).get(str);
    }
    @Override
    public final void attachTo(ConsentFormHolder consentForm) {
        // owner must be an Activity and state a ResultCallback4, as the two-argument constructor
        // sets them.
        consentForm.show((Activity) owner, (ResultCallback4) state);
    }
    public PreferenceEditor(Application nonNullContext) {
        // Starts with an empty editor map; owner is the context used to open preference files.
        this.state = new HashMap<>();
        this.owner = nonNullContext;
    }
}
