package com.ixvonix.lib;

/**
 * The scheduler an SDK service hands its deferred work to (SdkServiceProvider passes one to each
 * service it builds); the services name only the type.
 */
public interface TaskScheduler {
}
