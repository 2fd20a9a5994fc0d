/*
 * Feature-specific failure carrying an error message string for login requests.
 */
package com.vellevia.mboapp.datalayer.login

import com.vellevia.mboapp.core.exception.Failure

data class LoginFailure(val errorMsg: String) : Failure.FeatureFailure()
