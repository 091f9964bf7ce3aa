package app.core;

/** Describes one module to the code that adapts it. */
public final class ModuleDescriptor {
    public final ModuleInterface module;

    public ModuleDescriptor(ModuleInterface module) {
        this.module = module;
    }
}
