/*
 * A coroutine body that reads the fingerprint and password lock flags from preferences and
 * publishes them to the security settings view model. invoke builds a fresh instance through
 * create and runs its body once. The body never suspends, so the call finishes before invoke
 * returns.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class LoadSecuritySettings extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SecuritySettingsViewModel owner;

    public LoadSecuritySettings(SecuritySettingsViewModel securitySettingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = securitySettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets its own instance bound to the same view model and the given
        // continuation.
        LoadSecuritySettings block = (LoadSecuritySettings) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSecuritySettings(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the preference reads run only
        // on normal entry.
        RuntimeChecks.throwOnFailure(obj);
        // A missing key reads as false, so both options show as off until they are stored.
        boolean useFingerprint = PreferenceHelper.getPreferences().getBoolean("use_fingerprint", false);
        boolean usePassword = PreferenceHelper.getPreferences().getBoolean("use_password", false);
        SecuritySettingsViewModel viewModel = this.owner;
        // Both flags are published only after both reads are done, with fingerprint set before
        // password.
        viewModel.fingerprintEnabled.setValue(useFingerprint);
        viewModel.passwordEnabled.setValue(usePassword);
        return Unit.INSTANCE;
    }
}
