/*
 * Listener event that, when invoked, casts the listener to EventSink and passes it the stored
 * session, code and position.
 */
package app.core;

import app.core.ListenerEvent;

public final class SessionEventDispatch implements ListenerEvent {
   public final HostOwner session;
   public final int code;
   public final long position;

   public SessionEventDispatch(HostOwner session, int code, long position, long endMs) {
      this.session = session;
      this.code = code;
      this.position = position;
   }

   @Override
   public final void invoke(Object listener) {
      EventSink sink = (EventSink)listener;
      HostOwner owner = this.session;
      sink.onSessionEvent(owner, this.code, this.position);
   }
}
