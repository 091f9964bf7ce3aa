package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The result callback of an activity started for a result. Kind 15: the camera wrote its photo into
 * the captured file, which goes back to the page as the picked cover, as a gallery pick does.
 */
public final class ActivityResultLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActivityResultLambda(int kind, Object target, Object extra) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            default: {
                Fragment fragment = (Fragment) this.target;
                File file = (File) this.extra;
                fragment.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                return Unit.INSTANCE;
            }
        }
    }
}
