/*
 * Holds timestamp and buffer state for parsing a program stream. It also offers static helpers
 * that decode a big-endian int and a 33-bit clock reference from header bytes. All three
 * timestamps start at -9223372036854775807, which is Long.MIN_VALUE + 1. reset empties the buffer,
 * flags a pending reset and rewinds the given position holder to 0.
 */
package com.ixvonix.lib;

public final class ProgramStreamParser {
   public boolean scrFound;
   public final ByteArrayReader buffer;
   public long lastTimestamp;
   public boolean programStarted;
   public long firstTimestamp;
   public final TimestampAdjuster timestampAdjuster;
   public boolean resetPending;
   public long durationUs;

   public ProgramStreamParser() {
      this.timestampAdjuster = new TimestampAdjuster(0L);
      this.firstTimestamp = -9223372036854775807L;
      this.lastTimestamp = -9223372036854775807L;
      this.durationUs = -9223372036854775807L;
      this.buffer = new ByteArrayReader();
   }

   /**
    * Masking each byte with 255 stops sign extension; bytes 0x12 0x34 0x56 0x78 give 0x12345678,
    * and a first byte of 0x80 or more gives a negative int.
    */
   public static int readBigEndianInt(byte[] data, int offset) {
      return (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 255) << 8 | data[offset + 3] & 255;
   }

   // Decodes the clock reference from a 9-byte pack header without moving the read position;
   // returns the unset value when fewer than 9 bytes remain or the marker bits don't match.
   public static long readScrTimestamp(ByteArrayReader buffer) {
      int initialPosition = buffer.position;
      if (buffer.limit - initialPosition < 9) {
         return -9223372036854775807L;
      } else {
         byte[] scratch = new byte[9];
         buffer.readBytes(scratch, 0, 9);
         // The position is restored before validation, so a rejected header leaves the buffer
         // exactly as it was.
         buffer.setPosition(initialPosition);
         // Byte 0 must have its top two bits 01 and bit 2 set; bit 2 of bytes 2 and 4, bit 0 of
         // byte 5 and both low bits of byte 8 must also be set.
         boolean validMarkers = (scratch[0] & 196) == 68 && (scratch[2] & 4) == 4 && (scratch[4] & 4) == 4 && (scratch[5] & 1) == 1 && (scratch[8] & 3) == 3;
         if (!validMarkers) {
            return -9223372036854775807L;
         } else {
            // Value bits 30–32 come from mask 56 of byte 0, bits 28–29 from its two low bits, bits
            // 20–27 from byte 1 and bits 15–19 from the top five bits of byte 2.
            int bits30to29 = (scratch[0] & 56) >> 3;
            long bits32to30 = (long) bits30to29 << 30;
            int bits28to20 = (scratch[0] & 3) << 28;
            int bits19to12 = (scratch[1] & 255) << 20;
            long bits11to3 = (long) bits28to20 | (long) bits19to12 | (long) ((scratch[2] & 248) >> 3) << 15;
            // Bits 13–14 come from the two low bits of byte 2, bits 5–12 from byte 3 and bits 0–4
            // from the top five bits of byte 4; with every value bit set, the result is 2^33 − 1,
            // or 8589934591.
            long bits2to0 = (long)(((scratch[2] & 3) << 13 | (scratch[3] & 255) << 5 | (scratch[4] & 248) >> 3));
            return bits32to30 | bits11to3 | bits2to0;
         }
      }
   }

   public final void reset(PositionHolder extractorOutput) {
      byte[] empty = CommonUtil.EMPTY_BYTE_ARRAY;
      // Pointing the buffer at the shared empty array means no bytes from before the reset remain
      // readable.
      this.buffer.reset(empty, empty.length);
      this.resetPending = true;
      extractorOutput.position = 0;
   }
}
