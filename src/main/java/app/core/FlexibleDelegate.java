/*
 * A multi-role object whose int type, fixed at construction, decides which of its interface
 * methods do real work and how the untyped first and second fields are read. Depending on the
 * role, those fields hold value providers, a Retrofit response type and executor source, an rx
 * scheduler or request counter, builder properties for file payloads and split-install errors, an
 * extended floating action button with its fallback size, or Crashlytics collaborators. The
 * methods cast the fields without checking, so each method must be used only with a constructor or
 * setters that stored matching objects. Builder roles are filled through the setters before the
 * matching build method is called.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class FlexibleDelegate implements retrofit2.CallAdapter, ButtonSize, ValueProvider6, rx.Producer, DelegateHandler, AsyncTransform, HttpCallback, com.google.android.gms.tasks.SuccessContinuation, ChainStep {
    /**
     * Selects the role; the methods switch on it, and several treat every value except one as the
     * default branch.
     */
    public final int type;
    public Object first;
    public Object second;

    /**
     * Leaves first and second null unless the type is 12; the setters can fill them later.
     */
    public FlexibleDelegate(int i) {
        this.type = i;
        if (i != 12) {
            return;
        }
        // type 12 keeps a nested delegate that wraps this one
        this.first = new FlexibleDelegate(this);
    }

    @Override
    public final Object getValue() {
        switch (this.type) {
            case 4: {
                // Type 4 reads the Context from the module of the ContextFactory in first and the
                // TaskParams from the provider in second, then joins them in a TaskContext.
                AppContextFactory appContextFactory = ((ContextFactory) (ValueProvider6) this.first).module;
                Context context;
                switch (appContextFactory.variant) {
                    case 3:
                        context = appContextFactory.context;
                        break;
                    default:
                        context = appContextFactory.context;
                        break;
                }
                // A null Context fails here, before the provider in second is asked for its value.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                Object taskParams = ((ValueProvider6) this.second).getValue();
                return new TaskContext(context, (TaskParams) taskParams);
            }
            default: {
                // Every type except 4 treats second as a provider of ShellConfig and rejects a
                // null result.
                ShellConfig shellConfig = (ShellConfig) ((ValueProvider6) this.second).getValue();
                if (shellConfig == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return shellConfig;
            }
        }
    }

    @Override
    public final Object adapt(retrofit2.Call call) {
        // Type 14 returns the call unchanged; every other type wraps it so that its callbacks run
        // on the executor derived from second.
        Object result = call;
        int i = this.type;
        switch (i) {
            case 14:
                switch (i) {
                    case 14:
                        break;
                    default:
                        result = retrofit2.DefaultCallAdapterFactoryAccess.executorCallbackCall(retrofit2.DefaultCallAdapterFactoryAccess.callbackExecutor(this.second), call);
                        break;
                }
                return result;
            default:
                switch (i) {
                    case 14:
                        break;
                    default:
                        result = retrofit2.DefaultCallAdapterFactoryAccess.executorCallbackCall(retrofit2.DefaultCallAdapterFactoryAccess.callbackExecutor(this.second), call);
                        break;
                }
                return result;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 19:
                return submit((Action2) obj);
            default:
                return submit((Action2) obj);
        }
    }

    @Override
    public final void request(long j) {
        // Adds j to the AtomicLong in first; the rx helper caps the total at Long.MAX_VALUE
        // instead of overflowing, so an unbounded request stays unbounded.
        rx.internal.operators.BackpressureUtils.getAndAddRequest((AtomicLong) this.first, j);
    }

    @Override
    public final Type responseType() {
        switch (this.type) {
            case 14:
                // Returns first as the response Type whatever the role.
                return (Type) this.first;
            default:
                return (Type) this.first;
        }
    }

    /**
     * Files are required, and the identifier in second may be null; with no files this throws
     * "Missing required properties: files".
     */
    public final FilesPayload buildFilesPayload() {
        String missing;
        if ((FileList) this.first == null) {
            missing = " files";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new FilesPayload((FileList) this.first, (String) this.second);
    }

    /**
     * Both properties are required; when both are absent the messages combine into "Missing
     * required properties: filename contents".
     */
    public final FileEntry buildFileEntry() {
        String missing;
        if ((String) this.first == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if ((byte[]) this.second == null) {
            missing = missing.concat(" contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new FileEntry((String) this.first, (byte[]) this.second);
    }

    @Override
    public final int getHeight() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
        // -1 is the MATCH_PARENT value, so the height is measured from the parent rather than
        // taken from the stored size.
        if (ExtendedFloatingActionButtonAccess.getOriginalHeight(button) == -1) {
            if (!(button.getParent() instanceof View)) {
                return ((ButtonSize) this.first).getHeight();
            }
            View parent = (View) button.getParent();
            ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
            // A parent that wraps its content cannot lend a height, so the fallback ButtonSize in
            // first decides.
            if (parentParams != null && parentParams.height == -2) {
                return ((ButtonSize) this.first).getHeight();
            }
            int verticalPadding = parent.getPaddingBottom() + parent.getPaddingTop();
            ViewGroup.MarginLayoutParams marginParams;
            int verticalMargin;
            if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
                verticalMargin = marginParams.topMargin + marginParams.bottomMargin;
            } else {
                verticalMargin = 0;
            }
            // Example: a parent height of 200 with 8 top and 8 bottom padding and margins of 4 and
            // 4 gives 200 - 8 - 16 = 176.
            return parent.getHeight() - verticalMargin - verticalPadding;
        }
        int originalHeight = ExtendedFloatingActionButtonAccess.getOriginalHeight(button);
        // An original height of 0 or -2 (WRAP_CONTENT) is not a usable size, so either one also
        // defers to the fallback.
        if (originalHeight != 0 && originalHeight != -2) {
            return originalHeight;
        }
        return ((ButtonSize) this.first).getHeight();
    }

    @Override
    public final int getPaddingEnd() {
        return ExtendedFloatingActionButtonAccess.getExtendedPaddingEnd((ExtendedFloatingActionButton) this.second);
    }

    @Override
    public final int getPaddingStart() {
        return ExtendedFloatingActionButtonAccess.getExtendedPaddingStart((ExtendedFloatingActionButton) this.second);
    }

    @Override
    public final int getWidth() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
        // Width has no stored original to prefer, so it is measured from the parent whenever the
        // parent is a View that does not wrap its content.
        if (!(button.getParent() instanceof View)) {
            return ((ButtonSize) this.first).getWidth();
        }
        View parent = (View) button.getParent();
        ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
        if (parentParams != null && parentParams.width == -2) {
            return ((ButtonSize) this.first).getWidth();
        }
        int horizontalPadding = parent.getPaddingRight() + parent.getPaddingLeft();
        ViewGroup.MarginLayoutParams marginParams;
        int horizontalMargin;
        if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
            horizontalMargin = marginParams.leftMargin + marginParams.rightMargin;
        } else {
            horizontalMargin = 0;
        }
        // Same arithmetic as the height: the parent width minus its left and right padding and the
        // button's horizontal margins.
        return parent.getWidth() - horizontalMargin - horizontalPadding;
    }

    public final rx.Subscription submit(Action2 action) {
        // Type 19 runs the action directly on one of the event-loop scheduler's loops, picked
        // round-robin. Other types create a worker and schedule the runner on it, which
        // unsubscribes the worker once the action has run.
        switch (this.type) {
            case 19: {
                return ((rx.internal.schedulers.EventLoopsScheduler) this.first).scheduleDirect(action);
            }
            default: {
                // The worker is returned as the Subscription, so unsubscribing it before the
                // runner fires cancels the action.
                rx.Scheduler.Worker future = ((rx.Scheduler) this.first).createWorker();
                future.schedule(new FutureRunner(action, future));
                return future;
            }
        }
    }

    /**
     * contents and filename must be non-null, while setFiles and setIdentifier accept null and
     * leave the check to the build methods.
     */
    public final void setContents(byte[] contents) {
        if (contents == null) {
            throw new NullPointerException("Null contents");
        }
        this.second = contents;
    }

    public final void setFilename(String filename) {
        if (filename == null) {
            throw new NullPointerException("Null filename");
        }
        this.first = filename;
    }

    public final void setFiles(FileList files) {
        this.first = files;
    }

    public final void setIdentifier(String identifier) {
        this.second = identifier;
    }

    public final SplitInstallErrors buildSplitInstallErrors() {
        // In this role, first holds an optional Integer and second holds the map of error codes by
        // module.
        Map errorCodes = (Map) this.second;
        if (errorCodes == null) {
            throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
        }
        // unmodifiableMap gives a read-only view, so later changes to the original map still show
        // through; the view is stored back in second and handed to the result.
        Map unmodifiable = Collections.unmodifiableMap(errorCodes);
        if (unmodifiable == null) {
            throw new NullPointerException("Null splitInstallErrorCodeByModule");
        }
        this.second = unmodifiable;
        return new SplitInstallErrors((Integer) this.first, (Map) this.second);
    }

    @Override
    public final void onFailure(HttpCall httpCall, Throwable th) {
        switch (this.type) {
            // Type 16 moves the failure onto the call's callback executor instead of handling it
            // on the calling thread.
            case 16:
                ((NetworkCall) this.second).callbackExecutor.execute(new CallbackRunnable(3, this, th));
                return;
            default:
                // Fatal errors are rethrown here; any other throwable goes to the subscriber in
                // first.
                rx.exceptions.Exceptions.throwIfFatal(th);
                ((ProducerSubscriber) this.first).emitError(th);
                return;
        }
    }

    @Override
    public final void onResponse(HttpCall httpCall, ApiResponseWrapper apiResponse) {
        switch (this.type) {
            case 16:
                ((NetworkCall) this.second).callbackExecutor.execute(new CallbackRunnable(2, this, apiResponse));
                return;
            default:
                ((ProducerSubscriber) this.first).setValue(apiResponse);
                return;
        }
    }

    @Override
    public final com.google.android.gms.tasks.Task then(Object obj) {
        switch (this.type) {
            // Type 8 reaches the CrashlyticsController through the TaskRunnable3 in second and the
            // delegate it targets. It prepares the controller, dispatches reports on the executor
            // in first, and marks reports as handled.
            case 8: {
                com.google.android.gms.tasks.Task result;
                // A null input skips all of that and yields an already completed task with a null
                // result.
                if (obj == null) {
                    result = com.google.android.gms.tasks.Tasks.forResult(null);
                } else {
                    CrashlyticsController.prepare((CrashlyticsController) ((FlexibleDelegate) ((TaskRunnable3) this.second).target).second);
                    ((CrashlyticsController) ((FlexibleDelegate) ((TaskRunnable3) this.second).target).second).reportingCoordinator.dispatch(null, (Executor) this.first);
                    ((CrashlyticsController) ((FlexibleDelegate) ((TaskRunnable3) this.second).target).second).reportsHandled.complete(null);
                    result = com.google.android.gms.tasks.Tasks.forResult(null);
                }
                return result;
            }
            default: {
                Boolean flag = (Boolean) obj;
                // Other types run the follow-up work on the controller's background worker and
                // return the task that worker gives back.
                return ((CrashlyticsController) this.second).backgroundWorker.submit(new TaskRunnable3(10, this, flag));
            }
        }
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
        int originalHeight = ExtendedFloatingActionButtonAccess.getOriginalHeight(button);
        // Width fills the parent (MATCH_PARENT); an original height of 0 becomes WRAP_CONTENT, and
        // any other value, including -1, is kept.
        int height = originalHeight == 0 ? -2 : originalHeight;
        return new ViewGroup.LayoutParams(-1, height);
    }

    /**
     * Note the reversed order: obj goes to second and obj2 to first, unlike the (Object, Object,
     * int) constructor below.
     */
    public FlexibleDelegate(int i, Object obj, Object obj2) {
        this.type = i;
        this.second = obj;
        this.first = obj2;
    }

    public FlexibleDelegate(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Type 5 stores only the mapper; second stays null.
     */
    public FlexibleDelegate(InputParamMapper inputParamMapper) {
        this.type = 5;
        this.first = inputParamMapper;
    }

    public FlexibleDelegate(DelegateHandler handler) {
        // Type 13 starts with an empty SparseArray in first and keeps the handler in second.
        this.type = 13;
        this.first = new SparseArray<>();
        this.second = handler;
    }
}
