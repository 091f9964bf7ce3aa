/*
 * Singleton MediaKey for unreadable media, with name NotReadable and code 6; equality is by class
 * alone, so every instance equals NOT_READABLE, and hashCode is a fixed constant to match.
 */
package app.core;

public final class NotReadableCategory extends MediaKey {
    public static final NotReadableCategory NOT_READABLE = new NotReadableCategory("NotReadable", 6);

    public NotReadableCategory(String name, int code) {
        super(name, code);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof NotReadableCategory;
    }

    @Override
    public int hashCode() {
        return 1219717059;
    }

    @Override
    public String toString() {
        return "NotReadable";
    }
}
