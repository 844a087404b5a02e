package greenhouse.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Acts for a driver through the stand-in server's own endpoint rules (no canned state), and reads his account. */
public final class Freight {
    /**
     * Returns the handler's raw result. The JSON is parsed before the state lock is taken.
     */
    public static Object call(String mob, String path, String json) throws Exception {
        Server.Req r = new Server.Req();
        r.b = JsonParser.parseString(json).getAsJsonObject();
        r.base = "http://localhost/";
        synchronized (Server.st) {
            r.u = Server.st.byMob(mob);
            return Server.st.routes.get(path).h(r);
        }
    }

    /** The driver takes the order and carries it through every status to completed: the server pays him its freight. */
    public static void carry(String mob, int order) throws Exception {
        call(mob, "1/shensy/freight-bill/take-an-order", "{\"order_id\":" + order + "}");
        // Indices 0 and 1 of ds are never sent. Each later status is sent in array order.
        for (int k = 2; k < Server.st.ds.length; k++)
            call(mob, "1/shensy/freight-bill/driver-status/update", "{\"order_id\":" + order + ",\"driver_status\":" + Server.st.ds[k] + "}");
    }

    public static String user(String mob, String key) {
        synchronized (Server.st) {
            JsonObject u = Server.st.byMob(mob);
            // A missing key gives an empty string, not null.
            return u.has(key) ? u.get(key).getAsString() : "";
        }
    }
}
