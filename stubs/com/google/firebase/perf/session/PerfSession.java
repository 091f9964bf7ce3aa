/*
 * Stand-in for Firebase Performance's PerfSession (firebase-perf is not served): a session id, the
 * time it was made and whether gauges and events are collected in it.
 */
package com.google.firebase.perf.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.util.Timer;

public class PerfSession implements Parcelable {
    public static final Parcelable.Creator<PerfSession> CREATOR = new Parcelable.Creator<PerfSession>() {
        @Override
        public PerfSession createFromParcel(Parcel in) {
            return new PerfSession(in);
        }

        @Override
        public PerfSession[] newArray(int size) {
            return new PerfSession[size];
        }
    };

    public final String sessionId;
    public final Timer creationTime;
    public boolean gaugeAndEventCollectionEnabled;

    public PerfSession(String sessionId, Timer creationTime) {
        this.sessionId = sessionId;
        this.creationTime = creationTime;
    }

    public PerfSession(Parcel in) {
        this.sessionId = in.readString();
        this.gaugeAndEventCollectionEnabled = in.readByte() != 0;
        this.creationTime = in.readParcelable(Timer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeByte((byte) (gaugeAndEventCollectionEnabled ? 1 : 0));
        dest.writeParcelable(creationTime, flags);
    }
}
