/*
 * Stand-in for Firebase Performance's Timer (firebase-perf is not served): one reading of the wall
 * clock (D) and of the elapsed-realtime clock (E), both in microseconds.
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
            timer.D = in.readLong();
            timer.E = in.readLong();
            return timer;
        }

        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };

    public long D;
    public long E;

    /** Reads both clocks now. */
    public Timer() {
        this.D = System.currentTimeMillis() * 1000;
        this.E = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    /** Microseconds from this reading to end, on the elapsed-realtime clock. */
    public long b(Timer end) {
        return end.E - this.E;
    }

    /** Microseconds from this reading to now, on the elapsed-realtime clock. */
    public long a() {
        return b(new Timer());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(D);
        dest.writeLong(E);
    }
}
