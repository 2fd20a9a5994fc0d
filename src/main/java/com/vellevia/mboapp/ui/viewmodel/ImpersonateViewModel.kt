/*
 * Loads the navigation menu and page registry for an impersonated session and reports progress
 * through the NavigationState LiveData. getMenuListFromServer checks the network, replays any menu
 * cached in AppModel, sets Loading, then runs the MenuList use case in viewModelScope. The result
 * reaches handleMenuListResponse, which checks errors and authorization, caches the data, and then
 * either emits ShowLandingPage or splits the items into bottomNavList and sideMenuList.
 * getPageRegistryFromServer turns registry entries into a PageRegistryModel stored in AppModel.
 * Set dashboardFlow before fetching, since it decides whether the landing page is offered.
 */
package com.vellevia.mboapp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vellevia.mboapp.core.exception.Failure
import com.vellevia.mboapp.core.interactor.UseCase
import com.vellevia.mboapp.core.platform.BaseViewModel
import com.vellevia.mboapp.core.platform.NetworkHandler
import com.vellevia.mboapp.datalayer.menulist.MenuListData
import com.vellevia.mboapp.datalayer.menulist.MenuListFailure
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryData
import com.vellevia.mboapp.domain.menulist.MenuList
import com.vellevia.mboapp.domain.pageRegsitry.PageRegistry
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.model.NavigationModel
import com.vellevia.mboapp.model.NavigationModelItem
import com.vellevia.mboapp.model.PageRegistryModel
import com.vellevia.mboapp.model.PageRegistryModelItem
import com.vellevia.mboapp.model.StaticMenu
import timber.log.Timber

