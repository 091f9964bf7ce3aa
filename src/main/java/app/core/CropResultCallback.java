package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Called when the image to crop can't be loaded. Kind 0: the crop page has nothing to show, so its
 * activity is closed.
 */
public final class CropResultCallback implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public CropResultCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
