/*
 * Extractor contract: start a seek at a position, read from an input returning a long, and build a
 * seek map, which may be null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.SeekMap;

import java.io.IOException;

public interface SeekableExtractor {

    void startSeek(long position);

    long read(ExtractorInput extractorInput) throws IOException;

    @Nullable
    SeekMap createSeekMap();
}
