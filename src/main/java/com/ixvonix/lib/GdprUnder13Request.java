/*
 * Request for the /opengdpr path, built with the "GDPR_UNDER_13" label and a long handed to zn.
 * Its checker accepts a response only when the int passed alongside it equals 200.
 */
package com.ixvonix.lib;

public final class GdprUnder13Request extends zn {

    public final class ResponseChecker implements x8.a {
        @Override
        public final boolean a(e94 response, int i, String str) {
            return i == 200;
        }
    }

    public GdprUnder13Request(long j) {
        super("GDPR_UNDER_13", j);
    }

    @Override
    public final x8.a a() {
        return new ResponseChecker();
    }

    @Override
    public final String getPath() {
        return "/opengdpr";
    }
}
