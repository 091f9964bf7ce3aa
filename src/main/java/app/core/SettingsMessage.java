/*
 * Message type with a version, two flags and two repeated lists: items of ConfigMessage and
 * entries of SettingEntry. A shared default instance is registered in the static block.
 * dynamicMethod answers the runtime's requests for that default, for new instances, for builders
 * and for field metadata. The static setters replace a list that is not flagged mutable before
 * writing to it.
 */
package app.core;

import java.util.List;

public final class SettingsMessage extends GeneratedMessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField;
    private int version;
    private boolean enabled;
    private boolean active;
    private RandomAccessList items;
    /**
     * Both lists start out as the same shared EMPTY_LIST object, so a write must go through a
     * replacement list.
     */
    private RandomAccessList entries = items = ArrayObjectList.EMPTY_LIST;

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static void setItem(SettingsMessage message, int index, ConfigMessage item) {
        RandomAccessList items;
        RandomAccessList list = items = message.items;
        // A list is written in place only when it is flagged mutable. Otherwise growList's result
        // is stored back on the message first, and the set goes to that list.
        if (!((MutabilityAwareList)items).mutable) {
            message.items = GeneratedMessageBase.growList(list);
        }
        // The index must already exist, because List.set replaces an element and never appends
        // one.
        message.items.set(index, item);
    }

    public static void setEntry(SettingsMessage message, int index, SettingEntry entry) {
        RandomAccessList entries;
        RandomAccessList list = entries = message.entries;
        if (!((MutabilityAwareList)entries).mutable) {
            message.entries = GeneratedMessageBase.growList(list);
        }
        message.entries.set(index, entry);
    }

    @Override
    public final Object dynamicMethod(int methodToPerform) {
        // The request number is shifted down by one. Request 1 returns the byte 1, 3 returns field
        // metadata, 4 a new message, 5 a builder and 6 the default instance; 2 and any other value
        // return null.
        switch (methodToPerform - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The two class objects give the runtime the element types of the repeated fields.
                Object[] fieldInfo = new Object[]{"", "", "", ConfigMessage.class, "", SettingEntry.class, "", ""};
                SettingsMessage defaultInstance = SettingsMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fieldInfo);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new SettingsMessageBuilder(SettingsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsMessage.DEFAULT_INSTANCE;
            }
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final SettingEntry getEntry(int index) {
        return (SettingEntry)this.entries.get(index);
    }

    public final ConfigMessage getItem(int index) {
        return (ConfigMessage)this.items.get(index);
    }

    public final List getEntryList() {
        return this.entries;
    }

    public final RandomAccessList getItemList() {
        return this.items;
    }

    public final boolean hasVersion() {
        // Bit 0 of bitField records whether version was set; getVersion still returns the int
        // default of 0 when it was not.
        if ((this.bitField & 1) != 0) {
            return true;
        }
        return false;
    }
}
