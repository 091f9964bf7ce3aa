package app.core;

/**
 * Marks a way of installing secondary dex files into a class loader.
 */
public interface DexLoaderStrategy {
    boolean installDexFiles(ClassLoader classLoader, java.io.File optimizedDirectory, java.io.File sourceDex, boolean verifyWritable);

    void installNativeLibraries(ClassLoader classLoader, java.util.HashSet nativeLibraryDirectories);
}
