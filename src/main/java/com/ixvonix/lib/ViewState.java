/*
 * Defines four view states, error, idle, loading and success, as subclasses of a common base, each
 * exposing a static instance for callers to share. All pass 0 to the base constructor.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public abstract class ViewState extends UiStateBase {

    public static final class ErrorState extends ViewState {

        @NotNull
        public static final ErrorState instance = new ErrorState();

        public ErrorState() {
            super(0);
        }
    }

    public static final class IdleState extends ViewState {

        @NotNull
        public static final IdleState instance = new IdleState();

        public IdleState() {
            super(0);
        }
    }

    public static final class LoadingState extends ViewState {

        @NotNull
        public static final LoadingState instance = new LoadingState();

        public LoadingState() {
            super(0);
        }
    }

    public static final class SuccessState extends ViewState {

        @NotNull
        public static final SuccessState instance = new SuccessState();

        public SuccessState() {
            super(0);
        }
    }

    /**
     * The int argument is ignored and not passed on, so the states differ only by their class.
     */
    public ViewState(int i) {
    }
}
