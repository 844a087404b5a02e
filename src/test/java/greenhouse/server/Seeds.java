package greenhouse.server;

import com.google.gson.JsonObject;

/** Publishes N more open (untaken) copies of order ID (ids ID*100+1..N), HOURS from now, for paging and new-source tests. */
public final class Seeds {
    public static void copies(int id, int n, int hours) {
        synchronized (Server.st) {
            JsonObject o = State.find(Server.st.orders, "id", id, "");
            long t = State.now() + hours * 3600000L;
            for (int k = 1; k <= n; k++) {
                JsonObject c = State.put(o.deepCopy(), "id", id * 100 + k, "order_publish_date", t - k);
                for (String f : new String[]{"driver_id", "driver_status", "snapshot", "rating"}) c.remove(f);
                Server.st.orders.add(c);
            }
        }
    }
}
