// Stand-in for the speed-test SDK's native engine (C++ behind djinni), which is not served. It does
// the engine's work for the SDK's Java/Kotlin half, for real, over plain sockets: the config fetch
// reads the server list from the system property "dranenor.speedtest.servers" (host:port entries,
// comma separated; pointed at this machine where tests run) and asks each server who it is, over
// HTTP through the SDK's OkHttpRequestFactory, as the native engine asks for its config; server
// selection measures the latency to each; a task manager runs the config's tasks against the
// selected server (latency and jitter, download and upload throughput, a traceroute, packet loss)
// and hands the SDK's handlers its results, the ones the engine sends as JSON in ByteBuffers built
// with the SDK's own result classes. Like the native engine, it takes the SDK's engine-facing
// objects at init: it runs its work on threads from the SDK's NativeThreadFactory, asks the SDK's
// DeviceInfo for the device report at each task's start and end (the result's device section is the
// one DeviceInfo gathered) and saves each finished result through the NativePersistenceManager.
// Java sockets cannot set a unicast TTL, so the traceroute reports the hop at which the destination
// answered a TCP connect (one hop on loopback). A video task runs through the SDK's video test
// controller (VideoStage.kt).
package com.dranenor.speedtest.engine

import android.content.Context
import android.telephony.TelephonyManager

import com.dranenor.speedtest.sdk.TaskManager
import com.dranenor.speedtest.sdk.TaskStatus
import com.dranenor.speedtest.sdk.config.Config
import com.dranenor.speedtest.sdk.config.ConfigHandler
import com.dranenor.speedtest.sdk.config.ProviderDisplaySource
import com.dranenor.speedtest.sdk.config.Task
import com.dranenor.speedtest.sdk.config.ValidatedConfig
import com.dranenor.speedtest.sdk.handler.LogHandler
import com.dranenor.speedtest.sdk.handler.TaskManagerController
import com.dranenor.speedtest.sdk.handler.TestHandler
import com.dranenor.speedtest.sdk.internal.DeviceInfo
import com.dranenor.speedtest.sdk.internal.DeviceInfoCollectionState
import com.dranenor.speedtest.sdk.internal.DeviceInfoHandler
import com.dranenor.speedtest.sdk.internal.HttpRequestHandler
import com.dranenor.speedtest.sdk.internal.HttpResponse
import com.dranenor.speedtest.sdk.internal.NativePersistenceManager
import com.dranenor.speedtest.sdk.internal.NativeThreadFactory
import com.dranenor.speedtest.sdk.internal.OkHttpRequest
import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory
import com.dranenor.speedtest.sdk.internal.PersistencePayload
import com.dranenor.speedtest.sdk.internal.PersistenceType
import com.dranenor.speedtest.sdk.internal.ThreadRunnable
import com.dranenor.speedtest.sdk.internal.VideoTestController
import com.dranenor.speedtest.sdk.model.LatencyResult
import com.dranenor.speedtest.sdk.model.LogLevel
import com.dranenor.speedtest.sdk.model.PacketlossResult
import com.dranenor.speedtest.sdk.model.ServerSelection
import com.dranenor.speedtest.sdk.model.TestServer
import com.dranenor.speedtest.sdk.model.ThroughputResult
import com.dranenor.speedtest.sdk.model.ThroughputStage
import com.dranenor.speedtest.sdk.model.TransferResult
import com.dranenor.speedtest.sdk.result.AppData
import com.dranenor.speedtest.sdk.result.BandwidthMeasureMethod
import com.dranenor.speedtest.sdk.result.ConfigScaling
import com.dranenor.speedtest.sdk.result.ConfigStop
import com.dranenor.speedtest.sdk.result.ConfigTransfer
import com.dranenor.speedtest.sdk.result.ConnectionSelectionMethod
import com.dranenor.speedtest.sdk.result.ConnectionThreadingType
import com.dranenor.speedtest.sdk.result.Connections
import com.dranenor.speedtest.sdk.result.DeviceQueryResult
import com.dranenor.speedtest.sdk.result.DranenorError
import com.dranenor.speedtest.sdk.result.ErrorType
import com.dranenor.speedtest.sdk.result.InterfaceInfo
import com.dranenor.speedtest.sdk.result.Latency
import com.dranenor.speedtest.sdk.result.PacketLoss
import com.dranenor.speedtest.sdk.result.Result
import com.dranenor.speedtest.sdk.result.SDKInfo
import com.dranenor.speedtest.sdk.result.Server
import com.dranenor.speedtest.sdk.result.ServerDNS
import com.dranenor.speedtest.sdk.result.ServerNetwork
import com.dranenor.speedtest.sdk.result.ServerSelectionMethod
import com.dranenor.speedtest.sdk.result.TestMethod
import com.dranenor.speedtest.sdk.result.Traceroute
import com.dranenor.speedtest.sdk.result.TracerouteHop
import com.dranenor.speedtest.sdk.result.TracerouteHost
import com.dranenor.speedtest.sdk.result.TracerouteState
import com.dranenor.speedtest.sdk.result.Traceroutes
import com.dranenor.speedtest.sdk.result.Transfer
import com.dranenor.speedtest.sdk.result.Upload
import com.dranenor.speedtest.sdk.result.video.VideoResult

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.Date
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.threeten.bp.ZonedDateTime

