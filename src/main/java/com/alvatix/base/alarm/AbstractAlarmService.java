package com.alvatix.base.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tordevio.larkplayer.base.componnent.DyService;

import java.util.ArrayList;
import java.util.List;

import app.core.AlarmThread;
import app.core.AlarmWorkerThread;
import app.core.PopupHandler;

/**
 * Keeps itself running by re-arming a one-hour wakeup alarm on every start command and again on
 * destroy.
 */
public abstract class AbstractAlarmService extends DyService {
    public static List alarms;
    public AlarmThread alarmThread;
    public int alarmCount;
    public boolean running = false;
    public AlarmWorkerThread serviceThread;

    public final void scheduleAlarm() {
        Class itClass = getClass();
        AlarmManager alarmManager = (AlarmManager) this.getSystemService("alarm");
        Intent intent = new Intent(this, itClass);
        intent.setAction("ALARM_ACTION");
        intent.setPackage(getPackageName());
        // 134217728 is FLAG_UPDATE_CURRENT. From API 31 a mutability flag is required, here
        // FLAG_MUTABLE (33554432), or creating the intent throws.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent,
                Build.VERSION.SDK_INT >= 31 ? 134217728 | 33554432 : 134217728);
        long rtcTime = SystemClock.elapsedRealtime() + 3600000L;
        try {
            // Type 2 is ELAPSED_REALTIME_WAKEUP, so the trigger time must come from
            // elapsedRealtime despite the variable name. 3600000 ms is one hour.
            alarmManager.set(2, rtcTime, pendingIntent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
    public AbstractAlarmService() {
        super();
        new PopupHandler(this, 6);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // alarms is static, so each onCreate replaces the list for every instance. A null result
        // becomes an empty list.
        alarms = this.loadAlarms();
        if (alarms == null) {
            alarms = new ArrayList();
        }
    }

    @Override
    public final void onDestroy() {
        // Schedule the alarm again if none is pending.
        Class itClass = getClass();
        Intent intent = new Intent(this, itClass);
        intent.setAction("ALARM_ACTION");
        intent.setPackage(getPackageName());
        // FLAG_NO_CREATE (536870912) returns null when no matching intent exists. To match,
        // action, package, class and request code 0 must equal those in scheduleAlarm.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent,
                Build.VERSION.SDK_INT >= 31 ? 536870912 | 67108864 : 536870912);
        if (pendingIntent == null) {
            this.scheduleAlarm();
        }
        if (this.alarmThread != null) {
            this.alarmThread = null;
        }
        if (this.serviceThread != null && this.serviceThread.isAlive()) {
            this.serviceThread.interrupt();
        }
        this.serviceThread = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        this.scheduleAlarm();
        if (intent == null) {
            this.stopSelf();
        } else if (TextUtils.isEmpty(intent.getAction())) {
            this.stopSelf();
        } else {
            // Worker threads start only once per service instance. alarmCount holds the list size
            // at that moment.
            if (this.alarmThread == null && this.serviceThread == null) {
                this.alarmCount = alarms.size();
                this.serviceThread = new AlarmWorkerThread(this);
                this.serviceThread.start();
                this.alarmThread = new AlarmThread(this);
                this.alarmThread.start();
            }
        }
        // 1 is START_STICKY. A sticky restart can deliver a null intent, which the branch above
        // stops.
        return 1;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public abstract ArrayList loadAlarms();
}
