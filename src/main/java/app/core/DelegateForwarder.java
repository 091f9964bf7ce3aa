package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.sensorsdata.analytics.android.sdk.util.SASpUtils;
import com.tencent.mmkv.MMKV;

/**
 * One small callback object for several interfaces; kind picks the behaviour. Kind 10 loads a
 * native library for MMKV, kind 11 opens analytics preferences through the provider it holds, kind 0
 * hands a task's result to the function it holds.
 */
public final class DelegateForwarder implements MMKV.LibLoader, SASpUtils.ISharedPreferencesProvider, OnSuccessListener, Deferred.DeferredHandler, com.google.android.gms.tasks.OnCompleteListener {
    public final int kind;
    public final Object target;

    public DelegateForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }

    @Override
    public final SharedPreferences createSharedPreferences(Context context, String name, int mode) {
        return ((SASpUtils.ISharedPreferencesProvider) target).createSharedPreferences(context, name, mode);
    }

    /** Kind 9: collects an inflated view into the target list. */
    public final void onInflateFinished(android.view.View view, int resId, android.view.ViewGroup parent) {
        ((java.util.List) target).add(view);
    }

    @Override
    public final void onSuccess(Object result) {
        ((kotlin.jvm.functions.Function1) target).invoke(result);
    }

    /** Kind 16: the task finished, so the waiting latch is released. */
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        ((java.util.concurrent.CountDownLatch) target).countDown();
    }

    /** Kind 15: the deferred component became available, so it is set into the target reference. */
    @Override
    public final void handle(Provider provider) {
        ((java.util.concurrent.atomic.AtomicReference) target).set(provider.get());
    }
}
