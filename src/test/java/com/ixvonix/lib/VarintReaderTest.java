package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import java.io.EOFException;

import org.junit.Test;

/** The leading bits of the first byte give the varint's length; the length marker can be masked off. */
public class VarintReaderTest {
    private static ByteInput over(int... bytes) {
        int[] position = {0};
        return (target, offset, length, allowEndOfInput) -> {
            if (position[0] == bytes.length && allowEndOfInput) {
                return false;
            }
            if (position[0] + length > bytes.length) {
                throw new EOFException();
            }
            for (int i = 0; i < length; i++) {
                target[offset + i] = (byte) bytes[position[0]++];
            }
            return true;
        };
    }

    @Test
    public void readsLengthFromLeadingBits() throws Exception {
        VarintReader reader = new VarintReader();
        ByteInput input = over(0x81, 0x41, 0x23, 0x10, 0x00, 0x00, 0x01, 0x41, 0x81);
        assertEquals(1, reader.readVarint(input, true, true, 8));
        assertEquals(0x0123, reader.readVarint(input, true, true, 8));
        assertEquals(0x10000001L, reader.readVarint(input, true, false, 8));
        // two bytes are more than a maxLength of 1: -2, and its second byte is left unread
        assertEquals(-2, reader.readVarint(input, true, true, 1));
        assertEquals(1, reader.readVarint(input, true, true, 8));
        assertEquals(-1, reader.readVarint(input, true, true, 8));
    }
}
