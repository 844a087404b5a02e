// Stand-in for the greenhouse platform's REST backend (freight bills: search, taking, status flow, attachments,
// unload points, contracts, routes, empty-truck reports, uploads).
package greenhouse.server;

import com.google.gson.*;
import greenhouse.server.Server.*;
import java.util.*;
import java.util.stream.*;
import static greenhouse.server.State.*;
import static java.nio.charset.StandardCharsets.UTF_8;

class Orders {
    static final String[] CONTRACT = {"", "s_contract", "d_contract", "r_contract"}, TITLE = {"", "结算协议", "运输协议", "补充协议"};

    static String prefix(String ad) { return ad.endsWith("0000") ? ad.substring(0, 2) : ad.endsWith("00") ? ad.substring(0, 4) : ad; }
    static boolean at(JsonObject o, String k, String want) { return s(o, k).startsWith(prefix(want)); }
    static List<JsonObject> newest(Stream<JsonObject> s, String k) { return s.sorted(Comparator.comparingLong(x -> -l(x, k))).toList(); }
    static Stream<JsonObject> open(State s) { return s.orders.stream().filter(o -> !o.has("driver_id")); }
    static JsonObject owner(State s, JsonObject o) { return find(s.owners, "id", i(o, "cargoowner_id"), "货主不存在"); }
    static double avg(JsonObject w) { return StreamSupport.stream(w.getAsJsonArray("ratings").spliterator(), false).mapToInt(JsonElement::getAsInt).average().orElse(0); }
    static JsonObject bid(State s, JsonObject o, int me) {
        return s.bids.stream().filter(b -> i(b, "order_id") == i(o, "id") && i(b, "user_id") == me).findFirst().orElse(null);
    }
    static JsonObject pick(State s, Req r) {
        return s.orders.stream().filter(o -> i(o, "id") == i(r.b, "order_id")).findFirst().orElseThrow(() -> err(14002, "运单已删除"));
    }
    /** An order the user may see: open, taken by him, or bid on by him. */
    static JsonObject see(State s, Req r) {
        JsonObject o = pick(s, r);
        if (o.has("driver_id") && i(o, "driver_id") != uid(r.u) && bid(s, o, uid(r.u)) == null) throw err(14005, "该运单已由其他司机承运");
        return o;
    }
    static JsonObject mine(State s, Req r) {
        JsonObject o = pick(s, r);
        if (i(o, "driver_id") != uid(r.u)) throw err(14005, "该运单不是您承运的");
        return o;
    }

    static JsonObject contractInfo(State s, JsonObject o, int kind, Req r) {
        return s.contracts.stream().filter(c -> i(c, "order_id") == i(o, "id") && i(c, "kind") == kind).findFirst()
                .map(c -> o("contract_id", s(c, "id"), "a_state", i(c, "a_state"), "b_state", i(c, "b_state"), "viewpdf_url", r.base + "contracts/" + s(c, "id")))
                .orElse(null);
    }

    static JsonObject item(State s, JsonObject o, Req r) {
        JsonObject w = owner(s, o), e = o.deepCopy();
        put(e, "order_id", i(o, "id"), "cargo_owner_name", s(w, "name"), "cargo_owner_nation_code", s(w, "nation_code"),
                "cargo_owner_mob_no", s(w, "mob_no"), "cargo_owner_avatar_url", s(w, "avatar_url"), "cargo_owner_company", s(w, "company_name"),
                "company_name", s(w, "company_name"), "cargo_owner_avg_rating", avg(w),
                "cargo_owner_order_count", s.orders.stream().filter(x -> i(x, "cargoowner_id") == i(w, "id")).count());
        if (i(o, "driver_id") != uid(r.u)) {
            JsonObject b = bid(s, o, uid(r.u));
            put(e, "driver_status", b == null ? 0 : s.st("WAIT_CONFIRM"), "bidding_status", b == null ? 0 : i(b, "bidding_status"));
            e.remove("snapshot");
        }
        for (int k = 1; k < 4; k++) put(e, CONTRACT[k], contractInfo(s, o, k, r));
        return e;
    }

    static List<JsonObject> items(State s, List<JsonObject> l, Req r) { return page(l, r).stream().map(o -> item(s, o, r)).toList(); }

