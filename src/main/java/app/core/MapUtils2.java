/*
 * Adds up the serialized size of every map entry, using the entry type's computeMessageSize with
 * field number i; an empty map gives 0.
 */
package app.core;

import com.google.protobuf.MapEntryLite;

import java.util.Iterator;
import java.util.Map;

public final class MapUtils2
{

	public static int sumEntries(int i, Object obj, Object obj1)
	{
		ImmutableLinkedMap immutablelinkedmap = (ImmutableLinkedMap)obj;
		MapEntryLite mapentrytype = (MapEntryLite)obj1;
		int size = 0;
		if(immutablelinkedmap.isEmpty())
			return size;
		for(Iterator iterator = immutablelinkedmap.entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry entry = (Map.Entry)iterator.next();
			size += mapentrytype.computeMessageSize(i, entry.getKey(), entry.getValue());
		}
		return size;
	}
}
