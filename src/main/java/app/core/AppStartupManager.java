/*
 * Runs a one-time startup sequence. A process-wide manager, built from the application context,
 * scans a metadata bundle for keys whose value equals the androidx_startup string and keeps the
 * named classes that implement StartupComponent. It then creates each one depth-first: initialize
 * builds a component, first initializes every class its dependencies() list names, and only then
 * calls create. It caches the result per class in instances. A set of in-progress classes is
 * carried through the recursion to detect cycles, and the instances map means a created class is
 * returned from cache instead of being built again.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.R;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppStartupManager {
    /**
     * Guards the first construction of INSTANCE in getInstance.
     */
    public static final Object LOCK = new Object();
    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees the fully built
     * manager.
     */
    public static volatile AppStartupManager INSTANCE;

    /**
     * Maps each initialized component class to the object its create returned; only initialize
     * writes to it.
     */
    public final HashMap instances;
    public final Context appContext;
    /**
     * Component classes found by discoverProviders; it grows across calls and every call replays
     * the whole set.
     */
    public final HashSet discoveredClasses;

    public AppStartupManager(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold a
        // short-lived context such as an activity.
        Context appContext = context.getApplicationContext();
        this.appContext = appContext;
        this.discoveredClasses = new HashSet();
        this.instances = new HashMap();
    }

    // 1. S'assurer qu'une seule instance du gestionnaire existe
    public static AppStartupManager getInstance(Context context) {
        // Double-checked locking: the unlocked read skips synchronization once the manager exists,
        // and the second check inside the lock stops two racing threads from both constructing it.
        // Only the first caller's context is ever used.
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new AppStartupManager(context);
                }
            }
        }
        return INSTANCE;
    }

    // 2. Parcourir le bundle pour trouver les composants d'initialisation
    public final void discoverProviders(Bundle bundle) {
        // Marker value: only bundle entries whose string value equals this resource are treated as
        // component class names, and every other key is ignored.
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One in-progress set is shared by every top-level initialize call in this scan,
                // so a cycle that runs through several discovered components is still caught.
                HashSet metadata = new HashSet();
                for (String keys : bundle.keySet()) {
                    if (string.equals(bundle.getString(keys, null))) {
                        // A key that names no loadable class aborts the whole scan with
                        // StartupException, including initializations not yet started.
                        Class clazz = Class.forName(keys);
                        if (StartupComponent.class.isAssignableFrom(clazz)) {
                            this.discoveredClasses.add(clazz);
                        }
                    }
                }
                Iterator metadataKeys = discoveredClasses.iterator();
                while (metadataKeys.hasNext()) {
                    // Classes already created return their cached instance, so a component reached
                    // earlier as someone's dependency is not built twice.
                    initialize((Class) metadataKeys.next(), metadata);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    // 3. Initialiser une classe après ses dépendances
    public final synchronized Object initialize(Class startupClass, HashSet dependencies) {
        // The tracing library uses the platform check where it links, else its fallback.
        boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(startupClass.getSimpleName());
            }
            // A class still in the in-progress set is an ancestor in the current recursion. For
            // example, if A depends on B and B depends on A, then A is added, B is added, and B's
            // dependency A is found here.
            if (dependencies.contains(startupClass)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", startupClass.getName()));
            }

            // Si déjà initialisé, on retourne l'instance existante
            if (this.instances.containsKey(startupClass)) {
                return this.instances.get(startupClass);
            }

            // On marque comme "en cours de chargement" pour détecter les cycles
            dependencies.add(startupClass);

            try {
                // On instancie la classe
                StartupComponent component = (StartupComponent) startupClass.getDeclaredConstructor().newInstance();
                List deps = component.dependencies();

                // On initialise d'abord les dépendances (si la classe en demande)
                if (!deps.isEmpty()) {
                    for (Class depClass : (List<Class>) deps) {
                        // Skips dependencies that are already created; the recursive call would
                        // return the cached value anyway, but this avoids entering it.
                        if (!this.instances.containsKey(depClass)) {
                            initialize(depClass, dependencies);
                        }
                    }
                }

                // DÉMARRAGE : On appelle la méthode create()
                Object result = component.create(this.appContext);

                // Fin du chargement
                dependencies.remove(startupClass);
                // Stored only after create has returned, so later calls and dependents get this
                // same object.
                this.instances.put(startupClass, result);
                return result;
            } catch (Throwable th) {
                // Cycle errors raised by nested calls land here and are wrapped in
                // StartupException; one raised at the top-level check above escapes unwrapped.
                throw new StartupException(th);
            }
        } finally {
            Trace.endSection();
        }
    }
}
