/*
 * Turns intent URI strings into Intents and starts activities, services or broadcasts from them,
 * but only after PackageManager resolves the intent and allExported finds every matching component
 * exported. Each method catches any exception, prints it and reports false, except sendBroadcast,
 * which returns true in every case. startActivity and startService use the handler's context,
 * while startActivityForResult needs InitProvider.currentActivity to be present and not finishing.
 */
package com.tordevio.hybrid.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.ResolveInfo;

import com.tordevio.hybrid.InitProvider;
import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.bridge.Parameter;

import java.util.List;

import app.core.ViewUtils;
import app.core.NavigationUtils;
import app.core.WebViewBridge2;

public class IntentHandler extends WebViewBridge2 {

    @HandlerMethod
    public boolean startActivity(@Parameter("intentUri") String intentUri) {
        Context ctx = context;
        boolean ret = false;
        try {
            Intent intent = ViewUtils.createPackageIntent(ctx, intentUri);
            // Required when starting an activity from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (allExported(ctx.getPackageManager().queryIntentActivities(intent, 0))) {
                ctx.startActivity(intent);
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @HandlerMethod
    public boolean startService(@Parameter("intentUri") String intentUri) {
        Context ctx = context;
        boolean ret = false;
        try {
            Intent intent = NavigationUtils.parseIntentWithBundle(intentUri);
            if (allExported(ctx.getPackageManager().queryIntentServices(intent, 0))) {
                ctx.startService(intent);
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @HandlerMethod
    public boolean startActivityForResult(@Parameter("intentUri") String intentUri,
                                          @Parameter("requestCode") int requestCode) {
        boolean ret = false;
        Activity activity = InitProvider.currentActivity;
        // With no live activity there is nothing to deliver the result to, so the call returns
        // false without parsing the URI.
        if (activity != null && !activity.isFinishing()) {
            try {
                Intent intent = ViewUtils.createPackageIntent(activity, intentUri);
                if (allExported(activity.getPackageManager().queryIntentActivities(intent, 0))) {
                    activity.startActivityForResult(intent, requestCode);
                    ret = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @HandlerMethod
    public boolean sendBroadcast(@Parameter("intentUri") String intentUri) {
        Context ctx = context;
        try {
            Intent intent = NavigationUtils.parseIntentWithBundle(intentUri);
            List<ResolveInfo> resolves = ctx.getPackageManager().queryBroadcastReceivers(intent, 0);
            // The size check means an empty match list sends nothing, since allExported on its own
            // accepts an empty list.
            if (resolves.size() > 0 && allExported(resolves)) {
                ctx.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private static boolean allExported(List<ResolveInfo> resolves) {
        for (ResolveInfo r : resolves) {
            // Broadcast receivers are reported through activityInfo, so they take the first
            // branch; a result with neither field counts as not exported.
            ComponentInfo ci = r.activityInfo != null ? r.activityInfo : r.serviceInfo;
            if (ci == null || !ci.exported) {
                return false;
            }
        }
        // Also reached for an empty list, so an intent that nothing resolves passes this check.
        return true;
    }
}
