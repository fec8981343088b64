// Stand-in for the app's API server and the YouTube Data API v3, for tests and the start command;
// not part of the app. Every answer is computed from /standin/catalogue.json and the request.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class StandInServer {
    // JVM-wide marker: this class may be loaded by several class loaders in one JVM.
    private static final String MARK = "standin.server.port";
    // JVM-wide too: a path the tests set here answers 503, as when the service behind it is down.
    public static final String DOWN = "standin.server.down";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static final class Catalogue {
        String channelTitle;
        List<Category> categories;
        List<Video> videos;
        List<Playlist> playlists;
    }

    static final class Category {
        int id;
        String title, image, color;
    }

    static final class Video {
        String id, title, description, publishedAt;
        long seconds, views;
        int[] categories;
    }

    static final class Playlist {
        String id, title, description;
        List<String> videos;
    }

    /** Thrown to answer with an error status and the YouTube API's error body. */
    static final class Failure extends RuntimeException {
        final int code;
        final String reason;

        Failure(int code, String reason, String message) {
            super(message);
            this.code = code;
            this.reason = reason;
        }
    }

    private final Catalogue cat;

    private StandInServer(Catalogue cat) {
        this.cat = cat;
    }

    /** Starts the server on 127.0.0.1 at baseUrl's port, once per JVM, and installs the googleapis route. */
    public static synchronized void start(String baseUrl) {
        int port = URI.create(baseUrl).getPort();
        if (port < 0) {
            port = 80;
        }
        GoogleApisRoute.install(port);
        if (System.getProperty(MARK) != null) {
            return;
        }
        try {
            final StandInServer s = new StandInServer(load());
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", s::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            }));
            http.start();
        } catch (BindException alreadyStarted) {
            // Another class loader's copy of this class (or an earlier run) holds the port.
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
        System.setProperty(MARK, String.valueOf(port));
    }

    private static Catalogue load() throws IOException {
        try (Reader r = new InputStreamReader(
                StandInServer.class.getResourceAsStream("/standin/catalogue.json"), StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, Catalogue.class);
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            // Only GET is answered in this stub. The YouTube Data API also takes POST, PUT and
            // DELETE on these resources for writes.
            if (!"GET".equals(ex.getRequestMethod())) {
                throw new Failure(405, "methodNotAllowed", "Only GET is served here.");
            }
            URI uri = ex.getRequestURI();
            String down = System.getProperty(DOWN);
            if (down != null && uri.getRawPath().startsWith(down)) {
                throw new Failure(503, "backendError", "The service is unavailable.");
            }
            body = route(uri.getRawPath().substring(1).split("/"), query(uri.getRawQuery()));
        } catch (Failure f) {
            status = f.code;
            body = error(f.code, f.reason, f.getMessage());
        } catch (RuntimeException e) { // bad numbers, tokens and the like
            status = 400;
            body = error(400, "badRequest", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String[] s, Map<String, String> q) {
        String p0 = s[0], p1 = s.length > 1 ? s[1] : "";
        if (p0.equals("api")) {
            if (p1.equals("videos") && s.length == 5) {
                if (s[4].equals("0")) {
                    return appPage(cat.videos, s[2], s[3]);
                }
                if (s[4].equals("1")) {
                    return appPage(byViews(cat.videos), s[2], s[3]);
                }
            } else if (p1.equals("playlists") && s.length == 4) {
                return appPage(cat.playlists, s[2], s[3]);
            } else if (p1.equals("search") && s.length == 5) {
                String word = decode(s[2]).toLowerCase(Locale.ROOT);
                List<Video> found = new ArrayList<Video>();
                for (Video v : cat.videos) {
                    if (v.title.toLowerCase(Locale.ROOT).contains(word)) {
                        found.add(v);
                    }
                }
                return appPage(found, s[3], s[4]);
            } else if (p1.equals("itemByCategory") && s.length == 5) {
                return appPage(inCategory(Integer.parseInt(s[2])), s[3], s[4]);
            } else if (p1.equals("categories") && s.length == 2) {
                return obj("pages", 1, "data", cat.categories);
            }
        } else if (p0.equals("youtube") && p1.equals("v3") && s.length == 3) {
            if (s[2].equals("videos")) {
                return videos(q);
            } else if (s[2].equals("playlistItems")) {
                return playlistItems(q);
            } else if (s[2].equals("search")) {
                return search(q);
            } else if (s[2].equals("playlists")) {
                return playlists(q);
            }
        }
        throw new Failure(404, "notFound", "Not found: /" + String.join("/", s));
    }

    // ---- the app's own API: {"pages": N, "data": [...]} with 1-based pages ----

    private static JsonObject appPage(List<?> all, String pageText, String sizeText) {
        int page = Integer.parseInt(pageText), size = Integer.parseInt(sizeText);
        if (page < 1 || size < 1) {
            throw new Failure(400, "badRequest", "page and size must be at least 1");
        }
        List<JsonObject> data = new ArrayList<JsonObject>();
        for (Object o : slice(all, (page - 1) * size, size)) {
            data.add(obj("id", o instanceof Video ? ((Video) o).id : ((Playlist) o).id));
        }
        return obj("pages", Math.max(1, (all.size() + size - 1) / size), "data", data);
    }

    // ---- YouTube Data API v3 ----

    private JsonObject videos(Map<String, String> q) {
        Set<String> parts = parts(q);
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (String id : ids(q)) {
            Video v = video(id);
            if (v != null) {
                items.add(obj("kind", "youtube#video", "id", v.id,
                        "snippet", parts.contains("snippet") ? snippet(v) : null,
                        "contentDetails", parts.contains("contentDetails") ? obj("duration", duration(v.seconds)) : null,
                        "statistics", parts.contains("statistics") ? obj("viewCount", String.valueOf(v.views)) : null));
            }
        }
        return obj("kind", "youtube#videoListResponse",
                "pageInfo", obj("totalResults", items.size(), "resultsPerPage", items.size()), "items", items);
    }

    private JsonObject playlistItems(Map<String, String> q) {
        Set<String> parts = parts(q);
        Playlist p = playlist(q.get("playlistId"));
        if (p == null) {
            throw new Failure(404, "playlistNotFound", "The playlist identified with the request's "
                    + "<code>playlistId</code> parameter cannot be found.");
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (int i = 0; i < p.videos.size(); i++) {
            Video v = video(p.videos.get(i));
            JsonObject snippet = null;
            if (parts.contains("snippet")) {
                snippet = snippet(v);
                snippet.addProperty("playlistId", p.id);
                snippet.addProperty("position", i);
                snippet.add("resourceId", obj("kind", "youtube#video", "videoId", v.id));
            }
            // Item ids in this stub are the URL-safe Base64 of playlistId.videoId. The API's
            // playlist item ids are opaque strings.
            items.add(obj("kind", "youtube#playlistItem", "id", token(p.id + "." + v.id), "snippet", snippet,
                    "contentDetails", parts.contains("contentDetails")
                            ? obj("videoId", v.id, "videoPublishedAt", v.publishedAt) : null));
        }
        return ytPage("youtube#playlistItemListResponse", items, q);
    }

    /**
     * This stub ignores the q search term, so every catalogue video matches. The YouTube Data API
     * filters by q. Here relatedToVideoId gives the other videos that share a category with that
     * video, and an unknown id gives an empty list.
     */
    private JsonObject search(Map<String, String> q) {
        parts(q);
        List<Video> found = new ArrayList<Video>(cat.videos);
        String related = q.get("relatedToVideoId");
        if (related != null) {
            Video v = video(related);
            found.clear();
            for (Video o : v == null ? Collections.<Video>emptyList() : cat.videos) {
                if (o != v && sharesCategory(o, v)) {
                    found.add(o);
                }
            }
        }
        // Without order, this stub keeps the catalogue order, where the API defaults to relevance.
        // Here date sorts publishedAt as text, newest first.
        String order = q.get("order");
        if ("date".equals(order)) {
            Collections.sort(found, Comparator.comparing((Video v) -> v.publishedAt).reversed());
        } else if ("viewCount".equals(order)) {
            found = byViews(found);
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (Video v : found) {
            items.add(obj("kind", "youtube#searchResult", "id", obj("kind", "youtube#video", "videoId", v.id),
                    "snippet", snippet(v)));
        }
        return ytPage("youtube#searchListResponse", items, q);
    }

    private JsonObject playlists(Map<String, String> q) {
        Set<String> parts = parts(q);
        List<Playlist> chosen = new ArrayList<Playlist>();
        if (q.containsKey("id")) {
            for (String id : ids(q)) {
                if (playlist(id) != null) {
                    chosen.add(playlist(id));
                }
            }
        } else {
            // Without id, this stub lists every catalogue playlist. The YouTube Data API requires
            // a filter such as id, channelId or mine.
            chosen.addAll(cat.playlists);
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (Playlist p : chosen) {
            JsonObject snippet = null;
            if (parts.contains("snippet")) {
                snippet = obj("title", p.title, "description", p.description, "channelTitle", cat.channelTitle,
                        "thumbnails", p.videos.isEmpty() ? null : thumbnails(p.videos.get(0)));
            }
            items.add(obj("kind", "youtube#playlist", "id", p.id, "snippet", snippet,
                    "contentDetails", parts.contains("contentDetails") ? obj("itemCount", p.videos.size()) : null));
        }
        if (q.containsKey("id")) {
            return obj("kind", "youtube#playlistListResponse",
                    "pageInfo", obj("totalResults", items.size(), "resultsPerPage", items.size()), "items", items);
        }
        return ytPage("youtube#playlistListResponse", items, q);
    }

    /** One page of a YouTube list: maxResults (default 5) items from the offset in pageToken. */
    private static JsonObject ytPage(String kind, List<JsonObject> all, Map<String, String> q) {
        String maxText = q.get("maxResults");
        int max = maxText == null || maxText.isEmpty() ? 5 : Integer.parseInt(maxText);
        if (max < 0 || max > 50) {
            throw new Failure(400, "invalidParameter", "maxResults must be between 0 and 50");
        }
        String pageToken = q.get("pageToken");
        int from = 0;
        if (pageToken != null && !pageToken.isEmpty()) {
            // Page tokens in this stub are the URL-safe Base64 of "offset:N", while the API's
            // tokens are opaque. A token from the real API fails here: either the decoder throws,
            // which gives a 400 badRequest, or the prefix check fails.
            String plain = new String(Base64.getUrlDecoder().decode(pageToken), StandardCharsets.UTF_8);
            if (!plain.startsWith("offset:")) {
                throw new Failure(400, "invalidPageToken", "The request specifies an invalid page token.");
            }
            from = Integer.parseInt(plain.substring(7));
        }
        return obj("kind", kind,
                "nextPageToken", max > 0 && from + max < all.size() ? token("offset:" + (from + max)) : null,
                "prevPageToken", from > 0 ? token("offset:" + Math.max(0, from - max)) : null,
                "pageInfo", obj("totalResults", all.size(), "resultsPerPage", max),
                "items", slice(all, from, max));
    }

    private JsonObject snippet(Video v) {
        return obj("publishedAt", v.publishedAt, "title", v.title, "description", v.description,
                "thumbnails", thumbnails(v.id), "channelTitle", cat.channelTitle);
    }

    private static JsonObject thumbnails(String videoId) {
        String base = "https://i.ytimg.com/vi/" + videoId + "/";
        return obj("default", obj("url", base + "default.jpg", "width", 120, "height", 90),
                "medium", obj("url", base + "mqdefault.jpg", "width", 320, "height", 180),
                "high", obj("url", base + "hqdefault.jpg", "width", 480, "height", 360));
    }

    /** ISO 8601 duration as the API writes it: 5400 -> PT1H30M, 3723 -> PT1H2M3S, 59 -> PT59S. */
    static String duration(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        String d = "PT" + (h > 0 ? h + "H" : "") + (m > 0 ? m + "M" : "") + (s > 0 ? s + "S" : "");
        return d.equals("PT") ? "PT0S" : d;
    }

    private static JsonObject error(int code, String reason, String message) {
        List<JsonObject> errors = Collections.singletonList(obj("message", message, "reason", reason));
        return obj("error", obj("code", code, "message", message, "errors", errors));
    }

    // ---- catalogue look-ups ----

    private Video video(String id) {
        for (Video v : cat.videos) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    private Playlist playlist(String id) {
        for (Playlist p : cat.playlists) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private List<Video> inCategory(int categoryId) {
        List<Video> found = new ArrayList<Video>();
        for (Video v : cat.videos) {
            for (int c : v.categories) {
                if (c == categoryId) {
                    found.add(v);
                    break;
                }
            }
        }
        return found;
    }

    private static boolean sharesCategory(Video a, Video b) {
        for (int x : a.categories) {
            for (int y : b.categories) {
                if (x == y) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Video> byViews(List<Video> videos) {
        List<Video> sorted = new ArrayList<Video>(videos);
        Collections.sort(sorted, Comparator.comparingLong((Video v) -> v.views).reversed());
        return sorted;
    }

    // ---- small helpers ----

    /** A JSON object from key/value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    private static <T> List<T> slice(List<T> all, int from, int count) {
        int start = Math.min(Math.max(from, 0), all.size());
        return all.subList(start, Math.min(all.size(), start + count));
    }

    private static String token(String plain) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    private static Set<String> parts(Map<String, String> q) {
        Set<String> parts = new HashSet<String>();
        for (String p : q.getOrDefault("part", "").split(",")) {
            if (!p.trim().isEmpty()) {
                parts.add(p.trim());
            }
        }
        if (parts.isEmpty()) {
            throw new Failure(400, "required", "Required parameter: part");
        }
        return parts;
    }

    private static List<String> ids(Map<String, String> q) {
        List<String> ids = new ArrayList<String>();
        for (String id : q.getOrDefault("id", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                q.put(decodeQuery(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decodeQuery(pair.substring(eq + 1)));
            }
        }
        return q;
    }

    private static String decodeQuery(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A path segment: like a query value, but '+' stays a plus sign. */
    private static String decode(String segment) {
        return decodeQuery(segment.replace("+", "%2B"));
    }
}
