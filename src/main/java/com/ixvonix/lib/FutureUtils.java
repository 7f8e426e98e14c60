/*
 * Reads the result of an already completed future while deferring thread interrupts, and wraps a
 * future and callback into a Runnable that reports the outcome. The runnable first tries Guava's
 * internal fast path for a failure, then falls back to getUninterruptibly. Thrown errors and
 * runtime exceptions reach onFailure directly, and an ExecutionException reaches it as its cause.
 */
package com.ixvonix.lib;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
	public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
		if (!future.isDone()) {
			// Calling this on an unfinished future is a precondition failure, not a blocking wait.
			throw new IllegalStateException(LocalDataTypes.formatMessage("Future was expected to be done: %s", future));
		}
		boolean interrupted = false;
		while (true) {
			V result;
			try {
				result = future.get();
			} catch (InterruptedException unused) {
				// The interrupt is swallowed and get is retried, but the flag is remembered so the
				// thread's interrupt status is restored once a result or failure is in hand.
				interrupted = true;
				continue;
			} catch (Throwable e) {
				if (interrupted) {
					Thread.currentThread().interrupt();
				}
				throw e;
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
			return result;
		}
	}

	public static final class FutureCallbackRunnable<V> implements Runnable {
		public final FutureCallback<? super V> callback;
		public final Future<V> future;

		public FutureCallbackRunnable(ListenableFuture future, FutureCallback callback) {
			this.future = future;
			this.callback = callback;
		}

		@Override
		public final void run() {
			Object obj;
			Future<V> future = this.future;
			if ((future instanceof InternalFutureFailureAccess) && (obj = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future)) != null) {
				this.callback.onFailure((Throwable) obj);
				return;
			}
			try {
				obj = FutureUtils.getUninterruptibly(this.future);
			} catch (RuntimeException e) {
				this.callback.onFailure(e);
				return;
			} catch (ExecutionException e2) {
				this.callback.onFailure(e2.getCause());
				return;
			} catch (Error e3) {
				this.callback.onFailure(e3);
				return;
			}
			this.callback.onSuccess((V) obj);
		}

		@Override
		public final String toString() {
			MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(FutureCallbackRunnable.class.getSimpleName());
			FutureCallback<? super V> resultCallback = this.callback;
			helper.addValue(resultCallback);
			return helper.toString();
		}
	}
}
