package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The start of a feedback file's upload where the page shows nothing for it. */
public final class UploadStartHandler implements Function0<Object> {
    public static final UploadStartHandler INSTANCE = new UploadStartHandler();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
