// Stand-in for the ad web service the app posts to: the ad config (adservice.example), the app list
// and the download count (api.example) and the impression counts (the projectmanagement hosts). A
// small HTTPS server on 127.0.0.1:443 that answers from stubs/adservice/data.json (a config per
// package name and the app list) and counts the posts it gets. The JVM finds it through
// -Djdk.net.hosts.file=stubs/hosts and trusts it through the trust store tools/standin-cert.sh makes.
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdServiceStandIn {

    /** Posts received, by host and path, e.g. "api.example/localads/updatedownloadcount.php". */
    public static final Map<String, Integer> posts = new ConcurrentHashMap<>();
    /** The data file: "configs" by package name and the "apps" list; read at start, may be changed. */
    public static JSONObject data;
    private static HttpsServer server;

    /** (Re)reads the data file and clears the counts; starts the server unless it runs. */
    public static synchronized void start() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adservice/data.json")), StandardCharsets.UTF_8));
        posts.clear();
        if (server != null) {
            return;
        }
        char[] password = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/standin/server.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", AdServiceStandIn::answer);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST")) {
            posts.merge(exchange.getRequestHeaders().getFirst("Host") + path, 1, Integer::sum);
        }
        JSONObject reply = new JSONObject();
        try {
            if (path.endsWith("/adserviceapi.php")) {
                // The config of the package named in the post; an unknown package gets success 0.
                JSONObject config = data.getJSONObject("configs").optJSONObject(param(body, "packagename"));
                reply.put("success", config == null ? 0 : 1).put("data", new JSONArray().put(config));
            } else if (path.endsWith("/getalladsnew.php")) {
                // With no app list in the data file the reply is success 0.
                reply.put("success", data.has("apps") ? 1 : 0).put("data", data.optJSONArray("apps"));
            } else if (path.endsWith("/updatedownloadcount.php")) {
                reply.put("success", 1);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.length() == 0 ? 404 : 200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static String param(String form, String name) {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
