/*
 * Bound service that returns a fresh MainProcessBinder from every onBind call and has no other
 * lifecycle logic.
 */
package com.tordevio.larkplayer.feature.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.MainProcessBinder;

public class MainProcessService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return new MainProcessBinder();
    }
}
