/*
 * Parcelable creator shared by three saved-state classes, switching on the type given at
 * construction. Both createFromParcel overloads and newArray switch on type in the same way. The
 * overload without a loader matches the loader overload called with a null loader.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed per instance; any value other than 0 or 1, for example 5 or -1, selects the
     * ExtendableSavedState branch.
     */
    public final int type;

    public SavedStateCreator(int type) { this.type = type; }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        // Type 0 gives AbsSavedState.EMPTY_STATE, 1 a ParcelableSparseArray and any other value an
        // ExtendableSavedState. newArray must keep the same mapping.
        switch (type) {
            case 0 -> {
                // Only a parcel whose superState is null is accepted, and the shared
                // AbsSavedState.EMPTY_STATE is returned instead of a new object.
                if (source.readParcelable(loader) != null) throw new IllegalStateException("superState must be null");
                return AbsSavedState.EMPTY_STATE;
            }
            case 1 -> { return new ParcelableSparseArray(source, loader); }
            // Delegates to ExtendableSavedState's own creator, cast so that its loader overload
            // can be called.
            default -> { return ((Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(source, loader); }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            // Arrays follow the same mapping, so a type-1 creator yields
            // ParcelableSparseArray[size].
            case 0 -> { return new AbsSavedState[size]; }
            case 1 -> { return new ParcelableSparseArray[size]; }
            default -> { return new ExtendableSavedState[size]; }
        }
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            case 0 -> {
                // As in the loader overload, a non-null superState is refused; passing a null
                // loader makes Parcel use its default class loader.
                if (source.readParcelable(null) != null)
                    throw new IllegalStateException("superState must be null");
                return AbsSavedState.EMPTY_STATE;
            }
            case 1 -> { return new ParcelableSparseArray(source, null); }
            default -> { return ((Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(source, null); }
        }
    }
}
