/*
 * Bundles several unrelated helpers behind one class that stores two untyped slots, first and
 * second, plus an int kind set by each constructor. Each method casts the slots to the role it
 * expects: an OkHttp client and request authenticator for executing HTTP requests, a logger and
 * level for HTTP/2 frame logging, a subchannel state and delegate listener, a URL and headers for
 * a proxy request, a FirebaseApp and cached data file for installation persistence, the head and
 * tail of a PendingPost queue, or two config caches for rollouts. A method called on an instance
 * built for another role fails with a ClassCastException or NullPointerException, so callers must
 * pair each constructor with its methods. Only toString branches on kind.
 */
package app.http.adapter;

import android.util.Log;

import app.net.body.StreamRequestBody;

import com.google.common.base.Preconditions;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.Button;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.okta.commons.http.DefaultRequest;
import com.okta.commons.http.DefaultResponse;
import com.okta.commons.http.HttpException;
import com.okta.commons.http.HttpHeaders;
import com.okta.commons.http.HttpMethod;
import com.okta.commons.http.Request;
import com.okta.commons.http.RequestExecutor;
import com.okta.commons.http.RequestUtils;
import com.okta.commons.http.Response;
import com.okta.commons.http.authc.RequestAuthenticator;
import com.okta.commons.http.config.HttpClientConfiguration;
import com.okta.commons.lang.Strings;

import io.grpc.ConnectivityStateInfo;
import io.grpc.LoadBalancer.SubchannelStateListener;
import io.grpc.okhttp.OkHttpClientTransport;
import io.grpc.okhttp.OkHttpFrameLogger;
import io.grpc.okhttp.internal.Headers;
import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Settings;
import io.grpc.okhttp.internal.proxy.HttpUrl;
import io.grpc.util.OutlierDetectionLoadBalancer.OutlierDetectionSubchannel;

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
import java.util.EnumMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.CookieJar;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.greenrobot.eventbus.PendingPost;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RequestExecutor for the kind 8 role and SubchannelStateListener for the kind 13 role;
 * the other roles are plain methods.
 */
public final class NetworkBridge implements RequestExecutor, SubchannelStateListener {
    /**
     * Second slot, typed by the constructor used: the RequestAuthenticator, the logging Level, the
     * OutlierDetectionSubchannel, the proxy Headers, the FirebaseApp, the queue tail, a Button, a
     * FileStore or a ConfigCacheClient.
     */
    public Object second;
    /**
     * First slot, typed by the constructor used: the OkHttpClient, the Logger, the delegate
     * listener, the proxy HttpUrl, the cached data file, the queue head, a String or a
     * ConfigCacheClient.
     */
    public Object first;

    /**
     * Role tag set by each constructor. Only toString reads it: 12 prints the proxy URL and 9
     * returns first as a String.
     */
    public int kind;

    /**
     * Leaves both slots null, which the PendingPost queue methods treat as an empty queue.
     */
    public NetworkBridge(int kind) {
        this.kind = kind;
    }

