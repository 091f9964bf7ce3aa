/*
 * Stand-in for the desugared core library's wrapper (desugar_jdk_libs is not served): turns a
 * platform java.util.stream.IntStream into the desugared type.
 */
package j$.util.stream;

public final class IntStream$VivifiedWrapper implements IntStream {
    public final java.util.stream.IntStream wrappedValue;

    private IntStream$VivifiedWrapper(java.util.stream.IntStream wrappedValue) {
        this.wrappedValue = wrappedValue;
    }

    public static IntStream convert(java.util.stream.IntStream stream) {
        return stream == null ? null : new IntStream$VivifiedWrapper(stream);
    }
}
