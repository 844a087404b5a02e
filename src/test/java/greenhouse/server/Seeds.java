package greenhouse.server;

import com.google.gson.JsonObject;

/** Publishes N more open copies of seed order ID (ids ID*100+1..N), HOURS from now, for paging and new-source tests. */
public final class Seeds {
    public static void copies(int id, int n, int hours) {
        synchronized (Server.st) {
            JsonObject o = State.find(Server.st.orders, "id", id, "");
            for (int k = 1; k <= n; k++)
                Server.st.orders.add(State.put(o.deepCopy(), "id", id * 100 + k, "order_publish_date", State.now() + hours * 3600000L - k));
        }
    }
}
