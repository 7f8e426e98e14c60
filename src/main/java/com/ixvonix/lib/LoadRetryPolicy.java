/*
 * Decides whether to retry a failed load and how long to wait before it, and sets the minimum
 * retry count for each data type.
 */
package com.ixvonix.lib;

import java.io.FileNotFoundException;

public final class LoadRetryPolicy implements LoadErrorPolicy {
    @Override
    public final long getRetryDelayMs(LoadErrorPolicy.ErrorInfo info) {
        Throwable exception = info.exception;
        int errorCount = info.errorCount;
        // These failures are never retried.
        if ((exception instanceof ParseFailureException) || (exception instanceof FileNotFoundException) || (exception instanceof CleartextNotAllowedException) || (exception instanceof LoadTaskRunner.UnexpectedException)) {
            return -9223372036854775807L;
        }
        int defaultReason = DataSourceFailure.DEFAULT_VALUE;
        Throwable cause = exception;
        boolean isFatalReason = false;
        // Walks the cause chain looking for a data source failure with reason 2008.
        while (true) {
            if (cause != null) {
                if ((cause instanceof DataSourceFailure) && ((DataSourceFailure) cause).reason == 2008) {
                    isFatalReason = true;
                    break;
                }
                cause = cause.getCause();
            } else {
                break;
            }
        }
        // A cause with reason 2008 gets the same no-retry value as the failures above. Otherwise
        // the delay grows by one second per error, capped at five: errorCount 1 gives 0 ms, 3
        // gives 2000 ms, and 8 gives min(7000, 5000) = 5000 ms.
        return isFatalReason ? -9223372036854775807L : Math.min((errorCount - 1) * 1000, 5000);
    }

    @Override
    public final int getMinimumLoadableRetryCount(int dataType) {
        // Data type 7 gets at least six retries; every other type gets three.
        return dataType == 7 ? 6 : 3;
    }
}
