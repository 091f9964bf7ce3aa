/*
 * A proto enum of message events with wire numbers 0, 1 and 2, where 0 is the unknown value.
 * getNumber returns the number each constant was declared with.
 */
package app.core;

public enum MessageEvent implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    MessageEvent(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
