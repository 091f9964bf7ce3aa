package app.core;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final EncoderUtil IDENTIFIER_KEY = EncoderUtil.of("identifier");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(IDENTIFIER_KEY, ((IdentifierHolder) ((IdentifierRequest) obj)).identifier);
    }
}
