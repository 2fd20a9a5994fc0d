package com.vellevia.mboapp.datalayer.menulist

import com.vellevia.mboapp.core.exception.Failure

/**
 * App specific [Failure] use for DataLayer
 */

/*MenuList*/
data class MenuListFailure(val errorMsg: String) : Failure.FeatureFailure()
