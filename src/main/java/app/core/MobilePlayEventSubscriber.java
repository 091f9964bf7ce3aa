/*
 * Event bus subscriber for MobilePlayEvent: each construction appends the shared mobile play
 * handler to a static pending list and registers the new instance, while events delivered on the
 * main thread are only null-checked.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.MobilePlayEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public final class MobilePlayEventSubscriber {

    public static final SynchronizedLazy instance = LazyFactory2.synchronizedLazy(SharedLambdas.eventFlowFactory);
    public static final ArrayList pendingEvents = new ArrayList();

    public MobilePlayEventSubscriber() {
        ((ServiceContext) LarkPlayerApplication.instance.getSystemService("DaggerService")).getClass();
        // The list is static, so every new instance adds another copy of the same handler.
        pendingEvents.add(SharedActions.mobilePlayHandler);
        LazyFactory2.registerSubscriber(this);
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(@NotNull MobilePlayEvent event) {
        if (event == null) {
            Intrinsics.throwParameterIsNullNPE("event");
            throw null;
        }
    }

}
