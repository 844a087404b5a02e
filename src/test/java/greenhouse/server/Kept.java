package greenhouse.server;

/** What the stand-in server keeps: one list of its state (e.g. "attach", "unloads", "feedback", "orders") as JSON. */
public final class Kept {
    public static String json(String list) throws Exception {
        synchronized (Server.st) {
            // LIST must name a field of State. Any other name throws NoSuchFieldException.
            return Server.G.toJson(State.class.getDeclaredField(list).get(Server.st));
        }
    }

    /** Field F of the row of LIST whose KEY is V. */
    public static String field(String list, String key, long v, String f) throws Exception {
        synchronized (Server.st) {
            return State.s(State.find((java.util.List<com.google.gson.JsonObject>) State.class.getDeclaredField(list).get(Server.st), key, v, ""), f);
        }
    }
}
