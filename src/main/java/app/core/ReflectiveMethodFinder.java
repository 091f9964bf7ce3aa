/*
 * Finds @Subscribe methods on a class by reflection, using pooled MediaQueueManager objects as
 * scratch state. obtainState hands one out, and findSubscriberMethods fills its playlist with
 * SubscriberMethod entries for currentClass. getMethodsAndRelease then copies the results, wipes
 * the state and returns it to the pool. The pool holds at most four objects and is guarded by
 * locking statePool.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

public final class ReflectiveMethodFinder {
    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap();
    public static final MediaQueueManager[] statePool = new MediaQueueManager[4];

    public static ArrayList getMethodsAndRelease(MediaQueueManager mediaQueueManager) {
        // The results are copied before clearing because the state object will be reused by the
        // next caller.
        ArrayList arrayList = new ArrayList((List) mediaQueueManager.playlist);
        ((List) mediaQueueManager.playlist).clear();
        ((Map) mediaQueueManager.cancelled).clear();
        ((Map) mediaQueueManager.cache).clear();
        ((StringBuilder) mediaQueueManager.holder).setLength(0);
        mediaQueueManager.pendingResult = null;
        mediaQueueManager.currentClass = null;
        mediaQueueManager.skipSuperclasses = false;
        mediaQueueManager.listener = null;
        // The wiped state goes into the first empty slot; if all four slots are taken, it is not
        // kept.
        synchronized (statePool) {
            for (int i = 0; i < 4; i++) {
                MediaQueueManager[] mediaQueueManagerArr = statePool;
                if (mediaQueueManagerArr[i] == null) {
                    mediaQueueManagerArr[i] = mediaQueueManager;
                    break;
                }
            }
        }
        return arrayList;
    }

    public static MediaQueueManager obtainState() {
        synchronized (statePool) {
            int i = 0;
            while (true) {
                if (i >= 4) {
                    break;
                }
                MediaQueueManager[] mediaQueueManagerArr = statePool;
                MediaQueueManager mediaQueueManager = mediaQueueManagerArr[i];
                if (mediaQueueManager != null) {
                    // The slot is nulled so that no other caller receives the same state.
                    mediaQueueManagerArr[i] = null;
                    return mediaQueueManager;
                }
                i++;
            }
        }
        return new MediaQueueManager();
    }

    /**
     * currentClass must be set on the state before this method is called.
     */
    public final void findSubscriberMethods(MediaQueueManager mediaQueueManager) {
        Method[] methods;
        try {
            methods = ((Class) mediaQueueManager.currentClass).getDeclaredMethods();
        } catch (Throwable unused) {
            // getMethods also includes inherited public methods, and skipSuperclasses records that this
            // fallback was used.
            try {
                methods = ((Class) mediaQueueManager.currentClass).getMethods();
            } catch (LinkageError e) {
                StringBuilder sb2 = new StringBuilder("Could not inspect methods of ");
                sb2.append(((Class) mediaQueueManager.currentClass).getName());
                throw new EventBusException(HashUtils.concat(sb2.toString(), ". Please make this class visible to EventBus annotation processor to avoid reflection."), e);
            }
            mediaQueueManager.skipSuperclasses = true;
        }
        int length = methods.length;
        for (int i = 0; i < length; i++) {
            Method method = methods[i];
            int modifiers = method.getModifiers();
            // Keeps only public methods (bit 1) whose modifiers share no bit with the 5192 mask.
            if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == 1) {
                    Subscribe subscribe = (Subscribe) method.getAnnotation(Subscribe.class);
                    if (subscribe != null) {
                        Class<?> cls = parameterTypes[0];
                        // Maps the event type to this method; put returns the previous entry, and
                        // that entry drives the duplicate handling below.
                        Object put = ((Map) mediaQueueManager.cancelled).put(cls, method);
                        if (put != null) {
                            // Handles a second method for the same event type: the first method
                            // must also pass registerMethod, and the map entry is then replaced by
                            // the state object so that later duplicates skip this re-check. For
                            // example, with onA(String) then onB(String), onA is added directly;
                            // when onB arrives, onA must pass registerMethod or an
                            // IllegalStateException is thrown.
                            if (put instanceof Method) {
                                if (!mediaQueueManager.registerMethod((Method) put, cls)) {
                                    throw new IllegalStateException();
                                }
                                ((Map) mediaQueueManager.cancelled).put(cls, mediaQueueManager);
                            }
                            // A duplicate that registerMethod rejects is skipped rather than
                            // added.
                            if (!mediaQueueManager.registerMethod(method, cls)) {
                                continue;
                            }
                        }
                        ((List) mediaQueueManager.playlist).add(new org.greenrobot.eventbus.SubscriberMethod(method, cls, subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
                    }
                }
            }
        }
    }
}
