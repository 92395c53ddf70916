package com.zenrevo.cdblesdk.internal.util

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal fun allocateBuffer(capacity: Int, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): ByteBuffer {
    return ByteBuffer.allocate(capacity)
            .also {
                it.order(order)
                it.clear()
            }
}

internal fun ByteBuffer.readBytes(length: Int): ByteArray? {
    return try {
        return allocateBuffer(length)
            .let { byteBuffer ->
                repeat(byteBuffer.capacity()) { byteBuffer.put(this@readBytes.get()) }
                byteBuffer.flip()
                byteBuffer.array()
            }
    } catch (ignore: Exception) { null }
}

internal fun wrapBuffer(byteArray: ByteArray, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): ByteBuffer {
    return ByteBuffer.wrap(byteArray)
            .also {
                it.order(order)
                it.clear()
            }
}
