/*
 * Shows an optional start-up dialog driven by the remote config value start_up_dialog_vp. The JSON
 * is parsed into DialogData, and the dialog appears only while the installed version code is below
 * its maxVersion, with StartUpDialogClickListener handling the button.
 */
package com.tordevio.larkplayer.gui.dialogs;

import android.text.TextUtils;

import com.tordevio.larkplayer.main.MainActivity;

import app.core.AppVersionUtils;
import app.core.FeatureFlags2;
import app.core.GsonHolder;
import app.core.NavigationUtils;
import app.core.SystemUtils;

public abstract class StartUpDialogHelper{

    public static void showStartUpDialog(MainActivity activity){
        FeatureFlags2 mGetConfig = FeatureFlags2.instance;

        String value = mGetConfig.getString("start_up_dialog_vp");
        TextUtils.isEmpty(value);
        try{
            StartUpDialog.DialogData dialogData = GsonHolder.gson
                    .fromJson(value, StartUpDialog.DialogData.class);
            // Gson yields null for a missing or empty value, so no config means no dialog.
            if (dialogData == null){
                return;
            }
            // For example, a maxVersion of 500 shows the dialog on version 499 but not on 500 or
            // later.
            if (AppVersionUtils.getVersionCode(activity)>=dialogData.maxVersion){
                return;
            }
            NavigationUtils
                    .showConfirmDialog(activity, dialogData.title, dialogData.message, dialogData.buttonName, null,
                            new StartUpDialogClickListener(activity, dialogData), null);
        }
        catch (Exception e){
            // Malformed JSON or any other failure is reported with the raw value, and the dialog
            // is skipped.
            SystemUtils.reportCatchError("ERROR firebase config of start_up_dialog:" + value, e);
        }
    }
}
