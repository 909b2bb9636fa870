package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A small working replacement for the app's backend, which can't be had. It keeps its state in
 * memory (State) and answers each act the app calls from that state and the request's parameters,
 * with JSON in the shape the app's beans read. The request's path and its "act" parameter pick the
 * handler; the area classes register them. It also serves the files it keeps at /files/NAME, and
 * the catalogue's pictures (/pics/...) and videos (/videos/...).
 */
public class BackendServer {
    private final State state = new State();
    private final Router router = new Router();
    private static SSLContext tls;
    private HttpServer server;
    private HttpsServer secure;
    private ExecutorService executor;

    private BackendServer() {
        AccountActs.register(router);
        MallActs.register(router);
        HomeActs.register(router);
        DetailActs.register(router);
        OrderActs.register(router);
        MeActs.register(router);
        ContentActs.register(router);
    }

    /** Starts on 127.0.0.1 and a free port. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        s.executor = Executors.newCachedThreadPool();
        for (HttpServer side : new HttpServer[] {s.server, s.secure}) {
            side.setExecutor(s.executor);
            side.createContext("/", s::exchange);
            side.start();
        }
        s.state.setBaseUrl("http://127.0.0.1:" + s.server.getAddress().getPort(), "https://127.0.0.1:" + s.secure.getAddress().getPort());
        return s;
    }

    /**
     * The HTTPS side's key, made once by the JDK's keytool for 127.0.0.1; this JVM's HTTPS
     * connections (Glide's among them) trust it, as a device trusts a certificate put on it.
     */
    private static synchronized SSLContext tls() throws IOException, GeneralSecurityException, InterruptedException {
        if (tls == null) {
            File store = File.createTempFile("backend", ".p12");
            store.delete();
            store.deleteOnExit();
            char[] pass = "backend".toCharArray();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "backend", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(pass))
                    .redirectErrorStream(true).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool: " + new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8));
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, pass);
            }
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, pass);
            TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tm.init(keys);
            tls = SSLContext.getInstance("TLS");
            tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        }
        return tls;
    }

    /** http://127.0.0.1:PORT */
    public String url() {
        return state.baseUrl();
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
        executor.shutdownNow();
    }

    public State state() {
        return state;
    }

    /** The last SMS code "sent" to the mobile, or null. */
    public String lastSms(String mobile) {
        return state.lastSms(mobile);
    }

    /** Keeps the bytes, served at GET /files/NAME, and returns their full URL. */
    public String saveFile(String name, byte[] bytes) {
        return state.saveFile(name, bytes);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] file = state.file(path.substring("/files/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, file);
                }
                return;
            }
            if (path.startsWith("/pics/") || path.startsWith("/videos/")) {
                // The catalogue's pictures, made here (a colour from the path), and a small file for a video.
                boolean pic = path.startsWith("/pics/");
                send(ex, 200, pic ? "image/png" : "video/mp4", pic ? MeActs.picture(200, 200, new Color(path.hashCode() & 0xFFFFFF))
                        : path.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request q = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body, state);
            String act = q.param("act");
            Handler h = router.find(path, act);
            String reply;
            int status = 200;
            if (h == null) {
                reply = Json.fail("未知的操作");
            } else {
                try {
                    synchronized (state) {
                        reply = h.handle(q);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    reply = Json.fail("服务器错误: " + e);
                }
            }
            send(ex, status, "application/json;charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server on the port in args[0] (or a free one) until the process is stopped. */
    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }
}
