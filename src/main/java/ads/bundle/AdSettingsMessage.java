package ads.bundle;

import java.util.Objects;

public final class AdSettingsMessage extends GeneratedMessageBase implements DynamicMessage {
    private static final AdSettingsMessage DEFAULT_INSTANCE = new AdSettingsMessage();
    private int kind;
    private AdSettings config;
    private int variant;
    private int count;

    static {
        GeneratedMessageBase.registerDefaultInstance(AdSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static void resetKind(AdSettingsMessage settings) {
        settings.kind = 1;
    }

    public static void setConfig(AdSettingsMessage settings, AdSettings config) {
        Objects.requireNonNull(config);
        settings.config = config;
    }

    public static void setVariant(AdSettingsMessage settings, int variant) {
        settings.variant = androidx.savedstate.e_2.w(variant);
    }

    public static void setCount(AdSettingsMessage settings, int count) {
        settings.count = count;
    }

    public static AdSettingsBuilder newBuilder() {
        return (AdSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // ads.bundle.GeneratedMessageBase
    public final Object dynamicMethod(int type, Object arg1, Object arg2) {
        switch (type - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AdSettingsMessage();
            case 4:
                return new AdSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final AdSettings getConfig() {
        AdSettings config = this.config;
        return config == null ? AdSettings.getDefault() : config;
    }

    public final int getKind() {
        switch (this.kind) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            default:
                return 1;
        }
    }

    public final boolean hasConfig() {
        return this.config != null;
    }

    public final int getVariant() {
        int var = androidx.savedstate.e_2.z(this.variant);
        return var == 0 ? 1 : var;
    }

    public final int getCount() {
        return this.count;
    }

    public static AdSettingsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
