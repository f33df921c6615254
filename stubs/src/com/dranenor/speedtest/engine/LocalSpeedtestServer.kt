// Stand-in for a speed-test server, which can't be had here: a small TCP and UDP server on this
// machine that the engine stand-in (SpeedtestEngine) measures against. One line per command over
// TCP: GET /hello, an HTTP request (who the server is, and the client address it sees, as JSON: the
// engine's config fetch), PING (answered PONG after the
// configured link delay), DOWNLOAD <millis> (streams data for that long, then closes) and UPLOAD
// (reads until the client shuts its output, then answers OK <bytes>). UDP datagrams sent to the
// same port number are echoed back.
package com.dranenor.speedtest.engine

import java.io.BufferedInputStream
import java.io.Closeable
import java.io.DataInputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import kotlin.concurrent.thread
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class LocalSpeedtestServer(
    private val id: Int,
    private val sponsor: String,
    private val city: String,
    private val country: String,
    private val isp: String,
    private val pingDelayMillis: Long = 0
) : Closeable {
    private val tcp = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val udp = DatagramSocket(InetSocketAddress(InetAddress.getLoopbackAddress(), tcp.localPort))

    /** host:port, the form of an entry of the engine's server list */
    val address: String = "${tcp.inetAddress.hostAddress}:${tcp.localPort}"

    init {
        thread(isDaemon = true, name = "speedtest-server-tcp") {
            try {
                while (true) {
                    val socket = tcp.accept()
                    thread(isDaemon = true, name = "speedtest-server-conn") { serve(socket) }
                }
            } catch (e: SocketException) {
                // closed
            }
        }
        thread(isDaemon = true, name = "speedtest-server-udp") {
            val packet = DatagramPacket(ByteArray(2048), 2048)
            try {
                while (true) {
                    packet.length = 2048
                    udp.receive(packet)
                    udp.send(DatagramPacket(packet.data, packet.length, packet.socketAddress))
                }
            } catch (e: SocketException) {
                // closed
            }
        }
    }

    private fun serve(socket: Socket) = socket.use {
        val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
        val output = socket.getOutputStream()
        try {
            while (true) {
                val line = readLine(input) ?: return
                val parts = line.trim().split(" ")
                when (parts[0]) {
                    "GET" -> {
                        val hello = buildJsonObject {
                            put("id", id)
                            put("sponsor", sponsor)
                            put("city", city)
                            put("country", country)
                            put("isp", isp)
                            put("clientIp", socket.inetAddress.hostAddress)
                        }
                        while (readLine(input)?.trim()?.isNotEmpty() == true) Unit
                        val body = hello.toString().toByteArray()
                        val status = if (parts.getOrNull(1) == "/hello") "200 OK" else "404 Not Found"
                        output.write("HTTP/1.1 $status\r\nContent-Type: application/json\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray())
                        output.write(body)
                        output.flush()
                        return
                    }
                    "PING" -> {
                        if (pingDelayMillis > 0) Thread.sleep(pingDelayMillis)
                        output.write("PONG\n".toByteArray())
                    }
                    "DOWNLOAD" -> {
                        val end = System.nanoTime() + parts[1].toLong() * 1_000_000
                        val block = ByteArray(64 * 1024) { it.toByte() }
                        while (System.nanoTime() < end) output.write(block)
                        return
                    }
                    "UPLOAD" -> {
                        val buffer = ByteArray(64 * 1024)
                        var total = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            total += n
                        }
                        output.write("OK $total\n".toByteArray())
                        return
                    }
                    else -> output.write("ERROR unknown command\n".toByteArray())
                }
                output.flush()
            }
        } catch (e: SocketException) {
            // the client went away
        }
    }

    private fun readLine(input: DataInputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString()
            line.append(c.toChar())
        }
    }

    override fun close() {
        tcp.close()
        udp.close()
    }
}
