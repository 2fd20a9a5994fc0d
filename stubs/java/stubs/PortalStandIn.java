/*
 * Stand-in for the portal API and web portal (a server that can't be had here): a small working replacement
 * that answers from stubs/portal.json for the user whose access token (issued by OktaStandIn) the request
 * carries, or for the impersonated user that x-impersonate-id names. Serves the menu and page registry (and
 * their -qa paths), the download endpoints (CSV and PDF built from the data and the query's filters), and a
 * plain HTML page for every other portal address, which the app's web views load.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class PortalStandIn implements HttpHandler {
    private final JsonObject users;
    private final JsonObject portal;

    PortalStandIn(JsonObject users, JsonObject portal) {
        this.users = users;
        this.portal = portal;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = StandIns.path(exchange);
        boolean api = path.matches("/(mobile|portal-mobile-qa)/(menu|pageregistry)") || path.contains("/download")
            || path.matches("/onboarding(-qa)?/projects/onboardingTalents/csv");
        if (!api) {
            StandIns.send(exchange, 200, "text/html", "<html><head><title>" + path + "</title></head><body>" + path + "</body></html>");
            return;
        }
        JsonObject user = caller(exchange);
        if (user == null) {
            StandIns.sendJson(exchange, 401, Map.of("correlationId", "", "errors", new Object[] {"Unauthorized"}));
            return;
        }
        Map<String, String> query = StandIns.params(exchange.getRequestURI().getRawQuery());
        if (path.endsWith("/menu")) {
            StandIns.sendJson(exchange, 200, envelope(menu(user)));
        } else if (path.endsWith("/pageregistry")) {
            StandIns.sendJson(exchange, 200, envelope(portal.get("pageregistry")));
        } else if (path.matches("/onboarding(-qa)?/projects/onboardingTalents/csv")) {
            StandIns.send(exchange, 200, "text/csv", csv(rows("onboarding", user, query, null)));
        } else if (path.matches("/portal(-qa)?/paystatement/download/[^/]+/pdf")) {
            String id = path.split("/")[4];
            StandIns.send(exchange, 200, "application/pdf", pdf("Pay statement " + id + "\n" + csv(rows("statements", user, query, id))));
        } else if (path.matches("/portal(-qa)?/paystatement/download/[^/]+")) {
            StandIns.send(exchange, 200, "text/csv", csv(rows("statements", user, query, path.split("/")[4])));
        } else if (path.matches("/portal(-qa)?/payments(/services|/expenses)?/download")) {
            String[] parts = path.split("/");
            query.put("type", parts.length == 5 ? parts[3] : "payments");
            StandIns.send(exchange, 200, "text/csv", csv(rows("payments", user, query, null)));
        } else {
            StandIns.sendJson(exchange, 404, Map.of("correlationId", "", "errors", new Object[] {"Not found"}));
        }
    }

    /** The signed-in user of the Bearer token, or the one x-impersonate-id names. */
    private JsonObject caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject claims = header != null && header.startsWith("Bearer ") ? StandIns.verifiedClaims(header.substring(7)) : null;
        if (claims == null) return null;
        String impersonateId = exchange.getRequestHeaders().getFirst("x-impersonate-id");
        for (JsonElement u : users.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            boolean match = impersonateId != null && !impersonateId.isEmpty()
                ? user.has("impersonateId") && user.get("impersonateId").getAsString().equals(impersonateId)
                : user.get("id").getAsString().equals(claims.get("uid").getAsString());
            if (match) return user;
        }
        return null;
    }

    private JsonObject menu(JsonObject user) {
        String userType = user.get("userType").getAsString();
        JsonObject menu = portal.getAsJsonObject("menus").getAsJsonObject(userType).deepCopy();
        JsonObject authorization = new JsonObject();
        boolean authorized = !user.getAsJsonArray("groups").isEmpty();
        authorization.addProperty("authorized", authorized);
        authorization.addProperty("message", authorized ? "" : portal.get("noRoleMessage").getAsString());
        authorization.add("role", user.get("groups"));
        authorization.addProperty("user_type", userType);
        menu.add("authorization", authorization);
        if (!user.has("landingPage") || !user.get("landingPage").getAsBoolean()) {
            menu.getAsJsonObject("landing_page").addProperty("url", "");
        }
        return menu;
    }

    private static Map<String, Object> envelope(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("correlationId", "stand-in");
        body.put("errors", new Object[0]);
        body.put("data", data);
        return body;
    }

    /** The user's rows of a data set whose columns equal every query value that names a column. */
    private Iterable<JsonObject> rows(String set, JsonObject user, Map<String, String> query, String id) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement r : portal.getAsJsonArray(set)) {
            JsonObject row = r.getAsJsonObject();
            if (!row.get("user").getAsString().equals(user.get("id").getAsString())) continue;
            if (id != null && !row.get("id").getAsString().equals(id)) continue;
            boolean match = true;
            for (Map.Entry<String, String> q : query.entrySet()) {
                if (row.has(q.getKey()) && !row.get(q.getKey()).getAsString().equalsIgnoreCase(q.getValue())) match = false;
            }
            if (match) rows.add(row);
        }
        return rows;
    }

    private static String csv(Iterable<JsonObject> rows) {
        StringBuilder out = new StringBuilder();
        for (JsonObject row : rows) {
            if (out.length() == 0) out.append(String.join(",", row.keySet())).append('\n');
            StringBuilder line = new StringBuilder();
            for (String key : row.keySet()) {
                if (line.length() > 0) line.append(',');
                line.append(row.get(key).getAsString());
            }
            out.append(line).append('\n');
        }
        return out.toString();
    }

    /** A one-page PDF showing the text, one line per line. */
    private static byte[] pdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL");
        for (String line : text.split("\n")) {
            content.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        content.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
