package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Starts an activity for its result or asks for permissions from any activity, through the
 * activity's result registry, and hands the outcome to the given callbacks.
 */
public final class MediaLauncher {
    public static final AtomicInteger nextKey = new AtomicInteger();

    private MediaLauncher() {
    }

    /**
     * Starts the intent; a RESULT_OK answer gives its data Uri to onSuccess, any other answer
     * calls onFail.
     */
    public static void startForResult(ComponentActivity activity, int requestCode, Intent intent, Function1 onSuccess, Function0 onFail, int mask) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("media_launcher_result#" + requestCode + "#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    Uri uri = data == null ? null : data.getData();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (onSuccess != null) {
                            onSuccess.invoke(uri);
                        }
                    } else if (onFail != null) {
                        onFail.invoke();
                    }
                });
        launcher[0].launch(intent);
    }

    /** Asks for the permissions; the callback gets the map of each permission to whether it was granted. */
    public static void requestPermissions(ComponentActivity activity, String[] permissions, boolean showDialog, Function1 callback) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("media_launcher_permissions#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (callback != null) {
                        callback.invoke(result);
                    }
                });
        launcher[0].launch(permissions);
    }

    /** An object of the interface whose calls all go to the handler. */
    public static Object createProxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(MediaLauncher.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
