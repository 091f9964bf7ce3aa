/*
 * Wrappers that call View's matrix methods directly. The first time a call throws
 * NoSuchMethodError, its static flag is cleared so that call is skipped for the rest of the
 * process.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

public class ViewCompatImpl extends ViewCompatBase {
    /**
     * The flags are static, so one failure disables that call for every instance; a skipped call
     * leaves both the view and the matrix unchanged.
     */
    public static boolean canSetAnimationMatrix = true, canTransformToGlobal = true, canTransformToLocal = true;

    public void setAnimationMatrixCompat(View view, Matrix matrix) {
        if (canSetAnimationMatrix) {
            try {
                view.setAnimationMatrix(matrix);
            } catch (NoSuchMethodError e) {
                canSetAnimationMatrix = false;
            }
        }
    }

    public void transformToGlobalCompat(View view, Matrix matrix) {
        if (canTransformToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                canTransformToGlobal = false;
            }
        }
    }

    public void transformToLocalCompat(View view, Matrix matrix) {
        if (canTransformToLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                canTransformToLocal = false;
            }
        }
    }
}
