// Stand-in for an internal of BidMachine, renamed RenderingConverters here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public final class RenderingConverters {
    private RenderingConverters() {
    }

    public static Object convertTaskName(io.bidmachine.protobuf.rendering.Rendering.Phase.Event.Task.TaskName taskName) {
        return null;
    }

    public static Object convertAnchor(io.bidmachine.protobuf.rendering.Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        return null;
    }
}
