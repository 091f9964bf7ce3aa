package app.core;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One set of remote config values with the time they were fetched, the experiments that they came
 * from and the personalization assignments; the whole set is kept as one JSON object.
 */
public final class ConfigMap {
    /** The fetch time of a set that was never fetched, such as the defaults. */
    public static final Date DEFAULT_DATE = new Date(0L);
    public static final Date EMPTY = DEFAULT_DATE;

    public final JSONObject values;
    public final Date updateTime;
    public final JSONArray experiments;
    public final JSONObject assignments;
    public final JSONObject json;

    public ConfigMap(JSONObject values, Date updateTime, JSONArray experiments, JSONObject assignments) throws JSONException {
        this.values = values;
        this.updateTime = updateTime;
        this.experiments = experiments;
        this.assignments = assignments;
        JSONObject json = new JSONObject();
        json.put("configs_key", values);
        json.put("fetch_time_key", updateTime.getTime());
        json.put("abt_experiments_key", experiments);
        json.put("personalization_metadata_key", assignments);
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
