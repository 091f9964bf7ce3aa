package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the messaging RPC's private context, its service metadata (the installed service's
 * version and state), its legacy send path and the continuations that its send chains (the reply
 * mapper and the legacy retry) and its request error, which the library keeps private or
 * package-private.
 */
public final class RpcAccess {
    private RpcAccess() {
    }

    public static Context getContext(Rpc rpc) {
        return (Context) read(rpc, "zzf");
    }

    public static int getServiceVersion(Rpc rpc) {
        return ((zzw) read(rpc, "zzg")).zza();
    }

    public static int getServiceState(Rpc rpc) {
        return ((zzw) read(rpc, "zzg")).zzb();
    }

    public static Task<Bundle> sendLegacy(Rpc rpc, Bundle bundle) {
        try {
            Method method = Rpc.class.getDeclaredMethod("zze", Bundle.class);
            method.setAccessible(true);
            return (Task<Bundle>) method.invoke(rpc, bundle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Rpc rpc, String name) {
        try {
            Field field = Rpc.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(rpc);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The continuation that turns a messenger reply into its Bundle, or an IOException. */
    public static Continuation resultMapper() {
        try {
            Field field = zzaa.class.getDeclaredField("zza");
            field.setAccessible(true);
            return (Continuation) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The continuation that checks a legacy reply and retries the send when the library asks. */
    public static Continuation retryContinuation(Rpc rpc, Bundle bundle) {
        return task -> {
            Method method = Rpc.class.getDeclaredMethod("zzb", Bundle.class, Task.class);
            method.setAccessible(true);
            try {
                return method.invoke(rpc, bundle, task);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Exception) {
                    throw (Exception) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw e;
            }
        };
    }

    /** The error that a messenger request fails with, code and message as the library gives them. */
    public static zzt serviceError(int code, String message) {
        return new zzt(code, message, null);
    }
}
