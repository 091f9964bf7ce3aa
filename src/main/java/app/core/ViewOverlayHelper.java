/*
 * Uses reflection on android.view.View to call its hidden setFrame method and to rewrite bits of
 * its mViewFlags field, and forwards setVisibility to a wrapped object. Each reflective member is
 * looked up once and cached in static fields. A done flag stops a failed lookup from being
 * retried, and later calls then do nothing. The two-argument constructor chooses what is wrapped:
 * the view's overlay for mode 2, otherwise the view itself.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewOverlayHelper implements ViewTransformer {
    public static Class viewClass;
    public static boolean viewClassFetched;
    public static Method firstHiddenMethod;
    public static boolean firstHiddenMethodFetched;
    public static Method secondHiddenMethod;
    public static boolean secondHiddenMethodFetched;
    public static Method setFrameMethod;
    public static boolean setFrameLookupDone;
    public static Field viewFlagsField;
    public static boolean viewFlagsLookupDone;

    public Object view;

    /**
     * Leaves view null, so it must be assigned before setVisibility is called.
     */
    public ViewOverlayHelper() {
    }

    @Override
    public final void apply(View view, ViewGroup viewGroup) {
    }

    public void setFrame(View view, int left, int top, int right, int bottom) {
        // The lookup runs on the first call only. The flag is set even when the method isn't
        // found, so later calls skip the lookup.
        if (!setFrameLookupDone) {
            try {
                Class<View> viewType = View.class;
                Class[] parameterTypes = new Class[4];
                Class<Integer> intType = int.class;
                parameterTypes[0] = intType;
                parameterTypes[1] = intType;
                parameterTypes[2] = intType;
                parameterTypes[3] = intType;
                (setFrameMethod = viewType.getDeclaredMethod("setFrame", parameterTypes)).setAccessible(true);
            } catch (NoSuchMethodException e) {
                // hidden method not available; leave it unset
            }
            setFrameLookupDone = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                // The arguments are boxed to Integer, and reflection unboxes them to match the
                // four int parameters.
                method.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
                // ignored
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside setFrame are rethrown unchecked with their cause, while
                // access failures are dropped.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    /**
     * Takes the flags first and the view second, the reverse of setFrame's order.
     */
    public void setViewFlags(int flags, View view) {
        if (!viewFlagsLookupDone) {
            try {
                (viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
            } catch (NoSuchFieldException e) {
                // hidden field not available; leave it unset
            }
            viewFlagsLookupDone = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // E.g. current 0x4008 with flags 0x4 gives 0x4 | 0x4000 = 0x4004. Bits 2 and 3 are
                // cleared and flags is ORed in, so any bits of flags outside 0xc are set too.
                int current = field.getInt(view);
                // replace the visibility bits (0xc) with the given flags
                viewFlagsField.setInt(view, flags | current & ~0xc);
            } catch (IllegalAccessException e) {
                // ignored
            }
        }
    }

    @Override
    public final void setVisibility(final int n) {
        ((View) this.view).setVisibility(n);
    }

    public ViewOverlayHelper(int mode, View view) {
        // Any mode other than 2 wraps the view directly.
        if (mode != 2) {
            this.view = view;
            return;
        }
        this.view = view.getOverlay();
    }
}
