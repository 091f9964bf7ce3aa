package app.core;

import android.os.IBinder;

import java.lang.reflect.Field;

/**
 * Wraps an object so that it can be passed as an object wrapper; unwrap gives it back, from a
 * local wrapper directly and from another wrapper by its one declared field.
 */
public final class ObjectWrapper extends ObjectWrapperStub {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(AidlInterface wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper).wrapped;
        }
        IBinder binder = wrapper.asBinder();
        Field[] fields = binder.getClass().getDeclaredFields();
        Field found = null;
        int count = 0;
        for (Field field : fields) {
            if (!field.isSynthetic()) {
                count++;
                found = field;
            }
        }
        if (count != 1) {
            throw new IllegalArgumentException("Unexpected number of IObjectWrapper declared fields: " + fields.length);
        }
        if (found.isAccessible()) {
            throw new IllegalArgumentException("IObjectWrapper declared field not private!");
        }
        found.setAccessible(true);
        try {
            return found.get(binder);
        } catch (NullPointerException e) {
            throw new IllegalArgumentException("Binder object is null.", e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Could not access the field in remoteBinder.", e);
        }
    }
}
