/*
 * Adapts a SeekableByteChannel to an InputStream that yields at most a fixed number of bytes and
 * then reports end of stream. Reads reuse one ByteBuffer, and a bulk read larger than that buffer
 * gets a temporary one instead. close does nothing, so whoever owns the channel must close it.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

// Reads at most the given number of bytes from the channel.
public final class ChannelInputStream extends InputStream {
    public final ByteBuffer buffer;
    public final SeekableByteChannel channel;
    public long remaining;

    public ChannelInputStream(SeekableByteChannel seekableByteChannel, long length) {
        this.channel = seekableByteChannel;
        this.remaining = length;
        // Capacity is length when it is 1 to 8191, else 8192: length 100 gives 100 bytes, while 0,
        // negatives and 10000 all give 8192.
        this.buffer = ByteBuffer.allocate((length >= 8192 || length <= 0) ? 8192 : (int) length);
    }

    @Override // java.io.InputStream
    public void close() {
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        long left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        // One byte is charged before reading, even if the channel then reports end of stream.
        this.remaining = left - 1;
        ((Buffer) this.buffer).rewind().limit(1);
        int read = this.channel.read(this.buffer);
        ((Buffer) this.buffer).flip();
        if (read < 0) {
            return read;
        }
        return this.buffer.get() & 255;
    }

    @Override // java.io.InputStream
    public int read(byte[] bytes, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        long left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        // Example: with remaining at 10, a request for 50 reads at most 10 bytes.
        if (length > left) {
            length = (int) left;
        }
        ByteBuffer byteBuffer = this.buffer;
        if (length <= byteBuffer.capacity()) {
            ((Buffer) this.buffer).rewind().limit(length);
            length = this.channel.read(this.buffer);
            ((Buffer) this.buffer).flip();
            byteBuffer = this.buffer;
        } else {
            byteBuffer = ByteBuffer.allocate(length);
            length = this.channel.read(byteBuffer);
            ((Buffer) byteBuffer).flip();
        }
        // A -1 from the channel is returned as is and leaves remaining unchanged.
        if (length >= 0) {
            byteBuffer.get(bytes, offset, length);
            this.remaining -= length;
        }
        return length;
    }
}
