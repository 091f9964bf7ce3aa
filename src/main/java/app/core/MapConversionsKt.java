package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MapConversionsKt extends MapUtils3 {
	/**
	 * An empty map gives the shared EmptyList and one entry gives a singleton list. Otherwise
	 * the result is an ArrayList in the map's insertion order.
	 */
	public static List toPairList(LinkedHashMap entries) {
		int size = entries.size();
		kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
		if (size == 0) {
			return empty;
		}
		Iterator it = entries.entrySet().iterator();
		if (!it.hasNext()) {
			return empty;
		}
		Map.Entry entry = (Map.Entry) it.next();
		if (!it.hasNext()) {
			return AppHelper2.singletonListOf(new Pair2(entry.getKey(), entry.getValue()));
		}
		ArrayList result = new ArrayList(entries.size());
		result.add(new Pair2(entry.getKey(), entry.getValue()));
		do {
			Map.Entry e = (Map.Entry) it.next();
			result.add(new Pair2(e.getKey(), e.getValue()));
		} while (it.hasNext());
		return result;
	}
}
