package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 20 runs when a fingerprint verification is cancelled: the verifier drops its authenticator,
 * so the next tap starts a new verification.
 */
public final class VerifierAction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object target;

    public VerifierAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (kind == 20) {
            ((FingerprintVerifier) target).authenticator = null;
        }
        return Unit.INSTANCE;
    }
}
