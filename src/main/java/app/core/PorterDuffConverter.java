package app.core;

import java.util.UUID;

/** Shared helpers that several features reach through one name. */
public class PorterDuffConverter {

    /** A fresh random value for each feedback ticket, so every submission is told apart. */
    public static String randomValue() {
        return UUID.randomUUID().toString();
    }
}
