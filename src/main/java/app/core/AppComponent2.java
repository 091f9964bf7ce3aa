package app.core;

/**
 * The application's object graph, built once by the application from its module. It hands out
 * the preferences factory under each of the names that its users call.
 */
public class AppComponent2 extends ServiceContext implements AppComponent, DaggerApplication {
    public final AppModule appModule;
    public final AdvertisingIdProvider advertisingIdProvider;
    public final AppComponent3 prefsFactory;
    /**
     * The component's SharedService, which the application hands to the image loader. No module
     * of this build makes one yet, so it gives null until a binding is set here.
     */
    public ValueProvider sharedServiceProvider = () -> null;
    /** The JSON API service; the application binds it once the network module is built. */
    public ValueProvider jsonApiServiceProvider = () -> null;
    /** The base OkHttpClient; the application binds it with the network module. */
    public ValueProvider okHttpClientFactory = () -> null;
    /** The message repository; the application binds it with the user database. */
    public ValueProvider messageRepositoryProvider = () -> null;
    /** The search page's data source; the application binds it. */
    public ValueProvider searchDataSourceProvider = () -> null;
    /** The analytics entry point that cards report through; the application binds it. */
    public ValueProvider analyticsProvider = () -> null;
    /** The protobuf API service that cards load from; the application binds it with the network module. */
    public ValueProvider protoApiServiceProvider = () -> null;
    /** The page API service that network lists load from; the application binds it with the network module. */
    public ValueProvider apiServiceProvider = () -> null;
    /** The task repository over the user database; the application binds it. */
    public ValueProvider taskRepositoryProvider = () -> null;
    /** The coin repository over the user database; the application binds it. */
    public ValueProvider settingsRepositoryProvider = () -> null;
    private final MapHolder mapHolder = new MapHolder();
    /** One metadata-reader cache for the whole application. */
    public final ValueProvider mapHolderProvider = () -> mapHolder;
    /** The object graph itself, which the feedback pages take as their dependency. */
    public final ValueProvider objectGraph = () -> this;

    public AppComponent2(AdvertisingIdProvider advertisingIdProvider, AppModule appModule) {
        this.advertisingIdProvider = advertisingIdProvider;
        this.appModule = appModule;
        this.prefsFactory = new AppComponent3(appModule.application);
    }

    public AppComponent3 getPrefsFactory() { return prefsFactory; }
    public AppComponent3 getPrefsProvider() { return prefsFactory; }
    public AppComponent3 preferenceComponent() { return prefsFactory; }
    public AppComponent3 getPreferencesComponent() { return prefsFactory; }
    public AppComponent3 getPreferenceStore() { return prefsFactory; }
    public AppComponent3 appComponent() { return prefsFactory; }
    public AppComponent3 getAppComponent() { return prefsFactory; }
    public AppComponent3 preferences() { return prefsFactory; }

    @Override public AppComponent3 preferencesFactory() { return prefsFactory; }
    @Override public AppComponent3 preferenceFactory() { return prefsFactory; }
    @Override public AppComponent3 preferenceProvider() { return prefsFactory; }
    @Override public AppComponent3 preferenceStore() { return prefsFactory; }
    @Override public AppComponent3 mmkvProvider() { return prefsFactory; }
    @Override public AppComponent3 dependencies() { return prefsFactory; }
    @Override public AppComponent3 component() { return prefsFactory; }
    @Override public AppComponent3 getComponent() { return prefsFactory; }
}
