/*
 * Loads the app's navigation menu, either from a cached JSON file named "menulist" or from the
 * server through the MenuList use case. getMenuList and getMenuListFromLocal are the entry points:
 * they read the cache, fill AppModel's roles and menu data, split the items into bottom-bar and
 * side-menu lists, and publish a NavigationState. Server results go to handleMenuListResponse or
 * handleMenuListFailure, and an authorized response is written back to the cache file. The
 * resume-time refresh only rewrites AppModel and the cache; it never changes the published lists
 * or state.
 */
package com.vellevia.mboapp.ui.viewmodel

import timber.log.Timber
import com.google.gson.Gson
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vellevia.mboapp.core.exception.Failure
import com.vellevia.mboapp.core.interactor.UseCase
import com.vellevia.mboapp.core.platform.BaseViewModel
import com.vellevia.mboapp.core.platform.NetworkHandler
import com.vellevia.mboapp.datalayer.menulist.MenuListData
import com.vellevia.mboapp.datalayer.menulist.MenuListFailure
import com.vellevia.mboapp.domain.menulist.MenuList
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.model.NavigationModel
import com.vellevia.mboapp.model.NavigationModelItem
import com.vellevia.mboapp.model.StaticMenu
import com.vellevia.mboapp.util.fileExist
import com.vellevia.mboapp.util.readFile
import com.vellevia.mboapp.util.writeToFile

