/*
 * Runnable that picks one of two static calls on the stored view object by a fixed mode: mode 0
 * calls j, any other mode calls b.
 */
package com.ixvonix.lib;

public final class ControlsRunnable implements Runnable {

    public final int mode;
    public final io.bidmachine.media3.ui.b playerView;

    public ControlsRunnable(io.bidmachine.media3.ui.b playerView2, int i) {
        this.mode = i;
        this.playerView = playerView2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                io.bidmachine.media3.ui.b.j(this.playerView);
                return;
            // Every mode other than 0, including negative values, lands here.
            default:
                io.bidmachine.media3.ui.b.b(this.playerView);
                return;
        }
    }
}
