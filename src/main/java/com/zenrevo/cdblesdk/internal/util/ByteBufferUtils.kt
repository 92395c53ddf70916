/*
 * Helpers that create little-endian ByteBuffers and copy bytes out of them, exposed both as
 * top-level functions and through an object.
 */
package com.zenrevo.cdblesdk.internal.util

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Returns a heap buffer with position 0 and limit equal to capacity, ready for relative puts.
 */
internal fun allocateBuffer(capacity: Int, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): ByteBuffer {
    return ByteBuffer.allocate(capacity)
            .also {
                it.order(order)
                it.clear()
            }
}

/**
 * Copies size bytes from the receiver's current position, advancing it. Returns null if a negative
 * size is given or too few bytes remain; bytes read before the shortfall stay consumed.
 */
internal fun ByteBuffer.readBytes(size: Int): ByteArray? {
    return try {
        return allocateBuffer(size)
            .let { byteBuffer ->
                repeat(byteBuffer.capacity()) { byteBuffer.put(this@readBytes.get()) }
                // The result is the whole backing array, whose length equals size.
                byteBuffer.flip()
                byteBuffer.array()
            }
    } catch (ignore: Exception) { null }
}

/**
 * The buffer shares this array, so writes through it change the array; clear() sets position 0 and
 * limit to the array length.
 */
internal fun ByteArray.wrapBuffer(order: ByteOrder = ByteOrder.LITTLE_ENDIAN): ByteBuffer {
    return ByteBuffer.wrap(this)
            .also {
                it.order(order)
                it.clear()
            }
}

/**
 * The same helpers for callers that pass the buffer or array as the first argument.
 */
internal object ByteBufferUtils {

    fun allocateBuffer(capacity: Int, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): ByteBuffer =
        com.zenrevo.cdblesdk.internal.util.allocateBuffer(capacity, order)

    fun readBytes(buffer: ByteBuffer, size: Int): ByteArray? = buffer.readBytes(size)

    fun wrapBuffer(byteArray: ByteArray, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): ByteBuffer =
        byteArray.wrapBuffer(order)
}
