package com.ixvonix.lib;

/**
 * Stateless mapper shared through INSTANCE. The 1 passed to super is its arity.
 */
public final class ModelMapper extends Lambda implements OneArgFunction {

    public static final ModelMapper INSTANCE = new ModelMapper();

    public ModelMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        com.moloco.sdk.internal.ortb.model.l model = (com.moloco.sdk.internal.ortb.model.l) p1;
        return model != null
                ? OrtbModels.convert(model)
                : OrtbModels.convert((com.moloco.sdk.internal.ortb.model.l) OrtbModels.defaultModel.getValue());
    }
}
