/*
 * Supplies a Kotlin two-argument function, shared through INSTANCE, that takes a Composer and a
 * changed-flags number, builds content through ComposableContentKt.rememberContent with its
 * default arguments, and returns the resulting ComposableLambdaImpl.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableLambdaProvider extends Lambda implements Function2 {
    public static final ComposableLambdaProvider INSTANCE = new ComposableLambdaProvider();

    public ComposableLambdaProvider() {
        // Passes the arity 2 to Kotlin's Lambda, matching the two arguments of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        composer.A(320775570);
        Function3 composerHook = ComposerKt.a;
        // Keep this call between composer.A and composer.I.
        ComposableLambdaImpl a = ComposableContentKt.rememberContent(null, null, 0L, 0L, 0L, null, composer, 0, 255);
        composer.I();
        return a;
    }
}
