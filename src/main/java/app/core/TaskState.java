package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The watchdog's record of one playback: when it started (startTime is also its key), what
 * played, in which process, and whether and why it was interrupted. Records are kept as JSON so
 * that a playback killed with the process is found on the next start.
 */
public final class TaskState {
    public String startTime = "";
    public long startMillis;
    public String title = "";
    public String detail = "";
    public String mediaType = "";
    public int count;
    public int pid;
    /** 1 when the app was exempt from battery optimisation. */
    public int flagEnabled;
    public boolean active;
    public boolean interrupted;
    public String cause;
    public int status;
    public long exitTimestamp;
    public Integer exitReason;

    public TaskState() {
    }

    public TaskState(JSONObject json) {
        this.startTime = json.optString("start_time", "");
        this.startMillis = json.optLong("start_millis");
        this.title = json.optString("title", "");
        this.detail = json.optString("detail", "");
        this.mediaType = json.optString("media_type", "");
        this.count = json.optInt("count");
        this.pid = json.optInt("pid");
        this.flagEnabled = json.optInt("flag_enabled");
        this.active = json.optBoolean("active");
        this.interrupted = json.optBoolean("interrupted");
        this.cause = json.has("cause") ? json.optString("cause") : null;
        this.status = json.optInt("status");
        this.exitTimestamp = json.optLong("exit_timestamp");
        this.exitReason = json.has("exit_reason") ? Integer.valueOf(json.optInt("exit_reason")) : null;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("start_time", this.startTime);
            json.put("start_millis", this.startMillis);
            json.put("title", this.title);
            json.put("detail", this.detail);
            json.put("media_type", this.mediaType);
            json.put("count", this.count);
            json.put("pid", this.pid);
            json.put("flag_enabled", this.flagEnabled);
            json.put("active", this.active);
            json.put("interrupted", this.interrupted);
            if (this.cause != null) {
                json.put("cause", this.cause);
            }
            json.put("status", this.status);
            json.put("exit_timestamp", this.exitTimestamp);
            if (this.exitReason != null) {
                json.put("exit_reason", this.exitReason.intValue());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public final String toString() {
        return "TaskState" + toJson();
    }
}
