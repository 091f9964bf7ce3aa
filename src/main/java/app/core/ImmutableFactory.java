package app.core;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public final class ImmutableFactory {
    private ImmutableFactory() {
    }

    /** The first size elements of contents as an immutable list. */
    public static ImmutableList asList(int size, Object[] contents) {
        return ImmutableList.copyOf(Arrays.copyOf(contents, size));
    }
}
