package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * Small shared checks and helpers for contexts and dialogs.
 */
public final class SharedUtils {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Fails with the given expression in the message when value is null.
     */
    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * The activity that the context is or wraps, or null when there is none.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the dialog under the tag when the context leads to a running FragmentActivity.
     */
    public static void showDialog(Context context, DialogFragment dialog, String tag) {
        Activity activity = findActivity(context);
        if (activity instanceof FragmentActivity && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
        }
    }

    /** The corner treatment of a shape's corner family: 1 cut, else rounded. */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        return cornerFamily == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    /** A straight edge. */
    public static EdgeTreatment createDefaultEdgeTreatment() {
        return new EdgeTreatment();
    }

    /**
     * Builds a right-angled corner of the radius, scaled by interpolation, into path the way the
     * corner's treatment draws it: a straight cut, else a quarter arc.
     */
    public static void buildCornerPath(CornerTreatment corner, float interpolation, float radius, VectorPathBuilder path) {
        float size = radius * interpolation;
        path.reset(0.0f, size, 180.0f, 90.0f);
        if (corner instanceof CutCornerTreatment) {
            path.lineTo(size, 0.0f);
        } else {
            path.addArc(0.0f, 0.0f, 2.0f * size, 2.0f * size, 180.0f, 90.0f);
        }
    }

    /** Builds an edge of the length into path; the edges that the shapes use are straight. */
    public static void buildEdgePath(EdgeTreatment edge, float length, float center, float interpolation, VectorPathBuilder path) {
        path.lineTo(length, 0.0f);
    }
}
