// Stand-in for the EPG server that the app asks for a channel's programmes. Run from the
// repository's root: java stubs/epg/EpgServer.java PORT [DATA_FILE]. It answers GET ?ch=NAME&date=DATE
// with NAME's programmes from the data file (lines "channel|start|end|title", the same every day)
// as {"epg_data":[{"start":"HH:mm","end":"HH:mm","title":"..."}]}; a request without ch gets 404.
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class EpgServer {

    public static void main(String[] args) throws Exception {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/epg/epg.txt");
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            String channel = query.get("ch");
            StringBuilder json = new StringBuilder("{\"epg_data\":[");
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] f = line.split("\\|", 4);
                if (f.length == 4 && f[0].equals(channel)) {
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                            .append("{\"start\":\"").append(f[1]).append("\",\"end\":\"").append(f[2])
                            .append("\",\"title\":\"")
                            .append(f[3].replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
                }
            }
            byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(channel == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("EPG stand-in listening on " + server.getAddress());
    }
}
