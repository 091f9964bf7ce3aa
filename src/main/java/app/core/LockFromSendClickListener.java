/*
 * Handles several buttons of LockFromSendActivity through one listener, with classId choosing the
 * branch. Three branches report a "check_lock_in_click" analytics event under "PrivacyFolder",
 * sourced "out_send", with their own LockInEventParams. Opening the folder dispatches a
 * MediaDirectoryGrantTask and then finishes the activity. Locking passes the items taken from the
 * launching intent to PrivacyFolder.lockOutgoing. The last branch finishes only once storage
 * access is held, and otherwise requests it.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.tordevio.larkplayer.privacy.activity.LockFromSendActivity;

import java.util.List;

public final class LockFromSendClickListener implements View.OnClickListener {
    public final int classId;
    public final LockFromSendActivity activity;

    public LockFromSendClickListener(LockFromSendActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LockFromSendActivity activity = this.activity;
        // 0 opens the folder, 1 just finishes, 2 cancels, 3 locks the files, and any other value
        // checks storage permission.
        switch (this.classId) {
            case 0: {
                LockInEventParams params = LockInEventParams.OPEN_FOLDER;
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "PrivacyFolder";
                event.setAction("check_lock_in_click");
                event.setProperty("out_send", "operation_source");
                params.invoke(event);
                event.report();
                DeviceUtils.log();
                // Both branches dispatch the same grant task; only the follow-up action differs,
                // built from the intent when one exists.
                if (activity.getIntent() == null) {
                    PrivacyFolderLauncher openAction = new PrivacyFolderLauncher(activity, "out_lock_in", true);
                    MainThreadExecutor.dispatch(new MediaDirectoryGrantTask(activity, "", openAction, true));
                } else {
                    activity.getIntent().putExtra("key_first_out_lock_in", true);
                    activity.getIntent().putExtra("key_back_to_settings", true);
                    Intent intent = activity.getIntent();
                    OpenPrivacyIntentAction openAction = new OpenPrivacyIntentAction(activity, intent);
                    MainThreadExecutor.dispatch(new MediaDirectoryGrantTask(activity, "", openAction, true));
                }
                // finish is called right after dispatch returns.
                activity.finish();
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            case 2: {
                LockInEventParams params = LockInEventParams.CANCEL;
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "PrivacyFolder";
                event.setAction("check_lock_in_click");
                event.setProperty("out_send", "operation_source");
                params.invoke(event);
                event.report();
                DeviceUtils.log();
                activity.finish();
                return;
            }
            case 3: {
                LockInEventParams params = LockInEventParams.LOCK_FILES;
                AnalyticsEvent event = new AnalyticsEvent();
                event.category = "PrivacyFolder";
                event.setAction("check_lock_in_click");
                event.setProperty("out_send", "operation_source");
                params.invoke(event);
                event.report();
                DeviceUtils.log();
                // The items are read from the intent extras according to the intent action.
                String action = activity.getIntent().getAction();
                List list = PreferenceHelper.getActionItems(activity.getIntent().getExtras(), action);
                // With no items nothing is locked and the activity stays open.
                if (!list.isEmpty()) {
                    list.toString();
                    DeviceUtils.log();
                    // The permission guide is shown only once, so the flag is cleared right after reading it.
                    boolean showGuide = AppPreferences.getEditor().preferences.getBoolean("KEY_NEED_SHOW_PERMISSION_GUIDE1", true);
                    AppPreferences prefs = AppPreferences.getEditor();
                    prefs.putBoolean("KEY_NEED_SHOW_PERMISSION_GUIDE1", false);
                    prefs.apply();
                    // The item count and the guide flag read above go to the callback that runs
                    // after locking.
                    int size = list.size();
                    PrivacyFolder.lockOutgoing(activity, list, new LockFilesCallback(showGuide, activity, size));
                }
                return;
            }
            default: {
                // On manage-storage devices only that permission counts. Otherwise access is held
                // when runtime permissions are not in use or WRITE_EXTERNAL_STORAGE is granted.
                if (DeviceUtils.usesManageStorage() ? PermissionUtils.hasManageStoragePermission() : !DeviceUtils.usesRuntimePermissions() || PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    activity.finish();
                } else {
                    AppVersions.requestPermissionDefault(activity, DeviceUtils.usesManageStorage() ? "android.permission.MANAGE_EXTERNAL_STORAGE" : "android.permission.WRITE_EXTERNAL_STORAGE", "out_send",
                            null, new ActivityAction(29, activity), 26);
                }
                return;
            }
        }
    }
}
