/*
 * Stand-in for the maker's content server (not reachable): serves the .mp4 files of a folder as the
 * pages VListVM reads. GET /videos?page=P&size=S gives a JSON array of {name, readUrl,
 * thumbnailUrl}; /files/NAME is the video; /thumbs/NAME its first frame as a JPEG, made with the
 * ffmpeg program at the system property epmedia.ffmpeg (else "ffmpeg").
 * Start: java -cp target/classes stark.vlist.server.VListServer FOLDER [PORT, 8765 by default]
 */
package stark.vlist.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VListServer {
    public static void main(String[] args) throws IOException {
        start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8765);
    }

    /** Serves folder on 127.0.0.1 at port (0: any free port). */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/videos", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int size = Integer.parseInt(query.getOrDefault("size", "20"));
            File[] videos = videos(folder);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            StringBuilder json = new StringBuilder("[");
            for (int i = (page - 1) * size; i < Math.min(videos.length, page * size); i++) {
                String name = videos[i].getName();
                String encoded = URLEncoder.encode(name, "UTF-8").replace("+", "%20");
                json.append(json.length() > 1 ? "," : "").append("{\"name\":\"").append(escape(name.substring(0, name.length() - 4)))
                        .append("\",\"readUrl\":\"").append(base).append("files/").append(encoded)
                        .append("\",\"thumbnailUrl\":\"").append(base).append("thumbs/").append(encoded).append("\"}");
            }
            send(exchange, 200, "application/json; charset=utf-8", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            File file = file(folder, exchange, "/files/");
            send(exchange, file != null ? 200 : 404, "video/mp4", file != null ? Files.readAllBytes(file.toPath()) : new byte[0]);
        });
        server.createContext("/thumbs/", exchange -> {
            File file = file(folder, exchange, "/thumbs/");
            byte[] jpeg = new byte[0];
            if (file != null) {
                Process p = new ProcessBuilder(System.getProperty("epmedia.ffmpeg", "ffmpeg"), "-v", "error", "-i", file.getPath(),
                        "-frames:v", "1", "-f", "image2pipe", "-c:v", "mjpeg", "-").redirectError(ProcessBuilder.Redirect.DISCARD).start();
                jpeg = p.getInputStream().readAllBytes();
            }
            send(exchange, jpeg.length > 0 ? 200 : 404, "image/jpeg", jpeg);
        });
        server.start();
        return server;
    }

    private static File[] videos(File folder) {
        File[] videos = folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        videos = videos == null ? new File[0] : videos;
        Arrays.sort(videos);
        return videos;
    }

    private static File file(File folder, HttpExchange exchange, String prefix) {
        String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(prefix.length()), StandardCharsets.UTF_8);
        for (File video : videos(folder)) {
            if (video.getName().equals(name)) {
                return video;
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return query;
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
