/*
 * Dependency injection factory that hands object creation to one of two module interfaces, chosen
 * by kind. Kind 0 uses the banner module and any other value uses the rich media light module. The
 * module passed in must match the kind, or the cast in get throws.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class ModuleClassFactory implements ClassFactory {
    public final int kind;
    public final SimpleModuleInterface module;

    public ModuleClassFactory(SimpleModuleInterface simpleModuleInterface, int kind) {
        this.kind = kind;
        this.module = simpleModuleInterface;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        if (this.kind != 0) {
            return RichMediaLightModuleInterface.m((RichMediaLightModuleInterface)this.module, diConstructor);
        }
        return BannerModuleInterface.c((BannerModuleInterface)this.module, diConstructor);
    }
}
