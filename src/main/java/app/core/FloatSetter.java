/*
 * An event that passes its stored float to a BooleanTarget's onValueChanged when invoked with that
 * target.
 */
package app.core;

public final class FloatSetter implements ListenerEvent {
    public final float value;

    public FloatSetter(float value) {
        this.value = value;
    }

    @Override
	public final void invoke(Object obj) {
		((BooleanTarget) obj).onValueChanged(this.value);
	}
}
