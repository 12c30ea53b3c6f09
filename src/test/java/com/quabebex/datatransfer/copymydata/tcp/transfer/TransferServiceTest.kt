/*
 * Runs the Wi-Fi transfer service in the test process and talks to it over a real loopback socket.
 * The first test plays network service discovery by hand so the share screen sends three files to
 * the service, and then checks the files on disk and that stopping withdraws the registration. The
 * second writes cut-off and malformed packet streams with the service's own writePacket and reads
 * back an ERROR packet each time. The last checks Bundle's running size. The service is started
 * from the intent recorded by startStopService and destroyed in @After, so its port is released
 * between tests.
 */
package com.quabebex.datatransfer.copymydata.tcp.transfer

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.os.Environment
import android.os.Looper
import com.quabebex.datatransfer.copymydata.tcp.bundle.Bundle
import com.quabebex.datatransfer.copymydata.tcp.bundle.Item
import com.quabebex.datatransfer.copymydata.tcp.ui.ShareActivity
import com.quabebex.datatransfer.copymydata.utils.AppUtils
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TransferServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    // The folder that the received-files screen lists
    private val directory get() = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Smart Switch Phone Clone"
    )
    private var service: ServiceController<TransferService>? = null

    // Starts the service as the receiver screen does. Robolectric only records the start, so the
    // test plays the system's part and runs the recorded intent.
    private fun startService() {
        TransferService.startStopService(app, true)
        val intent = shadowOf(app).nextStartedService
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, as the system would for
        // the recorded intent.
        service = Robolectric.buildService(TransferService::class.java, intent).create().startCommand(0, 1)
    }

    @After
    fun stopService() {
        service?.destroy()
    }

    @Test
    fun filesTappedOnTheShareScreenArriveWholeInTheTransferDirectory() {
        startService()
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val found = NsdServiceInfo().apply { serviceName = Build.MODEL; serviceType = TransferService.SERVICE_TYPE }
        // A registration listener under the device model name and service type shows the service
        // announced itself.
        assertNotNull(nsd.getRegistrationListener(found))
        val source = File(app.cacheDir, "send").apply { mkdirs() }
        val files = listOf(
            File(source, "photo.jpg").apply { writeBytes(ByteArray(150_000) { (it * 31).toByte() }) },
            File(source, "empty.txt").apply { writeBytes(ByteArray(0)) },
            File(source, "contactbackup.vcf").apply { writeText("BEGIN:VCARD\nEND:VCARD\n") }
        )
        AppUtils.zip_files.clear()
        // The share screen sends whatever zip_files holds.
        AppUtils.zip_files.addAll(files)

        // The network's part: the receiver is found and resolved to this machine.
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        // The discovery and resolve listeners are called by hand, pointing the share screen at
        // this machine's loopback address and the service port.
        nsd.getDiscoveryListeners(TransferService.SERVICE_TYPE)!!.single().onServiceFound(found)
        nsd.getResolveListeners(found)!!.single().onServiceResolved(NsdServiceInfo().apply {
            serviceName = found.serviceName
            host = InetAddress.getByName("127.0.0.1")
            port = TransferService.PORT
        })
        // Tapping the first entry starts the transfer.
        activity.binding.selectList.performItemClick(null, 0, 0)
        val sending = ShadowToast.getTextOfLatestToast()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds for the toast to change from the sending text, idling the main
        // looper so that results posted by the sending thread are delivered.
        while (ShadowToast.getTextOfLatestToast() == sending && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Sent 3 files to ${Build.MODEL}", ShadowToast.getTextOfLatestToast())
        for (file in files) {
            // Each file must arrive whole and byte for byte under its own name.
            assertArrayEquals(file.readBytes(), File(directory, file.name).readBytes())
        }

        // Stopping closes the port and withdraws the registration.
        TransferService.startStopService(app, false)
        assertEquals(TransferService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service!!.destroy()
        service = null
        // Destroying the service withdraws the registration.
        assertNull(nsd.getRegistrationListener(found))
        // With the port closed, send returns a non-null value rather than completing.
        assertNotNull(ShareActivity.send("127.0.0.1", TransferService.PORT, files))
    }

    @Test
    fun cutOffOrMalformedStreamsAreAnsweredWithErrorAndLeaveNoFile() {
        startService()
        SocketChannel.open(InetSocketAddress("127.0.0.1", TransferService.PORT)).use { channel ->
            TransferService.writePacket(channel, Packet(Packet.JSON, """{"count":1,"size":10}""".toByteArray()))
            TransferService.writePacket(channel, Packet(Packet.JSON, """{"name":"cut.bin","size":"10"}""".toByteArray()))
            TransferService.writePacket(channel, Packet(Packet.BINARY, ByteArray(4)))
            channel.shutdownOutput()
            assertEquals(Packet.ERROR, TransferService.readPacket(channel).type)
        }
        // A file cut short is not kept.
        assertFalse(File(directory, "cut.bin").exists())

        // A size of 0 leaves no room for the type byte: Packet refuses it.
        SocketChannel.open(InetSocketAddress("127.0.0.1", TransferService.PORT)).use { channel ->
            channel.write(ByteBuffer.wrap(byteArrayOf(0, 0, 0, 0, Packet.JSON.toByte())))
            val answer = TransferService.readPacket(channel)
            assertEquals(Packet.ERROR, answer.type)
            // The answer carries the exception's text as its body.
            assertEquals("java.io.IOException: Invalid packet size: 0", String(answer.buffer.array()))
        }

        // A data packet announcing more than a packet may hold is refused, not taken for its header.
        SocketChannel.open(InetSocketAddress("127.0.0.1", TransferService.PORT)).use { channel ->
            TransferService.writePacket(channel, Packet(Packet.JSON, """{"count":1,"size":5}""".toByteArray()))
            TransferService.writePacket(channel, Packet(Packet.JSON, """{"name":"big.bin","size":"5"}""".toByteArray()))
            channel.write(ByteBuffer.wrap(byteArrayOf(-1, -1, -1, 0x7f, Packet.BINARY.toByte())))
            assertEquals(Packet.ERROR, TransferService.readPacket(channel).type)
        }
        // The refused file leaves nothing on disk.
        assertFalse(File(directory, "big.bin").exists())
    }

    @Test
    fun itemWithoutANumericSizeIsRefusedAndLeavesTheBundleTotal() {
        val bundle = Bundle()
        // An item with a numeric size adds it to the total, here 3.
        bundle.addItem(Item(hashMapOf("name" to "a.jpg", "size" to "3")))
        for (properties in listOf(hashMapOf("name" to "b.jpg"), hashMapOf("name" to "c.jpg", "size" to "big"))) {
            // A missing size and a non-numeric size both throw IOException.
            assertThrows(IOException::class.java) { bundle.addItem(Item(properties)) }
        }
        // The refused items leave the total at the 3 from the first item.
        assertEquals(3L, bundle.totalSize)
    }
}
