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

    public static boolean onFieldChange(ViewDataBinding binding, int localFieldId, Object object, int fieldId) {
        return binding.onFieldChange(localFieldId, object, fieldId);
    }

    public static void requestRebind(ViewDataBinding binding) {
        binding.requestRebind();
    }
}
