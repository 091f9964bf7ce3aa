/*
 * Coroutine body that reports how the process last ended as a watch event named
 * type_last_process_exit_state. It asks ProcessExitReasons for the last exit info and sends either
 * a three-argument map, when no ApplicationExitInfo is available, or a six-argument map built from
 * that record and stored values. invoke makes a fresh instance through create and runs it at once;
 * the body has no suspension point, so one call does all the work and returns Unit.
 */
package app.core;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;

import app.core.e16;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class ProcessExitStateReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    public ProcessExitStateReporter(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any reporting starts.
        kotlin.ResultKt.throwOnFailure(obj);
        ExitInfoResult lastExitInfo = ProcessExitReasons.getLastExitInfo(this.context);
        ApplicationExitInfo applicationExitInfo = lastExitInfo.exitInfo;
        String eventName = "type_last_process_exit_state";
        String keyArg5 = "arg5";
        String keyArg4 = "arg4";
        String keyArg3 = "arg3";
        String category = "watch";
        if (applicationExitInfo == null) {
            Pair[] pairs = new Pair[3];
            // Without an exit record, keys arg3 to arg5 carry the reason description, the last pid
            // and the last app start time.
            pairs[0] = new Pair(keyArg3, lastExitInfo.getReasonDescription());
            pairs[1] = new Pair(keyArg4, ProcessExitReasons.getLastPid());
            pairs[2] = new Pair(keyArg5, ProcessExitReasons.getLastAppStartTime());
            AppUtils2.sendWatchEventMap(category, eventName, MapsKt.mapOf(pairs));
        } else {
            int reason = applicationExitInfo.getReason();
            long lastAppStartTime = ProcessExitReasons.getLastAppStartTime();
            // Time from app start to exit; example: a start at 1000 ms and an exit at 61000 ms
            // give 60000.
            long timestamp = applicationExitInfo.getTimestamp() - lastAppStartTime;
            Pair[] extraPairs = new Pair[6];
            extraPairs[0] = new Pair("arg1", "timestamp=" + applicationExitInfo.getTimestamp() + " reason=" + applicationExitInfo.getReason() + " description=" + applicationExitInfo.getDescription());
            String string = ((SharedPreferences) ProcessExitReasons.prefs.getValue()).getString("last_app_exit_extra_param", "");
            // A missing or null stored value becomes the empty string.
            extraPairs[1] = new Pair("arg2", string != null ? string : "");
            extraPairs[2] = new Pair(keyArg3, reason);
            extraPairs[3] = new Pair(keyArg4, timestamp);
            extraPairs[4] = new Pair(keyArg5, lastAppStartTime);
            extraPairs[5] = new Pair("arg6", applicationExitInfo.toString());
            AppUtils2.sendWatchEventMap(category, eventName, MapsKt.mapOf(extraPairs));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProcessExitStateReporter(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the arguments are not a kotlinx.coroutines.CoroutineScope and a Continuation.
        return ((ProcessExitStateReporter) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
