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

    /**
     * The sessions as messages, a verbose one (gauges and events collected) first; null for an
     * empty list.
     */
    public static app.core.SessionMessage[] buildAndSort(java.util.List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        app.core.SessionMessage[] messages = new app.core.SessionMessage[sessions.size()];
        int verboseIndex = -1;
        for (int i = 0; i < sessions.size(); i++) {
            PerfSession session = sessions.get(i);
            messages[i] = new app.core.SessionMessage(session.sessionId, session.gaugeAndEventCollectionEnabled);
            if (verboseIndex == -1 && session.gaugeAndEventCollectionEnabled) {
                verboseIndex = i;
            }
        }
        if (verboseIndex > 0) {
            app.core.SessionMessage first = messages[0];
            messages[0] = messages[verboseIndex];
            messages[verboseIndex] = first;
        }
        return messages;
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