object SpeedtestEngine {
    const val SERVERS_PROPERTY = "dranenor.speedtest.servers"
    private const val SDK_VERSION = "2.4.6.2"
    private const val TIMEOUT_MILLIS = 5000
    private const val DEVICE_INFO_TIMEOUT_SECONDS = 15L

    @Volatile
    var logHandler: LogHandler? = null
    private var context: Context? = null
    private var apiKey = ""
    private lateinit var persistenceManager: NativePersistenceManager
    private lateinit var threadFactory: NativeThreadFactory
    private lateinit var httpRequestFactory: OkHttpRequestFactory
    private lateinit var deviceInfo: DeviceInfo
    private lateinit var videoTestController: VideoTestController

    fun init(
        context: Context, apiKey: String, persistenceManager: NativePersistenceManager,
        threadFactory: NativeThreadFactory, httpRequestFactory: OkHttpRequestFactory, deviceInfo: DeviceInfo,
        videoTestController: VideoTestController
    ) {
        this.context = context
        this.apiKey = apiKey
        this.persistenceManager = persistenceManager
        this.threadFactory = threadFactory
        this.httpRequestFactory = httpRequestFactory
        this.deviceInfo = deviceInfo
        this.videoTestController = videoTestController
    }

    private fun thread(name: String, block: () -> Unit) {
        threadFactory.createThread(name, object : ThreadRunnable {
            override fun run() = block()
        })
    }

    private fun log(message: String) {
        logHandler?.onLogMessage(message, LogLevel.DEBUG)
    }

    /** A server of the list with what it said about itself. */
    class ServerInfo(val selection: ServerSelection, val port: Int, val isp: String, val clientIp: String)

    private val servers = HashMap<ServerSelection, ServerInfo>()

