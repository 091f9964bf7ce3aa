/*
 * Starts a split-install request on a remote service for a set of modules plus language resources.
 * doWork converts the module names into bundles and appends one bundle per language under the key
 * "language". It then records an event with the current time and code 2 in the list held by
 * taskSource, and calls startInstall with a callback tied to the completion source. A
 * RemoteException is logged together with both input lists and delivered to the completion source
 * as a RuntimeException.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class InstallLanguagesTask extends SafeRunnable {
    public final SplitInstallListener installer;

    public final Collection moduleNames;

    public final Collection languages;

    public final TypedHolder taskSource;

    public final CallbackResultHandler taskCompletionSource;

    public InstallLanguagesTask(SplitInstallListener installer, CallbackResultHandler errorCallback,
                                ArrayList moduleNames, ArrayList languages,
                                TypedHolder taskSource, CallbackResultHandler taskCompletionSource) {
        // The error callback is handed to the SafeRunnable superclass, which wraps doWork.
        super(errorCallback);
        this.installer = installer;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.taskSource = taskSource;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void doWork() {
        CallbackResultHandler completionSource = this.taskCompletionSource;
        SplitInstallListener installer = this.installer;
        TypedHolder source = this.taskSource;
        Collection moduleNames = this.moduleNames;
        ArrayList bundles = SplitInstallListener.toBundleList(moduleNames);
        Collection languages = this.languages;
        // Presized to the number of languages, because exactly one bundle is added per language.
        ArrayList languageBundles = new ArrayList<>(languages.size());
        // The unchecked cast means a non-String element fails with ClassCastException at this
        // point.
        for (String language : (Collection<String>) languages) {
            Bundle bundle = new Bundle();
            bundle.putString("language", language);
            languageBundles.add(bundle);
        }
        // Module bundles come first in the request, followed by the language bundles.
        bundles.addAll(languageBundles);
        try {
            // The event is recorded before startInstall is called, so it stays in the list even
            // when the remote call throws.
            List events = (List) source.value;
            long currentTimeMillis = System.currentTimeMillis();
            events.add(new EventRecord(currentTimeMillis, 2));
            ((SplitInstallService) installer.serviceHolder.service).startInstall(installer.packageName, bundles,
                    SplitInstallListener.buildParams(source), new SplitInstallCallback(installer, completionSource, 2));
        } catch (RemoteException e) {
            SplitInstallListener.logger.warn(e, "startInstall(%s,%s)", moduleNames, languages);
            // Wrapping the exception completes the task as failed instead of leaving callers
            // waiting.
            completionSource.setException(new RuntimeException(e));
        }
    }
}
