package app.core;

import java.io.IOException;

public final class ClientInfoEncoder implements Encoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final EncoderUtil CLIENT_TYPE_KEY = EncoderUtil.of("clientType");
    public static final EncoderUtil ANDROID_CLIENT_INFO_KEY = EncoderUtil.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        AutoValue_ClientInfo clientInfo = (AutoValue_ClientInfo) ((ClientInfoRequest) obj);
        ClientType clientType = clientInfo.clientType;
        objectEncoderContext.add(CLIENT_TYPE_KEY, clientType);
        objectEncoderContext.add(ANDROID_CLIENT_INFO_KEY, clientInfo.androidClientInfo);
    }
}
