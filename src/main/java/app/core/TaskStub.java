/*
 * Reads each incoming binder transaction by its code and calls the matching abstract method. Code
 * 2 reads a session id and an optional bundle, code 7 reads a typed list of bundles, and code 9
 * reads an optional bundle; any other code returns false. On each handled path the parcel must
 * have no unread bytes before the callback runs.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

/**
 * Binder stub of the split install service's callback: reads each call's arguments and hands them
 * to the callback method that the transaction code names.
 */
public abstract class TaskStub extends ViewHolderBase {
    public TaskStub(String descriptor, int flags) {
        super(descriptor, flags);
    }

    public abstract void onStartInstall(int sessionId, Bundle result);

    public abstract void onGetSessionStates(ArrayList<Bundle> sessionStates);

    public abstract void onDeferredInstall(Bundle result);

    @Override
    public final boolean onTransact(int code, Parcel data) {
        switch (code) {
            case 2: {
                int sessionId = data.readInt();
                Bundle result = readBundle(data);
                this.onStartInstall(sessionId, result);
                return true;
            }
            case 7: {
                ArrayList<Bundle> sessionStates = data.createTypedArrayList(Bundle.CREATOR);
                // The list is not read through readBundle, so the leftover check has to be made
                // here.
                checkConsumed(data);
                this.onGetSessionStates(sessionStates);
                return true;
            }
            case 9: {
                this.onDeferredInstall(readBundle(data));
                return true;
            }
            default:
                return false;
        }
    }

    public static Bundle readBundle(Parcel data) {
        // A leading int marks whether the bundle is present; zero means it was written as null and
        // nothing more is read.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        checkConsumed(data);
        return bundle;
    }

    public static void checkConsumed(Parcel data) {
        int dataAvail = data.dataAvail();
        if (dataAvail > 0) {
            // Any bytes left after the expected arguments make the call fail before its callback
            // runs; for example, "unread size: 4".
            throw new BadParcelableException(StringConcat.concat("Parcel data not fully consumed, unread size: ", dataAvail));
        }
    }
}
