/*
 * Stand-in hosts for the app's outside services, run on this machine (the real Okta org and portal API
 * can't be had here). Starts the Okta stand-in (OktaStandIn) and the portal API stand-in (PortalStandIn)
 * over HTTPS on localhost, with the TLS key of target/stubs/tls.p12 that the build makes with keytool.
 * assets/env_config.json points the app at them. Shared here: the JWT signing key, JSON and HTTP helpers.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {
    public static final int OKTA_PORT = 18080;
    public static final int PORTAL_PORT = 18081;
    static final Gson GSON = new Gson();
    static final KeyPair SIGNING_KEY = newKeyPair();
    static final String KEY_ID = "stand-in-key";
    private StandIns() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Okta stand-in on https://localhost:" + OKTA_PORT + ", portal API on https://localhost:" + PORTAL_PORT);
        Thread.currentThread().join();
    }

    /** Starts both stand-ins once per JVM (the flag is a system property, as test sandboxes load this class anew). */
    public static synchronized void start() throws Exception {
        if (System.getProperty("stubs.started") != null) return;
        Path dir = Path.of(System.getProperty("stubs.dir", "stubs"));
        JsonObject users = JsonParser.parseString(Files.readString(dir.resolve("users.json"))).getAsJsonObject();
        JsonObject portal = JsonParser.parseString(Files.readString(dir.resolve("portal.json"))).getAsJsonObject();
        SSLContext tls = tlsContext();
        serve(OKTA_PORT, tls, new OktaStandIn(users));
        serve(PORTAL_PORT, tls, new PortalStandIn(users, portal));
        System.setProperty("stubs.started", "true");
    }

    /**
     * Starts the stand-ins in a JVM of their own, once per JVM, and waits until they answer: a test JVM puts
     * Conscrypt before the JDK's TLS providers, which the JDK's HTTPS server can't run on.
     */
    public static synchronized void startProcess() throws Exception {
        if (System.getProperty("stubs.started") != null) return;
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        String tls = System.getProperty("stubs.tls", "target/stubs/tls.p12");
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
            "-Dstubs.dir=" + System.getProperty("stubs.dir", "stubs"), "-Dstubs.tls=" + tls, StandIns.class.getName())
            .redirectErrorStream(true).redirectOutput(Path.of(tls).resolveSibling("stand-ins.log").toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int tries = 0; ; tries++) {
            try (java.net.Socket socket = new java.net.Socket("localhost", PORTAL_PORT)) {
                break;
            } catch (IOException e) {
                if (tries == 300 || !process.isAlive()) throw new IllegalStateException("stand-ins did not start", e);
                Thread.sleep(100);
            }
        }
        System.setProperty("stubs.started", "true");
    }

    private static void serve(int port, SSLContext tls, HttpHandler handler) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e));
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-" + port);
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private static SSLContext tlsContext() throws Exception {
        String file = System.getProperty("stubs.tls", "target/stubs/tls.p12");
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String base64Url(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int skip = bytes[0] == 0 ? 1 : 0;
        byte[] unsigned = new byte[bytes.length - skip];
        System.arraycopy(bytes, skip, unsigned, 0, unsigned.length);
        return base64Url(unsigned);
    }

    /** An RS256 JWT over the given claims, signed with SIGNING_KEY. */
    static String jwt(Map<String, Object> claims) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("kid", KEY_ID);
        header.put("alg", "RS256");
        String input = base64Url(GSON.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
            + base64Url(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(SIGNING_KEY.getPrivate());
            signature.update(input.getBytes(StandardCharsets.US_ASCII));
            return input + "." + base64Url(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a JWT that SIGNING_KEY signed and that has not expired, else null. */
    static JsonObject verifiedClaims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) return null;
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(SIGNING_KEY.getPublic());
            signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!signature.verify(Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonObject claims = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the signature and exp are checked here: iss, aud and the other claims are not
            // looked at, although Okta's access-token validation also checks the issuer and
            // audience. A token with no exp claim throws, and the catch turns that into null.
            return claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? claims : null;
        } catch (Exception e) {
            return null;
        }
    }

    static Map<String, Object> jwks() {
        RSAPublicKey key = (RSAPublicKey) SIGNING_KEY.getPublic();
        Map<String, Object> jwk = new LinkedHashMap<>();
        jwk.put("kty", "RSA");
        jwk.put("alg", "RS256");
        jwk.put("kid", KEY_ID);
        jwk.put("use", "sig");
        jwk.put("e", base64Url(key.getPublicExponent()));
        jwk.put("n", base64Url(key.getModulus()));
        return Map.of("keys", new Object[] {jwk});
    }

    /** The request's path with repeated slashes merged, as web servers do ("//api/v1" reads as "/api/v1"). */
    static String path(HttpExchange exchange) {
        java.net.URI uri = exchange.getRequestURI();
        String path = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + uri.getPath() : uri.getPath();
        return path.replaceAll("/+", "/");
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Query or form parameters, decoded. */
    static Map<String, String> params(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json", body instanceof String ? (String) body : GSON.toJson(body));
    }

    static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** Okta's error body. */
    static Map<String, Object> oktaError(String code, String summary) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("errorCode", code);
        error.put("errorSummary", summary);
        error.put("errorLink", code);
        error.put("errorId", "oae" + Long.toHexString(System.nanoTime()));
        error.put("errorCauses", new Object[] {Map.of("errorSummary", summary)});
        return error;
    }
}
