// Stand-in for the greenhouse platform's REST backend (in-memory state; account, profile, truck, wallet, points,
// coupon and message handlers). Starting data comes from the seed JSON; SMS codes are printed instead of sent.
package greenhouse.server;

import com.google.gson.*;
import greenhouse.server.Server.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.*;
import java.util.stream.*;
import javax.imageio.ImageIO;

class State {
    interface H { Object h(Req r) throws Exception; }

    static final Set<String> OPEN = Set.of("1/shensy/version/app/latest", "1/shensy/tool/adcode/list", "1/shensy/user/token/refresh");
    static final Gson G = new Gson();
    final Map<String, H> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, JsonObject> refresh = new HashMap<>();
    final Map<String, Integer> access = new HashMap<>();
    final Map<String, JsonObject> issued = new HashMap<>();  // access token -> {at, refresh}
    final Set<String> kicked = new HashSet<>();
    final Map<String, String[]> sms = new HashMap<>();
    final JsonObject seed;
    final int[] ds;
    final long t0 = now(), confirmMs = Long.getLong("greenhouse.confirm_ms", 0);
    final Random rnd = new Random();
    final List<JsonObject> users = new ArrayList<>(), orders, owners, trucks = new ArrayList<>(), lines = new ArrayList<>(),
            idles = new ArrayList<>(), credits = new ArrayList<>(), miles = new ArrayList<>(), pays = new ArrayList<>(),
            msgs = new ArrayList<>(), coupons = new ArrayList<>(), attach = new ArrayList<>(), unloads = new ArrayList<>(),
            feedback = new ArrayList<>(), bills = new ArrayList<>(), hist = new ArrayList<>(), bids = new ArrayList<>(), contracts = new ArrayList<>(),
            gis = new ArrayList<>();
    int seq = 1000;

    State(String json) {
        seed = JsonParser.parseString(json).getAsJsonObject();
        ds = G.fromJson(seed.get("driver_status"), int[].class);
        owners = list("owners");
        orders = list("orders");
        for (JsonObject o : orders) {
            long p = t0 + l(o, "publish_h") * 3600000;
            put(o, "order_no", s(o, "order_no_tpl"), "create_date", p, "order_publish_date", p, "last_update_date", p,
                    "shipping_time_begin", t0 + l(o, "ship_h") * 3600000, "shipping_time_end", t0 + l(o, "ship_end_h") * 3600000);
        }
        account();
        Orders.add(this);
    }

