// Stand-in for the invoice template server behind TemplateService (GET templates?language=xx), which
// is not served here: a small HTTP server on this machine that answers with the templates in
// stubs/templateserver/templates.json ("@SERVER@" there becomes the server's own base URL) and
// draws each thumbnail (GET thumbnails/<name>.png) as a small PNG. Every language gets the same
// templates. Start it from the project root: java stubs/templateserver/TemplateServer.java [port]
package templateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class TemplateServer {

    /** The port the app's default base URL (remote.TemplateServerConfig) names. */
    public static final int DEFAULT_PORT = 8765;

    private final HttpServer server;
    private final Path templatesFile;

    /** Listens on 127.0.0.1:port (0 picks a free port) and serves templatesFile. */
    public TemplateServer(int port, Path templatesFile) throws IOException {
        this.templatesFile = templatesFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/templates", this::templates);
        server.createContext("/thumbnails/", this::thumbnail);
    }

    public TemplateServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give Retrofit, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void templates(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        if (!"GET".equals(exchange.getRequestMethod()) || query == null || !query.startsWith("language=")) {
            send(exchange, 400, "text/plain", "expected GET templates?language=xx".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = new String(Files.readAllBytes(templatesFile), StandardCharsets.UTF_8).replace("@SERVER@", baseUrl());
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void thumbnail(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/thumbnails/".length());
        if (!name.endsWith(".png")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "image/png", thumbnailPng(name.hashCode()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 60x80 page: white, with a header band and three grey lines in a colour taken from seed. */
    static byte[] thumbnailPng(int seed) throws IOException {
        int width = 60, height = 80;
        int[] band = {(seed >>> 16) & 0x7f, (seed >>> 8) & 0x7f, seed & 0x7f};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                boolean header = y < 16;
                boolean line = y > 24 && y % 12 == 0 && x > 6 && x < width - 6;
                int[] rgb = header ? band : line ? new int[]{180, 180, 180} : new int[]{255, 255, 255};
                raw.write(rgb[0]);
                raw.write(rgb[1]);
                raw.write(rgb[2]);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            zipped.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(png, data.length);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** Arguments: [port, default 8765] [templates file, default stubs/templateserver/templates.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/templateserver/templates.json");
        TemplateServer server = new TemplateServer(port, file).start();
        System.out.println("Template server stand-in at " + server.baseUrl() + " serving " + file.toAbsolutePath());
    }
}
