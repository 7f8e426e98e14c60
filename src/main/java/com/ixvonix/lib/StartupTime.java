/*
 * An immutable value holding a wall-clock time, an elapsed-realtime reading and an uptime reading
 * in milliseconds. Equality, hashing and text are all built from the three values.
 */
package com.ixvonix.lib;

public final class StartupTime extends StartupTimeBase {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final long elapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final long epochMillis() {
        return this.epochMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Equality accepts any StartupTimeBase, reading the other side through its accessors, and
        // requires all three values to match.
        if (!(obj instanceof StartupTimeBase)) {
            return false;
        }
        StartupTimeBase startupTimeBase = (StartupTimeBase) obj;
        if (this.epochMillis != startupTimeBase.epochMillis() || this.elapsedRealtime != startupTimeBase.elapsedRealtime() || this.uptimeMillis != startupTimeBase.uptimeMillis()) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        long j = this.epochMillis;
        long j2 = this.elapsedRealtime;
        long j3 = this.uptimeMillis;
        // Each long is folded to an int by xoring its high and low halves; for example, 2^32 + 5
        // folds to 4. The three folds are then combined using the multiplier 1000003.
        return (((((((int) (j ^ j >>> 32)) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ ((int) (j3 ^ (j3 >>> 32))));
    }

    @Override
    public final long uptimeMillis() {
        return this.uptimeMillis;
    }

    @Override
    public final String toString() {
        // Lists the three values in field order after the class name, built through LogText and
        // StringFormat.
        StringBuilder sb = LogText.create("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        return StringFormat.appendAndBuild(sb, this.uptimeMillis, "}");
    }
}
