/*
 * Packs many unrelated deferred tasks into one Runnable. The type code picks the private method
 * that run() calls, and target and payload carry that task's two objects, cast to whatever the
 * chosen branch expects. A caller must pair each type with matching object types: a mismatch
 * surfaces only as a ClassCastException when the task runs. The two three-argument constructors
 * set the same fields in different argument orders. The MediaWrapper constructor fixes type 11.
 * toString has a custom form only for type 27.
 */
package app.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.appcompat.widget.ScrollingTabContainerViewAccess;
import androidx.core.app.ActivityRecreatorAccess;

import com.bumptech.glide.load.engine.GlideException;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.google.android.gms.cloudmessaging.RpcAccess;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zavAccess;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.signin.internal.zak;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable2 implements Runnable {
   /**
    * Codes 0 to 28 have their own branches, and 16 does nothing. Any other value, negative ones
    * included, falls through to deliverMessage.
    */
   public final int type;
   /**
    * Not final because resumePlayback replaces it with Boolean true after it seeks.
    */
   public Object target;
   public final Object payload;

   public DispatchRunnable2(int type, Object target, Object payload) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Sets the same fields as the constructor above, but with payload first and type last, so
    * callers must match the argument order they use.
    */
   public DispatchRunnable2(Object payload, Object target, int type) {
      this.type = type;
      this.payload = payload;
      this.target = target;
   }

   /**
    * Builds a type 11 (resumePlayback) task. target starts null and is only set if a seek happens.
    */
   public DispatchRunnable2(MediaWrapper media) {
      this.type = 11;
      this.payload = media;
   }

   /**
    * First tells the menu's callback about a mode change. The popup is then handled only while the
    * menu view is attached to a window.
    */
   private void openOverflowMenu() {
      ActionMenuPresenter presenter = (ActionMenuPresenter)this.target;
      MenuNode menu = presenter.mMenu;
      if (menu != null) {
         MenuCallback callback = menu.callback;
         if (callback != null) {
            callback.onMenuModeChange(menu);
         }
      }

      View menuView = (View)presenter.mMenuView;
      // A null window token means the view is not attached, so the popup is left untouched and
      // only the posted task is cleared.
      if (menuView != null && menuView.getWindowToken() != null) {
         PopupMenuHelper popup = (OverflowPopup)this.payload;
         if (!popup.isShowing()) {
            // A popup without an anchor is neither shown nor recorded as the overflow popup.
            if (popup.anchorView != null) {
               popup.showAt(0, 0, false, false);
               presenter.mOverflowPopup = (OverflowPopup)this.payload;
            }
         } else {
            // A popup that is already showing is recorded without calling showAt again.
            presenter.mOverflowPopup = (OverflowPopup)this.payload;
         }
      }

      // The posted task is cleared on every path, so a new open request can be posted.
      presenter.mPostedOpenRunnable = null;
   }

   private void scrollToTab() {
      ScrollingTabContainerView tabs = (ScrollingTabContainerView)this.target;
      View tab = (View)this.payload;
      // Centers the tab in the container. Example: a tab at left 300, width 100, in a 400-wide
      // container scrolls to 300 - (400 - 100) / 2 = 150.
      int scrollX = tab.getLeft() - (tabs.getWidth() - tab.getWidth()) / 2;
      tabs.smoothScrollTo(scrollX, 0);
      // After scrolling, the container's stored tab selector is cleared through the accessor.
      ScrollingTabContainerViewAccess.setTabSelector(tabs, null);
   }

   private void attachActivity() {
      // payload and target are handed to the accessor in that order.
      ActivityRecreatorAccess.setCurrentlyRecreatingToken(this.payload, this.target);
   }

   private void unregisterCallbacks() {
      ((Application)this.payload).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)this.target);
   }

   /**
    * Uses the preferred reflective method, which takes an extra reason string, when it is
    * available, otherwise the fallback. Both are invoked on payload with target and false.
    */
   private void recreateActivity() {
      try {
         Method preferred = ActivityRecreatorAccess.preferred;
         if (preferred != null) {
            preferred.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
         } else {
            ActivityRecreatorAccess.fallback.invoke(this.payload, this.target, Boolean.FALSE);
         }

      } catch (RuntimeException e) {
         // Only a plain RuntimeException whose message starts with "Unable to stop" is rethrown.
         // Subclasses, other messages and all other throwables are swallowed.
         if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
            throw e;
         }
      } catch (Throwable e) {
         // reflective recreation is best-effort
      }

   }

   private void applyDiffResult() {
      DiffTask request = (DiffTask)this.target;
      ListDiffer differ = (ListDiffer)request.differ;
      // A result is applied only if its generation still equals the differ's newest one. Results
      // from older diffs are dropped so they cannot overwrite a newer list.
      if (differ.maxGeneration == request.generation) {
         List newList = (List)request.newList;
         androidx.recyclerview.widget.DiffUtil.DiffResult diff = (androidx.recyclerview.widget.DiffUtil.DiffResult)this.payload;
         Runnable commitCallback = (Runnable)request.commitCallback;
         // The old list is saved before the swap so that onListChanged receives both the old and
         // the new list.
         List previousList = differ.readOnlyList;
         differ.list = newList;
         // Both list fields are updated before dispatchUpdatesTo, so callbacks fired during
         // dispatch read the new contents.
         differ.readOnlyList = Collections.unmodifiableList(newList);
         diff.dispatchUpdatesTo(new ItemRangeCallback(differ.updateCallback));
         differ.onListChanged(previousList, commitCallback);
      }
   }

   private void runRemovedCallback() {
      // always fails with a NullPointerException
      throw null;
   }

   /**
    * The finally block schedules the next queued task even when the payload throws, so one failing
    * task does not stop the queue.
    */
   private void runAndContinue() {
      try {
         ((Runnable)this.payload).run();
      } finally {
         ((TaskQueue)this.target).scheduleNext();
      }
   }

   private void deliverLoadFailure() {
      ResourceRequest request = (ResourceRequest)this.payload;
      // A recycled request throws here, before either lock is taken.
      request.verifier.throwIfRecycled();
      // The request lock is taken before the job's monitor, so both locks are always held in the
      // same order.
      synchronized(request.lock) {
         synchronized((ResourceLoadJob)this.target) {
            CallbackList callbacks = ((ResourceLoadJob)this.target).callbacks;
            ListenerHolder listener = (ListenerHolder)this.payload;
            // Membership is checked with a new key that pairs the listener with the direct
            // executor, so it depends on RequestKey equality matching the stored entry. A listener
            // that is no longer registered gets no callback, but the pending count is still
            // decremented.
            RequestKey entry = new RequestKey(listener, SystemUtils.directExecutor);
            if (callbacks.entries.contains(entry)) {
               ResourceLoadJob job = (ResourceLoadJob)this.target;
               ListenerHolder failedListener = (ListenerHolder)this.payload;
               try {
                  GlideException failure = job.failure;
                  ((ResourceRequest)failedListener).onLoadFailed(failure, 5);
               } catch (Throwable e) {
                  // A listener error is rethrown wrapped. In that case decrementPending below is
                  // skipped.
                  throw new WrappedException(e);
               }
            }

            ((ResourceLoadJob)this.target).decrementPending();
         }
      }
   }

   private void loadPage() {
      ((WebView)this.payload).loadUrl(((JsInvocation)this.target).toString());
   }

   private void sendLocalBroadcast() {
      ((PlaybackRemoteControlHandler)this.target).context.sendBroadcast((Intent)this.payload);
   }

   private void resumePlayback() {
      MediaWrapper media = (MediaWrapper)this.payload;
      // A seek needs all of the following: a duration above the long-video threshold, a position
      // above zero, and more than 5% of the duration still left. Example: with duration 600000,
      // position 590000 leaves 10000, below 30000, so there is no seek. Position 300000 does seek.
      if (media != null && media.getDuration() > VideoUtils.getLongVideoProgressThreshold() && media.getPlaybackPosition() > 0L && Math.abs(media.getDuration() - media.getPlaybackPosition()) > media.getDuration() * 0.05D) {
         PlaybackManager2.seekTo(((MediaWrapper)this.payload).getPlaybackPosition());
         // Replaces target with true to mark that a seek was made.
         this.target = true;
      }

   }

   private void connectMessenger() {
      RequestQueue manager = (RequestQueue)this.payload;
      IBinder binder = (IBinder)this.target;
      // All outcomes are decided under the manager's lock. A null binder fails with "Null service
      // connection". A RemoteException from wrapping the binder fails with its message. Success
      // sets state 2 and queues a ManagerTask on the client's executor.
      synchronized(manager) {
         if (binder != null) {
            try {
               manager.messenger = new BinderWrapper(binder);
            } catch (RemoteException e) {
               manager.fail(0, e.getMessage());
               return;
            }

            manager.state = 2;
            ((ScheduledExecutorService)manager.client.data).execute(new ManagerTask(manager, 0));
            return;
         }

         manager.fail(0, "Null service connection");
      }
   }

   private void timeoutRequest() {
      RequestQueue manager = (RequestQueue)this.payload;
      int requestId = ((MessengerRequest)this.target).requestId;
      synchronized(manager) {
         // The request is looked up by its id. If that id is no longer pending, nothing happens.
         // Otherwise it is removed, completed with service error 3, and the queue is drained.
         MessengerRequest request = (MessengerRequest)manager.pendingRequests.get(requestId);
         if (request != null) {
            manager.pendingRequests.remove(requestId);
            request.complete(RpcAccess.serviceError(3, "Timed out waiting for response"));
            manager.drainQueue();
         }

      }
   }

   private void completeConnection() {
      ConnectionRequest request = (ConnectionRequest)this.target;
      // Nothing happens when the client map has no callbacks for the request's key.
      ClientCallbacks callbacks = (ClientCallbacks)((ClientManager)request.manager).clientMap.get((CacheKey)request.key);
      if (callbacks != null) {
         ConnectionResult result = (ConnectionResult)this.payload;
         // Error code 0 means success. Any other result is passed straight to the failure callback.
         if (result.getErrorCode() == 0) {
            request.connected = true;
            // If the client is already connected, it connects to the remote only when an earlier
            // sign-in stored an accessor. Otherwise it connects with a null accessor and the
            // client's required scopes, and a SecurityException is logged and reported as
            // ConnectionResult(10).
            if (((Listenable)request.client).isConnected()) {
               if (request.connected) {
                  RemoteService accessor = (RemoteService)request.accessor;
                  if (accessor != null) {
                     ((Listenable)request.client).connectRemote(accessor, (Set)request.scopes);
                  }
               }
            } else {
               try {
                  ((Listenable)request.client).connectRemote(null, ((Listenable)request.client).requiredScopes());
               } catch (SecurityException e) {
                  ((Listenable)request.client).logError("Failed to get service from broker.");
                  callbacks.notifyFailure(new ConnectionResult(10), null);
               }
            }
         } else {
            callbacks.notifyFailure(result, null);
         }
      }

   }

   /**
    * The client is disconnected on every path. The early return on an account failure calls
    * disconnect before returning.
    */
   private void completeSignIn() {
      SignInCoordinator coordinator = (SignInCoordinator)this.target;
      zak response = (zak)this.payload;
      ScopeList scopeList = SignInCoordinator.scopeList;
      ConnectionResult result = response.zaa();
      // Error code 0 means sign-in succeeded. The account resolution can still fail below.
      if (result.getErrorCode() == 0) {
         zav resolution = response.zab();
         AppUtils4.checkNotNull(resolution);
         ConnectionResult accountResult = resolution.zaa();
         if (accountResult.getErrorCode() != 0) {
            String description = String.valueOf(accountResult);
            Exception error = new Exception();
            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), error);
            coordinator.request.fail(accountResult);
            coordinator.client.disconnect();
            return;
         }

         ConnectionRequest request = coordinator.request;
         IBinder binder = zavAccess.getBinder(resolution);
         RemoteService accessor = null;
         if (binder != null) {
            int flags = ApiFlags.flags;
            // queryLocalInterface returns an object from this process when one exists. Otherwise
            // the binder is wrapped in a proxy with the accessor descriptor.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accessor = local instanceof RemoteService ? (RemoteService)local : new RemoteAccountProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
         }

         Set scopes;
         // The request stores the accessor and the coordinator's scopes, and connects now only if
         // it is already marked connected. If either value is null, the request fails with
         // ConnectionResult(4).
         if (accessor != null && (scopes = coordinator.scopes) != null) {
            request.accessor = accessor;
            request.scopes = scopes;
            if (request.connected) {
               ((Listenable)request.client).connectRemote(accessor, scopes);
            }
         } else {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            request.fail(new ConnectionResult(4));
         }
      } else {
         coordinator.request.fail(result);
      }

      coordinator.client.disconnect();
   }

   private void forwardEvent() {
      ((ServiceTarget)this.target).service.processPending();
      // Both branches resolve the app record through findPackage and skip the event when no record
      // is found. They differ only in calling logEvent or logEventDirect, depending on whether
      // this nested value is null.
      if (((zzab)this.payload).F.A() == null) {
         AnalyticsService service = ((ServiceTarget)this.target).service;
         zzab event = (zzab)this.payload;
         String packageName = event.D;
         AppUtils4.checkNotNull(packageName);
         zzp app = service.findPackage(packageName);
         if (app != null) {
            service.logEvent(event, app);
         }
      } else {
         AnalyticsService service = ((ServiceTarget)this.target).service;
         zzab event = (zzab)this.payload;
         String packageName = event.D;
         AppUtils4.checkNotNull(packageName);
         zzp app = service.findPackage(packageName);
         if (app != null) {
            service.logEventDirect(event, app);
         }
      }

   }

   private void updateCachedValue() {
      AnalyticsEventLogger logger = (AnalyticsEventLogger)this.payload;
      String value = (String)this.target;
      AppMetadataStore store = ((MeasurementComponent)logger.component).getAppMetadata();
      String previous = store.cachedValue;
      boolean changed;
      // The value is always stored, but a flush happens only when a non-null previous value
      // differs. Example: previous null gives no flush; "a" then "b" flushes; "a" then "a" does
      // not.
      if (previous != null && !previous.equals(value)) {
         changed = true;
      } else {
         changed = false;
      }

      store.cachedValue = value;
      if (changed) {
         ((MeasurementComponent)logger.component).getAppMetadata().flush();
      }

   }

   private void setConsent() {
      ((AnalyticsEventLogger)this.target).setConsent((Boolean)this.payload, true);
   }

   private void notifyDisconnected() {
      MeasurementEvents.handleDisconnect(((ServiceConnectionState)this.target).client, (ComponentName)this.payload);
   }

   private void attachRemoteService() {
      // Runs under the connection state's lock. connecting is cleared on every run, but the proxy
      // is installed only if the client is not already connected. Otherwise the new proxy is
      // discarded.
      synchronized((ServiceConnectionState)this.target) {
         ((ServiceConnectionState)this.target).connecting = false;
         if (!((ServiceConnectionState)this.target).client.isConnected()) {
            LogContext log = ((MeasurementComponent)((ServiceConnectionState)this.target).client.owner).logger;
            MeasurementComponent.requireInitialized(log);
            log.info.log("Connected to remote service");
            MeasurementEvents owner = ((ServiceConnectionState)this.target).client;
            MeasurementServiceProxy proxy = (MeasurementServiceProxy)this.payload;
            owner.checkOnWorkerThread();
            AppUtils4.checkNotNull(proxy);
            // The proxy is stored before flushQueue so that queued work runs against it.
            owner.proxy = proxy;
            owner.scheduleIdleTimeout();
            owner.flushQueue();
         }
      }
   }

   private void setEventInterceptor() {
      AnalyticsEventLogger logger = ((MeasurementDynamiteService)this.target).component.eventLogger;
      MeasurementComponent.requireInitialized(logger);
      zzci interceptor = (zzci)this.payload;
      logger.ensureInitialized();
      logger.checkOnWorkerThread();
      // Allowed cases: setting when none is set, setting the same instance again, or setting null
      // to clear. Replacing one non-null interceptor with a different one fails the state check
      // with "EventInterceptor already set."
      if (interceptor != null) {
         zzci current = logger.eventInterceptor;
         if (interceptor != current) {
            boolean unset;
            if (current == null) {
               unset = true;
            } else {
               unset = false;
            }

            AppUtils4.checkStateWithMessage("EventInterceptor already set.", unset);
         }
      }

      logger.eventInterceptor = interceptor;
   }

   private void dispatchAppEvent() {
      RandomProvider sink = ((MeasurementDynamiteService)this.target).component.utils;
      MeasurementComponent.requireInitialized(sink);
      zzcf event = (zzcf)this.payload;
      MeasurementComponent component = ((MeasurementDynamiteService)this.target).component;
      boolean enabled;
      // A null measurementEnabled counts as disabled.
      if (component.measurementEnabled != null && component.measurementEnabled.booleanValue()) {
         enabled = true;
      } else {
         enabled = false;
      }

      sink.dispatchEvent(event, enabled);
   }

   private void registerTasks() {
      try {
         SharedTaskRegistry registry = (SharedTaskRegistry)this.target;
         Set tasks = (Set)this.payload;
         AtomicReference cached = SharedTaskRegistry.current;
         registry.register(tasks);
      } catch (Exception e) {
         // registration failures are ignored
      }

   }

   private void notifyHubs() {
      Constants hubs = (Constants)this.payload;
      KeyframeData data = (KeyframeData)this.target;
      // The same data goes to the primary hub, then to the secondary hub.
      hubs.primaryHub.deliver(data);
      hubs.secondaryHub.deliver(data);
   }

   private void reportInstallComplete() {
      SyncRegistry registry = ((SplitSessionHolder)this.target).registry;
      SplitInstallRequestBuilder request = (SplitInstallRequestBuilder)this.payload;
      ArrayList moduleNames = request.moduleNames;
      ArrayList languages = SplitSessionHolder.toLanguageList(request.languages);
      // The Bundle reports session 0, status 5, error 0 and zero bytes. Module names and languages
      // are added only when non-empty, as new ArrayList copies, so the Bundle does not share the
      // request's lists.
      Bundle state = new Bundle();
      state.putInt("session_id", 0);
      state.putInt("status", 5);
      state.putInt("error_code", 0);
      if (!moduleNames.isEmpty()) {
         state.putStringArrayList("module_names", new ArrayList(moduleNames));
      }

      if (!languages.isEmpty()) {
         state.putStringArrayList("languages", new ArrayList(languages));
      }

      state.putLong("total_bytes_to_download", 0L);
      state.putLong("bytes_downloaded", 0L);
      registry.deliver(KeyframeData.fromBundle(state));
   }

   private void awaitFuture() {
      Object future = this.payload;
      // every path ends in a NullPointerException
      try {
         if (false) {
            throw (ExecutionException)null;
         }

         com.google.common.util.concurrent.Futures.getDone((Future)future);
      } catch (ExecutionException e) {
         e.getCause();
         throw null;
      } catch (Throwable e) {
         throw null;
      }

      throw null;
   }

   private void deliverMessage() {
      Intent intent = (Intent)this.payload;
      Context context = (Context)this.target;
      // setPackage limits the broadcast to receivers in this app's own package. The action is then
      // set and the payload is sent through the target context.
      intent.setPackage(context.getPackageName());
      ((Intent)this.payload).setAction("com.google.android.c2dm.intent.RECEIVE");
      context.sendBroadcast((Intent)this.payload);
   }

   public final void run() {
      // Type 28 is handled inline by a static call. Type 16 does nothing.
      switch(this.type) {
      case 0:
         this.openOverflowMenu();
         break;
      case 1:
         this.scrollToTab();
         break;
      case 2:
         this.attachActivity();
         break;
      case 3:
         this.unregisterCallbacks();
         break;
      case 4:
         this.recreateActivity();
         break;
      case 5:
         this.applyDiffResult();
         break;
      case 6:
         this.runRemovedCallback();
         break;
      case 7:
         this.runAndContinue();
         break;
      case 8:
         this.deliverLoadFailure();
         break;
      case 9:
         this.loadPage();
         break;
      case 10:
         this.sendLocalBroadcast();
         break;
      case 11:
         this.resumePlayback();
         break;
      case 12:
         this.connectMessenger();
         break;
      case 13:
         this.timeoutRequest();
         break;
      case 14:
         this.completeConnection();
         break;
      case 15:
         this.completeSignIn();
         break;
      case 16:
         break;
      case 17:
         this.forwardEvent();
         break;
      case 18:
         this.updateCachedValue();
         break;
      case 19:
         this.setConsent();
         break;
      case 20:
         this.notifyDisconnected();
         break;
      case 21:
         this.attachRemoteService();
         break;
      case 22:
         this.setEventInterceptor();
         break;
      case 23:
         this.dispatchAppEvent();
         break;
      case 24:
         this.registerTasks();
         break;
      case 25:
         this.notifyHubs();
         break;
      case 26:
         this.reportInstallComplete();
         break;
      case 27:
         this.awaitFuture();
         break;
      case 28:
         Observable8.handleProNetworkFailure((Observable8)this.target, (App)this.payload);
         break;
      default:
         this.deliverMessage();
      }

   }

   public final String toString() {
      // For type 27 the description starts from the simple class name and gets one appended entry
      // holding target. The entry is linked after the builder's head and then becomes the new
      // head. All other types use Object.toString().
      switch(this.type) {
      case 27:
         DescriptionBuilder builder = new DescriptionBuilder(this.getClass().getSimpleName(), 0);
         com.google.common.util.concurrent.FutureCallback stack = (com.google.common.util.concurrent.FutureCallback)this.target;
         TaggedHolder entry = new TaggedHolder(21, 0);
         ((TaggedHolder)builder.head).tertiary = entry;
         builder.head = entry;
         entry.secondary = stack;
         return builder.toString();
      default:
         return super.toString();
      }
   }
}