    static void sweep(State s) {
        for (JsonObject o : s.orders)
            if (!o.has("driver_id")) s.bids.stream().filter(b -> i(b, "order_id") == i(o, "id") && i(b, "bidding_status") == 1).findFirst()
                    .filter(b -> now() - l(b, "at") >= s.confirmMs).ifPresent(b -> assign(s, o, b));
    }

    /** The cargo owner confirms a bidder: the order is his, the other bidders are not selected. */
    static void assign(State s, JsonObject o, JsonObject b) {
        JsonObject u = s.user(i(b, "user_id")), t = s.trucks.stream().filter(x -> i(x, "user_id") == uid(u) && i(x, "defaulted") == 1)
                .findFirst().orElse(new JsonObject()), st = s.settlement(t, u);
        s.bids.stream().filter(x -> i(x, "order_id") == i(o, "id")).forEach(x -> put(x, "bidding_status", x == b ? 3 : 2));
        put(o, "driver_id", uid(u), "confirm_driver_date", now(), "snapshot", o("driver", o("id", uid(u)), "vehicle", j(t, "vehicle").deepCopy(),
                "settlement", st, "authorized_person_user_id", 0));
        if (i(o, "shipment_type") == 3) {
            contract(s, o, u, 1);
            if (l(st, "id") != uid(u)) contract(s, o, u, 2);
        }
        status(s, o, s.st("WAIT_LOAD"), b);
        s.idles.stream().filter(x -> i(x, "user_id") == uid(u) && i(x, "status") == 1).forEach(x -> put(x, "status", 2, "handled_at", now()));
        s.msg(uid(u), 2, "接单成功", "货主已确认运单 " + s(o, "order_no") + "，请按时到达装货地。");
    }

    static void contract(State s, JsonObject o, JsonObject u, int kind) {
        s.contracts.add(o("id", ++s.seq, "order_id", i(o, "id"), "user_id", uid(u), "kind", kind, "a_state", 3, "b_state", 2));
    }

    static void status(State s, JsonObject o, int st, JsonObject src) {
        put(o, "driver_status", st, "last_update_date", now());
        s.hist.add(put(copy(src, "lat", "lon", "location", "accept_reason"), "order_id", i(o, "id"), "driver_status", st, "time", now()));
        JsonObject u = s.user(i(o, "driver_id"));
        if (st == s.st("UNLOAD_COMPLETE")) {
            s.miles.add(o("user_id", uid(u), "points", i(o, "distance") / 1000, "points_type", 1, "insert_date", now(),
                    "points_reason", "运单" + s(o, "order_no") + "卸货完成，运输" + i(o, "distance") / 1000 + "公里"));
            put(u, "draws", i(u, "draws") + 1);
        }
        if (st == s.st("COMPLETED")) {
            JsonObject w = owner(s, o);
            put(u, "balance", d(u, "balance") + d(o, "freight"));
            s.pay(u, 4, d(o, "freight"), s(w, "name"), s(w, "avatar_url"));
        }
    }

    static byte[] contractPage(State s, String id, Req r) {
        JsonObject c = s.contracts.stream().filter(x -> s(x, "id").equals(id)).findFirst().orElse(null);
        if (c == null) return null;
        JsonObject o = find(s.orders, "id", i(c, "order_id"), ""), u = s.user(i(c, "user_id")), w = owner(s, o);
        String[] state = {"", "初始", "待签署", "已签署", "签署失败", "已拒签"};
        return ("<html><head><meta charset='utf-8'></head><body><h3>" + TITLE[i(c, "kind")] + " " + id + "</h3><p>运单号：" + s(o, "order_no")
                + "</p><p>甲方：" + s(w, "company_name") + "（" + state[i(c, "a_state")] + "）</p><p>乙方：" + s(u, "name") + " " + s(u, "mob_no")
                + "（" + state[Math.min(i(c, "b_state"), 5)] + "）</p><p>" + s(o, "from_city") + s(o, "from_district") + " → " + s(o, "to_city")
                + s(o, "to_district") + "，" + s(o, "cargo_type") + "，运费 " + d(o, "freight") + " 元</p></body></html>").getBytes(UTF_8);
    }

    /** The web pages the app opens (html/policy.html, privacy.html, qrcode.html?type=driver|cargo), from the seed's "pages". */
    static byte[] webPage(State s, String name, String query) {
        String type = query != null && query.contains("type=") ? "_" + query.replaceFirst(".*type=(\\w+).*", "$1") : "";
        JsonObject p = j(j(s.seed, "pages"), name.replaceFirst("\\.html$", "") + type);
        return p.size() == 0 ? null : ("<html><head><meta charset='utf-8'></head><body><h3>" + s(p, "title") + "</h3>" + s(p, "body") + "</body></html>").getBytes(UTF_8);
    }

