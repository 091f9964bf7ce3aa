package app.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sets up the analytics user profile on the first start, and reports failures while updating it.
 */
public final class DateFormatHolder {
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private DateFormatHolder() {
    }

    /** Properties that keep their first value: when and through which channel the app was first used. */
    public static void initProfileOnce(Context context) {
        JSONObject once = new JSONObject();
        try {
            once.put("first_use_time", format.format(new Date()));
            once.put("first_channel", AppPrefs.getFirstChannel());
        } catch (JSONException e) {
            reportError("initProfileOnce", e);
            return;
        }
        Analytics2.getInstance().profileSetOnce(once);
        AppPrefs.setBoolean("profile_set_once", true);
    }

    /** The current values of the profile, sent once so that later starts only send changes. */
    public static void initProfileDefaults(Context context) {
        JSONObject profile = new JSONObject();
        try {
            profile.put("last_use_time", format.format(new Date()));
            profile.put("region", AppUtils3.getRegion(context));
            profile.put("language", Locale.getDefault().getLanguage());
        } catch (JSONException e) {
            reportError("initProfileDefaults", e);
            return;
        }
        Analytics2.getInstance().profileSet(profile);
        AppPrefs.setLong(System.currentTimeMillis(), "key_last_use_upload_time");
    }

    public static void reportError(String step, Exception e) {
        SystemUtils.reportCaughtException(new IllegalStateException(step, e));
    }
}
