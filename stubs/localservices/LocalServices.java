// Stands in for the HTTP servers the launcher calls: Google's search suggestions, dictionaryapi.dev,
// AccuWeather (LocalWeather), the wallpaper list and its images, the icon store and the start-up
// telemetry. It listens on the loopback address only; FirebasePerfOkHttpClient sends the app's
// requests here when the system property launcher.services holds this server's base URL, and names
// the host each one was meant for in X-Original-Host.
package localservices;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class LocalServices {

    /** Phrases the suggestion service completes from, most asked first. */
    private static final String[] PHRASES = {
            "weather", "weather today", "weather tomorrow", "news", "news today", "translate", "maps",
            "movies", "movies near me", "music", "restaurants near me", "recipes", "recipes with chicken",
            "run", "running shoes", "running tips", "apple", "apple pie recipe", "apple music", "app store",
            "home", "home workout", "how to cook rice", "how to tie a tie", "how to take a screenshot",
            "time in tokyo", "time in paris", "time in sydney", "calculator", "calendar", "clock",
            "light", "lightning", "launcher", "launcher for android", "search", "book", "books to read",
            "cloud", "cloud storage", "football", "flights", "sunrise", "sunset"};

    /**
     * Dictionary entries: word, phonetic, origin (null when unknown), then one
     * (partOfSpeech, definition, example) triple per definition; triples of one part of speech
     * form one meaning.
     */
    private static final String[][] WORDS = {
            {"run", "/rʌn/", "Old English rinnan, irnan.",
                    "verb", "To move swiftly on foot so that both feet leave the ground during each stride.", "She runs every morning.",
                    "verb", "To be in operation; to work.", "The engine runs smoothly.",
                    "noun", "An act of running.", "He went for a run before breakfast."},
            {"apple", "/ˈæp.əl/", "Old English æppel.",
                    "noun", "A round fruit with red, yellow or green skin and firm white flesh.", "She ate an apple at lunch."},
            {"home", "/həʊm/", "Old English hām.",
                    "noun", "The place where one lives.", "They stayed at home all day.",
                    "adverb", "To or at one's home.", "He went home early."},
            {"weather", "/ˈwɛðə/", "Old English weder.",
                    "noun", "The state of the atmosphere at a place and time, as to heat, cloud, rain and wind.", "The weather was fine for a walk.",
                    "verb", "To come through a difficulty safely.", "The company weathered the storm."},
            {"clock", "/klɒk/", "Middle Dutch clocke, bell.",
                    "noun", "An instrument that measures and shows the time.", "The clock struck ten."},
            {"light", "/laɪt/", null,
                    "noun", "The natural agent that makes things visible.", "The light of the sun.",
                    "adjective", "Of little weight; not heavy.", "A light bag.",
                    "verb", "To set burning.", "He lit a candle."},
            {"search", "/sɜːtʃ/", "Old French cerchier.",
                    "verb", "To look carefully in order to find something.", "She searched the room for her keys.",
                    "noun", "An attempt to find something.", "The search went on all night."},
            {"launcher", "/ˈlɔːn.tʃə/", null,
                    "noun", "A device or program that starts something going, such as other programs.", "The launcher shows every installed app."},
            {"book", "/bʊk/", "Old English bōc.",
                    "noun", "A written work made of pages bound together.", "She read a book on the train.",
                    "verb", "To reserve in advance.", "We booked a table for two."},
            {"cloud", "/klaʊd/", "Old English clūd, mass of rock.",
                    "noun", "A visible mass of condensed water vapour floating in the air.", "Dark clouds gathered over the hills."}};

    /** Held words that have no recording, as the real service lacks some. */
    private static final List<String> SILENT = List.of("launcher");

    /** Wallpaper groups: the group name, then the colours of its wallpapers as name, RGB pairs. */
    private static final Object[][] WALLPAPERS = {
            {"Ocean", "navy", 0x1B2A6B, "teal", 0x1F8A8A, "sky", 0x7EC8F2},
            {"Sunset", "orange", 0xF28C28, "coral", 0xF2705E, "crimson", 0xB3173B},
            {"Forest", "pine", 0x1E5631, "olive", 0x6B7A2E, "mint", 0x9EE0B5},
            {"Night", "black", 0x101010, "slate", 0x3A4452, "indigo", 0x3B2A8C}};

    /** Icons the store holds, by drawable name; each pack draws them in its own shade. */
    private static final Map<String, Integer> ICONS = new HashMap<>();
    private static final List<String> PACKS = List.of("akbon", "com.inova.ios_14_iconpack", "ru.pt.iconpack.ios16pack");

    static {
        Object[] icons = {"calculator", 0x333333, "clock", 0x1C1C1E, "calendar", 0xFF3B30, "gallery", 0xFFCC00,
                "phone", 0x34C759, "messages", 0x30D158, "camera", 0x8E8E93, "settings", 0x636366, "maps", 0x5AC8FA,
                "music", 0xFF2D55, "mail", 0x007AFF, "contacts", 0xA2845E, "notes", 0xFFD60A, "browser", 0x0A84FF};
        for (int i = 0; i < icons.length; i += 2) ICONS.put((String) icons[i], (Integer) icons[i + 1]);
    }

    private static HttpServer server;
    private static final AtomicInteger trackingHits = new AtomicInteger();
    private static volatile String lastTracking;

    /** Starts the server on the loopback address (port 0 picks a free one) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        trackingHits.set(0);
        lastTracking = null;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LocalServices::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Start-up reports received since start. */
    public static int trackingHits() {
        return trackingHits.get();
    }

    /** The query of the last start-up report, or null. */
    public static String lastTracking() {
        return lastTracking;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("X-Original-Host");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            switch (host == null ? "" : host) {
                case "api.accuweather.com": {
                    String json = LocalWeather.answer(path, query);
                    if (json == null) send(exchange, 400, "application/json", "{\"Code\":\"400\",\"Message\":\"Invalid request\"}");
                    else send(exchange, 200, "application/json", json);
                    break;
                }
                case "google.com":
                case "www.google.com":
                    suggest(exchange, query.getOrDefault("q", ""));
                    break;
                case "api.dictionaryapi.dev":
                    dictionary(exchange, path.substring(path.lastIndexOf('/') + 1));
                    break;
                case "api.iconstore.example":
                    icon(exchange, path);
                    break;
                case "tracking.example":
                    trackingHits.incrementAndGet();
                    lastTracking = exchange.getRequestURI().getQuery();
                    send(exchange, 200, "text/plain", "ok");
                    break;
                default:
                    // api.launcher.example, and this server's own image and audio links that
                    // Glide and MediaPlayer ask for straight, without the header.
                    if (path.startsWith("/media/pronunciations/")) pronunciation(exchange, path);
                    else wallpapers(exchange, path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    /** Google's "chrome" client shape: [query, [suggestions], [descriptions], [], {types}]. */
    private static void suggest(HttpExchange exchange, String q) throws IOException {
        String key = q.toLowerCase(Locale.ROOT).trim();
        List<String> found = new ArrayList<>();
        List<String> blanks = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (String phrase : PHRASES) {
            // Completions are prefix matches from PHRASES, kept in list order and capped at eight,
            // and an empty query gets none. Google's service ranks its completions from search
            // data instead.
            if (!key.isEmpty() && phrase.startsWith(key) && found.size() < 8) {
                found.add(phrase);
                blanks.add("");
                types.add("QUERY");
            }
        }
        Map<String, Object> meta = new LinkedHashMap<>();
        // Only google:suggesttype is filled in. Google's chrome client answer also carries
        // relevance scores, such as google:suggestrelevance and google:verbatimrelevance, which
        // this map lacks.
        meta.put("google:suggesttype", types);
        send(exchange, 200, "application/json", new Gson().toJson(List.of(q, found, blanks, List.of(), meta)));
    }

    /** dictionaryapi.dev's shape: an array of entries, or 404 with a title for unknown words. */
    private static void dictionary(HttpExchange exchange, String word) throws IOException {
        for (String[] w : WORDS) {
            if (!w[0].equalsIgnoreCase(word.trim())) continue;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("word", w[0]);
            entry.put("phonetic", w[1]);
            // The audio link, as the real one per phonetic, is to a tone this server makes.
            String audio = SILENT.contains(w[0]) ? "" : "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/pronunciations/en/" + w[0] + ".wav";
            entry.put("phonetics", List.of(Map.of("text", w[1], "audio", audio)));
            List<Map<String, Object>> meanings = new ArrayList<>();
            for (int i = 3; i < w.length; i += 3) {
                Map<String, Object> meaning = meanings.isEmpty() ? null : meanings.get(meanings.size() - 1);
                if (meaning == null || !meaning.get("partOfSpeech").equals(w[i])) {
                    meaning = new LinkedHashMap<>();
                    meaning.put("partOfSpeech", w[i]);
                    meaning.put("definitions", new ArrayList<Map<String, String>>());
                    meanings.add(meaning);
                }
                ((List<Map<String, String>>) meaning.get("definitions")).add(Map.of("definition", w[i + 1], "example", w[i + 2]));
            }
            entry.put("meanings", meanings);
            if (w[2] != null) entry.put("origin", w[2]);
            send(exchange, 200, "application/json", new Gson().toJson(List.of(entry)));
            return;
        }
        // The title matches dictionaryapi.dev's 404 answer. Its message differs, and the real body
        // also carries a resolution field, which this one lacks.
        send(exchange, 404, "application/json", "{\"title\":\"No Definitions Found\",\"message\":\"No definitions are held for this word.\"}");
    }

    /** /media/pronunciations/en/<word>.wav: for a held word with audio, 0.3 s of a 440 Hz tone (8 kHz, 8-bit mono). */
    private static void pronunciation(HttpExchange exchange, String path) throws IOException {
        String word = path.substring(path.lastIndexOf('/') + 1).replace(".wav", "");
        for (String[] w : WORDS) {
            if (!w[0].equals(word) || SILENT.contains(word)) continue;
            // The link stands in for the spoken MP3 recordings the real service serves. Here n is
            // 8000 × 3 / 10 = 2400 one-byte samples, so the file is 44 + 2400 = 2444 bytes.
            int rate = 8000, n = rate * 3 / 10;
            ByteBuffer wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
            // PCM, one channel, rate samples and bytes a second, 1-byte frames of 8 bits
            wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
            wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
            for (int i = 0; i < n; i++) wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / rate)));
            send(exchange, 200, "audio/wav", wav.array());
            return;
        }
        send(exchange, 404, "text/plain", "no recording");
    }

    /** /launcher/iconPacks/<pack>/<drawable>.png: a solid icon in the drawable's colour. */
    private static void icon(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length == 5 && parts[2].equals("iconPacks") && PACKS.contains(parts[3]) && parts[4].endsWith(".png")) {
            Integer rgb = ICONS.get(parts[4].substring(0, parts[4].length() - 4));
            if (rgb != null) {
                // Each pack darkens the colour a little, so the three packs' icons differ.
                int shade = PACKS.indexOf(parts[3]) * 0x10;
                int r = Math.max(0, (rgb >> 16) - shade), g = Math.max(0, ((rgb >> 8) & 0xFF) - shade), b = Math.max(0, (rgb & 0xFF) - shade);
                send(exchange, 200, "image/png", png(96, 96, (r << 16) | (g << 8) | b));
                return;
            }
        }
        send(exchange, 404, "text/plain", "no such icon");
    }

    /**
     * The list JSON, and its images under files/ and thumbs/. The image links point at the
     * address this request reached, so they load from here.
     */
    private static void wallpapers(HttpExchange exchange, String path) throws IOException {
        if (path.equals("/launcher/wallpapers/wallpapers.php")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/launcher/wallpapers/";
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Object[] group : WALLPAPERS) {
                List<Map<String, String>> files = new ArrayList<>();
                for (int i = 1; i < group.length; i += 2) {
                    files.add(Map.of("thumb", base + "thumbs/" + group[i] + ".png", "wallpaper", base + "files/" + group[i] + ".png"));
                }
                groups.add(Map.of("name", group[0], "files", files));
            }
            send(exchange, 200, "application/json", new Gson().toJson(groups));
            return;
        }
        String[] parts = path.split("/");
        if (parts.length == 5 && parts[2].equals("wallpapers") && parts[4].endsWith(".png")) {
            boolean thumb = parts[3].equals("thumbs");
            String name = parts[4].substring(0, parts[4].length() - 4);
            for (Object[] group : WALLPAPERS) {
                for (int i = 1; i < group.length; i += 2) {
                    if (group[i].equals(name) && (thumb || parts[3].equals("files"))) {
                        send(exchange, 200, "image/png", thumb ? png(90, 195, (Integer) group[i + 1]) : png(360, 780, (Integer) group[i + 1]));
                        return;
                    }
                }
            }
        }
        send(exchange, 404, "text/plain", "not found");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A w x h PNG of one RGB colour. */
    static byte[] png(int w, int h, int rgb) {
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) deflater.write(row);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        // 8 bits per channel, colour type 2 (RGB), default compression, filter and no interlace.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
