package app.core;

/**
 * Bundle keys for several field ids at once.
 */
public final class IntLists {
    private IntLists() {
    }

    public static String[] of(int... fields) {
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            keys[i] = AndroidAudio.intToKey(fields[i]);
        }
        return keys;
    }
}