class MainNavigationViewModel(private val networkHandler: NetworkHandler, private val menuList: MenuList) :
                BaseViewModel() {


    /**
     * UnAuthorized carries either the server's authorization message or a fixed text set in
     * handleMenuListResponse.
     */
    sealed class NavigationState() {
        object Idle : NavigationState()
        object Loading : NavigationState()
        object NavMenuReceived : NavigationState()
        object NavMenuFailed : NavigationState()
        object NoNetwork : NavigationState()
        object LocalNavMenuReceived : NavigationState()
        object NoLocalNavMenu : NavigationState()
        class UnAuthorized(val msg: String? = null) : NavigationState()
    }

    /**
     * Holds only items whose promotable_to_bottom_bar is true, sorted ascending by nav_rank;
     * sideMenuList gets the rest. Both are set with postValue, so they update asynchronously.
     */
    var bottomNavList: MutableLiveData<List<NavigationModelItem>> = MutableLiveData()
    var sideMenuList: MutableLiveData<List<NavigationModelItem>> = MutableLiveData()
    private val _state: MutableLiveData<NavigationState> = MutableLiveData(NavigationState.Idle)
    val state: LiveData<NavigationState> = _state


    /**
     * With no network it sets NoNetwork and sends no request. Otherwise it sets Loading, and the
     * use case's result is folded into the failure or response handler.
     */
    private fun getMenuListFromServer() {
        if (!networkHandler.isNetworkAvailable()) {
            _state.value = NavigationState.NoNetwork
            return
        }
        _state.value = NavigationState.Loading
        menuList.invoke(UseCase.None(), viewModelScope) {
            it.fold(::handleMenuListFailure, ::handleMenuListResponse)
        }
    }

    /**
     * Returns null and sets NavMenuFailed when the list or its dynamic_menu is null. Entries are
     * copied in server order; sorting happens later at the call sites.
     */
    private fun getNavigationModel(list: MenuListData.MenuList?): NavigationModel? {
        if (list?.dynamic_menu == null) {
            _state.value = NavigationState.NavMenuFailed
            return null
        }
        val navModel = NavigationModel()
        val navModelList = arrayListOf<NavigationModelItem>()
        for (menuItem in list.dynamic_menu) {
            val item = NavigationModelItem(menuItem.nav_bottom_bar_icon_name, menuItem.nav_display_title,
                            menuItem.nav_id, menuItem.nav_rank, menuItem.nav_url, menuItem.promotable_to_bottom_bar)

            navModelList.add(item)
        }
        navModel.navList = navModelList
        if (list.static_menu != null) {
            val staticMenu = StaticMenu(list.static_menu.account_profile?.name, list.static_menu.account_settings.url)
            navModel.staticMenu = staticMenu
        }
        return navModel
    }

    /**
     * The failure value is not inspected; any failure falls back to the cached file. A cache
     * without a dynamic_menu ends in NavMenuFailed through getNavigationModel.
     */
    private fun handleMenuListFailure(failure: Failure) {
        Timber.i("menu list api failed")
        if (fileExist("menulist")) {
            val list = Gson().fromJson(readFile("menulist"), MenuListData.MenuList::class.java)
            val navModel = getNavigationModel(list) ?: return
            // Example: promotable items with ranks 3 and 1 plus a non-promotable item of rank 2
            // give a bottom list ordered [1, 3] and a side list of [2].
            bottomNavList.postValue(navModel.navList.filter { it.promotable_to_bottom_bar }.sortedBy { it.nav_rank })
            sideMenuList.postValue(navModel.navList.filter { !it.promotable_to_bottom_bar }.sortedBy { it.nav_rank })
            _state.value = NavigationState.NavMenuReceived
        } else {
            _state.value = NavigationState.NavMenuFailed

        }
    }

    private fun handleMenuListResponse(data: MenuListData?) {
        data?.let {
            // A response carrying errors is treated like a failed call, so the cached menu is used
            // if one exists.
            if (!data.errors.isNullOrEmpty()) {
                handleMenuListFailure(MenuListFailure("Something went wrong, please try after sometime"))
                return
            }
            if (data.data != null) {
                // A missing authorization block gives a fixed message, while authorized == false
                // passes on the server's own message.
                if (data.data.authorization == null) {
                    _state.value = NavigationState.UnAuthorized("Sorry, your account doesn't have access to the mobile app yet. We're working to make it accessible to everyone.")
                    return
                }
                if (data.data.authorization.authorized) {
                    // joinToString uses ", " by default, so roles ["admin", "staff"] become
                    // "admin, staff".
                    AppModel.userRoles = data.data.authorization.role.joinToString()
                    AppModel.menuListData = data.data
                    val json = Gson().toJson(data.data)
                    // Only data.data is cached, which is the MenuListData.MenuList type that the
                    // read paths parse back.
                    writeToFile("menulist", json)
                    _state.value = NavigationState.NavMenuReceived
                } else {
                    _state.value = NavigationState.UnAuthorized(data.data.authorization.message)
                }
            } else {
                _state.value = NavigationState.NavMenuFailed
            }
        }
    }

    /**
     * Errors from the background refresh are ignored, leaving the state and the cache as they
     * were.
     */
    private fun handleUpdateMenuListFailure(failure: Failure) {}

    private fun handleUpdateMenuListResponse(data: MenuListData?) {
        data?.let {
            // Only an authorized response overwrites the cache, so an unauthorized or empty reply
            // keeps the previous menu.
            if (data.data != null && data.data.authorization?.authorized == true) {
                AppModel.userRoles = data.data.authorization.role.joinToString()
                AppModel.menuListData = data.data
                val json = Gson().toJson(data.data)
                writeToFile("menulist", json)
            }
        }
    }

    private fun updateMenuListFromServer() {
        menuList.invoke(UseCase.None(), viewModelScope) {
            it.fold(::handleUpdateMenuListFailure, ::handleUpdateMenuListResponse)
        }
    }

    /**
     * When a cache exists, the resume refresh starts first, but the cached copy is still published
     * right away. The refreshed file only affects later reads. A cache that parses to null, or no
     * cache at all, falls through to a server fetch.
     */
    fun getMenuList(onResumeCase: Boolean) {
        if (fileExist("menulist")) {
            if (onResumeCase) {
                updateMenuListFromServer()
            }
            val list = Gson().fromJson(readFile("menulist"), MenuListData.MenuList::class.java)
            if (list != null) {
                AppModel.userRoles = list.authorization.role.joinToString()
                AppModel.menuListData = list
                val navModel = getNavigationModel(list) ?: return
                bottomNavList.postValue(navModel.navList.filter { it.promotable_to_bottom_bar }.sortedBy { it.nav_rank })
                sideMenuList.postValue(navModel.navList.filter { !it.promotable_to_bottom_bar }.sortedBy { it.nav_rank })
                _state.value = NavigationState.NavMenuReceived
            } else {
                getMenuListFromServer()
            }
        } else {
            getMenuListFromServer()
        }
    }

    /**
     * Never contacts the server. The LocalNavMenuReceived state lets observers tell this path
     * apart from getMenuList's NavMenuReceived.
     */
    fun getMenuListFromLocal() {
        if (fileExist("menulist")) {
            val list = Gson().fromJson(readFile("menulist"), MenuListData.MenuList::class.java)
            AppModel.userRoles = list?.authorization!!.role.joinToString()
            AppModel.menuListData = list
            val navModel = getNavigationModel(list) ?: return
            bottomNavList.postValue(navModel.navList.filter { it.promotable_to_bottom_bar }.sortedBy { it.nav_rank })
            sideMenuList.postValue(navModel.navList.filter { !it.promotable_to_bottom_bar }.sortedBy { it.nav_rank })
            _state.value = NavigationState.LocalNavMenuReceived
        } else {
            Timber.i("no local menu list available")
            _state.value = NavigationState.NoLocalNavMenu
        }
    }

    /**
     * Returns true only when AppModel.menuListData has a landing_page whose url is non-empty, so
     * it depends on one of the load paths having filled AppModel first.
     */
    fun showLandingPage(): Boolean {
        if (AppModel.menuListData != null && AppModel.menuListData?.landing_page != null) {
            AppModel.menuListData?.landing_page?.let {
                if (it?.url?.isNotEmpty() == true) {
                    return true
                }
            }
        }
        return false
    }

}
