/*
 * Stateless singleton factory that returns the shared NoOpLoader for any DataSpec2 and has nothing
 * to release on teardown.
 */
package app.core;

public final class NoOpLoaderFactory implements ModelLoaderFactory {

  public static final NoOpLoaderFactory INSTANCE = new NoOpLoaderFactory();

  @Override
  public void teardown() {
    // do nothing
  }

  @Override
  public ModelLoader2 build(DataSpec2 mediaItem) {
    return NoOpLoader.INSTANCE;
  }
}
