package com.vellevia.mboapp.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.vellevia.mboapp.core.exception.Failure
import com.vellevia.mboapp.core.interactor.UseCase
import com.vellevia.mboapp.core.platform.BaseViewModel
import com.vellevia.mboapp.core.platform.NetworkHandler
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryData
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryFailure
import com.vellevia.mboapp.domain.pageRegsitry.PageRegistry
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.model.PageRegistryModel
import com.vellevia.mboapp.model.PageRegistryModelItem
import com.vellevia.mboapp.util.fileExist
import com.vellevia.mboapp.util.readFile
import com.vellevia.mboapp.util.writeToFile
import timber.log.Timber

/**
 *  this class is used to get pageRegistry data
 *
 *  inject [UseCase] [PageRegistry] using constructor
 */
class PageRegistryViewModel(private val networkHandler: NetworkHandler, private val pageRegistry: PageRegistry) :
    BaseViewModel() {
    private val _state: MutableLiveData<PageRegistryState> = MutableLiveData(PageRegistryState.Idle)
    val state: LiveData<PageRegistryState> = _state
    var pageTitleLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * get pageRegistry data from server
     */
    private fun getPageRegistryFromServer() {
        // Without a network no request is made and the file fallback is not tried.
        if (networkHandler.isNetworkAvailable()) {
            pageRegistry.invoke(UseCase.None(), viewModelScope) {
                it.fold(::handlePageRegistryFailure, ::handlePageRegistryResponse)
            }
        } else _state.value = PageRegistryState.NoNetwork
    }

    /**
     * if there is some failure or exception in api call then load data from local json file
     */
    private fun handlePageRegistryFailure(failure: Failure) {
        if (fileExist("pageregistry")) {
            // The file holds the last good server response, and loading it posts no failure state.
            // Gson yields null for an empty file, which counts as no file.
            val pageRegistryDataLocal = Gson().fromJson(readFile("pageregistry"), PageRegistryData::class.java)
            if (pageRegistryDataLocal != null) setGlobalPageRegistryData(pageRegistryDataLocal.data)
            else _state.value = PageRegistryState.PageRegistryFailed
        } else {
            _state.value = PageRegistryState.PageRegistryFailed
        }
    }

    /**
     * if there is no failure or exception in api  then write values to local json file and then set global pageregistry data
     */
    private fun handlePageRegistryResponse(data: PageRegistryData) {
        // A response counts as success only with no errors and non-null data. Anything else takes
        // the same file fallback as a failed call.
        if (data.errors.isNullOrEmpty()) {
            if (data.data != null) {
                val json = Gson().toJson(data)
                writeToFile("pageregistry", json)
                setGlobalPageRegistryData(data.data)
            } else {
                handlePageRegistryFailure(PageRegistryFailure("Something went wrong, please try after sometime"))
            }
        } else {
            handlePageRegistryFailure(PageRegistryFailure("Something went wrong, please try after sometime"))
        }

    }


    /**
     * if there is some failure or exception
     */
    private fun handleUpdatePageRegistryFailure(failure: Failure) {}

    /**
     * if there is no failure or exception in api  then write values to local json file and then set global pageregistry data
     */
    private fun handleUpdatePageRegistryResponse(data: PageRegistryData) {
        // An update that fails or returns errors leaves the file and the global list as they were.
        if (data.errors.isNullOrEmpty()) {
            if (data.data != null) {
                val json = Gson().toJson(data)
                writeToFile("pageregistry", json)
                setGlobalPageRegistryData(data.data)
                Timber.i("update - page registry written to file")
            }
        }
    }


    /**
     * set values coming from api to [AppModel.pageRegistryGlobal]
     */
    private fun setGlobalPageRegistryData(list: List<PageRegistryData.PageRegistry>) {
        val registryModel = PageRegistryModel()
        list.forEach {
            registryModel.add(
                PageRegistryModelItem(
                    it.baseUrl,
                    it.refresh,
                    it.title,
                    it.transition_type,
                    it.url,
                    it.handle_params_in_mobile
                )
            )
        }
        // Replaces the global list wholesale in server order, and lookups take the first match in
        // that order.
        AppModel.pageRegistryGlobal = registryModel
    }


    /**
     * update page registry list from server
     */
    private fun updatePageRegistryFromServer() {
        pageRegistry.invoke(UseCase.None(), viewModelScope) {
            it.fold(::handleUpdatePageRegistryFailure, ::handleUpdatePageRegistryResponse)
        }

    }

    /**
     * set title of header to empty string
     */
    fun clearTitle() {
        pageTitleLiveData.value = ""
    }

    /**
     * get page registry from server if file doesnt exist, if exist then load it from the file
     * and optionally update the list from server
     */
    fun getPageRegistry(update: Boolean) {
        if (fileExist("pageregistry")) {
            // The update runs asynchronously, so the read below still sees the old file. The
            // update's response later overwrites the file and the global list.
            if (update) updatePageRegistryFromServer()
            val data = Gson().fromJson(readFile("pageregistry"), PageRegistryData::class.java)
            // Gson yields null for an empty file, and a stored empty list also falls back to the
            // server.
            if (data != null && data.data.isNotEmpty())
                setGlobalPageRegistryData(data.data)
            else
                getPageRegistryFromServer()
        } else {
            getPageRegistryFromServer()
        }
    }

    /**
     * its purpose is to find whether url data entry exist in global data by checking match with baseUrl
     * and if it exist then check its refresh status
     */
    fun isPullToRefreshEnabled(url: String?): Boolean {
        // Only the first entry whose baseUrl prefixes the url, compared case-sensitively, decides
        // refresh. A null url, a null or empty registry, or no match all give false.
        return url?.let { AppModel.pageRegistryGlobal?.takeIf { it.isNotEmpty() } }?.find {
            url.startsWith(it.baseUrl, false)
        }?.refresh
            ?: false
    }

    /**
     * set page title
     * @param title page title
     * @param url current url
     */
    fun pageTitle(title: String, url: String?) {
        if (url != null && AppModel.pageRegistryGlobal?.isNotEmpty() == true) {
            val matchedItem = AppModel.pageRegistryGlobal?.find {
                it.url.equals(url, true)
            } ?: AppModel.pageRegistryGlobal?.filter {
                url.startsWith(it.baseUrl, false)
            }?.maxByOrNull {
                it.baseUrl.length
            } ?: AppModel.pageRegistryGlobal?.find {
                Uri.parse(url).host?.let { host -> it.baseUrl.startsWith(host, false) } == true
            }
            matchedItem?.let {
                pageTitleLiveData.value = matchedItem.title
                // A registry title overrides the passed title, which is used only when nothing
                // matches.
                return@pageTitle
            }
        }
        pageTitleLiveData.value = title
    }

    sealed class PageRegistryState {
        object Idle : PageRegistryState()
        object PageRegistryFailed : PageRegistryState()
        object NoNetwork : PageRegistryState()
    }


}
