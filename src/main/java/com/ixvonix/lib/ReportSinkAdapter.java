/*
 * Holds a HostRef so it can be passed wherever a ReportSink.Callback is expected.
 */
package com.ixvonix.lib;

public final class ReportSinkAdapter implements ReportSink.Callback {
    public final HostRef host;

    public ReportSinkAdapter(HostRef hostRef) {
        this.host = hostRef;
    }
}
