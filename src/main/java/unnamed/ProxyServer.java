/*
 * Handles one client connection per handleClient call. It reads the request line and headers by
 * hand, checks the token, maps the path to a provider and endpoint, reads a Content-Length or
 * chunked body, may rewrite it, then sends it upstream with OkHttp and relays the reply. Each
 * failed check answers through writeError with a JSON body and Connection: close. Shared state is
 * read-only configuration plus the OkHttp client and executor; per-request state lives only in
 * local variables.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownServiceException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Minimal HTTP proxy bound to 127.0.0.1 only. It checks a proxy token, rebuilds every
 * request toward a provider/endpoint whitelist and streams the response back chunked
 * over a single-shot connection. For NVIDIA base URLs the reasoning_effort of some
 * chat models is rewritten here.
 *
 * providers: path-key -> Provider(baseUrl, apiKey).
 */
public final class ProxyServer {
    public static final ProxyServerCompanion Companion = new ProxyServerCompanion();
    /**
     * 64 MiB, i.e. 67,108,864 bytes, caps both a declared Content-Length and the running total of
     * a chunked body; it is below Integer.MAX_VALUE, so the int cast when allocating the body
     * cannot overflow.
     */
    private static final long MAX_BODY = 64L * 1024 * 1024;
    public static final byte[] CRLF = "\r\n".getBytes(StandardCharsets.UTF_8);
    /**
     * Method and endpoint must match as a pair; GET chat/completions, for example, is refused with
     * 403 even though the path is listed for POST.
     */
    public static final Set<Pair<String, String>> ALLOWED_ENDPOINTS = new LinkedHashSet<>(Arrays.asList(
            new Pair<>("POST", "chat/completions"),
            new Pair<>("POST", "completions"),
            new Pair<>("POST", "responses"),
            new Pair<>("POST", "embeddings"),
            new Pair<>("GET", "models")));

    /**
     * Keyed by the decimal id captured from the route, one to three digits, such as "2".
     */
    public final Map<String, Provider> providers;
    public final String proxyToken;
    public final String reasoningEffort;

    public final ServerSocket serverSocket;
    public final ThreadPoolExecutor executor;
    public final OkHttpClient httpClient;

    public volatile boolean closed;

    public ProxyServer(Map<String, Provider> providers, String proxyToken, String reasoningEffort) throws IOException {
        this.providers = providers;
        this.proxyToken = proxyToken;
        this.reasoningEffort = reasoningEffort;
        // Port 0 lets the system pick a free port; the backlog is 50 pending connections on the
        // loopback address.
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // Core size 0 with a SynchronousQueue means no task waits in a queue: idle threads exit
        // after 60 seconds, and a submission when all 24 threads are busy is refused by the
        // executor's default abort policy.
        executor = new ThreadPoolExecutor(
                0,
                24,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new DaemonThreadFactory((byte) 0));
        // Read and call timeouts of 0 mean no limit, so long streamed replies are not cut off.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(0L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .callTimeout(0L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Reads up to a line feed, drops carriage returns and decodes one char per byte. "abc\r\n"
     * yields "abc", and a last line without a line feed is still returned at end of stream.
     * Returns null on end of stream with nothing read, or once more than maxBytes bytes are kept.
     */
    public static String readLine(BufferedInputStream input, int maxBytes) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while (true) {
            int b = input.read();
            if (b < 0) return baos.size() == 0 ? null : baos.toString(StandardCharsets.ISO_8859_1.name());
            if (b == '\n') return baos.toString(StandardCharsets.ISO_8859_1.name());
            // carriage returns are dropped, only the line feed ends a line
            if (b != '\r') baos.write(b);
            if (baos.size() > maxBytes) return null;
        }
    }

