/*
 * Builds REGISTRY once when the class loads. Three classes are mapped to their mapper singletons,
 * the same classes are removed from an overrides map, and copies of both maps are wrapped with the
 * shared resource encoder and tag 26.
 */
package app.core;

public abstract class ServiceRegistry {
   public static final TaggedHolder REGISTRY;

   static {
      java.util.HashMap mappers = new java.util.HashMap();
      java.util.HashMap overrides = new java.util.HashMap();
      com.google.firebase.encoders.ObjectEncoder resources = DebugFlags.resourceMap;
      mappers.put(ServiceRegistry.class, ClassMapperA.INSTANCE);
      overrides.remove(ServiceRegistry.class);
      mappers.put(ModuleDescriptor.class, ClassMapperB.INSTANCE);
      overrides.remove(ModuleDescriptor.class);
      mappers.put(ModuleInterface.class, ClassMapperC.INSTANCE);
      overrides.remove(ModuleInterface.class);
      // New HashMap copies are passed, so the local maps and the registry's maps do not share
      // storage.
      REGISTRY = new TaggedHolder(new java.util.HashMap(mappers), new java.util.HashMap(overrides), resources, 26);
   }
}
