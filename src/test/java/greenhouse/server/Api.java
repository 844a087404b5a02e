package greenhouse.server;

import com.google.gson.JsonParser;

/** Calls a stand-in server endpoint as the driver with phone MOB, in process (test setup and server-side checks). */
public final class Api {
    /**
     * Gson parses leniently here, so tests may pass unquoted keys such as {order_id:105}.
     */
    public static String call(String mob, String path, String json) throws Exception {
        synchronized (Server.st) {
            Server.Req r = new Server.Req();
            r.u = Server.st.byMob(mob);
            r.base = "http://localhost/";
            r.b = JsonParser.parseString(json).getAsJsonObject();
            return Server.G.toJson(Server.st.routes.get(path).h(r));
        }
    }
}
