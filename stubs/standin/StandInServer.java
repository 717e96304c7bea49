// Stand-in for the site, search, recommendation, data-lookup, poll, push-subscription, weather and traffic
// backends and the puzzle service (not served here): one small HTTP server on loopback that answers from the data files in
// standin/data/ (on the class path). It looks pages up by path, pages sections, filters search hits, answers
// the data lookup, counts poll votes and stores push subscriptions in memory. It also stands in for the video
// platform: anonymous token, play (manifest and licence), metadata, analytics labels, the ad schedule url and the
// videos' DASH manifests, and for the player's licence server, which refuses every licence call.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class StandInServer {

    /** System property that the app's environment switch (AppConfig) reads: the base URL of this server. */
    public static final String URL_PROPERTY = "environment.url";

    private static final int SEARCH_PAGE = 10;

    private final HttpServer server;
    private final JsonObject site;
    private final JsonObject services;
    private final JsonObject videos;
    private final Map<String, Boolean> tokens = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> votes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> endpoints = new ConcurrentHashMap<>();
    /** The vote paths of the poll choices that the site's pages hold. */
    private final java.util.Set<String> pollChoices = new java.util.HashSet<>();
    /** The paths of the pictures and menu icons that the data files name ("{base}/images/..."). */
    private final java.util.Set<String> images = new java.util.HashSet<>();

    private StandInServer() throws IOException {
        site = load("standin/data/site.json");
        // The newest screens' pages (contact, latest news, clips, programmes, persons' videos) join the site's.
        for (Map.Entry<String, JsonElement> page : load("standin/data/newest.json").entrySet()) site.add(page.getKey(), page.getValue());
        services = load("standin/data/services.json");
        videos = load("standin/data/videos.json");
        collectPollChoices(site);
        for (JsonObject data : new JsonObject[] {site, services, videos}) {
            Matcher image = Pattern.compile("\\{base\\}(/images/[^\"\\\\]+)").matcher(data.toString());
            while (image.find()) images.add(image.group(1));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port. */
    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    /**
     * The server of this JVM: starts one on first use and publishes its address in {@link #URL_PROPERTY};
     * returns that address.
     */
    public static synchronized String startShared() throws IOException {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            url = start().url();
            System.setProperty(URL_PROPERTY, url);
        }
        return url;
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject load(String resource) throws IOException {
        InputStream in = StandInServer.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IOException("missing " + resource);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (path.equals("/ops/ops.svc/GetPuzzlesForPlugin")) {
            puzzles(exchange);
            return;
        }
        if (path.equals("/image/1.0/radarmapnl") || images.contains(path)) {
            radarImage(exchange);
            return;
        }
        if (path.equals("/player/licensing")) {
            licence(exchange);
            return;
        }
        if (path.startsWith("/media/")) {
            manifest(trim(path), exchange);
            return;
        }
        if (path.equals("/puzzels") || path.startsWith("/puzzels/")) {
            puzzlePage(exchange, trim(path));
            return;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonElement answer;
        try {
            answer = route(exchange.getRequestMethod(), trim(path), query, base, exchange);
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] body = answer == null ? "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8)
                : answer.toString().replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The puzzle service: a POST whose ops request names a subscription code gets the puzzles of that
     * subscription (XML, one puzzlexml element per puzzle type), chosen by the request's device and language
     * where it names them; a request without a code, or with a code the service does not know, is refused, and
     * a known code with no puzzles for the device or language finds none.
     */
    private void puzzles(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String code = opsValue(request, "<param key=\"subscriptioncode\" value=\"([^\"]*)\"");
        String answer = code == null ? null
                : puzzlesFor(code, opsValue(request, "<device>([^<]*)</device>"), opsValue(request, "<language>([^<]*)</language>"));
        int status = !exchange.getRequestMethod().equals("POST") ? 405
                : code == null || !puzzleSubscriptions().containsKey(code) ? 403
                : answer == null ? 404 : 200;
        byte[] body = status == 200 ? answer.getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String opsValue(String request, String pattern) {
        Matcher matcher = Pattern.compile(pattern).matcher(request);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The site's puzzle pages, which the web puzzle screen shows: the HTML body of the page at the path
     * (the index or one puzzle's page), whatever format the request asks for; an unknown page is 404.
     */
    private void puzzlePage(HttpExchange exchange, String path) throws IOException {
        JsonElement page = site.get(path);
        String html = page != null && page.isJsonObject() && page.getAsJsonObject().has("html")
                ? page.getAsJsonObject().get("html").getAsString() : null;
        byte[] body = (html == null ? "<p>Niet gevonden</p>" : html).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(html == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The puzzle service's subscriptions (standin/data/puzzles.xml) by code, each with its variants. */
    private static Map<String, List<Element>> puzzleSubscriptions() throws IOException {
        Map<String, List<Element>> byCode = new LinkedHashMap<>();
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("standin/data/puzzles.xml")) {
            if (in == null) throw new IOException("missing standin/data/puzzles.xml");
            NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("subscription");
            for (int i = 0; i < all.getLength(); i++) {
                Element subscription = (Element) all.item(i);
                byCode.computeIfAbsent(subscription.getAttribute("code"), c -> new ArrayList<>()).add(subscription);
            }
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e);
        }
        return byCode;
    }

    /**
     * What the puzzle service answers for a subscription code, device and language (a null device or language
     * is one the request does not name): the puzzles element of the first variant of the subscription whose
     * device and language, where it names them, are the request's; null if the code has none.
     */
    private static String puzzlesFor(String code, String device, String language) throws IOException {
        for (Element subscription : puzzleSubscriptions().getOrDefault(code, new ArrayList<>())) {
            if (!matches(subscription.getAttribute("device"), device) || !matches(subscription.getAttribute("language"), language)) {
                continue;
            }
            Node puzzles = subscription.getElementsByTagName("puzzles").item(0);
            try {
                StringWriter answer = new StringWriter();
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                transformer.transform(new DOMSource(puzzles), new StreamResult(answer));
                return answer.toString();
            } catch (TransformerException e) {
                throw new IOException(e);
            }
        }
        return null;
    }

    private static boolean matches(String offered, String asked) {
        return offered.isEmpty() || asked == null || offered.equalsIgnoreCase(asked);
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private JsonElement route(String method, String path, Map<String, String> query, String base, HttpExchange exchange)
            throws IOException {
        if (path.startsWith("/vod/") || path.startsWith("/play/") || path.startsWith("/watch/")) return video(path, base, exchange);
        if (path.equals("/v1/news/search")) return search(query);
        if (path.equals("/v1/news/recommend")) return recommend(query);
        if (path.equals("/v1/rtlnieuws/dni")) return query.containsKey("identifier") ? dniDetail(query) : dniSearch(query);
        if (path.equals("/v1/articles/dni") || path.equals("/dni")) return dniDetail(query);
        if (path.startsWith("/poll/vote/")) return vote(path);
        if (path.equals("/v10.0/instagram_oembed") || path.equals("/oembed")) return oembed(path, query);
        if (path.equals("/entity/taxonomy_vocabulary/personen")) return persons(path, base, query);
        if (path.matches("(/v1)?/(endpoints|users)(/.*)?")) return pushSubscriptions(method, path.replaceFirst("^/v1", ""), exchange);
        if (path.equals("/v1/channels")) return services.get("channels");
        if (path.equals("/data/location/1.1/search")) return stations(query.getOrDefault("query", ""));
        if (path.startsWith("/data/actual/1.0/weatherstation/")) return byId("actual", lastSegment(path));
        if (path.startsWith("/2.0/forecast/")) return byId("forecasts", lastSegment(path));
        if (path.equals("/data/content/1.1/weatherreport/nl")) return services.get("weatherreport");
        if (path.equals("/1.0/traffic/all")) return services.get("traffic");
        if (path.equals("/fragmenten")) return clips(path, query, base);
        if (path.equals("/programmas")) return programs(path, query, base);
        if (path.equals("/programmas/filters")) return letterFilters(query);
        if (path.startsWith("/node/")) return node(lastSegment(path));
        JsonElement dni = dniEntry(path);
        if (dni != null) return dni;
        JsonElement page = site.get(path);
        if (page == null) return null;
        page = withVotes(page.deepCopy());
        if (page.isJsonObject() && page.getAsJsonObject().has("itemsPerPage")) {
            return pageOf(page.getAsJsonObject(), path, base, query);
        }
        return page;
    }

    private static final ZoneId ZONE = ZoneId.of("Europe/Amsterdam");
    private static final Locale DUTCH = new Locale("nl", "NL");

    /** The page of the site whose "id" is the node id asked for. */
    private JsonElement node(String id) {
        for (Map.Entry<String, JsonElement> page : site.entrySet()) {
            if (page.getValue().isJsonObject() && id.equals(string(page.getValue().getAsJsonObject(), "id"))) {
                return withVotes(page.getValue().deepCopy());
            }
        }
        return null;
    }

    /**
     * The clips list: the clips of the station asked for ("channel"; "alle" for every one) and of the
     * day asked for ("day": "vandaag", "gisteren", a weekday of the last week, or "eerder" for
     * older), newest first, a page at a time. A clip's "ageDays" says how many days ago it was
     * published; it gets the start of that day as its publication time.
     */
    private JsonObject clips(String path, Map<String, String> query, String base) {
        JsonObject list = site.getAsJsonObject(path).deepCopy();
        String channel = station(query.getOrDefault("channel", "alle"));
        String day = query.getOrDefault("day", "").toLowerCase(DUTCH).trim();
        LocalDate today = LocalDate.now(ZONE);
        JsonArray found = new JsonArray();
        for (JsonElement element : list.getAsJsonArray("items")) {
            JsonObject clip = element.getAsJsonObject().deepCopy();
            int ageDays = clip.has("ageDays") ? clip.remove("ageDays").getAsInt() : 0;
            LocalDate published = today.minusDays(ageDays);
            if (!channel.equals("alle") && !channel.equals(station(string(clip, "zender")))) continue;
            if (!onDay(day, published, today)) continue;
            JsonObject date = new JsonObject();
            date.addProperty("timestamp", published.atStartOfDay(ZONE).toEpochSecond());
            clip.add("aangemaaktDatum", date);
            found.add(clip);
        }
        list.add("items", found);
        return pageOf(list, path, base, query);
    }

    /** Whether a clip published on [published] belongs to the day filter [day]. */
    private static boolean onDay(String day, LocalDate published, LocalDate today) {
        long ago = ChronoUnit.DAYS.between(published, today);
        switch (day) {
            case "vandaag": return ago == 0;
            case "gisteren": return ago == 1;
            case "eerder": return ago > 7;
            default:
                for (DayOfWeek weekday : DayOfWeek.values()) {
                    if (weekday.getDisplayName(TextStyle.FULL, DUTCH).equals(day)) {
                        return ago >= 2 && ago <= 7 && published.getDayOfWeek() == weekday;
                    }
                }
                return false;
        }
    }

    /** A station's name or code as one lowercase word: "RTL 4", "rtl-4" and "rtl4" are all "rtl4". */
    private static String station(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }

    /**
     * The programme list: the programmes of the station asked for ("channel"; "alle" for every one)
     * under the filter asked for ("filter": "A-Z" for all, "#" for titles that do not start with a
     * letter, else a letter), by title, a page at a time.
     */
    private JsonObject programs(String path, Map<String, String> query, String base) {
        JsonObject list = site.getAsJsonObject(path).deepCopy();
        String filter = query.getOrDefault("filter", "A-Z");
        String channel = station(query.getOrDefault("channel", "alle"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list.getAsJsonArray("items")) {
            JsonObject program = element.getAsJsonObject();
            if (onChannel(program, channel) && underFilter(string(program, "titel"), filter)) found.add(program);
        }
        found.sort((a, b) -> string(a, "titel").compareToIgnoreCase(string(b, "titel")));
        JsonArray items = new JsonArray();
        found.forEach(items::add);
        list.add("items", items);
        return pageOf(list, path, base, query);
    }

    /** The letter filters of the station asked for: "A-Z", "#" and "A" to "Z", each enabled when a programme falls under it. */
    private JsonObject letterFilters(Map<String, String> query) {
        String channel = station(query.getOrDefault("channel", "alle"));
        List<String> titles = new ArrayList<>();
        for (JsonElement element : site.getAsJsonObject("/programmas").getAsJsonArray("items")) {
            if (onChannel(element.getAsJsonObject(), channel)) titles.add(string(element.getAsJsonObject(), "titel"));
        }
        List<String> names = new ArrayList<>(List.of("A-Z", "#"));
        for (char letter = 'A'; letter <= 'Z'; letter++) names.add(String.valueOf(letter));
        JsonArray filters = new JsonArray();
        for (String name : names) {
            JsonObject filter = new JsonObject();
            filter.addProperty("filterTitle", name);
            filter.addProperty("isEnabled", titles.stream().anyMatch(title -> underFilter(title, name)));
            filters.add(filter);
        }
        JsonObject answer = new JsonObject();
        answer.add("filters", filters);
        return answer;
    }

    private static boolean onChannel(JsonObject program, String channel) {
        return channel.equals("alle") || channel.equals(station(string(program, "zender")));
    }

    private static boolean underFilter(String title, String filter) {
        if (filter.equals("A-Z")) return true;
        char first = title.isEmpty() ? ' ' : Character.toUpperCase(title.charAt(0));
        if (filter.equals("#")) return first < 'A' || first > 'Z';
        return filter.length() == 1 && Character.toUpperCase(filter.charAt(0)) == first;
    }

    /** A section: the page asked for ("page", from 0) of its items, with a pager pointing at the next one. */
    private static JsonObject pageOf(JsonObject section, String path, String base, Map<String, String> query) {
        int perPage = section.remove("itemsPerPage").getAsInt();
        JsonArray all = section.getAsJsonArray("items");
        int page = Math.max(0, parseInt(query.get("page"), 0));
        int offset = page * perPage;
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + perPage); i++) items.add(all.get(i));
        boolean more = offset + perPage < all.size();
        JsonObject pager = new JsonObject();
        pager.addProperty("hasNextPage", more);
        pager.addProperty("itemsPerPage", perPage);
        if (more) pager.addProperty("nextPage", base + path + "?page=" + (page + 1));
        pager.addProperty("offset", offset);
        pager.addProperty("page", page);
        section.add("items", items);
        section.add("pager", pager);
        // The blocks of a page's regions head its first page only.
        if (page > 0) section.remove("regions");
        return section;
    }

    /** Hits whose title or lead holds the query, of the content type asked for, from offset "skip". */
    private JsonObject search(Map<String, String> query) {
        String words = query.getOrDefault("query", "").toLowerCase(Locale.ROOT).trim();
        String type = query.getOrDefault("content_type", "");
        int skip = Math.max(0, parseInt(query.get("skip"), 0));
        JsonArray matching = new JsonArray();
        Map<String, Integer> buckets = new LinkedHashMap<>();
        for (JsonElement hit : services.getAsJsonArray("search")) {
            JsonObject source = hit.getAsJsonObject().getAsJsonObject("_source");
            String text = (string(source, "titel") + " " + string(source, "lead")).toLowerCase(Locale.ROOT);
            if (!words.isEmpty() && !text.contains(words)) continue;
            buckets.merge(string(source, "type"), 1, Integer::sum);
            if (!type.isEmpty() && !type.equalsIgnoreCase(string(source, "type"))) continue;
            matching.add(hit);
        }
        JsonArray hits = new JsonArray();
        for (int i = skip; i < Math.min(matching.size(), skip + SEARCH_PAGE); i++) hits.add(matching.get(i));
        JsonObject total = new JsonObject();
        total.addProperty("value", matching.size());
        JsonObject hitsObject = new JsonObject();
        hitsObject.add("total", total);
        hitsObject.add("hits", hits);
        JsonArray bucketArray = new JsonArray();
        buckets.forEach((key, count) -> {
            JsonObject bucket = new JsonObject();
            bucket.addProperty("key", key);
            bucket.addProperty("doc_count", count);
            bucketArray.add(bucket);
        });
        JsonObject typeAggregation = new JsonObject();
        typeAggregation.add("buckets", bucketArray);
        JsonObject aggregations = new JsonObject();
        aggregations.add("type", typeAggregation);
        JsonObject response = new JsonObject();
        response.add("aggregations", aggregations);
        response.add("hits", hitsObject);
        return response;
    }

    /** Recommendations of the campaign asked for, at most "requested_limit". */
    private JsonObject recommend(Map<String, String> query) {
        int limit = parseInt(query.get("requested_limit"), 6);
        String campaign = query.getOrDefault("campaign", "");
        JsonArray results = new JsonArray();
        for (JsonElement value : services.getAsJsonArray("recommendations")) {
            String kind = string(value.getAsJsonObject(), "campaign");
            if (results.size() >= limit || (!campaign.isEmpty() && !kind.isEmpty() && !campaign.contains(kind))) continue;
            JsonObject result = new JsonObject();
            result.add("value", value);
            results.add(result);
        }
        JsonObject response = new JsonObject();
        response.add("results", results);
        return response;
    }

    /** Data lookup: entries of the topic whose identifier or title holds the query. */
    private JsonArray dniSearch(Map<String, String> query) {
        String words = query.getOrDefault("query", "").toLowerCase(Locale.ROOT).trim();
        String topic = query.getOrDefault("topic", "");
        JsonArray found = new JsonArray();
        for (JsonElement entry : services.getAsJsonArray("dni")) {
            JsonObject object = entry.getAsJsonObject();
            String title = string(object.getAsJsonObject("content"), "title");
            if (!topic.isEmpty() && !topic.equalsIgnoreCase(string(object, "topic"))) continue;
            if (!words.isEmpty() && !(string(object, "identifier") + " " + title).toLowerCase(Locale.ROOT).contains(words)) continue;
            found.add(object);
        }
        return found;
    }

    /**
     * The data lookup's detail: the one entry with the "identifier" asked for, in the "place" asked for (the last
     * segment of its page path) and of the "topic" asked for (the app sends it with a prefix, e.g.
     * "rtlnieuws_story_woningen"), when those are given.
     */
    private JsonElement dniDetail(Map<String, String> query) {
        String identifier = query.getOrDefault("identifier", "");
        String place = query.getOrDefault("place", "");
        String topic = query.getOrDefault("topic", "").toLowerCase(Locale.ROOT);
        for (JsonElement entry : services.getAsJsonArray("dni")) {
            JsonObject object = entry.getAsJsonObject();
            if (!identifier.equalsIgnoreCase(string(object, "identifier"))) continue;
            if (!place.isEmpty() && !place.equalsIgnoreCase(lastSegment(string(object, "path")))) continue;
            String own = string(object, "topic").toLowerCase(Locale.ROOT);
            if (!topic.isEmpty() && !(topic.equals(own) || topic.endsWith("_" + own))) continue;
            return object;
        }
        return null;
    }

    /** The embed of a post that the site's pages link to (Instagram or Twitter oEmbed), looked up by its "url". */
    private JsonElement oembed(String path, Map<String, String> query) {
        String url = query.getOrDefault("url", "");
        for (JsonElement entry : services.getAsJsonArray("oembed")) {
            JsonObject object = entry.getAsJsonObject();
            if (!url.equals(string(object, "url"))) continue;
            boolean instagram = path.startsWith("/v10.0/");
            if (instagram != url.contains("instagram.com")) return null;
            JsonObject answer = object.deepCopy();
            answer.remove("url");
            String theme = query.get("theme");
            if (theme != null && !theme.isEmpty()) {
                answer.addProperty("html", string(answer, "html").replace("class=\"twitter-tweet\"",
                        "class=\"twitter-tweet\" data-theme=\"" + theme + "\""));
            }
            return answer;
        }
        return null;
    }

    /**
     * The authors list: its terms, only the columnists for "columnist" true (1) and only the others for false (0),
     * the page asked for ("page", from 0) with a pager pointing at the next one.
     */
    private JsonObject persons(String path, String base, Map<String, String> query) {
        JsonObject list = site.getAsJsonObject(path).deepCopy();
        int perPage = list.getAsJsonObject("pager").get("itemsPerPage").getAsInt();
        String wanted = query.get("columnist");
        JsonArray terms = new JsonArray();
        for (JsonElement term : list.getAsJsonArray("terms")) {
            JsonObject object = term.getAsJsonObject();
            boolean columnist = object.has("columnist") && object.get("columnist").getAsBoolean();
            if (wanted != null && !wanted.isEmpty() && columnist != (wanted.equals("true") || wanted.equals("1"))) continue;
            object.remove("columnist");
            terms.add(object);
        }
        int page = Math.max(0, parseInt(query.get("page"), 0));
        int offset = page * perPage;
        JsonArray shown = new JsonArray();
        for (int i = offset; i < Math.min(terms.size(), offset + perPage); i++) shown.add(terms.get(i));
        boolean more = offset + perPage < terms.size();
        JsonObject pager = new JsonObject();
        pager.addProperty("hasNextPage", more);
        pager.addProperty("itemsPerPage", perPage);
        if (more) {
            StringBuilder next = new StringBuilder(base + path + "?");
            query.forEach((key, value) -> {
                if (!key.equals("page")) next.append(encode(key)).append('=').append(encode(value)).append('&');
            });
            pager.addProperty("nextPage", next.append("page=").append(page + 1).toString());
        }
        pager.addProperty("offset", offset);
        pager.addProperty("page", page);
        list.add("pager", pager);
        list.add("terms", shown);
        return list;
    }

    private static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One data-lookup entry by its page path (…/zoek-het-op/datavisualisatie/<topic>/<id>/<place>). */
    private JsonElement dniEntry(String path) {
        for (JsonElement entry : services.getAsJsonArray("dni")) {
            if (path.equals(string(entry.getAsJsonObject(), "path"))) return entry;
        }
        return null;
    }

    /** A vote for a choice of a poll that a page of the site holds (its "stemUrl"); any other path is not found. */
    private JsonObject vote(String path) {
        if (!pollChoices.contains(path)) return null;
        int count = votes.computeIfAbsent(path, key -> new AtomicInteger()).incrementAndGet();
        JsonObject answer = new JsonObject();
        answer.addProperty("votes", count);
        return answer;
    }

    private void collectPollChoices(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) collectPollChoices(child);
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("stemUrl")) pollChoices.add(trim(object.get("stemUrl").getAsString().replace("{base}", "")));
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) collectPollChoices(entry.getValue());
        }
    }

    /** Adds the votes cast here to every poll choice ("stemUrl", "stemmen") in a page. */
    private JsonElement withVotes(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) withVotes(child);
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("stemUrl")) {
                String votePath = object.get("stemUrl").getAsString().replace("{base}", "");
                AtomicInteger cast = votes.get(votePath);
                int known = object.has("stemmen") ? object.get("stemmen").getAsInt() : 0;
                object.addProperty("stemmen", known + (cast == null ? 0 : cast.get()));
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) withVotes(entry.getValue());
        }
        return element;
    }

    /**
     * Push subscriptions (paths with or without /v1): POST /endpoints and POST /users create one with a new token;
     * GET/PUT/DELETE /endpoints/{token} reads, merges the fields sent into, or removes an endpoint; a user's
     * endpoints live under /users/{token}/endpoints. …/subscriptions lists (filters "channels", by code or type, and "tags",
     * paged by "limit" and "offset"), PUT/POST …/subscriptions/{channel} subscribes and DELETE unsubscribes.
     */
    private JsonElement pushSubscriptions(String method, String path, HttpExchange exchange) throws IOException {
        String[] parts = path.substring(1).split("/");
        JsonObject body = readBody(exchange);
        boolean ofUser = parts[0].equals("users");
        if (ofUser && parts.length == 1) return created(parts[0], body, null);
        String owner = ofUser ? parts[1] : null;
        int at = ofUser ? 2 : 0;
        if (ofUser) {
            if (parts.length == 2) return endpoints.get("users/" + owner);
            if (!parts[2].equals("endpoints")) return subscriptionsOf("users/" + owner, parts, 2, method, exchange);
        }
        if (parts.length == at + 1) {
            if (method.equals("POST")) return created("endpoints", body, owner);
            return endpointList(owner, exchange);
        }
        String key = "endpoints/" + parts[at + 1];
        if (parts.length == at + 2) {
            if (method.equals("DELETE")) return endpoints.remove(key);
            if (!method.equals("GET")) {
                JsonObject endpoint = endpoints.computeIfAbsent(key, k -> newEntity(k.substring("endpoints/".length()), owner));
                body.entrySet().forEach(e -> endpoint.add(e.getKey(), e.getValue()));
            }
            return endpoints.get(key);
        }
        return subscriptionsOf(key, parts, at + 2, method, exchange);
    }

    private JsonObject created(String kind, JsonObject body, String owner) {
        String token = Integer.toHexString(body.hashCode()) + Long.toHexString(System.nanoTime());
        JsonObject entity = newEntity(token, owner);
        // an endpoint the app registers without a type is the device it runs on
        if (kind.equals("endpoints")) entity.addProperty("type", "android");
        body.entrySet().forEach(e -> entity.add(e.getKey(), e.getValue()));
        endpoints.put(kind + "/" + token, entity);
        return entity;
    }

    private static JsonObject newEntity(String token, String owner) {
        JsonObject entity = new JsonObject();
        entity.addProperty("token", token);
        entity.addProperty("enabled", true);
        if (owner != null) entity.addProperty("owner", owner);
        return entity;
    }

    private JsonObject endpointList(String owner, HttpExchange exchange) throws IOException {
        JsonArray all = new JsonArray();
        endpoints.forEach((key, endpoint) -> {
            if (key.startsWith("endpoints/") && owner != null && owner.equals(string(endpoint, "owner"))) all.add(endpoint);
        });
        return page(all, parseQuery(exchange.getRequestURI().getRawQuery()));
    }

    private JsonElement subscriptionsOf(String key, String[] parts, int at, String method, HttpExchange exchange) throws IOException {
        if (!parts[at].equals("subscriptions")) return null;
        Map<String, JsonObject> channels = subscriptions.computeIfAbsent(key, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
        if (parts.length == at + 2) {
            String code = URLDecoder.decode(parts[at + 1], "UTF-8");
            if (method.equals("DELETE")) return channels.remove(code) == null ? null : new JsonObject();
            JsonObject item = new JsonObject();
            item.add("channel", channel(code));
            channels.put(code, item);
            return item;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        java.util.List<String> codes = java.util.Arrays.asList(query.getOrDefault("channels", "").split(","));
        java.util.List<String> tags = java.util.Arrays.asList(query.getOrDefault("tags", "").split(","));
        JsonArray items = new JsonArray();
        java.util.List<JsonObject> made;
        synchronized (channels) {
            made = new java.util.ArrayList<>(channels.values());
        }
        for (JsonObject item : made) {
            JsonObject channel = item.getAsJsonObject("channel");
            String type = string(channel.getAsJsonObject("data"), "type");
            if (query.containsKey("channels") && !codes.contains(string(channel, "code")) && !codes.contains(type)) continue;
            if (query.containsKey("tags") && !tags.contains(type)) continue;
            items.add(item);
        }
        return page(sorted(items, query.getOrDefault("sort", "")), query);
    }

    /**
     * Subscriptions in the order "sort" asks for: "channel_name_asc" by channel name, "channel_updated_at_desc" by the
     * channel's last update, newest first; otherwise in the order they were made.
     */
    private static JsonArray sorted(JsonArray items, String sort) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        items.forEach(item -> list.add(item.getAsJsonObject()));
        java.util.Comparator<JsonObject> order = null;
        if (sort.equalsIgnoreCase("channel_name_asc")) {
            order = java.util.Comparator.comparing(item -> string(item.getAsJsonObject("channel"), "name").toLowerCase(Locale.ROOT));
        } else if (sort.equalsIgnoreCase("channel_updated_at_desc")) {
            order = java.util.Comparator.<JsonObject, String>comparing(item -> string(item.getAsJsonObject("channel"), "updated_at")).reversed();
        }
        if (order != null) list.sort(order);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** A channel from the catalogue, or one named after its code (updated when first asked for). */
    private JsonObject channel(String code) {
        for (JsonElement known : services.getAsJsonArray("channels")) {
            if (code.equals(string(known.getAsJsonObject(), "code"))) return known.getAsJsonObject().deepCopy();
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("code", code);
        channel.addProperty("name", code);
        channel.addProperty("updated_at", java.time.Instant.now().toString());
        return channel;
    }

    private static JsonObject page(JsonArray all, Map<String, String> query) {
        int offset = Math.max(0, parseInt(query.get("offset"), 0));
        int limit = parseInt(query.get("limit"), all.size());
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) items.add(all.get(i));
        JsonObject response = new JsonObject();
        response.addProperty("count", items.size());
        response.addProperty("total", all.size());
        response.add("items", items);
        return response;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The rain radar image of the weather page, and each picture or menu icon the data names: one opaque grey pixel (GIF). */
    private static void radarImage(HttpExchange exchange) throws IOException {
        byte[] gif = java.util.Base64.getDecoder().decode(
                "R0lGODlhAQABAIAAAICAgAAAACwAAAAAAQABAAACAkQBADs=");
        exchange.getResponseHeaders().set("Content-Type", "image/gif");
        exchange.sendResponseHeaders(200, gif.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(gif);
        }
    }

    /**
     * The player's licence server: a POST of the player's licence call (domain, key, version) is always refused,
     * with the status and message the player reads; any other method is not allowed.
     */
    private static void licence(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        boolean post = exchange.getRequestMethod().equals("POST");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "denied");
        answer.addProperty("message", "License key not valid");
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(post ? 403 : 405, post ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (post) out.write(body);
        }
    }

    /**
     * The DASH manifest of a video of the platform (the "manifest" path its play answer gives): a static one of
     * the video's length, or, for a video without a length (a livestream), a dynamic one with a one-hour window.
     */
    private void manifest(String path, HttpExchange exchange) throws IOException {
        JsonObject video = null;
        for (Map.Entry<String, JsonElement> entry : videos.entrySet()) {
            if (path.equals(string(entry.getValue().getAsJsonObject(), "manifest"))) {
                video = entry.getValue().getAsJsonObject();
            }
        }
        int seconds = video == null ? 0 : parseInt(string(video.getAsJsonObject("metadata"), "duration"), 0);
        String segments = "    <AdaptationSet id=\"1\" contentType=\"video\" mimeType=\"video/mp4\">\n"
                + "      <SegmentTemplate timescale=\"1000\" duration=\"2000\" initialization=\"init.mp4\" media=\"$Number$.m4s\" startNumber=\"1\"/>\n"
                + "      <Representation id=\"720p\" bandwidth=\"1500000\" width=\"1280\" height=\"720\" codecs=\"avc1.4d401f\" frameRate=\"25\"/>\n"
                + "      <Representation id=\"360p\" bandwidth=\"600000\" width=\"640\" height=\"360\" codecs=\"avc1.4d401e\" frameRate=\"25\"/>\n"
                + "    </AdaptationSet>\n";
        String mpd = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" "
                + (seconds > 0
                    ? "type=\"static\" mediaPresentationDuration=\"PT" + seconds + "S\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\""
                    : "type=\"dynamic\" availabilityStartTime=\"2026-01-01T00:00:00Z\" minimumUpdatePeriod=\"PT2S\" timeShiftBufferDepth=\"PT1H\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\"")
                + " minBufferTime=\"PT2S\">\n  <Period id=\"0\" start=\"PT0S\">\n" + segments + "  </Period>\n</MPD>\n";
        byte[] body = mpd.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/dash+xml");
        exchange.sendResponseHeaders(video == null ? 404 : 200, video == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (video != null) out.write(body);
        }
    }

    private JsonArray stations(String query) {
        JsonArray found = new JsonArray();
        for (JsonElement station : services.getAsJsonArray("stations")) {
            if (string(station.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.add(station);
            }
        }
        return found;
    }

    private JsonElement byId(String table, String id) {
        return services.getAsJsonObject(table).get(id);
    }

    /**
     * The video platform: a token first (GET vod/token/api/token), then with "Authorization: Bearer <token>" the
     * play answer of a known video (its manifest and licence server here); metadata, labels and the ad schedule
     * url are public. A play request without a token it handed out gets canPlay false.
     */
    private JsonElement video(String path, String base, HttpExchange exchange) {
        if (path.equals("/vod/token/api/token")) {
            String token = java.util.UUID.randomUUID().toString();
            tokens.put(token, Boolean.TRUE);
            JsonObject answer = new JsonObject();
            answer.addProperty("accessToken", token);
            answer.addProperty("expiresIn", 3600);
            return answer;
        }
        String uuid = lastSegment(path);
        JsonElement entry = videos.get(uuid);
        if (entry == null) return null;
        JsonObject video = entry.getAsJsonObject();
        if (path.startsWith("/vod/metadata/api/metadata/")) return video.get("metadata");
        if (path.startsWith("/vod/label/api/labels/video/")) return video.get("labels");
        if (path.startsWith("/vod/vmap-url/api/url/")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("url", base + "/ads/vmap/" + uuid + ".xml");
            return answer;
        }
        if (path.contains("/play/xl/") || path.startsWith("/play/")) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            boolean allowed = auth != null && auth.startsWith("Bearer ") && tokens.containsKey(auth.substring(7));
            JsonObject answer = new JsonObject();
            answer.addProperty("canPlay", allowed);
            if (allowed) {
                answer.addProperty("manifest", base + string(video, "manifest"));
                answer.addProperty("token", "licence-" + uuid);
                answer.addProperty("licenseUrl", base + "/drm/widevine");
                answer.addProperty("streamId", "stream-" + uuid);
            } else {
                JsonObject error = new JsonObject();
                error.addProperty("code", "Entitlement_RequiresSubscription");
                answer.add("error", error);
            }
            return answer;
        }
        return null;
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return map;
    }
}
