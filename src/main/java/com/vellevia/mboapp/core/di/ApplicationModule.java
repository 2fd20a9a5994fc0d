/*
 * Builds the app's networking stack: two OkHttp clients, each wrapped in a Gson-backed Retrofit.
 * The API client, used by provideApiRetrofit against the API domain, adds a bearer token to every
 * request and, during impersonation, an impersonation id. In prod builds it can also pin the API
 * host's certificate when remote config enables it. The other client, used by provideRetrofit
 * against the main domain, only adds logging in debug builds. The repository providers return the
 * network implementation for each repository interface.
 */
package com.vellevia.mboapp.core.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.vellevia.mboapp.MboApp;
import com.vellevia.mboapp.constant.RemoteConfig;
import com.vellevia.mboapp.datalayer.login.LoginRepository;
import com.vellevia.mboapp.datalayer.menulist.MenuListRepository;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository;
import com.vellevia.mboapp.model.AppModel;
import com.vellevia.mboapp.util.BuildConfigHelperKt;
import com.vellevia.mboapp.util.EnvironmentConfig;
import com.vellevia.mboapp.util.LoginUtil;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApplicationModule {

    /**
     * A new client is built on each call, so the pinning flag and hash are read from remote config
     * at that moment; later config changes do not reach a client already built.
     */
    private final OkHttpClient apiHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (BuildConfigHelperKt.isDebugBuild()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Logging is added before the auth interceptor, so it logs each request as it was
            // before the Authorization and impersonation headers were added.
            builder.addInterceptor(loggingInterceptor);
        }

        Interceptor authInterceptor = ApplicationModule::authorizeRequest;
        builder.addInterceptor(authInterceptor);

        // Pinning is considered only in prod builds, and applied only when remote config returns
        // true for the enable flag; otherwise the client keeps its default certificate checks.
        if(BuildConfigHelperKt.isProdBuild()){
            // Init certificate pin
            MboApp.Companion companion = MboApp.Companion;
            MboApp mboApp = companion.getMboInstance();
            FirebaseRemoteConfig remoteConfig;
            Boolean certificatePinningEnabled;
            // If the app instance or its remote config is missing, the flag stays null and pinning
            // is skipped, as with the remote config's default of false.
            if (mboApp != null && (remoteConfig = mboApp.getFirebaseRemoteConfig()) != null) {
                certificatePinningEnabled = remoteConfig.getBoolean(RemoteConfig.ANDROID_SSL_PINNING_ENABLE);
            } else {
                certificatePinningEnabled = null;
            }

            if (Boolean.TRUE.equals(certificatePinningEnabled)) {
                CertificatePinner.Builder pins = new CertificatePinner.Builder();
                String domain = EnvironmentConfig.INSTANCE.getCurrentEnvConfiguration().getApiDomain();
                String formattedDomain = StringsKt.replace(domain, "https://", "", false);
                StringBuilder stringBuilder = new StringBuilder();
                // The pin is the sha256/ prefix followed by the hash string from remote config,
                // which is looked up again from the app instance here.
                stringBuilder.append("sha256/");
                MboApp hashMboApp = companion.getMboInstance();
                FirebaseRemoteConfig hashRemoteConfig;
                String pinHash;
                if (hashMboApp != null && (hashRemoteConfig = hashMboApp.getFirebaseRemoteConfig()) != null) {
                    pinHash = hashRemoteConfig.getString(RemoteConfig.SSL_PINNING_HASH);
                } else {
                    pinHash = null;
                }
                stringBuilder.append(pinHash);
                String hash = stringBuilder.toString();
                pins.add(formattedDomain, hash);
                CertificatePinner certPinner = pins.build();
                builder.certificatePinner(certPinner);
            }
        }

        return builder.build();
    }

    private final OkHttpClient httpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (BuildConfigHelperKt.isDebugBuild()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
        }

        return builder.build();
    }

    /**
     * Retrofit resolves relative endpoint paths against this base URL, which must end with a slash
     * when it has a path. Requests go through the authorized, possibly pinned, client.
     */
    public final Retrofit provideApiRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(EnvironmentConfig.INSTANCE.getCurrentEnvConfiguration().getApiDomain());
        OkHttpClient client = apiHttpClient();
        retrofitBuilder.client(client);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        return retrofitBuilder.build();
    }

    /**
     * Same Gson setup as the API instance, but against the general domain and with the client that
     * adds no auth headers.
     */
    public final Retrofit provideRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(EnvironmentConfig.INSTANCE.getCurrentEnvConfiguration().getDomain());
        OkHttpClient client = httpClient();
        retrofitBuilder.client(client);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        return retrofitBuilder.build();
    }

    /**
     * Returns the network implementation as the LoginRepository; the page registry and menu list
     * providers below follow the same pattern.
     */
    public final LoginRepository provideLoginRepository(LoginRepository.Network dataSource) {
        return dataSource;
    }

    public final PageRegistryRepository providePageRegistryRepository(PageRegistryRepository.Network dataSource) {
        return dataSource;
    }

    public final MenuListRepository provideMenuListRepository(MenuListRepository.Network dataSource) {
        return dataSource;
    }

    /**
     * Static so it can serve as the method-reference interceptor in apiHttpClient, where it runs
     * once per request.
     */
    public static Response authorizeRequest(Interceptor.Chain chain) throws IOException {
        return ApplicationModule.addAuthorizationHeader(chain);
    }

    private static final Response addAuthorizationHeader(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // The token is read from LoginUtil on every request, so a token stored later is used by
        // the next call without rebuilding the client.
        requestBuilder.addHeader("Authorization", "Bearer " + LoginUtil.INSTANCE.getAccessToken());
        AppModel appModel = AppModel.INSTANCE;
        // The impersonation header is sent only while AppModel reports the impersonate flow, and
        // it carries the current impersonate id.
        if ( appModel.isImpersonateFlow()) {
            requestBuilder.addHeader("x-impersonate-id", appModel.getImpersonateId());
        }

        return chain.proceed(requestBuilder.build());
    }
}
