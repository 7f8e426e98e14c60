/*
 * Models a countdown as one of three states held in an observable value: ready, counting with a
 * number of seconds, or finished. Ready and Finished each expose one shared instance. Countdown is
 * a value type whose equality and hash depend only on seconds.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CountdownState {
    abstract class State {
        public static final class Ready extends State {
            @NotNull
            public static final State.Ready INSTANCE = new State.Ready();
        }

        public static final class Countdown extends State {
            public final int seconds;

            public Countdown(int seconds) {
                this.seconds = seconds;
            }

            @Override
            public final int hashCode() {
                return Integer.hashCode(this.seconds);
            }

            /**
             * The mask widens seconds to an unsigned long, so seconds = -1 prints as
             * Countdown(seconds=4294967295) and not -1.
             */
            @Override
            @NotNull
            public final String toString() {
                // seconds is printed as an unsigned value
                return LogText.create("Countdown(seconds=").append((Object) String.valueOf(this.seconds & 0xffffffffL)).append(')').toString();
            }

            @Override
            public final boolean equals(@Nullable Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof State.Countdown)) {
                    return false;
                }
                State.Countdown other = (State.Countdown) o;
                return this.seconds == other.seconds;
            }
        }

        public static final class Finished extends State {
            @NotNull
            public static final State.Finished INSTANCE = new State.Finished();
        }
    }

    @NotNull
    ObservableValue<State> getState();
}
