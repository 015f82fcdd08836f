// Stand-in for the payments API that card entry, the Google Pay nonce call and buyer verification
// talk to (card nonce, Google Pay nonce, card-entry settings, verifications), on 127.0.0.1 with a
// free port. Each answer is derived from the request it gets and the settings below; nothing canned.
//
// Wire format. JSON names are snake_case throughout. Only the verification path comes from the code
// (request/VerificationApi); the other paths and the names marked * are chosen here.
//   POST /v2/card-nonce *             {client_id, card: {number, exp_month, exp_year, cvv, postal_code}} *
//   POST /v2/google-pay-nonce *       {idempotency_key, request_info: {request_id, client_context: {token}},
//                                      device_profile: {platform, ...}}
//        the token: JSON {protocolVersion, signature, signedMessage}, signedMessage a JSON string holding
//        paymentMethodDetails {pan, expirationMonth, expirationYear} (the decrypted payload's names)
//        both answer 200 {card_nonce, card: {brand, last_four, exp_month, exp_year, postal_code}} *
//        (brand: VISA, MASTER_CARD, AMERICAN_EXPRESS, DISCOVER, DISCOVER_DINERS, JCB, UNION_PAY, OTHER_BRAND)
//   GET  /v2/card-entry/settings *    ?client_id=&locale=&device_id=
//        answers 200 {environment: SANDBOX|PRODUCTION, country_code, postal_code_required,
//        three_ds_server_url, directory_server_id (of the challenge setting, when set)} *
//   POST /v2/analytics/verifications  {client_id, universal_token: {token} *, payment_source (a nonce of the
//                                      form these answers give: nonce-N-hex, gpay-nonce-N-hex),
//                                      verification_details: {billing_contact: {given_name, family_name,
//                                      email, address_lines, city, postal_code, country_code} *,
//                                      total: {amount, currency_code} *, intent: CHARGE|STORE},
//                                      device_profile (may be null)}
//   POST /v2/analytics/verifications/{id}/challenge *   ConnectChallengeUpdate
//                                     {type: NUDATA_THREEDS, nudata_verification: {id, status, transaction_id *}}
//        both answer 200 VerificationResponse {id *, status (VerificationStatus), token * (when COMPLETED),
//        challenge * (when challenged): {type, status (ChallengeStatus), nudata_verification: {id, status}}}
//   Errors: 4xx {errors: [{code, detail, field, category}]} (ConnectError / SquareError); codes
//   MISSING_REQUIRED_PARAMETER, NOT_AUTHORIZED, UNSUPPORTED_CLIENT_VERSION, and *: INVALID_REQUEST_BODY,
//   INVALID_CARD_NUMBER, INVALID_EXPIRATION, CARD_EXPIRED, INVALID_CVV, INVALID_POSTAL_CODE, CARD_DECLINED,
//   INVALID_TOKEN, IDEMPOTENCY_KEY_REUSED, INVALID_PAYMENT_SOURCE, INVALID_VALUE, NOT_FOUND, METHOD_NOT_ALLOWED.
//   Categories: INVALID_REQUEST_ERROR, PAYMENT_METHOD_ERROR (CARD_DECLINED), AUTHENTICATION_ERROR (NOT_AUTHORIZED).
// Request bodies sent with Content-Encoding: gzip (GzipInterceptor) are read unzipped.
// Settings: applicationId (the only client_id accepted; null accepts any), clientVersionSupported (false
// answers UNSUPPORTED_CLIENT_VERSION to every request), declineCards (numbers answered CARD_DECLINED),
// challenge (3DS server URL and directory server id new verifications are challenged with; null: completed),
// errorsListed (false answers each error with an empty errors list).
package server.payments;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public final class PaymentsApiServer implements AutoCloseable {

    private static final String VERIFICATIONS = "/v2/analytics/verifications";
    private static final String TOKEN = "request_info.client_context.token";
    /** Leading digits of each brand, in the order they are tried. */
    private static final String[][] BRANDS = {{"4", "VISA"}, {"3[47]", "AMERICAN_EXPRESS"},
            {"6011|65|64[4-9]", "DISCOVER"}, {"3[689]|30[0-5]", "DISCOVER_DINERS"},
            {"5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d\\d|27[01]\\d|2720", "MASTER_CARD"}, {"35(2[89]|[3-8]\\d)", "JCB"},
            {"62", "UNION_PAY"}};
    private static final Gson GSON = new Gson();
    private static final Set<String> POSTAL_COUNTRIES = new HashSet<>(Arrays.asList("US", "CA", "GB"));

    private final AtomicInteger counter = new AtomicInteger();
    private final Map<String, String[]> idempotent = new HashMap<>();
    private final Map<String, Verification> verifications = new HashMap<>();
    private final Set<String> declined = new HashSet<>();
    private volatile String applicationId;
    private volatile boolean clientVersionSupported = true;
    private volatile boolean errorsListed = true;
    private volatile String threeDsServerUrl;
    private volatile String directoryServerId;
    private HttpServer server;
    /** "METHOD path" of every request, in order. */
    public final List<String> requests = new ArrayList<>();

    public PaymentsApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for Retrofit, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void close() {
        stop();
    }

    public PaymentsApiServer applicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public PaymentsApiServer clientVersionSupported(boolean supported) {
        this.clientVersionSupported = supported;
        return this;
    }

    public PaymentsApiServer errorsListed(boolean listed) {
        this.errorsListed = listed;
        return this;
    }

    public PaymentsApiServer declineCards(String... numbers) {
        synchronized (declined) {
            declined.addAll(Arrays.asList(numbers));
        }
        return this;
    }

    public PaymentsApiServer challenge(String threeDsServerUrl, String directoryServerId) {
        this.threeDsServerUrl = threeDsServerUrl;
        this.directoryServerId = directoryServerId;
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(method + " " + path);
        }
        int status = 200;
        JsonObject answer;
        try {
            if (!clientVersionSupported) {
                throw new ApiError(400, "UNSUPPORTED_CLIENT_VERSION", null, "This client version is no longer supported.");
            }
            boolean challenge = path.startsWith(VERIFICATIONS + "/") && path.endsWith("/challenge");
            String route = challenge ? VERIFICATIONS + "/{id}/challenge" : path;
            String expected = route.equals("/v2/card-entry/settings") ? "GET" : "POST";
            if (!method.equals(expected)) {
                throw new ApiError(405, "METHOD_NOT_ALLOWED", null, method + " is not served on " + path);
            }
            answer = switch (route) {
                case "/v2/card-nonce" -> cardNonce(body(exchange));
                case "/v2/google-pay-nonce" -> googlePayNonce(body(exchange));
                case "/v2/card-entry/settings" -> settings(query(exchange.getRequestURI().getRawQuery()));
                case VERIFICATIONS -> createVerification(body(exchange));
                case VERIFICATIONS + "/{id}/challenge" ->
                        updateChallenge(path.substring(VERIFICATIONS.length() + 1, path.length() - 10), body(exchange));
                default -> throw new ApiError(404, "NOT_FOUND", null, "No endpoint at " + path);
            };
        } catch (ApiError e) {
            status = e.status;
            answer = errorsListed ? e.body() : json("errors", new JsonArray());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject cardNonce(JsonObject request) throws ApiError {
        checkClient(text(request, "client_id"));
        String number = text(request, "card.number");
        int month = number(request, "card.exp_month");
        int year = number(request, "card.exp_year");
        String brand = checkCard(number, month, year, null);
        String cvv = text(request, "card.cvv");
        if (!cvv.matches("\\d+") || cvv.length() != ("AMERICAN_EXPRESS".equals(brand) ? 4 : 3)) {
            throw new ApiError(400, "INVALID_CVV", "card.cvv", "The CVV does not fit a " + brand + " card.");
        }
        String postal = text(request, "card.postal_code");
        if (postal.trim().isEmpty()) {
            throw new ApiError(400, "INVALID_POSTAL_CODE", "card.postal_code", "The postal code is blank.");
        }
        return nonceAnswer("nonce-", request, number, brand, month, year, postal);
    }

    private JsonObject googlePayNonce(JsonObject request) throws ApiError {
        String key = text(request, "idempotency_key");
        text(request, "request_info.request_id");
        String token = text(request, TOKEN);
        text(request, "device_profile.platform");
        String keyHash = hash(key + "|" + token);
        synchronized (idempotent) {
            String[] earlier = idempotent.get(key);
            if (earlier != null && !earlier[0].equals(keyHash)) {
                throw new ApiError(400, "IDEMPOTENCY_KEY_REUSED", "idempotency_key", "The key was used with another token.");
            } else if (earlier != null) {
                return JsonParser.parseString(earlier[1]).getAsJsonObject();
            }
        }
        JsonObject details;
        try {
            // Only the presence of protocolVersion and signature is checked, and
            // paymentMethodDetails is read straight from signedMessage; in Google Pay's ECv2
            // tokens signedMessage holds encryptedMessage, ephemeralPublicKey and tag, and the
            // payment method details appear only after the signature is verified and the message
            // decrypted.
            JsonObject parsed = JsonParser.parseString(token).getAsJsonObject();
            text(parsed, "protocolVersion");
            text(parsed, "signature");
            details = JsonParser.parseString(text(parsed, "signedMessage")).getAsJsonObject();
            text(details, "paymentMethodDetails.pan");
        } catch (JsonParseException | IllegalStateException | ApiError e) {
            throw new ApiError(400, "INVALID_TOKEN", TOKEN, "The token is not a payment token: " + e.getMessage());
        }
        String number = text(details, "paymentMethodDetails.pan");
        int month = number(details, "paymentMethodDetails.expirationMonth");
        int year = number(details, "paymentMethodDetails.expirationYear");
        JsonObject answer = nonceAnswer("gpay-nonce-", request, number, checkCard(number, month, year, TOKEN), month, year, null);
        synchronized (idempotent) {
            idempotent.put(key, new String[]{keyHash, answer.toString()});
        }
        return answer;
    }

    private JsonObject settings(JsonObject query) throws ApiError {
        String clientId = text(query, "client_id");
        checkClient(clientId);
        String[] parts = text(query, "locale").split("[_-]");
        String country = parts.length > 1 ? parts[1].toUpperCase(Locale.ROOT) : "";
        return json("environment", clientId.startsWith("sandbox-") ? "SANDBOX" : "PRODUCTION",
                "country_code", country, "postal_code_required", POSTAL_COUNTRIES.contains(country),
                "three_ds_server_url", threeDsServerUrl, "directory_server_id", directoryServerId);
    }

    private JsonObject createVerification(JsonObject request) throws ApiError {
        checkClient(text(request, "client_id"));
        text(request, "universal_token.token");
        // Only the shape of the nonce is checked, so any nonce of this form passes whether or not
        // this server issued it, whereas a payments API looks the nonce up among those it issued.
        if (!text(request, "payment_source").matches("(gpay-)?nonce-\\d+-[0-9a-f]+")) {
            throw new ApiError(400, "INVALID_PAYMENT_SOURCE", "payment_source", "The payment source is not a card nonce.");
        }
        text(request, "verification_details.billing_contact.given_name");
        String country = "verification_details.billing_contact.country_code";
        if (!text(request, country).matches("[A-Z]{2}")) {
            throw new ApiError(400, "INVALID_VALUE", country, "The country code is not two capital letters.");
        }
        String intent = text(request, "verification_details.intent");
        if (!intent.equals("CHARGE") && !intent.equals("STORE")) {
            throw new ApiError(400, "INVALID_VALUE", "verification_details.intent", "The intent is neither CHARGE nor STORE.");
        }
        if (intent.equals("CHARGE") && (number(request, "verification_details.total.amount") <= 0
                || !text(request, "verification_details.total.currency_code").matches("[A-Z]{3}"))) {
            throw new ApiError(400, "INVALID_VALUE", "verification_details.total", "A charge needs a positive amount and a currency code.");
        }
        String seed = counter.incrementAndGet() + "-" + hash(request.toString());
        Verification verification = new Verification();
        verification.id = "vrf-" + seed;
        verification.nudataId = "nud-" + seed;
        verification.threeDsServerUrl = threeDsServerUrl;
        verification.status = verification.threeDsServerUrl == null ? "COMPLETED" : "PENDING";
        synchronized (verifications) {
            verifications.put(verification.id, verification);
        }
        return verification.answer();
    }

    private JsonObject updateChallenge(String id, JsonObject update) throws ApiError {
        Verification verification;
        synchronized (verifications) {
            verification = verifications.get(id);
        }
        if (verification == null) {
            throw new ApiError(404, "NOT_FOUND", "id", "No verification " + id);
        } else if (!text(update, "type").equals("NUDATA_THREEDS")) {
            throw new ApiError(400, "INVALID_VALUE", "type", "The challenge type is not NUDATA_THREEDS.");
        } else if (!text(update, "nudata_verification.id").equals(verification.nudataId)) {
            throw new ApiError(400, "INVALID_VALUE", "nudata_verification.id", "Not the challenge id of this verification.");
        }
        String status = text(update, "nudata_verification.status");
        synchronized (verification) {
            if (!verification.status.equals("PENDING")) {
                throw new ApiError(400, "INVALID_VALUE", "id", "The verification is " + verification.status + ", not PENDING.");
            } else if (status.equals("COMPLETED")) {
                verification.transactionId = text(update, "nudata_verification.transaction_id");
            } else if (!status.equals("FAILED") && !status.equals("CANCELED")) {
                throw new ApiError(400, "INVALID_VALUE", "nudata_verification.status", "A challenge cannot end as " + status + ".");
            }
            verification.status = status;
            return verification.answer();
        }
    }

    private void checkClient(String clientId) throws ApiError {
        String expected = applicationId;
        if (expected != null && !expected.equals(clientId)) {
            throw new ApiError(401, "NOT_AUTHORIZED", "client_id", "Unknown client id " + clientId).category("AUTHENTICATION_ERROR");
        }
    }

    /** Checks number (digits, Luhn, declined list) and expiry; returns the brand. Errors name field, else card.*. */
    private String checkCard(String number, int month, int year, String field) throws ApiError {
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            throw new ApiError(400, "INVALID_CARD_NUMBER", field != null ? field : "card.number", "The card number is not valid.");
        } else if (month < 1 || month > 12 || year < 1000) {
            throw new ApiError(400, "INVALID_EXPIRATION", field != null ? field : "card.exp_month", "The expiration date is not valid.");
        } else if (YearMonth.of(year, month).isBefore(YearMonth.now(ZoneOffset.UTC))) {
            throw new ApiError(400, "CARD_EXPIRED", field != null ? field : "card.exp_year", "The card expired in " + YearMonth.of(year, month) + ".");
        }
        synchronized (declined) {
            if (declined.contains(number)) {
                throw new ApiError(402, "CARD_DECLINED", field != null ? field : "card.number", "The card was declined.").category("PAYMENT_METHOD_ERROR");
            }
        }
        return brand(number);
    }

    private JsonObject nonceAnswer(String prefix, JsonObject request, String number, String brand, int month, int year, String postal) {
        JsonObject card = json("brand", brand, "last_four", number.substring(number.length() - 4), "exp_month", month,
                "exp_year", year, "postal_code", postal);
        return json("card_nonce", prefix + counter.incrementAndGet() + "-" + hash(request.toString()), "card", card);
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, odd = 0; i >= 0; i--, odd ^= 1) {
            int d = (digits.charAt(i) - '0') * (odd + 1);
            sum += d > 9 ? d - 9 : d;
        }
        return sum % 10 == 0;
    }

    static String brand(String number) {
        for (String[] brand : BRANDS) {
            if (number.matches("(" + brand[0] + ")\\d*")) {
                return brand[1];
            }
        }
        return "OTHER_BRAND";
    }

    private static JsonObject body(HttpExchange exchange) throws IOException, ApiError {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        try {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(400, "INVALID_REQUEST_BODY", null, "The body is not a JSON object.");
        }
    }

    private static JsonObject query(String raw) {
        JsonObject values = new JsonObject();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** The primitive at a dotted path ("card.number"), or MISSING_REQUIRED_PARAMETER naming that path. */
    private static JsonElement value(JsonObject root, String path) throws ApiError {
        JsonElement value = root;
        for (String name : path.split("\\.")) {
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
        }
        if (value == null || !value.isJsonPrimitive()) {
            throw ApiError.missing(path);
        }
        return value;
    }

    private static String text(JsonObject root, String path) throws ApiError {
        String text = value(root, path).getAsString();
        if (text.isEmpty()) {
            throw ApiError.missing(path);
        }
        return text;
    }

    private static int number(JsonObject root, String path) throws ApiError {
        JsonElement value = value(root, path);
        if (!value.getAsJsonPrimitive().isNumber()) {
            throw new ApiError(400, "INVALID_VALUE", path, path + " is not a number.");
        }
        return value.getAsInt();
    }

    /** An object of name/value pairs; values that are no JsonElement go through Gson. */
    private static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest, 0, 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Verification {
        String id, nudataId, threeDsServerUrl;
        volatile String status, transactionId;

        JsonObject answer() {
            JsonObject answer = json("id", id, "status", status);
            if (status.equals("COMPLETED")) {
                answer.addProperty("token", "vtok-" + hash(id + "|" + transactionId));
            }
            if (threeDsServerUrl != null) {
                JsonObject nudata = json("id", nudataId, "status", status.equals("PENDING") ? "CHALLENGED" : status);
                answer.add("challenge", json("type", "NUDATA_THREEDS",
                        "status", status.equals("PENDING") || status.equals("CANCELED") ? status : "COMPLETED", "nudata_verification", nudata));
            }
            return answer;
        }
    }

    private static final class ApiError extends Exception {
        final int status;
        final String code, field;
        String category = "INVALID_REQUEST_ERROR";

        ApiError(int status, String code, String field, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
            this.field = field;
        }

        static ApiError missing(String field) {
            return new ApiError(400, "MISSING_REQUIRED_PARAMETER", field, "Missing or empty " + field + ".");
        }

        ApiError category(String category) {
            this.category = category;
            return this;
        }

        JsonObject body() {
            JsonArray errors = new JsonArray();
            errors.add(json("code", code, "detail", getMessage(), "field", field, "category", category));
            return json("errors", errors);
        }
    }
}
