/*
 * Returns the object given at construction from every provide call, whatever container is passed;
 * constantType is not kept.
 */
package app.core;

import com.google.firebase.components.ComponentContainer;

public final class ConstantValueProvider implements ValueProvider4 {
    public final Object value;

    public ConstantValueProvider(int constantType, Object value) {
        this.value = value;
    }

    @Override
    public final Object provide(ComponentContainer filePathArg) {
        return this.value;
    }
}
