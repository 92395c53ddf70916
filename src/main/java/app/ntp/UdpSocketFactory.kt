/*
 * Contract for opening a UDP socket, which may throw SocketException, and for wrapping byte
 * buffers into packets, either sent to an address and port or received into.
 */
package app.ntp

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

interface UdpSocketFactory {
    @Throws(SocketException::class)
    fun openSocket(): DatagramSocket
    fun createSendPacket(buffer: ByteArray, address: InetAddress, port: Int): DatagramPacket
    fun createReceivePacket(buffer: ByteArray): DatagramPacket
}
