/*
 * Task completion callback whose behavior depends on an integer mode fixed at construction. Mode 0
 * handles the result of a review launch: only on success does it write a flag to preferences; in
 * both cases it prepares the review helper and reports an analytics event, then emits either the
 * task result or a wrapped failure to a flow owner. Mode 1 removes a handler from a CallbackHolder
 * map. Every other mode removes a handler from a BoundServiceClient listener list under that
 * client's lock.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public final class PageLoadListener implements ResultCallback7 {
    /**
     * Selects the branch taken in onResult and therefore the runtime types that owner and item
     * must have.
     */
    public final int mode;
    /**
     * Mode 0 expects an Activity here and a flow owner in item; mode 1 expects the handler here
     * and the holder in item; any other mode expects a BoundServiceClient here and the handler in
     * item.
     */
    public final Object owner;
    public final Object item;

    public PageLoadListener(int i, Object o1, Object o2) {
        this.mode = i;
        this.owner = o1;
        this.item = o2;
    }

    private final void removeSubscriber() {
        BoundServiceClient vw = (BoundServiceClient) owner;
        CallbackResultHandler da = (CallbackResultHandler) item;
        // Removing under the client's lock keeps this in step with any other code that locks the
        // same object while it touches the listener list.
        synchronized (vw.lock) {
            vw.listeners.remove(da);
        }
    }

    private final void removeObserver() {
        BoundServiceClient cw = (BoundServiceClient) owner;
        CallbackResultHandler da = (CallbackResultHandler) item;
        synchronized (cw.lock) {
            cw.listeners.remove(da);
        }
    }

    @Override
    public final void onResult(Task aa) {
        switch (mode) {
            case 0:
                if (aa == null) {
                    CoroutineEntrance.checkNotNullParameter("task");
                    throw null;
                }
                // Success requires a task that is neither canceled nor failed; a canceled task
                // takes the failure branch even when it has no exception.
                boolean j = !aa.isCanceled() && aa.getException() == null;
                Object callback = item;
                if (j) {
                    Context applicationContext = ((Activity) owner).getApplicationContext();
                    CoroutineEntrance.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // The preferences are looked up by the package name plus _preferences through
                    // the app's component.
                    PrefsEditor qo = ((DaggerApplication) applicationContext.getApplicationContext()
                            .getSystemService("DaggerService")).getComponent()
                            .get(applicationContext.getPackageName() + "_preferences");
                    // The request flag is recorded for the day only when the review launch
                    // succeeded.
                    qo.putBoolean("key_today_requested", true);
                    qo.apply();
                    PlaylistDialogFactory b = ReviewConfig.reviewHelper;
                    Context b1 = AppGlobals.appContext;
                    CoroutineEntrance.checkNotNullExpressionValue(b1, "getAppContext(...)");
                    b.prepare(b1);
                    AnalyticsEvent bc = new AnalyticsEvent();
                    bc.category = "Feedback";
                    bc.setAction("gp_rating_popup_request");
                    bc.setProperty(Boolean.TRUE, "result");
                    bc.report();
                    FlowOwner f = (FlowOwner) callback;
                    Object o2 = aa.getResult();
                    ((FlowOwnerImpl) f).emit(o2);
                } else {
                    // The failure branch still prepares the helper and reports the same event,
                    // with result set to true, as the success branch.
                    PlaylistDialogFactory b = ReviewConfig.reviewHelper;
                    Context b1 = AppGlobals.appContext;
                    CoroutineEntrance.checkNotNullExpressionValue(b1, "getAppContext(...)");
                    b.prepare(b1);
                    AnalyticsEvent bc = new AnalyticsEvent();
                    bc.category = "Feedback";
                    bc.setAction("gp_rating_popup_request");
                    bc.setProperty(Boolean.TRUE, "result");
                    bc.report();
                    FlowOwner f = (FlowOwner) callback;
                    // The task's exception becomes the cause, so whoever collects the failure can
                    // see why the launch failed.
                    ResultFailure ue = CoroutineEntrance.createFailure(new RuntimeException("launchReview fail", aa.getException()));
                    ((FlowOwnerImpl) f).emit(ue);
                }
                return;
            case 1:
                ((Map) ((CallbackHolder) item).map).remove((CallbackResultHandler) owner);
                return;
            case 2:
                removeSubscriber();
                return;
            case 3:
                removeObserver();
                return;
            // Covers modes 4 and above and any negative mode, with the same removal that modes 2
            // and 3 perform.
            default:
                BoundServiceClient s = (BoundServiceClient) owner;
                CallbackResultHandler da = (CallbackResultHandler) item;
                synchronized (s.lock) {
                    s.listeners.remove(da);
                    return;
                }
        }
    }

    /**
     * Always mode 1; the holder goes into item and the handler into owner, the reverse of the
     * argument order.
     */
    public PageLoadListener(CallbackHolder holder, CallbackResultHandler handler) {
        this.mode = 1;
        this.item = holder;
        this.owner = handler;
    }
}
