// Stand-in for the app's update server and for a Scanhost server (JDK only, Java 17 single file).
// Run: java stubs/server/StubServer.java <apkDir> [httpPort=5010] [tcpPort=5011]
// HTTP (the port of Constants.REMOTE_BASE_URL, http://updates.example:5010):
//   GET /update/ver     -> newest version among <apkDir>/scanhost_<ver>.apk (ver like 1.0.5 or 1_0_5), as text
//   GET /update?ver=V   -> bytes of that version's APK (404 if none)
//   GET /update         -> 200 (what isConnected asks)
// TCP on tcpPort: accepts each connection and closes it (the Scanhost server ping).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final Pattern APK = Pattern.compile("scanhost_(\\d+(?:[._]\\d+)*)\\.apk");
    static final Comparator<String> BY_VERSION = (a, b) -> Arrays.compare(
            Arrays.stream(a.split("\\.")).mapToInt(Integer::parseInt).toArray(),
            Arrays.stream(b.split("\\.")).mapToInt(Integer::parseInt).toArray());

    public static void main(String[] args) throws IOException {
        File apkDir = new File(args[0]);
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 5010;
        int tcpPort = args.length > 2 ? Integer.parseInt(args[2]) : 5011;

        HttpServer http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        http.createContext("/update/ver", ex -> {
            TreeMap<String, File> apks = apks(apkDir);
            send(ex, apks.isEmpty() ? 404 : 200, apks.isEmpty() ? new byte[0]
                    : apks.lastKey().getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/update", ex -> {
            String query = ex.getRequestURI().getQuery();
            if (query == null || !query.startsWith("ver=")) {
                send(ex, 200, new byte[0]);
                return;
            }
            String ver = query.substring(4);
            File apk = ver.matches("\\d+(\\.\\d+)*") ? apks(apkDir).get(ver) : null;
            if (apk == null) send(ex, 404, new byte[0]);
            else send(ex, 200, Files.readAllBytes(apk.toPath()));
        });
        http.start();

        ServerSocket tcp = new ServerSocket(tcpPort);
        System.out.println("StubServer: http " + httpPort + ", tcp " + tcpPort + ", apks in " + apkDir);
        while (true) {
            try (Socket s = tcp.accept()) {
                // accepted and closed
            }
        }
    }

    static TreeMap<String, File> apks(File dir) {
        TreeMap<String, File> found = new TreeMap<>(BY_VERSION);
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            Matcher m = APK.matcher(f.getName());
            if (m.matches()) found.put(m.group(1).replace('_', '.'), f);
        }
        return found;
    }

    static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
    }
}
