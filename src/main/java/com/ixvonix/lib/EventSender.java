/*
 * Sends one event through a transport runtime. The sender is built with a transport context, name,
 * encoding, transformer and runtime. Each call to a() packs these with the event into an fi
 * request. It then converts the event payload to bytes with the transformer and stamps two clock
 * readings from the runtime. Finally it passes the built event, its callback and a per-event
 * context to the runtime's scheduler.
 */
package com.ixvonix.lib;

import java.util.HashMap;

public final class EventSender<T> implements mr4<T> {

    public final pr4 transportContext;
    public final String transportName;
    public final t01 encoding;
    public final ir4<T, byte[]> transformer;
    public final tr4 runtime;

    public EventSender(pr4 transportContext, String transportName, t01 encoding, ir4<T, byte[]> transformer, tr4 runtime) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }

    // Builds the request, turns it into an event and hands that to the scheduler.
    public final void a(ih event, wr4 callback) {
        tr4 runtime = this.runtime;
        fi.a requestBuilder = new fi.a();
        pr4 transportContext = this.transportContext;
        // The constructor accepts nulls. A missing field only surfaces here, as a
        // NullPointerException on the first send, before anything reaches the scheduler.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        requestBuilder.a = transportContext;
        requestBuilder.c = event;
        String transportName = this.transportName;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        requestBuilder.b = transportName;
        ir4<T, byte[]> transformer = this.transformer;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        requestBuilder.d = transformer;
        t01 encoding = this.encoding;
        if (encoding == null) {
            throw new NullPointerException("Null encoding");
        }
        requestBuilder.e = encoding;
        String missing = "";
        if (requestBuilder.e == null) {
            missing = FileUtils.concat("", " encoding");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(FileUtils.concat("Missing required properties:", missing));
        }
        fi request = new fi(requestBuilder.a, requestBuilder.b, requestBuilder.c, requestBuilder.d, requestBuilder.e);
        // The runtime is cast to ur4 to reach its scheduler and clocks, so any other tr4
        // implementation fails here with ClassCastException.
        ur4 transportRuntime = (ur4) runtime;
        nx3 scheduler = transportRuntime.c;
        // The scheduling context comes from the transport context, combined with the value the
        // event reports through d().
        ii context = request.a.e(request.c.d());
        jh.a eventBuilder = new jh.a();
        eventBuilder.f = new HashMap<>();
        // Two separate clocks on the runtime fill d and e, so the event carries both readings
        // taken at send time.
        eventBuilder.d = transportRuntime.a.getTime();
        eventBuilder.e = transportRuntime.b.getTime();
        eventBuilder.d(request.b);
        // The transformer turns the event's c() value into bytes, and n01 keeps those bytes
        // together with the encoding that describes them.
        eventBuilder.c(new n01(request.e, (byte[]) ((ir4) request.d).apply(request.c.c())));
        eventBuilder.b = request.c.a();
        // The g field stays unset unless both e() and its a() are non-null.
        if (request.c.e() != null && request.c.e().a() != null) {
            eventBuilder.g = request.c.e().a();
        }
        request.c.b();
        scheduler.a(callback, eventBuilder.b(), context);
    }
}
