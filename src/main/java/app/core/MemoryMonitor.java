/*
 * Takes a snapshot of memory and process details at construction: the runtime, the
 * ActivityManager, a MemoryInfo filled once, and the current process name.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class MemoryMonitor
{

	static
	{
		// Logger3.getInstance() runs once when the class loads, before any instance is built.
		Logger3.getInstance();
	}

	public final ActivityManager activityManager;
	public final Context context;
	public final ActivityManager.MemoryInfo memoryInfo;
	/**
	* Name of the current process, or the package name if it isn't listed.
	*/
	public final String processName;
	public final Runtime runtime;

	/**
	* Constructs a new memory monitor for the current process.
	*
	* @param context The context
	*/
	public MemoryMonitor(Context context)
	{
		runtime = Runtime.getRuntime();
		this.context = context;
		activityManager = (ActivityManager)context.getSystemService("activity");
		memoryInfo = new ActivityManager.MemoryInfo();
		// memoryInfo is filled only here, so it shows memory at the moment of construction.
		activityManager.getMemoryInfo(memoryInfo);
		int i = android.os.Process.myPid();
label0:
		{
			// Searches the running processes for this pid. If the list is null or has no match,
			// control leaves the labeled block and the package name is used instead.
			List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
			if(list != null)
			{
				Iterator<ActivityManager.RunningAppProcessInfo> iterator = list.iterator();
				ActivityManager.RunningAppProcessInfo runningappprocessinfo;
				do
				{
					if(!iterator.hasNext())
					{
						break label0;
					}
					runningappprocessinfo = iterator.next();
				} while(runningappprocessinfo.pid != i);
				processName = runningappprocessinfo.processName;
				return;
			}
		}
		processName = this.context.getPackageName();
	}
}
