/*
 * Maps positions to microseconds linearly from the values handed to e90, and returns -1 for
 * getDataEndPosition.
 */
package com.ixvonix.lib;

public final class g90 extends e90 implements gz3 {
    public g90(long j, long j2, kq2.a header, boolean z) {
        super(j, j2, header.f, header.c, z);
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final long getTimeUs(long j) {
        // Positions before b clamp to 0. For example, b=100, e=128000 and j=16100 give
        // 16000*8*1000000/128000 = 1000000.
        return Math.max(0L, j - this.b) * 8 * 1000000 / this.e;
    }
}
