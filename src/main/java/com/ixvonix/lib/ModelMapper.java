/*
 * Singleton one-argument Kotlin function that converts a model through OrtbModels.convert. A null
 * argument is replaced by the value of OrtbModels.defaultModel, so a null input still yields a
 * conversion of the default.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelMapper extends Lambda implements Function1 {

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
