package app.core;

public abstract class PlayerConstants
{

	/**
	 * Lower-case manufacturer/model pairs, separated by a slash.
	 */
	public static final String BLOCKED_DEVICES[] = {
		"hmd global/nokia g10", "hmd global/nokia g20"
	};
	public static final LazyErrorHandler LOCK = new LazyErrorHandler();
	public static final LazySchedulerLazy IO_SCHEDULER = Lazies.lazy(ExtrasFormatter.DEFAULT);
	public static final LazySchedulerLazy MAIN_SCHEDULER = Lazies.lazy(ExtrasFormatter.INSTANCE);

}
