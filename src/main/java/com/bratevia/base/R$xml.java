package com.bratevia.base;

public final class R$xml {
    /**
     * Xml id 2132148226 is 0x7F160002, type byte 0x16.
     */
    public static int network_security_config = 2132148226;
}
