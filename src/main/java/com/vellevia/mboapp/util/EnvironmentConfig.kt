package com.vellevia.mboapp.util

import com.google.gson.Gson
import com.vellevia.mboapp.constant.Constant
import com.vellevia.mboapp.constant.FileNames
import com.vellevia.mboapp.model.Config
import com.vellevia.mboapp.model.EnvConfigModel
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.util.AssetUtilKt.readFileFromAsset

/**
 * The environment settings from assets/env_config.json and the one chosen in AppPreference.currentEnv:
 * 0 Development, 1 Pre production, 2 Production, 3 QA (the order of the settings chooser).
 */
object EnvironmentConfig {

    private lateinit var envConfigModel: EnvConfigModel

    /** Reads the settings of all four environments; runs once at app start. */
    fun configEnv() {
        envConfigModel =
            Gson().fromJson(readFileFromAsset(FileNames.ENV_CONFIG_FILE), EnvConfigModel::class.java)
    }

    @get:JvmName("currentEnvironment")
    val currentEnvironment: Int
        get() = AppPreference.currentEnv

    @get:JvmName("currentEnvConfiguration")
    val currentEnvConfiguration: Config
        get() = when (currentEnvironment) {
            0 -> envConfigModel.debug
            1 -> envConfigModel.preprod
            3 -> envConfigModel.qa
            else -> envConfigModel.prod
        }

    /** Function forms of the two properties above, as some callers spell them. */
    fun getCurrentEnvironment(): Int = currentEnvironment

    fun getCurrentEnvConfiguration(): Config = currentEnvConfiguration

    /** Only a test account may switch environments in a production build. */
    val isEligibleToChangeEnvInProd: Boolean
        get() = AppPreference.userGroup.contains(Constant.PROD_TEST_ACCOUNT_GROUP)
}
