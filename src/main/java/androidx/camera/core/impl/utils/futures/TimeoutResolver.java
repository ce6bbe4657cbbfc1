/*
 * Captures a future, a scheduler, an argument, a flag and a timeout value. When
 * CallbackToFutureAdapter supplies a completer, all five go with it to Futures.a, whose result is
 * returned unchanged.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class TimeoutResolver implements CallbackToFutureAdapter.Resolver {
    public final ListenableFuture future;
    public final ScheduledExecutorService scheduler;
    public final long timeoutMillis;
    public final boolean flag;
    public final Object argument;

    /**
     * Parameters run timeout, scheduler, argument, flag, future, which differs from the field
     * order, so callers must follow this order.
     */
    public TimeoutResolver(long timeoutMillis, ScheduledExecutorService scheduler, Object argument, boolean flag, ListenableFuture future) {
        this.future = future;
        this.scheduler = scheduler;
        this.argument = argument;
        this.flag = flag;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.a(this.future, this.scheduler, this.argument, this.flag, this.timeoutMillis, completer);
    }
}
