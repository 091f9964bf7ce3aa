package app.core;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The loader factories by model and data class. It builds the loaders for a model class, or one
 * loader for a model and data class pair; several that fit are combined into one.
 */
public final class DataSpec2 {
    public final List entries = new ArrayList();
    // Entries whose factory is building now: a factory that asks for its own pair gets no loader.
    public final Set alreadyUsedEntries = new HashSet();
    public final Object pool;

    public DataSpec2(ItemPicker pool) {
        this.pool = pool;
    }

    /** One loader for every entry that takes this model class, in entry order. */
    public final synchronized ArrayList collect(Class modelClass) {
        ArrayList loaders = new ArrayList();
        for (Object o : this.entries) {
            TypeAdapterEntry entry = (TypeAdapterEntry) o;
            if (this.alreadyUsedEntries.contains(entry) || !entry.type.isAssignableFrom(modelClass)) {
                continue;
            }
            this.alreadyUsedEntries.add(entry);
            try {
                loaders.add(entry.registry.build(this));
            } finally {
                this.alreadyUsedEntries.remove(entry);
            }
        }
        return loaders;
    }

    public final synchronized ModelLoader2 getModelLoader(Class modelClass, Class dataClass) {
        ArrayList loaders = new ArrayList();
        boolean ignoredAnyEntries = false;
        for (Object o : this.entries) {
            TypeAdapterEntry entry = (TypeAdapterEntry) o;
            if (this.alreadyUsedEntries.contains(entry)) {
                ignoredAnyEntries = true;
                continue;
            }
            if (entry.type.isAssignableFrom(modelClass) && entry.valueType.isAssignableFrom(dataClass)) {
                this.alreadyUsedEntries.add(entry);
                try {
                    loaders.add(entry.registry.build(this));
                } finally {
                    this.alreadyUsedEntries.remove(entry);
                }
            }
        }
        if (loaders.size() > 1) {
            return new MultiResourceLoader(loaders, (ItemPicker) this.pool);
        }
        if (loaders.size() == 1) {
            return (ModelLoader2) loaders.get(0);
        }
        if (ignoredAnyEntries) {
            return new FileModelLoader(1);
        }
        throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
    }
}
