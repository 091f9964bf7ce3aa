/*
 * Stand-in for Firebase Performance's Trace (firebase-perf is not served): a named span with its
 * start (N) and end (O) times, counters (H), sub-traces (K), sessions (J) and attributes. Nothing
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

    public String G;
    public Timer N;
    public Timer O;
    public final Map H = new ConcurrentHashMap();
    public final ArrayList K = new ArrayList();
    public List J = new ArrayList();
    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Trace(String name) {
        this.G = name;
    }

    /** Reads what writeToParcel wrote; dataOnly is kept for the library's signature. */
    public Trace(Parcel in, boolean dataOnly) {
        this.G = in.readString();
        this.N = in.readParcelable(Timer.class.getClassLoader());
        this.O = in.readParcelable(Timer.class.getClassLoader());
        in.readList(this.K, Trace.class.getClassLoader());
        in.readList(this.J, PerfSession.class.getClassLoader());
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
        dest.writeString(G);
        dest.writeParcelable(N, flags);
        dest.writeParcelable(O, flags);
        dest.writeList(K);
        dest.writeList(J);
        dest.writeMap(attributes);
    }
}
