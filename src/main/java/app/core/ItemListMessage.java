/*
 * Holds two lists of items and static helpers that each take the message first and change one
 * field. Adding and removing first pass the field through mutable(), clearing puts the shared
 * empty list back, and setAllItems fills a fresh list before assigning it. dynamicMethod answers
 * the message runtime's numbered requests.
 */
package app.core;

import java.util.List;

/**
 * Generated message with two repeated fields, items and allItems. Both start as the shared
 * immutable empty list and are copied before the first write.
 */
public final class ItemListMessage extends GeneratedMessageBase {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private RandomAccessList items = ArrayObjectList.EMPTY_LIST;
    private RandomAccessList allItems = ArrayObjectList.EMPTY_LIST;

    static {
        GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A list whose mutable flag is set is kept, and any other goes through growList; the cast
     * needs every stored list to be a MutabilityAwareList.
     */
    private static RandomAccessList mutable(RandomAccessList list) {
        return ((MutabilityAwareList) list).mutable ? list : GeneratedMessageBase.growList(list);
    }

    public static void addAllItems(ItemListMessage message, List values) {
        message.items = mutable(message.items);
        for (Object value : values) {
            // A null element throws NullPointerException here, and the elements before it stay
            // added.
            value.getClass();
            message.items.add(value);
        }
    }

    public static void clearItems(ItemListMessage message) {
        message.items = ArrayObjectList.EMPTY_LIST;
    }

    public static void removeItemAt(ItemListMessage message, int index) {
        message.items = mutable(message.items);
        message.items.remove(index);
    }

    public static void setAllItems(ItemListMessage message, List values) {
        RandomAccessList list = GeneratedMessageBase.growList(ArrayObjectList.EMPTY_LIST);
        for (Object value : values) {
            // A null element throws before the assignment, so allItems keeps its old list.
            value.getClass();
            list.add(value);
        }
        message.allItems = list;
    }

    public static void clearAll(ItemListMessage message) {
        message.allItems = ArrayObjectList.EMPTY_LIST;
    }

    public static void removeItemAtIndex(ItemListMessage message, int index) {
        message.allItems = mutable(message.allItems);
        message.allItems.remove(index);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests count from 1, so request 1 gives the byte 1, request 4 a new message and
        // request 6 the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ModelBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
