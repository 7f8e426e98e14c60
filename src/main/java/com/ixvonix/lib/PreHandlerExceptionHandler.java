/*
 * Coroutine exception handler that acts only on API levels 26 and 27. There it finds Thread's
 * public static getUncaughtExceptionPreHandler by reflection and passes the exception and the
 * current thread to the handler that method returns. The lookup result, found or not, is cached in
 * _preHandler, so later calls skip reflection. On other API levels, or when no method or handler
 * is available, the exception is ignored here. Any failure while looking up or calling the
 * pre-handler is rethrown as-is.
 */
package com.ixvonix.lib;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds this instance until the reflective lookup has run, then the found method or null.
    @Nullable
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable throwable) {
        try {
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
                Object obj = this._preHandler;
                Method method = null;
                // Any other value is a cached result, which can be null if an earlier lookup found
                // nothing usable.
                if (obj != this) {
                    method = (Method) obj;
                } else {
                    try {
                        Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        int modifiers = declaredMethod.getModifiers();
                        // A method that is not both public and static leaves method null, and that
                        // null is cached too, so the lookup is not retried.
                        if (Modifier.isPublic(modifiers)) {
                            if (Modifier.isStatic(modifiers)) {
                                method = declaredMethod;
                            }
                        }
                    } catch (Throwable unused) {
                        method = null;
                    }
                    this._preHandler = method;
                }
                // The call uses a null receiver because the method is static; a null return, or
                // one that is not an UncaughtExceptionHandler, is skipped.
                Object invoke = method != null ? method.invoke(null) : null;
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
                }
            }
        } catch (Throwable thrown) {
            // Failures from the reflective call, for example a checked InvocationTargetException,
            // or from the pre-handler itself, leave here unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method always throws; its RuntimeException return type exists only so callers can
        // write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
