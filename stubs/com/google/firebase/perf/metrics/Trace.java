/*
 * Stand-in for Firebase Performance's Trace (firebase-perf is not served): a named span with its
 * start and end times, counters, sub-traces, sessions and attributes. Nothing
 * is sent anywhere.
 */
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace implements Parcelable {
    public static final Parcelable.Creator<Trace> CREATOR = new Parcelable.Creator<Trace>() {
        @Override
        public Trace createFromParcel(Parcel in) {
            return new Trace(in, false);
        }

        @Override
        public Trace[] newArray(int size) {
            return new Trace[size];
        }
    };

    public String name;
    public Timer startTime;
    public Timer endTime;
    public final Map counterNameToCounterMap = new ConcurrentHashMap();
    public final ArrayList subtraces = new ArrayList();
    public List sessions = new ArrayList();
    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    /** Reads what writeToParcel wrote; dataOnly is kept for the library's signature. */
    public Trace(Parcel in, boolean dataOnly) {
        this.name = in.readString();
        this.startTime = in.readParcelable(Timer.class.getClassLoader());
        this.endTime = in.readParcelable(Timer.class.getClassLoader());
        in.readList(this.subtraces, Trace.class.getClassLoader());
        in.readList(this.sessions, PerfSession.class.getClassLoader());
        in.readMap(this.attributes, String.class.getClassLoader());
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(startTime, flags);
        dest.writeParcelable(endTime, flags);
        dest.writeList(subtraces);
        dest.writeList(sessions);
        dest.writeMap(attributes);
    }
}
