/*
 * Stand-in for the desugared core library's IntStream (desugar_jdk_libs is not served): the stream
 * type that desugared code hands around; here it only carries a java.util.stream.IntStream.
 */
package j$.util.stream;

public interface IntStream {
}
