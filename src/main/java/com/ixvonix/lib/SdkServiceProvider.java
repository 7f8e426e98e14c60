/*
 * Assembles a new SdkService on every get() call from nine providers. Seven of them are passed in
 * by the caller, and the two time sources come from fixed singletons. Nothing is cached, so each
 * call asks every provider again. The argument order in get must match the service constructor,
 * which takes the two time sources after the guard and before the metrics store.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SdkServiceProvider implements ValueFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<ServiceRegistry> registryProvider;

    public final ValueProvider<EventRepository> eventRepositoryProvider;

    public final ValueProvider<TaskScheduler> schedulerProvider;

    public final ValueProvider<Executor> executorProvider;

    public final ValueProvider<SyncGuard> guardProvider;

    public final ValueProvider<TimeSource> primaryTimeProvider;

    public final ValueProvider<TimeSource> secondaryTimeProvider;

    public final ValueProvider<MetricsStore> metricsStoreProvider;

    /**
     * The scheduler parameter must be a SharedValueProvider, while the other six parameters accept
     * any ValueProvider.
     */
    public SdkServiceProvider(ValueProvider contextProvider, ValueProvider registryProvider, ValueProvider eventRepositoryProvider,
                              SharedValueProvider schedulerProvider, ValueProvider executorProvider, ValueProvider guardProvider,
                              ValueProvider metricsStoreProvider) {
        // The two time sources cannot be injected; the primary and secondary always come from
        // these singleton instances.
        PrimaryTimeSourceFactory primaryTime = PrimaryTimeSourceFactory.InstanceHolder.INSTANCE;
        SecondaryTimeSourceFactory secondaryTime = SecondaryTimeSourceFactory.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.registryProvider = registryProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.primaryTimeProvider = primaryTime;
        this.secondaryTimeProvider = secondaryTime;
        this.metricsStoreProvider = metricsStoreProvider;
    }

    @Override
    public final Object get() {
        // Providers are called in field order, so any side effects of getting a value occur in
        // that sequence.
        return new SdkService(this.contextProvider.get(), this.registryProvider.get(), this.eventRepositoryProvider.get(),
                this.schedulerProvider.get(), this.executorProvider.get(), this.guardProvider.get(), this.primaryTimeProvider.get(), this.secondaryTimeProvider.get(),
                this.metricsStoreProvider.get());
    }
}