    List<JsonObject> list(String k) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    // ---- helpers
    static long now() { return System.currentTimeMillis(); }
    static String today() { return LocalDate.now().toString(); }
    static boolean nil(JsonElement e) { return e == null || e.isJsonNull(); }
    static String s(JsonObject o, String k) { return nil(o.get(k)) ? "" : o.get(k).getAsString(); }
    static int i(JsonObject o, String k) { return s(o, k).isEmpty() ? 0 : (int) o.get(k).getAsDouble(); }
    static long l(JsonObject o, String k) { return s(o, k).isEmpty() ? 0 : o.get(k).getAsLong(); }
    static double d(JsonObject o, String k) { return s(o, k).isEmpty() ? 0 : o.get(k).getAsDouble(); }
    static JsonObject j(JsonObject o, String k) { return nil(o.get(k)) ? new JsonObject() : o.getAsJsonObject(k); }
    static JsonObject put(JsonObject o, Object... kv) {
        for (int n = 0; n < kv.length; n += 2)
            o.add((String) kv[n], kv[n + 1] instanceof JsonElement ? (JsonElement) kv[n + 1] : G.toJsonTree(kv[n + 1]));
        return o;
    }
    static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }
    static JsonObject copy(JsonObject o, String... ks) {
        JsonObject c = new JsonObject();
        for (String k : ks) if (o.has(k)) c.add(k, o.get(k));
        return c;
    }
    static Err err(int c, String m) { return new Err(c, m); }
    static int uid(JsonObject u) { return i(u, "user_id"); }
    /** The user's rows of a list, newest first. */
    static List<JsonObject> of(List<JsonObject> l, JsonObject u) {
        List<JsonObject> r = new ArrayList<>(l.stream().filter(x -> i(x, "user_id") == uid(u)).toList());
        Collections.reverse(r);
        return r;
    }
    static <T> List<T> page(List<T> l, Req r) {
        int off = Math.min(i(r.b, "offset"), l.size());
        return l.subList(off, r.b.has("limit") ? Math.min(l.size(), off + i(r.b, "limit")) : l.size());
    }
    static JsonObject find(List<JsonObject> l, String k, long v, String msg) {
        return l.stream().filter(x -> l(x, k) == v).findFirst().orElseThrow(() -> err(404, msg));
    }
    static String url(Req r, String fid) { return fid.isEmpty() || fid.startsWith("http") ? fid : r.base + fid; }
    static boolean has(String v, String q) { return q.isEmpty() || v.contains(q); }
    void on(String p, H h) { routes.put(p, h); }
    JsonObject user(int id) { return find(users, "user_id", id, "no such user"); }
    JsonObject byMob(String mob) { return users.stream().filter(u -> s(u, "mob_no").equals(mob)).findFirst().orElse(null); }
    int st(String name) { return ds[List.of("WAIT_CONFIRM", "WAIT_LOAD", "ARRIVE_LOAD", "START_TRANS", "ARRIVE_DEST", "LEAVE_DEST",
            "UNLOAD_COMPLETE", "UPLOAD_RECEIPT", "EVALUATED", "COMPLETED").indexOf(name)]; }

    JsonObject auth(String t) {
        if (t.isEmpty()) throw err(554, "请先登录");
        if (kicked.contains(t)) throw err(557, "您的账号已在其他设备登录");
        Integer u = access.get(t);
        if (u == null) throw err(556, "登录已过期，请重新登录");
        // an access token lasts greenhouse.token_ms (read at each check); then its refresh token gets a new one
        JsonObject g = issued.get(t);
        if (now() - l(g, "at") > Long.getLong("greenhouse.token_ms", 7200000))
            throw refresh.containsKey(s(g, "refresh")) ? err(555, "令牌已过期，请刷新") : err(556, "登录已过期，请重新登录");
        Orders.sweep(this);
        return user(u);
    }

    JsonObject tokens(JsonObject u) {
        int id = uid(u);
        access.entrySet().removeIf(e -> e.getValue() == id && kicked.add(e.getKey()));
        refresh.values().removeIf(e -> i(e, "uid") == id);
        String f = UUID.randomUUID().toString();
        refresh.put(f, o("uid", id));
        return grant(u, f);
    }

    /** A new access token for U, which refresh token F renews once it has expired. */
    JsonObject grant(JsonObject u, String f) {
        String a = UUID.randomUUID().toString();
        access.put(a, uid(u));
        issued.put(a, o("at", now(), "refresh", f));
        return o("access_token", a, "refresh_token", f, "user_id", uid(u), "remaining_credit", i(u, "credit"));
    }

    void sendCode(String nat, String mob) {
        String c = String.format("%06d", rnd.nextInt(1000000));
        sms.put(mob, new String[]{c, "" + (now() + 600000)});
        System.out.println("SMS to +" + nat + " " + mob + ": verify code " + c);
    }

    void checkCode(String mob, String code) {
        String[] c = sms.get(mob);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < now()) throw err(10003, "验证码错误或已过期");
    }

    int credit(JsonObject u, int type, int n) {
        put(u, "credit", i(u, "credit") + n);
        credits.add(o("user_id", uid(u), "credit", n, "record_at", now(), "credit_type", type));
        return n;
    }

    JsonObject points(JsonObject u, int delta) { return o("delta_credit", delta, "remaining_credit", i(u, "credit")); }

    void msg(int uid, int type, String title, String body) {
        int id = ++seq;
        msgs.add(o("user_id", uid, "message_id", id, "message_history_id", id, "message_type", type, "message_title", title,
                "message_body", body, "read", 0, "send_date", now()));
    }

    void pay(JsonObject u, int type, double amt, String name, String avatar) {
        pays.add(o("user_id", uid(u), "pay_type", type, "pay_amount", amt, "pay_at", now(), "name", name, "avatar_url", avatar));
    }

    JsonObject info(JsonObject u, Req r) {
        JsonObject c = u.deepCopy();
        c.remove("psw");
        JsonObject t = trucks.stream().filter(x -> i(x, "user_id") == uid(u) && i(x, "defaulted") == 1).findFirst().orElse(null);
        c.add("driver_vehicle", t == null ? o("driver", copy(u, "bank_card_number", "bank_name")) : truck(t, r));
        return c;
    }

    JsonObject settlement(JsonObject t, JsonObject u) {
        long id = l(t, "settlement_id");
        if (id == 0 || id == uid(u))
            return put(copy(u, "name", "nation_code", "mob_no", "bank_card_number", "bank_name"), "id", uid(u), "settlement_type", 1);
        return list("settlements").stream().filter(x -> l(x, "id") == id).findFirst().orElse(null);
    }

    JsonObject truck(JsonObject t, Req r) {
        JsonObject u = user(i(t, "user_id")), v = j(t, "vehicle").deepCopy();
        for (String k : new String[]{"compulsory_insurance", "truck_license", "registration"}) v.addProperty(k + "_uri", url(r, s(v, k + "_url")));
        return put(copy(t, "id", "defaulted", "group_photo_url"), "group_photo_uri", url(r, s(t, "group_photo_url")),
                "vehicle", put(v, "id", i(t, "id")), "settlement", settlement(t, u), "driver", copy(u, "bank_card_number", "bank_name"));
    }

    JsonObject saveTruck(JsonObject u, JsonObject dv, JsonObject t) {
        String plate = s(j(dv, "vehicle"), "truck_id");
        if (trucks.stream().anyMatch(x -> i(x, "user_id") != uid(u) && s(j(x, "vehicle"), "truck_id").equalsIgnoreCase(plate)))
            throw err(15001, "该车辆已被其他司机绑定");
        if (t == null) trucks.add(t = o("id", ++seq, "user_id", uid(u), "defaulted", 0));
        put(t, "vehicle", j(dv, "vehicle"), "group_photo_url", s(dv, "group_photo_url"), "settlement_id", l(dv, "settlement_id"));
        if (i(t, "defaulted") == 1 || of(trucks, u).stream().noneMatch(x -> i(x, "defaulted") == 1)) setDefault(u, t);
        return t;
    }

    void setDefault(JsonObject u, JsonObject t) {
        of(trucks, u).forEach(x -> put(x, "defaulted", x == t ? 1 : 0));
        JsonObject v = t == null ? new JsonObject() : j(t, "vehicle");
        for (String k : new String[]{"truck_id", "truck_type", "truck_length", "truck_loading_ability", "truck_brand", "truck_year"})
            u.add(k, v.has(k) ? v.get(k) : k.equals("truck_id") || k.equals("truck_brand") ? new JsonPrimitive("") : new JsonPrimitive(0));
    }

    JsonObject myTruck(Req r) {
        JsonObject t = find(trucks, "id", i(r.b.has("driver_vehicle") ? j(r.b, "driver_vehicle") : r.b, "id"), "车辆不存在");
        if (i(t, "user_id") != uid(r.u)) throw err(404, "车辆不存在");
        return t;
    }

    static boolean idOk(String p) {
        if (!p.matches("\\d{17}[\\dXx]")) return false;
        int s = 0;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        for (int k = 0; k < 17; k++) s += (p.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(s % 11) == Character.toUpperCase(p.charAt(17));
    }

    String signature(String name) throws Exception {
        BufferedImage im = new BufferedImage(240, 80, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SERIF, Font.ITALIC, 36));
        g.drawString(name, 10, 55);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(im, "png", b);
        return Base64.getEncoder().encodeToString(b.toByteArray());
    }

    String store(Req r, int k) {
        String n = r.files.get(k)[1], fid = "files/" + UUID.randomUUID() + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : "");
        files.put(fid, r.data.get(k));
        return fid;
    }

    JsonObject coupon(JsonObject c) {
        return put(c.deepCopy(), "valid_from", t0, "valid_to", t0 + l(c, "valid_days") * 86400000, "obsolete", 0);
    }

    private void account() {
        on("1/shensy/noauth/verifycode/fetch", r -> {
            if (i(r.b, "op") == 2 && byMob(s(r.b, "mob_no")) == null) throw err(10004, "该手机号未注册");
            sendCode(s(r.b, "nation_code"), s(r.b, "mob_no"));
            return null;
        });
        H check = r -> { checkCode(s(r.b, "mob_no"), s(r.b, "verify_code")); return null; };
        on("1/shensy/noauth/verifycode/check", check);
        on("1/shensy/user/verifycode/check", check);
        on("1/shensy/user/verifycode/fetch", r -> { sendCode(s(r.b, "nation_code"), s(r.b, "mob_no")); return null; });
        on("1/shensy/noauth/register", r -> {
            String mob = s(r.b, "mob_no");
            checkCode(mob, s(r.b, "verify_code"));
            if (byMob(mob) != null) throw err(10001, "该手机号已注册");
            if (s(r.b, "psw").length() < 6) throw err(10005, "密码至少6位");
            sms.remove(mob);
            JsonObject u = o("user_id", ++seq, "nation_code", s(r.b, "nation_code"), "mob_no", mob, "psw", s(r.b, "psw"), "name", "",
                    "person_id", "", "avatar_url", "", "driver_status", 0, "three_element_vrf", 0, "vip_rank", 0, "ca_verify_status", 0,
                    "notification_switch", 1, "device_type", 1, "register_date", now(), "recommender", s(r.b, "recommender"),
                    "referral_code", "D" + seq, "company_name", "", "bank_card_number", "", "bank_name", "", "user_type", i(r.b, "user_type"), "credit", 0, "balance", 0.0);
            setDefault(u, null);
            users.add(u);
            msg(uid(u), 1, "欢迎加入", "注册成功，完成身份和车辆认证后即可接单。");
            return tokens(u);
        });
        on("1/shensy/noauth/driver/login", r -> {
            JsonObject u = byMob(s(r.b, "username"));
            if (u == null || !s(u, "psw").equals(s(r.b, "password"))) throw err(10002, "用户名或密码错误");
            int delta = today().equals(s(u, "login_day")) ? 0 : credit(u, 2, 2);
            put(u, "login_day", today());
            return put(tokens(u), "delta_credit", delta, "remaining_credit", i(u, "credit"));
        });
        H retrieve = r -> {
            checkCode(s(r.b, "mob_no"), s(r.b, "verify_code"));
            JsonObject u = byMob(s(r.b, "mob_no"));
            if (u == null) throw err(10004, "该手机号未注册");
            sms.remove(s(r.b, "mob_no"));
            put(u, "psw", s(r.b, "psw"));
            return null;
        };
        on("1/shensy/noauth/password/retrieve", retrieve);
        on("1/shensy/user/password/retrieve", retrieve);
        on("1/shensy/user/password/update", r -> {
            if (!s(r.u, "psw").equals(s(r.b, "old_psw"))) throw err(10002, "原密码错误");
            put(r.u, "psw", s(r.b, "new_psw"));
            return null;
        });
        on("1/shensy/user/mobile/update", r -> {
            String mob = s(r.b, "mob_no");
            checkCode(s(r.u, "mob_no"), s(r.b, "old_verify_code"));
            checkCode(mob, s(r.b, "new_verify_code"));
            if (byMob(mob) != null) throw err(10001, "该手机号已注册");
            put(r.u, "mob_no", mob, "nation_code", s(r.b, "nation_code"));
            access.values().removeIf(v -> v == uid(r.u));
            return null;
        });
        on("1/shensy/user/token/refresh", r -> {
            // the refresh token stays held: requests that met the expiry together each get a new access token
            JsonObject e = refresh.get(s(r.b, "refresh_token"));
            if (e == null) throw err(556, "登录已过期，请重新登录");
            return grant(user(i(e, "uid")), s(r.b, "refresh_token"));
        });
        on("1/shensy/noauth/recommender/list", r -> list("recommenders").stream()
                .filter(x -> has(s(x, "name") + s(x, "recommender_code") + s(x, "company_name"), s(r.b, "keyword"))).toList());

        // profile and verification
        on("1/shensy/user/info", r -> info(r.u, r));
        on("1/shensy/user/avatar/save", r -> { put(r.u, "avatar_url", s(r.b, "avatar_url")); return null; });
        on("1/shensy/user/company-info/save", r -> { put(r.u, "company_name", s(r.b, "company_name")); return null; });
        on("1/shensy/user/bank-card/save", r -> { put(r.u, "bank_card_number", s(r.b, "bank_card_number"), "bank_name", s(r.b, "bank_name")); return null; });
        on("1/driver/info/update", r -> {
            for (String k : new String[]{"id_card_province", "id_card_city", "id_card_district", "id_card_house_no_address", "factory_truck_type"})
                if (r.b.has(k)) r.u.add(k, r.b.get(k));
            return null;
        });
        on("1/shensy/audit/driver-info/upload", r -> {
            if (s(r.b, "name").trim().length() < 2 || !idOk(s(r.b, "person_id")) || !s(r.b, "bank_card_number").matches("\\d{12,19}"))
                throw err(43001, "三要素验证失败：姓名、身份证号与银行卡不一致");
            for (String k : new String[]{"name", "person_id", "bank_card_number", "bank_name", "recommender", "company_name",
                    "avatar_url", "person_id_url_front", "person_id_url_back"}) r.u.add(k, r.b.get(k));
            put(r.u, "verify_driver_license_url", s(r.b, "driver_license_url"), "three_element_vrf", 1);
            return o("bank_name", s(r.b, "bank_name"));
        });
        on("1/shensy/audit/vehicle-info/upload", r -> {
            JsonObject t = saveTruck(r.u, j(r.b, "driver_vehicle"), null);
            setDefault(r.u, t);
            return null;
        });
        on("1/shensy/audit/finishUploadVrfInfo", r -> {
            boolean ok = i(r.u, "three_element_vrf") == 1 && !s(r.u, "truck_id").isEmpty();
            int was = i(r.u, "driver_status");
            put(r.u, "driver_status", ok ? 2 : 9, "verify_date", now(), "verify_operator_comment", ok ? "" : "请先完成身份和车辆信息");
            msg(uid(r.u), 1, "认证结果", ok ? "恭喜，您的认证已通过。" : "认证未通过：" + s(r.u, "verify_operator_comment"));
            return points(r.u, ok && was != 2 ? credit(r.u, 3, 50) : 0);
        });
        on("1/shensy/search/company", r -> list("companies").stream().filter(x -> has(s(x, "name"), s(r.b, "company_name")))
                .map(x -> put(x, "company_name", s(x, "name"))).toList());
        on("1/shensy/search/settlement", r -> {
            List<JsonObject> l = new ArrayList<>(List.of(settlement(new JsonObject(), r.u)));
            l.addAll(list("settlements"));
            return l.stream().filter(x -> !s(r.b, "settlement_company").isEmpty() ? has(s(x, "settlement_company"), s(r.b, "settlement_company"))
                    : has(s(x, "name"), s(r.b, "name")) && has(s(x, "mob_no"), s(r.b, "mob_no"))).toList();
        });
        on("1/shensy/fdd/verify/list-signature", r -> s(r.u, "name").isEmpty() ? List.of()
                : List.of(o("id", 1, "signature_id", uid(r.u), "signature_img_base64", signature(s(r.u, "name")))));

        // trucks
        on("1/shensy/tool/truck-brand/list", r -> StreamSupport.stream(seed.getAsJsonArray("truck_brands").spliterator(), false)
                .map(n -> o("name", n)).toList());
        on("1/shensy/vehicle/list", r -> page(of(trucks, r.u), r).stream().map(t -> truck(t, r)).toList());
        on("1/shensy/vehicle/add", r -> { saveTruck(r.u, j(r.b, "driver_vehicle"), null); return null; });
        on("1/shensy/vehicle/update", r -> { saveTruck(r.u, j(r.b, "driver_vehicle"), myTruck(r)); return null; });
        on("1/shensy/vehicle/set-default", r -> { setDefault(r.u, myTruck(r)); return null; });
        on("1/shensy/vehicle/delete", r -> {
            JsonObject t = myTruck(r);
            trucks.remove(t);
            if (i(t, "defaulted") == 1) setDefault(r.u, of(trucks, r.u).stream().findFirst().orElse(null));
            return null;
        });
        on("1/shensy/vehicle/matching", r -> {
            String plate = s(r.b, "truck_id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : trucks)
                if (s(j(t, "vehicle"), "truck_id").equalsIgnoreCase(plate)) {
                    boolean other = i(t, "user_id") != uid(r.u);
                    l.add(put(j(truck(t, r), "vehicle"), "locked", other ? 1 : 0, "lock_reason", other ? "该车辆已被其他司机绑定" : ""));
                }
            list("vehicles").stream().filter(v -> s(v, "truck_id").equalsIgnoreCase(plate)).forEach(l::add);
            return l;
        });

        // wallet: only the balance channel pays; Alipay/WeChat payments stay unpaid
        on("1/driver/payment/balance", r -> o("balance", d(r.u, "balance"), "freeze_balance", d(r.u, "freeze")));
        on("1/driver/payment/history", r -> page(of(pays, r.u).stream()
                .filter(p -> !r.b.has("pay_type") || i(p, "pay_type") == i(r.b, "pay_type")).toList(), r));
        on("1/driver/payment/withdraw", r -> {
            double a = d(r.b, "pay_amount");
            if (a <= 0 || a > d(r.u, "balance") - d(r.u, "freeze")) throw err(16001, "可提现余额不足");
            put(r.u, "balance", d(r.u, "balance") - a);
            pay(r.u, 3, -a, s(r.b, "pay_name"), "");
            JsonObject p = o("pay_id", ++seq, "user_id", uid(r.u), "pay_status", 2, "kind", "withdraw", "account", s(r.b, "pay_account"));
            bills.add(p);
            return copy(p, "pay_id", "pay_status");
        });
        on("1/shensy/bidding/deposit/pay", r -> {
            double a = d(r.b, "pay_amount");
            int ch = i(r.b, "pay_channel"), id = ++seq;
            if (a <= 0) throw err(16002, "金额错误");
            if (ch == 3 && a > d(r.u, "balance") - d(r.u, "freeze")) throw err(16001, "余额不足");
            JsonObject p = o("pay_id", id, "user_id", uid(r.u), "order_id", i(r.b, "bidding_order_id"), "amount", a, "kind", "deposit",
                    "pay_status", ch == 3 ? 2 : 1, "pay_credential_response", ch == 3 ? "" : "out_trade_no=" + id + "&total_amount=" + a + "&subject=deposit");
            bills.add(p);
            if (ch == 3) {
                put(r.u, "freeze", d(r.u, "freeze") + a);
                pay(r.u, 1, -a, "保证金", "");
            }
            return copy(p, "pay_id", "pay_status", "pay_credential_response");
        });
        H check2 = r -> copy(find(bills, "pay_id", i(r.b, "pay_id"), "支付记录不存在"), "pay_id", "pay_status");
        on("1/shensy/bidding/deposit/check", check2);
        on("1/cargo/payment/checkRefund", check2);
        on("1/cargo/payment/refund", r -> {
            JsonObject p = bills.stream().filter(x -> i(x, "user_id") == uid(r.u) && s(x, "kind").equals("deposit") && i(x, "pay_status") == 2
                    && i(x, "order_id") == i(r.b, "order_id") && !x.has("refunded")).findFirst().orElseThrow(() -> err(16003, "没有可退还的保证金"));
            double a = d(p, "amount");
            put(p, "refunded", 1);
            put(r.u, "freeze", d(r.u, "freeze") - a);
            pay(r.u, 2, a, "保证金", "");
            JsonObject q = o("pay_id", ++seq, "user_id", uid(r.u), "kind", "refund", "amount", a, "pay_status", 2, "pay_credential_response", "");
            bills.add(q);
            return copy(q, "pay_id", "pay_status", "pay_credential_response");
        });

        // points, coupons, messages
        on("1/credit/history", r -> page(of(credits, r.u), r));
        H total = r -> o("user_id", uid(r.u), "total_credit", i(r.u, "credit"), "delta_credit", 0,
                "updated_at", of(credits, r.u).stream().map(c -> l(c, "record_at")).findFirst().orElse(t0));
        on("1/credit/getCreditSummary", total);
        on("1/credit/signIn", r -> {
            int delta = today().equals(s(r.u, "sign_day")) ? 0 : credit(r.u, 1, 5);
            put(r.u, "sign_day", today());
            return put((JsonObject) total.h(r), "delta_credit", delta);
        });
        on("1/credit/shareWithFriend", r -> points(r.u, credit(r.u, 8, 2)));
        on("1/shensy/user/points", r -> o("useable_points", of(miles, r.u).stream().mapToInt(m -> i(m, "points")).sum()));
        on("1/shensy/user/points/detail", r -> page(of(miles, r.u), r));
        on("1/shensy/lottery/draw-times/remaining", r -> o("remaining_draw_times", i(r.u, "draws")));
        on("1/shensy/coupon/available", r -> page(list("coupons").stream().map(this::coupon).toList(), r));
        on("1/shensy/coupon/my", r -> {
            int want = i(r.b, "status") == 4 ? 1 : i(r.b, "status");
            return page(of(coupons, r.u).stream().filter(c -> {
                int st = l(c, "valid_to") < now() ? 3 : i(c, "used") == 1 ? 2 : 1;
                return want == 0 || st == want;
            }).toList(), r);
        });
        on("1/shensy/coupon/exchange", r -> {
            JsonObject c = coupon(find(list("coupons"), "id", i(r.b, "coupon_id"), "卡券不存在"));
            if (i(r.u, "credit") < i(c, "credit_cost")) throw err(18001, "积分不足");
            credit(r.u, 9, -i(c, "credit_cost"));
            coupons.add(put(c, "user_id", uid(r.u), "user_coupon_id", ++seq, "coupon_no", String.format("%012d", rnd.nextLong() & 0xffffffffL), "used", 0));
            return null;
        });
        on("1/shensy/coupon/delete", r -> { coupons.remove(find(of(coupons, r.u), "user_coupon_id", i(r.b, "user_coupon_id"), "卡券不存在")); return null; });
        on("1/shensy/message/list", r -> page(of(msgs, r.u), r));
        on("1/shensy/message/detail", r -> find(of(msgs, r.u), "message_id", i(r.b, "message_id"), "消息不存在"));
        on("1/shensy/message/status/set-read", r -> {
            JsonObject m = find(of(msgs, r.u), "message_id", i(r.b, "message_id"), "消息不存在");
            int delta = i(m, "read") == 0 ? credit(r.u, 4, 1) : 0;
            put(m, "read", 1);
            return points(r.u, delta);
        });
        on("1/shensy/message/delete", r -> { msgs.remove(find(of(msgs, r.u), "message_id", i(r.b, "message_id"), "消息不存在")); return null; });
        on("1/shensy/message/unread-count", r -> {
            long n = of(msgs, r.u).stream().filter(m -> i(m, "read") == 0).count();
            return o("count", n, "unread_count", n);
        });

        // reference data
        on("1/shensy/version/app/latest", r -> seed.get("version"));
        on("1/shensy/tool/adcode/list", r -> seed.get("cities"));
    }

}
