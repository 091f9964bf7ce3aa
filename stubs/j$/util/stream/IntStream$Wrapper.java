/*
 * Stand-in for the desugared core library's wrapper (desugar_jdk_libs is not served): turns the
 * desugared IntStream back into the platform java.util.stream.IntStream that it carries.
 */
package j$.util.stream;

public final class IntStream$Wrapper {
    private IntStream$Wrapper() {
    }

    public static java.util.stream.IntStream convert(IntStream stream) {
        return stream == null ? null : ((IntStream$VivifiedWrapper) stream).wrappedValue;
    }
}
