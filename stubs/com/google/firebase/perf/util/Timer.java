/*
 * Stand-in for Firebase Performance's Timer (firebase-perf is not served): one reading of the wall
 * clock (wallClockMicros) and of the elapsed-realtime clock (highResTime), both in microseconds.
 */
package com.google.firebase.perf.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

public class Timer implements Parcelable {
    public static final Parcelable.Creator<Timer> CREATOR = new Parcelable.Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel in) {
            Timer timer = new Timer();
            timer.wallClockMicros = in.readLong();
            timer.highResTime = in.readLong();
            return timer;
        }

        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };

    public long wallClockMicros;
    public long highResTime;

    /** Reads both clocks now. */
    public Timer() {
        this.wallClockMicros = System.currentTimeMillis() * 1000;
        this.highResTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    /** Microseconds from this reading to end, on the elapsed-realtime clock. */
    public long getDurationMicros(Timer end) {
        return end.highResTime - this.highResTime;
    }

    /** Microseconds from this reading to now, on the elapsed-realtime clock. */
    public long getDurationMicros() {
        return getDurationMicros(new Timer());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(wallClockMicros);
        dest.writeLong(highResTime);
    }
}
