package app.core;

public abstract class MainDispatcherHolder {

    public static final DelayProvider defaultDelay;

    static {
        // Only the property value true, in any letter case, selects the main dispatcher. A
        // SecurityException while reading counts as unset and yields FallbackDelay.
        int propValue = RuntimeProps.value;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        if (str == null || !Boolean.parseBoolean(str)) {
            defaultDelay = FallbackDelay.INSTANCE;
        } else {
            CoroutineDispatcher2 coroutineDispatcher2 = DispatcherProvider.defaultDispatcher;
            MainDispatcher mainDispatcher = IoDispatcher.instance;
            CoroutineUtils.requireNonNull(mainDispatcher);
            // use the main dispatcher as delay source only if it can provide delays
            defaultDelay = !(mainDispatcher instanceof DelayProvider) ? FallbackDelay.INSTANCE : (DelayProvider) mainDispatcher;
        }
    }
}
