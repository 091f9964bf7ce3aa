/*
 * Settings message holding a kind code, a list of items, a weight, a name, a title, an enabled
 * flag and presence bits, exposed through read-only getters. One shared empty instance is
 * registered with the base class when the class loads. dynamicMethod answers the base class's
 * numbered requests with that instance, a fresh instance, a factory or message info built around
 * it.
 */
package app.core;

public final class ProtoSettingsMessage extends GeneratedMessageBase
{
    /**
     * Declared before the static block so that it already exists when the block registers it;
     * static initializers run in textual order.
     */
    private static final ProtoSettingsMessage EMPTY_INSTANCE = new ProtoSettingsMessage();
    private int bitField0;
    private int kind_;
    private RandomAccessList items_;
    private double weight_;
    private String name_;
    private String title_;
    private boolean enabled_;
    
    public ProtoSettingsMessage()
    {
        // The defaults are non-null, so the list and string getters return non-null values on a
        // new instance.
        this.items_ = ArrayObjectList.EMPTY_LIST;
        this.name_ = "";
        this.title_ = "";
    }
    
    static
    {
        GeneratedMessageBase.registerDefaultInstance(ProtoSettingsMessage.class, ProtoSettingsMessage.EMPTY_INSTANCE);
    }
    
    public static ProtoSettingsMessage getDefaultInstance() {
        return EMPTY_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final int i)
    {
        // The request code is shifted down by one before matching: 6 becomes case 5 and returns
        // the shared empty instance, and 4 becomes case 3 and builds a new one. A code of 2, which
        // maps to the missing case 1, and any out-of-range code return null.
        switch (i-1) {
            default: {
                return null;
            }
            case 5: {
                return ProtoSettingsMessage.EMPTY_INSTANCE;
            }
            case 4: {
                return new ProtoFactory(10, null);
            }
            case 3: {
                return new ProtoSettingsMessage();
            }
            case 2: {
                final Object[] info = {"", "", ProtoDescriptor.INSTANCE, "", ProtoSettingsMessage.class, "", "", "", ""};
                ProtoSettingsMessage instance = EMPTY_INSTANCE;
                return new RawMessageInfo(instance, "", info);
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    public final double getWeight() {
        return this.weight_;
    }
    
    public final String getName() {
        return this.name_;
    }
    
    public final String getTitle() {
        return this.title_;
    }
    
    public final RandomAccessList getItems() {
        return this.items_;
    }
    
    public final boolean isEnabled() {
        return this.enabled_;
    }
    
    /**
     * Presence bits in bitField0 are 4 for count, 8 for limit and 16 for range; each has-method
     * tests only its own bit.
     */
    public final boolean hasLimit() {
        boolean result;
        if ((this.bitField0 & 8) != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
    
    public final boolean hasRange() {
        boolean result;
        if ((this.bitField0 & 16) != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
    
    public final boolean hasCount() {
        boolean result;
        if ((this.bitField0 & 4) != 0) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
    
    // Maps the stored kind 0..4 to 1..5; any other value maps to 1.
    public final int getKindValue() {
        final int kindValue = this.kind_;
        int result;
        if (kindValue != 0) {
            result = 2;
            if (kindValue != 1) {
                if (kindValue != 2) {
                    result = 4;
                    if (kindValue != 3) {
                        if (kindValue != 4) {
                            result = 0;
                        } else {
                            result = 5;
                        }
                    }
                } else {
                    result = 3;
                }
            }
        } else {
            result = 1;
        }
        // Zero comes out only for a stored kind outside 0..4; for example, 7 fails every test,
        // ends at 0 and is reported as 1, the same as kind 0.
        if (result == 0) {
            return 1;
        }
        return result;
    }
}
