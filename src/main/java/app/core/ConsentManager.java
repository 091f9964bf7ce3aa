/*
 * Obtains consent information from the service locator and decides how a privacy options request
 * is answered. showConsentForm runs its checks on the main thread. Depending on whether consent
 * information exists, whether a current form is present and which privacy options requirement is
 * reported, it does one of three things: it posts a ConsentRunnable with a code from 0 to 3 to the
 * main handler, starts a background consent request, or shows the controller's form and schedules
 * an UpdateTask.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Executor;

public final class ConsentManager {
   public static volatile ConsentManager instance;
   public static boolean initialized;
   public final ConsentManager2 consentInformation;

   /**
    * Throws through checkNotNullExpressionValue when the locator yields no consent information.
    */
   public ConsentManager(Context context) {
      ConsentManager2 information = (ConsentManager2)ServiceLocator.getInstance(context).componentProvider.get();
      KotlinSupport.checkNotNullExpressionValue(information, "getConsentInformation(...)");
      this.consentInformation = information;
   }

   /** The consent server's answer to the request, or null while it has none. */
   public static Object resolveConsent(ConsentManager manager, ConsentRequest request) {
      return request.response;
   }

   public static void showConsentForm(Activity activity, ConsentCallback callback) {
      ConsentController consentController = (ConsentController)ServiceLocator.getInstance(activity).factoryProvider.get();
      consentController.getClass();
      DefaultsHolder.ensureMainThread();
      ConsentManager2 consentInfo = (ConsentManager2)ServiceLocator.getInstance(activity).componentProvider.get();
      if (consentInfo == null) {
         DefaultsHolder.mainHandler.post(new ConsentRunnable(callback, 0));
      } else {
         boolean formPending = consentInfo.flowController.currentForm.get() != null;
         ConsentStatus notRequired = ConsentStatus.NOT_REQUIRED;
         // Code 1 is posted when there is no current form and the requirement is anything other
         // than NOT_REQUIRED. A consent request then starts only if the information is initialized
         // and its form-shown flag, read under consentLock, is still false.
         if (!formPending && consentInfo.getPrivacyOptionsRequirement() != notRequired) {
            DefaultsHolder.mainHandler.post(new ConsentRunnable(callback, 1));
            if (consentInfo.isInitialized()) {
               boolean formShown;
               synchronized (consentInfo.consentLock) {
                  formShown = consentInfo.formShown;
               }
               if (!formShown) {
                  // The flag is set before the request is queued on the requester's background
                  // executor, with ConsentInfoListener for success and IndexedCallback for
                  // failure.
                  consentInfo.setFormShown(true);
                  ConsentRequestParams requestParameters = consentInfo.requestParameters;
                  ConsentInfoListener successListener = new ConsentInfoListener(consentInfo);
                  IndexedCallback failureListener = new IndexedCallback(18, consentInfo);
                  ConsentRequester requester = consentInfo.requester;
                  ((Executor)requester.backgroundExecutor).execute(new ConsentRequestTask(requester, activity, requestParameters, successListener, failureListener));
                  return;
               }
            }
            consentInfo.isInitialized();
            consentInfo.isFormShown();
         } else if (consentInfo.getPrivacyOptionsRequirement() == notRequired) {
            DefaultsHolder.mainHandler.post(new ConsentRunnable(callback, 2));
         } else {
            // Here a current form exists and options are required: code 3 is posted when the
            // controller holds no form, otherwise the form is shown and an UpdateTask is queued on
            // the controller's executor.
            ConsentFormHolder consentFormHolder = (ConsentFormHolder)consentController.formReference.get();
            if (consentFormHolder == null) {
               DefaultsHolder.mainHandler.post(new ConsentRunnable(callback, 3));
            } else {
               consentFormHolder.show(activity, callback);
               UpdateTask updateTask = new UpdateTask(21, consentController);
               consentController.executor.execute(updateTask);
            }
         }
      }
   }
}
