package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * The backend's whole state, in memory and shared by all areas. It is generic, so that an area
 * keeps what it needs in the per-user and global named lists (and User.profile) without editing
 * this file. The server runs one handler at a time (holding this object's lock); the methods are
 * synchronized too, and the lists are safe to read from another thread.
 */
public class State {
    /** A user account. Fields are read and written by the handlers directly. */
    public static class User {
        public final String uid;
        public String token;
        public String phone;
        public String nickname;
        public String avatar = "";
        public String inviteCode;
        public String inviterUid;
        public String openid;
        public int level;
        public double balance;
        /** Any other field an area needs. */
        public final JsonObject profile = new JsonObject();
        private final Map<String, List<JsonObject>> lists = new HashMap<>();

        User(String uid) {
            this.uid = uid;
        }

        /** The user's list of that name ("orders", "addresses", "cart", ...), made on first use. */
        public synchronized List<JsonObject> list(String name) {
            List<JsonObject> l = lists.get(name);
            if (l == null) {
                l = new CopyOnWriteArrayList<>();
                lists.put(name, l);
            }
            return l;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> globals = new HashMap<>();
    private final Map<String, Long> counters = new HashMap<>();
    private final Map<String, String[]> smsByMobile = new HashMap<>();
    private final Map<String, JsonArray> catalogues = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private JsonObject latestVersion;
    private String baseUrl = "";
    private String secureUrl = "";

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User userById(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByInvite(String code) {
        for (User u : users.values()) {
            if (code != null && code.equals(u.inviteCode)) {
                return u;
            }
        }
        return null;
    }

    /** A new user with the next uid, a unique 6-digit invite code and a default nickname. */
    public synchronized User createUser(String phone) {
        User u = new User(String.valueOf(nextId("user")));
        u.phone = phone;
        u.nickname = "用户" + (phone != null && phone.length() > 4 ? phone.substring(phone.length() - 4) : u.uid);
        do {
            u.inviteCode = String.valueOf(100000 + random.nextInt(900000));
        } while (userByInvite(u.inviteCode) != null);
        users.put(u.uid, u);
        return u;
    }

    /** Gives the user a new login token (the old one stops working) and returns it. */
    public synchronized String issueToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    /** The global list of that name, made on first use. */
    public synchronized List<JsonObject> global(String name) {
        List<JsonObject> l = globals.get(name);
        if (l == null) {
            l = new CopyOnWriteArrayList<>();
            globals.put(name, l);
        }
        return l;
    }

    /** 1, 2, 3, ... for each kind. */
    public synchronized long nextId(String kind) {
        Long n = counters.get(kind);
        long next = n == null ? 1 : n + 1;
        counters.put(kind, next);
        return next;
    }

    /**
     * "Sends" a 6-digit code to the mobile: SMS sending is an outside service, so the code is kept
     * (see lastSms) and printed. Returns the token that the app sends back with the code.
     */
    public synchronized String sendSms(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        smsByMobile.put(mobile, new String[] {code, token});
        System.out.println("SMS to " + mobile + ": " + code);
        return token;
    }

    /** The last code sent to the mobile, or null. */
    public synchronized String lastSms(String mobile) {
        String[] s = smsByMobile.get(mobile);
        return s == null ? null : s[0];
    }

    /** True when code and token are those of the last SMS sent to the mobile. */
    public synchronized boolean checkSms(String mobile, String code, String token) {
        String[] s = smsByMobile.get(mobile);
        return s != null && s[0].equals(code) && s[1].equals(token);
    }

    /** The classpath resource catalogue/NAME.json (a JSON array), loaded once. */
    public synchronized JsonArray catalogue(String name) {
        JsonArray a = catalogues.get(name);
        if (a == null) {
            String res = "catalogue/" + name + ".json";
            InputStream in = State.class.getClassLoader().getResourceAsStream(res);
            if (in == null) {
                throw new IllegalStateException("no resource " + res);
            }
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                // What the server serves itself is written http://{server}/..., and Taobao's pictures,
                // to which the app puts "https:", //{secure}/... (the server's HTTPS side).
                a = JsonParser.parseString(r.lines().collect(Collectors.joining("\n")).replace("{server}", host(baseUrl))
                        .replace("{secure}", host(secureUrl))).getAsJsonArray();
            } catch (java.io.IOException e) {
                throw new IllegalStateException("cannot read " + res, e);
            }
            catalogues.put(name, a);
        }
        return a;
    }

    /** Keeps the bytes, served at GET /files/NAME, and returns their full URL. */
    public synchronized String saveFile(String name, byte[] bytes) {
        String safe = name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(safe, bytes);
        return baseUrl + "/files/" + safe;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /**
     * Sets the latest version that banbenview offers: title is the version name (e.g. "1.0.3"),
     * qiangzhi "0" optional or "1" forced, content HTML. A small file stands in for the APK.
     */
    public synchronized void setLatestVersion(String title, String qiangzhi, String content) {
        String url = saveFile("zanbala-" + title + ".apk", ("zanbala " + title).getBytes(StandardCharsets.UTF_8));
        latestVersion = Json.obj("title", title, "qiangzhi", qiangzhi, "content", content, "downurl", url);
    }

    /** The latest-version record, or null when none is set. */
    public synchronized JsonObject latestVersion() {
        return latestVersion;
    }

    public synchronized String baseUrl() {
        return baseUrl;
    }

    synchronized void setBaseUrl(String baseUrl, String secureUrl) {
        this.baseUrl = baseUrl;
        this.secureUrl = secureUrl;
    }

    private static String host(String url) {
        return url.substring(url.indexOf("//") + 2);
    }
}
