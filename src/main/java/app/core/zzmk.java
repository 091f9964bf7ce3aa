package app.core;

import com.google.protobuf.MessageLite;
import com.google.protobuf.UninitializedMessageException;

/** A message built while required fields were still unset. */
public final class zzmk extends UninitializedMessageException {

    public zzmk() {
        super((MessageLite) null);
    }
}
