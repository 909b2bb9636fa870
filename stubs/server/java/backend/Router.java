package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a request's path and act to its handler. Area classes (AccountActs, MallActs, ...) register
 * their acts here, one file each. An act of "" matches requests that carry no act at all.
 */
public class Router {
    public static final String AJAX = "/ajax/ajax.php";
    public static final String AJAX2 = "/ajax/ajax2.php";
    public static final String TBAPI = "/ajax/tbapi.php";
    public static final String PDDAPI = "/ajax/pddapi.php";
    public static final String PDD_API = "/ajax/pdd/api.php";
    public static final String KAOLAAPI = "/ajax/kaolaapi.php";
    public static final String WPHAPI = "/ajax/wphapi.php";
    public static final String WXPAY = "/ajax/wxpay/index.php";

    private final Map<String, Handler> handlers = new HashMap<>();

    public synchronized void on(String path, String act, Handler h) {
        String key = key(path, act);
        if (handlers.containsKey(key)) {
            throw new IllegalStateException("act registered twice: " + key);
        }
        handlers.put(key, h);
    }

    /** An act for a logged-in user: without a matching uid and utoken it answers Json.notLoggedIn(). */
    public void onUser(String path, String act, UserHandler h) {
        on(path, act, q -> {
            State.User u = q.user();
            return u == null ? Json.notLoggedIn() : h.handle(q, u);
        });
    }

    /** A handler that is given the request's logged-in user. */
    public interface UserHandler {
        String handle(Request q, State.User u) throws Exception;
    }

    synchronized Handler find(String path, String act) {
        return handlers.get(key(path, act));
    }

    private static String key(String path, String act) {
        return path + "?act=" + (act == null ? "" : act);
    }
}
