/*
 * Reacts to Firebase results: on a new messaging token it stores the token, sets it as an
 * analytics user property and reports a change event, then always asks FcmTokenSync to sync. On a
 * completed task it records a changed app instance id in the analytics profile and in preferences,
 * and logs any failure instead of throwing. invoke forwards to an EventSink. None of the
 * constructors use their arguments.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.tordevio.larkplayer.feature.fcm.FcmInstanceIdService;

import kotlinx.coroutines.android.HandlerContext;

import org.json.JSONObject;

public final class FcmTokenHandler implements ValueConsumer, OnSuccessListener, OnCompleteListener, CoreMarker, ListenerEvent {
    public FcmTokenHandler(HandlerHost host, int i, int i1) {
    }

    /** A token given through the consumer side is handled as a successful token fetch. */
    @Override
    public void accept(Object obj) {
        onSuccess(obj);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        int serviceValue = FcmInstanceIdService.DEFAULT_VALUE;
        // The store, user property and event happen only when the token differs from the value
        // AppPrefs.getStringSafely returns.
        if (!TextUtils.equals(AppPrefs.getStringSafely(), str)) {
            PrefsEditor prefs = (PrefsEditor) AppPrefs.getPrefs();
            prefs.edit();
            prefs.putString("key.fcm_token", str);
            int count = PlayCounter.count;
            prefs.apply();
            Analytics2.getInstance().setUserProperty("fcm_token", str);
            // A null token reaches this check only after it has already been stored and sent as a
            // user property; it then fails as a null parameter.
            if (str == null) {
                NullChecks.throwParameterNull("token");
                throw null;
            } else {
                AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                analyticsEvent.category = "UserLogUpdate";
                analyticsEvent.setAction("fcm_token_change");
                analyticsEvent.setProperty("android", "data_source");
                analyticsEvent.setProperty(str, "fcm_token");
                analyticsEvent.report();
            }
        }
        // The sync is requested even when the token is unchanged.
        FcmTokenSync.getInstance().sync();
    }

    @Override
    public void onComplete(Task task) {
        if (task == null) {
            NullChecks.throwParameterNull("task");
            throw null;
        }
        try {
            if (task.isSuccessful()) {
                String str = (String) task.getResult();
                // Empty results and ids equal to the stored one are ignored, so the profile is
                // updated only on a real change.
                if (str != null && str.length() > 0 && !TextUtils.equals(((PrefsEditor) AppPrefs.getPrefs()).sharedPreferences.getString("key_firebase_appinstanceid", null), str)) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("firebase_appinstanceid", task.getResult());
                    Analytics2.getInstance().profileSet(jSONObject);
                    PrefsEditor prefs = (PrefsEditor) AppPrefs.getPrefs();
                    prefs.getClass();
                    prefs.putString("key_firebase_appinstanceid", str);
                    prefs.apply();
                }
            }
        } catch (Exception e) {
            e.getMessage();
            SystemUtils.logFailure();
        }
    }

    @Override
    public void invoke(Object obj) {
        ((EventSink) obj).dispatch();
    }

    public FcmTokenHandler(HandlerContext handlerContext) {
    }

    public FcmTokenHandler() {
    }
}
