package app.core;

/**
 * Message of one item: its name, count and whether it is enabled. ItemDelegate builds it.
 */
public final class ItemMessage extends GeneratedMessageBase {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    private String name_ = "";
    private int count_;
    private boolean enabled_;

    static {
        GeneratedMessageBase.registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0007",
                        new Object[]{"name_", "count_", "enabled_"});
            case 3:
                return new ItemMessage();
            case 4:
                return new ItemDelegate(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final int getCount() {
        return this.count_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }
}
