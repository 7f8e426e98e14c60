/*
 * Supplies the extractor array for one container format fixed at construction. Type 0 gives FLV, 1
 * gives Ogg and 2 gives AC-3; any other value, including a negative one, falls through to WAV.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.flv.FlvExtractor;
import io.bidmachine.media3.extractor.ogg.OggExtractor;
import io.bidmachine.media3.extractor.ts.Ac3Extractor;
import io.bidmachine.media3.extractor.wav.WavExtractor;

public final class ExtractorsProvider implements ExtractorsFactory {
    public final int type;

    public ExtractorsProvider(int type) {
        this.type = type;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Each call invokes the chosen class's factory method again; nothing is cached here.
        switch (this.type) {
            case 0:
                return FlvExtractor.a();
            case 1:
                return OggExtractor.a();
            case 2:
                return Ac3Extractor.a();
            default:
                return WavExtractor.a();
        }
    }
}