    static void unloadSum(State s, JsonObject o) {
        List<JsonObject> l = s.unloads.stream().filter(x -> i(x, "order_id") == i(o, "id")).toList();
        put(o, "nonlocal_unload_points", l.size(), "nonlocal_unload_total_price", l.stream().mapToDouble(x -> d(x, "line_total_price")).sum());
    }

    static final String[] UNLOAD = {"price_type", "base_price", "weight", "volume", "line_total_price", "quantity", "to_province", "to_city",
            "to_district", "to_address", "to_address_typed", "to_lat", "to_lon", "customer_number", "customer_number_fid"};
    static final String[] ROUTE = {"from_adcode", "from_province", "from_city", "from_district", "to_adcode", "to_province", "to_city", "to_district"};

    static Stream<JsonObject> onRoute(State s, JsonObject rt) { return open(s).filter(o -> at(o, "from_adcode", s(rt, "from_adcode")) && at(o, "to_adcode", s(rt, "to_adcode"))); }

    static void add(State s) {
        // cargo sources
        s.on("1/shensy/freight-bill/search", r -> items(s, newest(open(s).filter(o -> at(o, "from_adcode", s(r.b, "from_adcode"))
                && at(o, "to_adcode", s(r.b, "to_adcode")) && (i(r.b, "truck_type") == 0 || i(o, "truck_type") == 0 || i(o, "truck_type") == i(r.b, "truck_type"))
                && (d(r.b, "truck_length") == 0 || Stream.of("1", "2", "3").anyMatch(k -> d(o, "truck_length_" + k) == d(r.b, "truck_length")))
                && l(o, "order_publish_date") >= l(r.b, "min_publish_date")), "order_publish_date"), r));
        s.on("1/shensy/freight-bill/list-available", r -> items(s, newest(open(s).filter(o -> i(o, "cargoowner_id") == i(r.b, "cargoowner_id")
                && i(o, "id") != i(r.b, "order_id")), "order_publish_date"), r));
        s.on("1/shensy/freight-bill/count-available", r -> o("count", open(s).filter(o -> i(o, "cargoowner_id") == i(r.b, "cargoowner_id")
                && i(o, "id") != i(r.b, "order_id")).count()));
        s.on("1/shensy/freight-bill/full-detail", r -> {
            JsonObject o = see(s, r), e = item(s, o, r), w = owner(s, o).deepCopy(), u = r.u;
            w.remove("ratings");
            boolean my = i(o, "driver_id") == uid(u);
            JsonObject drv = my ? put(copy(u, "nation_code", "mob_no", "name", "truck_id", "truck_type", "truck_loading_ability", "truck_length",
                    "avatar_url", "register_date", "person_id_url_front", "person_id_url_back"), "id", uid(u), "driver_license_uri",
                    url(r, s(u, "verify_driver_license_url")), "person_id_uri_front", url(r, s(u, "person_id_url_front")),
                    "person_id_uri_back", url(r, s(u, "person_id_url_back"))) : null;
            return o("order", e, "cargo_owner", w, "driver", drv, "cargo_owner_order_count", e.get("cargo_owner_order_count"),
                    "cargo_owner_avg_rating", avg(owner(s, o)), "driver_order_taken", s.orders.stream().filter(x -> i(x, "driver_id") == uid(u)).count(),
                    "cargo_driver_link_count", s.orders.stream().filter(x -> i(x, "driver_id") == uid(u) && i(x, "cargoowner_id") == i(w, "id")).count(),
                    "list_order_history", my ? s.hist.stream().filter(h -> i(h, "order_id") == i(o, "id")).toList() : List.of(),
                    "s_contract", e.get("s_contract"), "d_contract", e.get("d_contract"), "r_contract", e.get("r_contract"));
        });
        s.on("1/shensy/freight-bill/detail", r -> {
            JsonObject o = see(s, r), w = owner(s, o);
            return put(o.deepCopy(), "order_comment", s(o, "comment"), "order_distance", l(o, "distance"), "company_name", s(w, "company_name"),
                    "rating", avg(w), "cargo_owner_status", 2);
        });
        s.on("1/shensy/freight-bill/take-an-order", r -> {
            JsonObject o = pick(s, r);
            if (bid(s, o, uid(r.u)) != null) throw err(14004, "您已接过该运单");
            if (o.has("driver_id")) throw err(14003, "该运单已被其他司机承运");
            s.bids.add(put(copy(r.b, "lat", "lon", "location"), "order_id", i(o, "id"), "user_id", uid(r.u), "bidding_status", 1, "at", now()));
            sweep(s);
            return s.points(r.u, s.credit(r.u, 6, 10));
        });

        // the driver's orders
        s.on("1/shensy/freight-bill/assigned/list", r -> {
            Set<Integer> set = new HashSet<>();
            if (r.b.has("driver_status_set")) r.b.getAsJsonArray("driver_status_set").forEach(x -> set.add(x.getAsInt()));
            return items(s, newest(s.orders.stream().filter(o -> i(o, "driver_id") == uid(r.u) && (set.isEmpty() || set.contains(i(o, "driver_status")))),
                    "last_update_date"), r);
        });
        s.on("1/shensy/freight-bill/count-by-driver-status", r -> {
            Set<Integer> set = new HashSet<>();
            r.b.getAsJsonArray("driver_status_set").forEach(x -> set.add(x.getAsInt()));
            return o("count", s.orders.stream().filter(o -> i(o, "driver_id") == uid(r.u) && set.contains(i(o, "driver_status"))).count());
        });
        s.on("1/shensy/freight-bill/pending/list", r -> items(s, newest(s.orders.stream().filter(o -> {
            JsonObject b = bid(s, o, uid(r.u));
            return b != null && i(b, "bidding_status") == i(r.b, "bidding_status");
        }), "order_publish_date"), r));
        s.on("1/shensy/freight-bill/my/search", r -> items(s, newest(s.orders.stream().filter(o -> {
            JsonObject w = owner(s, o);
            return (i(o, "driver_id") == uid(r.u) || bid(s, o, uid(r.u)) != null) && has(s(o, "order_no") + s(o, "from_city") + s(o, "from_district")
                    + s(o, "to_city") + s(o, "to_district") + s(o, "cargo_type") + s(w, "name") + s(w, "company_name"), s(r.b, "keyword"));
        }), "last_update_date"), r));
        s.on("1/shensy/freight-bill/driver-status/update", r -> {
            JsonObject o = mine(s, r);
            int cur = i(o, "driver_status"), nw = i(r.b, "driver_status"), k = Arrays.stream(s.ds).boxed().toList().indexOf(cur);
            if (nw != cur && (k < 0 || k + 1 >= s.ds.length || s.ds[k + 1] != nw)) throw err(14006, "运单状态已变更，请刷新后重试");
            if (nw != cur) status(s, o, nw, r.b);
            return null;
        });
        s.on("1/shensy/freight-bill/assessment/check", r -> {
            JsonObject o = mine(s, r), c = s.contracts.stream().filter(x -> i(x, "order_id") == i(o, "id") && i(x, "kind") < 3
                    && (i(x, "b_state") == 2 || i(x, "b_state") == 4)).findFirst().orElse(null);
            return o("need_sign_assessment", c != null, "sign_page", c == null ? "" : r.base + "contracts/" + s(c, "id"));
        });
        s.on("1/shensy/freight-bill/evaluate-cargo-owner", r -> {
            JsonObject o = mine(s, r);
            int rating = i(r.b, "rating");
            if (o.has("rating")) throw err(14007, "您已评价过该运单");
            if (i(o, "driver_status") < s.st("UNLOAD_COMPLETE") || rating < 1 || rating > 5) throw err(14008, "当前不能评价");
            owner(s, o).getAsJsonArray("ratings").add(rating);
            put(o, "rating", rating, "rating_comment", s(r.b, "comment"), "anonymously", i(r.b, "anonymously"));
            if (i(o, "driver_status") < s.st("EVALUATED")) status(s, o, s.st("EVALUATED"), r.b);
            return s.points(r.u, s.credit(r.u, 7, 5));
        });

        // attachments: exception photos (1) and receipts (2)
        String[] kinds = {"exception", "receipt"};
        for (int n = 0; n < 2; n++) {
            int type = n + 1;
            String p = "1/shensy/file/freight-bill-" + kinds[n] + "/";
            s.on(p + "upload", r -> {
                JsonObject o = mine(s, r);
                if (r.files.isEmpty()) throw err(400, "缺少文件");
                s.attach.add(put(copy(r.b, "description", "location", "lat", "lon"), "attachment_id", ++s.seq, "order_id", i(o, "id"), "type", type,
                        "user_id", uid(r.u), "name", s(r.u, "name").isEmpty() ? s(r.u, "mob_no") : s(r.u, "name"), "avatar_url", s(r.u, "avatar_url"),
                        "app_type", 2, "create_date", now(), "fid", s.store(r, 0), "deleted", 0));
                if (type == 2 && i(o, "driver_status") == s.st("UNLOAD_COMPLETE")) {
                    status(s, o, s.st("UPLOAD_RECEIPT"), r.b);
                    if (i(o, "shipment_type") == 3) contract(s, o, r.u, 3);
                }
                return null;
            });
            s.on(p + "list", r -> {
                JsonObject o = see(s, r);
                return page(newest(s.attach.stream().filter(a -> i(a, "order_id") == i(o, "id") && i(a, "type") == type), "create_date"), r)
                        .stream().map(a -> put(a.deepCopy(), "url", url(r, s(a, "fid")))).toList();
            });
            s.on(p + "count", r -> {
                JsonObject o = see(s, r);
                return List.of(o("count", s.attach.stream().filter(a -> i(a, "order_id") == i(o, "id") && i(a, "type") == type && i(a, "deleted") == 0).count()));
            });
            s.on(p + "delete", r -> {
                JsonObject a = find(s.attach, "attachment_id", i(r.b, "attachment_id"), "附件不存在");
                if (i(a, "user_id") != uid(r.u)) throw err(403, "只能删除自己上传的附件");
                put(a, "deleted", 1, "delete_date", now());
                return null;
            });
        }

        // remote unload points and fixed prices
        s.on("1/shensy/nonlocal-unload-points/list", r -> {
            JsonObject o = see(s, r);
            return s.unloads.stream().filter(x -> i(x, "order_id") == i(o, "id"))
                    .map(x -> put(x.deepCopy(), "customer_number_url", url(r, s(x, "customer_number_fid")))).toList();
        });
        s.on("1/shensy/nonlocal-unload-points/add", r -> {
            JsonObject o = mine(s, r);
            s.unloads.add(put(copy(r.b, UNLOAD), "id", ++s.seq, "order_id", i(o, "id")));
            unloadSum(s, o);
            return null;
        });
        H edit = r -> {
            JsonObject x = find(s.unloads, "id", i(r.b, "id"), "卸货点不存在"), o = find(s.orders, "id", i(x, "order_id"), "");
            if (i(o, "driver_id") != uid(r.u)) throw err(14005, "该运单不是您承运的");
            if (r.b.has("price_type")) copy(r.b, UNLOAD).entrySet().forEach(e -> x.add(e.getKey(), e.getValue()));
            else s.unloads.remove(x);
            unloadSum(s, o);
            return null;
        };
        s.on("1/shensy/nonlocal-unload-points/edit", edit);
        s.on("1/shensy/nonlocal-unload-points/delete", edit);
        s.on("1/shensy/freight-bill/fixed-price/search", r -> s.list("fixed_prices").stream().filter(f -> Stream.of("project_group", "customer_name",
                "servprov_gid", "to_province", "to_city", "to_district").allMatch(k -> s(r.b, k).isEmpty() || s(r.b, k).equals(s(f, k)))).toList());

        // e-contracts
        String[] signs = {"", "settler", "driver", "replenish"};
        for (int k = 1; k < 4; k++)
            s.on("1/shensy/fdd/contract/sign-" + signs[k] + "-contract", r -> {
                JsonObject c = find(s.contracts, "id", i(r.b, "id"), "合同不存在");
                if (i(c, "user_id") != uid(r.u)) throw err(403, "不能签署他人的合同");
                put(c, "b_state", 3, "signature_id", i(r.b, "signature_id"), "signed_at", now());
                return o("sign_url", r.base + "contracts/" + s(c, "id"));
            });
        s.on("1/shensy/fdd/contract/reject-sign-contract", r -> {
            JsonObject c = find(s.contracts, "id", i(r.b, "contract_id"), "合同不存在");
            if (i(c, "user_id") != uid(r.u)) throw err(403, "不能操作他人的合同");
            put(c, "b_state", 5, "reject_reason", s(r.b, "reject_reason"));
            return o("contract_id", s(c, "id"), "b_state", 5);
        });

        // frequently used routes
        s.on("1/shensy/frequently-used-route/list", r -> page(of(s.lines, r.u), r).stream().map(rt -> put(rt.deepCopy(), "accumulation",
                onRoute(s, rt).filter(o -> l(o, "order_publish_date") > l(rt, "seen")).count())).toList());
        s.on("1/shensy/frequently-used-route/add", r -> {
            if (of(s.lines, r.u).stream().anyMatch(x -> s(x, "from_adcode").equals(s(r.b, "from_adcode")) && s(x, "to_adcode").equals(s(r.b, "to_adcode"))))
                throw err(19001, "该路线已存在");
            s.lines.add(put(copy(r.b, ROUTE), "route_id", ++s.seq, "user_id", uid(r.u), "notification_switch", i(r.b, "notification_switch"), "seen", 0));
            return null;
        });
        s.on("1/shensy/frequently-used-route/delete", r -> { s.lines.remove(route(s, r)); return null; });
        s.on("1/shensy/frequently-used-route/freight-bill/list", r -> {
            JsonObject rt = route(s, r);
            put(rt, "seen", now());
            return items(s, newest(onRoute(s, rt), "order_publish_date"), r);
        });
        s.on("1/shensy/settings/notification/frequently-used-route/enable", r -> { put(route(s, r), "notification_switch", i(r.b, "notification_switch")); return null; });
        s.on("1/shensy/settings/notification/global/enable", r -> { put(r.u, "notification_switch", i(r.b, "notification_switch")); return null; });

        // empty-truck reports
        s.on("1/shensy/idle/announceable", r -> of(s.idles, r.u).stream().filter(x -> i(x, "status") == 1).findFirst()
                .map(x -> o("idle_announcement", x)).orElse(new JsonObject()));
        s.on("1/shensy/idle/announce", r -> {
            if (of(s.idles, r.u).stream().anyMatch(x -> i(x, "status") == 1)) throw err(17001, "您已上报空车，请先取消");
            JsonObject a = put(copy(r.b, "lat", "lon", "adcode", "province", "city", "district", "address"), "id", ++s.seq, "user_id", uid(r.u),
                    "status", 1, "announced_at", now(), "truck_id", s(r.u, "truck_id"));
            s.idles.add(a);
            return copy(a, "id", "announced_at");
        });
        s.on("1/shensy/idle/cancel", r -> {
            List<JsonObject> l = of(s.idles, r.u).stream().filter(x -> i(x, "status") == 1).toList();
            l.forEach(x -> put(x, "status", 3, "cancelled_at", now()));
            return o("value", !l.isEmpty());
        });
        s.on("1/shensy/idle/announce-history", r -> page(of(s.idles, r.u), r));

        // GPS track: the driver's fixes; an order's track is his fixes from its confirmation on
        s.on("1/shensy/gis/freight-bill-point/backfill", r -> {
            r.b.getAsJsonArray("points").forEach(p -> s.gis.add(put(copy(p.getAsJsonObject(), "lat", "lon", "time", "speed", "bearing", "address"), "user_id", uid(r.u))));
            return null;
        });
        s.on("1/shensy/gis/freight-bill-point/list", r -> {
            JsonObject o = mine(s, r);
            return s.gis.stream().filter(p -> i(p, "user_id") == uid(r.u) && l(p, "time") >= l(o, "confirm_driver_date")).toList();
        });

        // uploads
        s.on("1/file/upload", r -> IntStream.range(0, r.files.size()).mapToObj(k -> {
            String fid = s.store(r, k);
            return o("fid", fid, "file_name", r.files.get(k)[1], "file_url", url(r, fid));
        }).toList());
        s.on("1/shensy/freight-bill/feedback", r -> {
            s.feedback.add(o("user_id", uid(r.u), "description", s(r.b, "description"), "at", now(),
                    "fids", IntStream.range(0, r.files.size()).mapToObj(k -> s.store(r, k)).toList()));
            System.out.println("feedback from " + s(r.u, "mob_no") + ": " + s(r.b, "description"));
            return null;
        });
    }

    static JsonObject route(State s, Req r) { return find(of(s.lines, r.u), "route_id", i(r.b, "route_id"), "路线不存在"); }
}
