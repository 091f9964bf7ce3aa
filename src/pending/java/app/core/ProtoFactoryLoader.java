package app.core;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class ProtoFactoryLoader {
  public static final NoOpViewModelFactory fallbackFactory = new NoOpViewModelFactory();
  public final CompositeMessageFactory factory;

  public ProtoFactoryLoader()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    MessageInfoSource source;
    // Order matters: the generated factory is consulted before the descriptor-based one.
    MessageInfoSource[] sources = new MessageInfoSource[2];
    sources[0] = GeneratedInfoFactory.INSTANCE;
    try {
      source =
          (MessageInfoSource) Class
                  .forName("com.google.protobuf.DescriptorMessageInfoFactory")
                  .getDeclaredMethod("getInstance")
                  .invoke(null);
    } catch (Exception e) {
      source = fallbackFactory;
    }
    sources[1] = source;
    CompositeMessageFactory compositeMessageFactory = new CompositeMessageFactory(sources);
    Charset charset = ProtobufUtil.UTF_8;
    this.factory = compositeMessageFactory;
  }
}
