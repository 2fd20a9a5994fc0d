package app.http.adapter;

import F.u0_2;

import T7.E_2;
import T7.F_2;
import T7.G_2;
import T7.I_2;
import T7.J_2;
import T7.K_2;
import T7.O_2;
import T7.S_2;

import W4.k_2;

import android.util.Log;

import j.a1_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import y6.U_2;

/**
 * One class serves several unrelated roles, selected by kind; first and second change meaning with
 * it. For kind 8 they are the client and the authenticator, for kind 11 the logger and the level,
 * for kind 13 the listener and the state, and for kind 6 the lazily built data file and the app.
 * When used as a queue they are the head and the tail.
 */
public final class NetworkBridge implements g6.s_2 , U_2 {
    public Object second;
    public Object first;

    public int kind;

    public NetworkBridge(int size) {
        kind = size;
    }

    public NetworkBridge(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public NetworkBridge(i6.b_2 config) {
        this(config, NetworkBridge.createClient(config, new F_2()));
        kind = 8;
    }

    public NetworkBridge(i6.b_2 config, G_2 okHttpClient) {
        kind = 8;
        first = okHttpClient;
        second = config.getRequestAuthenticator();
    }

    /**
     * Header names are grouped case-insensitively and lower-cased with Locale.US, so that
     * locale-specific case rules cannot change a name. A null body gives a null stream and a
     * length of 0.
     */
    public static g6.c_2 convertResponse(O_2 okHttpResponse) throws IOException {
        g6.i_2 headers = new g6.i_2();
        T7.w_2 responseHeaders = okHttpResponse.B;
        Comparator CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;
        l7.f_2.h("CASE_INSENSITIVE_ORDER", CASE_INSENSITIVE_ORDER);
        TreeMap treeMap = new TreeMap(CASE_INSENSITIVE_ORDER);
        int length = responseHeaders.size();
        // Groups the header values by their lower-cased name
        for (int i = 0; i < length; i++) {
            String str = responseHeaders.h(i);
            Locale US = Locale.US;
            l7.f_2.h("US", US);
            String lowerCase = str.toLowerCase(US);
            l7.f_2.h("this as java.lang.String).toLowerCase(locale)", lowerCase);
            Object obj = treeMap.get(lowerCase);
            if (obj == null) {
                obj = new ArrayList(2);
                treeMap.put(lowerCase, obj);
            }
            ((List) obj).add(responseHeaders.k(i));
        }
        headers.putAll(treeMap);
        g6.n_2 headerMap = headers.b();
        ByteArrayInputStream byteArrayInputStream = null;
        S_2 responseBody = okHttpResponse.C;
        long contentLength = 0;

        if (responseBody != null) {
            contentLength = responseBody.d();
            long declaredLength = responseBody.d();
            // The body is buffered into a single byte array, which cannot hold more than
            // Integer.MAX_VALUE (2147483647) bytes.
            if (declaredLength > 2147483647L) {
                throw new IOException("Cannot buffer entire body for content length: " + declaredLength);
            }

            // The whole body is read into memory
            g8.g_2 source = responseBody.g();
            byte[] bytes;
            try {
                // The source is closed on both the success and the failure path. On failure the
                // original throwable is passed along with the close.
                bytes = source.q();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    o8.d_2.g(source, th);
                }
            }
            o8.d_2.g(source, null);
            int length2 = bytes.length;
            // A declared length of -1 means the length is unknown, so the check is skipped.
            // Otherwise a short or long read is an error rather than being silently truncated.
            if (declaredLength != -1 && declaredLength != length2) {
                throw new IOException("Content-Length (" + declaredLength + ") and stream length (" + length2 + ") disagree");
            }
            byteArrayInputStream = new ByteArrayInputStream(bytes);
        }

        int statusCode = okHttpResponse.z;
        // The declared length is passed through unchanged, so it can be -1 even though the stream
        // holds the full body.
        g6.c_2 response = new g6.c_2(statusCode, headerMap, byteArrayInputStream, contentLength);
        response.c.putAll(headers);

        return response;
    }

    /**
     * Returns the whole buffer when it holds at most 64 bytes. Otherwise it returns the first 64
     * followed by "...". For example, a 100-byte buffer yields 64 bytes plus "...".
     */
    public static String bodyPreview(g8.e_2 buffer) {
        long size = buffer.x;

        if (size <= 64L) {
            return buffer.k0().e();
        }
        return buffer.l0((int) Math.min(size, 64L)).e() + "...";
    }

