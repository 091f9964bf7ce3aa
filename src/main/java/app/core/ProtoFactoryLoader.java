/*
 * Builds a composite message factory from a generated-info provider and a reflectively loaded
 * descriptor factory.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class ProtoFactoryLoader {
  public static final NoOpViewModelFactory fallbackFactory = new NoOpViewModelFactory();
  public final CompositeMessageFactory factory;

  public ProtoFactoryLoader()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    ModelFactory source;
    ModelFactory[] sources = new ModelFactory[2];
    sources[0] = GeneratedInfoProvider.instance;
    try {
      // Any failure to find or call getInstance, such as the class being absent, falls back to the
      // no-op factory, so construction still completes.
      source =
          (ModelFactory) Class
                  .forName("com.google.protobuf.DescriptorMessageInfoFactory")
                  .getDeclaredMethod("getInstance")
                  .invoke(null);
    } catch (Exception e) {
      source = fallbackFactory;
    }
    // The generated provider stays at index 0 and the reflected one at index 1.
    sources[1] = source;
    CompositeMessageFactory compositeMessageFactory = new CompositeMessageFactory(sources);
    Charset charset = ProtobufUtil.UTF_8;
    this.factory = compositeMessageFactory;
  }
}
