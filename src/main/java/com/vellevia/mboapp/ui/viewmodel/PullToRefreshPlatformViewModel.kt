/*
 * Builds a download URL from a string handed in by the UI and passes it to DownloadUtil, which
 * fetches either an onboarding talents CSV or a pay statement PDF. download picks the builder by
 * type code. The onboarding builder parses the filter JSON with Gson into OnboardingFilterModel
 * and appends query filters. The pay statement builder instead places the whole string as an id in
 * the path. Both start from the current environment's apiDomain and stamp the file name with
 * yyyyMMdd_HHmmss, but only failures in the onboarding builder set state to DownloadFailed.
 */
package com.vellevia.mboapp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.core.platform.BaseViewModel
import com.vellevia.mboapp.model.OnboardingFilterModel
import com.vellevia.mboapp.util.DownloadUtil
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.DateUtilKt.getCurrentDateTime
import timber.log.Timber

class PullToRefreshPlatformViewModel : BaseViewModel() {

    // Download state
    private val _state = MutableLiveData<DownloadState>(DownloadState.Idle)
    val state: LiveData<DownloadState>
        get() = _state

    // Download type constants
    companion object {
        /**
         * Type codes matched by download; any other value falls through the when and does nothing.
         */
        const val TYPE_ONBOARDING = 1
        const val TYPE_PAY_STATEMENT_PDF = 2
    }

    private fun downloadOnboarding(filterJson: String,downloadFailureToast: String) {
        val url = StringBuilder()
        // The domain goes in first so every path and query part below is appended after it.
        url.append(EnvironmentConfig.currentEnvConfiguration.apiDomain)
        try {
            // Every backslash is removed, not only escape ones, so that \" becomes ", and the
            // encoding's outer quotes are trimmed before Gson parses the string.
            val filterJson = filterJson.replace("\\", "").trim().trim('"') // Unescape the JSON String
            // Gson returns null for an empty string, so an input that unescapes to nothing takes
            // the else branch rather than throwing.
            val onboardingFilterModel = Gson().fromJson(filterJson, OnboardingFilterModel::class.java)
            if(onboardingFilterModel != null) {
                // A currentEnvironment of 3 selects the -qa path prefix; every other value uses
                // the plain onboarding path.
                if(EnvironmentConfig.currentEnvironment == 3)
                    url.apply {
                        append("/onboarding-qa/projects/onboardingTalents/csv?")
                    }
                else
                {
                    url.apply {
                        append("/onboarding/projects/onboardingTalents/csv?")
                    }
                }

                // sort is written without a leading &, so when it is empty the next parameter
                // follows the ? directly, e.g. only sortOrder "asc" gives "csv?&sortOrder=asc".
                if(onboardingFilterModel.state.filterDataObj.sort.isNotEmpty()){
                    url.append("sort="+onboardingFilterModel.state.filterDataObj.sort)
                }
                if(onboardingFilterModel.state.filterDataObj.sortOrder.isNotEmpty()){
                    url.append("&sortOrder="+onboardingFilterModel.state.filterDataObj.sortOrder)
                }
                if(onboardingFilterModel.state.filterDataObj.status.isNotEmpty()) {
                    // Only spaces are percent-encoded, after lowercasing, so status "In Progress"
                    // becomes "&filter=ONBOARDING_STATUS%20in%20(in%20progress)".
                    val lowerStatus=onboardingFilterModel.state.filterDataObj.status.lowercase()
                    url.append("&filter=ONBOARDING_STATUS%20in%20("+lowerStatus.replace(" ","%20")+")")
                }
                if(onboardingFilterModel.state.filterDataObj.searchQuery.isNotEmpty()) {
                    // Unlike status, the search query keeps its case; only its spaces become %20.
                    url.append("&filter=name_category_role%20in%20("+onboardingFilterModel.state.filterDataObj.searchQuery.replace(" ","%20")+")")
                }
                if(onboardingFilterModel.state.filterDataObj.classification.isNotEmpty()) {
                    // joinToString uses its default ", " separator, so classification ["A", "B"]
                    // yields "type%20in%20(A, B)" with the separator left unencoded.
                    url.append("&filter=type%20in%20("+onboardingFilterModel.state.filterDataObj.classification.joinToString { it }+")")
                }
                // After this hand-off the method sets no state, so a successful download leaves
                // state at its previous value.
                DownloadUtil.downloadAndForgetFromUrl(
                        MboApp.applicationContext(),
                        url.toString(),
                        String.format("Contoso_Onboarding_%s.csv",getCurrentDateTime("yyyyMMdd_HHmmss")),
                        "Contoso onboarding",
                        "text/csv",
                        downloadFailureToast
                )
            }else {
                Timber.i("On boarding download fail. onboardingFilterModel is null")
                _state.value = DownloadState.DownloadFailed
            }
        }catch (e: Exception) {
            Timber.i("On boarding download fail. exception ${e}")
            _state.value = DownloadState.DownloadFailed
        }
    }

    private fun downloadPayStatementPdf(filterJson: String,downloadFailureToast: String) {
        // Same unescaping as the onboarding path: every backslash is dropped and surrounding
        // quotes trimmed, so "\"abc\"" becomes abc.
        val payStatementId=filterJson.replace("\\", "").trim().trim('"') // Unescape the JSON String
        val url = StringBuilder()
        url.apply {
            append(EnvironmentConfig.currentEnvConfiguration.apiDomain)
            if(EnvironmentConfig.currentEnvironment == 3)
                 append("/portal-qa/paystatement/download/")
            else
                append("/portal/paystatement/download/")
            // The id is inserted into the path as is, with no encoding, between the download
            // prefix and "/pdf".
            append(payStatementId)
            append("/pdf")
        }
        DownloadUtil.downloadAndForgetFromUrl(
                MboApp.applicationContext(),
                url.toString(),
                String.format("Contoso_Pay_statement_%s.pdf",getCurrentDateTime("yyyyMMdd_HHmmss")),
                "Contoso pay statement",
                "application/pdf",
                downloadFailureToast
        )
    }

    /**
     * The download triggering point.
     * @param type download type
     * @param downloadFilterJson filter JSON or pay statement id
     * @param toastMsg message passed on to the download
     */
    fun download(type: Int,downloadFilterJson: String,toastMsg: String) {
        // The filter string means JSON for onboarding but a bare id for pay statements, and the
        // toast text is forwarded unchanged.
        when (type) {
            TYPE_ONBOARDING -> downloadOnboarding(downloadFilterJson,toastMsg)
            TYPE_PAY_STATEMENT_PDF -> downloadPayStatementPdf(downloadFilterJson,toastMsg)
        }
    }


    sealed class DownloadState {
        object Idle : DownloadState()
        object DownloadSuccess : DownloadState()
        object DownloadFailed : DownloadState()
    }
}
