/*
 * Holds a cached value with its time in milliseconds, a flag, and a mutable count that starts at
 * 0.
 */
package app.core;

public final class CacheEntry
{

	public int count;
	public final boolean flag;
	public final long timeMillis;
	public final Object value;

	public CacheEntry(long l, boolean flag1, long l1, Object obj)
	{
		timeMillis = l;
		flag = flag1;
		value = obj;
	}

}
