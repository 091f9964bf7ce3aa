/*
 * Serializes a client-info model for the Firebase encoders framework by writing its client type
 * and Android client info under two named fields. The encoder holds no instance state and is
 * shared through INSTANCE.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

    /**
     * The model is cast through ClientInfoRequest to ClientInfo, so any other type throws
     * ClassCastException. Both fields go to the context as they are, null included.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        ClientInfo clientInfo = (ClientInfo) ((ClientInfoRequest) obj);
        ClientType clientType = clientInfo.clientType;
        objectEncoderContext.add(CLIENT_TYPE_KEY, clientType);
        objectEncoderContext.add(ANDROID_CLIENT_INFO_KEY, clientInfo.androidClientInfo);
    }
}
