package greenhouse.server;

/** Reads the SMS code the stand-in server generated for a phone (it prints it to its log instead of sending it). */
public final class Sms {
    public static String code(String mob) {
        synchronized (Server.st) {
            // Reads under the state lock, like every helper here.
            return Server.st.sms.get(mob)[0];
        }
    }
}
