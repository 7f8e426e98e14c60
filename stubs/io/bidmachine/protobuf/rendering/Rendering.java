// Stand-in for the BidMachine SDK class io.bidmachine.protobuf.rendering.Rendering (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package io.bidmachine.protobuf.rendering;

public class Rendering {
    public static class Phase {
        public static class Event {
            public static class Task {
                public static class TaskName {
                }
            }
        }
        public static class ViewComponent {
            public static class Layout {
                public static class Constraint {
                    public static class Anchor {
                    }
                }
            }
        }
    }
}