    /**
     * Writes a complete response whose Content-Length is the UTF-8 byte count of the JSON body;
     * write failures are swallowed.
     */
    public static void writeError(OutputStream out, int code, String message) {
        String body = "{\"error\":{\"message\":\"" + message + "\",\"type\":\"fox_proxy\"}}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        try {
            out.write(
                    ("HTTP/1.1 " + code + " Error\r\nContent-Type: application/json\r\n"
                            + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (Throwable ignored) {
            // the client may already be gone
        }
    }

    /** Replaces exact occurrences of the provider key in a response chunk with "***";
     * keys shorter than 8 characters are left alone. */
    public static byte[] redactSecrets(byte[] buf, int n, String apiKey) {
        // ISO-8859-1 maps each byte to one char and back, so bytes outside the key survive the
        // round trip unchanged.
        String s = new String(buf, 0, n, StandardCharsets.ISO_8859_1);
        if (apiKey.length() >= 8 && s.contains(apiKey)) {
            return s.replace(apiKey, "***")
                    .getBytes(StandardCharsets.ISO_8859_1);
        } else {
            // Trims to exactly n bytes so the caller can use the array length as the chunk length.
            return Arrays.copyOf(buf, n);
        }
    }

    /**
     * Steps run in a fixed order: request line, headers, token, route, provider, endpoint pair,
     * target URL check, body, optional rewrite, upstream call. Each refusal writes its error and
     * returns before any upstream request is made.
     */
    public final void handleClient(Socket client) throws IOException {
        // A 15-second read limit applies only while the request is read; it is cleared before the
        // upstream call.
        client.setSoTimeout(15000);
        InputStream rawInput = client.getInputStream();
        BufferedInputStream input = rawInput instanceof BufferedInputStream
                ? (BufferedInputStream) rawInput
                : new BufferedInputStream(rawInput, 8192);
        OutputStream output = client.getOutputStream();

        String requestLine = readLine(input, 8192);
        if (requestLine == null) {
            writeError(output, 400, "bad request");
            return;
        }
        // The limit -1 keeps trailing empty parts, so "GET /x HTTP/1.1 " with a trailing space
        // yields four parts and is refused.
        String[] parts = requestLine.split(" ", -1);
        if (parts.length != 3) {
            writeError(output, 400, "bad request");
            return;
        }
        String method = parts[0];
        String path = parts[1];

        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        int headerBytes = 0;
        while (true) {
            String line = readLine(input, 8192);
            if (line == null) {
                writeError(output, 400, "bad request");
                return;
            }
            // A blank line ends the header block.
            if (line.isEmpty()) break;
            headerBytes += line.length();
            // Checked before the put, so once 64 distinct names are stored, any further header
            // line is refused. Duplicate names overwrite and do not grow the count, while their
            // characters still add to the 32768 total.
            if (headers.size() >= 64 || headerBytes > 32768) {
                writeError(output, 431, "headers too large");
                return;
            }
            int idx = line.indexOf(':');
            // Lines with no colon, or one at position 0, are ignored; names are lowercased, so
            // every lookup below uses lowercase keys.
            if (idx > 0) {
                headers.put(line.substring(0, idx).trim().toLowerCase(Locale.ROOT), line.substring(idx + 1).trim());
            }
        }

        String authHeader = headers.get("authorization");
        String auth = "";
        if (authHeader != null) {
            // Takes the text after the first "Bearer " anywhere in the value, or the whole value
            // if it is absent; "Bearer abc " gives "abc".
            int bearer = authHeader.indexOf("Bearer ");
            auth = (bearer < 0 ? authHeader : authHeader.substring(bearer + "Bearer ".length())).trim();
        }
        // isEqual walks the full arrays rather than stopping at the first differing byte.
        if (!MessageDigest.isEqual(auth.getBytes(StandardCharsets.UTF_8), proxyToken.getBytes(StandardCharsets.UTF_8))) {
            writeError(output, 401, "bad proxy token");
            return;
        }

        // Group 1 is the provider id and group 2 the endpoint of lowercase letters and slashes.
        // The query string is stripped before matching and is not forwarded, so
        // "/p/2/v1/chat/completions?x=1" gives provider "2" and endpoint "chat/completions".
        Pattern routePattern = Pattern.compile("^/p/([0-9]{1,3})/v1/([a-z/]+)$");
        int query = path.indexOf('?');
        Matcher match = routePattern.matcher(query < 0 ? path : path.substring(0, query));
        if (!match.matches()) {
            writeError(output, 404, "unknown route");
            return;
        }
        Provider provider = providers.get(match.group(1));
        if (provider == null) {
            writeError(output, 404, "unknown provider");
            return;
        }
        String apiKey = provider.apiKey;
        String baseUrlStr = provider.baseUrl;

        String endpoint = match.group(2);
        if (!ALLOWED_ENDPOINTS.contains(new Pair<>(method, endpoint))) {
            writeError(output, 403, "endpoint not allowed");
            return;
        }

        HttpUrl base = HttpUrl.parse(baseUrlStr);
        if (base == null) {
            writeError(output, 500, "bad provider baseURL");
            return;
        }
        HttpUrl target = base.newBuilder()
                .addPathSegments(endpoint)
                .build();

        // SSRF guard: reconstruct from trusted base parts only; endpoint cannot escape
        // the base path.
        if (!target.host().equals(base.host()) || !target.scheme().equals(base.scheme()) || target.port() != base.port()
                || !target.encodedPath().equals(base.encodedPath().replaceAll("/+$", "") + "/" + endpoint)) {
            writeError(output, 403, "endpoint not allowed");
            return;
        }

        // A request that carries both length headers is refused rather than guessing which one
        // frames the body.
        if (headers.containsKey("content-length") && headers.containsKey("transfer-encoding")) {
            writeError(output, 400, "ambiguous body");
            return;
        }

        byte[] body;
        String contentLength = headers.get("content-length");
        String transferEncoding = headers.get("transfer-encoding");
        if (contentLength != null) {
            Long len;
            try {
                len = Long.parseLong(contentLength);
            } catch (NumberFormatException e) {
                len = null;
            }
            // A non-numeric, negative or oversized length leaves body null, which becomes the 413
            // below.
            if (len == null || len < 0 || len > MAX_BODY) {
                body = null;
            } else {
                // Reads until the array is full or the stream ends.
                byte[] b = new byte[(int) (long) len];
                int off = 0;
                while (off < b.length) {
                    int n = input.read(b, off, b.length - off);
                    if (n < 0) break;
                    off += n;
                }
                // a body cut short counts as malformed
                body = off < b.length ? null : b;
            }
        } else if (transferEncoding != null && transferEncoding.contains("chunked")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            body = null;
            chunks:
            while (true) {
                String sizeLine = readLine(input, 1024);
                if (sizeLine == null) break;
                int semicolon = sizeLine.indexOf(';');
                int size;
                try {
                    size = Integer.parseInt((semicolon < 0 ? sizeLine : sizeLine.substring(0, semicolon))
                            .trim(), 16);
                } catch (NumberFormatException e) {
                    break;
                }
                if (size < 0 || (long) out.size() + size > MAX_BODY) break;
                if (size == 0) {
                    // After the zero-size chunk, one more line is consumed and the collected bytes
                    // become the body.
                    readLine(
                            input,
                            1024
                    );
                    body = out.toByteArray();
                    break;
                }
                int off = 0;
                byte[] chunk = new byte[size];
                while (off < size) {
                    int n = input.read(chunk, off, size - off);
                    if (n < 0) break chunks;
                    off += n;
                }
                out.write(chunk, 0, off);
                // Consumes the line break that follows each chunk's data.
                readLine(
                        input,
                        1024
                );
            }
        } else {
            // With neither header the body is empty, as for GET.
            body = new byte[0];
        }
        if (body == null) {
            writeError(output, 413, "body too large or malformed");
            return;
        }

        byte[] outBody = body;
        // The rewrite happens only for POST chat/completions, a base URL containing the checked
        // host text, and a model name containing one of three substrings, compared
        // case-insensitively. Any parse failure, including a body that is not a JSON object,
        // forwards the original bytes.
        if (method.equals("POST") && endpoint.equals("chat/completions")) {
            String effort =
                    reasoningEffort;
            if (baseUrlStr.toLowerCase(Locale.ROOT).contains("nvidia.com")) {
                try {
                    JsonObject root = JsonElementKt.getJsonObject(
                            Json.Default.parseToJsonElement(new String(body, StandardCharsets.UTF_8)));
                    JsonElement modelElement = root.get("model");
                    JsonPrimitive modelPrimitive = modelElement instanceof JsonPrimitive ? (JsonPrimitive) modelElement : null;
                    String model = null;
                    if (modelPrimitive != null) {
                        String content = JsonElementKt.getContentOrNull(modelPrimitive);
                        model = content != null ? content.toLowerCase(Locale.ROOT) : null;
                    }
                    if (model != null && (model.contains("glm") || model.contains("kimi") || model.contains("moonshot"))) {
                        Map<String, JsonElement> newMap = new LinkedHashMap<>();
                        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                            if (!entry.getKey().equals("reasoning_effort")) {
                                newMap.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // Any earlier reasoning_effort is dropped and the configured value is put
                        // last, since LinkedHashMap keeps insertion order for the other keys.
                        newMap.put("reasoning_effort", JsonElementKt.JsonPrimitive(effort));
                        outBody = new JsonObject(newMap).toString().getBytes(StandardCharsets.UTF_8);
                    }
                } catch (Throwable e) {
                    // the body is forwarded unchanged when it cannot be rewritten
                }
            }
        }

        client.setSoTimeout(0);
        Request.Builder builder = new Request.Builder().url(target);
        // The client's Authorization is replaced by the provider key; only Accept and Content-Type
        // are carried over from the client, and Accept-Encoding identity asks for an uncompressed
        // reply.
        builder.header("Authorization", "Bearer " + apiKey);
        builder.header("Accept-Encoding", "identity");
        builder.header("User-Agent", "FoxOpenCode-proxy/1");
        builder.header("X-Title", "Fox Open Code");
        String accept = headers.get("accept");
        if (accept != null) {
            builder.header(
                    "Accept",
                    accept
            );
        }
        String contentType = headers.get("content-type");
        if (contentType == null) {
            contentType = "application/json";
        }
        if (method.equals("GET")) {
            builder.get();
        } else {
            // Only GET and POST reach here, because ALLOWED_ENDPOINTS lists no other method.
            builder.method("POST", RequestBody.create(outBody, MediaType.parse(contentType)));
        }

        Call call = httpClient.newCall(builder.build());
        try (Response resp = call.execute()) {
            String message = resp.message();
            // The status line is rebuilt; an empty reason phrase is replaced with "OK" whatever
            // the code.
            String status = "HTTP/1.1 " + resp.code() + " " + (message.isEmpty() ? "OK" : message) + "\r\n";
            StringBuilder resHeaders = new StringBuilder(status);
            // Only Content-Type and Retry-After are copied, because the body is re-framed as
            // chunked below.
            String responseType = resp.header("Content-Type");
            if (responseType != null) {
                resHeaders.append("Content-Type: ").append(responseType).append("\r\n");
            }
            String retryAfter = resp.header("Retry-After");
            if (retryAfter != null) {
                resHeaders.append("Retry-After: ").append(retryAfter).append("\r\n");
            }
            resHeaders.append("Transfer-Encoding: chunked\r\nConnection: close\r\nCache-Control: no-cache\r\n\r\n");
            output.write(resHeaders.toString().getBytes(StandardCharsets.UTF_8));
            output.flush();

            InputStream stream = resp.body().source().inputStream();
            byte[] buf = new byte[16 * 1024];
            int n;
            try {
                // Each non-empty read becomes one chunk: hex length of the redacted bytes, CRLF,
                // data, CRLF, then a flush so streamed parts reach the client at once. The length
                // comes from the redacted array because redaction can change it; 300 bytes gives
                // "12c".
                while ((n = stream.read(buf)) >= 0) {
                    if (n == 0) continue;
                    byte[] red = redactSecrets(buf, n, apiKey);
                    output.write(Integer.toHexString(red.length).getBytes(StandardCharsets.UTF_8));
                    output.write(CRLF);
                    output.write(red);
                    output.write(CRLF);
                    output.flush();
                }
                // The zero-length chunk ends the chunked body.
                output.write("0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                output.flush();
            } catch (IOException e) {
                // A write failure toward the client cancels the upstream call; the response itself
                // is closed by the try-with-resources.
                call.cancel();
            }
        } catch (UnknownServiceException e) {
            writeError(output, 400, "cleartext to " + target.host() + " is blocked: use https");
        } catch (IOException e) {
            // Any other I/O failure reports 502 with only the exception's simple class name.
            writeError(output, 502, "upstream error: " + e.getClass().getSimpleName());
        }
    }
}
