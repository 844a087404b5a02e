package greenhouse.server;

/** Lets the access tokens of the driver with phone MOB expire on the stand-in server. */
public final class Tokens {
    public static void expire(String mob) {
        synchronized (Server.st) {
            int id = State.uid(Server.st.byMob(mob));
            // Removes every token mapped to this driver's id, not just one.
            Server.st.access.values().removeIf(v -> v == id);
        }
    }
}
