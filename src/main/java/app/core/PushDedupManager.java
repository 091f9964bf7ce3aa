package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Remembers the campaign ids of the latest pushes, so that a push delivered twice is shown once.
 */
public final class PushDedupManager {
    public static volatile PushDedupManager instance;

    private static final int MAX_IDS = 50;
    private final SharedPreferences prefs;

    public PushDedupManager(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("push_dedup", Context.MODE_PRIVATE);
    }

    /** False when campaignId was seen before; otherwise records it. A push without an id always passes. */
    public final synchronized boolean checkAndRecord(String campaignId) {
        if (TextUtils.isEmpty(campaignId)) {
            return true;
        }
        String stored = prefs.getString("campaign_ids", "");
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(stored)) {
            ids.addAll(Arrays.asList(stored.split("\n")));
        }
        if (ids.contains(campaignId)) {
            return false;
        }
        ids.add(campaignId);
        while (ids.size() > MAX_IDS) {
            ids.remove(0);
        }
        prefs.edit().putString("campaign_ids", TextUtils.join("\n", ids)).apply();
        return true;
    }
}
