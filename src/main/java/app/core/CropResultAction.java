package app.core;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.imagecrop.ImageCropFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the crop of an ImageCropFragment is done: closes the loading dialog and the crop
 * screen, whose caller then takes the stored image.
 */
public final class CropResultAction implements Function0<Unit> {
    public final ImageCropFragment fragment;
    public final int kind;

    public CropResultAction(ImageCropFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        DialogHolder.dismiss();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
