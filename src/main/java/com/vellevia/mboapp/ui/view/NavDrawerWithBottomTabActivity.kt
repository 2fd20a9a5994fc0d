/*
 * Hosts the signed-in main screen: a side drawer and a bottom tab bar, both built from menu lists
 * that MainNavigationViewModel emits, with one pull-to-refresh web view fragment per bottom tab.
 * On every start it checks whether the last open date is before today, and if so it asks for
 * biometrics or logs out; otherwise it loads the menus and the page registry. Session and browser
 * sign-in states lead to logout, and logout ends on the native login screen. Portal messages open
 * native bottom-sheet pickers, and native replies go to the active tab fragment. Tabs are kept in
 * bottomTabContentList, indexed by menu item order, with activeFragment marking the one shown.
 */
package com.vellevia.mboapp.ui.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityOptionsCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.ActivityNavDrawerBinding
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.model.NavigationModelItem
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.dialog.NativePopUpDialog
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import com.vellevia.mboapp.ui.view.webview.PullToRefreshPlatformWebViewFragment
import com.vellevia.mboapp.ui.view.webview.PullToRefreshPlatformWebViewFragment.Companion.newInstance
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel
import com.vellevia.mboapp.ui.viewmodel.NativeComponentState
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel
import com.vellevia.mboapp.ui.viewmodel.PortalToNativeViewModel
import com.vellevia.mboapp.ui.viewmodel.login.BrowserSignInViewModel
import com.vellevia.mboapp.ui.viewmodel.login.BrowserState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.ui.widget.EditTextDialog
import com.vellevia.mboapp.util.LoginUtil
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.AppUtilKt.appVersionName
import com.vellevia.mboapp.util.biometric.BiometricAuthListener
import com.vellevia.mboapp.util.biometric.BiometricUtil
import com.vellevia.mboapp.util.DrawableMappingKt.getDrawableMappingForBottomMenu
import com.vellevia.mboapp.util.DrawableMappingKt.getDrawableMappingForSideMenu
import com.vellevia.mboapp.util.DrawableMappingKt.getLeftMenuBackground
import com.vellevia.mboapp.util.getNavigationBarHeight
import com.vellevia.mboapp.util.getStatusBarHeight
import com.vellevia.mboapp.util.transition
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NavDrawerWithBottomTabActivity : Hilt_NavDrawerWithBottomTabActivity(), EditTextDialog.NoticeDialogListener,
    BiometricAuthListener {
    /**
     * Set when a user-started logout begins and cleared when the browser logout result arrives;
     * while it is set, navigation state changes leave the "logging out" progress dialog on screen.
     */
    private var isLogoutInProgress = false
    private lateinit var navView: NavigationView
    private lateinit var bottomNavView: BottomNavigationView

    /**
     * Holds one fragment per bottom tab, in the order the menu items were added, so a tab
     * MenuItem's order is its index here; configBottomTabContent fills it once.
     */
    private val bottomTabContentList: ArrayList<PullToRefreshPlatformWebViewFragment> =
        arrayListOf()
    /**
     * The tab fragment that is currently shown; a tab switch hides it, and native-to-portal
     * messages go to it. configBottomTabContent assigns it first.
     */
    private lateinit var activeFragment: PullToRefreshPlatformWebViewFragment

    private val browserSignInViewModel: BrowserSignInViewModel by viewModels()
    private val sessionTokenViewModel: SessionTokenViewModel by viewModels()
    private val mainNavigationViewModel: MainNavigationViewModel by viewModels()
    private val pageRegistryViewModel: PageRegistryViewModel by viewModels()
    private val portalToNativeViewModel: PortalToNativeViewModel by viewModels()

    private lateinit var binding: ActivityNavDrawerBinding
    /**
     * Counts biometric errors for the life of this activity; a success does not reset it.
     */
    private var biometricRetry = 0
    /**
     * Either of these two error codes counts as the user dismissing the prompt, and
     * onBiometricAuthenticationError finishes the activity for it.
     */
    private val cancelCode = BiometricPrompt.ERROR_NEGATIVE_BUTTON
    private val cancelByOutsideTouchCode = BiometricPrompt.ERROR_USER_CANCELED

    /**
     * Snapshot of the selected environment; it is taken again when logout is clicked and written
     * back in onLogOut, so logging out keeps the chosen environment.
     */
    private var lastEnvSelected: Int = AppPreference.currentEnv

    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets the window draw under the status and navigation bars; the padding that follows
        // pushes content back out from under both bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.appBarMain.rootLayout.setPadding(
            0,
            getStatusBarHeight(this),  // top
            0,
            getNavigationBarHeight(this)  // bottom
        )
        // A null tint list shows drawer icons in their own drawable colors instead of a uniform
        // tint.
        binding.navView.itemIconTintList = null

        setSupportActionBar(binding.appBarMain.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val drawerLayout: DrawerLayout = binding.drawerLayout
        setDrawerLayoutListener(drawerLayout)

        navView = binding.navView
        bottomNavView = binding.appBarMain.contentMain.bottomNavView

        // The up icon is removed even though home-as-up is enabled; the drawer is reached through
        // the profile name click listener instead.
        binding.appBarMain.toolbar.navigationIcon = null
        binding.appBarMain.toolbar.findViewById<TextView>(R.id.profileName).setOnClickListener(DrawerClickDispatcher(drawerLayout, 0))
        addLifeCycleObserver()
        observeLoginStatus()
        // Triggers the session state that observeLoginStatus handles; the observer is registered
        // just before, so the first emission is not missed.
        sessionTokenViewModel.updateUserInfo()

        observeBrowserLoginUpdate()

        binding.logout.setOnClickListener(ViewClickDispatcher(1, this))
        observePortalToNativeMsg()
        observeNativeToPortalMsg()

        binding.versionTextView.text = getString(R.string.version) + appVersionName()
    }

    /**
     * Starts a user logout: it flags the logout, shows the progress dialog and records the
     * environment, and the result comes back through observeBrowserLoginUpdate.
     */
    fun onLogoutClick(view: View?) {
        isLogoutInProgress = true
        showProgressDialog(this, getString(R.string.logging_out))
        lastEnvSelected = AppPreference.currentEnv
        browserSignInViewModel.logoutOfBrowser(this)
    }

    override fun onResume() {
        super.onResume()
        // Publishes the visible toolbar title again each time the screen returns to the
        // foreground.
        MboApp.mboInstance?.setPageTitle(binding.appBarMain.titleTv.text.toString())
        // The event bus is registered only between onResume and onPause, so portal events arrive
        // only while this screen is in the foreground.
        portalToNativeViewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        portalToNativeViewModel.unRegisterEventBus()
    }

    private fun setDrawerLayoutListener(drawerLayout: DrawerLayout) {

        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {

            // The previous slide offset, used to tell whether the drawer is opening or closing.
            // Example: going from 0.2 to 0.5 counts as opening and sets light-status-bar
            // appearance off; going from 0.5 to 0.3 turns it on; an equal offset changes nothing.
            var last: Float = 0f

            override fun onDrawerClosed(drawerView: View) {
                // Reapplies the drawer header background each time the drawer finishes closing.
                binding.navView.getHeaderView(0).background =
                    getLeftMenuBackground(this@NavDrawerWithBottomTabActivity)
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                // Switch the status bar icon appearance depending on the slide direction
                if (slideOffset > last) {
                    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

                } else if (slideOffset < last) {
                    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

                }
                last = slideOffset

            }

            override fun onDrawerStateChanged(newState: Int) {

            }

        })

    }

    private fun addLifeCycleObserver() {
        // Runs on every onStart, including a return from the background, so the business-day check
        // happens on every start and not only on creation.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)

                //Check for a new business day to decide whether the user must sign in again
                binding.blankView.visibility = View.VISIBLE
                checkNewBusinessDay()
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Lets the navigation controller handle up first, and falls back to the activity's default
        // handling when it does not.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Finishes after starting the login activity, so back does not return to the signed-in screen.
     */
    private fun showLoginScreen() {
        startActivity(Intent(this, NativeLoginActivity::class.java))
        pushAnimation()
        finish()
    }

    private fun onLogOut() {

        // Restore the environment that was selected before logging out
        AppPreference.currentEnv = lastEnvSelected

        showLoginScreen()

        Timber.i("user logs out...")
    }

    private fun observeLoginStatus() {
        // Token fills the toolbar initials and the drawer header with the user's initials, name
        // and email, then logs the dashboard event; Loading shows a progress dialog; LoggedOut
        // goes to the login screen.
        sessionTokenViewModel.state.observe(this) { state ->

            if (state is SessionTokenState.Token) {
                binding.appBarMain.profileName.text = LoginUtil.getUserNameLetters()
                val profileView = binding.navView.getHeaderView(0) as ConstraintLayout
                profileView.findViewById<TextView>(R.id.profileTextView).text =
                    LoginUtil.getUserNameLetters()
                profileView.findViewById<TextView>(R.id.userNameTV).text =
                    LoginUtil.getUserName(AppModel.userInfo?.name)
                profileView.findViewById<TextView>(R.id.userEmailTV).text =
                    AppModel.userInfo?.email
                logEvent("dashboard_displayed", null)
            } else if (state is SessionTokenState.Loading) {
                showProgressDialog(this, null)
            } else if (state is SessionTokenState.LoggedOut) {
                onLogOut()
            }
        }
    }

    private fun observeBrowserLoginUpdate() {
        browserSignInViewModel.state.observe(this) { state ->
            if (state is BrowserState.LoggedOut) {

                // A null errorMessage means the browser logout worked; otherwise the dialog is
                // dismissed, the message is shown, and the user stays here.
                if (state.errorMessage == null)
                    onLogOut()
                else {
                    dismissProgressDialog()
                    Timber.i("log out failed...")
                    Toast.makeText(this, state.errorMessage, Toast.LENGTH_LONG).show()
                }
                // Cleared in both branches, so a later navigation state may dismiss the progress
                // dialog again.
                isLogoutInProgress = false
            }
        }
    }

    /**
     * Receives the text typed in the "Custom URL" EditTextDialog and navigates to it as a URL;
     * nothing happens while the global page registry is still null.
     */
    override fun onDialogPositiveClick(text: String) {
        val pageRegistryGlobal = AppModel.pageRegistryGlobal
        if (pageRegistryGlobal != null) {
            this.transition(text, false, pageRegistryGlobal)
        }
    }

    override fun onDialogNegativeClick(dialog: DialogFragment) {
    }

    private fun observePortalToNativeMsg() {

        // Each branch builds a new state of the same type from the received fields and wraps it in
        // a NativePopUpDialog; any other state is ignored.
        portalToNativeViewModel.portalToNativeState.observe(this) { modelData ->
            when (modelData) {

                is NativeComponentState.SelectOptionPortalState -> {
                    val nativePopUpDialog =
                        NativePopUpDialog(
                            NativeComponentState.SelectOptionPortalState(modelData.uiData, modelData.title)
                        )
                    showNativePopUp(nativePopUpDialog)
                }

                is NativeComponentState.MultiSelectOptionPortalState -> {

                    val nativePopUpDialog =
                        NativePopUpDialog(
                            NativeComponentState.MultiSelectOptionPortalState(
                                modelData.uiData,
                                modelData.title
                            )
                        )
                    showNativePopUp(nativePopUpDialog)
                }

                is NativeComponentState.FilterPortalState -> {
                    val nativePopUpDialog =
                        NativePopUpDialog(
                            NativeComponentState.FilterPortalState(
                                modelData.uiDataList,
                                modelData.title
                            )
                        )
                    showNativePopUp(nativePopUpDialog)
                }

                is NativeComponentState.SortPortalState -> {
                    val nativePopUpDialog =
                        NativePopUpDialog(
                            NativeComponentState.SortPortalState(modelData.uiData, modelData.title)
                        )
                    showNativePopUp(nativePopUpDialog)
                }

                else -> {}
            }
        }

    }

    private fun showNativePopUp(nativePopUpDialog: NativePopUpDialog) {
        // The static visibility flag keeps a second bottom sheet from opening over one already
        // shown.
        if (!NativePopUpDialog.isNativePopUpVisible) {
            nativePopUpDialog.show(
                supportFragmentManager,
                "ModalBottomSheet"
            )
        }
    }

    private fun observeNativeToPortalMsg() {

        // Each JSON message from the native side goes to whichever tab is active when it arrives.
        portalToNativeViewModel.getNativeToPortalJson().observe(this) {
            activeFragment.sendDataToPortal(it)
        }

    }

    private fun observeUIUpdates() {
        // This runs on every start; the previous start's observers go first, so each change is
        // handled once.
        mainNavigationViewModel.bottomNavList.removeObservers(this)
        mainNavigationViewModel.sideMenuList.removeObservers(this)
        mainNavigationViewModel.state.removeObservers(this)

        // Builds tabs only while the bottom menu is empty, so a repeated emission after a restart
        // does not add duplicate items or fragments; an empty list shows an error toast instead.
        mainNavigationViewModel.bottomNavList.observe(this) { navigationList ->
            if (navigationList.isNotEmpty()) {

                if (bottomNavView.menu.size() == 0) {
                    setupBottomNavBar(navigationList)
                    configBottomTabContent(navigationList)
                    hideBottomNavBarForSingleMenuItem(navigationList)
                }
            } else {
                Timber.i("bottom menu is empty")
                showToastShort(getString(R.string.something_went_wrong))
            }
        }

        mainNavigationViewModel.sideMenuList.observe(this) { navigationList ->
            if (navView.menu.size() == 0) setupSideMenu(navigationList)
        }

        mainNavigationViewModel.state.observe(this) { state ->
            when (state) {
                is MainNavigationViewModel.NavigationState.Loading -> {
                    showProgressDialog(
                        this, null
                    )
                    binding.blankView.visibility = View.VISIBLE
                }

                is MainNavigationViewModel.NavigationState.NavMenuReceived -> {
                    // During a logout the "logging out" dialog stays up until the browser logout
                    // result dismisses it or the screen changes.
                    if (!isLogoutInProgress) dismissProgressDialog()
                    binding.blankView.visibility = View.GONE

                }

                is MainNavigationViewModel.NavigationState.UnAuthorized -> {
                    if (!isLogoutInProgress) dismissProgressDialog()
                    loadUnAuthScreen(state.msg)
                }

                else -> {}
            }
        }
    }

    private fun checkNewBusinessDay() {
        // A new business day needs three things: the biometric prompt has not been shown yet, a
        // last-open date other than -1 is stored, and that date is not today. Example: a date from
        // yesterday leads to the prompt or a logout; today's date loads the menus directly.
        if (!AppPreference.biometricShownOnce && AppPreference.appLastOpenDate != -1L && !DateUtils.isToday(AppPreference.appLastOpenDate)) {
            // With biometrics enabled, the outcome arrives through
            // onBiometricAuthenticationSuccess or onBiometricAuthenticationError; otherwise the
            // browser session is logged out, and BrowserState.LoggedOut leads to the login screen.
            if (AppPreference.isBiometricEnabled) BiometricUtil.showBiometricPrompt(
                activity = this,
                listener = this,
                cryptoObject = null,
                allowDeviceCredential = false
            )
            else {
                showProgressDialog(this, null)
                browserSignInViewModel.logoutOfBrowser(this)
            }
        } else {
            // Observers go on before the requests are made, so the menu and state emissions from
            // these loads are handled; both loads are called with true.
            observeUIUpdates()

            mainNavigationViewModel.getMenuList(true)
            pageRegistryViewModel.getPageRegistry(true)
            binding.blankView.visibility = View.GONE
        }


    }

    private fun loadUnAuthScreen(msg: String?) {
        // The message travels in the intent extras, where UnAuthorizedActivity reads it.
        finish()
        val intent = Intent(this, UnAuthorizedActivity::class.java)

        // The scene-transition options bundle is passed along with the intent when the
        // unauthorized screen starts.
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        intent.putExtra("UNAUTH_MSG", msg)
        startActivity(intent, options)

    }

    /**
     * Logs the page event, then either opens EditTextDialog for the "Custom URL" item, whose
     * positive click lands in onDialogPositiveClick, or navigates to the item's URL using the
     * global page registry.
     */
    private fun onSideMenuClick(menuItem: MenuItem, url: String) {
        MboApp.mboInstance?.logFirstPageEvent(url, menuItem.title?.toString())

        if (menuItem.title?.equals("Custom URL")!!) {
            val dialog = EditTextDialog()
            dialog.show(supportFragmentManager, "EditTextDialog")
        } else {
            transition(url, true, AppModel.pageRegistryGlobal)
        }
    }

    private fun resetBottomMenuToUnSelected() {
        // Resets icons by position: menu item i gets the unselected icon of list entry i, and menu
        // items past the end of the list are left as they are.
        val navigationList = mainNavigationViewModel.bottomNavList.value
        val size: Int = bottomNavView.menu.size()
        if (navigationList != null) {
            for (i in 0 until size) {
                if (i < navigationList.size)
                    bottomNavView.menu.getItem(i).setIcon(
                        getDrawableMappingForBottomMenu(
                            navigationList[i].nav_bottom_bar_icon_name,
                            false
                        )
                    )
            }
        }
    }

    fun setSelectedTab(urlToLoad: String) {
        val navigationList = mainNavigationViewModel.bottomNavList.value
        // A tab matches if its nav_url equals urlToLoad, ignoring case, in the bare form or with
        // either mobile query suffix. Example: "/home" matches a nav_url of
        // "/HOME?params=mobile&platform=android".
        val itemToSelect = navigationList?.firstOrNull {
            it.nav_url.equals(urlToLoad, ignoreCase = true) || it.nav_url.equals(
                "$urlToLoad?params=mobile",
                ignoreCase = true
            ) || it.nav_url.equals(
                "$urlToLoad?params=mobile&platform=android",
                ignoreCase = true
            )
        }
        if (itemToSelect != null) {
            val size: Int = bottomNavView.menu.size()
            for (i in 0 until size) { // regular for loop to get i
                // Menu item ids were set from nav_id in setupBottomNavBar, so this finds the menu
                // item for the matched entry; if no URL or id matches, nothing changes.
                if (itemToSelect.nav_id == bottomNavView.menu.getItem(i).itemId) {
                    resetBottomMenuToUnSelected()
                    bottomNavView.menu.getItem(i).setIcon(
                        getDrawableMappingForBottomMenu(
                            itemToSelect.nav_bottom_bar_icon_name,
                            true
                        )
                    )


                    bottomNavView.selectedItemId = bottomNavView.menu.getItem(i).itemId
                    // Sets the selected item first and then switches content through
                    // onBottomTabSelect, the same path a tap takes.
                    onBottomTabSelect(bottomNavView.menu.getItem(i), urlToLoad)
                    return
                }
            }
        }
    }

    private fun onBottomTabSelect(menuItem: MenuItem, tabUrl: String) {
        MboApp.mboInstance?.logFirstPageEvent(tabUrl, menuItem.title?.toString())
        setAppBarTitle(menuItem.title?.toString())
        logEvent("page_view", bundleOf("url" to tabUrl, "title" to menuItem.title))
        // Also logs a "payments_click" event when the tab title is "Payments".
        if (menuItem.title?.equals("Payments")!!)
            logEvent("payments_click", null)
        // Hiding and showing, rather than replacing, keeps each tab's fragment and its loaded page
        // alive; order matches the list index because addBottomMenuItem uses the insertion
        // position as order.
        supportFragmentManager.commit {
            this.hide(activeFragment)
            this.show(bottomTabContentList[menuItem.order])
        }
        activeFragment = bottomTabContentList[menuItem.order]
    }

    private fun addSideMenuItem(groupId: Int, title: String, resId: Int, url: String) {
        navView.menu.let {
            // The current size serves as both item id and order, so ids run 0, 1, 2…, and
            // getItem(menuId) finds the new item because its order equals its position.
            val menuId = it.size()
            it.add(groupId, menuId, menuId, title).isCheckable = true
            it.getItem(menuId).setIcon(resId)
            it.getItem(menuId).setOnMenuItemClickListener(MenuItemDispatcher(this, url, 0))
        }
    }

    /**
     * Closes the drawer before acting on the item, and always reports the click as handled.
     */
    fun onSideMenuItemSelected(url: String, menuItem: MenuItem?): Boolean {
        binding.drawerLayout.closeDrawers()
        if (menuItem != null) {
            onSideMenuClick(menuItem, url)
        }
        return true
    }

    private fun setupSideMenu(sideMenuList: List<NavigationModelItem>) {
        // The index goes up before each add, so side items get group ids 1, 2, 3… in list order.
        var index = 0
        sideMenuList.forEach { item ->
            index++
            addSideMenuItem(
                index,
                item.nav_display_title,
                getDrawableMappingForSideMenu(item.nav_bottom_bar_icon_name, false),
                item.nav_url
            )
        }
    }

    private fun hideBottomNavBarForSingleMenuItem(list: List<NavigationModelItem>) {
        // A single tab hides the bar; with two or more tabs it is shown.
        if (list.size == 1) bottomNavView.visibility = View.GONE
        else bottomNavView.visibility = View.VISIBLE
    }

    /**
     * Called only with a non-empty list. Each tab gets a fragment, and the flag passed to
     * newInstance is true only when there is a single tab. The first fragment is added visible and
     * logs a page_view event; the others are added and hidden at once, with tags "fragment0",
     * "fragment1"….
     */
    private fun configBottomTabContent(bottomNavigationItems: List<NavigationModelItem>) {
        for (i in bottomNavigationItems.indices) {
            if (bottomNavigationItems.size == 1)
                bottomTabContentList.add(
                    newInstance(
                        bottomNavigationItems[i].nav_url, true
                    )
                )
            else bottomTabContentList.add(
                newInstance(
                    bottomNavigationItems[i].nav_url, false
                )
            )
            supportFragmentManager.commit {
                if (i == 0) {
                    logEvent(
                        "page_view",
                        bundleOf(
                            "url" to bottomNavigationItems[i].nav_url,
                            "title" to bottomNavigationItems[i].nav_display_title
                        )
                    )
                    add(
                        R.id.nav_host_fragment_activity_main, bottomTabContentList[i],
                        "fragment$i"
                    )
                } else {
                    add(
                        R.id.nav_host_fragment_activity_main, bottomTabContentList[i],
                        "fragment$i"
                    )
                    hide(bottomTabContentList[i])
                }
            }
        }
        // The first tab starts active, matching the selected icon and title that addBottomMenuItem
        // gives item 0.
        activeFragment = bottomTabContentList[0]
    }

    private fun setupBottomNavBar(bottomNavigationItems: List<NavigationModelItem>) {
        // All bottom items share group 1 and use nav_id as their item id, which setSelectedTab
        // later matches against.
        bottomNavigationItems.forEach { item ->
            addBottomMenuItem(
                1,
                item.nav_id,
                item.nav_display_title,
                getDrawableMappingForBottomMenu(item.nav_bottom_bar_icon_name, false),
                getDrawableMappingForBottomMenu(item.nav_bottom_bar_icon_name, true),
                item.nav_url
            )
        }
    }

    private fun addBottomMenuItem(
        groupId: Int,
        itemId: Int,
        title: String,
        unselectedIconRes: Int,
        selectedIconRes: Int,
        url: String
    ) {
        // The size before the add is the new item's order and position. Example: for the third
        // item it is 2, so getItem(2) sets its icon, and bottomTabContentList[2] is its fragment.
        val size: Int = bottomNavView.menu.size()
        bottomNavView.menu.add(groupId, itemId, size, title).isCheckable = true
        // The first tab starts out selected
        if (size == 0) {
            setAppBarTitle(title)
            bottomNavView.menu.getItem(size).setIcon(selectedIconRes)
        } else {
            bottomNavView.menu.getItem(size).setIcon(unselectedIconRes)
        }
        // The click listener carries the selected icon and URL, so a tap can mark the item and
        // load its tab through onBottomMenuItemSelected.
        bottomNavView.menu.getItem(size).setOnMenuItemClickListener(MenuItemStringDispatcher(this, selectedIconRes, url, 0))
    }

    /**
     * Resets every icon, marks the tapped item with its selected icon and switches content; it
     * returns false whether or not an item was given.
     */
    fun onBottomMenuItemSelected(selectedIconRes: Int, url: String, menuItem: MenuItem?): Boolean {
        if (menuItem != null) {
            resetBottomMenuToUnSelected()
            menuItem.setIcon(selectedIconRes)
            onBottomTabSelect(menuItem, url)
        }
        return false
    }

    private fun setAppBarTitle(title: String?) {
        // A null title changes neither the app's page title nor the toolbar text.
        if (title != null) {
            MboApp.mboInstance?.setPageTitle(title)
            binding.appBarMain.titleTv.text = title
        }
    }

    /**
     * Runs the same loading steps that checkNewBusinessDay runs when no new business day is found.
     */
    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        observeUIUpdates()
        mainNavigationViewModel.getMenuList(true)
        pageRegistryViewModel.getPageRegistry(true)
        binding.blankView.visibility = View.GONE
    }

    /**
     * Every error counts. Either cancel code finishes the activity. From the fourth error on
     * (counter above 3), the prompt is cancelled and the browser session is logged out. Example:
     * the fourth non-cancel error brings the counter to 4 and starts the logout.
     */
    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        biometricRetry++
        if (errorCode == cancelCode || errorCode == cancelByOutsideTouchCode) {
            finish()
        }
        if (biometricRetry > 3) {
            showProgressDialog(this, null)
            BiometricUtil.cancelBiometricPrompt()
            browserSignInViewModel.logoutOfBrowser(this)
        }
    }

    /**
     * Reloads only the tab fragments that are showing their error screen; the others keep their
     * current page.
     */
    fun refreshAllScreens() {
        if (bottomTabContentList.isNotEmpty()) {
            bottomTabContentList.forEach {
                if (it.isErrorScreenVisible()) {
                    it.refreshUrl()
                }
            }
        }
    }

}
