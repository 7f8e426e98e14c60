/*
 * Copies an InputStream into this ByteWriteChannel through one pooled ByteBuffer and closes the
 * channel with the cause if anything fails.
 */
package com.ixvonix.lib

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.pool.ObjectPool
import java.io.InputStream
import java.nio.ByteBuffer

suspend fun ByteWriteChannel.readFromInputStream(pool: ObjectPool<ByteBuffer>, input : InputStream) {
    val buffer = pool.borrow()
    try {
        while (true) {
            buffer.clear()
            // Reads straight into the backing array, so the pool must supply array-backed buffers.
            val rc = input.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
            if (rc < 0) break
            if (rc == 0) continue
            buffer.position(buffer.position() + rc)
            buffer.flip()
            writeFully(buffer)
        }
    } catch (cause: Throwable) {
        close(cause)
    } finally {
        // The buffer is returned to the pool and the stream closed on every exit.
        pool.recycle(buffer)
        input.close()
    }
}
