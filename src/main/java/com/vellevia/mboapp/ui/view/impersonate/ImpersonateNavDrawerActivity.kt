/*
 * Runs an impersonation session: it fetches a page registry and menu lists through
 * ImpersonateViewModel, builds a side drawer and a bottom bar from the lists, and gives each
 * bottom tab its own web-view fragment. All tab fragments sit in one container, and only the
 * active one is shown. bottomTabContentList and activeFragment are the shared state, and a bottom
 * menu item's order is its index into that list. PortalToNativeViewModel relays portal messages as
 * native bottom-sheet pop-ups and sends native replies to the active tab. A logout, a confirmed
 * back press or a failed menu load ends the impersonation in AppModel and finishes the activity.
 */
package com.vellevia.mboapp.ui.view.impersonate

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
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
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.view.DrawerClickDispatcher
import com.vellevia.mboapp.ui.view.MenuItemDispatcher
import com.vellevia.mboapp.ui.view.MenuItemStringDispatcher
import com.vellevia.mboapp.ui.view.UnAuthorizedActivity
import com.vellevia.mboapp.ui.view.ViewClickDispatcher
import com.vellevia.mboapp.ui.view.dialog.NativePopUpDialog
import com.vellevia.mboapp.ui.view.webview.PullToRefreshPlatformWebViewFragment
import com.vellevia.mboapp.ui.viewmodel.ImpersonateViewModel
import com.vellevia.mboapp.ui.viewmodel.NativeComponentState
import com.vellevia.mboapp.ui.viewmodel.PortalToNativeViewModel
import com.vellevia.mboapp.ui.widget.EditTextDialog
import com.vellevia.mboapp.util.LoginUtil
import com.vellevia.mboapp.util.AppUtilKt.appVersionName
import com.vellevia.mboapp.util.DrawableMappingKt.getDrawableMappingForBottomMenu
import com.vellevia.mboapp.util.DrawableMappingKt.getDrawableMappingForSideMenu
import com.vellevia.mboapp.util.DrawableMappingKt.getLeftMenuBackground
import com.vellevia.mboapp.util.getNavigationBarHeight
import com.vellevia.mboapp.util.getStatusBarHeight
import com.vellevia.mboapp.util.transition
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import timber.log.Timber

class ImpersonateNavDrawerActivity : Hilt_ImpersonateNavDrawerActivity(), EditTextDialog.NoticeDialogListener {

    private lateinit var impBinding: ActivityNavDrawerBinding
    private lateinit var navView: NavigationView
    private lateinit var bottomNavView: BottomNavigationView
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var activeFragment: PullToRefreshPlatformWebViewFragment

    private val portalToNativeViewModel: PortalToNativeViewModel by viewModels()
    private val impersonateViewModel: ImpersonateViewModel by viewModels()

