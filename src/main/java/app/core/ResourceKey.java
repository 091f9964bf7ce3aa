/*
 * Immutable key made of a name and the sdkVersion, code and extra ints.
 */
package app.core;

public final class ResourceKey {
    public final String name;
    public final int code;
    public final int extra;
    public final int sdkVersion;

    /**
     * The argument order differs between the constructors: this one takes sdkVersion first, while
     * the other takes name first and sets extra to -1.
     */
    public ResourceKey(int i, String str, int i2, int i3) {
        this.name = str;
        this.sdkVersion = i;
        this.code = i2;
        this.extra = i3;
    }

    public ResourceKey(String str, int i, int i2) {
        this.name = str;
        this.sdkVersion = i;
        this.code = i2;
        this.extra = -1;
    }
}
