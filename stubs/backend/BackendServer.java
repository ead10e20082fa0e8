// Stand-in for the app's backend (R.string.base_url): no real VPN service here, so this small
// loopback HTTP server answers every endpoint of ApiService. Users live in memory; locations and
// their OpenVPN client configs come from servers.json next to this file.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    static class Location {
        String countryCode;
        String countryName;
        String city;
        int cityCode;
        boolean premium;
        String config;
    }

    static class Account {
        String username;
        String email;
        String password;
        String createdAt;
        String passwordChangedAt;
        String token;
    }

    static class Session {
        Location location;
        String state;
    }

    static class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final List<Location> locations = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<Integer, Session> sessions = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId = 0;
    private HttpServer server;
    private ExecutorService pool;

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.loadLocations();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.pool = Executors.newFixedThreadPool(4);
        backend.server.setExecutor(backend.pool);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** State of a connection: "assigned", "connected", "disconnected" or "ended"; null if unknown. */
    public synchronized String connectionState(int id) {
        Session session = sessions.get(id);
        return session == null ? null : session.state;
    }

    /** Paths received so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The latest access token of a user, or null if not logged in. */
    public synchronized String tokenOf(String username) {
        Account account = findAccount(username);
        return account == null ? null : account.token;
    }

    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"base_url\">http://[^:/<]+:(\\d+)/?<").matcher(xml);
            if (!m.find()) {
                throw new IllegalStateException("no base_url with a port in strings.xml");
            }
            port = Integer.parseInt(m.group(1));
        }
        BackendServer backend = start(port);
        System.out.println("Backend listening on port " + backend.port());
    }

    private void loadLocations() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/servers.json")) {
            if (in == null) {
                throw new IOException("/backend/servers.json not on the classpath");
            }
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            addLocations(data.getAsJsonArray("free"), false);
            addLocations(data.getAsJsonArray("premium"), true);
        }
    }

    private void addLocations(JsonArray array, boolean premium) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            Location loc = new Location();
            loc.countryCode = o.get("countryCode").getAsString();
            loc.countryName = o.get("countryName").getAsString();
            loc.city = o.get("city").getAsString();
            loc.cityCode = o.get("cityCode").getAsInt();
            loc.premium = premium;
            StringBuilder config = new StringBuilder();
            for (JsonElement line : o.getAsJsonArray("config")) {
                config.append(line.getAsString()).append('\n');
            }
            loc.config = config.toString();
            locations.add(loc);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            JsonObject body = new JsonObject();
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            reply = route(exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("Authorization"), body);
        } catch (RuntimeException e) {
            reply = new Reply(400, failure("Bad request", null));
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private synchronized Reply route(String method, String path, String auth, JsonObject body) {
        requests.add(path);
        String key = method + " " + path;
        switch (key) {
            case "GET /ServersList":
                return new Reply(200, serverList());
            case "POST /KeyRequest":
                return keyRequest(body, false, false, auth);
            case "POST /VIPKeyRequest":
                return keyRequest(body, true, false, auth);
            case "POST /ReKeyRequest":
                return keyRequest(body, false, true, auth);
            case "POST /ReVIPKeyRequest":
                return keyRequest(body, true, true, auth);
            case "POST /UserConnected":
                return setState(body, "connected");
            case "POST /UserDisconnected":
                return setState(body, "disconnected");
            case "POST /Auth/Register":
                return register(body);
            case "POST /Auth/login":
                return login(body);
            case "POST /Auth/ForgotPassword":
                return forgotPassword(body);
            default:
                return new Reply(404, failure("Not found: " + path, null));
        }
    }

    private JsonObject serverList() {
        JsonArray free = new JsonArray();
        JsonArray premium = new JsonArray();
        for (Location loc : locations) {
            JsonObject o = new JsonObject();
            o.addProperty("countryCode", loc.countryCode);
            o.addProperty("countryName", loc.countryName);
            o.addProperty("city", loc.city);
            o.addProperty("cityCode", loc.cityCode);
            (loc.premium ? premium : free).add(o);
        }
        JsonObject result = new JsonObject();
        result.add("free", free);
        result.add("premium", premium);
        return result;
    }

    private Reply keyRequest(JsonObject body, boolean vip, boolean renew, String auth) {
        if (vip && accountOf(auth) == null) {
            return new Reply(401, failure("Login required", null));
        }
        int city = body.has("city") && !body.get("city").isJsonNull() ? body.get("city").getAsInt() : 0;
        Location loc;
        if (city == 1 || city == 2) {
            loc = leastLoaded(city == 2);
        } else {
            loc = null;
            for (Location l : locations) {
                if (l.cityCode == city) {
                    loc = l;
                }
            }
        }
        if (loc == null) {
            return new Reply(404, failure("Unknown city " + city, "city"));
        }
        if (loc.premium && !vip) {
            return new Reply(403, failure("Premium location needs a VIP key request", "city"));
        }
        if (renew && body.has("oldKeyName") && !body.get("oldKeyName").isJsonNull()) {
            Session old = sessions.get(parseId(body.get("oldKeyName").getAsString()));
            if (old != null) {
                old.state = "ended";
            }
        }
        Session session = new Session();
        session.location = loc;
        session.state = "assigned";
        int id = ++lastId;
        sessions.put(id, session);
        JsonObject result = new JsonObject();
        result.addProperty("key", Base64.getEncoder().encodeToString(loc.config.getBytes(StandardCharsets.UTF_8)));
        result.addProperty("keyName", String.valueOf(id));
        result.addProperty("countryCode", loc.countryCode);
        result.addProperty("countryName", loc.countryName);
        result.addProperty("cityCode", loc.cityCode);
        return new Reply(200, result);
    }

    /** The free or premium location with the fewest live connections; the first one on a tie. */
    private Location leastLoaded(boolean premium) {
        Location best = null;
        int bestLoad = Integer.MAX_VALUE;
        for (Location loc : locations) {
            if (loc.premium != premium) {
                continue;
            }
            int load = 0;
            for (Session s : sessions.values()) {
                if (s.location == loc && ("assigned".equals(s.state) || "connected".equals(s.state))) {
                    load++;
                }
            }
            if (load < bestLoad) {
                best = loc;
                bestLoad = load;
            }
        }
        return best;
    }

    private Reply setState(JsonObject body, String state) {
        Session session = body.has("id") ? sessions.get(body.get("id").getAsInt()) : null;
        if (session == null) {
            return new Reply(404, failure("Unknown connection", "id"));
        }
        session.state = state;
        return new Reply(200, null);
    }

    private Reply register(JsonObject body) {
        String username = text(body, "username");
        String email = text(body, "email");
        JsonArray messages = new JsonArray();
        for (Account a : accounts) {
            if (a.username.equals(username)) {
                messages.add(message("Username is already taken", "username"));
            }
            if (a.email.equalsIgnoreCase(email)) {
                messages.add(message("Email is already taken", "email"));
            }
        }
        if (messages.size() > 0) {
            return new Reply(200, response(false, messages));
        }
        Account account = new Account();
        account.username = username;
        account.email = email;
        account.password = text(body, "password");
        account.createdAt = Instant.now().toString();
        account.passwordChangedAt = account.createdAt;
        accounts.add(account);
        messages.add(message("Registration successful, please log in", null));
        return new Reply(200, response(true, messages));
    }

    private Reply login(JsonObject body) {
        Account account = findAccount(text(body, "username"));
        if (account == null || !account.password.equals(text(body, "password"))) {
            return new Reply(401, failure("Invalid email or password", null));
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        account.token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        byToken.put(account.token, account);
        JsonObject user = new JsonObject();
        user.addProperty("active", true);
        user.addProperty("createdAt", account.createdAt);
        user.addProperty("email", account.email);
        user.addProperty("passwordChangedAt", account.passwordChangedAt);
        user.addProperty("username", account.username);
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", account.token);
        result.add("user", user);
        return new Reply(200, result);
    }

    private Reply forgotPassword(JsonObject body) {
        String email = text(body, "email");
        for (Account a : accounts) {
            if (a.email.equalsIgnoreCase(email)) {
                JsonArray messages = new JsonArray();
                messages.add(message("A reset link was sent to " + a.email, null));
                return new Reply(200, response(true, messages));
            }
        }
        return new Reply(200, failure("No account uses this email", "email"));
    }

    /** Matches a username or an e-mail address. */
    private Account findAccount(String name) {
        for (Account a : accounts) {
            if (a.username.equals(name) || a.email.equalsIgnoreCase(name)) {
                return a;
            }
        }
        return null;
    }

    private Account accountOf(String auth) {
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return byToken.get(auth.substring("Bearer ".length()));
    }

    private static int parseId(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject message(String text, String field) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        o.addProperty("field", field);
        return o;
    }

    private static JsonObject response(boolean success, JsonArray messages) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("messages", messages);
        return o;
    }

    private static JsonObject failure(String text, String field) {
        JsonArray messages = new JsonArray();
        messages.add(message(text, field));
        return response(false, messages);
    }
}
