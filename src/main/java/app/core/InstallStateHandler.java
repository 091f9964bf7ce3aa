/*
 * A Kotlin function object that reacts to an AppUpdateInfo in one of three ways: it starts the
 * flexible in-app update flow, completes a downloaded update, or, in any variant other than 0,
 * opens the store listing. invoke casts its argument and passes it to handleInstallState. Variant
 * 0 adds a first-run gate and a throttle kept in shared preferences under
 * last_check_google_app_update_time; other variants start the flow without those checks. Each flow
 * start first registers a new AppUpdateListener on the manager and afterwards logs
 * in_app_update_trigger, even if the start threw.
 */
package app.core;

import android.content.IntentSender;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class InstallStateHandler extends Lambda implements Function1 {
    /** The request code under which MainActivity receives the update flow's result. */
    public static final int REQUEST_APP_UPDATE = 100;
    public final int variant;
    public final FragmentActivity hostActivity;
    public final AppUpdateManager updateManager;

    public InstallStateHandler(int variant, FragmentActivity hostActivity, AppUpdateManager updateManager) {
        super(1);
        this.variant = variant;
        this.hostActivity = hostActivity;
        this.updateManager = updateManager;
    }

    public final void handleInstallState(AppUpdateInfo state) {
        switch (variant) {
            case 0: {
                // Availability 2 is the library's update-available value. When it matches but the
                // gate, throttle or network check stops the flow, the install-status and
                // availability-3 branches are not tried either.
                if (state.updateAvailability() == 2 && state.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    // On first run the flow is skipped unless the remote config reports it
                    // enabled.
                    if (FirstRunPrefs.isFirstRun() && !GpVersionProvider.getConfig().getEnabled()) {
                        return;
                    }
                    long limit = GpVersionProvider.getConfig().getCheckUpdateVersionLimit();
                    long lastCheckTime = FirstRunPrefs.getPreferences().getLong("last_check_google_app_update_time", 0L);
                    // A stored time of 0 means no check has happened yet. Example: a last check at
                    // 1000 ms with a limit of 500 ms lets the flow start only once the clock
                    // passes 1500 ms.
                    boolean timeExceeded = lastCheckTime == 0L || System.currentTimeMillis() > lastCheckTime + limit;
                    if (timeExceeded && NetworkStateHelper.isNetworkConnected(hostActivity)) {
                        // The check time is saved before the flow starts, so a start that throws
                        // still counts against the throttle.
                        long currentTime = System.currentTimeMillis();
                        SharedPreferences.Editor editor1 = FirstRunPrefs.getPreferences().edit();
                        editor1.putLong("last_check_google_app_update_time", currentTime);
                        editor1.apply();

                        updateManager.registerListener(new AppUpdateListener(hostActivity, updateManager));
                        try {
                            // The result returns to the host activity under REQUEST_APP_UPDATE; a
                            // SendIntentException is only printed.
                            updateManager.startUpdateFlowForResult(state, AppUpdateType.FLEXIBLE, hostActivity, REQUEST_APP_UPDATE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        Analytics3.logTechStatistics("in_app_update_trigger", null);
                    }
                } else if (state.installStatus() == 11) {
                    updateManager.completeUpdate();
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "TechStatistics";
                    StringFormats.reportWithProperty(event, "install_start", "background_switch", "trigger_tag");
                } else if (state.updateAvailability() == 3) {
                    updateManager.registerListener(new AppUpdateListener(hostActivity, updateManager));
                    try {
                        updateManager.startUpdateFlowForResult(state, AppUpdateType.FLEXIBLE, hostActivity, REQUEST_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                    Analytics3.logTechStatistics("in_app_update_trigger", null);
                }
                break;
            }
            // Handles the same cases without the first-run gate, throttle or network check, and
            // reports install_start without the background_switch property.
            default:
                if (state.updateAvailability() == 2 && state.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    updateManager.registerListener(new AppUpdateListener(hostActivity, updateManager));
                    try {
                        updateManager.startUpdateFlowForResult(state, AppUpdateType.FLEXIBLE, hostActivity, REQUEST_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                    Analytics3.logTechStatistics("in_app_update_trigger", null);
                } else if (state.installStatus() == 11) {
                    updateManager.completeUpdate();
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.category = "TechStatistics";
                    event.setAction("install_start");
                    event.report();
                } else if (state.updateAvailability() == 3) {
                    updateManager.registerListener(new AppUpdateListener(hostActivity, updateManager));
                    try {
                        updateManager.startUpdateFlowForResult(state, AppUpdateType.FLEXIBLE, hostActivity, REQUEST_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                    Analytics3.logTechStatistics("in_app_update_trigger", null);
                } else {
                    // When no update case applies, the store listing for this package opens.
                    NavigationUtils.openMarketListing(hostActivity, hostActivity.getPackageName());
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                handleInstallState((AppUpdateInfo) obj);
                return unit;
            default:
                handleInstallState((AppUpdateInfo) obj);
                return unit;
        }
    }
}
