package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Reply bodies. One Gson: no HTML escaping, no pretty printing, so Chinese stays as it is and
 * members keep the order in which they were added (the app compares some replies as whole strings).
 */
public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** {"state":true} */
    public static String ok() {
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        return str(o);
    }

    /** {"state":true,"data":...} */
    public static String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.add("data", tree(data));
        return str(o);
    }

    /** {"state":false,"msg":"..."} */
    public static String fail(String msg) {
        return str(obj("state", false, "msg", msg));
    }

    /** {"state":false,"login":"1","msg":"未登录状态"} */
    public static String notLoggedIn() {
        return str(obj("state", false, "login", "1", "msg", "未登录状态"));
    }

    /** An object from key, value, key, value, ... in that order. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.add(String.valueOf(keysAndValues[i]), tree(keysAndValues[i + 1]));
        }
        return o;
    }

    public static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return GSON.toJsonTree(value);
    }

    public static String str(Object value) {
        return GSON.toJson(tree(value));
    }
}
