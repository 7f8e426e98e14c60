package com.ixvonix.lib;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Meteor {
    @NotNull
    public final Point start;
    @NotNull
    public final Point end;
    public final int color;
    public final long startTime;
    public final long endTime;
    public boolean isDown;

    // midpoint of start and end, moved down by a fifth of the distance between them
    public final Point getControlPoint() {
        int x = (this.start.x + this.end.x) / 2;
        // Example: start (0,0), end (30,40) gives distance 50, offset 10, midpoint (15,20),
        // control point (15,30).
        int y = MathKt.roundToInt(((float) Math.sqrt(((this.end.y - this.start.y) * (this.end.y - this.start.y)) + ((this.end.x - this.start.x) * (this.end.x - this.start.x)))) * 0.2f) + ((this.start.y + this.end.y) / 2);
        return new Point(x, y);
    }

    @Override
    public final int hashCode() {
        // This uses exactly the fields compared in equals, so equal meteors always hash alike.
        int result = ((this.start.hashCode() * 31) + this.end.hashCode()) * 31;
        result = HashUtils.hashInt(this.color, result, 31);
        result = HashUtils.hashLong(this.startTime, result, 31);
        result = HashUtils.hashLong(this.endTime, result, 31);
        // isDown is mutable and part of the hash. Changing it while the meteor sits in a hash set
        // or map key makes it unfindable.
        return result + (this.isDown ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Meteor(start=" + this.start + ", end=" + this.end + ", color=" + this.color + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", isDown=" + this.isDown + ')';
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Meteor)) {
            return false;
        }
        Meteor meteor = (Meteor) other;
        if (!Intrinsics.areEqual(this.start, meteor.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, meteor.end)) {
            return false;
        }
        if (this.color != meteor.color) {
            return false;
        }
        if (this.startTime != meteor.startTime) {
            return false;
        }
        if (this.endTime != meteor.endTime) {
            return false;
        }
        return this.isDown == meteor.isDown;
    }

    public Meteor(@NotNull Point start,
                  @NotNull Point end,
                  int color,
                  long startTime,
                  long endTime,
                  boolean isDown) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isDown = isDown;
    }
}
