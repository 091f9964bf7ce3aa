package app.core;

public interface ValueProvider4<T> {
  /**
   * Produces a value for the given source path.
   */
  T provide(FilePathArg sourcePath);
}
