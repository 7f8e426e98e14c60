/*
 * Decodes single bits and bit-tree values from a range-coded stream using adaptive probabilities
 * on an 11-bit scale, where 2048 stands for certainty. Subclasses supply normalize, which
 * decodeBit calls first to refill range and code.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.util.Arrays;

public abstract class RangeDecoder {
    public int range;
    public int code;

    public static final void initProbs(short[] probs) {
        // 1024 is half of the 2048 scale, so each bit starts out equally likely to be 0 or 1.
        Arrays.fill(probs, (short) 1024);
    }

    /**
     * Reads log2(probs.length) bits, most significant first, where the length is a power of two.
     * With length 8 and bits 1, 0, 1 the index goes 1, 3, 6, 13, and 13 minus 8 returns 5.
     */
    public int bitTreeDecode(short[] probs) throws IOException {
        int index = 1;
        do {
            index = decodeBit(probs, index) | (index << 1);
        } while (index < probs.length);
        return index - probs.length;
    }

    public int decodeBit(short[] probs, int index) throws IOException {
        normalize();
        short prob = probs[index];
        int currentRange = this.range;
        // The share of range given to bit 0 is prob/2048. For example, range 65536 with prob 1024
        // gives a bound of 32768.
        int bound = (currentRange >>> 11) * prob;
        int currentCode = this.code;
        int bit;
        // unsigned comparison of code against bound
        if ((currentCode ^ Integer.MIN_VALUE) < (Integer.MIN_VALUE ^ bound)) {
            this.range = bound;
            // After a 0 the probability moves 1/32 of the way toward 2048; after a 1 it drops by
            // 1/32 of itself.
            probs[index] = (short) (prob + ((2048 - prob) >>> 5));
            bit = 0;
        } else {
            this.range = currentRange - bound;
            this.code = currentCode - bound;
            probs[index] = (short) (prob - (prob >>> 5));
            bit = 1;
        }
        return bit;
    }

    public abstract void normalize() throws IOException;

    public RangeDecoder() {
        this.range = 0;
        this.code = 0;
    }

    public RangeDecoder(int range, int bits) {
        this.range = range;
        // With bits 8 the code starts at 255.
        this.code = (1 << bits) - 1;
    }
}
