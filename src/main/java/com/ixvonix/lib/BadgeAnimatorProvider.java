/* Hands out the badge animator, made on first use. */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BadgeAnimatorProvider {
    public static final Lazy<BadgeAnimator> lazyInstance = LazyKt.lazy(BadgeAnimator::new);

    private BadgeAnimatorProvider() {
    }
}
