package app.core;

import java.util.regex.Pattern;

/**
 * One stored pair of names, kept by ConfigStore2 as "<first>!<second>".
 */
public final class Credentials {
    /** The characters and length that a name may have. */
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final String first;
    public final String second;
    public final String serialized;

    public Credentials(String first, String second) {
        this.first = first;
        this.second = second;
        this.serialized = first + "!" + second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Credentials)) {
            return false;
        }
        Credentials credentials = (Credentials) other;
        return first.equals(credentials.first) && second.equals(credentials.second);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{second, first});
    }
}
