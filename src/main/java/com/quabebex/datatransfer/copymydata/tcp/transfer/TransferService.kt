/*
 * Runs the receiving side as a started service. onStartCommand opens the listening socket once,
 * starts the accept thread and registers with NSD. accept hands each connection to its own thread
 * running receive. onDestroy closes the socket, waits for the accept thread and unregisters. The
 * companion's packet helpers are also used by ShareActivity.send, so both ends frame data the same
 * way.
 */
package com.quabebex.datatransfer.copymydata.tcp.transfer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.quabebex.datatransfer.copymydata.tcp.bundle.Item
import com.quabebex.datatransfer.copymydata.tcp.util.Settings
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import org.json.JSONObject

/**
 * Receives transfers. While started it listens on PORT and is registered with NsdManager as
 * SERVICE_TYPE, so that ShareActivity can find it. Each connection carries one bundle:
 * a JSON packet {"count", "size"}, then for each item a JSON packet of its properties followed by
 * its bytes in BINARY packets. Each item is written under its own name into TRANSFER_DIRECTORY,
 * and the connection is answered SUCCESS when all bytes have arrived, or ERROR with the reason.
 */
class TransferService : Service() {
    /**
     * Non-null exactly while the service listens; onStartCommand checks it to skip setup on repeat
     * starts, and onDestroy checks it to know there is something to tear down.
     */
    private var server: ServerSocketChannel? = null
    private var acceptThread: Thread? = null
    private lateinit var nsdManager: NsdManager

    private val registrationListener = object : NsdManager.RegistrationListener {
        // serviceInfo carries the name actually registered, which NSD may change from Build.MODEL
        // when another device on the network already uses it.
        override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
            Log.d(TAG, "Registered as ${serviceInfo.serviceName}")
        }

