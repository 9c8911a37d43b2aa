package ads.bundle;

public final class LiteMessage extends GeneratedMessageBase implements DynamicMessage {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int flags_;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        GeneratedMessageBase.registerDefaultInstance(LiteMessage.class, liteMessage);
    }

    public static void applyFlags(LiteMessage message) {
        message.flags_ = 16;
    }

    public static LiteBuilder newBuilder() {
        return (LiteBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // ads.bundle.GeneratedMessageBase
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        return i1 != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new LiteBuilder(null);
                }
                return new LiteMessage();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
        }
        return (byte) 1;
    }

    public static LiteMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    public final int getFlags() {
        return this.flags_;
    }

    public static LiteMessage defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
}
