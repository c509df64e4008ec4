// Stand-in for the app's admin panel and the YouTube Data API v3 (https, port 443):
// each answer is a file under stubs/data, chosen by the request's path and parameters.
// Run from the project's root: java stubs/StubServer.java
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    public static void main(String[] args) throws Exception {
        char[] password = "stubpass".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new FileInputStream("stubs/stub.p12"), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", StubServer::answer);
        https.start();
    }

    static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
        }
        String path = exchange.getRequestURI().getPath();
        String name = path.equals("/youtube/v3/search") ? "youtube/" + query.get("channelId")
                : path.endsWith("/allinone/dev/index.php") ? "apps/" + query.get("id")
                : path.contains("/allinone/app/") ? path.substring(path.indexOf("/allinone/app/") + 14)
                : "none";
        Path file = Paths.get("stubs/data", name + ".json");
        // Any non-empty key passes here, while the real YouTube Data API rejects an unknown key;
        // parameters other than channelId and key, such as order or maxResults, play no part here.
        int status = path.startsWith("/youtube/") && query.getOrDefault("key", "").isEmpty() ? 403
                : Files.isRegularFile(file) ? 200 : 404;
        byte[] body = status == 200 ? Files.readAllBytes(file) : ("{\"error\":{\"code\":" + status + "}}").getBytes();
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
