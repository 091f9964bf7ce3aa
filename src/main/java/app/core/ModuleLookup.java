package app.core;

import java.lang.reflect.Method;

/**
 * The reflective steps from a class to its module name: Class.getModule, Module.getDescriptor and
 * ModuleDescriptor.name. All three are null where the runtime has no modules.
 */
public final class ModuleLookup {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    public ModuleLookup(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
