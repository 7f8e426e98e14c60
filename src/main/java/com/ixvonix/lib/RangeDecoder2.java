/*
 * Range decoder reading from a byte stream. The constructor rejects a non-zero first byte with
 * CorruptedInputException, loads four bytes into code and sets range to -1, which is all 32 bits
 * set. normalize then shifts in one more byte whenever range drops below 2^24.
 */
package com.ixvonix.lib;

import org.tukaani.xz.CorruptedInputException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class RangeDecoder2 extends RangeDecoder {
    public final DataInputStream input;

    public RangeDecoder2(InputStream inputStream) throws IOException {
        this.input = new DataInputStream(inputStream);
        if (this.input.readUnsignedByte() != 0) {
            throw new CorruptedInputException();
        }
        this.code = this.input.readInt();
        this.range = -1;
    }

    @Override
    public final void normalize() throws IOException {
        // Shift in another input byte once the range falls below 2^24
        if ((this.range & 0xFF000000) == 0) {
            this.code = this.code << 8 | this.input.readUnsignedByte();
            this.range <<= 8;
        }
    }
}
