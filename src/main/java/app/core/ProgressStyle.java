/*
 * Shared stateless function that tints the view it receives with the theme attribute brand_main
 * and returns Unit.
 */
package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tints a play-progress indicator with the brand colour.
 */
public final class ProgressStyle implements Function1<Object, Object> {
    public static final ProgressStyle INSTANCE = new ProgressStyle();

    @Override
    public final Object invoke(Object view) {
        // The argument must be a View, else the cast throws ClassCastException.
        ThemeExtensionsKt.tintIndicator((View) view, com.bratevia.base.R.attr.brand_main);
        return Unit.INSTANCE;
    }
}