    /**
     * Generic form for roles whose slots are supplied directly. Examples are the Action builder (a
     * String and a Button), the marker creator (a marker name and a FileStore) and the rollouts
     * builder (two ConfigCacheClient instances).
     */
    public NetworkBridge(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the OkHttpClient from the config through createClient and then delegates. Both
     * constructors set kind to 8.
     */
    public NetworkBridge(HttpClientConfiguration config) {
        this(config, NetworkBridge.createClient(config, new OkHttpClient.Builder()));
        kind = 8;
    }

    /**
     * Stores the client in first and the config's request authenticator in second; executeRequest
     * casts both back.
     */
    public NetworkBridge(HttpClientConfiguration config, OkHttpClient okHttpClient) {
        kind = 8;
        first = okHttpClient;
        second = config.getRequestAuthenticator();
    }

    /**
     * Copies the status, headers and body of an OkHttp response into an Okta DefaultResponse,
     * deriving the content type from the copied headers. A null body leaves the stream null and
     * the length 0. OkHttp reports an unknown length as -1, and that value is passed through
     * unchanged.
     */
    public static DefaultResponse convertResponse(okhttp3.Response okHttpResponse) throws IOException {
        HttpHeaders headers = new HttpHeaders();
        // Groups the header values by their lower-cased name
        headers.putAll(okHttpResponse.headers().toMultimap());
        com.okta.commons.http.MediaType contentType = headers.getContentType();
        ByteArrayInputStream byteArrayInputStream = null;
        ResponseBody responseBody = okHttpResponse.body();
        long contentLength = 0;

        if (responseBody != null) {
            contentLength = responseBody.contentLength();
            // The whole body is read into memory; bytes() fails on a body longer than
            // Integer.MAX_VALUE or one whose length disagrees with its declared length.
            byteArrayInputStream = new ByteArrayInputStream(responseBody.bytes());
        }

        int statusCode = okHttpResponse.code();
        DefaultResponse response = new DefaultResponse(statusCode, contentType, byteArrayInputStream, contentLength);
        // Headers are copied into the response after construction, so its header map matches the
        // one the content type was read from.
        response.getHeaders().putAll(headers);

        return response;
    }

    /**
     * Returns a hex preview of at most the first 64 bytes without consuming the buffer. For
     * example, a 100-byte buffer gives 128 hex characters plus "...", and a 64-byte buffer gives
     * 128 characters with no suffix.
     */
    public static String bodyPreview(Buffer buffer) {
        long size = buffer.size();

        if (size <= 64L) {
            return buffer.snapshot().hex();
        }
        return buffer.snapshot((int) Math.min(size, 64L)).hex() + "...";
    }

    /**
     * Authenticates the request first, so any headers the authenticator sets are copied below. It
     * then rebuilds the request for OkHttp from the URL plus query parameters, the headers and a
     * method-specific body, and runs it synchronously.
     */
    @Override
    public final Response executeRequest(Request request) {
        ((RequestAuthenticator) second).authenticate(request);

        // The cast assumes a DefaultRequest; any other Request implementation throws
        // ClassCastException here.
        DefaultRequest httpRequest = (DefaultRequest) request;
        URI uri = httpRequest.getResourceUrl();
        Intrinsics.checkNotNullParameter(uri, "<this>");
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString()");
        okhttp3.HttpUrl url = null;
        try {
            // HttpUrl.get throws IllegalArgumentException for strings that are not http or https
            // URLs.
            url = okhttp3.HttpUrl.get(uriString);
        } catch (IllegalArgumentException e) {
            throw e;
        }

        okhttp3.HttpUrl.Builder urlBuilder = url.newBuilder();
        // Query parameters are appended after any already in the URI, and addQueryParameter
        // encodes each name and value.
        httpRequest.getQueryString().forEach(urlBuilder::addQueryParameter);

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(urlBuilder.build());

        HttpHeaders headers = httpRequest.getHeaders();
        // Each header name contributes one value, as flattened by toSingleValueMap.
        headers.toSingleValueMap().forEach(requestBuilder::addHeader);

        // Reads and removes the x-contentType header. Only the exact value multipart/form-data
        // selects the multipart upload branch below.
        String contentType = RequestUtils.fetchHeaderValueAndRemoveIfPresent(request, "x-contentType");

        boolean multipart = !Strings.isEmpty(contentType) ? contentType.equals("multipart/form-data") : false;

        HttpMethod method = httpRequest.getMethod();
        // Method ordinals map as follows: 0 is GET, 1 is HEAD, 2 sends a body through post, 3 is PUT
        // and 5 is DELETE. Ordinal 4 and any other value are rejected.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // The body stream is fetched for every method from here on, but DELETE does not
                // use it and sends an empty body.
                InputStream inputStream = httpRequest.getBody();
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 5) {
                            throw new IllegalArgumentException("Unrecognized HttpMethod: " + method);
                        }
                        requestBuilder.method("DELETE", Util.EMPTY_REQUEST);
                    } else {
                        // PUT streams the request body, labelled with the content type from the
                        // request headers.
                        requestBuilder.method("PUT", new StreamRequestBody(inputStream, headers.getContentType()));
                    }
                } else if (multipart) {
                    // The file path and form field name come from two more request headers, each
                    // removed as it is read. A missing x-fileLocation makes new File throw
                    // NullPointerException.
                    String fileLocation = RequestUtils.fetchHeaderValueAndRemoveIfPresent(request, "x-fileLocation");
                    String formDataName = RequestUtils.fetchHeaderValueAndRemoveIfPresent(request, "x-fileFormDataName");
                    File file = new File(fileLocation);
                    // The file part carries a Content-Disposition header with the form field and
                    // the file's last path segment as filename; the boundary is a fresh random UUID.
                    requestBuilder.post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(formDataName, file.getName(), RequestBody.create(null, file)).build());
                } else {
                    // A POST that is not multipart streams the body the same way PUT does.
                    requestBuilder.post(new StreamRequestBody(inputStream, headers.getContentType()));
                }
            } else {
                // HEAD and GET are built with a null body, as OkHttp rejects a body for these
                // methods.
                requestBuilder.method("HEAD", null);
            }
        } else {
            requestBuilder.method("GET", null);
        }

        try {
            OkHttpClient client = (OkHttpClient) first;
            okhttp3.Request okHttpRequest = requestBuilder.build();
            // execute blocks the calling thread, and convertResponse buffers the whole body before
            // this returns.
            return convertResponse(client.newCall(okHttpRequest).execute());
        } catch (SocketException | SocketTimeoutException e) {
            // Socket errors and timeouts are marked retryable through the third argument. Other
            // I/O failures are wrapped without that flag.
            throw new HttpException("Unable to execute HTTP request - retryable exception: " + e.getMessage(), e, true);
        } catch (IOException e) {
            throw new HttpException(e.getMessage(), e);
        }
    }

    /**
     * Records every new state on the subchannel, but forwards it to the delegate listener only
     * while the subchannel is not ejected. The last state therefore stays stored even while
     * forwarding is suppressed.
     */
    @Override
    public final void onSubchannelState(ConnectivityStateInfo result) {
        ((OutlierDetectionSubchannel) second).lastSubchannelState = result;
        OutlierDetectionSubchannel state = (OutlierDetectionSubchannel) second;
        if (state.ejected) {
            return;
        }
        ((SubchannelStateListener) first).onSubchannelState(result);
    }

    /**
     * Logs to the logger named after OkHttpClientTransport, at the given level.
     */
    public NetworkBridge(Level level) {
        this(level, Logger.getLogger(OkHttpClientTransport.class.getName()));
        kind = 11;
    }

    /**
     * Both arguments must be non-null. The level goes to second and the logger to first, and
     * isLoggable and every log method cast them back.
     */
    public NetworkBridge(Level level, Logger logger) {
        kind = 11;
        Preconditions.checkNotNull(level, "level");
        this.second = level;
        Preconditions.checkNotNull(logger, "logger");
        this.first = logger;
    }

    public NetworkBridge(io.grpc.okhttp.internal.proxy.Request.Builder request, int back) {
        this(request);
        kind = 12;
    }

    /**
     * Keeps the builder's URL in first and its built Headers in second. headersBuilder.getClass()
     * throws NullPointerException at once when the builder has no headers.
     */
    public NetworkBridge(io.grpc.okhttp.internal.proxy.Request.Builder request) {
        kind = 12;

        first = (HttpUrl) request.url;
        Headers.Builder headersBuilder = (Headers.Builder) request.headers;
        headersBuilder.getClass();
        this.second = headersBuilder.build();
    }

    /**
     * Wraps a delegate listener so onSubchannelState can record the state on the subchannel before
     * forwarding it.
     */
    public NetworkBridge(OutlierDetectionSubchannel state, SubchannelStateListener listener) {
        kind = 13;
        this.second = state;
        this.first = listener;
    }

    @Override
    public final String toString() {
        // Kind 9 returns first as is, so it must hold a String; every other kind except 12 uses
        // Object.toString.
        return switch (kind) {
            case 12 -> "Request{url=" + (HttpUrl) first + "}";
            case 9 -> (String) first;
            default -> super.toString();
        };
    }

    /**
     * Installation persistence role. first stays null until getDataFile resolves the file.
     */
    public NetworkBridge(FirebaseApp app) {
        kind = 6;
        this.second = app;
    }

    /**
     * The connection timeout from the config, in seconds, is applied to all three timeouts:
     * connect, read and write.
     */
    public static OkHttpClient createClient(HttpClientConfiguration config, OkHttpClient.Builder builder) {
        long connectionTimeout = config.getConnectionTimeout();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout((long) connectionTimeout, timeUnit);
        builder.readTimeout((long) config.getConnectionTimeout(), timeUnit);
        builder.writeTimeout((long) config.getConnectionTimeout(), timeUnit);
        // No cookies are stored or sent, and OkHttp does not retry failed connections itself.
        // Retrying is left to callers through the retryable flag set in executeRequest.
        builder.cookieJar(CookieJar.NO_COOKIES);
        builder.retryOnConnectionFailure(false);
        com.okta.commons.http.config.Proxy proxyConfiguration = config.getProxy();
        if (proxyConfiguration != null) {
            // The proxy is always treated as an HTTP proxy at the configured host and port.
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyConfiguration.getHost(), proxyConfiguration.getPort()));
            builder.proxy(proxy);
            // A proxy authenticator is installed only when the proxy configuration requires
            // authentication.
            if (proxyConfiguration.isAuthenticationRequired()) {
                // Answers each proxy challenge by re-sending the request with a Basic
                // Proxy-Authorization header. The username and password are read from the
                // configuration each time a challenge arrives.
                Authenticator proxyAuthenticator = (route, response) -> response.request().newBuilder().header("Proxy-Authorization", Credentials.basic(proxyConfiguration.getUsername(), proxyConfiguration.getPassword())).build();
                builder.proxyAuthenticator(proxyAuthenticator);
            }
        }
        return builder.build();
    }

    /**
     * Pairs the String in first, as the action URL, with the Button in second.
     */
    public final Action build() {
        return new Action((String) first, (Button) second);
    }

    /**
     * Creates an empty marker file named by first in the FileStore's common directory.
     * createNewFile returns false without error when the file already exists, and I/O failures are
     * only logged.
     */
    public final void createMarker() {
        try {
            FileStore markerStore = (FileStore) second;
            String markerName = (String) first;
            markerStore.getCommonFile(markerName).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) first, e);
        }
    }

    // Appends an item at the tail of the linked queue and wakes waiting readers
    public final synchronized void enqueue(PendingPost item) {
        PendingPost tail = (PendingPost) second;
        if (tail != null) {
            tail.next = item;
            second = item;
        } else {
            // A null tail with a non-null head means the two slots are out of step, so the queue
            // refuses to continue.
            if ((PendingPost) first != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            second = item;
            first = item;
        }
        // notifyAll wakes threads blocked in pollWaiting.
        notifyAll();
    }

    /**
     * Builds one RolloutAssignment per entry in the container's rollout metadata, each tagged with
     * that container's template version. Each value is resolved from the first cache, then the
     * second, then the empty string. Any malformed entry aborts the whole call with
     * FirebaseRemoteConfigClientException.
     */
    public final RolloutsState createRolloutsState(ConfigContainer firebaseRemoteConfigProto) throws FirebaseRemoteConfigClientException {
        JSONArray rolloutMetadata = firebaseRemoteConfigProto.getRolloutMetadata();
        long templateVersion = firebaseRemoteConfigProto.getTemplateVersionNumber();
        // Being a HashSet, it drops an assignment equal to one already added.
        HashSet assignments = new HashSet();
        int i = 0;
        while (i < rolloutMetadata.length()) {
            try {
                JSONObject rollout = rolloutMetadata.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedParameterKeys = rollout.getJSONArray("affectedParameterKeys");
                // Only index 0 is used; extra keys are just logged. An empty array yields an empty
                // key through optString's default.
                if (affectedParameterKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, affectedParameterKeys));
                }

                String parameterKey = affectedParameterKeys.optString(0, "");
                // The value is taken from the first config, then from the second one, else empty
                ConfigContainer activeConfig = ((ConfigCacheClient) first).getBlocking();
                String fallbackValue = null;
                String parameterValue;
                if (activeConfig != null) {
                    try {
                        // getString throws JSONException when the key is absent. That maps to
                        // null, so the second cache is tried next.
                        parameterValue = activeConfig.getConfigs().getString(parameterKey);
                    } catch (JSONException unused) {
                        parameterValue = null;
                    }
                } else {
                    parameterValue = null;
                }
                if (parameterValue == null) {
                    ConfigContainer defaultConfig = ((ConfigCacheClient) second).getBlocking();
                    if (defaultConfig != null) {
                        try {
                            fallbackValue = defaultConfig.getConfigs().getString(parameterKey);
                        } catch (JSONException unused) {
                        }
                    }
                    if (fallbackValue != null) {
                        parameterValue = fallbackValue;
                    } else {
                        parameterValue = "";
                    }
                }

                RolloutAssignment.Builder assignment = RolloutAssignment.builder();
                assignment.setRolloutId(rolloutId);
                // variantId is read only after the value lookup, and a missing variantId still
                // aborts the loop through the catch below.
                String variantId = rollout.getString("variantId");
                assignment.setVariantId(variantId);
                assignment.setParameterKey(parameterKey);
                assignment.setParameterValue(parameterValue);
                assignment.setTemplateVersion(templateVersion);
                assignments.add(assignment.build());
                i++;
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return RolloutsState.create(assignments);
    }

    /**
     * Resolves the file once with double-checked locking, and later calls return the cached File.
     */
    public final File getDataFile() {
        if ((File) first == null) {
            synchronized (this) {
                if ((File) first == null) {
                    FirebaseApp app = (FirebaseApp) second;
                    File filesDir = app.getApplicationContext().getFilesDir();
                    // The file name embeds the app's persistence key, for example
                    // "PersistedInstallation.<key>.json".
                    String fileName = "PersistedInstallation." + ((FirebaseApp) second).getPersistenceKey() + ".json";
                    first = new File(filesDir, fileName);
                }
            }
        }
        return (File) first;
    }

    /**
     * Serialises the entry as one JSON object written as UTF-8. The key names must match the ones
     * readEntry reads.
     */
    public final void writeEntry(PersistedInstallationEntry entry) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", entry.getFirebaseInstallationId());
            // Status is stored as an enum ordinal, and readEntry indexes values() with it. The
            // order of RegistrationStatus constants must stay stable.
            object.put("Status", entry.getRegistrationStatus().ordinal());
            object.put("AuthToken", entry.getAuthToken());
            object.put("RefreshToken", entry.getRefreshToken());
            object.put("TokenCreationEpochInSecs", entry.getTokenCreationEpochInSecs());
            object.put("ExpiresInSecs", entry.getExpiresInSecs());
            object.put("FisError", entry.getFisError());
            FirebaseApp app = (FirebaseApp) second;
            // Written to a temporary file first, then renamed over the data file
            File file = File.createTempFile("PersistedInstallation", "tmp", app.getApplicationContext().getFilesDir());
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(object.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // The partial temp file is deleted before the error is rethrown.
                file.delete();
                throw e;
            }
            // The temp file was created in the same files directory that getDataFile uses, so the
            // rename stays within one directory.
            if (!file.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Every log method checks this first, so no message is built when the level is disabled.
     */
    public final boolean isLoggable() {
        return ((Logger) first).isLoggable((Level) second);
    }

    /**
     * Logs a DATA frame. The payload goes through bodyPreview, so at most 64 bytes appear as hex.
     */
    public final void logData(OkHttpFrameLogger.Direction direction, int streamId, Buffer buffer, int length, boolean endOfStream) {
        if (isLoggable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(direction);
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

    /**
     * Copies debugData into a new Buffer so bodyPreview can take its hex preview.
     */
    public final void logGoAway(OkHttpFrameLogger.Direction direction, int lastStreamId, ErrorCode errorCode, ByteString debugData) {
        if (isLoggable()) {
            Logger logger = (Logger) first;
            Level level = (Level) second;
            String directionText = direction.toString();
            String errorText = String.valueOf(errorCode);
            int debugDataLength = debugData.size();
            Buffer debugBuffer = new Buffer();
            debugBuffer.write(debugData);
            logger.log(level, directionText + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorText + " length=" + debugDataLength + " bytes=" + bodyPreview(debugBuffer));
        }
    }

    /**
     * Prints the ping payload as a decimal long, and ack is always printed as false.
     */
    public final void logPing(OkHttpFrameLogger.Direction direction, long data) {
        if (isLoggable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(direction);
            sb.append(" PING: ack=false bytes=");
            sb.append(data);
            ((Logger) first).log((Level) second, sb.toString());
        }
    }

    public final void logRstStream(OkHttpFrameLogger.Direction direction, int streamId, ErrorCode errorCode) {
        if (isLoggable()) {
            ((Logger) first).log((Level) second, direction + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    /**
     * Only settings whose bit is set are logged. EnumMap prints them in SettingParams declaration
     * order, as name=value pairs inside braces.
     */
    public final void logSettings(OkHttpFrameLogger.Direction direction, Settings settings) {
        if (isLoggable()) {
            Logger logger = (Logger) first;
            Level level = (Level) second;
            StringBuilder sb = new StringBuilder().append(direction).append(" SETTINGS: ack=false settings=");
            // Only the settings that are set are listed
            EnumMap map = new EnumMap<>(OkHttpFrameLogger.SettingParams.class);
            for (OkHttpFrameLogger.SettingParams setting : OkHttpFrameLogger.SettingParams.values()) {
                if (settings.isSet(setting.getBit())) {
                    map.put(setting, Integer.valueOf(settings.get(setting.getBit())));
                }
            }
            logger.log(level, sb.append(map.toString()).toString());
        }
    }

    /**
     * Logs a WINDOW_UPDATE frame with its stream id and increment, on the same level check as the
     * other frames.
     */
    public final void logWindowUpdate(OkHttpFrameLogger.Direction direction, int streamId, long windowSizeIncrement) {
        if (isLoggable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(direction);
            sb.append(" WINDOW_UPDATE: streamId=");
            sb.append(streamId);
            sb.append(" windowSizeIncrement=");
            sb.append(windowSizeIncrement);
            ((Logger) first).log((Level) second, sb.toString());
        }
    }

    // Removes and returns the head of the linked queue, or null when it is empty
    public final synchronized PendingPost poll() {
        PendingPost head = (PendingPost) first;
        // When the removed item was the last one, the tail is cleared too. This keeps head and
        // tail null together, as enqueue requires.
        if (head != null && (first = head.next) == null) {
            second = null;
        }
        return head;
    }

    // Waits up to one second for an item when the queue is empty
    public final synchronized PendingPost pollWaiting() throws InterruptedException {
        // Waits only once, releasing the monitor meanwhile. A timeout or wakeup with nothing
        // queued still returns whatever poll finds, which may be null.
        if ((PendingPost) first == null) {
            wait(1000);
        }
        return poll();
    }

    /**
     * Reads the whole data file in 16 KB chunks and parses it as JSON. A missing, unreadable or
     * malformed file gives an empty object, so every field falls back to its default: null
     * strings, status 0 and zero times.
     */
    public final PersistedInstallationEntry readEntry() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject object;
        try {
            try (FileInputStream input = new FileInputStream(getDataFile())) {
                while (true) {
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
        // builder() sets the defaults first; they are then overwritten with the stored values.
        PersistedInstallationEntry.Builder entryBuilder = PersistedInstallationEntry.builder();
        entryBuilder.setFirebaseInstallationId(fid);
        // values()[status] throws ArrayIndexOutOfBoundsException for an ordinal outside the enum's
        // range. A missing Status maps to the first constant.
        entryBuilder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.values()[status]);
        entryBuilder.setAuthToken(authToken);
        entryBuilder.setRefreshToken(refreshToken);
        entryBuilder.setTokenCreationEpochInSecs(creationTime);
        entryBuilder.setExpiresInSecs(expiresIn);
        entryBuilder.setFisError(error);
        return entryBuilder.build();
    }
}
