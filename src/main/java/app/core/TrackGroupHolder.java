/*
 * Base for one track in a media3 TrackGroup. It stores the group index, the track index and that
 * track's Format, and leaves priority and compatibility checks to subclasses.
 */
package app.core;

import androidx.media3.common.TrackGroup;

public abstract class TrackGroupHolder
{

	public final androidx.media3.common.Format format;
	public final int index;
	public final TrackGroup tracks;
	public final int trackIndex;

	public TrackGroupHolder(int i, int j, TrackGroup trackgroup)
	{
		index = i;
		tracks = trackgroup;
		trackIndex = j;
		format = trackgroup.getFormat(j);
	}

	public abstract int getPriority();

	public abstract boolean isCompatibleWith(TrackGroupHolder trackgroupholder);
}