    /**
     * Filled by configBottomTabContent in the same order as the bottom menu items, so index i
     * belongs to the menu item whose order is i.
     */
    private val bottomTabContentList = ArrayList<PullToRefreshPlatformWebViewFragment>()
    /**
     * Set only by loadUnAuthScreen; onDestroy reads it to decide whether to clear
     * AppModel.impersonateFlow.
     */
    private var showUnauthScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dashboard flag is set on the view model before the page registry request starts.
        impersonateViewModel.dashboardFlow = true
        impersonateViewModel.getPageRegistryFromServer()
        impBinding = ActivityNavDrawerBinding.inflate(layoutInflater)
        setContentView(impBinding.root)
        impBinding.navView.itemIconTintList = null
        // With FLAG_LAYOUT_NO_LIMITS the window draws under the status and navigation bars. The
        // padding below, equal to their heights, keeps the content clear of both bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        impBinding.appBarMain.rootLayout.setPadding(
            0,
            getStatusBarHeight(this),
            0,
            getNavigationBarHeight(this)
        )
        // The callback is tied to this activity's lifecycle and is enabled from the start, so a
        // back press always goes to the confirmation dialog rather than closing the screen
        // directly.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        setSupportActionBar(impBinding.appBarMain.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val drawerLayout: DrawerLayout = impBinding.drawerLayout
        setDrawerLayoutListener(drawerLayout)
        navView = impBinding.navView
        // navView and bottomNavView must be assigned before observeMenuListUpdates runs, because
        // its callbacks read both lateinit fields.
        bottomNavView = impBinding.appBarMain.contentMain.bottomNavView

        // hiding hamburger icon from the toolbar
        impBinding.appBarMain.toolbar.navigationIcon = null

        // attaching click event to the profile name, to open the drawer layout
        val profileName = impBinding.appBarMain.toolbar.findViewById<TextView>(R.id.profileName)
        profileName.setOnClickListener(DrawerClickDispatcher(drawerLayout, 1))

        // The observers are attached before the menu request starts, so the Loading state and the
        // lists produced by that request reach this activity.
        observeMenuListUpdates()
        impersonateViewModel.getMenuListFromServer()

        impBinding.logoutTv.text = getString(R.string.end_session)
        impBinding.logout.setOnClickListener(ViewClickDispatcher(7, this))

        observePortalToNativeMsg()
        observeNativeToPortalMsg()

        impBinding.versionTextView.text = getString(R.string.version) + appVersionName()

        setProfileName()
    }

    /**
     * Takes the same steps as the Yes answer in the back-press dialog: end the impersonation in
     * AppModel, then close the screen.
     */
    fun logoutClicked(view: View?) {
        AppModel.endImpersonate()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the flag is true whenever this screen is in the
        // foreground, even if another screen cleared it.
        AppModel.impersonateFlow = true
        // Registration here and unregistration in onPause are paired, so portal events reach the
        // view model only while this activity is resumed.
        portalToNativeViewModel.registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        portalToNativeViewModel.unRegisterEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the unauthorized screen was launched, the impersonate flag is left true so the
        // session state stays in place for that screen.
        if (!showUnauthScreen)
            AppModel.impersonateFlow = false
    }

    /**
     * Fills three places with the impersonated user's details: the toolbar initials, the drawer
     * header initials and name, and the email. If impersonateUserInfo is null, the name lookup
     * gets null and the email text gets null.
     */
    private fun setProfileName() {
        // setting top left user name initials
        val navHeaderTextView = impBinding.appBarMain.profileName
        navHeaderTextView.text = LoginUtil.getUserNameLetters()

        // setting user initials in the drawer header
        val constraintLayout = impBinding.navView.getHeaderView(0) as ConstraintLayout
        val profileNameCircleTextView = constraintLayout.findViewById<TextView>(R.id.profileTextView)
        profileNameCircleTextView.text = LoginUtil.getUserNameLetters()

        // setting side drawer user name
        val userName = constraintLayout.findViewById<TextView>(R.id.userNameTV)
        userName.text = LoginUtil.getUserName(AppModel.impersonateUserInfo?.name)

        // setting side drawer user email
        val userEmail = constraintLayout.findViewById<TextView>(R.id.userEmailTV)
        userEmail.text = AppModel.impersonateUserInfo?.email

    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        return NavigationUI.navigateUp(navController, this.appBarConfiguration) || super.onSupportNavigateUp()
    }

    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true /* enabled by default */) {
            // Yes ends the impersonation and finishes the activity. No leaves the session running
            // and the screen open.
            override fun handleOnBackPressed() {
                // on back press ask before ending the impersonation
                showOkCancelDialog(
                    this@ImpersonateNavDrawerActivity,
                    getString(R.string.end_impersonate_msg),
                    getString(R.string.yes),
                    getString(R.string.no),
                    false,
                    object : BaseFragment.DialogClickListener {
                        override fun onPositiveClick() {
                            AppModel.endImpersonate()
                            finish()
                        }

                        override fun onNegativeClick() {
                            // do nothing
                        }
                    }
                )
            }
        }


    private fun setDrawerLayoutListener(drawerLayout: DrawerLayout) {
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // Holds the previous slide offset, so each callback can tell whether the drawer is
            // opening (offset rising) or closing (offset falling).
            var last = 0f
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // switch the status bar icon appearance depending on the slide direction
                if (slideOffset > last) {
                    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
                } else if (slideOffset < last) {
                    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
                }
                last = slideOffset
            }

            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {
                // reset the background of the drawer header
                val drawerContentItem = impBinding.navView.getHeaderView(0)
                // The header background is rebuilt from getLeftMenuBackground each time the drawer
                // closes.
                drawerContentItem.background = getLeftMenuBackground(this@ImpersonateNavDrawerActivity)
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }

    /**
     * Finds the bottom tab whose nav_url equals urlToLoad, ignoring case, either plain or with one
     * of three mobile query suffixes. For example, "/home" matches a nav_url of
     * "/HOME?params=mobile&platform=android". Without a match nothing changes.
     */
    fun setSelectedTab(urlToLoad: String) {
        var navMenuItem =
            impersonateViewModel.bottomNavList.value?.firstOrNull { item ->
                item.nav_url.equals(urlToLoad, ignoreCase = true) ||
                    item.nav_url.equals("$urlToLoad?params=mobile", ignoreCase = true) ||
                    item.nav_url.equals("$urlToLoad?params=mobile&platform=android", ignoreCase = true) ||
                    item.nav_url.equals("$urlToLoad?params=mobile&platform=android&impersonateId=" +
                            AppModel.impersonateId, ignoreCase = true)
            }

        if (navMenuItem != null) {
            for (i in 0 until bottomNavView.menu.size()) {
                // Tabs are matched on itemId because setupBottomNavBar uses each model's nav_id as
                // the menu item id.
                if (navMenuItem.nav_id == bottomNavView.menu.getItem(i).itemId) {
                    resetBottomMenuToUnSelected()
                    bottomNavView.menu.getItem(i)
                        .setIcon(getDrawableMappingForBottomMenu(navMenuItem.nav_bottom_bar_icon_name, true))
                    bottomNavView.selectedItemId = bottomNavView.menu.getItem(i).itemId
                    // onBottomTabSelect is called directly, so the visible fragment and the title
                    // change even though selectedItemId was set in code rather than by a tap.
                    onBottomTabSelect(bottomNavView.menu.getItem(i), urlToLoad)
                    break
                }
            }
        }
    }

    /**
     * Group ids run 1, 2, 3… in list order, so each side menu item gets its own group.
     */
    private fun setupSideMenu(navModel: List<NavigationModelItem>) {
        var navModelItemPosition = 0

        for (navModelItem in navModel) {
            addSideMenuItem(
                ++navModelItemPosition,
                navModelItem.nav_display_title,
                getDrawableMappingForSideMenu(navModelItem.nav_bottom_bar_icon_name, false),
                navModelItem.nav_url
            )
        }
    }

    private fun addSideMenuItem(groupId: Int, title: String, drawableResUnselected: Int, url: String) {
        // Item id and order both equal the menu size before the add, so the new item is always at
        // index currentOrder, which the getItem calls below rely on.
        val currentOrder = navView.menu.size()
        // adding a menu item with group id, item id, order, title
        // 1st parameter is the group id. all the items of the same group come together
        // 2nd parameter is the item id
        // 3rd parameter is the order of the item
        // 4th parameter is the title of the menu item
        navView.menu.add(groupId, currentOrder, currentOrder, title).setCheckable(true)
        navView.menu.getItem(currentOrder).setIcon(drawableResUnselected)
        // setting the onclick listener of each menu item
        navView.menu.getItem(currentOrder).setOnMenuItemClickListener(MenuItemDispatcher(this, url, 1))
    }

    fun sideMenuItemClicked(url: String, item: MenuItem?): Boolean {
        impBinding.drawerLayout.closeDrawers()
        if (item != null) {
            onSideMenuClick(item, url)
        }
        return true
    }

    /**
     * Every bottom item goes in group 1 and keeps its nav_id as item id. Each item gets both icon
     * variants: the unselected one for display and the selected one for the click listener.
     */
    private fun setupBottomNavBar(navModel: List<NavigationModelItem>) {
        for (navModelItem in navModel) {
            addBottomMenuItem(
                1,
                navModelItem.nav_id,
                navModelItem.nav_display_title,
                getDrawableMappingForBottomMenu(navModelItem.nav_bottom_bar_icon_name, false),
                getDrawableMappingForBottomMenu(navModelItem.nav_bottom_bar_icon_name, true),
                navModelItem.nav_url
            )
        }
    }

    /**
     * Creates one web-view fragment per menu entry and adds it to the shared container under the
     * tag "fragment<i>". Only the first fragment stays visible and logs a page_view. The list must
     * not be empty, because index 0 is read at the end; the observer calls this only for non-empty
     * lists.
     */
    private fun configBottomTabContent(navModel: List<NavigationModelItem>) {
        for (i in navModel.indices) {
            // A single-entry menu passes true to newInstance; with two or more entries every
            // fragment gets false.
            if (navModel.size == 1) {
                bottomTabContentList.add(PullToRefreshPlatformWebViewFragment.newInstance(navModel[i].nav_url, true))
            } else {
                bottomTabContentList.add(PullToRefreshPlatformWebViewFragment.newInstance(navModel[i].nav_url, false))
            }

            val transaction = supportFragmentManager.beginTransaction()

            // first load for the first bottom menu item
            if (i == 0) {
                val url = navModel[i].nav_url
                val title = navModel[i].nav_display_title
                logEvent("page_view", bundleOf("url" to url, "title" to title))
                transaction.add(R.id.nav_host_fragment_activity_main, bottomTabContentList[i], "fragment$i")
            } else {
                transaction.add(R.id.nav_host_fragment_activity_main, bottomTabContentList[i], "fragment$i")
                // the other tabs stay hidden until selected
                transaction.hide(bottomTabContentList[i])
            }
            // Each fragment is committed in its own transaction, in list order.
            transaction.commit()

        }
        activeFragment = bottomTabContentList[0]
    }

    private fun addBottomMenuItem(
        groupId: Int,
        itemId: Int,
        title: String,
        drawableResUnselected: Int,
        drawableClickedRes: Int,
        url: String
    ) {
        // currentOrder is used for arranging menus
        val currentOrder = bottomNavView.menu.size()
        // adding a menu item with group id, item id, order, title
        // 1st parameter is the group id. all the items of the same group come together
        // 2nd parameter is the item id
        // 3rd parameter is the order of the item
        // 4th parameter is the title of the menu item
        bottomNavView.menu.add(groupId, itemId, currentOrder, title).setCheckable(true)

        // The first item starts in its selected icon and sets the app bar title, to match the
        // first fragment, which configBottomTabContent leaves visible.
        if (currentOrder == 0) {
            setAppBarTitle(title)
            // the first menu item is shown as selected
            bottomNavView.menu.getItem(currentOrder).setIcon(drawableClickedRes)
        } else {
            bottomNavView.menu.getItem(currentOrder).setIcon(drawableResUnselected)
        }

        // setting the onclick listener of each menu item
        bottomNavView.menu.getItem(currentOrder)
            .setOnMenuItemClickListener(MenuItemStringDispatcher(this, drawableClickedRes, url, 1))
    }

    /**
     * Clears every tab to its unselected icon, marks the tapped one selected, then switches
     * content. A null item changes nothing. The result is false in both cases.
     */
    fun bottomMenuItemClicked(drawableClickedRes: Int, url: String, item: MenuItem?): Boolean {
        if (item != null) {
            resetBottomMenuToUnSelected()
            item.setIcon(drawableClickedRes)
            onBottomTabSelect(item, url)
        }
        return false
    }

    /**
     * The flag must be set before finish(), because finishing leads to onDestroy, which checks it.
     * The message may be null and is still put in the extras.
     */
    private fun loadUnAuthScreen(msg: String?) {
        showUnauthScreen = true // this would keep running impersonate state, if auth would not be handled, then impersonate state would change
        val intent = Intent(this, UnAuthorizedActivity::class.java)
        val options = ActivityOptionsCompat.makeCustomAnimation(
            this,
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left
        ).toBundle()
        // The message goes in the intent extras, where UnAuthorizedActivity reads it.
        intent.putExtra("UNAUTH_MSG", msg)
        startActivity(intent, options)
        finish()
    }

    /**
     * Logs the page events, updates the title, then swaps fragments. For example, tapping the item
     * with order 2 hides activeFragment, shows bottomTabContentList[2] and stores it as the new
     * active fragment. A null title leaves the old app bar title in place.
     */
    private fun onBottomTabSelect(item: MenuItem, url: String) {
        MboApp.mboInstance?.logFirstPageEvent(url, item.title?.toString())
        setAppBarTitle(item.title?.toString())
        logEvent("page_view", bundleOf("url" to url, "title" to item.title))
        // Only a tab titled exactly "Payments" logs the extra payments_click event.
        if (item.title?.equals("Payments")!!) logEvent("payments_click", null)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(activeFragment)
        transaction.show(bottomTabContentList[item.order])
        transaction.commit()
        activeFragment = bottomTabContentList[item.order]
    }

    private fun onSideMenuClick(item: MenuItem, url: String) {
        MboApp.mboInstance?.logFirstPageEvent(url, item.title?.toString())
        // The side item titled "Custom URL" opens a text dialog, and its result comes back through
        // onDialogPositiveClick. Every other item goes straight to transition with its own url.
        if (item.title?.equals("Custom URL")!!) {
            EditTextDialog().show(supportFragmentManager, "EditTextDialog")
        } else {
            transition(
                this,
                url,
                true,
                AppModel.getPageRegistryGlobal()
            )
        }
    }

    /**
     * The "Custom URL" dialog reports here; EditTextDialog needs its host to be its listener.
     */
    override fun onDialogPositiveClick(text: String) {
        // The typed text is used as the target address, but only when a global page registry
        // exists; otherwise the click does nothing.
        AppModel.getPageRegistryGlobal()?.let { transition(this, text, false, it) }
    }

    override fun onDialogNegativeClick(dialog: DialogFragment) {
    }

    private fun setAppBarTitle(title: String?) {
        if (title == null) return
        impBinding.appBarMain.titleTv.text = title
    }

    private fun observeMenuListUpdates() {
        // Repeated emissions are ignored once the bottom menu has items, which prevents duplicate
        // menu entries and duplicate fragments. An empty list builds nothing and shows an error
        // toast instead.
        impersonateViewModel.bottomNavList.observe(this) { bottomMenuList ->
            if (bottomMenuList.isNotEmpty()) {
                if (bottomNavView.menu.size() == 0) {
                    // The menu must be built before the fragments, because onBottomTabSelect later
                    // pairs a menu item's order with the fragment at that index.
                    setupBottomNavBar(bottomMenuList)
                    configBottomTabContent(bottomMenuList)

                    // hiding bottom navigation, if the item list size is only 1
                    hideBottomNavBarForSingleMenuItem(bottomMenuList)
                }
            } else {
                Timber.i("bottom menu is empty")
                // shows up error msg to user
                showToastShort(getString(R.string.something_went_wrong))
            }
        }

        impersonateViewModel.sideMenuList.observe(this) { sideMenuList ->
            if (navView.menu.size() == 0) {
                setupSideMenu(sideMenuList)
            }
        }

        impersonateViewModel.state.observe(this) { state ->
            when (state) {
                is ImpersonateViewModel.NavigationState.Loading -> {
                    showProgressDialog(this, null)
                    // During loading, blankView is shown over the content together with the
                    // progress dialog. NavMenuReceived hides both again.
                    impBinding.blankView.visibility = View.VISIBLE
                }

                is ImpersonateViewModel.NavigationState.NavMenuReceived -> {
                    dismissProgressDialog()
                    impBinding.blankView.visibility = View.GONE
                }

                is ImpersonateViewModel.NavigationState.UnAuthorized -> {
                    dismissProgressDialog()
                    loadUnAuthScreen(state.msg)
                }

                is ImpersonateViewModel.NavigationState.NavMenuFailed -> {
                    dismissProgressDialog()
                    // A failed menu load also ends the impersonation and closes this screen, so
                    // the session cannot continue without menus.
                    showToastShort("Something went wrong, please try after sometime")
                    AppModel.endImpersonate()
                    finish()
                }

                else -> {}
            }
        }
    }

    private fun hideBottomNavBarForSingleMenuItem(navModel: List<NavigationModelItem?>) {
        // A single tab hides the bottom bar; two or more tabs show it.
        if (navModel.size == 1) {
            bottomNavView.visibility = View.GONE
        } else {
            bottomNavView.visibility = View.VISIBLE
        }
    }

    private fun observePortalToNativeMsg() {
        portalToNativeViewModel.portalToNativeState.observe(this) { componentState ->
            when (componentState) {
                is NativeComponentState.SelectOptionPortalState -> {
                    // Each pop-up gets a new state object carrying only the title and the data
                    // fields from the received state. Any state other than the four listed is
                    // ignored.
                    val popUp = NativePopUpDialog(
                        NativeComponentState.SelectOptionPortalState(
                            uiData = componentState.uiData,
                            title = componentState.title
                        )
                    )
                    showNativePopUp(popUp)
                }

                is NativeComponentState.MultiSelectOptionPortalState -> {
                    val popUp = NativePopUpDialog(
                        NativeComponentState.MultiSelectOptionPortalState(
                            uiData = componentState.uiData,
                            title = componentState.title
                        )
                    )
                    showNativePopUp(popUp)
                }

                is NativeComponentState.FilterPortalState -> {
                    val popUp = NativePopUpDialog(
                        NativeComponentState.FilterPortalState(
                            uiDataList = componentState.uiDataList,
                            title = componentState.title
                        )
                    )
                    showNativePopUp(popUp)
                }

                is NativeComponentState.SortPortalState -> {
                    val popUp = NativePopUpDialog(
                        NativeComponentState.SortPortalState(
                            uiData = componentState.uiData,
                            title = componentState.title
                        )
                    )
                    showNativePopUp(popUp)
                }

                else -> {
                    // nothing to handle here
                }
            }
        }
    }

    private fun observeNativeToPortalMsg() {
        portalToNativeViewModel.nativeToPortalJson.observe(this) { json ->
            activeFragment.sendDataToPortal(json)
        }
    }

    private fun showNativePopUp(popUp: NativePopUpDialog) {
        // The static visibility flag stops a second sheet from opening while one is already shown,
        // so a message that arrives then is dropped.
        if (!NativePopUpDialog.isNativePopUpVisible) {
            popUp.show(supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Resets each bottom icon to its unselected form using the model at the same index. The loop
     * covers only indexes that exist in both the menu and the list; with 4 menu items and 3
     * models, items 0–2 are reset. A null list changes nothing.
     */
    private fun resetBottomMenuToUnSelected() {
        val bottomMenuList = impersonateViewModel.bottomNavList.value

        val menuSize = bottomNavView.menu.size()
        bottomMenuList?.let {
            for (i in 0 until menuSize) {
                if (i < bottomMenuList.size) {
                    bottomNavView.menu.getItem(i)
                        .setIcon(getDrawableMappingForBottomMenu(bottomMenuList[i].nav_bottom_bar_icon_name, false))
                }
            }
        }
    }


    /**
     * Reloads only the tab fragments that are showing their error screen, and leaves working tabs
     * as they are. Before the menu arrives the list is empty, so nothing happens.
     */
    fun refreshAllScreens() {
        if (bottomTabContentList.isNullOrEmpty()) return
        for (fragment in bottomTabContentList) {
            if (fragment.isErrorScreenVisible()) {
                // reload on error
                fragment.refreshUrl()
            }
        }
    }
}
