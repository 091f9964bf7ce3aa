package app.core;

/**
 * Each setter calls copyOnWrite() before writing into the Event held in instance. New setters
 * should keep that order.
 */
public final class EventBuilder {
   public Event instance;
   public boolean built;

   /** After build() the built event is left as it is: the next write goes to a copy. */
   public final void copyOnWrite() {
      if (this.built) {
         this.instance = this.instance.copy();
         this.built = false;
      }
   }

   public final Event build() {
      this.built = true;
      return this.instance;
   }

   public final void setStartTime(long value) {
      this.copyOnWrite();
      Event.writeStartTime(this.instance, value);
   }

   public final void setEndTime(long value) {
      this.copyOnWrite();
      Event.writeEndTime(this.instance, value);
   }

   public final void setName(String value) {
      this.copyOnWrite();
      Event.writeName(this.instance, value);
   }

   public EventBuilder(Event defaultInstance) {
      this.instance = defaultInstance;
   }
}
