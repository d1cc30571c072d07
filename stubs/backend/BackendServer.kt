/*
 * Stand-in for the app's backend server, which can't be had (REST behind "https://api.service.example"
 * and the STOMP socket behind "wss://api.messaging.example:8081/ws/websocket"). It is not the maker's
 * server: it is written from the app's Retrofit interfaces and DTOs, keeps all state in memory, and
 * answers every call from what earlier calls stored. It serves HTTPS and WSS on 127.0.0.1 (the app
 * sends tokens over TLS only) through okhttp's MockWebServer, with a certificate made at start.
 *
 * Start: BackendServer.start() (port 0, or -Dmelmeno.backend.port=N). It sets the settings that point
 * the app at it: -Dmelmeno.api.url, -Dmelmeno.stomp.url, -Dmelmeno.geocoding.url and -Dmelmeno.geocoding.token
 * (its address lookup, GeoArea), and a trust store holding its certificate.
 */
package backend

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer

/** An error answer: HTTP status and the body the app reads as ErrorResponseDto. */
class Failure(val status: Int, val errorCode: Int, message: String) : RuntimeException(message)

/** A file answer (images, documents, heat map). */
class Raw(val bytes: ByteArray, val contentType: String)

/** One request as a handler sees it. */
class Call(
    val server: BackendServer,
    val method: String,
    val vars: Map<String, String>,
    private val request: RecordedRequest,
    val raw: ByteArray
) {
    val body: Any? by lazy { if (raw.isEmpty() || isMultipart) null else Json.read(String(raw)) }
    val isMultipart get() = header("Content-Type")?.startsWith("multipart/") == true
    val map: Map<String, Any?> get() = Json.map(body)
    val userId: String? by lazy { server.users.userOf(header("Authorization")) }

    fun header(name: String): String? = request.getHeader(name)
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun pathVar(name: String): String = vars.getValue(name)
    fun str(key: String): String? = map[key]?.toString()
    fun need(key: String): String = str(key) ?: throw Failure(400, 400, "$key is missing")

    /** The signed-in caller; 401 with error code 4 (expired token) otherwise, so the app refreshes. */
    fun me(): String = userId ?: throw Failure(401, 4, "Access token missing or expired")

    /** The body's "value" field, or the body itself when it is a bare JSON value. */
    fun value(): Any? = if (body is Map<*, *>) map["value"] else body

    /** Parts of a multipart/form-data body: name, file name, content type, bytes. */
    fun parts(): List<Part> {
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyList()
        val text = String(raw, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val split = chunk.indexOf("\r\n\r\n")
            if (split < 0) return@mapNotNull null
            val head = chunk.substring(0, split)
            val content = chunk.substring(split + 4).removeSuffix("\r\n")
            fun attr(a: String) = Regex("$a=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1)
            Part(attr("name") ?: "", attr("filename"), type ?: "application/octet-stream", content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    class Part(val name: String, val fileName: String?, val contentType: String, val bytes: ByteArray)
}

class BackendServer private constructor(private val port: Int) {
    private val web = MockWebServer()
    private val routes = mutableListOf<Triple<String, List<String>, (Call) -> Any?>>()
    private val ids = AtomicLong()

    val users = UserArea(this)
    val pets = PetArea(this)
    val tracks = TrackArea(this)
    val invites = InviteArea(this)
    val social = SocialArea(this)
    val notes = NotificationArea(this)
    val chat = ChatArea(this)
    val files = FileArea(this)
    val places = PlaceArea(this)
    val geo = GeoArea(this)
    val stomp = Stomp(this)

    val apiUrl: String get() = "https://127.0.0.1:${web.port}"
    val stompUrl: String get() = "wss://127.0.0.1:${web.port}/ws/websocket"

    /** While true, every REST call is answered 503 (the service is under maintenance). */
    @Volatile var maintenance = false
    /** Lowest app version code served; an older one in the User-Agent ("App-Android/1.0-CODE (...") gets 406, code 13. */
    @Volatile var minimumVersionCode = 0

    fun newId(kind: String) = "$kind-${ids.incrementAndGet()}"
    fun now() = System.currentTimeMillis()

    /** Registers a handler; pattern segments in braces are path variables. */
    fun on(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Triple(method, pattern.split('/').filter { it.isNotEmpty() }, handler)
    }

    private fun route(request: RecordedRequest): MockResponse {
        if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            return MockResponse().withWebSocketUpgrade(stomp)
        }
        val segments = request.requestUrl?.pathSegments?.filter { it.isNotEmpty() } ?: emptyList()
        val method = request.method ?: "GET"
        val raw = request.body.readByteArray()
        if (maintenance) return error(503, 503, "Service under maintenance")
        val versionCode = Regex("^[^/]*-Android/[^ ]*-(\\d+) ").find(request.getHeader("User-Agent") ?: "")?.groupValues?.get(1)?.toInt()
        if (minimumVersionCode > 0 && (versionCode ?: 0) < minimumVersionCode) return error(406, 13, "Version from user agent is illegal")
        return try {
            for ((m, parts, handler) in routes) {
                if (m != method || parts.size != segments.size) continue
                val vars = HashMap<String, String>()
                val hit = parts.indices.all { i ->
                    val p = parts[i]
                    if (p.startsWith("{")) { vars[p.trim('{', '}')] = segments[i]; true } else p == segments[i]
                }
                if (hit) return answer(synchronized(this) { handler(Call(this, method, vars, request, raw)) })
            }
            error(404, 404, "No such endpoint: $method ${request.path}")
        } catch (f: Failure) {
            error(f.status, f.errorCode, f.message ?: "")
        } catch (e: Exception) {
            error(400, 400, e.toString())
        }
    }

    private fun answer(result: Any?): MockResponse = when (result) {
        null, Unit -> MockResponse().setResponseCode(200)
        is Raw -> MockResponse().setHeader("Content-Type", result.contentType).setBody(Buffer().write(result.bytes))
        else -> MockResponse().setHeader("Content-Type", "application/json").setBody(Json.write(result))
    }

    private fun error(status: Int, code: Int, message: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json")
        .setBody(Json.write(mapOf("errorCode" to code, "message" to message, "title" to message)))

    private fun listen() {
        val cert = HeldCertificate.Builder().commonName("backend stand-in")
            .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("localhost").build()
        web.useHttps(HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false)
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = route(request)
        }
        web.start(InetAddress.getByName("127.0.0.1"), port)
        trust(cert)
        System.setProperty("melmeno.api.url", apiUrl)
        System.setProperty("melmeno.stomp.url", stompUrl)
        System.setProperty("melmeno.geocoding.url", apiUrl)
        System.setProperty("melmeno.geocoding.token", "pk.backend-stand-in")
    }

    /** A trust store with the JDK's CAs plus this server's certificate becomes the JVM default. */
    private fun trust(cert: HeldCertificate) {
        val store = KeyStore.getInstance("PKCS12")
        store.load(null, null)
        val cacerts = File(System.getProperty("java.home"), "lib/security/cacerts")
        if (cacerts.isFile) {
            val jdk = KeyStore.getInstance(KeyStore.getDefaultType())
            cacerts.inputStream().use { jdk.load(it, null) }
            for (alias in jdk.aliases()) store.setCertificateEntry(alias, jdk.getCertificate(alias))
        }
        store.setCertificateEntry("melmeno-backend-${web.port}", cert.certificate)
        val file = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
    }

    /** Stops listening; a connection still closing after MockWebServer's 5 s wait (a loaded machine) ends on its own. */
    fun stop() = try { web.shutdown() } catch (e: java.io.IOException) { }

    companion object {
        /** Starts a server on 127.0.0.1 and points the app's settings at it. */
        @JvmStatic
        fun start(): BackendServer =
            BackendServer(System.getProperty("melmeno.backend.port", "0").toInt()).apply { listen() }

        /** Runs the stand-in on its own until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start()
            println("backend stand-in: ${server.apiUrl}  stomp: ${server.stompUrl}")
            Thread.currentThread().join()
        }
    }
}
