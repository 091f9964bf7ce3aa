/*
 * Adapts one single-argument callback to two kinds of result, chosen by kind. Kind 0 reads the
 * argument as a number and passes target, which must then be a OneArgFunction, a Boolean that is
 * true only when the number equals 1000. Any other kind reads the argument as an Intent and hands
 * its data Uri to ContentUriUtils.handleResultUri, taking the ContentResolver from target, which
 * must then be an Activity. Both paths return Unit.
 */
package app.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActivityResultHandler extends Lambda<Object> implements OneArgFunction {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0 -> {
                // An argument that is not a Number throws ClassCastException here. A code of 1000
                // gives true; any other code, such as 0, gives false.
                int resultCode = ((Number) object).intValue();
                ((OneArgFunction) target).invoke(resultCode == 1000);
            }
            default -> {
                Intent data = (Intent) object;
                // A null Intent or an Intent without a data Uri is ignored, and Unit is still
                // returned.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        ContentResolver contentResolver = ((Activity) target).getContentResolver();
                        ContentUriUtils.handleResultUri(contentResolver, uri);
                    }
                }
            }
        }
        return unit;
    }
}
