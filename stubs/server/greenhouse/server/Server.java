// Stand-in for the greenhouse platform's REST backend (HTTP plumbing): JSON envelope {code,message,data}, Bearer
// tokens, multipart uploads, files served back by URL. Listens on localhost only.
package greenhouse.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.*;

public class Server {
    static HttpServer http;
    static State st;
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();

    public static void main(String[] a) throws IOException {
        start(a.length > 0 ? Integer.parseInt(a[0]) : Integer.getInteger("greenhouse.port", 8090));
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with fresh state from the seed; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        st = new State(new String(Files.readAllBytes(Paths.get(System.getProperty("greenhouse.seed", "stubs/server/seed.json"))), UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", Server::handle);
        http.start();
        port = http.getAddress().getPort();
        System.out.println("greenhouse server on http://localhost:" + port + "/");
        return port;
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    static class Err extends RuntimeException {
        final int code;
        Err(int code, String m) { super(m); this.code = code; }
    }

    static class Req {
        JsonObject b = new JsonObject(), u;
        List<String[]> files = new ArrayList<>();  // {name, filename}
        List<byte[]> data = new ArrayList<>();
        String base, token;
    }

    static void handle(HttpExchange x) throws IOException {
        try {
            String p = x.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            Req r = new Req();
            r.base = "http://" + x.getRequestHeaders().getFirst("Host") + "/";
            if (x.getRequestMethod().equals("GET")) {
                byte[] f;
                synchronized (st) { f = p.startsWith("contracts/") ? Orders.contractPage(st, p.substring(10), r)
                        : p.startsWith("html/") ? Orders.webPage(st, p.substring(5), x.getRequestURI().getQuery()) : st.files.get(p); }
                if (f == null) { x.sendResponseHeaders(404, -1); return; }
                x.getResponseHeaders().set("Content-Type", p.matches("(contracts|html)/.*") ? "text/html;charset=UTF-8" : Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(p), "application/octet-stream"));
                send(x, f);
                return;
            }
            byte[] in = x.getRequestBody().readAllBytes();
            String ct = x.getRequestHeaders().getFirst("Content-Type") + "";
            Object out;
            int code = 0;
            String msg = "success";
            try {
                if (ct.startsWith("multipart/")) parts(in, ct.replaceFirst(".*boundary=", ""), r);
                else if (in.length > 0) r.b = JsonParser.parseString(new String(in, UTF_8)).getAsJsonObject();
                State.H h = st.routes.get(p);
                if (h == null) throw new Err(404, "no such endpoint: " + p);
                String auth = x.getRequestHeaders().getFirst("Authorization");
                r.token = auth == null ? "" : auth.replaceFirst("^Bearer ?", "").trim();
                synchronized (st) {
                    if (!p.contains("/noauth/") && !State.OPEN.contains(p)) r.u = st.auth(r.token);
                    out = h.h(r);
                }
            } catch (Err e) {
                code = e.code;
                msg = e.getMessage();
                out = null;
            } catch (Exception e) {
                code = 500;
                msg = "server error: " + e;
                out = null;
            }
            System.out.println("POST /" + p + " -> " + code + (code != 0 ? " " + msg : ""));
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("message", msg);
            env.add("data", out == null ? new JsonObject() : G.toJsonTree(out));
            x.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            send(x, G.toJson(env).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    static void send(HttpExchange x, byte[] b) throws IOException {
        x.sendResponseHeaders(200, b.length);
        x.getResponseBody().write(b);
    }

    static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts become body fields (a "parameters" part is merged in as JSON); file parts go to r.files/r.data. */
    static void parts(byte[] d, String boundary, Req r) {
        byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(ISO_8859_1);
        for (int i = find(d, sep, 0); i >= 0; ) {
            int s = i + sep.length + 2, h = find(d, "\r\n\r\n".getBytes(ISO_8859_1), s), n = h < 0 ? -1 : find(d, sep, h + 4);
            if (n < 0) break;
            String head = new String(d, s, h - s, UTF_8);
            byte[] body = Arrays.copyOfRange(d, h + 4, n - 2);
            Matcher m = NAME.matcher(head), f = FILE.matcher(head);
            String name = m.find() ? m.group(1) : "";
            if (f.find()) {
                r.files.add(new String[]{name, f.group(1)});
                r.data.add(body);
            } else if (name.equals("parameters")) {
                JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject().entrySet().forEach(e -> r.b.add(e.getKey(), e.getValue()));
            } else r.b.addProperty(name, new String(body, UTF_8));
            i = n;
        }
    }

    static int find(byte[] d, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= d.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (d[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
