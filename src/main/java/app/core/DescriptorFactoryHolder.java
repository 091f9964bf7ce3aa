/*
 * Builds a composite message-info provider that holds the generated provider first and the
 * descriptor-based one second. The second is found by reflection. If it cannot be loaded or its
 * getInstance call fails, the shared fallbackFactory takes its place.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

/**
 * Combines the generated message info provider with the descriptor-based one when that class
 * is available.
 */
public final class DescriptorFactoryHolder {

  public static final ThrowingFactory fallbackFactory = new ThrowingFactory();
  public final MessageInfoProvider messageInfoFactory;

  public DescriptorFactoryHolder() throws ClassNotFoundException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    MessageInfoProvider[] providers = new MessageInfoProvider[2];
    providers[0] = GeneratedInfoProvider.instance;
    providers[1] = DescriptorFactoryHolder.getDescriptorMessageInfoFactory();
    CompositeInfoProvider composite = new CompositeInfoProvider();
    composite.providers = providers;
    this.messageInfoFactory = composite;
  }

  private static MessageInfoProvider getDescriptorMessageInfoFactory() {
    try {
      // Catching Exception keeps reflective failures, such as a missing class or a failing
      // getInstance, inside this method.
      Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
      return (MessageInfoProvider)
          clazz.getDeclaredMethod("getInstance").invoke(/* static= */ null);
    } catch (Exception e) {
      return fallbackFactory;
    }
  }
}
