package com.ixvonix.lib;

/**
 * A single shared instance that checks its builder argument for null and adds nothing to it.
 */
public final class NoOpConfigurator extends Lambda implements OneArgFunction {
    public static final NoOpConfigurator INSTANCE = new NoOpConfigurator();

    public NoOpConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ParamChecks.checkNotNullParameter((ClassSerialDescriptorBuilder) obj, "$this$null");
        return UnitValue.INSTANCE;
    }
}
