// Stand-in for an internal of BidMachine's media3, renamed FrameDecoder here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class FrameDecoder {
    public void releaseOutputBuffer(DecodedFrame frame) {
    }

    public static class DecodedFrame extends io.bidmachine.media3.decoder.DecoderOutputBuffer {
    }
}
