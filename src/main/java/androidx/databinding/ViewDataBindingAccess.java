/*
 * Protected methods of ViewDataBinding are called directly from within its package. Private fields
 * and the static processReferenceQueue go through reflection, looked up again on every call.
 * Reflective failures become IllegalStateException with the cause kept, and static members are
 * read or run with a null receiver.
 */
package androidx.databinding;

import java.lang.reflect.Field;

/**
 * Reaches the live-data registration flag, field-change check and rebind request of a
 * ViewDataBinding, which the library keeps private or protected.
 */
public final class ViewDataBindingAccess {
    private ViewDataBindingAccess() {
    }

    public static boolean isInLiveDataRegisterObserver(ViewDataBinding binding) {
        try {
            Field field = ViewDataBinding.class.getDeclaredField("mInLiveDataRegisterObserver");
            field.setAccessible(true);
            return field.getBoolean(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns whatever the binding's own onFieldChange returns for this change.
     */
    public static boolean onFieldChange(ViewDataBinding binding, int localFieldId, Object object, int fieldId) {
        return binding.onFieldChange(localFieldId, object, fieldId);
    }

    public static void requestRebind(ViewDataBinding binding) {
        binding.requestRebind();
    }

    /**
     * Only the flag is written, so this call by itself neither schedules nor cancels a rebind.
     */
    public static void setPendingRebind(ViewDataBinding binding, boolean pending) {
        try {
            java.lang.reflect.Field field = ViewDataBinding.class.getDeclaredField("mPendingRebind");
            field.setAccessible(true);
            field.setBoolean(binding, pending);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void processReferenceQueue() {
        try {
            java.lang.reflect.Method method = ViewDataBinding.class.getDeclaredMethod("processReferenceQueue");
            method.setAccessible(true);
            // processReferenceQueue is static, so it is invoked with a null receiver.
            method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the runnable object stored in the field, not a new one.
     */
    public static Runnable getRebindRunnable(ViewDataBinding binding) {
        try {
            Field field = ViewDataBinding.class.getDeclaredField("mRebindRunnable");
            field.setAccessible(true);
            return (Runnable) field.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static android.view.View.OnAttachStateChangeListener getRootReattachedListener() {
        try {
            java.lang.reflect.Field field = ViewDataBinding.class.getDeclaredField("ROOT_REATTACHED_LISTENER");
            field.setAccessible(true);
            // The field is static, so it is read with null, and all bindings share this one
            // listener.
            return (android.view.View.OnAttachStateChangeListener) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
