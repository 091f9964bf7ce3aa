/*
 * Dialog click listener that opens the start-up dialog's target. It resolves the primary intent
 * described by the dialog data and starts it, falling back to the backup intent only when the
 * primary one does not resolve.
 */
package com.tordevio.larkplayer.gui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.tordevio.larkplayer.main.MainActivity;

import app.core.ActivityStarter;
import app.core.AtomicHelper;

public final class StartUpDialogClickListener implements DialogInterface.OnClickListener{

    public final Activity activity;
    public final StartUpDialog.DialogData dialogData;

    public StartUpDialogClickListener(MainActivity activity, StartUpDialog.DialogData
            dialogData){
        this.activity = activity;
        this.dialogData=dialogData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        Intent primaryIntent = AtomicHelper.resolveIntent(activity, dialogData.primaryIntent);
        if (primaryIntent == null){
            Intent backupIntent = AtomicHelper.resolveIntent(activity, dialogData.backupIntent);
            // If neither intent resolves, the click does nothing.
            if (backupIntent!=null){
                ActivityStarter.startActivity(activity, backupIntent);
            }
        }else{
            ActivityStarter.startActivity(activity, primaryIntent);
        }
    }
}
