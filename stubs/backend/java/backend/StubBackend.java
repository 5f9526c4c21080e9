// Stand-in for the app's remote backend (the my_deal_app_mongo JSON API, its image assets and the
// directions service). A stand-in: a small in-memory server seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class StubBackend {
    private static final String PREFIX = "/my_deal_app_mongo/";
    private static final Path DIR = Paths.get(System.getProperty("deals.backend.dir", "stubs/backend"));
    private final HttpServer hServer;
    private final Path hSavedDir;
    private final JsonObject hDb;
    private final Random hRandom = new Random();
    private int hNextId = 100;

    private StubBackend(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(DIR.resolve("seed.json")), StandardCharsets.UTF_8)) {
            hDb = JsonParser.parseReader(reader).getAsJsonObject();
        }
        hSavedDir = Files.createTempDirectory("deals-saved");
        hServer = HttpServer.create(new InetSocketAddress(port), 0);
        hServer.createContext(PREFIX, this::handle);
        hServer.setExecutor(Executors.newCachedThreadPool());
        hServer.start();
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://localhost:" + hServer.getAddress().getPort() + PREFIX;
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            if (path.startsWith("assets/")) {
                serveFile(ex, path.substring("assets/".length()));
                return;
            }
            JsonObject answer;
            if (path.equals("directions/json")) {
                // Only origin and destination are read, so parameters the Google Directions
                // service takes, such as the key or travel mode, are ignored here.
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                synchronized (this) {
                    answer = directions(query.getOrDefault("origin", ""), query.getOrDefault("destination", ""));
                }
            } else {
                JsonObject request = readBody(ex);
                synchronized (this) {
                    answer = api(path, request);
                }
            }
            if (answer == null) {
                send(ex, 404, "text/plain", ("No endpoint " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(String path, JsonObject q) throws IOException {
        switch (path) {
            case "login_api/login_process": return login(q);
            case "login_api/google_login": return socialLogin(q, "google_id");
            case "login_api/facbook_login": return socialLogin(q, "facebook_id");
            case "signup_api/signup": return signup(q);
            case "users_api/forgot_password": return forgotPassword(q);
            case "users_api/verify_secret_code": return verifyCode(q);
            case "users_api/reset_password": return resetPassword(q);
            case "users_api/fetch_avatars": return ok(table("avatars"));
            case "users_api/save_avatar": return saveAvatar(q);
            case "users_api/get_user_setting": return userSetting(q);
            case "users_api/update_profile": return updateProfile(q);
            case "users_api/delete_user": return deleteUser(q);
            case "users_api/send_feedback": return feedback(q);
            case "users_api/update_user": return updateUser(q);
            case "users_api/get_nearby_users_and_deals": return nearby(q);
            case "deals_api/fetch_categories": return categories();
            case "deals_api/fetch_all_deal_comments": return comments(q);
            case "deals_api/save_deal_comment": return saveComment(q);
            case "deals_api/save_deal_like": return like(q);
            case "deals_api/add_review": return review(q);
            case "deals_api/deal_flag_by_user": return flag(q);
            case "deals_api/delete_deal": return deleteDeal(q);
            case "deals_api/fetch_deal": return fetchDeal(q);
            case "deals_api/save_deal": return saveDeal(q, null);
            case "deals_api/update_deal": return updateDeal(q);
            case "deals_api/fetch_all_user_deals": return userDeals(q);
            case "deals_api/fetch_deal_by_addresses": return dealsByAddresses(q);
            case "products_api/fetch_product": return product(q);
            default: return null;
        }
    }

    // ---- users

    private JsonObject login(JsonObject q) {
        JsonObject u = find("users", "email_address", s(q, "username"));
        if (u == null) return fail("No account found for " + s(q, "username"));
        if (!s(u, "password").equals(s(q, "password"))) return fail("Wrong password");
        return ok(user(u));
    }

    private JsonObject socialLogin(JsonObject q, String idKey) {
        if (s(q, idKey).isEmpty()) return fail("Missing " + idKey);
        JsonObject u = find("users", idKey, s(q, idKey));
        if (u == null && !s(q, "email_address").isEmpty()) u = find("users", "email_address", s(q, "email_address"));
        if (u == null) u = newUser(q);
        u.addProperty(idKey, s(q, idKey));
        return ok(user(u));
    }

    private JsonObject signup(JsonObject q) {
        if (s(q, "email_address").isEmpty() || s(q, "password").isEmpty()) return fail("Email and password are required");
        if (find("users", "email_address", s(q, "email_address")) != null) return fail("This email is already registered");
        return ok(user(newUser(q)));
    }

    private JsonObject newUser(JsonObject q) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", nextId());
        for (String k : new String[]{"first_name", "last_name", "email_address", "password", "user_role"}) u.addProperty(k, s(q, k));
        u.addProperty("avatar_name", "");
        u.addProperty("radius", "10");
        u.addProperty("push_notification", "1");
        u.addProperty("sms_alerts", "0");
        u.addProperty("email_alerts", "1");
        table("users").add(u);
        return u;
    }

    private JsonObject forgotPassword(JsonObject q) {
        JsonObject u = find("users", "email_address", s(q, "email_address"));
        if (u == null) return fail("No account found for " + s(q, "email_address"));
        String code = String.format(Locale.ROOT, "%04d", hRandom.nextInt(10000));
        u.addProperty("secret_code", code);
        u.remove("code_verified");
        System.out.println("[mail] To: " + s(u, "email_address") + " | Subject: Password reset | Your code is " + code);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", s(u, "user_id"));
        data.addProperty("email_address", s(u, "email_address"));
        return ok(data);
    }

    private JsonObject verifyCode(JsonObject q) {
        JsonObject u = find("users", "user_id", s(q, "user_id"));
        if (u == null) return fail("Unknown user");
        if (s(u, "secret_code").isEmpty() || !s(u, "secret_code").equals(s(q, "secret_code"))) return fail("Wrong code");
        u.remove("secret_code");
        u.addProperty("code_verified", "1");
        JsonObject data = new JsonObject();
        data.addProperty("user_id", s(u, "user_id"));
        return ok(data);
    }

    private JsonObject resetPassword(JsonObject q) {
        JsonObject u = find("users", "user_id", s(q, "user_id"));
        if (u == null) return fail("Unknown user");
        if (!s(u, "code_verified").equals("1")) return fail("Verify the code from your mail first");
        String password = s(q, "new_password");
        if (password.isEmpty()) return fail("Enter a new password");
        if (q.has("confirm_password") && !s(q, "confirm_password").equals(password)) return fail("Passwords do not match");
        u.addProperty("password", password);
        u.remove("code_verified");
        return ok(user(u));
    }

    private JsonObject saveAvatar(JsonObject q) {
        JsonObject u = find("users", "user_id", s(q, "user_id"));
        if (u == null) return fail("Unknown user");
        if (find("avatars", "avatar_name", s(q, "avatar_name")) == null) return fail("Unknown avatar");
        u.addProperty("avatar_name", s(q, "avatar_name"));
        return ok(user(u));
    }

    private JsonObject userSetting(JsonObject q) {
        JsonObject u = find("users", "user_id", s(q, "user_id"));
        if (u == null) return fail("Unknown user");
        return ok(settings(u));
    }

    private JsonObject updateProfile(JsonObject q) {
        JsonObject u = find("users", "user_id", s(q, "user_id"));
        if (u == null) return fail("Unknown user");
        if (!s(q, "new_password").isEmpty()) {
            if (!s(q, "current_password").equals(s(u, "password"))) return fail("Current password is incorrect");
            if (!s(q, "new_password").equals(s(q, "confirm_password"))) return fail("New password and confirmation do not match");
            u.addProperty("password", s(q, "new_password"));
        }
        for (String k : new String[]{"first_name", "last_name", "push_notification", "sms_alerts", "email_alerts", "radius"}) {
            if (!s(q, k).isEmpty()) u.addProperty(k, s(q, k));
        }
        return ok(settings(u));
    }

    private JsonObject deleteUser(JsonObject q) {
        String uid = s(q, "user_id");
        JsonObject u = find("users", "user_id", uid);
        if (u == null) return fail("Unknown user");
        for (JsonObject d : list("deals")) if (s(d, "fk_user_id").equals(uid)) removeDeal(d);
        for (String t : new String[]{"likes", "comments", "reviews", "flags"}) removeWhere(t, o -> s(o, "fk_user_id").equals(uid));
        table("users").remove(u);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", uid);
        return ok(data);
    }

    private JsonObject feedback(JsonObject q) {
        if (find("users", "user_id", s(q, "user_id")) == null) return fail("Unknown user");
        JsonObject f = new JsonObject();
        f.addProperty("feedback_id", nextId());
        f.addProperty("fk_user_id", s(q, "user_id"));
        f.addProperty("message", s(q, "message"));
        f.addProperty("created_date", now());
        table("feedback").add(f);
        System.out.println("[feedback] user " + s(q, "user_id") + ": " + s(q, "message"));
        return ok(f);
    }

    private JsonObject updateUser(JsonObject q) {
        JsonObject u = find("users", "user_id", s(q, "user_id"));
        if (u == null) return fail("Unknown user");
        for (String k : new String[]{"android_device_token", "latitude", "longitude"}) {
            if (!s(q, k).isEmpty()) u.addProperty(k, s(q, k));
        }
        return ok(user(u));
    }

    private JsonObject nearby(JsonObject q) {
        String uid = s(q, "user_id");
        double lat = num(s(q, "latitude")), lng = num(s(q, "longitude"));
        double radius = s(q, "radius").isEmpty() ? 10 : num(s(q, "radius"));
        Set<String> categories = new HashSet<>(strings(q.get("category_ids")));
        JsonArray deals = dealList(d -> (categories.isEmpty() || categories.contains(s(d, "fk_category_id")))
                && km(lat, lng, num(s(d, "deal_latitude")), num(s(d, "deal_longitude"))) <= radius, uid, lat, lng);
        JsonArray users = new JsonArray();
        for (JsonObject u : list("users")) {
            if (s(u, "user_id").equals(uid) || s(u, "latitude").isEmpty()) continue;
            if (km(lat, lng, num(s(u, "latitude")), num(s(u, "longitude"))) > radius) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"user_id", "first_name", "last_name", "avatar_name", "latitude", "longitude"}) o.addProperty(k, s(u, k));
            users.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("deals_data", deals);
        data.add("users_data", users);
        return ok(data);
    }

    private JsonObject user(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("secret_code");
        o.remove("code_verified");
        o.addProperty("admin_id", s(u, "user_id"));
        return o;
    }

    private JsonObject settings(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"user_id", "first_name", "last_name", "email_address", "sms_alerts", "email_alerts", "push_notification", "radius"}) {
            o.addProperty(k, s(u, k));
        }
        return o;
    }

    // ---- deals

    private JsonObject categories() {
        JsonArray all = new JsonArray();
        for (JsonObject c : list("categories")) {
            JsonObject o = c.deepCopy();
            o.addProperty("category_icon", asset("categories/" + s(c, "category_icon")));
            o.addProperty("category_pin", asset("categories/pins/" + s(c, "category_icon")));
            o.addProperty("totaldeals", String.valueOf(count("deals", "fk_category_id", s(c, "category_id"))));
            all.add(o);
        }
        return ok(all);
    }

    private JsonObject comments(JsonObject q) {
        if (find("deals", "deal_id", s(q, "deal_id")) == null) return fail("Deal not found");
        return ok(commentList(s(q, "deal_id")));
    }

    private JsonObject saveComment(JsonObject q) {
        if (find("users", "user_id", s(q, "user_id")) == null) return fail("Unknown user");
        if (find("deals", "deal_id", s(q, "deal_id")) == null) return fail("Deal not found");
        if (s(q, "comment").trim().isEmpty()) return fail("Write a comment first");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", nextId());
        c.addProperty("fk_deal_id", s(q, "deal_id"));
        c.addProperty("fk_user_id", s(q, "user_id"));
        c.addProperty("comment", s(q, "comment"));
        c.addProperty("comment_datetime", now());
        table("comments").add(c);
        return ok(comment(c));
    }

    private JsonObject like(JsonObject q) {
        String uid = s(q, "user_id"), did = s(q, "deal_id");
        JsonObject d = find("deals", "deal_id", did);
        if (find("users", "user_id", uid) == null) return fail("Unknown user");
        if (d == null) return fail("Deal not found");
        if (s(d, "fk_user_id").equals(uid)) return fail("You cannot like your own deal");
        removeWhere("likes", l -> s(l, "fk_user_id").equals(uid) && s(l, "fk_deal_id").equals(did));
        if (s(q, "islike").equals("1")) {
            JsonObject l = new JsonObject();
            l.addProperty("fk_user_id", uid);
            l.addProperty("fk_deal_id", did);
            table("likes").add(l);
        }
        JsonObject data = new JsonObject();
        data.addProperty("deal_id", did);
        data.addProperty("is_like", s(q, "islike").equals("1") ? "1" : "0");
        data.addProperty("totallikes", count("likes", "fk_deal_id", did));
        return ok(data);
    }

    private JsonObject review(JsonObject q) {
        String uid = s(q, "fk_user_id"), did = s(q, "fk_deal_id");
        JsonObject d = find("deals", "deal_id", did);
        if (find("users", "user_id", uid) == null) return fail("Unknown user");
        if (d == null) return fail("Deal not found");
        if (s(d, "fk_user_id").equals(uid)) return fail("You cannot review your own deal");
        removeWhere("reviews", r -> s(r, "fk_user_id").equals(uid) && s(r, "fk_deal_id").equals(did));
        JsonObject r = new JsonObject();
        r.addProperty("rewiew_id", nextId());
        r.addProperty("fk_deal_id", did);
        r.addProperty("fk_user_id", uid);
        r.addProperty("rating", String.valueOf(num(s(q, "rating"))));
        for (String k : new String[]{"is_used", "is_availed", "is_sold_out", "is_valid"}) r.addProperty(k, s(q, k).isEmpty() ? "0" : s(q, k));
        r.addProperty("review_datetime", now());
        table("reviews").add(r);
        JsonObject o = r.deepCopy();
        o.addProperty("averagerating", rating(did));
        return ok(o);
    }

    private JsonObject flag(JsonObject q) {
        String uid = s(q, "fk_user_id"), did = s(q, "fk_deal_id");
        if (find("users", "user_id", uid) == null) return fail("Unknown user");
        if (find("deals", "deal_id", did) == null) return fail("Deal not found");
        for (JsonObject f : list("flags")) if (s(f, "fk_user_id").equals(uid) && s(f, "fk_deal_id").equals(did)) return ok(f);
        JsonObject f = new JsonObject();
        f.addProperty("flag_id", nextId());
        f.addProperty("fk_user_id", uid);
        f.addProperty("fk_deal_id", did);
        table("flags").add(f);
        return ok(f);
    }

    private JsonObject deleteDeal(JsonObject q) {
        JsonObject d = find("deals", "deal_id", s(q, "deal_id"));
        if (d == null) return fail("Deal not found");
        removeDeal(d);
        JsonObject data = new JsonObject();
        data.addProperty("deal_id", s(d, "deal_id"));
        return ok(data);
    }

    private JsonObject fetchDeal(JsonObject q) {
        String did = s(q, "deal_id");
        JsonObject d = find("deals", "deal_id", did);
        if (d == null) return fail("Deal not found");
        JsonArray info = new JsonArray();
        info.add(deal(d, s(q, "user_id"), null));
        JsonArray flags = new JsonArray();
        for (JsonObject f : list("flags")) if (s(f, "fk_deal_id").equals(did)) flags.add(s(f, "fk_user_id"));
        JsonObject data = new JsonObject();
        data.add("deal_info", info);
        data.add("comments", commentList(did));
        data.addProperty("averagerating", Math.round(rating(did) * 100) / 100.0);
        data.add("user_flags", flags);
        return ok(data);
    }

    private JsonObject saveDeal(JsonObject q, JsonObject d) throws IOException {
        boolean isNew = d == null;
        if (isNew) {
            if (find("users", "user_id", s(q, "fk_user_id")) == null) return fail("Unknown user");
            if (s(q, "deal_name").isEmpty()) return fail("Enter a deal title");
            d = new JsonObject();
            d.addProperty("deal_id", nextId());
            d.addProperty("deal_picture", "");
            d.addProperty("deal_of_day", "0");
            d.addProperty("created_date", now());
        }
        if (find("categories", "category_id", s(q, "fk_category_id")) == null && (isNew || q.has("fk_category_id"))) return fail("Pick a category");
        for (String k : new String[]{"deal_name", "deal_description", "deal_location", "deal_latitude", "deal_longitude", "deal_start_date",
                "deal_end_date", "fk_user_id", "deal_city", "deal_country", "deal_zipcode", "deal_type", "deal_discount_type", "deal_price",
                "deal_discount", "fk_category_id", "product_code"}) {
            if (!s(q, k).isEmpty()) d.addProperty(k, s(q, k));
        }
        if (!s(q, "deal_image").isEmpty()) {
            String base64 = s(q, "deal_image").replaceFirst("^data:[^,]*,", "");
            byte[] image = Base64.getMimeDecoder().decode(base64);
            String name = "deal_" + s(d, "deal_id") + "_" + System.currentTimeMillis() + (image.length > 0 && image[0] == (byte) 0x89 ? ".png" : ".jpg");
            Files.write(hSavedDir.resolve(name), image);
            d.addProperty("deal_picture", name);
        }
        if (isNew) table("deals").add(d);
        return ok(deal(d, s(d, "fk_user_id"), null));
    }

    private JsonObject updateDeal(JsonObject q) throws IOException {
        JsonObject d = find("deals", "deal_id", s(q, "deal_id"));
        if (d == null) return fail("Deal not found");
        if (!s(q, "fk_user_id").isEmpty() && !s(q, "fk_user_id").equals(s(d, "fk_user_id"))) return fail("Only the owner can edit this deal");
        return saveDeal(q, d);
    }

    private JsonObject userDeals(JsonObject q) {
        String uid = s(q, "user_id");
        if (find("users", "user_id", uid) == null) return fail("Unknown user");
        int points = Math.min(100, 10 * count("deals", "fk_user_id", uid) + 5 * count("reviews", "fk_user_id", uid)
                + 2 * count("comments", "fk_user_id", uid) + count("likes", "fk_user_id", uid));
        JsonObject badge = new JsonObject();
        badge.addProperty("fk_user_id", uid);
        badge.addProperty("fk_badge_id", String.valueOf(points < 25 ? 1 : points < 50 ? 2 : points < 75 ? 3 : 4));
        badge.addProperty("total_points", String.valueOf(points));
        JsonObject data = new JsonObject();
        data.add("badge_data", badge);
        data.add("total_deals", dealList(d -> s(d, "fk_user_id").equals(uid), uid, null, null));
        data.add("liked_deals", dealList(d -> has("likes", uid, s(d, "deal_id")), uid, null, null));
        data.add("reviewed_deals", dealList(d -> has("reviews", uid, s(d, "deal_id")), uid, null, null));
        return ok(data);
    }

    private JsonObject dealsByAddresses(JsonObject q) {
        List<String> addresses = strings(q.get("address"));
        Double lat = s(q, "latitude").isEmpty() ? null : num(s(q, "latitude"));
        Double lng = s(q, "longitude").isEmpty() ? null : num(s(q, "longitude"));
        return ok(dealList(d -> {
            String location = s(d, "deal_location").toLowerCase(Locale.ROOT);
            for (String a : addresses) {
                String address = a.trim().toLowerCase(Locale.ROOT);
                double[] point = point(address);
                if (point != null ? km(point[0], point[1], num(s(d, "deal_latitude")), num(s(d, "deal_longitude"))) <= 1
                        : !address.isEmpty() && (location.contains(address) || address.contains(location))) return true;
            }
            return false;
        }, s(q, "user_id"), lat, lng));
    }

    private JsonObject product(JsonObject q) {
        JsonObject p = find("products", "product_code", s(q, "product_code"));
        if (p == null) return fail("No product found for code " + s(q, "product_code"));
        JsonObject o = p.deepCopy();
        o.addProperty("image", asset("products/" + s(p, "image")));
        return ok(o);
    }

    private JsonArray dealList(Predicate<JsonObject> filter, String viewer, Double lat, Double lng) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : list("deals")) if (filter.test(d)) found.add(deal(d, viewer, lat == null ? null : new double[]{lat, lng}));
        if (lat != null) found.sort(Comparator.comparingDouble(o -> num(s(o, "distance"))));
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return all;
    }

    private JsonObject deal(JsonObject d, String viewer, double[] from) {
        JsonObject o = d.deepCopy();
        String did = s(d, "deal_id");
        JsonObject c = find("categories", "category_id", s(d, "fk_category_id"));
        JsonObject owner = find("users", "user_id", s(d, "fk_user_id"));
        JsonObject v = find("users", "user_id", viewer);
        o.addProperty("category_name", c == null ? "" : s(c, "category_name"));
        o.addProperty("category_icon", c == null ? "" : asset("categories/" + s(c, "category_icon")));
        o.addProperty("category_pin", c == null ? "" : asset("categories/pins/" + s(c, "category_icon")));
        o.addProperty("first_name", owner == null ? "" : s(owner, "first_name"));
        o.addProperty("last_name", owner == null ? "" : s(owner, "last_name"));
        o.addProperty("profile_image", owner == null ? "" : s(owner, "avatar_name"));
        o.addProperty("is_like", has("likes", viewer, did) ? "1" : "0");
        o.addProperty("totallikes", count("likes", "fk_deal_id", did));
        o.addProperty("averagerating", Math.round(rating(did) * 100) / 100.0);
        double price = num(s(d, "deal_price")), discount = num(s(d, "deal_discount"));
        double now = s(d, "deal_discount_type").equals("0") ? price * (100 - discount) / 100 : price - discount;
        o.addProperty("discountprice", String.format(Locale.ROOT, "%.2f", now));
        o.addProperty("is_still_valid", stillValid(s(d, "deal_end_date")) ? "1" : "0");
        o.addProperty("is_approved", "1");
        if (from == null && v != null && !s(v, "latitude").isEmpty()) from = new double[]{num(s(v, "latitude")), num(s(v, "longitude"))};
        double distance = from == null ? 0 : km(from[0], from[1], num(s(d, "deal_latitude")), num(s(d, "deal_longitude")));
        o.addProperty("distance", String.format(Locale.ROOT, "%.2f", distance));
        return o;
    }

    private void removeDeal(JsonObject d) {
        String did = s(d, "deal_id");
        for (String t : new String[]{"likes", "comments", "reviews", "flags"}) removeWhere(t, o -> s(o, "fk_deal_id").equals(did));
        table("deals").remove(d);
    }

    private JsonArray commentList(String did) {
        JsonArray all = new JsonArray();
        for (JsonObject c : list("comments")) if (s(c, "fk_deal_id").equals(did)) all.add(comment(c));
        return all;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject u = find("users", "user_id", s(c, "fk_user_id"));
        o.addProperty("first_name", u == null ? "" : s(u, "first_name"));
        o.addProperty("last_name", u == null ? "" : s(u, "last_name"));
        o.addProperty("profile_image", u == null ? "" : s(u, "avatar_name"));
        return o;
    }

    private float rating(String did) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : list("reviews")) {
            if (s(r, "fk_deal_id").equals(did)) {
                sum += num(s(r, "rating"));
                n++;
            }
        }
        return n == 0 ? 0 : (float) (sum / n);
    }

    private static boolean stillValid(String endDate) {
        try {
            return !LocalDate.parse(endDate.substring(0, 10)).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    // ---- directions

    private JsonObject directions(String origin, String destination) {
        double[] a = point(origin), b = point(destination);
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        // Origin and destination count only as "lat,lng" text, and any other text gives an empty
        // route list, where the Google service would geocode it; unlike that service, no "status"
        // field is ever set.
        if (a == null || b == null) return answer;
        List<double[]> path = new ArrayList<>();
        // The path does not follow roads: it runs along the origin's latitude to a corner at the
        // destination's longitude, then straight to the destination, 8 + 9 = 17 points in all.
        double[] corner = {a[0], b[1]};
        for (int i = 0; i < 8; i++) path.add(between(a, corner, i / 8.0));
        for (int i = 0; i <= 8; i++) path.add(between(corner, b, i / 8.0));
        // Unlike the Google service's legs, this leg has no distance, duration or steps.
        JsonObject leg = new JsonObject();
        // Each address is the location of the nearest deal within 1 km, or else the query text
        // trimmed, rather than a geocoded street address.
        leg.addProperty("start_address", placeName(a, origin));
        leg.addProperty("end_address", placeName(b, destination));
        leg.add("start_location", latLng(a));
        leg.add("end_location", latLng(b));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(path));
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline);
        routes.add(route);
        return answer;
    }

    private String placeName(double[] p, String text) {
        JsonObject nearest = null;
        double best = 1;
        for (JsonObject d : list("deals")) {
            double km = km(p[0], p[1], num(s(d, "deal_latitude")), num(s(d, "deal_longitude")));
            if (km <= best) {
                best = km;
                nearest = d;
            }
        }
        return nearest == null ? text.trim() : s(nearest, "deal_location");
    }

    private static double[] between(double[] a, double[] b, double t) {
        return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
    }

    private static JsonObject latLng(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static String encode(List<double[]> path) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ---- helpers

    private JsonArray table(String name) {
        if (!hDb.has(name)) hDb.add(name, new JsonArray());
        return hDb.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : table(name)) all.add(e.getAsJsonObject());
        return all;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) if (s(o, key).equalsIgnoreCase(value) && !value.isEmpty()) return o;
        return null;
    }

    private int count(String name, String key, String value) {
        int n = 0;
        for (JsonObject o : list(name)) if (s(o, key).equals(value)) n++;
        return n;
    }

    private boolean has(String name, String uid, String did) {
        for (JsonObject o : list(name)) if (s(o, "fk_user_id").equals(uid) && s(o, "fk_deal_id").equals(did)) return true;
        return false;
    }

    private void removeWhere(String name, Predicate<JsonObject> test) {
        JsonArray kept = new JsonArray();
        for (JsonObject o : list(name)) if (!test.test(o)) kept.add(o);
        hDb.add(name, kept);
    }

    private String nextId() {
        return String.valueOf(hNextId++);
    }

    private String asset(String path) {
        return baseUrl() + "assets/" + path;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double[] point(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A JSON array as a list of strings. */
    private static List<String> strings(JsonElement e) {
        List<String> all = new ArrayList<>();
        if (e == null || !e.isJsonArray()) return all;
        for (JsonElement item : e.getAsJsonArray()) all.add(item.getAsString());
        return all;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("is_Success", "true");
        o.addProperty("message", "Success");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("is_Success", "false");
        o.addProperty("message", message);
        o.addProperty("data", "");
        return o;
    }

    /** The request's JSON body, keys trimmed (the app sends some keys with a trailing space). */
    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject q = new JsonObject();
        if (body.isEmpty()) return q;
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) q.add(e.getKey().trim(), e.getValue());
        return q;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> all = new HashMap<>();
        if (raw == null) return all;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) all.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return all;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        ex.getRequestBody().readAllBytes();
        Path file = path.startsWith("deals/") ? hSavedDir.resolve(path.substring("deals/".length())).normalize() : null;
        if (file == null || !file.startsWith(hSavedDir) || !Files.isRegularFile(file)) file = DIR.resolve("assets").resolve(path).normalize();
        if (path.contains("..") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", ("No asset " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
