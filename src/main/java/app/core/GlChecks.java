package app.core;

import androidx.media3.common.util.GlUtil;

/** GL error checks: each throws a GlException when the check fails. */
public final class GlChecks {
    private GlChecks() {
    }

    public static void checkGlError() throws GlUtil.GlException {
        GlUtil.checkGlError();
    }

    /** Throws a GlException with the message when the expression is false. */
    public static void checkState(String message, boolean expression) throws GlUtil.GlException {
        GlUtil.checkGlException(expression, message);
    }
}
