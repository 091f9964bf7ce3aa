/*
 * Turns a JSONObject, given a ShapeCorner, into a RetryPolicy, and may throw JSONException.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser
{

	public abstract RetryPolicy parse(ShapeCorner timeSource, JSONObject jsonobject) throws JSONException;
}
