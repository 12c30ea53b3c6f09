/*
 * Drives the sending side. discoveryListener resolves each receiver it finds and, on the UI
 * thread, keeps receivers and adapter in step. A tap snapshots the files and runs send on a worker
 * thread, then toasts the outcome. send frames the bundle with TransferService's helpers in the
 * order receive expects: the header, then each item's JSON followed by its BINARY chunks, then one
 * answer packet.
 */
package com.quabebex.datatransfer.copymydata.tcp.ui

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast
import com.quabebex.datatransfer.copymydata.databinding.ActivityShareBinding
import com.quabebex.datatransfer.copymydata.tcp.bundle.Bundle
import com.quabebex.datatransfer.copymydata.tcp.bundle.Item
import com.quabebex.datatransfer.copymydata.tcp.transfer.Packet
import com.quabebex.datatransfer.copymydata.tcp.transfer.TransferService
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import com.quabebex.datatransfer.copymydata.utils.BaseActivity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.channels.SocketChannel
import org.json.JSONObject

/**
 * The sending screen: finds receivers (TransferService on other phones) with NsdManager, lists
 * them by service name, and sends AppUtils.zip_files to the one the user taps.
 */
class ShareActivity : BaseActivity() {
    lateinit var binding: ActivityShareBinding
    lateinit var nsdManager: NsdManager
    lateinit var adapter: ArrayAdapter<String>

    // Resolved receivers, in the same order as their names in adapter
    val receivers = ArrayList<NsdServiceInfo>()

    private val discoveryListener = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {}

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            // Each found service is resolved to get its host and port; only resolved ones are
            // listed, so a tapped entry always has an address.
            nsdManager.resolveService(serviceInfo, object : NsdManager.ResolveListener {
                override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                    Log.e(TAG, "Resolving ${serviceInfo.serviceName} failed: $errorCode")
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    // Listener callbacks arrive off the main thread; receivers and adapter change
                    // only on the UI thread, which keeps their indexes aligned.
                    runOnUiThread {
                        // Removing first means a receiver that is resolved again replaces its
                        // entry instead of appearing twice.
                        removeReceiver(serviceInfo.serviceName)
                        receivers.add(serviceInfo)
                        adapter.add(serviceInfo.serviceName)
                    }
                }
            })
        }

        // A lost service is matched by service name, the one value kept in both lists.
        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            runOnUiThread { removeReceiver(serviceInfo.serviceName) }
        }

        override fun onDiscoveryStopped(serviceType: String) {}

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            Log.e(TAG, "Discovery failed: $errorCode")
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { finish() }

        // The adapter is backed by a fresh list; changes go through add and remove so the ListView
        // refreshes.
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList<String>())
        binding.selectList.adapter = adapter
        binding.selectList.setOnItemClickListener { _, _, position, _ ->
            val receiver = receivers[position]
            // A copy, so changes to AppUtils.zip_files during the send affect neither what is sent
            // nor the count in the toast.
            val files = ArrayList(AppUtils.zip_files)
            Toast.makeText(this, "Sending to ${receiver.serviceName} ...", Toast.LENGTH_SHORT).show()
            Thread {
                // Android forbids network I/O on the main thread, so send runs on this worker, and
                // the result is posted back for the toast.
                val failure = send(receiver.host.hostAddress!!, receiver.port, files)
                runOnUiThread {
                    val message = if (failure == null) {
                        "Sent ${files.size} files to ${receiver.serviceName}"
                    } else {
                        "Sending failed: $failure"
                    }
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
            }.start()
        }

        binding.content.startRippleAnimation()
        nsdManager = getSystemService(Context.NSD_SERVICE) as NsdManager
        // Looks for the same SERVICE_TYPE that TransferService registers under.
        nsdManager.discoverServices(
            TransferService.SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener
        )
    }

    override fun onDestroy() {
        binding.content.stopRippleAnimation()
        try {
            nsdManager.stopServiceDiscovery(discoveryListener)
        } catch (e: IllegalArgumentException) {
            // Discovery had failed to start, so there is nothing to stop.
        }
        super.onDestroy()
    }

    private fun removeReceiver(name: String) {
        val index = receivers.indexOfFirst { it.serviceName == name }
        if (index >= 0) {
            receivers.removeAt(index)
            // Every add is preceded by removing the same name, so names are unique and
            // getItem(index) is this receiver's name.
            adapter.remove(adapter.getItem(index))
        }
    }

    companion object {
        private const val TAG = "ShareActivity"
        /**
         * Each BINARY packet carries at most 65536 bytes.
         */
        private const val CHUNK_SIZE = 64 * 1024

        /**
         * Sends the files as one bundle to the receiver at host:port and waits for its answer.
         *
         * @return null when the receiver answered SUCCESS, else the reason of the failure
         */
        fun send(host: String, port: Int, files: List<File>): String? {
            try {
                val bundle = Bundle()
                for (file in files) {
                    // Sizes are taken once here from file.length(); the receiver expects exactly
                    // that many bytes per item, whatever happens to the file afterwards.
                    bundle.addItem(Item(hashMapOf("name" to file.name, "size" to file.length().toString())))
                }
                SocketChannel.open(InetSocketAddress(host, port)).use { channel ->
                    val header = JSONObject().put("count", bundle.size).put("size", bundle.totalSize)
                    // The header goes first, because the receiver reads count from it to know how
                    // many items follow.
                    TransferService.writePacket(channel, Packet(Packet.JSON, header.toString().toByteArray()))
                    val buffer = ByteArray(CHUNK_SIZE)
                    for ((index, item) in bundle.withIndex()) {
                        TransferService.writePacket(channel, Packet(Packet.JSON, item!!.toJson().toString().toByteArray()))
                        var left = item.getLongProperty("size", true)
                        FileInputStream(files[index]).use { input ->
                            while (left > 0) {
                                // Reads the smaller of CHUNK_SIZE and what is left. A 100000-byte
                                // file goes out as 65536 then 34464 bytes, and bytes past the
                                // declared size are never sent.
                                val read = input.read(buffer, 0, minOf(left, CHUNK_SIZE.toLong()).toInt())
                                if (read < 0) {
                                    throw IOException("${files[index].name} got shorter while it was sent")
                                }
                                // The buffer is refilled only after writePacket has written the
                                // whole packet.
                                TransferService.writePacket(channel, Packet(Packet.BINARY, buffer, read))
                                left -= read
                            }
                        }
                    }
                    // Blocks until the receiver answers; a receiver that closes first surfaces as
                    // EOFException and is returned as the failure text.
                    val answer = TransferService.readPacket(channel)
                    return when (answer.type) {
                        Packet.SUCCESS -> null
                        Packet.ERROR -> "the receiver answered: " + String(answer.buffer.array())
                        else -> "the receiver answered with packet type ${answer.type}"
                    }
                }
            } catch (e: IOException) {
                // Connection, file and framing errors all come back as text instead of being
                // thrown.
                return e.toString()
            }
        }
    }
}
