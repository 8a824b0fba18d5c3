// Stand-in for the store's web service (storeservice.asmx and the /api/ controllers), which can't be
// had: a plain Java HTTPS server on 127.0.0.1 that answers every request the app sends
// from an in-memory SQLite database created at each start from the seed SQL file.
// GetShobe/GetAndroid run the posted SQL; the /api/ actions compute their answers from the tables
// and keep what they are sent (orders, users, tickets, comments, tokens, SMS codes). It also serves
// blank PNG images for the image links. Usage: java -Djavax.net.ssl.keyStore=...
// -Djavax.net.ssl.keyStorePassword=... [-Dstore.port=18443] [-Dstore.apikey=valvinix-test-key]
// store.StoreServer stubs/store/seed.sql
package store;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StoreServer {
    static final SecureRandom RANDOM = new SecureRandom();
    static Connection db;
    static String apiKey;
    static int port;
    static String host;                 // Host header of the request being answered (under the db lock)

    /** An answer other than 200: its HTTP status and a plain-text body. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String text) { super(text); this.code = code; }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        port = Integer.getInteger("store.port", 18443);
        apiKey = System.getProperty("store.apikey", "valvinix-test-key");
        db = DriverManager.getConnection("jdbc:sqlite::memory:");
        try (Statement st = db.createStatement()) {
            for (String sql : statements(Files.readString(Path.of(args[0])))) st.executeUpdate(sql);
        }
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", StoreServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        log("store stand-in on https://127.0.0.1:" + port + " (seed " + args[0] + ")");
    }

    static SSLContext sslContext() throws Exception {
        String file = System.getProperty("javax.net.ssl.keyStore");
        char[] pass = System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray();
        if (file == null) throw new IllegalStateException("javax.net.ssl.keyStore is not set");
        KeyStore ks = KeyStore.getInstance(new File(file), pass);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** The seed's statements: split on ';' outside quotes, "--" comments dropped. */
    static List<String> statements(String script) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < script.length(); i++) {
            char c = script.charAt(i);
            if (!quoted && script.startsWith("--", i)) {
                i = script.indexOf('\n', i);
                if (i < 0) break;
                c = '\n';
            }
            if (c == '\'') quoted = !quoted;
            if (c == ';' && !quoted) {
                if (!cur.toString().isBlank()) out.add(cur.toString());
                cur.setLength(0);
            } else cur.append(c);
        }
        if (!cur.toString().isBlank()) out.add(cur.toString());
        return out;
    }

    // ------------------------------------------------------------------------------ HTTP

    static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        int code = 200;
        byte[] body;
        String type = "text/plain; charset=utf-8";
        try {
            if (path.startsWith("/images/")) {
                body = image(path.substring(8));
                type = "image/png";
            } else {
                Map<String, String> form = form(x);
                Object answer;
                synchronized (db) {
                    host = x.getRequestHeaders().getFirst("Host");
                    if (host == null) host = "127.0.0.1:" + port;
                    answer = route(path.toLowerCase(), form, x.getRequestHeaders());
                }
                if (!(answer instanceof String)) type = "application/json; charset=utf-8";
                body = (answer instanceof String s ? s : json(answer)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            body = f.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        log(x.getRequestMethod() + " " + path + " -> " + code);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = x.getResponseBody()) { os.write(body); }
    }

    static Object route(String path, Map<String, String> f, Headers headers) throws SQLException {
        if (path.startsWith("/storeservice.asmx/")) {
            checkKey(f.get("apikey1"));
            switch (path.substring(19)) {
                case "getshobe": case "getandroid": return runQuery(f.get("Query"));
                default: throw new Fail(404, "no such method");
            }
        }
        if (!path.startsWith("/api/")) throw new Fail(404, "not found");
        checkKey(headers.getFirst("apiKey"));
        switch (path.substring(5)) {
            case "store/startdata": return startData();
            case "article/getallarticle": return articles("");
            case "store/getnotification": return rows("SELECT * FROM TblNotification ORDER BY fldId DESC");
            case "store/getuser": return getUser(f.get("phoneNumber"));
            case "store/sendsms": return sendSms(f.get("phoneNumber"));
            case "store/registeruser": return registerUser(f);
            case "store/sendticket": return sendTicket(f);
            case "store/gettickets":
                return rows("SELECT * FROM TblTicket WHERE fldMobile = ? ORDER BY fldCode DESC", f.get("phoneNumber"));
            case "order/order": return order(f);
            case "order/updateorder": return updateOrder(f);
            case "order/getorderbyphonenumber":
                return rows("SELECT * FROM TblOrder WHERE fldMobile = ? ORDER BY id DESC", f.get("phoneNumber"));
            case "visitor/getorderdetail": return orderDetail(f.get("id"));
            case "store/addcomment": return addComment(f);
            case "store/getcomments":
                return obj("comments", rows("SELECT * FROM TblComment WHERE articleCode = ? AND show ORDER BY ID",
                        f.get("articleCode")));
            case "store/addtoken": return addToken(f);
            default: throw new Fail(404, "no such action");
        }
    }

    static void checkKey(String key) {
        if (!apiKey.equals(key)) throw new Fail(401, "wrong api key");
    }

    /** Query string and body fields, names case-insensitive. Bodies are multipart/form-data or urlencoded. */
    static Map<String, String> form(HttpExchange x) throws IOException {
        Map<String, String> f = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String query = x.getRequestURI().getRawQuery();
        if (query != null) urlEncoded(query, f);
        byte[] body;
        try (InputStream in = x.getRequestBody()) { body = in.readAllBytes(); }
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (ct.toLowerCase().startsWith("multipart/") && b.find()) {
            String s = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : s.split(Pattern.quote("--" + b.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!n.find()) continue;
                String v = part.substring(h + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                f.put(n.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else urlEncoded(new String(body, StandardCharsets.UTF_8), f);
        return f;
    }

    /** An urlencoded form: fields split at each '&', '+' read as a space; a malformed escape is kept as sent. */
    static void urlEncoded(String s, Map<String, String> f) {
        for (String part : s.split("&")) {
            int eq = part.indexOf('=');
            if (eq <= 0) continue;
            String k = part.substring(0, eq), v = part.substring(eq + 1);
            try { k = URLDecoder.decode(k, StandardCharsets.UTF_8); v = URLDecoder.decode(v, StandardCharsets.UTF_8); }
            catch (IllegalArgumentException bad) { /* kept as sent */ }
            f.put(k, v);
        }
    }

    /** A small solid-colour PNG, its colour taken from the name. */
    static byte[] image(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9_.-]+\\.(?i:png|jpg|jpeg)")) throw new Fail(404, "no such image");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static synchronized void log(String line) {
        System.out.println("[store] " + line);
        try {
            Files.createDirectories(Path.of("target"));
            Files.writeString(Path.of("target/store.log"), line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) { System.out.println("[store] cannot write target/store.log: " + e); }
    }

    // ------------------------------------------------------------------------------ data

    /** GetShobe / GetAndroid: the rows as a JSON array keyed by column name; "No Result" for none or an error. */
    static Object runQuery(String sql) {
        if (sql == null || sql.isBlank()) return "No Result";
        try (Statement st = db.createStatement()) {
            if (!st.execute(sql)) return st.getUpdateCount() > 0 ? "Ok" : "No Result";
            try (ResultSet rs = st.getResultSet()) {
                List<Map<String, Object>> rows = read(rs);
                return rows.isEmpty() ? "No Result" : rows;
            }
        } catch (SQLException e) {
            log("GetAndroid SQL error: " + e.getMessage() + " in: " + sql);
            return "No Result";
        }
    }

    static List<Map<String, Object>> rows(String sql, Object... params) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) st.setObject(i + 1, params[i]);
            try (ResultSet rs = st.executeQuery()) { return read(rs); }
        }
    }

    /** Rows as maps: BOOLEAN columns become true/false, image names in "...link" columns become URLs. */
    static List<Map<String, Object>> read(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        List<Map<String, Object>> out = new ArrayList<>();
        while (rs.next()) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (int c = 1; c <= md.getColumnCount(); c++) {
                String key = md.getColumnLabel(c);
                Object v = rs.getObject(c);
                if (v != null && "BOOLEAN".equalsIgnoreCase(md.getColumnTypeName(c))) v = rs.getInt(c) != 0;
                else if (v instanceof String s && key.toLowerCase().endsWith("link")) v = links(s);
                row.put(key, v);
            }
            out.add(row);
        }
        return out;
    }

    static String links(String names) {
        if (names.isBlank()) return names;
        List<String> out = new ArrayList<>();
        for (String n : names.split(",")) {
            n = n.trim();
            out.add(n.isEmpty() || n.contains("/") ? n : "https://" + host + "/images/" + n);
        }
        return String.join(",", out);
    }

    static int exec(String sql, Object... params) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) st.setObject(i + 1, params[i]);
            return st.executeUpdate();
        }
    }

    static Object one(String sql, Object... params) throws SQLException {
        List<Map<String, Object>> r = rows(sql, params);
        return r.isEmpty() ? null : r.get(0).values().iterator().next();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now(String pattern) { return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern)); }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    /** A posted number: digits (or a decimal) as a Long or Double, anything else 0. */
    static Number num(String s) {
        try { double d = Double.parseDouble(s.trim()); return d == Math.rint(d) ? (Number) (long) d : d; }
        catch (RuntimeException e) { return 0L; }
    }

    // ------------------------------------------------------------------------------ actions

    static Object startData() throws SQLException {
        return obj(
            "sGroup", rows("SELECT fldId, fldC_M_GroohKala, fldC_S_GroohKala, fldN_GroohKala AS fldN_S_GroohKala,"
                + " fldLink, fldShow, fldRate, fldOff FROM TblGroohKala WHERE fldC_S_GroohKala <> '' ORDER BY fldId"),
            "mGroup", rows("SELECT fldId AS id, fldC_M_GroohKala AS groupId, fldN_GroohKala AS groupName,"
                + " fldLink AS link, fldShow AS show, fldRate FROM TblGroohKala WHERE fldC_S_GroohKala = '' ORDER BY fldId"),
            "article", articles(""),
            "offArticle", articles(" WHERE FldFeeBadAzTakhfif > 0"),
            "setting", rows("SELECT * FROM StoreSetting").get(0));
    }

    /** The goods of the view TblKala, keys camelCased by lower-casing their first letter. */
    static List<Map<String, Object>> articles(String where) throws SQLException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows("SELECT * FROM TblKala" + where + " ORDER BY FldC_Kala")) {
            Map<String, Object> m = new LinkedHashMap<>();
            r.forEach((k, v) -> m.put(Character.toLowerCase(k.charAt(0)) + k.substring(1), v));
            out.add(m);
        }
        return out;
    }

    /** The user and the balance: opening balance less the orders approved or sent; "" for an unknown phone. */
    static Object getUser(String phone) throws SQLException {
        List<Map<String, Object>> r = rows("SELECT fldName, fldAddress, fldVHesabAvalie - IFNULL((SELECT"
            + " SUM(o.fldTotalFaktor) FROM TblOrder o WHERE o.fldMobile = u.fldMobile AND o.fldVaziat IN (2, 4)), 0)"
            + " AS fldVHesab, fldFeeTip, fldTakhfifVizhe, fldShowMande FROM TblUser u WHERE fldMobile = ?", phone);
        return r.isEmpty() ? "" : r.get(0);
    }

    static Object sendSms(String phone) throws SQLException {
        if (blank(phone)) throw new Fail(400, "phoneNumber missing");
        String code = String.valueOf(10000 + RANDOM.nextInt(90000));
        exec("INSERT INTO TblPhone (phone, smsCode, smsTime) VALUES (?, ?, ?) ON CONFLICT(phone)"
            + " DO UPDATE SET smsCode = excluded.smsCode, smsTime = excluded.smsTime", phone, code, now("yyyy-MM-dd'T'HH:mm:ss"));
        log("SMS to " + phone + ": code " + code);
        return code;
    }

    static Object registerUser(Map<String, String> f) throws SQLException {
        String phone = f.get("phoneNumber");
        if (blank(phone)) return obj("status", 422);
        boolean known = one("SELECT 1 FROM TblUser WHERE fldMobile = ?", phone) != null;
        exec("INSERT INTO TblUser (fldMobile, fldName, fldAddress) VALUES (?, ?, ?) ON CONFLICT(fldMobile)"
            + " DO UPDATE SET fldName = excluded.fldName, fldAddress = excluded.fldAddress",
            phone, f.getOrDefault("name", ""), f.getOrDefault("address", ""));
        return obj("status", known ? 400 : 200);
    }

    static Object sendTicket(Map<String, String> f) throws SQLException {
        if (blank(f.get("phoneNumber")) || blank(f.get("tozihat"))) return "false";
        exec("INSERT INTO TblTicket (fldMobile, fldOnvan, fldOlaviat, fldTozihat, fldDate, fldTime, fldVaziat)"
            + " VALUES (?, ?, ?, ?, ?, ?, 'باز')", f.get("phoneNumber"), f.getOrDefault("onvan", ""),
            f.getOrDefault("olaviat", ""), f.get("tozihat"), now("yyyy-MM-dd"), now("HH:mm"));
        return "true";
    }

    /** Order: the posted orderVal.OrderTitle.* and orderVal.OrderDetails[i].* fields. */
    static Object order(Map<String, String> f) throws SQLException {
        String t = "orderVal.OrderTitle.";
        List<Map<String, String>> lines = new ArrayList<>();
        for (int i = 0; f.containsKey("orderVal.OrderDetails[" + i + "].FldC_Kala"); i++) {
            Map<String, String> line = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            String p = "orderVal.OrderDetails[" + i + "].";
            f.forEach((k, v) -> { if (k.regionMatches(true, 0, p, 0, p.length())) line.put(k.substring(p.length()), v); });
            lines.add(line);
        }
        if (blank(f.get(t + "FldMobile")) || lines.isEmpty()) return obj("status", 400, "message", "no mobile or no lines");
        boolean oversell = num(String.valueOf(one("SELECT fldP_ForooshBishAzMojoodi FROM StoreSetting"))).intValue() == 1;
        List<String> refused = new ArrayList<>();
        for (Map<String, String> l : lines) {
            Object left = one("SELECT FldMande FROM TblKala WHERE FldC_Kala = ?", l.get("FldC_Kala"));
            double qty = num(l.get("FldTedad")).doubleValue()
                + num(l.get("FldTedadKol")).doubleValue() * num(l.get("FldTedadDarKarton")).doubleValue();
            if (left == null || (!oversell && qty > ((Number) left).doubleValue())) refused.add(l.get("FldC_Kala"));
        }
        if (!refused.isEmpty()) return obj("status", 409, "message", "not in stock: " + String.join(",", refused));
        exec("INSERT INTO TblOrder (fldMobile, fldDate, fldTotalFaktor, fldTakhfifVizhe, fldTakhfifRiali, fldTakhfifKala,"
            + " fldTozihFaktor, fldAddress, fldPayId, fldVaziat) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1)",
            f.get(t + "FldMobile"), now("yyyy-MM-dd'T'HH:mm:ss"), num(f.get(t + "FldTotalFaktor")),
            num(f.get(t + "FldTakhfifVizhe")), num(f.get(t + "FldTakhfifRiali")), num(f.get(t + "FldTakhfifKala")),
            f.getOrDefault(t + "FldTozihFaktor", ""), f.getOrDefault(t + "FldAddress", ""), f.getOrDefault(t + "FldPayId", ""));
        Object id = one("SELECT last_insert_rowid()");
        for (Map<String, String> l : lines) {
            exec("INSERT INTO TblOrderDetail (orderId, fldC_Kala, fldN_Kala, fldFee, fldFeeBadAzTakhfif, fldN_Vahed,"
                + " fldN_Vahed_Kol, fldTedad, fldTedadKol, fldTedadDarKarton, fldTozihat, fldACode_C)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", id, l.get("FldC_Kala"), l.getOrDefault("FldN_Kala", ""),
                num(l.get("FldFee")), num(l.get("FldFeeBadAzTakhfif")), l.getOrDefault("FldN_Vahed", ""),
                l.getOrDefault("FldN_Vahed_Kol", ""), num(l.get("FldTedad")), num(l.get("FldTedadKol")),
                num(l.get("FldTedadDarKarton")), l.getOrDefault("FldTozihat", ""), l.getOrDefault("FldACode_C", ""));
        }
        return obj("status", 200, "orderId", id);
    }

    /** UpdateOrder: the payment id of an order; "true" when the order exists. */
    static Object updateOrder(Map<String, String> f) throws SQLException {
        String id = f.getOrDefault("orderId", f.get("id"));
        String pay = f.getOrDefault("payId", f.getOrDefault("fldPayId", ""));
        return exec("UPDATE TblOrder SET fldPayId = ? WHERE id = ?", pay, id) > 0 ? "true" : "false";
    }

    /** The lines of an order with the good's images; an unknown order gets 404 (an empty array would crash the app). */
    static Object orderDetail(String id) throws SQLException {
        List<Map<String, Object>> r = rows("SELECT d.*, IFNULL(k.FldLink, '') AS fldLink FROM TblOrderDetail d"
            + " LEFT JOIN Kala k ON k.FldC_Kala = d.fldC_Kala WHERE d.orderId = ? ORDER BY d.id", id);
        if (r.isEmpty()) throw new Fail(404, "no such order");
        return r;
    }

    static Object addComment(Map<String, String> f) throws SQLException {
        String code = f.get("articleCode"), text = f.get("commentText");
        if (blank(text) || one("SELECT 1 FROM Kala WHERE FldC_Kala = ?", code) == null) return obj("status", 400);
        exec("INSERT INTO TblComment (articleCode, commenterName, commentText, rate, show, commentDate)"
            + " VALUES (?, ?, ?, ?, ?, ?)", code, f.getOrDefault("commenterName", ""), text, num(f.get("rate")),
            "true".equalsIgnoreCase(f.get("Show")) ? 1 : 0, now("yyyy-MM-dd"));
        return obj("status", 200);
    }

    static Object addToken(Map<String, String> f) throws SQLException {
        if (blank(f.get("phoneNumber"))) return "false";
        exec("INSERT INTO TblPhone (phone, token) VALUES (?, ?) ON CONFLICT(phone) DO UPDATE SET token = excluded.token",
            f.get("phoneNumber"), f.getOrDefault("token", ""));
        return "true";
    }

    // ------------------------------------------------------------------------------ JSON

    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    static void write(StringBuilder b, Object o) {
        if (o == null || o instanceof Boolean) b.append(o);
        else if (o instanceof Number n) {
            double d = n.doubleValue();
            b.append(d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d));
        } else if (o instanceof Map<?, ?> m) {
            String sep = "{";
            for (Map.Entry<?, ?> e : m.entrySet()) { b.append(sep); write(b, e.getKey()); b.append(':'); write(b, e.getValue()); sep = ","; }
            b.append(m.isEmpty() ? "{}" : "}");
        } else if (o instanceof List<?> l) {
            b.append('[');
            for (int i = 0; i < l.size(); i++) { if (i > 0) b.append(','); write(b, l.get(i)); }
            b.append(']');
        } else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
