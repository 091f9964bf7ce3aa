package app.core;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

public final class LogTask implements Runnable {
    public final int kind;
    public final Object first;
    public final int code;
    public final Object second;
    public final Object third;
    public final String message;
    public final Object receiver;

    public LogTask(LogContext logContext, int i, String str, Object obj, Object obj2, Object obj3) {
        this.kind = 0;
        this.receiver = logContext;
        this.code = i;
        this.message = str;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PersistentConfig persistentConfig = ((MeasurementComponent) ((LogContext) this.receiver).owner).preferences;
                MeasurementComponent.requireInitialized(persistentConfig);
                if (!persistentConfig.started) {
                    Log.println(6, ((LogContext) this.receiver).getLogTag(), "Persisted config not initialized. Not logging error/warn");
                    return;
                }
                LogContext logContext = (LogContext) this.receiver;
                if (logContext.processMarker == '\0') {
                    ComponentCache componentCache = ((MeasurementComponent) logContext.owner).config;
                    if (componentCache.isMainProcess == null) {
                        synchronized (componentCache) {
                            if (componentCache.isMainProcess == null) {
                                ApplicationInfo applicationInfo = ((MeasurementComponent) componentCache.owner).context.getApplicationInfo();
                                String runningAppProcessName = LazyFactory2.getProcessName();
                                if (applicationInfo != null) {
                                    String str = applicationInfo.processName;
                                    componentCache.isMainProcess = Boolean.valueOf(str != null && str.equals(runningAppProcessName));
                                }
                                if (componentCache.isMainProcess == null) {
                                    componentCache.isMainProcess = Boolean.TRUE;
                                    LogContext logger = ((MeasurementComponent) componentCache.owner).logger;
                                    MeasurementComponent.requireInitialized(logger);
                                    logger.warn.log("My process not in the list of running processes");
                                }
                            }
                        }
                    }
                    if (!componentCache.isMainProcess.booleanValue()) {
                        LogContext logContext2 = (LogContext) this.receiver;
                        ((MeasurementComponent) logContext2.owner).getClass();
                        logContext2.processMarker = 'c';
                    } else {
                        LogContext logContext3 = (LogContext) this.receiver;
                        ((MeasurementComponent) logContext3.owner).getClass();
                        logContext3.processMarker = 'C';
                    }
                }
                LogContext logContext4 = (LogContext) this.receiver;
                if (logContext4.sdkVersion < 0) {
                    ((MeasurementComponent) logContext4.owner).config.getVersion();
                    logContext4.sdkVersion = 61000;
                }
                char charAt = "".charAt(this.code);
                char c = ((LogContext) this.receiver).processMarker;
                long version = ((LogContext) this.receiver).sdkVersion;
                String x = LogContext.formatMessage(true, this.message, this.first, this.second, this.third);
                String sb4 = new StringBuilder("2").append(charAt).append(c).append(version).append(":").append(x).toString();
                if (sb4.length() > 1024) {
                    sb4 = sb4.substring(0, 1024);
                }
                PreferenceKeys preferenceKeys = persistentConfig.errorSample;
                if (preferenceKeys != null) {
                    ((PersistentConfig) preferenceKeys.config).checkOnWorkerThread();
                    if (((PersistentConfig) preferenceKeys.config).getPrefs().getLong((String) preferenceKeys.timestampKey, 0L) == 0L) {
                        preferenceKeys.resetTimestamp();
                    }
                    if (sb4 == null) {
                        sb4 = "";
                    }
                    long j3 = ((PersistentConfig) preferenceKeys.config).getPrefs().getLong((String) preferenceKeys.countKey, 0L);
                    if (j3 <= 0) {
                        SharedPreferences.Editor edit = ((PersistentConfig) preferenceKeys.config).getPrefs().edit();
                        edit.putString((String) preferenceKeys.valueKey, sb4);
                        edit.putLong((String) preferenceKeys.countKey, 1L);
                        edit.apply();
                        return;
                    }
                    RandomProvider random = ((MeasurementComponent) ((PersistentConfig) preferenceKeys.config).owner).utils;
                    MeasurementComponent.requireInitialized(random);
                    long nextLong = random.getRandom().nextLong();
                    long j4 = j3 + 1;
                    long j5 = Long.MAX_VALUE / j4;
                    SharedPreferences.Editor edit2 = ((PersistentConfig) preferenceKeys.config).getPrefs().edit();
                    // Reservoir sampling: replace the stored entry with probability 1/(count+1)
                    if ((0x7fffffffffffffffL & nextLong) < j5) {
                        edit2.putString((String) preferenceKeys.valueKey, sb4);
                    }
                    edit2.putLong((String) preferenceKeys.countKey, j4);
                    edit2.apply();
                }
                return;
            }
            default:
                ((LogSink) this.first).logEvent(this.message, this.code, (Throwable) this.second, (byte[]) this.third, (Map) this.receiver);
                return;
        }
    }

    public LogTask(String str, LogSink logSink, int i, IOException e, byte[] bArr, Map map) {
        this.kind = 1;
        AppUtils4.checkNotNull(logSink);
        this.first = logSink;
        this.code = i;
        this.second = e;
        this.third = bArr;
        this.message = str;
        this.receiver = map;
    }
}
