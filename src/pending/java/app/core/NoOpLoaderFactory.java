package app.core;

public final class NoOpLoaderFactory implements ConverterRegistry {

  public static final NoOpLoaderFactory INSTANCE = new NoOpLoaderFactory();

  @Override
  public void release() {
    // do nothing
  }

  /**
   * Every request gets the same shared NoOpLoader, whatever the item.
   */
  @Override
  public ModelLoader2 createLoader(DataSpec2 mediaItem) {
    return NoOpLoader.INSTANCE;
  }
}
