/*
 * JSON object created holding a single "userId" entry; JSONObject.put drops the key when the value
 * is null.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdPayload extends JSONObject {
    public UserIdPayload(String userId) throws JSONException {
        super();
        this.put("userId", userId);
    }
}
