/*
 * Reports video decoder counters to the player's analytics, chosen by id. Id 0 stores the counters
 * on the player and sends event 1015 with the current event info. Any other id sends event 1020
 * for the current period and then clears the stored counters.
 */
package app.core;

import androidx.media3.exoplayer.DecoderCounters;

public final class ExecutorTask
	implements Runnable
{

	public final DecoderCounters argument;
	public final int id;
	public final VideoEventDispatcher owner;

	public ExecutorTask(VideoEventDispatcher videoeventdispatcher, DecoderCounters decoderstats, int i)
	{
		id = i;
		owner = videoeventdispatcher;
		argument = decoderstats;
	}

	@Override
	public final void run()
	{
		switch(id)
		{
		case 0:
		{
			// owner.listener must be a VideoSurfaceCallbacks and player.analytics an
			// AnalyticsDispatcher, or these casts throw ClassCastException.
			PlayerCore player = ((VideoSurfaceCallbacks)owner.listener).owner;
			player.videoDecoderStats = argument;
			AnalyticsDispatcher analytics = (AnalyticsDispatcher)player.analytics;
			HostOwner host = analytics.createCurrentEventInfo();
			analytics.sendEvent(host, 1015, new ListenerDispatcher(host, argument, 0));
			return;
		}
		default:
		{
			DecoderCounters decoderstats = argument;
			// Takes the stats' lock so that updates made under it are visible before reporting.
			synchronized(decoderstats)
			{
			}
			VideoEventListener listener = owner.listener;
			PlayerCore player = ((VideoSurfaceCallbacks)listener).owner;
			AnalyticsDispatcher analytics = (AnalyticsDispatcher)player.analytics;
			HostOwner host = analytics.createEventInfo(analytics.periodTracker.currentPeriod);
			analytics.sendEvent(host, 1020, new ListenerDispatcher(host, decoderstats, 3));
			// The counters are cleared only after the event is sent, and the dispatcher built
			// above keeps its own reference to them.
			player.videoDecoderStats = null;
			return;
		}
		}
	}
}
