package greenhouse.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Changes what the stand-in server offers, for a test. */
public final class Seeds {
    /** Publishes N more open (untaken) copies of order ID (ids ID*100+1..N), HOURS from now, for paging and new-source tests. */
    public static void copies(int id, int n, int hours) {
        synchronized (Server.st) {
            JsonObject o = State.find(Server.st.orders, "id", id, "");
            // The long factor keeps a large HOURS from overflowing int. For example, -100 hours is
            // -360000000 ms.
            long t = State.now() + hours * 3600000L;
            for (int k = 1; k <= n; k++) {
                // For id 105 and n 10 this gives 10501..10510 with dates t-1..t-10, so lower ids
                // are newer.
                JsonObject c = State.put(o.deepCopy(), "id", id * 100 + k, "order_publish_date", t - k);
                // Dropping these fields leaves each copy untaken.
                for (String f : new String[]{"driver_id", "driver_status", "snapshot", "rating"}) c.remove(f);
                Server.st.orders.add(c);
            }
        }
    }

    /** Puts FIELDS (JSON) into the app version the server offers as the latest; returns the version offered before. */
    public static String version(String fields) {
        synchronized (Server.st) {
            // The copy is taken before any change, so the old version is returned. Fields given
            // replace same-named ones.
            JsonObject v = Server.st.seed.getAsJsonObject("version"), was = v.deepCopy();
            JsonParser.parseString(fields).getAsJsonObject().entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
            return was.toString();
        }
    }
}
