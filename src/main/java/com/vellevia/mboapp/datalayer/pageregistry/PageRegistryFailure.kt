package com.vellevia.mboapp.datalayer.pageregistry

import com.vellevia.mboapp.core.exception.Failure

/**
 * App specific [Failure] use for DataLayer
 */

/*PageRegistry*/
data class PageRegistryFailure(val errorMsg: String) : Failure.FeatureFailure()