        override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            Log.e(TAG, "Registration failed: $errorCode")
        }

        override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {}

        override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the first start command sets up; later startService calls while listening just
        // return START_STICKY.
        if (server == null) {
            try {
                val channel = ServerSocketChannel.open()
                server = channel
                // SO_REUSEADDR must be set before bind; it lets the port be bound again right
                // after a previous instance closed it.
                channel.socket().reuseAddress = true
                channel.socket().bind(InetSocketAddress(PORT))
                // accept blocks until a sender connects, so the loop runs on its own thread.
                acceptThread = Thread { accept(channel) }.apply { start() }
                nsdManager = getSystemService(Context.NSD_SERVICE) as NsdManager
                nsdManager.registerService(NsdServiceInfo().apply {
                    serviceName = Build.MODEL
                    serviceType = SERVICE_TYPE
                    port = PORT
                }, NsdManager.PROTOCOL_DNS_SD, registrationListener)
            } catch (e: IOException) {
                Log.e(TAG, "Cannot listen on port $PORT", e)
                // On a failed bind the channel is closed and server reset, so a later start
                // command retries from scratch.
                server?.close()
                server = null
                stopSelf()
            }
        }
        // If the system kills the service it is recreated, and onStartCommand runs again with a
        // null intent, which is not read.
        return START_STICKY
    }

    override fun onDestroy() {
        server?.let {
            it.close()
            // A connection that came in while the socket closed may still be accepted: wait for
            // the accept loop to end, so that none is accepted once the service has stopped.
            acceptThread?.join()
            try {
                nsdManager.unregisterService(registrationListener)
            } catch (e: IllegalArgumentException) {
                // Registration had failed, so there is nothing to unregister.
            }
        }
        server = null
        super.onDestroy()
    }

    private fun accept(channel: ServerSocketChannel) {
        try {
            while (true) {
                // Each connection gets its own thread, so one slow sender does not hold up the
                // others.
                val socket = channel.accept()
                Thread { receive(socket) }.start()
            }
        } catch (e: IOException) {
            // The server socket was closed: the service stopped.
        }
    }

    private fun receive(channel: SocketChannel) {
        // use closes the connection after the answer is written, on success or failure alike.
        channel.use {
            var partial: File? = null
            try {
                // Only count is read from the header; its size field is not used here.
                val count = JSONObject(readJson(channel)).getInt("count")
                // The folder is read for each connection, so a changed setting applies to the next
                // transfer; mkdirs does nothing when the folder already exists.
                val directory = File(Settings(this).getString(Settings.Key.TRANSFER_DIRECTORY))
                directory.mkdirs()
                for (i in 0 until count) {
                    val item = Item(JSONObject(readJson(channel)))
                    // size is required: an item without a numeric size ends the transfer with an
                    // ERROR answer.
                    var left = item.getLongProperty("size", true)
                    // Only the last part of the name counts, so an item cannot land outside the folder.
                    val file = File(directory, File(item.properties["name"] ?: "").name)
                    // FileOutputStream truncates an existing file of the same name, so a repeated
                    // item replaces it, including one written by another connection at the same
                    // time. partial is set only once the stream is open.
                    FileOutputStream(file).use { output ->
                        partial = file
                        while (left > 0) {
                            val packet = readPacket(channel)
                            val data = packet.buffer.array()
                            // A non-BINARY packet, or one larger than what is left, means the
                            // framing disagrees with the declared size. For example, size 150000
                            // arriving as 65536, 65536 and 18928 leaves 84464, 18928 and 0, while
                            // a 70000-byte packet with 18928 left throws.
                            if (packet.type != Packet.BINARY || data.size > left) {
                                throw IOException("Unexpected packet in ${file.name}")
                            }
                            output.write(data)
                            left -= data.size
                        }
                    }
                    // Cleared only after the stream has closed, so a failure in a later item
                    // deletes only that item's file and keeps the finished ones.
                    partial = null
                }
                // Sent only after every item's bytes have arrived; the sender blocks in readPacket
                // until this or ERROR comes.
                writePacket(channel, Packet(Packet.SUCCESS))
            } catch (e: Exception) {
                // The catch covers every Exception, so a malformed JSON packet also gets an ERROR
                // answer and its partial file removed.
                Log.e(TAG, "Transfer failed", e)
                partial?.delete()
                try {
                    // If the peer has already closed, writing the error fails; that failure is
                    // ignored and use still closes the socket.
                    writePacket(channel, Packet(Packet.ERROR, e.toString().toByteArray()))
                } catch (ignored: IOException) {
                }
            }
        }
    }

    companion object {
        private const val TAG = "TransferService"
        const val PORT = 40818
        const val SERVICE_TYPE = "_copymydata._tcp."

        /**
         * Stopping ends in onDestroy, which closes the listener; starting again while running does
         * nothing new.
         */
        fun startStopService(context: Context, start: Boolean) {
            val intent = Intent(context, TransferService::class.java)
            if (start) {
                context.startService(intent)
            } else {
                context.stopService(intent)
            }
        }

        /**
         * Reads one whole packet from a blocking channel. Packet.read ignores the end of the
         * stream, so a read that makes no progress means the peer has closed.
         */
        @Throws(IOException::class)
        fun readPacket(channel: SocketChannel): Packet {
            val packet = Packet()
            while (!packet.isFull) {
                val buffer = packet.buffer
                val position = buffer.position()
                packet.read(channel)
                // Progress means either the position moved or Packet.read replaced the buffer,
                // which counts even when the positions match.
                if (packet.buffer === buffer && buffer.position() == position) {
                    throw EOFException("The stream ended early")
                }
            }
            return packet
        }

        @Throws(IOException::class)
        fun readJson(channel: SocketChannel): String {
            val packet = readPacket(channel)
            if (packet.type != Packet.JSON) {
                throw IOException("Expected a JSON packet, got type ${packet.type}")
            }
            // String(bytes) decodes with the platform default charset, UTF-8 on Android, which
            // matches the sender's toByteArray.
            return String(packet.buffer.array())
        }

        @Throws(IOException::class)
        fun writePacket(channel: SocketChannel, packet: Packet) {
            // write may take fewer bytes than remain, so it loops until the position reaches the
            // limit; the packet's buffer is then consumed and cannot be written again without
            // rewinding.
            while (packet.buffer.hasRemaining()) {
                channel.write(packet.buffer)
            }
        }
    }
}
