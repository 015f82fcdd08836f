// Stand-in for the 3DS server the requestor client talks to (version call, AReq/ARes, final
// challenge result), on 127.0.0.1 with a free port.
package server.threeds;

import acs.StandInAcs;

import app.bind.model.Action;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.nimbusds.jose.jwk.ECKey;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Takes POST action=...&data=JSON at /3ds. The version response carries the DS id it was started
 * with (none when null), the ARes is built from the AReq it received with the transStatus it was
 * started with, the final result repeats the status it is sent; anything it can't use gets an Erro.
 * Given a stand-in ACS, a C answer carries that ACS's transaction ids, URL, reference number and the
 * content it signs for the AReq's SDK ephemeral key.
 */
public final class ThreeDsServerStandIn implements AutoCloseable {

    static final List<String> AREQ_FIELDS = Arrays.asList("sdkTransID", "sdkAppID", "sdkReferenceNumber",
            "sdkEphemPubKey", "sdkEncData", "messageVersion");

    private final String dsId;
    private final String transStatus;
    private final StandInAcs acs;
    private final String threeDSServerTransID;
    private final Gson gson = new Gson();
    private HttpServer server;
    public final List<String> actions = new ArrayList<>();
    public volatile Map<String, Object> lastAReq;
    public volatile Map<String, Object> lastResult;

    public ThreeDsServerStandIn(String dsId, String transStatus) {
        this(dsId, transStatus, null);
    }

    public ThreeDsServerStandIn(String dsId, String transStatus, StandInAcs acs) {
        this.dsId = dsId;
        this.transStatus = transStatus;
        this.acs = acs;
        threeDSServerTransID = acs != null ? acs.threeDSServerTransId : UUID.randomUUID().toString();
    }

    /** Starts the server and returns the endpoint URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/3ds", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/3ds";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String action = form.get("action");
        synchronized (actions) {
            actions.add(action);
        }
        Map<String, Object> data;
        try {
            data = gson.fromJson(form.get("data"), new TypeToken<Map<String, Object>>() { }.getType());
        } catch (JsonParseException e) {
            data = null;
        }
        Map<String, Object> reply;
        if (!"/3ds".equals(exchange.getRequestURI().getPath())) {
            reply = erro("101", "path", "nothing at " + exchange.getRequestURI().getPath());
        } else if (!"POST".equals(exchange.getRequestMethod()) || data == null) {
            reply = erro("203", "data", "no JSON object in data");
        } else if (Action.INIT.toString().equals(action)) {
            reply = data.isEmpty() ? versionResponse() : erro("203", "data", "INIT takes {}");
        } else if (Action.CHALLENGE_REQUEST.toString().equals(action)) {
            reply = authResponse(data);
        } else if (Action.APP_FINAL_CHALLENGE_RESPONSE.toString().equals(action)) {
            lastResult = data;
            reply = data.get("transStatus") == null ? erro("201", "transStatus", "missing")
                    : !threeDSServerTransID.equals(data.get("threeDSServerTransID")) ? erro("301", "threeDSServerTransID", "not a transaction of this server")
                    : map("transStatus", data.get("transStatus"));
        } else {
            reply = erro("101", "action", "unknown action " + action);
        }
        StandInAcs.reply(exchange, "application/json; charset=UTF-8", gson.toJson(reply));
    }

    private Map<String, Object> versionResponse() {
        Map<String, Object> reply = map("threeDSServerTransID", threeDSServerTransID);
        if (dsId != null) {
            reply.put("dsIdentifier", dsId);
        }
        for (String key : new String[] {"acsStartProtocolVersion", "acsEndProtocolVersion", "dsStartProtocolVersion", "dsEndProtocolVersion"}) {
            // Every protocol range field is set to the fixed value 2.1.0 here, whatever the card,
            // whereas a real 3DS server reports the ranges that the ACS and directory server
            // support for that card.
            reply.put(key, "2.1.0");
        }
        return reply;
    }

    private Map<String, Object> authResponse(Map<String, Object> aReq) {
        lastAReq = aReq;
        for (String field : AREQ_FIELDS) {
            Object value = aReq.get(field);
            if (value == null || value.toString().isEmpty()) {
                return erro("201", field, "missing in AReq");
            }
        }
        Object serverTransID = aReq.get("threeDSServerTransID");
        if (serverTransID != null && !threeDSServerTransID.equals(serverTransID)) {
            return erro("301", "threeDSServerTransID", "not a transaction of this server");
        }
        if (!"2.1.0".equals(aReq.get("messageVersion"))) {
            return erro("102", "messageVersion", "unsupported");
        }
        Map<String, Object> aRes = map("messageType", "ARes");
        aRes.put("messageVersion", "2.1.0");
        aRes.put("threeDSServerTransID", threeDSServerTransID);
        aRes.put("acsTransID", acs != null ? acs.acsTransId : UUID.randomUUID().toString());
        // The dsTransID is a fresh random UUID made here, whereas in a real 3DS flow the directory
        // server assigns it.
        aRes.put("dsTransID", UUID.randomUUID().toString());
        aRes.put("sdkTransID", aReq.get("sdkTransID"));
        aRes.put("transStatus", transStatus);
        if ("C".equals(transStatus) && acs != null) {
            try {
                aRes.put("acsSignedContent", acs.signedContent(aReq.get("sdkTransID").toString(),
                        ECKey.parse((Map<String, Object>) aReq.get("sdkEphemPubKey"))));
            } catch (Exception e) {
                return erro("203", "sdkEphemPubKey", e.toString());
            }
            aRes.put("acsURL", acs.url());
            aRes.put("acsReferenceNumber", "STAND-IN-ACS");
            aRes.put("acsChallengeMandated", "Y");
        }
        return aRes;
    }

    private Map<String, Object> erro(String code, String element, String detail) {
        Map<String, Object> erro = map("messageType", "Erro");
        erro.put("messageVersion", "2.1.0");
        erro.put("threeDSServerTransID", threeDSServerTransID);
        erro.put("errorCode", code);
        erro.put("errorComponent", "S");
        erro.put("errorDescription", "Invalid " + element);
        erro.put("errorDetail", element + ": " + detail);
        return erro;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
