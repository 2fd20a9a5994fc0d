/*
 * Stand-in for the Okta org (sign-in service), a plain local replacement that lets the app's code and the
 * real Okta SDKs run: the Authentication API (/api/v1/authn, factor verify, resend, cancel) that
 * okta-authn-sdk and the app's Retrofit VerifyApi call, and the OIDC endpoints of the default authorization
 * server (discovery, authorize with a session token or a plain sign-in form, token with PKCE and refresh,
 * keys, revoke, logout, userinfo) that okta-mobile-kotlin calls. Users and factors come from stubs/users.json.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class OktaStandIn implements HttpHandler {
    private static final String BASE = "https://localhost:" + StandIns.OKTA_PORT;
    private static final String ISSUER = BASE + "/oauth2/default";

    private final JsonObject config;
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    /** stateToken -> user; sessionToken -> user; push challenges already answered WAITING. */
    private final Map<String, JsonObject> stateTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> sessionTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> pushWaiting = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> codes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> refreshTokens = new ConcurrentHashMap<>();

    OktaStandIn(JsonObject config) {
        this.config = config;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = StandIns.path(exchange);
        String query = exchange.getRequestURI().getRawQuery();
        if (path.equals("/api/v1/authn")) {
            authn(exchange, JsonParser.parseString(StandIns.body(exchange)).getAsJsonObject());
        } else if (path.equals("/api/v1/authn/cancel")) {
            JsonObject body = JsonParser.parseString(StandIns.body(exchange)).getAsJsonObject();
            stateTokens.remove(string(body, "stateToken"));
            StandIns.sendJson(exchange, 200, Map.of("status", "UNAUTHENTICATED"));
        } else if (path.startsWith("/api/v1/authn/factors/")) {
            String[] parts = path.split("/");
            JsonObject body = JsonParser.parseString(StandIns.body(exchange)).getAsJsonObject();
            verify(exchange, parts[5], body, path.endsWith("/resend"));
        } else if (path.equals("/oauth2/default/.well-known/openid-configuration")) {
            StandIns.sendJson(exchange, 200, discovery());
        } else if (path.equals("/oauth2/default/v1/authorize")) {
            authorize(exchange, StandIns.params(query));
        } else if (path.equals("/oauth2/default/v1/authorize/form")) {
            signInForm(exchange, StandIns.params(StandIns.body(exchange)));
        } else if (path.equals("/oauth2/default/v1/token")) {
            token(exchange, StandIns.params(StandIns.body(exchange)));
        } else if (path.equals("/oauth2/default/v1/keys")) {
            StandIns.sendJson(exchange, 200, StandIns.jwks());
        } else if (path.equals("/oauth2/default/v1/revoke")) {
            refreshTokens.remove(StandIns.params(StandIns.body(exchange)).get("token"));
            StandIns.send(exchange, 200, "application/json", new byte[0]);
        } else if (path.equals("/oauth2/default/v1/logout")) {
            // post_logout_redirect_uri is followed without checking an id_token_hint or the app's
            // registered redirect URIs, both of which Okta validates before redirecting.
            Map<String, String> params = StandIns.params(query);
            String target = params.getOrDefault("post_logout_redirect_uri", BASE);
            StandIns.redirect(exchange, params.containsKey("state") ? target + "?state=" + params.get("state") : target);
        } else if (path.equals("/oauth2/default/v1/userinfo")) {
            JsonObject claims = StandIns.verifiedClaims(bearer(exchange));
            if (claims == null) StandIns.sendJson(exchange, 401, StandIns.oktaError("E0000011", "Invalid token provided"));
            else StandIns.sendJson(exchange, 200, idClaims(user(claims.get("uid").getAsString()), null, claims.get("cid").getAsString()));
        } else {
            // Introspection is advertised in discovery but has no route here, so a call to it gets
            // this 404, where Okta serves it.
            StandIns.sendJson(exchange, 404, StandIns.oktaError("E0000007", "Not found: Resource not found: " + path));
        }
    }

    private void authn(HttpExchange exchange, JsonObject body) throws IOException {
        String login = string(body, "username");
        JsonObject user = userByLogin(login);
        int lockoutAfter = config.get("lockoutAfter").getAsInt();
        if (user != null && failures.getOrDefault(login.toLowerCase(), 0) >= lockoutAfter) {
            Map<String, Object> locked = new LinkedHashMap<>();
            locked.put("status", "LOCKED_OUT");
            locked.put("_links", Map.of("unlock", Map.of("href", BASE + "/api/v1/authn/recovery/unlock")));
            StandIns.sendJson(exchange, 200, locked);
            return;
        }
        if (user == null || !user.get("password").getAsString().equals(string(body, "password"))) {
            if (login != null) failures.merge(login.toLowerCase(), 1, Integer::sum);
            StandIns.sendJson(exchange, 401, StandIns.oktaError("E0000004", "Authentication failed"));
            return;
        }
        failures.remove(login.toLowerCase());
        JsonArray factors = user.getAsJsonArray("factors");
        if (factors.isEmpty()) {
            StandIns.sendJson(exchange, 200, success(user));
            return;
        }
        String stateToken = "st" + UUID.randomUUID().toString().replace("-", "");
        stateTokens.put(stateToken, user);
        List<Object> published = new ArrayList<>();
        for (JsonElement f : factors) published.add(publicFactor(f.getAsJsonObject()));
        Map<String, Object> embedded = new LinkedHashMap<>();
        embedded.put("user", publicUser(user));
        embedded.put("factors", published);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("stateToken", stateToken);
        response.put("expiresAt", expiresAt());
        response.put("status", "MFA_REQUIRED");
        response.put("_embedded", embedded);
        response.put("_links", Map.of("cancel", Map.of("href", BASE + "/api/v1/authn/cancel")));
        StandIns.sendJson(exchange, 200, response);
    }

    private void verify(HttpExchange exchange, String factorId, JsonObject body, boolean resend) throws IOException {
        String stateToken = string(body, "stateToken");
        JsonObject user = stateToken == null ? null : stateTokens.get(stateToken);
        if (user == null) {
            StandIns.sendJson(exchange, 401, StandIns.oktaError("E0000011", "Invalid token provided"));
            return;
        }
        JsonObject factor = null;
        for (JsonElement f : user.getAsJsonArray("factors")) {
            if (f.getAsJsonObject().get("id").getAsString().equals(factorId)) factor = f.getAsJsonObject();
        }
        if (factor == null) {
            StandIns.sendJson(exchange, 404, StandIns.oktaError("E0000007", "Not found: Resource not found: " + factorId));
            return;
        }
        String type = factor.get("factorType").getAsString();
        String passCode = string(body, "passCode");
        if (type.equals("push")) {
            // The first poll of a push challenge waits; the next one finds it approved.
            if (resend || pushWaiting.putIfAbsent(stateToken, true) == null) {
                StandIns.sendJson(exchange, 200, challenge(user, factor, stateToken, "WAITING"));
            } else {
                pushWaiting.remove(stateToken);
                stateTokens.remove(stateToken);
                StandIns.sendJson(exchange, 200, success(user));
            }
        } else if (passCode == null || resend) {
            // A resend returns the same challenge and sends nothing, where Okta sends a new code
            // by SMS, voice or email for those factors.
            StandIns.sendJson(exchange, 200, challenge(user, factor, stateToken, "CHALLENGE"));
        } else if (type.startsWith("token:software:totp") ? totpMatches(factor.get("secret").getAsString(), passCode)
                : factor.get("code").getAsString().equals(passCode)) {
            stateTokens.remove(stateToken);
            StandIns.sendJson(exchange, 200, success(user));
        } else {
            StandIns.sendJson(exchange, 403, StandIns.oktaError("E0000068", "Invalid Passcode/Answer"));
        }
    }

    private void authorize(HttpExchange exchange, Map<String, String> params) throws IOException {
        // client_id, redirect_uri and scope are not checked against any registered app, where Okta
        // rejects an unknown client or an unregistered redirect URI.
        JsonObject user = params.containsKey("sessionToken") ? sessionTokens.remove(params.get("sessionToken")) : null;
        if (params.containsKey("sessionToken") && user == null) {
            StandIns.redirect(exchange, params.get("redirect_uri") + "?error=access_denied&state=" + params.get("state"));
        } else if (user != null) {
            redirectWithCode(exchange, user, params);
        } else {
            // The browser's sign-in page: a plain form that posts the credentials with the request's parameters.
            StringBuilder form = new StringBuilder("<html><body><form method=\"post\" action=\"/oauth2/default/v1/authorize/form\">");
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.append("<input type=\"hidden\" name=\"").append(p.getKey()).append("\" value=\"").append(p.getValue()).append("\">");
            }
            form.append("<input name=\"username\"><input name=\"password\" type=\"password\"><button>Sign in</button></form></body></html>");
            StandIns.send(exchange, 200, "text/html", form.toString());
        }
    }

    private void signInForm(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject user = userByLogin(params.get("username"));
        if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
            StandIns.send(exchange, 401, "text/html", "<html><body>Authentication failed</body></html>");
        } else {
            redirectWithCode(exchange, user, params);
        }
    }

    private void redirectWithCode(HttpExchange exchange, JsonObject user, Map<String, String> params) throws IOException {
        String code = "c" + UUID.randomUUID().toString().replace("-", "");
        Map<String, String> grant = new LinkedHashMap<>(params);
        grant.put("user", user.get("id").getAsString());
        codes.put(code, grant);
        StandIns.redirect(exchange, params.get("redirect_uri") + "?code=" + code + "&state=" + params.get("state"));
    }

    private void token(HttpExchange exchange, Map<String, String> params) throws IOException {
        String grantType = params.get("grant_type");
        JsonObject user;
        String nonce = null;
        String clientId = params.get("client_id");
        if ("authorization_code".equals(grantType)) {
            Map<String, String> grant = codes.remove(String.valueOf(params.get("code")));
            if (grant == null || !grant.get("redirect_uri").equals(params.get("redirect_uri"))
                    || !pkceMatches(grant.get("code_challenge"), params.get("code_verifier"))) {
                StandIns.sendJson(exchange, 400, Map.of("error", "invalid_grant",
                    "error_description", "The authorization code is invalid or has expired."));
                return;
            }
            user = user(grant.get("user"));
            nonce = grant.get("nonce");
            clientId = grant.get("client_id");
        } else if ("refresh_token".equals(grantType)) {
            user = refreshTokens.get(String.valueOf(params.get("refresh_token")));
            if (user == null) {
                StandIns.sendJson(exchange, 400, Map.of("error", "invalid_grant",
                    "error_description", "The refresh token is invalid or expired."));
                return;
            }
        } else {
            StandIns.sendJson(exchange, 400, Map.of("error", "unsupported_grant_type"));
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        int lifetime = (user.has("accessTokenSeconds") ? user : config).get("accessTokenSeconds").getAsInt();
        Map<String, Object> access = new LinkedHashMap<>();
        access.put("ver", 1);
        access.put("jti", "AT." + UUID.randomUUID());
        access.put("iss", ISSUER);
        access.put("aud", "api://default");
        access.put("iat", now);
        access.put("exp", now + lifetime);
        access.put("cid", clientId);
        access.put("uid", user.get("id").getAsString());
        access.put("scp", List.of("openid", "email", "profile", "offline_access"));
        access.put("auth_time", now);
        access.put("sub", user.get("login").getAsString());
        access.put("groups", StandIns.GSON.fromJson(user.get("groups"), List.class));
        String refreshToken = "rt" + UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(refreshToken, user);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("token_type", "Bearer");
        response.put("expires_in", lifetime);
        response.put("access_token", StandIns.jwt(access));
        response.put("scope", "openid email profile offline_access");
        response.put("refresh_token", refreshToken);
        response.put("id_token", StandIns.jwt(idClaims(user, nonce, clientId)));
        StandIns.sendJson(exchange, 200, response);
    }

    private Map<String, Object> idClaims(JsonObject user, String nonce, String clientId) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("sub", user.get("id").getAsString());
        id.put("name", user.get("firstName").getAsString() + " " + user.get("lastName").getAsString());
        id.put("email", user.get("login").getAsString());
        id.put("ver", 1);
        id.put("iss", ISSUER);
        id.put("aud", clientId);
        id.put("iat", now);
        id.put("exp", now + 3600);
        id.put("jti", "ID." + UUID.randomUUID());
        id.put("idp", "stand-in");
        if (nonce != null) id.put("nonce", nonce);
        id.put("preferred_username", user.get("login").getAsString());
        id.put("auth_time", now);
        id.put("groups", StandIns.GSON.fromJson(user.get("groups"), List.class));
        return id;
    }

    private Map<String, Object> discovery() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("issuer", ISSUER);
        d.put("authorization_endpoint", ISSUER + "/v1/authorize");
        d.put("token_endpoint", ISSUER + "/v1/token");
        d.put("userinfo_endpoint", ISSUER + "/v1/userinfo");
        d.put("jwks_uri", ISSUER + "/v1/keys");
        d.put("introspection_endpoint", ISSUER + "/v1/introspect");
        d.put("revocation_endpoint", ISSUER + "/v1/revoke");
        d.put("end_session_endpoint", ISSUER + "/v1/logout");
        d.put("response_types_supported", List.of("code"));
        d.put("grant_types_supported", List.of("authorization_code", "refresh_token"));
        d.put("code_challenge_methods_supported", List.of("S256"));
        return d;
    }

    private Map<String, Object> success(JsonObject user) {
        String sessionToken = "ses" + UUID.randomUUID().toString().replace("-", "");
        sessionTokens.put(sessionToken, user);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("expiresAt", expiresAt());
        response.put("status", "SUCCESS");
        response.put("sessionToken", sessionToken);
        response.put("_embedded", Map.of("user", publicUser(user)));
        return response;
    }

    private Map<String, Object> challenge(JsonObject user, JsonObject factor, String stateToken, String result) {
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("cancel", Map.of("href", BASE + "/api/v1/authn/cancel"));
        if (!factor.get("factorType").getAsString().startsWith("token:software:totp")) {
            links.put("resend", Map.of("name", factor.get("factorType").getAsString(),
                "href", BASE + "/api/v1/authn/factors/" + factor.get("id").getAsString() + "/verify/resend"));
        }
        Map<String, Object> embedded = new LinkedHashMap<>();
        embedded.put("user", publicUser(user));
        embedded.put("factor", publicFactor(factor));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("stateToken", stateToken);
        response.put("expiresAt", expiresAt());
        response.put("status", "MFA_CHALLENGE");
        response.put("factorResult", result);
        response.put("_embedded", embedded);
        response.put("_links", links);
        return response;
    }

    private Map<String, Object> publicUser(JsonObject user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("login", user.get("login").getAsString());
        profile.put("firstName", user.get("firstName").getAsString());
        profile.put("lastName", user.get("lastName").getAsString());
        // Every user gets the same locale, time zone and passwordChanged value, where Okta returns
        // each user's own profile and password data.
        profile.put("locale", "en_US");
        profile.put("timeZone", "America/Los_Angeles");
        Map<String, Object> published = new LinkedHashMap<>();
        published.put("id", user.get("id").getAsString());
        published.put("passwordChanged", "2026-01-01T00:00:00.000Z");
        published.put("profile", profile);
        return published;
    }

    private Map<String, Object> publicFactor(JsonObject factor) {
        Map<String, Object> published = new LinkedHashMap<>();
        for (String key : new String[] {"id", "factorType", "provider", "vendorName"}) {
            if (factor.has(key)) published.put(key, factor.get(key).getAsString());
        }
        published.put("profile", factor.has("profile") ? StandIns.GSON.fromJson(factor.get("profile"), Map.class) : Map.of());
        published.put("_links", Map.of("verify", Map.of("href",
            BASE + "/api/v1/authn/factors/" + factor.get("id").getAsString() + "/verify")));
        return published;
    }

    private JsonObject userByLogin(String login) {
        for (JsonElement u : config.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("login").getAsString().equalsIgnoreCase(login)) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject user(String id) {
        for (JsonElement u : config.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsString().equals(id)) return u.getAsJsonObject();
        }
        return null;
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private static String expiresAt() {
        return java.time.Instant.now().plusSeconds(300).toString();
    }

    private static boolean pkceMatches(String challenge, String verifier) {
        if (challenge == null) return true;
        if (verifier == null) return false;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return StandIns.base64Url(digest).equals(challenge);
        } catch (Exception e) {
            return false;
        }
    }

    /** RFC 6238 TOTP (HMAC-SHA1, 30 s steps, 6 digits), accepting the step before and after now. */
    static boolean totpMatches(String base32Secret, String passCode) {
        long step = System.currentTimeMillis() / 30000;
        for (long s = step - 1; s <= step + 1; s++) {
            if (totp(base32Secret, s).equals(passCode)) return true;
        }
        return false;
    }

    static String totp(String base32Secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32(base32Secret), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%06d", binary % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] base32(String text) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : text.toUpperCase().toCharArray()) {
            buffer = (buffer << 5) | alphabet.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }
}
