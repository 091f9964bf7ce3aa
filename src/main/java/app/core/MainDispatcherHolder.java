package app.core;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class MainDispatcherHolder {

    public static final Delay defaultDelay;

    static {
        // Only the property value true, in any letter case, selects the main dispatcher. A
        // SecurityException while reading counts as unset and yields DefaultExecutor.
        int propValue = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        if (str == null || !Boolean.parseBoolean(str)) {
            defaultDelay = DefaultExecutor.INSTANCE;
        } else {
            Dispatchers coroutineDispatcher2 = Dispatchers.INSTANCE;
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            kotlin.jvm.internal.Intrinsics.checkNotNull(mainDispatcher);
            // use the main dispatcher as delay source only if it can provide delays
            defaultDelay = !(mainDispatcher instanceof Delay) ? DefaultExecutor.INSTANCE : (Delay) mainDispatcher;
        }
    }
}
