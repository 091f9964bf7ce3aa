/*
 * Wraps one object whose type depends on the constructor used, and each interface method casts the
 * field to the type it needs. That type is a SharedPreferences file, a timed task holder, a
 * request counter, a context holder, or any value compared for equality. Calling a method whose
 * cast does not match the wrapped object throws ClassCastException. get builds an HTTP client with
 * a disk cache and interceptors, request adds demand to a counter, and transform compares with the
 * wrapped value.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import java.util.List;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public final class WrappedStore implements ValueProvider, Transformer4, Producer {
    public final Object wrapped;

    public WrappedStore(Object value) {
        this.wrapped = value;
    }

    /**
     * Wraps a timed task holder that uses the default background runner with minutes as its unit.
     */
    public WrappedStore() {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        if (timeUnit != null) {
            this.wrapped = new TimedTaskHolder(BackgroundTaskRunner.defaultRunner, timeUnit);
        } else {
            Intrinsics.throwParameterIsNull("timeUnit");
            throw null;
        }
    }

    /**
     * Opens the preferences file and checks for a marker file in the no-backup directory. If the
     * marker is missing and is created now, any entries already in the preferences are cleared,
     * while an existing marker leaves them untouched. Because that directory is excluded from
     * backup, restored preferences without a marker are wiped.
     */
    public WrappedStore(Context context) {
        this .wrapped = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile() && !isPreferencesEmpty()) {
                    clearPreferences();
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Both preference helpers synchronize on this, so a clear and an emptiness check never
     * interleave, and commit writes synchronously.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) this .wrapped).edit().clear().commit();
    }

    public final synchronized boolean isPreferencesEmpty() {
        return ((SharedPreferences) this .wrapped).getAll().isEmpty();
    }

    @Override
    public final Object transform(Object other) {
        // Returns a boxed Boolean, and the argument must be non-null.
        return other.equals(this .wrapped);
    }

    @Override
    public final void request(long count) {
        // Counts of zero or below are ignored. A positive count is added to the counter's pending
        // value through AppVersions.addCap, and then flush runs.
        if (count > 0) {
            Object value = this.wrapped;
            RequestCounter requestCounter = (RequestCounter) value;
            Object sameValue = this .wrapped;
            AppVersions.addCap(requestCounter.pending, count);
            ((RequestCounter) sameValue).flush();
        }
    }

    @Override
    public final Object get() {
        AppContextHolder contextHolder = (AppContextHolder) this .wrapped;
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = contextHolder.appContext;
        File cacheDir;
        // On API 24 and up, a cache folder under the data directory is used when it exists,
        // otherwise the standard cache directory.
        if (sdkInt >= 24) {
            cacheDir = new File(context.getDataDir(), "cache");
            if (!cacheDir.exists()) {
                cacheDir = context.getCacheDir();
            }
        } else {
            cacheDir = context.getCacheDir();
        }
        // 20,971,520 bytes is a 20 MiB limit for responses cached under the app_okhttp folder.
        Cache cache = new Cache(new File(cacheDir, "app_okhttp"), 20971520L);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.cache(cache);
        // Older platforms need TLS 1.2 enabled explicitly
        if (!AppVersions.isSdkAtLeast(22)) {
            try {
                // Null arguments give the TLS 1.2 context default key managers, trust managers and
                // randomness.
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // OkHttp needs a single X509TrustManager alongside the socket factory. Any failure
                // here is reported, and the client is then built with default TLS settings.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
                // Connection specs are tried in order: a modern spec limited to TLS 1.2, then
                // compatible TLS, then cleartext.
                ConnectionSpec.Builder tlsSpecBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
                tlsSpecBuilder.tlsVersions(TlsVersion.TLS_1_2);
                ConnectionSpec build = tlsSpecBuilder.build();
                ArrayList<ConnectionSpec> specs = new ArrayList<>();
                specs.add(build);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);
                httpClientBuilder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()), x509TrustManager);
                httpClientBuilder.connectionSpecs(specs);
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
        }
        HttpInterceptor httpInterceptor = new HttpInterceptor(context);
        // Application interceptors run in the order added, so HttpInterceptor sees each call
        // before the configurable interceptor.
        List<Interceptor> interceptors = httpClientBuilder.interceptors();
        interceptors.add(httpInterceptor);
        interceptors.add(new ConfigurableInterceptor(1));
        return httpClientBuilder.build();
    }
}
