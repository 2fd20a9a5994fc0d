/*
 * Firebase Remote Config parameter keys.
 */
package com.vellevia.mboapp.constant

import com.vellevia.mboapp.util.BuildConfigHelperKt.isProdBuild

class RemoteConfig {
    companion object {
        /**
         * Computed at class load, so it cannot be const: VersionChecker in prod builds,
         * dev_version_checker otherwise.
         */
        val KEY_VERSION_CHECK: String =
            if (isProdBuild()) "VersionChecker" else "dev_version_checker"
        const val SSL_PINNING_HASH: String = "ssl_pinning_hash"
        const val ANDROID_SSL_PINNING_ENABLE: String = "android_ssl_pinning_enable"
    }
}
