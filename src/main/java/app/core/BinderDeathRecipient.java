/*
 * On binder death it refreshes the connector's context info and sets bindStatus to 1; if a binder
 * is held it unlinks the connector's reconnect listener from it and binds again, otherwise it only
 * logs.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {

  public final PlaybackServiceConnector owner;

  public BinderDeathRecipient(PlaybackServiceConnector owner) {
    this.owner = owner;
  }

  @Override
  public final void binderDied() {
    PlaybackServiceConnector connector = this.owner;
    connector.updateContextInfo();
    connector.bindStatus = 1;
    IInterface binder = connector.binder;
    if (binder == null) {
      connector.logReconnect("binderDied");
    } else {
      binder.asBinder().unlinkToDeath(connector.reconnectListener, 0);
      connector.bindService(connector.context);
    }
  }
}
