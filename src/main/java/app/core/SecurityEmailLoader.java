/*
 * Coroutine lambda that reads the stored security email from the app preferences and posts it to
 * the owner view model's helper. invoke creates a new instance bound to the same owner and runs
 * invokeSuspend at once with Unit, so the read and the post happen during the invoke call.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SecurityEmailLoader extends SuspendLambda implements Function2 {
    public final PlayerViewModel2 owner;

    public SecurityEmailLoader(PlayerViewModel2 owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final SecurityEmailLoader securityEmailLoader = (SecurityEmailLoader) create((HasPlaybackConfig)scope, (Continuation)continuation);
        final Unit unit = Unit.INSTANCE;
        securityEmailLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The owner is carried over, so every created instance posts to the same view model.
        return new SecurityEmailLoader(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            // The resume value is checked before the preference is read.
            Intrinsics.throwOnFailure(result);
            // A missing key gives "". A null is also turned into "", so the helper never receives
            // null.
            final String string = PreferenceHelper.getPreferences().getString("security_email", "");
            String string2;
            if (string == null) {
                string2 = "";
            }
            else {
                string2 = string;
            }
            this.owner.helper.postValue(string2);
            return Unit.INSTANCE;
    }
}
