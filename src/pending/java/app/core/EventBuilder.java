package app.core;

import app.core.lq1;

/**
 * Each setter calls k() before writing into the Event held in E. New setters should keep that
 * order.
 */
public final class EventBuilder extends lq1 {
   public final void setStartTime(long value) {
      this.k();
      Event.writeStartTime((Event)this.E, value);
   }

   public final void setEndTime(long value) {
      this.k();
      Event.writeEndTime((Event)this.E, value);
   }

   public final void setName(String value) {
      this.k();
      Event.writeName((Event)this.E, value);
   }

   public EventBuilder(com.google.protobuf.b defaultInstance) {
      super(defaultInstance);
   }
}
