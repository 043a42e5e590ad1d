/*
 * Stand-in for the karaoke app's server (not the real one): answers KaraokeService, DeviceService,
 * TargetMessageService and FileDownloadService on 127.0.0.1, computing every answer from its data
 * file (stubs/server/karaoke-server.json). Replies are JSON with the result under "$r"; request
 * bodies are Base64 of JSON. Serves the song database file (a zip of one file holding one line:
 * Base64 of the JSON of the catalogue), song videos (a plain colour with a stereo tone, made with
 * ffmpeg when missing) and covers (a plain solid image). Alone:
 *   java -cp <classes>:<gson jar> server.KaraokeServer PORT [DATA_FILE]
 * and run the app with -Dkaraoke.baseUrl=http://127.0.0.1:PORT/
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class KaraokeServer {

    private static final String[] COLOURS = {"red", "green", "blue", "orange", "purple", "teal"};

    private final File dataFile;
    private final File cacheDir;
    private final Gson gson = new Gson();
    private final Map<Integer, JsonObject> songs = new HashMap<>();
    private final Map<String, File> files = new HashMap<>();
    private final List<JsonElement> kept = new ArrayList<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private HttpServer server;
    private JsonObject data;
    private String baseUrl;
    private String dbName;

    public KaraokeServer() {
        this(new File(System.getProperty("karaoke.server.data", "stubs/server/karaoke-server.json")));
    }

    public KaraokeServer(File dataFile) {
        this.dataFile = dataFile;
        this.cacheDir = new File(System.getProperty("karaoke.server.cache",
                System.getProperty("java.io.tmpdir") + "/karaoke-server-cache"));
    }

    public static void main(String[] args) throws Exception {
        KaraokeServer server = args.length > 1 ? new KaraokeServer(new File(args[1])) : new KaraokeServer();
        server.start(Integer.parseInt(args[0]));
        System.out.println("Karaoke server stand-in at " + server.getBaseUrl()
                + " (run the app with -Dkaraoke.baseUrl=" + server.getBaseUrl() + ")");
    }

    /** Listens on 127.0.0.1 at the port (0: a free one), making missing videos and covers first. */
    public synchronized void start(int port) throws IOException, InterruptedException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{server}", baseUrl)).getAsJsonObject();

        JsonObject database = data.getAsJsonObject("database");
        dbName = "songs-" + database.get("version").getAsString() + ".bin";
        JsonObject app = data.getAsJsonObject("home").getAsJsonObject("app");
        app.addProperty("db", baseUrl + "files/" + dbName);
        app.addProperty("dbName", dbName);

        for (JsonElement element : database.getAsJsonArray("songs")) {
            JsonObject song = element.getAsJsonObject();
            int id = song.get("id").getAsInt();
            songs.put(id, song);
            String colour = COLOURS[id % COLOURS.length];
            files.put("media/" + song.get("url").getAsString(), video(song.get("url").getAsString(), colour, id));
            files.put("image/" + song.get("image").getAsString(), cover(song.get("image").getAsString(), colour));
        }
        addImages(data);

        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The song as the stand-in holds it now, its countSing included. */
    public synchronized JsonObject getSong(int id) {
        return songs.get(id).deepCopy();
    }

    /** The requestSong, reportSong and reportError request bodies received so far. */
    public synchronized List<JsonElement> getKept() {
        return new ArrayList<>(kept);
    }

    /** The device tokens registered so far, by device id. */
    public synchronized Map<String, String> getDeviceTokens() {
        return new HashMap<>(deviceTokens);
    }

    /** Every "{server}image/NAME" of the data file gets a cover. */
    private void addImages(JsonElement element) throws IOException, InterruptedException {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                addImages(entry.getValue());
            }
        } else if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                addImages(child);
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith(baseUrl + "image/")) {
            String name = element.getAsString().substring(baseUrl.length() + "image/".length());
            if (!files.containsKey("image/" + name)) {
                files.put("image/" + name, cover(name, COLOURS[files.size() % COLOURS.length]));
            }
        }
    }

    private File video(String name, String colour, int id) throws IOException, InterruptedException {
        // Left and right channels carry different tones, as the karaoke preparation splits them.
        return ffmpeg(name + ".mp4", "-f", "lavfi", "-i", "color=c=" + colour + ":s=160x120:r=15:d=3",
                "-f", "lavfi", "-i", "sine=f=" + (330 + 110 * id) + ":d=3",
                "-f", "lavfi", "-i", "sine=f=" + (880 + 110 * id) + ":d=3",
                "-filter_complex", "[1:a][2:a]join=inputs=2:channel_layout=stereo[a]",
                "-map", "0:v", "-map", "[a]", "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
    }

    private File cover(String name, String colour) throws IOException, InterruptedException {
        return ffmpeg(name, "-f", "lavfi", "-i", "color=c=" + colour + ":s=120x120", "-frames:v", "1");
    }

    private File ffmpeg(String name, String... args) throws IOException, InterruptedException {
        File file = new File(cacheDir, name);
        if (!file.exists()) {
            cacheDir.mkdirs();
            File tmp = new File(cacheDir, "tmp-" + name);
            List<String> command = new ArrayList<>();
            command.add("ffmpeg");
            command.add("-v");
            command.add("error");
            command.add("-y");
            command.addAll(List.of(args));
            command.add(tmp.getPath());
            Process process = new ProcessBuilder(command).inheritIO().start();
            if (process.waitFor() != 0 || !tmp.renameTo(file)) {
                throw new IOException("ffmpeg could not make " + file);
            }
        }
        return file;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            switch (path) {
                case "homeV7":
                    reply(exchange, 200, result(data.get("home")));
                    break;
                case "targetMessage":
                    reply(exchange, 200, result(data.getAsJsonObject("home").get("targetMessage")));
                    break;
                case "getSongByIds": {
                    JsonArray found = new JsonArray();
                    for (JsonElement id : request(body).getAsJsonArray("ids")) {
                        if (songs.containsKey(id.getAsInt())) {
                            found.add(songs.get(id.getAsInt()));
                        }
                    }
                    reply(exchange, 200, result(found));
                    break;
                }
                case "increaseSing": {
                    JsonObject song = songs.get(Integer.parseInt(request(body).get("songId").getAsString()));
                    if (song == null) {
                        reply(exchange, 404, "{}");
                    } else {
                        song.addProperty("countSing", song.get("countSing").getAsInt() + 1);
                        reply(exchange, 200, "{}");
                    }
                    break;
                }
                case "registerDeviceV7": {
                    JsonObject device = request(body).getAsJsonObject("od");
                    deviceTokens.put(device.get("deviceId").getAsString(), device.get("deviceToken").getAsString());
                    System.out.println("registerDeviceV7 kept: " + deviceTokens);
                    reply(exchange, 200, "{}");
                    break;
                }
                case "requestSong":
                case "reportSong":
                case "reportError":
                    kept.add(request(body));
                    System.out.println(path + " kept: " + kept.get(kept.size() - 1));
                    reply(exchange, 200, "{}");
                    break;
                default:
                    file(exchange, path);
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "{}");
        }
    }

    private JsonObject request(byte[] body) {
        String json = new String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private String result(JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.add("$r", result);
        return gson.toJson(reply);
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        byte[] bytes;
        if (path.equals("files/" + dbName)) {
            bytes = database();
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + dbName + "\"");
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        } else if (files.containsKey(path)) {
            bytes = Files.readAllBytes(files.get(path).toPath());
            exchange.getResponseHeaders().add("Content-Type", path.startsWith("media/") ? "video/mp4" : "image/png");
        } else {
            reply(exchange, 404, "{}");
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The catalogue as it stands (counts included), in the song database file's format. */
    private byte[] database() throws IOException {
        JsonObject database = data.getAsJsonObject("database");
        JsonObject localDb = new JsonObject();
        localDb.add("songs", database.get("songs"));
        localDb.add("singers", database.get("singers"));
        String line = Base64.getEncoder().encodeToString(gson.toJson(localDb).getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(dbName.substring(0, dbName.lastIndexOf('.'))));
            zip.write(line.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
