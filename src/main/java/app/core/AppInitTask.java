/*
 * Runs one startup job per instance, chosen by the type passed to the constructor: type 1 performs
 * the main one-time setup of the application, and every other type preloads shared preferences. In
 * type 1 the steps run in a fixed order on the calling thread: advertising ID sync, Firebase and
 * playback setup, the download engine, the FCM token request, Crashlytics keys and user id,
 * install referrer, feature notices, a cover image preload, WebView reporting, Intercom, an
 * app-state listener and feedback sync. Many steps have their own try/catch, so a failure there is
 * logged or reported and the later steps still run.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.config.DownloadConfig;
import com.tordevio.larkplayer.data.remote.JsonApiService;
import com.tordevio.larkplayer.feature.fcm.FcmInstanceIdService;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wandoujia.udid.UDIDUtil;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.webkit.WebViewCompat;

import okhttp3.OkHttpClient;


import org.json.JSONObject;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;

public final class AppInitTask implements Runnable {

    /**
     * Selects the branch of run(): 1 runs the full setup, while 0 and any other value reach
     * identical code that preloads shared preferences.
     */
    public final int type;
    public final LarkPlayerApplication application;

    public AppInitTask(LarkPlayerApplication larkPlayerApplication, int i) {
        this.type = i;
        this.application = larkPlayerApplication;
    }

    @Override
    public final void run() {
        int i = this.type;
        final LarkPlayerApplication larkPlayerApplication = this.application;

        switch (i) {
            case 0:
                LarkPlayerApplication larkPlayerApplication2 = LarkPlayerApplication.instance;
                // The preload is called on the application held by this task, but with the static
                // application instance as its argument rather than the stored one.
                larkPlayerApplication.preloadSharedPreferences(larkPlayerApplication2);
                break;
            case 1:
                LarkPlayerApplication larkPlayerApplication3 = LarkPlayerApplication.instance;
                try {
                    // Blocks while the advertising ID is queried; any throwable here is swallowed
                    // by the empty catch below and setup continues.
                    String adId = AdvertisingIdClient.getAdvertisingIdInfo(larkPlayerApplication).getId();
                    // The ID is pushed to the analytics profile only when it is non-empty and
                    // differs from the stored one, and it is stored only after profileSet returns,
                    // so an unchanged ID sends nothing and a failed send is tried again on the
                    // next run.
                    if (!TextUtils.isEmpty(adId) && !TextUtils.equals(AppPrefs.getGaid(), adId)) {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("gaid", adId);
                        Analytics2.getInstance().profileSet(jSONObject);
                        AppPrefs.setGaid(adId);
                    }
                } catch (Throwable unused) {
                }

                AppPrefs.getFirstChannel().equals("google_play");

                try {
                    // A Firebase initialisation exception is caught and dropped, so setup
                    // continues without it.
                    AnalyticsReporter.INSTANCE.initFirebase(larkPlayerApplication);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

                PlaybackManager2.initialize(LarkPlayerApplication.instance, "main");

                //初始化下载器
                LarkPlayerApplication downloadContext = LarkPlayerApplication.instance;
                Object downloadResult;
                try {
                    // Reads the download timeouts from the config store under
                    // DownloadConfig.KEY_CONFIG; when none is found, all three fall back to 30000
                    // ms, that is 30 seconds.
                    DownloadConfig config = (DownloadConfig) LazyFactory2.getConfig(DownloadConfig.class, DownloadConfig.KEY_CONFIG);
                    if (config == null) {
                        config = new DownloadConfig(30000L, 30000L, 30000L);
                    }
                    OkDownload.Builder builder = new OkDownload.Builder(downloadContext);
                    new OkHttpClient.Builder()
                            .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                            .writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS)
                            .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS);
                    // The millisecond values are narrowed to int for the connection configuration;
                    // 30000 fits unchanged, while a configured value above Integer.MAX_VALUE would
                    // wrap.
                    DownloadUrlConnection.Factory connectionFactory = new DownloadUrlConnection.Factory(
                            new DownloadUrlConnection.Configuration()
                                    .connectTimeout((int) config.getConnectTimeout())
                                    .readTimeout((int) config.getReadTimeout()));
                    builder.connectionFactory(connectionFactory);
                    // The downloader is installed before its dispatcher is limited to three
                    // parallel downloads, which follows it in this block.
                    OkDownload.setSingletonInstance(builder.build());
                    DownloadDispatcher.setMaxParallelRunningCount(3);
                    // The block ends in a Kotlin-style result, Unit on success or a failure
                    // wrapper holding the throwable, which exceptionOrNull unpacks below.
                    downloadResult = Unit.INSTANCE;
                } catch (Throwable e) {
                    downloadResult = KotlinSupport.createFailure(e);
                }
                Throwable downloadError = ResultHelper.exceptionOrNull(downloadResult);
                if (downloadError != null) {
                    // Any download-engine setup error is reported rather than rethrown, wrapped in
                    // an IllegalStateException with the message initOkDownload, and the remaining
                    // setup still runs.
                    SystemUtils.reportCaughtException(new IllegalStateException("initOkDownload", downloadError));
                }

                int i2 = FcmInstanceIdService.DEFAULT_VALUE;
                // requests the current FCM token
                FcmTokenHandler tokenHandler = new FcmTokenHandler();
                // The handler is called on the main thread only when the token request succeeds;
                // no failure listener is attached, so a failed request produces no callback here.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(TaskExecutors.MAIN_THREAD, tokenHandler);

                // Each Crashlytics step fetches the instance again inside its own try/catch; a
                // failed fetch prints the trace and skips only that one step.
                FirebaseCrashlytics firebaseCrashlytics;
                try {
                    firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                } catch (Throwable th) {
                    th.printStackTrace();
                    firebaseCrashlytics = null;
                }
                if (firebaseCrashlytics != null) {
                    // Collection is switched on before the custom keys and user id below are
                    // attached.
                    firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
                }

                FirebaseCrashlytics firebaseCrashlytics2;
                try {
                    firebaseCrashlytics2 = FirebaseCrashlytics.getInstance();
                } catch (Throwable th) {
                    th.printStackTrace();
                    firebaseCrashlytics2 = null;
                }
                if (firebaseCrashlytics2 != null) {
                    firebaseCrashlytics2.setCustomKey("lang", KotlinSupport.getLanguage());
                }

                FirebaseCrashlytics firebaseCrashlytics3;
                try {
                    firebaseCrashlytics3 = FirebaseCrashlytics.getInstance();
                } catch (Throwable th) {
                    th.printStackTrace();
                    firebaseCrashlytics3 = null;
                }
                if (firebaseCrashlytics3 != null) {
                    firebaseCrashlytics3.setCustomKey("region", AppUtils3.getRegion(larkPlayerApplication));
                }

                FirebaseCrashlytics firebaseCrashlytics4;
                try {
                    firebaseCrashlytics4 = FirebaseCrashlytics.getInstance();
                } catch (Throwable th) {
                    th.printStackTrace();
                    firebaseCrashlytics4 = null;
                }
                if (firebaseCrashlytics4 != null) {
                    firebaseCrashlytics4.setCustomKey("locale", Locale.getDefault().toString());
                }

                FirebaseCrashlytics firebaseCrashlytics5;
                try {
                    firebaseCrashlytics5 = FirebaseCrashlytics.getInstance();
                } catch (Throwable th) {
                    th.printStackTrace();
                    firebaseCrashlytics5 = null;
                }
                if (firebaseCrashlytics5 != null) {
                    firebaseCrashlytics5.setCustomKey("version_hash", "112efb9886442");
                }

                FirebaseCrashlytics firebaseCrashlytics6;
                try {
                    firebaseCrashlytics6 = FirebaseCrashlytics.getInstance();
                } catch (Throwable th) {
                    th.printStackTrace();
                    firebaseCrashlytics6 = null;
                }
                if (firebaseCrashlytics6 != null) {
                    firebaseCrashlytics6.setCustomKey("is_first_day", FirstRunPrefs.isFirstDay());
                }

                // The outer try also covers building the ABI list, so an error while joining the
                // names is printed and setup goes on.
                try {
                    FirebaseCrashlytics firebaseCrashlytics7;
                    try {
                        firebaseCrashlytics7 = FirebaseCrashlytics.getInstance();
                    } catch (Throwable th) {
                        th.printStackTrace();
                        firebaseCrashlytics7 = null;
                    }
                    if (firebaseCrashlytics7 != null) {
                        String[] strArr = Build.SUPPORTED_ABIS;
                        // A copy of Build.SUPPORTED_ABIS is turned into a list and joined with
                        // commas into one key value.
                        firebaseCrashlytics7.setCustomKey("cpu_abis", SystemUtils.joinWithSeparator(",", AppHelper2.listOfElements(Arrays.copyOf(strArr, strArr.length))));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                String udid;
                try {
                    udid = UDIDUtil.getUDID(larkPlayerApplication);
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    udid = "";
                }

                FirebaseCrashlytics firebaseCrashlytics7;
                try {
                    firebaseCrashlytics7 = FirebaseCrashlytics.getInstance();
                } catch (Throwable th) {
                    th.printStackTrace();
                    firebaseCrashlytics7 = null;
                }
                if (firebaseCrashlytics7 != null) {
                    firebaseCrashlytics7.setUserId(udid);
                }

                // Only SecurityException is caught here; any other exception from the tracker or
                // referrer client leaves run() and skips every later step.
                try {
                    LarkPlayerApplication larkPlayerApplication4 = LarkPlayerApplication.instance;
                    ReferrerRecord defaultRecord = CampaignTracker.DEFAULT_RECORD;
                    CampaignTracker campaignTracker = CampaignTracker.getInstance(larkPlayerApplication4);
                    ReferrerRecord record = campaignTracker.loadRecord();
                    Objects.toString(record);
                    SystemUtils.debugLog();
                    // The install referrer client is connected only when the stored record's state
                    // code is above 6; the listener gets both the client and the tracker to handle
                    // the result.
                    if (record.state.code > 6) {
                        InstallReferrerClient client = InstallReferrerClient.newBuilder(campaignTracker.context).build();
                        client.startConnection(new CampaignReferrerListener(client, campaignTracker));
                    }
                } catch (SecurityException e2) {
                    SystemUtils.reportCaughtException(e2);
                }

                JsonApiService apiService = NewFeatureManager.jsonApiService;
                try {
                    SystemUtils.debugLog();
                    // Features are loaded and shown before change logs are checked; if the first
                    // call throws, the second is skipped and the exception is reported.
                    NewFeatureManager.loadAndShowFeatures(larkPlayerApplication);
                    NewFeatureManager.checkChangeLogs(larkPlayerApplication);
                    SystemUtils.debugLog();
                } catch (Exception e3) {
                    SystemUtils.reportCaughtException(e3);
                }

                LarkPlayerApplication larkPlayerApplication5 = LarkPlayerApplication.instance;
                ArrayList covers = CoverLoader.recentIds;
                try {
                    // Warms Glide's cache with the default cover as a bitmap, center-cropped with
                    // corners rounded by 8 dp converted to pixels, so a later request with the
                    // same resource and transformations can be served from cache; failures are
                    // only printed.
                    Glide.with(larkPlayerApplication5).asBitmap().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.ic_song_default_cover).error(R.drawable.ic_song_default_cover)
                            .transform(new CenterCrop(), new RoundedCorners(AppUtils2.dpToPx(larkPlayerApplication5, 8.0F)))
                            .load(R.drawable.ic_song_default_cover).preload();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }

                // reports the installed WebView version
                if (Build.VERSION.SDK_INT >= 26) {
                    // Runs only from API 26; a null result means no WebView package was found and
                    // is reported as a caught exception instead of crashing.
                    PackageInfo webViewPackageInfo = WebViewCompat.getCurrentWebViewPackage(LarkPlayerApplication.instance);
                    if (webViewPackageInfo == null) {
                        SystemUtils.reportCaughtException(new IllegalStateException("No WebView Package found."));
                    } else {
                        int i3 = webViewPackageInfo.versionCode;
                        String str2 = webViewPackageInfo.versionName;
                        // Example message: WebView:<package name>, vc:<version code>, vn:<version
                        // name>; the same version name and code are also sent as a watch event.
                        AppUtils4.logCrashlyticsMessage("WebView:" + webViewPackageInfo.packageName + ", vc:" + i3 + ", vn:" + str2);
                        AppUtils2.sendWatchEvent("watch", "WebViewVersion", str2, "", i3);
                    }
                }

                // The static flag keeps Intercom from being initialised twice in one process, and
                // it is set only after initialize returns, so a throwing call leaves it false.
                if (!IntercomState.initialized) {
                    Intercom.initialize(larkPlayerApplication, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
                    IntercomState.initialized = true;
                }

                // Registers an app-state listener, then starts the asynchronous ticket sync;
                // neither call is wrapped in a try/catch.
                ActivityHelper.registerListener(new AppStateReporter(1));
                FeedbackHelper feedbackHelper = FeedbackHelper.INSTANCE;
                FeedbackHelper.syncTicketsAsync(larkPlayerApplication);
                break;
            default:
                LarkPlayerApplication larkPlayerApplication8 = LarkPlayerApplication.instance;
                larkPlayerApplication.preloadSharedPreferences(larkPlayerApplication8);
                break;
        }
    }
}
