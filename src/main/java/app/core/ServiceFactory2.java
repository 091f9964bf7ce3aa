/*
 * Provider that builds one of two values depending on type. For 0 it wraps the context of a
 * ContextProvider's module in an AppUpdateListenerRegistry; otherwise it returns the delegate's
 * AppUpdateManager. Both paths throw NullPointerException rather than return null.
 */
package app.core;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class ServiceFactory2 implements ValueProvider6 {
    public final int type;
    public final ValueProvider6 delegate;
    public ServiceFactory2(ValueProvider6 delegate, int type){
        this.type = type;
        this.delegate = delegate;
    }
    @Override
    public final Object getValue() {
        switch (this.type) {
            case 0:
                // Type 0 requires the delegate to be a ContextProvider. Both kind branches read
                // the same context field, so kind does not change the result.
                AppContextFactory factory = ((ContextProvider) this.delegate).module;
                Context context = null;
                switch (factory.kind) {
                    case 3:
                        context = factory.context;
                        break;
                    default:
                        context = factory.context;
                        break;
                }
                if (context != null) {
                    return new AppUpdateListenerRegistry(context);
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                // Any type other than 0 passes the delegate's value through, cast to AppUpdateManager.
                AppUpdateManager service =  ((AppUpdateManager) this.delegate.getValue());
                if (service != null) {
                    return service;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
