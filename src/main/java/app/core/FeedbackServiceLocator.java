/*
 * Creates, once per process, the HTTP service proxies used for feedback: configuration, feedback,
 * ticket and upload APIs. get builds the single locator lazily with double-checked locking, and
 * the constructor does all the setup. It derives an intercepted client from the application's base
 * OkHttpClient and hands it to a Retrofit builder for each service. Configuration and ticket use
 * the regular or staging API URL chosen by a preference, while the other two use the support-desk
 * URL. All four use an RxJava call adapter on the shared scheduler.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tordevio.larkplayer.module.feedback.api.FeedbackApiService;
import com.tordevio.larkplayer.module.feedback.api.FeedbackConfigApiService;
import com.tordevio.larkplayer.module.feedback.api.FeedbackTicketService;
import com.tordevio.larkplayer.module.feedback.api.FeedbackUploadApiService;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Builds four Retrofit services that share one HTTP client carrying an added HeaderInterceptor.
 */
public final class FeedbackServiceLocator {

    /**
     * Written only inside the class lock; volatile lets the unlocked read in get see a fully
     * constructed locator.
     */
    public static volatile FeedbackServiceLocator instance;

    /** The one locator of the process, built on first use from the application context. */
    public static FeedbackServiceLocator get(Context context) {
        FeedbackServiceLocator locator = instance;
        if (locator == null) {
            synchronized (FeedbackServiceLocator.class) {
                // Read again under the lock, so two threads that both passed the first null check
                // build only one locator.
                locator = instance;
                if (locator == null) {
                    // Passing the application context means resources and preferences come from
                    // it, whatever context the caller gave.
                    locator = new FeedbackServiceLocator(context.getApplicationContext());
                    instance = locator;
                }
            }
        }
        return locator;
    }

    /**
     * Holds the base client only until the intercepted client replaces it a few lines later;
     * getOkHttpClient rejects a null value.
     */
    public OkHttpClient okHttpClient;

    public final FeedbackConfigApiService configApi;

    public final FeedbackApiService feedbackApi;

    public final FeedbackTicketService ticketApi;

    public final FeedbackUploadApiService uploadApi;

    public FeedbackServiceLocator(final Context context) {
        super();
        // The base client comes from the application's "DaggerService" system service, which must
        // be an AppComponent2 or the cast fails.
        Object obj = ((AppComponent2) context.getApplicationContext().getSystemService(
                "DaggerService")).okHttpClientFactory.get();
        final OkHttpClient client = (OkHttpClient) obj;
        this.okHttpClient = client;
        // newBuilder copies the base client's settings, and build makes a separate client, so the
        // interceptor goes only on the client stored here, not on the application's shared one.
        // Every builder below reads the field after this point and so gets the header.
        final OkHttpClient.Builder clientBuilder = getOkHttpClient().newBuilder();
        clientBuilder.interceptors().add(new HeaderInterceptor(0));
        okHttpClient = clientBuilder.build();
        obj = new RetrofitBuilder();
        ((RetrofitBuilder)obj).setClient(this.getOkHttpClient());
        final Context applicationContext = context.getApplicationContext();
        RuntimeChecks.checkNotNullValue(applicationContext, "getApplicationContext(...)");
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        String baseUrl;
        // The staging switch is read once, during construction; because the locator is a
        // process-wide singleton, flipping the preference later does not move existing services to
        // the other host.
        if (defaultSharedPreferences.getBoolean("key_switch_host_staging", false)) {
            baseUrl = context.getString(R.string.api_staging_base_url);
        } else {
            baseUrl = context.getString(R.string.api_base_url);
        }

        ((RetrofitBuilder)obj).setBaseUrl(baseUrl);
        ((RetrofitBuilder)obj).addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(SchedulerProvider.getInstance().scheduler));
        // Each builder gets a fresh Gson instance wrapped in its own converter factory.
        final Gson configGson = new Gson();
        final GsonAdapterFactory configConverter = new GsonAdapterFactory(configGson);
        ((RetrofitBuilder)obj).converterFactories.add(configConverter);
        // create returns a proxy implementing the interface; the check reports "create(...)" if
        // the result is null.
        final Object configService = ((RetrofitBuilder)obj).build().create(FeedbackConfigApiService.class);
        RuntimeChecks.checkNotNullValue(configService, "create(...)");
        this.configApi = (FeedbackConfigApiService)configService;
        // The feedback service always uses the support-desk URL, whatever the staging switch says.
        obj = new RetrofitBuilder();
        ((RetrofitBuilder)obj).setClient(this.getOkHttpClient());
        ((RetrofitBuilder)obj).setBaseUrl(context.getString(R.string.support_desk_base_url));
        ((RetrofitBuilder)obj).addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(SchedulerProvider.getInstance().scheduler));
        final Gson feedbackGson = new Gson();
        final GsonAdapterFactory feedbackConverter = new GsonAdapterFactory(feedbackGson);
        ((RetrofitBuilder)obj).converterFactories.add(feedbackConverter);
        final Object feedbackService = ((RetrofitBuilder)obj).build().create(FeedbackApiService.class);
        RuntimeChecks.checkNotNullValue(feedbackService, "create(...)");
        this.feedbackApi = (FeedbackApiService)feedbackService;
        final RetrofitBuilder builder = new RetrofitBuilder();
        builder.setClient(this.getOkHttpClient());
        String baseUrl2;
        // Same staging check as for the configuration service, using the context passed in, which
        // get supplies as the application context.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_switch_host_staging", false)) {
            baseUrl2 = context.getString(R.string.api_staging_base_url);
        } else {
            baseUrl2 = context.getString(R.string.api_base_url);
        }
        builder.setBaseUrl(baseUrl2);
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(SchedulerProvider.getInstance().scheduler));
        final Gson ticketGson = new Gson();
        final GsonAdapterFactory ticketConverter = new GsonAdapterFactory(ticketGson);
        builder.converterFactories.add(ticketConverter);
        final Object ticketService = builder.build().create(FeedbackTicketService.class);
        RuntimeChecks.checkNotNullValue(ticketService, "create(...)");
        this.ticketApi = (FeedbackTicketService)ticketService;
        obj = new RetrofitBuilder();
        ((RetrofitBuilder)obj).setClient(this.getOkHttpClient());
        ((RetrofitBuilder)obj).setBaseUrl(context.getString(R.string.support_desk_base_url));
        ((RetrofitBuilder)obj).addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(SchedulerProvider.getInstance().scheduler));
        final Gson uploadGson = new Gson();
        // Unlike the other three, the upload service converts through MultipartConverterFactory
        // around its Gson.
        final MultipartConverterFactory uploadConverter = new MultipartConverterFactory(uploadGson);
        ((RetrofitBuilder)obj).converterFactories.add(uploadConverter);
        final Object uploadService = ((RetrofitBuilder)obj).build().create(FeedbackUploadApiService.class);
        RuntimeChecks.checkNotNullValue(uploadService, "create(...)");
        this.uploadApi = (FeedbackUploadApiService)uploadService;
    }

    public final FeedbackTicketService getTicketService() {
        return this.ticketApi;
    }

    /**
     * Throws through throwUninitializedProperty if the field is null; once the constructor has
     * finished it holds the intercepted client unless something reassigns the public field.
     */
    public final OkHttpClient getOkHttpClient() {
        OkHttpClient client = this.okHttpClient;
        if (client == null) {
            RuntimeChecks.throwUninitializedProperty("okHttpClient");
            throw null;
        }
        return client;
    }
}
