/*
 * Event record whose final fields are copied from an EventParamsBuilder; toBundle merges its
 * extras and string parameters into a fresh Bundle.
 */
package app.core;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Set;

public final class EventParams {
	public final String eventId;
	public final String eventCategory;
	public final HashMap<String, String> stringParams;
	public final Bundle extraBundle;
	public final LogParams sessionInfo;
	public final OneArgFunction userInfo;

	public EventParams(EventParamsBuilder builder) {
		eventId = builder.eventId;
		eventCategory = builder.eventCategory;
		stringParams = builder.stringParams;
		extraBundle = builder.extraBundle;
		sessionInfo = builder.sessionInfo;
		userInfo = builder.userInfo;
	}

	public final Bundle toBundle() {
		// The copy leaves extraBundle unchanged; string parameters overwrite keys they share, so
		// extras {a=1} with params {a=x} give a=x. stringParams must be non-null.
		Bundle copy = extraBundle == null ? null : new Bundle(extraBundle);
		if (copy == null) {
			copy = new Bundle();
		}
		Set<String> set = stringParams.keySet();
		for (String key : set) {
			copy.putString(key, stringParams.get(key));
		}
		return copy;
	}
}
