// Stands for the payments API (card nonce endpoint) on 127.0.0.1, for tests and the README example.
package payments.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/**
 * POST /v2/card-nonce: checks the client id and the card (number, expiry, CVV, postal code) and
 * answers a nonce made from the request with the card's details, or the API's error body. The
 * number DECLINED_CARD is declined.
 */
public final class PaymentsApiServer implements AutoCloseable {
    public static final String DECLINED_CARD = "4000000000000002";

    private final HttpServer server;
    public final List<JsonObject> requests = new ArrayList<>();

    public PaymentsApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/card-nonce", this::cardNonce);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void cardNonce(HttpExchange exchange) throws IOException {
        JsonObject request = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        synchronized (requests) {
            requests.add(request);
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !request.has("client_id") || request.get("client_id").getAsString().isEmpty()) {
            error(exchange, 401, "AUTHENTICATION_ERROR", "UNAUTHORIZED", "Unknown application id", "client_id");
            return;
        }
        JsonObject card = request.getAsJsonObject("card_data");
        String number = card.get("number").getAsString();
        int month = card.get("exp_month").getAsInt();
        int year = card.get("exp_year").getAsInt();
        String postal = card.get("billing_postal_code").getAsString();
        if (!number.matches("[0-9]{12,19}") || !luhn(number)) {
            error(exchange, 400, "INVALID_REQUEST_ERROR", "INVALID_CARD", "Invalid card number", "card_data.number");
        } else if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
            error(exchange, 400, "INVALID_REQUEST_ERROR", "INVALID_EXPIRATION", "Invalid expiration date", "card_data.exp_month");
        } else if (!card.get("cvv").getAsString().matches("[0-9]{3,4}")) {
            error(exchange, 400, "INVALID_REQUEST_ERROR", "INVALID_CVV", "Invalid security code", "card_data.cvv");
        } else if (postal.trim().isEmpty()) {
            error(exchange, 400, "INVALID_REQUEST_ERROR", "INVALID_POSTAL_CODE", "Invalid postal code", "card_data.billing_postal_code");
        } else if (number.equals(DECLINED_CARD)) {
            error(exchange, 402, "PAYMENT_METHOD_ERROR", "CARD_DECLINED", "Card declined", "card_data.number");
        } else {
            JsonObject details = new JsonObject();
            details.addProperty("card_brand", number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTER_CARD" : number.matches("3[47].*") ? "AMERICAN_EXPRESS" : "OTHER_BRAND");
            details.addProperty("last_4", number.substring(number.length() - 4));
            details.addProperty("exp_month", month);
            details.addProperty("exp_year", year);
            details.addProperty("billing_postal_code", postal);
            JsonObject answer = new JsonObject();
            answer.addProperty("card_nonce", "cnon:" + hash(request.get("idempotency_key").getAsString() + number));
            answer.add("card", details);
            send(exchange, 200, answer);
        }
    }

    private static void error(HttpExchange exchange, int status, String category, String code, String detail, String field) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("category", category);
        error.addProperty("code", code);
        error.addProperty("detail", detail);
        error.addProperty("field", field);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        send(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                hex.append(String.format("%02x", digest[i]));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
