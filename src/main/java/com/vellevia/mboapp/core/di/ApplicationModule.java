package com.vellevia.mboapp.core.di;

import A7.i_2;

import G8.Z_2;

import K5.e_2;
import K5.j_2;

import R2.c_2;

import R5.n_2;

import T7.F_2;
import T7.G_2;
import T7.I_2;
import T7.O_2;
import T7.g_2;
import T7.h_2;
import T7.z_2;

import Y7.f_2;

import b6.a_2;

import com.vellevia.mboapp.MboApp;
import com.vellevia.mboapp.datalayer.login.LoginRepository;
import com.vellevia.mboapp.datalayer.menulist.MenuListRepository;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository;
import com.vellevia.mboapp.model.AppModel;
import com.vellevia.mboapp.util.BuildConfigHelperKt;
import com.vellevia.mboapp.util.EnvironmentConfig;
import com.vellevia.mboapp.util.LoginUtil;

import f8.b_2;

import g7.q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Builds the two HTTP clients, their Retrofit instances and the repository bindings.
 */
public final class ApplicationModule {

    /**
     * Client for the API domain. Interceptors are added in this order: the debug-only one first,
     * then the authorization one. Certificate pinning is added only in production builds.
     */
    private final G_2 apiHttpClient() {
        F_2 builder = new F_2();

        if (BuildConfigHelperKt.isDebugBuild()) {
            b_2 loggingInterceptor = new b_2();
            loggingInterceptor.c = 4;
            builder.c.add(loggingInterceptor);
        }

        a_2 authInterceptor = new a_2();
        builder.c.add(authInterceptor);

        if(BuildConfigHelperKt.isProdBuild()){
            // Init certificate pin
            MboApp.Companion companion = MboApp.Companion;
            MboApp mboApp = companion.getMboInstance();
            J5.b_2 remoteConfig;
            Boolean certificatePinningEnabled;
            // If the app instance or its remote config is missing, the flag stays null.
            if (mboApp != null && (remoteConfig = mboApp.getFirebaseRemoteConfig()) != null) {
                // Boolean lookup in the active configs first, then in the defaults
                j_2 handler = remoteConfig.f;
                e_2 activeConfigs = handler.c;
                String activeValue = j_2.b(activeConfigs, "android_ssl_pinning_enable");
                Pattern falsePattern = j_2.f;
                Pattern truePattern = j_2.e;
                boolean enabled = true;
                // The active value is used only if it matches the true or false pattern. Otherwise
                // the default value decides, and a missing or unmatched default gives false.
                // Example: active "maybe" with default "true" gives enabled.
                lookup: {
                    if (activeValue != null) {
                        if (truePattern.matcher(activeValue).matches()) {
                            handler.a(activeConfigs.c(), "android_ssl_pinning_enable");
                            break lookup;
                        }
                        if (falsePattern.matcher(activeValue).matches()) {
                            handler.a(activeConfigs.c(), "android_ssl_pinning_enable");
                            enabled = false;
                            break lookup;
                        }
                    }
                    String defaultValue = j_2.b(handler.d, "android_ssl_pinning_enable");
                    if (defaultValue != null) {
                        if (!truePattern.matcher(defaultValue).matches()) {
                            if (!falsePattern.matcher(defaultValue).matches()) {
                                j_2.c("android_ssl_pinning_enable", "Boolean");
                            }
                            enabled = false;
                        }
                    } else {
                        j_2.c("android_ssl_pinning_enable", "Boolean");
                        enabled = false;
                    }
                }
                certificatePinningEnabled = enabled;
            } else {
                certificatePinningEnabled = null;
            }

            l7.f_2.f(certificatePinningEnabled);
            if (certificatePinningEnabled) {
                List<g_2> pins = new ArrayList<>();
                String domain = EnvironmentConfig.INSTANCE.getCurrentEnvConfiguration().getApiDomain();
                String formattedDomain = i_2.U0(domain, "https://", "");
                // The pin string is "sha256/" followed by the remote-config value stored under
                // ssl_pinning_hash.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("sha256/");
                MboApp hashMboApp = companion.getMboInstance();
                J5.b_2 hashRemoteConfig;
                String pinHash;
                if (hashMboApp != null && (hashRemoteConfig = hashMboApp.getFirebaseRemoteConfig()) != null) {
                    pinHash = hashRemoteConfig.b("ssl_pinning_hash");
                } else {
                    pinHash = null;
                }
                stringBuilder.append(pinHash);
                String hash = stringBuilder.toString();
                pins.add(new g_2(formattedDomain, hash));
                h_2 certPinner = new h_2(q_2.A0(pins), null);
                // builder.C is cleared only when the new pinner differs from the one already set,
                // and then the new pinner is stored.
                if (!l7.f_2.b(certPinner, builder.u)) {
                    builder.C = null;
                }
                builder.u = certPinner;
            }
        }

        return new G_2(builder);
    }

    /**
     * Client for the general domain. It has no authorization interceptor and no pinning; only
     * debug builds add an interceptor.
     */
    private final G_2 httpClient() {
        F_2 builder = new F_2();

        if (BuildConfigHelperKt.isDebugBuild()) {
            b_2 loggingInterceptor = new b_2();
            loggingInterceptor.c = 2;
            builder.c.add(loggingInterceptor);
        }

        return new G_2(builder);
    }

    /**
     * Retrofit for the API domain. It uses the client that carries authorization and, in
     * production builds, pinning.
     */
    public final Z_2 provideApiRetrofit() {
        c_2 retrofitBuilder = new c_2();
        retrofitBuilder.a(EnvironmentConfig.INSTANCE.getCurrentEnvConfiguration().getApiDomain());
        G_2 client = apiHttpClient();
        // apiHttpClient always returns a new object, so this check never fires.
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.d = client;
        n_2 gson = new n_2();
        H8.a_2 converterFactory = new H8.a_2(gson);
        ((List) retrofitBuilder.b).add(converterFactory);
        return retrofitBuilder.b();
    }

    /**
     * Same setup as provideApiRetrofit, but it uses getDomain() and the plain client. Requests
     * sent through it get no Authorization header from this module.
     */
    public final Z_2 provideRetrofit() {
        c_2 retrofitBuilder = new c_2();
        retrofitBuilder.a(EnvironmentConfig.INSTANCE.getCurrentEnvConfiguration().getDomain());
        G_2 client = httpClient();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.d = client;
        n_2 gson = new n_2();
        H8.a_2 converterFactory = new H8.a_2(gson);
        ((List) retrofitBuilder.b).add(converterFactory);
        return retrofitBuilder.b();
    }

    /**
     * Each binding returns the network implementation unchanged, typed as the repository
     * interface.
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
     * Static entry point that passes the same chain to addAuthorizationHeader.
     */
    public static O_2 authorizeRequest(f_2 chain) {
        return ApplicationModule.addAuthorizationHeader(chain);
    }

    /**
     * The token is read on every request, so a changed token takes effect without rebuilding the
     * client. x-impersonate-id is added only while the impersonate flow is active.
     */
    private static final O_2 addAuthorizationHeader(z_2 chain)  {
        // The chain must be an f_2. Any other z_2 implementation throws ClassCastException here.
        f_2 authenticatedRequest = (f_2) chain;
        I_2 build = authenticatedRequest.e.a();
        build.a("Authorization", "Bearer " + LoginUtil.INSTANCE.getAccessToken());
        AppModel appModel = AppModel.INSTANCE;
        if ( appModel.isImpersonateFlow()) {
            build.a("x-impersonate-id", appModel.getImpersonateId());
        }

        return authenticatedRequest.b(build.b());
    }
}
