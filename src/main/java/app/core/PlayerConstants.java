package app.core;

import android.os.Build;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PlayerConstants
{

	/**
	 * Lower-case manufacturer/model pairs, separated by a slash.
	 */
	public static final String BLOCKED_DEVICES[] = {
		"hmd global/nokia g10", "hmd global/nokia g20"
	};
	public static final LazyErrorHandler LOCK = new LazyErrorHandler();
	/** This device as "manufacturer/model", lower case, in the form that BLOCKED_DEVICES uses. */
	public static final Lazy IO_SCHEDULER = LazyKt.lazy(() -> (Build.MANUFACTURER + "/" + Build.MODEL).toLowerCase(Locale.ROOT));
	/** The remote config of the battery optimization prompt. */
	public static final Lazy MAIN_SCHEDULER = LazyKt.lazy(() -> LazyFactory2.getConfig(BatteryOptimizeConfig.class, "battery_optimize_config"));

}
