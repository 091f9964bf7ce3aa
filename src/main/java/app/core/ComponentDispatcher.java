/*
 * One class that plays several callback roles and picks its behavior by the kind fixed at
 * construction. As a function it wraps, names or passes through a value. As a result callback it
 * takes a Throwable. As a listener it notifies an EventSink. As a component provider it builds
 * Firebase components from a ComponentContainer. The same kind number means something different in
 * each method, so an instance only makes sense for the role its creator used it in.
 */
package app.core;

import com.google.firebase.components.ComponentContainer;
import com.tordevio.larkplayer.data.remote.JsonApiService;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrarAccess;
import com.google.firebase.datatransport.TransportRegistrarAccess;
import com.google.firebase.installations.FirebaseInstallationsRegistrarAccess;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.LibraryVersionAccess;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import androidx.media3.extractor.Extractor;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentDispatcher implements ValueProvider4, ListenerEvent, com.google.common.base.Function, ResultCallback10 {
    public final int kind;

    /**
     * Only the kind is kept; the host owner and utility arguments are not stored.
     */
    public ComponentDispatcher(HostOwner hostOwner, AppUtils5 appUtils5, int i) {
        this.kind = i;
    }

    public ComponentDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0: {
                PlayerDefaults config = (PlayerDefaults) object;
                return new PlayerDefaultsWrapper(config);
            }
            case 1: {
                Extractor extractor = (Extractor) object;
                return extractor.getUnderlyingImplementation().getClass().getSimpleName();
            }
            // Any kind other than 0 and 1 returns the argument unchanged after the cast, so an
            // argument that is not a MappedValue throws ClassCastException.
            default: {
                return (MappedValue) object;
            }
        }
    }

    @Override
    public void onResult(Object object) {
        // Every kind casts the argument to Throwable, so any other type fails; only kind 1 prints
        // the stack trace, and the others only turn it into a string.
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) object;
                Objects.toString(error);
                SystemUtils.isDebugLoggerEnabled();
                break;
            }
            case 1: {
                Throwable error = (Throwable) object;
                JsonApiService api = NewFeatureManager.jsonApiService;
                SystemUtils.isDebugLoggerEnabled();
                error.printStackTrace();
                break;
            }

            case 2: {
                Throwable exception = (Throwable) object;
                LazyHolder holder = MediaCacheHolder.lazyInstance;
                exception.toString();
                SystemUtils.isDebugLoggerEnabled();
                break;
            }
            default: {
                Throwable error = (Throwable) object;
                LazyHolder holder = VideoPlayReporter.lazyInstance;
                error.toString();
                SystemUtils.isDebugLoggerEnabled();
                break;
            }
        }
    }

    @Override
    public void invoke(Object object) {
        // Only kind 0 reaches notifyPrimary, so kinds 1 and up all share the secondary
        // notification.
        switch (kind) {
            case 0:
                ((EventSink) object).notifyPrimary();
                break;
            default:
                ((EventSink) object).notifySecondary();
        }
    }

    @Override
    public Object provide(ComponentContainer setupInfo) {
        switch (kind) {
            case 0:
                return AbtRegistrar.providesAbtComponent(setupInfo);
            case 1:
                // Kinds 1, 2 and 3 read the background, blocking and lite executors in that order,
                // so keep each kind tied to its executor.
                return (ScheduledExecutorService) ExecutorsRegistrarAccess.BG_EXECUTOR.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrarAccess.BLOCKING_EXECUTOR.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrarAccess.LITE_EXECUTOR.get();
            // Kind 4 returns the shared main-thread executor instead of one of the scheduled
            // pools.
            case 4: {
                Lazy lazyExecutor = ExecutorsRegistrarAccess.BG_EXECUTOR;
                return MainThreadExecutor.INSTANCE;
            }
            case 5:
                return TransportRegistrarAccess.b(setupInfo);
            case 6:
                return TransportRegistrarAccess.c(setupInfo);
            case 7:
                return TransportRegistrarAccess.a(setupInfo);
            case 8:
                return FirebaseInstallationsRegistrarAccess.providesFirebaseInstallations(setupInfo);
            case 9:
                return FirebasePerfRegistrar.providesFirebasePerformance(setupInfo);
            case 10: {
                Set libraryVersions = setupInfo.setOf(LibraryVersionAccess.TYPE);
                PlaybackEventRelay instance = PlaybackEventRelay.instance;
                // Double-checked creation: the field is read again under the class lock, so two
                // threads that both pass the first null check still create only one
                // PlaybackEventRelay.
                if (instance == null) {
                    synchronized (PlaybackEventRelay.class) {
                        instance = PlaybackEventRelay.instance;
                        if (instance == null) {
                            PlaybackEventRelay created = new PlaybackEventRelay(0);
                            instance = created;
                            PlaybackEventRelay.instance = instance;
                        }
                    }
                }
                // Every call bundles the library version set and the shared relay into a new
                // ScopeHolder.
                return new ScopeHolder(libraryVersions, instance);
            }
            // Any kind above 10, and any negative kind, provides Remote Config.
            default:
                return RemoteConfigRegistrar.providesFirebaseRemoteConfig(setupInfo);
        }
    }
}
