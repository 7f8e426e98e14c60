/*
 * Attaches one throwable to another as suppressed, through reflection. The nested holder finds
 * Throwable's public addSuppressed(Throwable) once, when the holder class is first initialized,
 * and caches it in a static field, or null if no match is found. addSuppressed invokes the cached
 * method, does nothing when it is null, and rethrows any failure unchecked.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ThrowableUtils {

    public static final class SuppressedMethodHolder {
        @Nullable
        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            Method found = null;
            for (Method method : methods) {
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // Only a method with exactly one parameter can match; any other count gives
                    // null, which never equals Throwable.class.
                    Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                        found = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = found;

            // Scans for getSuppressed; the result is not kept.
            for (int i = 0; i < methods.length && !Intrinsics.areEqual(methods[i].getName(), "getSuppressed"); i++) {}
        }
    }

    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so that wrapper is what gets rethrown here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
