package app.core;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {
    private static final long serialVersionUID = 0;

    public final String pattern;
    public final int flags;

    public SerializedPattern(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    /**
     * On deserialization, the pattern is recompiled with its flags, and a kotlin.text.Regex wrapping
     * it replaces this object.
     */
    private final Object readResolve() {
        return new kotlin.text.Regex(Pattern.compile(this.pattern, this.flags));
    }
}