    /**
     * The authenticator runs first, so any headers or query parameters it adds to the request are
     * included when the URL and headers are copied below.
     */
    @Override
    public final g6.v_2 a(g6.r_2 request) {
        ((h6.c_2) second).authenticate(request);

        g6.b_2 httpRequest = (g6.b_2) request;
        URI uri = httpRequest.c;
        char[] digits = T7.y_2.k;
        l7.f_2.i("<this>", uri);
        String uriString = uri.toString();
        l7.f_2.h("toString()", uriString);
        T7.y_2 url = null;
        try {
            url = x7.c_2.B(uriString);
        } catch (IllegalArgumentException e) {
        }

        T7.x_2 urlBuilder = url.f();
        j6.b_2 queryAction = new j6.b_2(0, urlBuilder);
        // Each query parameter of the request is appended to the URL builder, and each header is
        // copied onto the request builder.
        httpRequest.e.forEach(queryAction);

        I_2 requestBuilder = new I_2();
        requestBuilder.h(urlBuilder.b());

        g6.i_2 headers = httpRequest.d;
        headers.f().forEach(new j6.b_2(1, requestBuilder));

        String contentType = g6.u_2.b("x-contentType", request);

        // Multipart is used only when x-contentType equals "multipart/form-data" exactly. The
        // comparison is case-sensitive.
        boolean multipart = !o8.d_2.z(contentType) ? contentType.equals("multipart/form-data") : false;

        g6.k_2 method = httpRequest.b;
        // Method ordinals map as follows: 0 is GET, 1 is HEAD, 2 sends a body through e, 3 is PUT
        // and 5 is DELETE. Ordinal 4 and any other value are rejected.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                InputStream inputStream = httpRequest.f;
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 5) {
                            throw new IllegalArgumentException("Unrecognized HttpMethod: " + method);
                        }
                        requestBuilder.d("DELETE", U7.b_2.d);
                    } else {
                        requestBuilder.d("PUT", new j6.c_2(inputStream, headers.b()));
                    }
                } else if (multipart) {
                    // In multipart mode the file path comes from x-fileLocation and the form field
                    // name from x-fileFormDataName. The request's own input stream is ignored.
                    String fileLocation = g6.u_2.b("x-fileLocation", request);
                    String formDataName = g6.u_2.b("x-fileFormDataName", request);
                    File file = new File(fileLocation);
                    // A fresh random UUID is used as the boundary for every request.
                    String boundaryText = UUID.randomUUID().toString();
                    l7.f_2.h("randomUUID().toString()", boundaryText);
                    g8.h_2 baseBytes = g8.h_2.z;
                    g8.h_2 boundary = c8.g_2.g(boundaryText);
                    T7.B_2 defaultType = E_2.e;
                    ArrayList parts = new ArrayList();
                    T7.B_2 formType = E_2.f;
                    l7.f_2.i("type", formType);
                    // The form type must have the primary type "multipart", or the body cannot be
                    // built.
                    if (!l7.f_2.b(formType.b, "multipart")) {
                        String message = "multipart != " + formType;
                        throw new IllegalArgumentException(message.toString());
                    }
                    // Only the last path segment of the file is sent as the filename.
                    String name = file.getName();
                    K_2 fileBody = new K_2(null, file, 0);
                    l7.f_2.i("name", formDataName);

                    StringBuilder sb = new StringBuilder();
                    sb.append("form-data; name=");
                    x7.c_2.p(sb, formDataName);
                    if (name != null) {
                        sb.append("; filename=");
                        x7.c_2.p(sb, name);
                    }
                    String disposition = sb.toString();
                    l7.f_2.h("StringBuilder().apply(builderAction).toString()", disposition);
                    ArrayList headerValues = new ArrayList(20);
                    x7.c_2.r("Content-Disposition");
                    headerValues.add("Content-Disposition");
                    headerValues.add(A7.i_2.g1(disposition).toString());
                    // The file part carries a Content-Disposition header with the form field and file name
                    parts.add(x7.f_2.e(new T7.w_2((String[]) headerValues.toArray(new String[0])), fileBody));

                    // Exactly one part has been added above, so this check always passes here.
                    if (!(!parts.isEmpty())) {
                        throw new IllegalStateException("Multipart body must have at least one part.".toString());
                    }
                    requestBuilder.e(new E_2(boundary, formType, U7.b_2.w(parts)));
                } else {
                    requestBuilder.e(new j6.c_2(inputStream, headers.b()));
                }
            } else {
                requestBuilder.d("HEAD", null);
            }
        } else {
            requestBuilder.d("GET", null);
        }

        try {
            G_2 client = (G_2) first;
            J_2 okHttpRequest = requestBuilder.b();
            return convertResponse(new X7.i_2(client, okHttpRequest, false).e());
        } catch (SocketException | SocketTimeoutException e) {
            throw new g6.d_2("Unable to execute HTTP request - retryable exception: " + e.getMessage(), e, true);
        } catch (IOException e2) {
            throw new g6.d_2(e2.getMessage(), e2);
        }
    }

    /**
     * The result is stored in the state before the flag is checked. The latest result is therefore
     * kept even when forwarding to the listener is suppressed.
     */
    @Override
    public final void b(y6.t_2 result) {
        ((G6.n_2) second).d = result;
        G6.n_2 state = (G6.n_2) second;
        if (state.c) {
            return;
        }
        ((U_2) first).b(result);
    }

    public NetworkBridge(Level level) {
        this(level, Logger.getLogger(A6.n_2.class.getName()));
        kind = 11;
    }

    public NetworkBridge(Level level, Logger logger) {
        kind = 11;
        J3.a_2.p(level, "level");
        this.second = level;
        J3.a_2.p(logger, "logger");
        this.first = logger;
    }

    public NetworkBridge(k_2 request, int back) {
        this(request);
        kind = 12;
    }

    public NetworkBridge(k_2 message) {
        kind = 12;

        first = (D6.a_2) message.x;
        u0_2 uo = (u0_2) message.y;
        uo.getClass();
        this.second = new y6.u_2(uo, 0);
    }

    public NetworkBridge(G6.n_2 state, U_2 listener) {
        kind = 13;
        this.second = state;
        this.first = listener;
    }

    @Override
    public final String toString() {
        return switch (kind) {
            // For kind 12, first holds the request URL. For kind 9, first is a String.
            case 12 -> "Request{url=" + (D6.a_2) first + "}";
            case 9 -> (String) first;
            default -> super.toString();
        };
    }

    public NetworkBridge(I4.g_2 iid) {
        kind = 6;
        this.second = iid;
    }

    /**
     * The connection timeout from the config, in seconds, is applied to all three timeout fields
     * x, y and z.
     */
    public static G_2 createClient(i6.b_2 bVar, F_2 builder) {
        long connectionTimeout = bVar.getConnectionTimeout();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        l7.f_2.i("unit", timeUnit);
        builder.x = U7.b_2.b((long) connectionTimeout, timeUnit);
        builder.y = U7.b_2.b((long) bVar.getConnectionTimeout(), timeUnit);
        builder.z = U7.b_2.b((long) bVar.getConnectionTimeout(), timeUnit);
        builder.j = T7.o_2.a;
        builder.f = false;
        i6.c_2 proxyConfiguration = bVar.getProxy();
        if (proxyConfiguration != null) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyConfiguration.a, proxyConfiguration.b));
            // C is cleared whenever the proxy differs from the one already set.
            if (!l7.f_2.b(proxy, builder.l)) {
                builder.C = null;
            }
            builder.l = proxy;
            // A proxy authenticator is installed only when the proxy configuration's flag e is
            // set.
            if (proxyConfiguration.e) {
                j6.a_2 proxyAuthenticator = new j6.a_2(proxyConfiguration);
                if (!l7.f_2.b(proxyAuthenticator, builder.n)) {
                    builder.C = null;
                }
                builder.n = proxyAuthenticator;
            }
        }
        return new G_2(builder);
    }

    public final B5.a_2 build() {
        return new B5.a_2((String) first, (B5.d_2) second);
    }

    /**
     * Creates an empty file named by first in the marker store's directory. An existing file is
     * left as it is, and failures are only logged.
     */
    public final void createMarker() {
        try {
            a5.b_2 markerStore = (a5.b_2) second;
            String markerName = (String) first;
            new File((File) markerStore.c, markerName).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) first, e);
        }
    }

    // Appends an item at the tail of the linked queue and wakes waiting readers
    public final synchronized void enqueue(k8.i_2 item) {
        k8.i_2 tail = (k8.i_2) second;
        if (tail != null) {
            tail.c = item;
            second = item;
        } else {
            if ((k8.i_2) first != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            second = item;
            first = item;
        }
        notifyAll();
    }

    /**
     * Builds one entry per rollout. Any JSONException, such as a missing rolloutId or variantId,
     * fails the whole call on the first bad rollout. Equal entries collapse in the set.
     */
    public final N5.d_2 createRolloutsState(K5.g_2 firebaseRemoteConfigProto) throws J5.c_2 {
        JSONArray jSONArray = firebaseRemoteConfigProto.g;
        long templateVersion = firebaseRemoteConfigProto.f;
        HashSet hashSet = new HashSet();
        int i2 = 0;
        while (i2 < jSONArray.length()) {
            try {
                JSONObject rollout = jSONArray.getJSONObject(i2);
                String string = rollout.getString("rolloutId");
                JSONArray jSONArray2 = rollout.getJSONArray("affectedParameterKeys");
                if (jSONArray2.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, jSONArray2));
                }

                // An empty affectedParameterKeys array yields "" as the parameter key.
                String optString = jSONArray2.optString(0, "");
                // The value is taken from the first config, then from the second one, else empty
                K5.g_2 activeConfig = ((K5.e_2) first).c();
                String fallbackValue = null;
                String parameterValue;
                if (activeConfig != null) {
                    try {
                        parameterValue = activeConfig.b.getString(optString);
                    } catch (JSONException unused) {
                        parameterValue = null;
                    }
                } else {
                    parameterValue = null;
                }
                if (parameterValue == null) {
                    K5.g_2 defaultConfig = ((K5.e_2) second).c();
                    if (defaultConfig != null) {
                        try {
                            fallbackValue = defaultConfig.b.getString(optString);
                        } catch (JSONException unused2) {
                        }
                    }
                    if (fallbackValue != null) {
                        parameterValue = fallbackValue;
                    } else {
                        parameterValue = "";
                    }
                }

                int staticValue = N5.e_2.a;
                N5.b_2 aVar = new N5.b_2();
                if (string == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                aVar.a = string;
                String string3 = rollout.getString("variantId");
                if (string3 == null) {
                    throw new NullPointerException("Null variantId");
                }
                aVar.b = string3;
                if (optString == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                aVar.c = optString;
                aVar.d = parameterValue;
                aVar.e = templateVersion;
                aVar.f |= 1;
                hashSet.add(aVar.a());
                i2++;
            } catch (JSONException e2) {
                throw new J5.c_2("Exception parsing rollouts metadata to create RolloutsState.", e2);
            }
        }
        return new N5.d_2(hashSet);
    }

    /**
     * The file is resolved once and cached in first. The lock stops concurrent callers from each
     * building it.
     */
    public final File getDataFile() {
        if ((File) first == null) {
            synchronized (this) {
                if ((File) first == null) {
                    I4.g_2 app = (I4.g_2) second;
                    app.a();
                    File filesDir = app.a.getFilesDir();
                    // The file name embeds d() of the app, for example
                    // "PersistedInstallation.<d>.json".
                    String fileName = "PersistedInstallation." + ((I4.g_2) second).d() + ".json";
                    first = new File(filesDir, fileName);
                }
            }
        }
        return (File) first;
    }

    /**
     * Any JSON or I/O error is swallowed, so a failed write leaves the previous file in place.
     */
    public final void writeEntry(E5.a_2 entry) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", entry.a);
            // Status is stored as an enum ordinal, and readEntry indexes values() with it. The
            // order of E5.c_2 constants must stay stable.
            object.put("Status", entry.b.ordinal());
            object.put("AuthToken", entry.c);
            object.put("RefreshToken", entry.d);
            object.put("TokenCreationEpochInSecs", entry.f);
            object.put("ExpiresInSecs", entry.e);
            object.put("FisError", entry.g);
            I4.g_2 app = (I4.g_2) second;
            app.a();
            // Written to a temporary file first, then renamed over the data file
            File file = File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir());
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(object.toString().getBytes("UTF-8"));
            stream.close();
            if (!file.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    public final boolean isLoggable() {
        return ((Logger) first).isLoggable((Level) second);
    }

    public final void logData(int direction, int streamId, g8.e_2 buffer, int length, boolean endOfStream) {
        // Every log method checks isLoggable first, so no message is built when the level is
        // disabled.
        if (isLoggable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(A.f_2.B(direction));
            sb.append(" DATA: streamId=");
            sb.append(streamId);
            sb.append(" endStream=");
            sb.append(endOfStream);
            sb.append(" length=");
            sb.append(length);
            sb.append(" bytes=");
            sb.append(bodyPreview(buffer));
            ((Logger) first).log((Level) second, sb.toString());
        }
    }

    public final void logGoAway(int direction, int lastStreamId, C6.a_2 errorCode, g8.h_2 debugData) {
        if (isLoggable()) {
            Logger logger = (Logger) first;
            Level level = (Level) second;
            String directionText = A.f_2.B(direction);
            String errorText = String.valueOf(errorCode);
            int d2 = debugData.d();
            // bodyPreview takes a buffer, so the debug data is written into a new one just for the
            // preview.
            g8.e_2 eVar = new g8.e_2();
            eVar.n0(debugData);
            logger.log(level, directionText + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorText + " length=" + d2 + " bytes=" + bodyPreview(eVar));
        }
    }

    public final void logPing(int direction, long data) {
        if (isLoggable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(A.f_2.B(direction));
            sb.append(" PING: ack=false bytes=");
            sb.append(data);
            ((Logger) first).log((Level) second, sb.toString());
        }
    }

    public final void logRstStream(int direction, int streamId, C6.a_2 errorCode) {
        if (isLoggable()) {
            ((Logger) first).log((Level) second, A.f_2.B(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    public final void logSettings(int direction, androidx.recyclerview.widget.p_2 settings) {
        if (isLoggable()) {
            Logger logger = (Logger) first;
            Level level = (Level) second;
            StringBuilder sb = new StringBuilder().append(A.f_2.B(direction)).append(" SETTINGS: ack=false settings=");
            // Only the settings that are set are listed
            EnumMap map = new EnumMap<>(A6.o_2.class);
            for (A6.o_2 setting : A6.o_2.values()) {
                if (settings.c(setting.w)) {
                    map.put(setting, Integer.valueOf(settings.d[setting.w]));
                }
            }
            logger.log(level, sb.append(map.toString()).toString());
        }
    }

    public final void logWindowUpdate(int direction, int streamId, long windowSizeIncrement) {
        if (isLoggable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(A.f_2.B(direction));
            sb.append(" WINDOW_UPDATE: streamId=");
            sb.append(streamId);
            sb.append(" windowSizeIncrement=");
            sb.append(windowSizeIncrement);
            ((Logger) first).log((Level) second, sb.toString());
        }
    }

    // Removes and returns the head of the linked queue, or null when it is empty
    public final synchronized k8.i_2 poll() {
        k8.i_2 head = (k8.i_2) first;
        if (head != null && (first = head.c) == null) {
            second = null;
        }
        return head;
    }

    // Waits up to one second for an item when the queue is empty
    public final synchronized k8.i_2 pollWaiting() throws InterruptedException {
        if ((k8.i_2) first == null) {
            wait(1000);
        }
        return poll();
    }

    /**
     * A missing, unreadable or malformed file yields an empty object, so every field falls back to
     * its default and the status falls back to ordinal 0.
     */
    public final E5.a_2 readEntry() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject object;
        try {
            try (FileInputStream input = new FileInputStream(getDataFile())) {
                while (true) {
                    // The file is read in 16384-byte chunks until read returns a negative value.
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        object = new JSONObject(stream.toString());
                        break;
                    }
                    stream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            object = new JSONObject();
        }
        String fid = object.optString("Fid", null);
        int status = object.optInt("Status", 0);
        String authToken = object.optString("AuthToken", null);
        String refreshToken = object.optString("RefreshToken", null);
        long creationTime = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = object.optLong("ExpiresInSecs", 0L);
        String error = object.optString("FisError", null);
        int entryDefault = E5.a_2.h;
        a1_2 entryBuilder = new a1_2(10);
        entryBuilder.f = 0L;
        // Defaults are set first and then overwritten with the stored values.
        entryBuilder.l(E5.c_2.ATTEMPT_MIGRATION);
        entryBuilder.e = 0L;
        entryBuilder.a = fid;
        entryBuilder.l(E5.c_2.values()[status]);
        entryBuilder.c = authToken;
        entryBuilder.d = refreshToken;
        entryBuilder.f = creationTime;
        entryBuilder.e = expiresIn;
        entryBuilder.g = error;
        return entryBuilder.i();
    }
}
