// Stand-in for the top-up and payment servers (TopUpConstants.BASE_URL and PAY_AND_TOP_UP_BASE_URL:
// /api/v1/phone/operator, /packages, /payAndTopUp, /listHistoryPayOrder, /refund). They are billing
// services and can't be had, so this is a plain server on this machine: it checks each request's
// Signature (MD5 of the sorted non-empty parameters followed by the key it is given), answers
// operators and packages from the tables it is given, keeps every order unpaid (status "0") and
// records every refund request. Only a test's own call (setStatus) changes an order. An order whose
// request names no pay method (no quick pay) gets a pay page of its own, served over HTTPS with a
// certificate that the JDK's keytool makes for this run: a plain page naming the order; it pays nothing.
// The app reaches it through its settings topup.server.url / topup.pay.server.url.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TopUpServer {
    private final String secretKey;
    private final Map<String, String> operators = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> packages = new ConcurrentHashMap<>();
    private final List<JSONObject> orders = new CopyOnWriteArrayList<>();
    private final List<JSONObject> refunds = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private HttpsServer pages;

    public TopUpServer(String secretKey) {
        this.secretKey = secretKey;
    }

    /** Numbers of the country that start with the prefix belong to the operator. */
    public void putOperator(String countryCode, String prefix, String operatorCode) {
        operators.put(countryCode + "|" + prefix, operatorCode);
    }

    public void putPackages(String countryCode, String bizType, String operatorCode, JSONArray list) {
        packages.put(countryCode + "|" + bizType + "|" + operatorCode, list);
    }

    public List<JSONObject> orders() {
        return orders;
    }

    public List<JSONObject> refunds() {
        return refunds;
    }

    public void setStatus(String orderNo, String statusCode) throws JSONException {
        for (JSONObject order : orders) {
            if (orderNo.equals(order.getString("orderNo"))) {
                order.put("statusCode", statusCode);
            }
        }
    }

    /** Starts on a free local port and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/", this::handle);
        server.start();
        pages = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pages.setHttpsConfigurator(new HttpsConfigurator(selfSigned()));
        pages.createContext("/pay/", this::payPage);
        pages.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pages.stop(0);
    }

    /** A TLS context whose certificate for 127.0.0.1 the JDK's keytool makes. */
    private static SSLContext selfSigned() throws IOException {
        File store = File.createTempFile("topup-pay", ".p12");
        store.delete();
        char[] password = "topup-pay".toCharArray();
        try {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", new String(password),
                    "-alias", "pay", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-validity", "2").redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            store.delete();
        }
    }

    /** The order's pay page: its number, amount and state. */
    private void payPage(HttpExchange exchange) throws IOException {
        String orderNo = exchange.getRequestURI().getPath().substring("/pay/".length());
        String page = "<html><body><p>No order " + orderNo + "</p></body></html>";
        for (JSONObject order : orders) {
            if (orderNo.equals(order.optString("orderNo"))) {
                page = "<html><body><h1>Order " + orderNo + "</h1><p>Amount " + order.optString("payAmount")
                        + ", status " + order.optString("statusCode") + "</p></body></html>";
            }
        }
        send(exchange, "text/html; charset=utf-8", page);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            if (!sign(request).equals(exchange.getRequestHeaders().getFirst("Signature"))) {
                answer = reply(1401, "sign error", null);
            } else {
                answer = route(exchange.getRequestURI().getPath(), request);
            }
        } catch (Exception e) {
            answer = "{\"code\":1500,\"msg\":\"bad request\"}";
        }
        send(exchange, "application/json", answer);
    }

    /** Answers 200 with this text of this content type. */
    private static void send(HttpExchange exchange, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String route(String path, JSONObject request) throws JSONException {
        String country = request.optString("countryCode");
        switch (path) {
            case "/api/v1/phone/operator": {
                String number = request.optString("phoneNumber");
                String best = null;
                int bestLength = -1;
                for (Map.Entry<String, String> entry : operators.entrySet()) {
                    String[] key = entry.getKey().split("\\|", 2);
                    if (key[0].equals(country) && number.startsWith(key[1]) && key[1].length() > bestLength) {
                        best = entry.getValue();
                        bestLength = key[1].length();
                    }
                }
                return best == null ? reply(1404, "unknown operator", null)
                        : reply(1200, "success", new JSONObject().put("operatorCode", best));
            }
            case "/api/v1/packages": {
                JSONArray list = packages.get(country + "|" + request.optString("bizType") + "|"
                        + request.optString("operatorCode"));
                return list == null ? reply(1404, "no packages", null) : reply(1200, "success", list);
            }
            case "/api/v1/payAndTopUp": {
                JSONObject order = new JSONObject(request.toString());
                order.put("orderNo", "T" + (orders.size() + 1));
                order.put("statusCode", "0");
                order.put("orderDetail", request.optString("goodDesc", request.optString("goodsDesc")));
                order.put("orderTime", String.valueOf(System.currentTimeMillis() / 1000));
                orders.add(0, order);
                JSONObject result = new JSONObject().put("orderNo", order.getString("orderNo")).put("statusCode", "0");
                // Quick pay names the pay method and is paid in the payer's wallet; else the payer pays on a page.
                if (request.optString("payMethod").isEmpty()) {
                    result.put("payUrl", "https://127.0.0.1:" + pages.getAddress().getPort() + "/pay/"
                            + order.getString("orderNo"));
                }
                return reply(1200, "success", result);
            }
            case "/api/v1/listHistoryPayOrder": {
                JSONArray records = new JSONArray();
                for (JSONObject order : orders) {
                    if (order.optString("accountId").equals(request.optString("accountId"))) {
                        records.put(order);
                    }
                }
                return reply(1200, "success", new JSONObject().put("records", records));
            }
            case "/api/v1/refund": {
                for (JSONObject order : orders) {
                    if (order.getString("orderNo").equals(request.optString("orderNo"))) {
                        refunds.add(request);
                        order.put("statusCode", "10");
                        return reply(1200, "success", null);
                    }
                }
                return reply(1404, "order not found", null);
            }
            default:
                return reply(1404, "not found", null);
        }
    }

    private String sign(JSONObject request) throws Exception {
        Map<String, String> sorted = new TreeMap<>();
        for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String value = request.getString(key).trim();
            if (!value.isEmpty()) {
                sorted.put(key, value);
            }
        }
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            pairs.add(entry.getKey() + "=" + entry.getValue());
        }
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((String.join("&", pairs) + secretKey).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static String reply(int code, String msg, Object result) throws JSONException {
        JSONObject reply = new JSONObject().put("code", code).put("msg", msg);
        if (result != null) {
            reply.put("result", result);
        }
        return reply.toString();
    }
}