    @JvmStatic
    fun validate(config: Config, handler: ConfigHandler) {
        thread(name = "speedtest-config") {
            handler.onConfigFetchStarted()
            val entries = (System.getProperty(SERVERS_PROPERTY) ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            val known = ArrayList<Pair<String, JsonObject>>()
            for (entry in entries) {
                try {
                    known.add(entry to hello(entry))
                } catch (e: IOException) {
                    log("config fetch: $entry: $e")
                }
            }
            if (known.isEmpty()) {
                handler.onConfigFetchFailedBinary(
                    DranenorError(-1L, ErrorType.CONFIG_NOT_FOUND, "No speed-test server answered (servers: '${entries.joinToString()}')").toJson()
                )
                return@thread
            }
            handler.onServerSelectionStarted()
            val measured = ArrayList<ServerSelection>()
            for ((entry, hello) in known) {
                val host = entry.substringBeforeLast(":")
                val port = entry.substringAfterLast(":").toInt()
                val server = TestServer(
                    hello["id"]!!.jsonPrimitive.int, entry, hello.string("sponsor"), hello.string("city"), hello.string("country")
                )
                val ip = java.net.InetAddress.getByName(host).hostAddress
                val selection = try {
                    ServerSelection(server, ip, ping(host, port, 3).min(), null)
                } catch (e: IOException) {
                    ServerSelection(server, ip, Double.NaN, DranenorError(-1L, ErrorType.LATENCY_TCP_FAILED, e.toString()))
                }
                synchronized(servers) {
                    servers[selection] = ServerInfo(selection, port, hello.string("isp"), hello.string("clientIp"))
                }
                measured.add(selection)
            }
            val wanted = config.serverIdForTesting
            val selected = measured.filter { it.error == null && (wanted == 0 || it.server.id == wanted) }.minByOrNull { it.latencyMillis }
            if (selected == null) {
                handler.onSelectionFailed(measured)
                handler.onConfigFetchFailedBinary(
                    DranenorError(-1L, ErrorType.CONFIG_SERVER_SELECTION_FAILED, "No server could be selected").toJson()
                )
                return@thread
            }
            handler.onSelectionFinished(measured)
            val info = synchronized(servers) { servers[selected]!! }
            handler.onConfigFetchFinished(ValidatedConfig(config, info.isp, carrierName(), arrayListOf(selected)))
        }
    }

    @JvmStatic
    fun newTaskManager(handler: TestHandler, config: ValidatedConfig): TaskManager {
        val info = synchronized(servers) { servers[config.serverSelectionDetails[0]]!! }
        return EngineTaskManager(handler, config, info)
    }

    private fun JsonObject.string(key: String) = this[key]?.jsonPrimitive?.content ?: ""

    private fun carrierName(): String =
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName ?: ""

    /** The server's hello, fetched with GET /hello through an OkHttpRequest of the SDK. */
    private fun hello(entry: String): JsonObject {
        val response = awaitResponse(httpRequestFactory, UUID.randomUUID().toString(), "http://$entry/hello", TIMEOUT_MILLIS.toLong()) {
            it.get()
        } ?: throw IOException("no answer to GET /hello")
        if (!response.success) throw IOException("GET /hello: ${response.code} ${response.content}")
        return Json.parseToJsonElement(response.content).jsonObject
    }

    /**
     * Sends a request of the SDK's OkHttpRequestFactory to the URL and waits for its answer, as the
     * engine's HTTP calls do; null (the call cancelled) if none came within the timeout.
     */
    internal fun awaitResponse(
        factory: OkHttpRequestFactory, guid: String, url: String, timeoutMillis: Long, send: (OkHttpRequest) -> Unit
    ): HttpResponse? {
        val done = CountDownLatch(1)
        var answer: HttpResponse? = null
        val request = factory.createRequest(guid, object : HttpRequestHandler() {
            override fun onSuccess(url: String, response: HttpResponse) {
                answer = response
                done.countDown()
            }

            override fun onFailure(url: String, response: HttpResponse) {
                answer = response
                done.countDown()
            }
        })
        request.setUrl(url)
        send(request)
        if (!done.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
            request.getCall()?.cancel()
            return null
        }
        return answer
    }

    /** Round trips of count PING commands over one connection, in milliseconds. */
    private fun ping(host: String, port: Int, count: Int, each: (Int, Double) -> Unit = { _, _ -> }): List<Double> {
        Socket().use { socket ->
            socket.tcpNoDelay = true
            socket.connect(InetSocketAddress(host, port), TIMEOUT_MILLIS)
            socket.soTimeout = TIMEOUT_MILLIS
            val reader = BufferedReader(InputStreamReader(socket.getInputStream()))
            val out = socket.getOutputStream()
            return (1..count).map { i ->
                val start = System.nanoTime()
                out.write("PING\n".toByteArray())
                if (reader.readLine() != "PONG") throw IOException("bad answer to PING")
                val rtt = (System.nanoTime() - start) / 1e6
                each(i, rtt)
                rtt
            }
        }
    }

    private fun jitter(pings: List<Double>): Double =
        if (pings.size < 2) 0.0 else pings.zipWithNext { a, b -> abs(b - a) }.average()

    private class Cancelled : Exception()

    private class EngineTaskManager(
        val handler: TestHandler,
        val config: ValidatedConfig,
        val server: ServerInfo
    ) : TaskManager() {
        @Volatile
        private var started = false
        @Volatile
        private var cancelled = false
        private val nextStage = Semaphore(0)
        @Volatile
        private var socket: Socket? = null
        private val host = server.selection.serverIp
        private val durationMillis = config.configuration.transferTestDurationSeconds * 1000L
        private var latency: Latency? = null
        private var download: Transfer? = null
        private var upload: Upload? = null
        private var packetLoss: PacketLoss? = null
        private var traceroute: Traceroutes? = null
        private var device = JsonObject(emptyMap())
        private var video: VideoResult? = null
        private val startedAt = ZonedDateTime.now()

        private val controller = object : TaskManagerController() {
            override fun setSupplementalData(platformData: ByteArray): Boolean = this@EngineTaskManager.setSupplementalData(platformData)
            override fun cancel() = this@EngineTaskManager.cancel()
        }

        override fun isStarted(): Boolean = started

        override fun setSupplementalData(data: ByteArray): Boolean = false

        override fun start(): TaskStatus {
            synchronized(this) {
                if (started) return TaskStatus.ALREADY_STARTED
                started = true
            }
            thread(name = "speedtest-task") { run() }
            return TaskStatus.STARTED
        }

        override fun startNextStage() {
            nextStage.release()
        }

        override fun cancel() {
            cancelled = true
            socket?.close()
            nextStage.release()
        }

        private fun run() {
            handler.onTestStarted(controller)
            requestDevice(DeviceInfoCollectionState.START)
            try {
                for (task in config.configuration.tasks) {
                    when (task.type) {
                        Task.Type.THROUGHPUT -> throughput()
                        Task.Type.SERVER_TRACEROUTE -> traceroute()
                        Task.Type.PACKETLOSS -> packetLoss()
                        Task.Type.VIDEO -> video = VideoStage(handler, videoTestController).run(task.videoConfig)
                        null -> Unit
                    }
                }
                requestDevice(DeviceInfoCollectionState.END)
                val result = result()
                persistenceManager.put(result.guid, PersistencePayload(Date(), result.guid, PersistenceType.RESULT, result.toJsonString()))
                handler.onTestFinishedBinary(result.toJson())
            } catch (e: Cancelled) {
                handler.onTestCanceled()
            } catch (e: IOException) {
                if (cancelled) {
                    handler.onTestCanceled()
                } else {
                    requestDevice(DeviceInfoCollectionState.END)
                    handler.onTestFailedBinary(DranenorError(-1L, ErrorType.CONNECTION_FAILED, e.toString()).toJson(), result().toJson())
                }
            }
        }

        /**
         * Asks the SDK's DeviceInfo for the device report at the start or end of the task and waits
         * for its answer: an empty buffer at the start, the report's sections at the end.
         */
        private fun requestDevice(state: DeviceInfoCollectionState) {
            val done = CountDownLatch(1)
            var answer: ByteBuffer? = null
            deviceInfo.requestDeviceInfo(object : DeviceInfoHandler() {
                override fun onDeviceMidStateReceived(deviceJson: ByteBuffer, newState: DeviceInfoCollectionState) = Unit

                override fun onDeviceStartEndReceived(deviceJson: ByteBuffer, newState: DeviceInfoCollectionState) {
                    answer = deviceJson
                    done.countDown()
                }
            }, state, false)
            if (!done.await(DEVICE_INFO_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                log("no device info at $state")
                return
            }
            val json = answer!!
            if (state == DeviceInfoCollectionState.END && json.limit() > 0) device = DeviceQueryResult.parse(json).device
        }

        private fun checkCancelled() {
            if (cancelled) throw Cancelled()
        }

        private fun awaitNextStage() {
            nextStage.acquire()
            checkCancelled()
        }

        private fun connect(): Socket {
            checkCancelled()
            return Socket().also {
                socket = it
                it.connect(InetSocketAddress(host, server.port), TIMEOUT_MILLIS)
                it.soTimeout = TIMEOUT_MILLIS
            }
        }

        private fun throughput() {
            val localIp = connect().use { it.localAddress.hostAddress }
            handler.onThroughputTaskStarted(controller, host, localIp)

            handler.onThroughputStageStarted(controller, ThroughputStage.LATENCY)
            val count = 10
            val started = System.nanoTime()
            val seen = ArrayList<Double>()
            val pings = ping(host, server.port, count) { i, rtt ->
                seen.add(rtt)
                handler.onLatencyProgressUpdated(LatencyResult(Math.round(seen.min()), Math.round(jitter(seen))), i / count.toFloat())
            }
            latency = Latency(ZonedDateTime.now(), (System.nanoTime() - started) / 1000, pings.min(), jitter(pings), pings.toTypedArray())
            val latencyResult = LatencyResult(Math.round(pings.min()), Math.round(jitter(pings)))
            handler.onThroughputStageFinished(controller, ThroughputStage.LATENCY)
            handler.onLatencyFinished(controller, latencyResult)
            awaitNextStage()

            handler.onThroughputStageStarted(controller, ThroughputStage.DOWNLOAD)
            val downloaded = transfer(false)
            handler.onThroughputStageFinished(controller, ThroughputStage.DOWNLOAD)
            handler.onDownloadFinished(controller, downloaded.first)
            download = downloaded.second
            awaitNextStage()

            handler.onThroughputStageStarted(controller, ThroughputStage.UPLOAD)
            val uploaded = transfer(true)
            handler.onThroughputStageFinished(controller, ThroughputStage.UPLOAD)
            handler.onUploadFinished(controller, uploaded.first)
            upload = Upload(BandwidthMeasureMethod.CLIENT, null, uploaded.second, arrayOf())
            handler.onThroughputTaskFinished(controller, ThroughputResult(latencyResult, downloaded.first, uploaded.first))
        }

        /** One download or upload for the configured duration, with progress every 100 ms. */
        private fun transfer(isUpload: Boolean): Pair<TransferResult, Transfer> {
            connect().use { s ->
                val buffer = ByteArray(64 * 1024)
                var bytes = 0L
                val start = System.nanoTime()
                var lastProgress = start
                fun progress(): TransferResult {
                    val millis = (System.nanoTime() - start) / 1e6
                    return TransferResult(bytes, millis, if (millis > 0) bytes * 8 / 1000.0 / millis else 0.0)
                }
                fun report() {
                    val now = System.nanoTime()
                    if (now - lastProgress < 100_000_000) return
                    lastProgress = now
                    val p = progress()
                    val fraction = (p.durationMillis / durationMillis).coerceAtMost(1.0).toFloat()
                    if (isUpload) handler.onUploadProgressUpdated(p, fraction) else handler.onDownloadProgressUpdated(p, fraction)
                }
                if (isUpload) {
                    val out = s.getOutputStream()
                    out.write("UPLOAD\n".toByteArray())
                    val end = start + durationMillis * 1_000_000
                    while (System.nanoTime() < end) {
                        checkCancelled()
                        out.write(buffer)
                        bytes += buffer.size
                        report()
                    }
                    s.shutdownOutput()
                    val answer = BufferedReader(InputStreamReader(s.getInputStream())).readLine() ?: throw IOException("no answer to UPLOAD")
                    if (answer != "OK $bytes") throw IOException("server received $answer of $bytes bytes")
                } else {
                    s.getOutputStream().write("DOWNLOAD $durationMillis\n".toByteArray())
                    val input = s.getInputStream()
                    while (true) {
                        checkCancelled()
                        val n = input.read(buffer)
                        if (n < 0) break
                        bytes += n
                        report()
                    }
                }
                val result = progress()
                val transfer = Transfer(
                    ZonedDateTime.now(), Math.round(result.durationMillis * 1000), Math.round(result.speedMbps * 1000),
                    bytes, 0L, connectionTicks = arrayOf()
                )
                return result to transfer
            }
        }

        private fun traceroute() {
            val name = server.selection.server.hostname
            handler.onTracerouteStarted(controller, name, host)
            val start = System.nanoTime()
            val local = connect().use { it.localAddress }
            val rttMicros = (System.nanoTime() - start) / 1000
            val nif = NetworkInterface.getByInetAddress(local)
            val hop = TracerouteHop(1, arrayOf(TracerouteHost(host, rttMicros, nif?.mtu ?: 0, 0, TracerouteState.SUCCESS)))
            handler.onTracerouteHopBinary(name, hop.toJson())
            val trace = Traceroute(
                host, name, arrayOf(hop), 0, null, (System.nanoTime() - start) / 1000,
                InterfaceInfo(nif?.name ?: "", local.hostAddress ?: "", "", false)
            )
            traceroute = Traceroutes(arrayOf(trace), TIMEOUT_MILLIS.toLong())
            handler.onTracerouteFinishedBinary(controller, name, trace.toJson())
        }

        private fun packetLoss() {
            checkCancelled()
            val sent = 20
            val received = HashSet<Int>()
            var duplicates = 0
            DatagramSocket().use { udp ->
                udp.connect(InetSocketAddress(host, server.port))
                for (id in 1..sent) {
                    udp.send(DatagramPacket(ByteBuffer.allocate(4).putInt(id).array(), 4))
                    Thread.sleep(10)
                }
                udp.soTimeout = 1000
                val packet = DatagramPacket(ByteArray(4), 4)
                try {
                    while (received.size < sent) {
                        udp.receive(packet)
                        if (!received.add(ByteBuffer.wrap(packet.data).int)) duplicates++
                    }
                } catch (e: SocketTimeoutException) {
                    // the rest are lost
                }
            }
            packetLoss = PacketLoss(
                sent.toShort(), received.size.toShort(), (received.maxOrNull() ?: 0).toShort(), duplicates.toShort(),
                (sent - received.size) * 100.0 / sent
            )
            handler.onPacketlossFinished(controller, PacketlossResult(sent.toLong(), received.size.toLong()))
        }

        private fun result(): Result {
            val context = context!!
            val selection = server.selection
            val transferConfig = ConfigTransfer(ConfigScaling.FIXED, 1)
            return Result(
                guid = UUID.randomUUID().toString(),
                app = AppData(
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
                    context.packageName, apiKey, null, SDKInfo(SDK_VERSION, "")
                ),
                device = device,
                config = com.dranenor.speedtest.sdk.result.Config(
                    name = config.configuration.name,
                    type = "manual",
                    serverNetwork = ServerNetwork.PUBLIC,
                    testMethod = TestMethod.TCP,
                    externalIp = server.clientIp,
                    isp = server.isp,
                    download = transferConfig,
                    upload = transferConfig,
                    stop = ConfigStop(0, 0, 0, 0, false, false, false, false),
                    server = Server(
                        selection.server.id, ServerDNS(selection.serverIp),
                        if (config.configuration.serverIdForTesting != 0) ServerSelectionMethod.MANUAL else ServerSelectionMethod.AUTO
                    ),
                    connections = Connections(ConnectionThreadingType.SINGLE, ConnectionSelectionMethod.DEFAULT, false),
                    providerDisplaySource = ProviderDisplaySource.CONFIG
                ),
                user = buildJsonObject { },
                upload = upload,
                download = download,
                latency = latency,
                packetLoss = packetLoss,
                traceroute = traceroute,
                video = video,
                start = buildJsonObject { put("timestamp", startedAt.toString()) },
                end = buildJsonObject { put("timestamp", ZonedDateTime.now().toString()) }
            )
        }
    }
}
