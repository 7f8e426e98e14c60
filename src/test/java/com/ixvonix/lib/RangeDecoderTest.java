/*
 * Round-trips skewed single bits and 3-bit bit-tree symbols through a local LZMA-style range
 * encoder and RangeDecoder2. Both sides start from probabilities set by RangeDecoder.initProbs.
 * The encoder keeps low, range, a cached byte and a count of pending bytes, and shiftLow emits
 * settled bytes with their carry. A second test checks that the constructor rejects a stream whose
 * first byte is not zero.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import org.junit.Test;
import org.tukaani.xz.CorruptedInputException;

/** Bits and bit trees range-encoded here come back from RangeDecoder2 as they went in. */
public class RangeDecoderTest {
    /** An LZMA range encoder: the counterpart of the decoder, with the same probability model. */
    private static final class Encoder {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        long low;
        int range = -1;
        int cache;
        long cacheSize = 1;

        /**
         * Below 0xFF000000 no carry can still arrive, and above 0xFFFFFFFF it already has and is
         * added to the cached byte and each pending 0xFF. In between, the byte only stays pending.
         * The first byte ever written is the initial cache of 0, which the decoder checks for.
         */
        void shiftLow() {
            if (low < 0xFF000000L || low > 0xFFFFFFFFL) {
                int carry = (int) (low >>> 32);
                int temp = cache;
                do {
                    out.write((temp + carry) & 0xFF);
                    temp = 0xFF;
                } while (--cacheSize != 0);
                cache = (int) ((low >>> 24) & 0xFF);
            }
            cacheSize++;
            low = (low & 0x00FFFFFFL) << 8;
        }

        void encodeBit(short[] probs, int index, int bit) {
            int prob = probs[index];
            // Probabilities are 11-bit, so bound splits range in proportion to prob/2048. Bit 0
            // keeps the lower part and bit 1 moves low past it, each moving prob 1/32 of the way
            // toward that bit.
            int bound = (range >>> 11) * prob;
            if (bit == 0) {
                range = bound;
                probs[index] = (short) (prob + ((2048 - prob) >>> 5));
            } else {
                low += bound & 0xFFFFFFFFL;
                range -= bound;
                probs[index] = (short) (prob - (prob >>> 5));
            }
            while ((range & 0xFF000000) == 0) {
                range <<= 8;
                shiftLow();
            }
        }

        void encodeBitTree(short[] probs, int symbol) {
            int index = 1;
            // With 8 probabilities the mask starts at 4, so three bits go out most significant
            // first while index walks the tree from 1; symbol 5 (binary 101) uses slots 1, 3 and
            // 6.
            for (int mask = probs.length >>> 1; mask != 0; mask >>>= 1) {
                int bit = (symbol & mask) != 0 ? 1 : 0;
                encodeBit(probs, index, bit);
                index = (index << 1) | bit;
            }
        }

        byte[] finish() {
            for (int i = 0; i < 5; i++) {
                shiftLow();
            }
            return out.toByteArray();
        }
    }

    @Test
    public void decodesWhatWasEncoded() throws IOException {
        Random random = new Random(7);
        int[] bits = new int[3000];
        int[] symbols = new int[500];
        for (int i = 0; i < bits.length; i++) {
            bits[i] = random.nextInt(10) < 8 ? 0 : 1; // skewed, so the probabilities move
        }
        for (int i = 0; i < symbols.length; i++) {
            symbols[i] = random.nextInt(8);
        }

        Encoder encoder = new Encoder();
        short[] bitProbs = new short[4];
        short[] treeProbs = new short[8];
        RangeDecoder.initProbs(bitProbs);
        RangeDecoder.initProbs(treeProbs);
        for (int i = 0; i < bits.length; i++) {
            encoder.encodeBit(bitProbs, i % 4, bits[i]);
        }
        for (int symbol : symbols) {
            encoder.encodeBitTree(treeProbs, symbol);
        }
        byte[] data = encoder.finish();
        assertEquals(0, data[0]);

        RangeDecoder2 decoder = new RangeDecoder2(new ByteArrayInputStream(data));
        // Encoding moved these probabilities, so they are reset to the starting state the decoder
        // has to begin from.
        RangeDecoder.initProbs(bitProbs);
        RangeDecoder.initProbs(treeProbs);
        for (int i = 0; i < bits.length; i++) {
            assertEquals("bit " + i, bits[i], decoder.decodeBit(bitProbs, i % 4));
        }
        for (int i = 0; i < symbols.length; i++) {
            assertEquals("symbol " + i, symbols[i], decoder.bitTreeDecode(treeProbs));
        }
    }

    @Test(expected = CorruptedInputException.class)
    public void streamMustStartWithZero() throws IOException {
        new RangeDecoder2(new ByteArrayInputStream(new byte[]{1, 0, 0, 0, 0}));
    }
}
