/*
 * Wraps each received intent in an IntentDispatcher and posts it through MainThreadExecutor.
 * onReceive returns right away, and the intent is handled later on the executor.
 */
package com.tordevio.larkplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.IntentDispatcher;
import app.core.MainThreadExecutor;

public class MediaScannerReceiverBridge extends BroadcastReceiver {
    public static final int DEFAULT_CODE=0;
  public MediaScannerReceiverBridge() {
  }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MainThreadExecutor.post(new IntentDispatcher(1,intent));
      }
}