class ImpersonateViewModel(
    private val networkHandler: NetworkHandler,
    private val menuList: MenuList,
    private val pageRegistry: PageRegistry
) : BaseViewModel() {

    /**
     * When true, the landing page branch is skipped so the menu lists are always built from the
     * response.
     */
    var dashboardFlow = false

    var bottomNavList : MutableLiveData<List<NavigationModelItem>> = MutableLiveData()
    var sideMenuList : MutableLiveData<List<NavigationModelItem>> = MutableLiveData()

    private val _state = MutableLiveData<NavigationState>(NavigationState.Idle)
    val state: LiveData<NavigationState> = _state

    sealed class NavigationState {
        object Idle : NavigationState()
        object Loading : NavigationState()
        object NavMenuReceived : NavigationState()
        object NavMenuFailed : NavigationState()
        class UnAuthorized(val msg : String? = null) : NavigationState()
        class ShowLandingPage(val landingPageUrl : String) : NavigationState()
        object NoNetwork : NavigationState()
    }

    /**
     * Returns null after emitting NavMenuFailed when dynamic_menu is missing, so the caller just
     * stops. Otherwise each dynamic item is copied in server order.
     */
    private fun getNavigationModel(list: MenuListData.MenuList): NavigationModel? {

        if(list.dynamic_menu == null){
            _state.value = NavigationState.NavMenuFailed
            return null
        }

        val navigationModel = NavigationModel()
        val navigationModelItems = ArrayList<NavigationModelItem>()

        list.dynamic_menu.forEach { dynamicMenuItem ->
            navigationModelItems.add(
                NavigationModelItem(
                    dynamicMenuItem.nav_bottom_bar_icon_name,
                    dynamicMenuItem.nav_display_title,
                    dynamicMenuItem.nav_id,
                    dynamicMenuItem.nav_rank,
                    dynamicMenuItem.nav_url,
                    dynamicMenuItem.promotable_to_bottom_bar
                )
            )
        }

        navigationModel.navList = navigationModelItems

        // Without a static menu, navigationModel keeps whatever staticMenu NavigationModel starts
        // with.
        if(list.static_menu != null){
            val staticMenu = StaticMenu(
                list.static_menu.account_profile?.name,
                list.static_menu.account_settings.url
            )
            navigationModel.staticMenu = staticMenu
        }

        return navigationModel
    }

    private fun handleMenuListFailure(failure: Failure) {
        Timber.i("menu list api failed")
        _state.value = NavigationState.NavMenuFailed
    }

    /**
     * Checks run in this order: a null response changes nothing and leaves the state at Loading;
     * missing data gives NavMenuFailed; any errors give a failure; missing authorization gives
     * UnAuthorized with a fixed message; and authorized == false gives UnAuthorized with the
     * server's message.
     */
    private fun handleMenuListResponse(data: MenuListData?) {

        if(data != null){
            if(data.data != null){
                if(!data.errors.isNullOrEmpty()){
                    handleMenuListFailure(MenuListFailure("Something went wrong, please try after sometime"))
                    return
                }

                if(data.data.authorization == null){
                    _state.value = NavigationState.UnAuthorized("Sorry, your account doesn't have access to the mobile app yet. " +
                            "We're working to make it accessible to everyone.")
                    return
                }else if(!data.data.authorization.authorized){
                    _state.value = NavigationState.UnAuthorized(data.data.authorization.message)
                    return
                }

                // Cached only after authorization passes, so the replay in getMenuListFromServer
                // only ever shows an authorized response.
                AppModel.impersonateMenuData = data


                // A landing page with an empty url, for example "", fails isNotEmpty and falls
                // through to building the menu.
                if (!dashboardFlow && data.data.landing_page!=null && data.data.landing_page?.url?.isNotEmpty() == true) {

                    Timber.i("show landing page")

                    _state.value = NavigationState.ShowLandingPage(data.data.landing_page!!.url!!)

                    return
                }


                val navigationModel = getNavigationModel(data.data) ?: return

                // Each item lands in exactly one list. For example, promotable items ranked 3 and
                // 1 plus a non-promotable item ranked 2 give bottom [1, 3] and side [2].
                bottomNavList.value = navigationModel.navList.filter { navigationModelItem -> navigationModelItem.promotable_to_bottom_bar }.sortedBy { it.nav_rank }

                sideMenuList.value = navigationModel.navList.filter { navigationModelItem -> !navigationModelItem.promotable_to_bottom_bar }.sortedBy { it.nav_rank }

                _state.value = NavigationState.NavMenuReceived
            }else{
                _state.value = NavigationState.NavMenuFailed
            }



        }

    }


    private fun handlePageRegistryFailure(failure: Failure) {

    }

    /**
     * A null data field leaves the previously stored registry untouched.
     */
    private fun handlePageRegistryResponse(data: PageRegistryData) {
        if(data.data != null){
            setGlobalPageRegistryData(data.data)
        }

    }

    private fun setGlobalPageRegistryData(list: List<PageRegistryData.PageRegistry>?) {
        val registryModel = PageRegistryModel()

        // The only caller passes a list it has already checked for null.
        list!!.forEach { registryItem ->

            registryModel.add(
                PageRegistryModelItem(
                    registryItem.baseUrl,
                    registryItem.refresh,
                    registryItem.title,
                    registryItem.transition_type,
                    registryItem.url,
                    registryItem.handle_params_in_mobile
                )
            )

        }

        AppModel.impersonatePageRegistryGlobal = registryModel
    }


    /**
     * Without a network, NoNetwork is emitted and the cache is not replayed.
     */
    fun getMenuListFromServer() {


        if(!networkHandler.isNetworkAvailable()){
            _state.value = NavigationState.NoNetwork
            return
        }

        // Show the cached menu right away while a fresh copy is requested
        if (AppModel.impersonateMenuData != null) {
            // Runs the full handler at once. Any NavMenuReceived or ShowLandingPage it emits is
            // replaced by Loading on the next step, but the filled lists remain.
            handleMenuListResponse(AppModel.impersonateMenuData)
        }

        _state.value = NavigationState.Loading

        menuList(UseCase.None(),viewModelScope) {
            // Left values go to the failure handler, and right values go to the response handler.
            it.fold(::handleMenuListFailure, ::handleMenuListResponse)
        }
    }


    fun getPageRegistryFromServer() {

        if(!networkHandler.isNetworkAvailable()){
            _state.value = NavigationState.NoNetwork
            return
        }

        // No Loading state is emitted here, and the failure handler does nothing, so a failed
        // registry call leaves state unchanged.
        pageRegistry(UseCase.None(),viewModelScope) {
            it.fold(::handlePageRegistryFailure, ::handlePageRegistryResponse)
        }
    }


    /**
     * Builds up to two capital initials from the words of the user's name. For example, "ab cd ef"
     * gives "ACE", which is cut to "AC". Extra spaces produce empty words that add nothing. A null
     * user or name returns "".
     */
    fun getUserNameLetters(): String {
        var text = ""

        try {
            if(AppModel.userInfo != null){
                AppModel.userInfo?.name?.split(" ")?.forEach {
                    text += it.take(1).uppercase()
                }
                return text.take(2)
            }

        }catch (e: Exception){
            Timber.i("exception in getUserNameLetters "+e)
            e.printStackTrace()
        }
        return text
    }

}
