/*
 * Builds one TaggedHolder at class load. It maps seven classes to their encoder singletons and
 * uses a FailingObjectEncoder as the fallback. Each class is put into the first map and removed
 * from the second, so the second map stays empty. Both maps are copied into new HashMaps before
 * they are handed to TaggedHolder.
 */
package app.core;

import java.util.HashMap;

public abstract class ClassMapHolder {
    public static final TaggedHolder converters;

    static {
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        com.google.firebase.encoders.ObjectEncoder fallbackEncoder = new FailingObjectEncoder();

        map.put(ClassMapHolder.class, ClientMetricsEncoder.INSTANCE);
        map2.remove(ClassMapHolder.class);

        map.put(EncodedMessage.class, EncodedMessageEncoder.INSTANCE);
        map2.remove(EncodedMessage.class);

        map.put(LongPair.class, LongPairEncoder.INSTANCE);
        map2.remove(LongPair.class);

        map.put(MetricsEntry.class, MetricsEntryEncoder.INSTANCE);
        map2.remove(MetricsEntry.class);

        map.put(TimedValue.class, TimedValueEncoder.INSTANCE);
        map2.remove(TimedValue.class);

        map.put(SourceHolder.class, StorageMetricsEncoder.INSTANCE);
        map2.remove(SourceHolder.class);

        map.put(LongPair2.class, LongPair2Encoder.INSTANCE);
        map2.remove(LongPair2.class);

        converters = new TaggedHolder(new HashMap(map), new HashMap(map2), fallbackEncoder, 26);
    }
}
