/*
 * Frames a message as a 4-byte little-endian size, then a 1-byte type, then the payload, where
 * size counts the type byte plus the payload. The data constructor builds an outgoing frame and
 * flips it for writing. A receiver starts from the empty constructor and calls read until isFull.
 * Reading has two phases that share buffer and mHaveSize: first it gathers the 5-byte header, then
 * it swaps in a buffer sized for the payload alone.
 */
package com.quabebex.datatransfer.copymydata.tcp.transfer

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.SocketChannel

// Basic packet.
// ========================================
// 0 ......... 4 ... n
// size ..... type ... message.
// ======================================
class Packet {

    companion object{
        const val SUCCESS = 0x00
        const val ERROR = 0x01
        const val JSON = 0x02
        const val BINARY = 0x03
        // Largest size a header may announce: far above the 64 KiB data packets that are sent.
        const val MAX_SIZE = 1024 * 1024
    }

    var buffer: ByteBuffer
        private set
    private var mHaveSize = false
    var type = 0
        private set
    val isFull: Boolean get() {
       return buffer.position()==buffer.capacity()
    }

    constructor() {
        buffer=ByteBuffer.allocate(5)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
    }

    @JvmOverloads
    constructor(type:Int, data: ByteArray? = null, length:Int=data?.size ?:0) {
        buffer=ByteBuffer.allocate(length + 5)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(length+1)
            .put(type.toByte())
        data?.let {
            buffer.put(it,0,length)
        }
        (buffer as Buffer).flip()
    }

    @Throws(IOException::class)
    fun read(socketChannel: SocketChannel) {
        if (!mHaveSize) {
            try {
                socketChannel.read(buffer)
                // A partial header leaves position below 5, so later calls keep filling the same
                // buffer.
                if(buffer.position()==5)
                {
                    (buffer as Buffer).flip()
                    val size=buffer.int
                    if (size < 1 || size > MAX_SIZE) {
                        throw IOException("Invalid packet size: $size")
                    }
                    type=buffer.get().toInt()
                    // Size 1 gives a zero-length payload buffer, so isFull is true at once.
                    buffer=ByteBuffer.allocate(size-1).apply {
                        order(ByteOrder.LITTLE_ENDIAN)
                    }
                    mHaveSize=true
                }
                else
                {
                    // Header not complete yet.
                    return
                }
            }
            catch (ex:OutOfMemoryError)
            {
                throw IOException("Cannot allocate a packet", ex)
            }
        }
        socketChannel.read(buffer)
    }
}
