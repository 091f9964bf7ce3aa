/*
 * Content provider whose query, insert, update, delete and getType do nothing; only call() has an
 * effect. When the method is "START_PROCESS" and the extras carry a binder under
 * "PlaybackRemoteCallback", it turns that binder into an IPlaybackRemoteCallback and calls
 * startProcess on it. Both call overloads lead to startRemoteProcess and always return null.
 */
package com.tordevio.larkplayer.feature.player;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import java.util.Objects;

import app.core.IPlaybackRemoteCallback;
import app.core.PlaybackRemoteConstants;
import app.core.RemoteCallbackProxy;

public class PlaybackContentProvider extends ContentProvider {
    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final Bundle call(String str, String str2, String str3, Bundle bundle) {
        // In the four-argument overload the first argument is the authority, so the method name is
        // the second.
        startRemoteProcess(str2, bundle);
        return null;
    }

    @Override
    public final Bundle call(String str, String str2, Bundle bundle) {
        startRemoteProcess(str, bundle);
        return null;
    }

    public final void startRemoteProcess(String str, Bundle bundle) {
        Objects.toString(bundle);
        // TextUtils.equals is null-safe, so a null method name or null extras simply does nothing.
        if (TextUtils.equals("START_PROCESS", str) && bundle != null) {
            try {
                IBinder binder = bundle.getBinder("PlaybackRemoteCallback");
                int code = PlaybackRemoteConstants.code;
                IPlaybackRemoteCallback remoteCallback;
                if (binder == null) {
                    remoteCallback = null;
                } else {
                    // The usual AIDL lookup: a binder from this same process returns its local
                    // implementation, and any other binder is wrapped in a proxy that forwards
                    // calls across processes.
                    IInterface localInterface = binder.queryLocalInterface("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackRemoteCallback");
                    if (localInterface != null && localInterface instanceof IPlaybackRemoteCallback) {
                        remoteCallback = (IPlaybackRemoteCallback) localInterface;
                    } else {
                        RemoteCallbackProxy proxy = new RemoteCallbackProxy();
                        proxy.remote = binder;
                        remoteCallback = proxy;
                    }
                }
                remoteCallback.startProcess();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
    }
}
