/*
 * Runs the screen shown after sign-in: a lifecycle observer checks on every start whether the app
 * was last opened on an earlier day, then either asks for biometrics, logs out, or adds the
 * landing web view once. A bottom sheet is built in onCreate from either the impersonation menu or
 * the regular menu list. Its rows and the more button route taps through LandingPageClickListener
 * with an integer code. Logout goes through browserSignInViewModel, whose state, observed from
 * onCreate, opens the native login screen on success or shows a toast on error. Shared flags track
 * whether the landing page was added and how many biometric errors occurred.
 */
package com.vellevia.mboapp.ui.view.landingpage

import timber.log.Timber
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.ActivityPushBinding
import com.vellevia.mboapp.datalayer.menulist.MenuListData
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import com.vellevia.mboapp.ui.view.webview.PullToRefreshPlatformWebViewFragment
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel
import com.vellevia.mboapp.ui.viewmodel.login.BrowserSignInViewModel
import com.vellevia.mboapp.ui.viewmodel.login.BrowserState
import com.vellevia.mboapp.util.DrawableMappingKt.getDrawableMappingForSideMenu
import com.vellevia.mboapp.util.transition
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.biometric.BiometricAuthListener
import com.vellevia.mboapp.util.biometric.BiometricUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LandingPageActivity : Hilt_LandingPageActivity(), BiometricAuthListener {

   private lateinit var binding: ActivityPushBinding

   private val browserSignInViewModel: BrowserSignInViewModel by viewModels()
   private val mainNavigationViewModel: MainNavigationViewModel by viewModels()
   private val pageRegistryViewModel: PageRegistryViewModel by viewModels()

   /**
    * Set only after the web view fragment is added. It stays false when the intent lacks the URL
    * or flag, so each later start calls loadLandingPage again.
    */
   private var landingPageShown: Boolean = false
   /**
    * Read when the activity is constructed and written back to AppPreference.currentEnv in
    * onLogOut, so any environment change made while this screen is open is reverted on logout.
    */
   private var lastEnvSelected: Int = AppPreference.currentEnv
   /**
    * Never reset, not even on a successful authentication, so errors accumulate for the activity's
    * whole lifetime.
    */
   private var biometricRetry = 0
   /**
    * Assigned in createBottomSheet during onCreate. onMoreButtonClick checks isInitialized before
    * using it.
    */
   private lateinit var dialog: BottomSheetDialog

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = ActivityPushBinding.inflate(layoutInflater)
      setContentView(binding.root)
      updateTitle()
      // The observer's onStart fires on the first start and on every return to the started state,
      // so the day check repeats whenever the screen becomes visible again.
      addLifeCycleObserver()
      // Registered before any logout can be requested, so no LoggedOut result is missed.
      observeBrowserLoginUpdate()
      if (AppModel.isImpersonateFlow) {
         // The back confirmation exists only in the impersonation flow. Otherwise back behaves as
         // the default.
         onBackPressedDispatcher.addCallback(this@LandingPageActivity, onBackPressedCallback)
         createBottomSheet(AppModel.impersonateMenuData?.data)
      } else {
         createBottomSheet(AppModel.menuListData)
      }
   }

   override fun onResume() {
      super.onResume()
      //refresh menu list and page registry
      mainNavigationViewModel.getMenuList(true)
      // Both requests run on every resume, including the first one right after onCreate.
      pageRegistryViewModel.getPageRegistry(true)
   }

   private fun addLifeCycleObserver() {
      lifecycle.addObserver(object : DefaultLifecycleObserver {
         override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            checkNewBusinessDay()
         }
      }
      )
   }

   /**
    * Re-authentication is required only when biometricShownOnce is false, a last-open date is
    * recorded (-1 means none), and that date is not today. For example, a last open yesterday with
    * biometrics on shows the prompt, and the page loads only from the success callback.
    */
   private fun checkNewBusinessDay() {
      if (AppPreference.biometricShownOnce.not() && AppPreference.appLastOpenDate != -1L &&
         DateUtils.isToday(AppPreference.appLastOpenDate).not()) {
         if (AppPreference.isBiometricEnabled) {
            BiometricUtil.showBiometricPrompt(
               activity = this@LandingPageActivity,
               listener = this@LandingPageActivity,
               cryptoObject = null,
               allowDeviceCredential = false
            )
         } else {
            // The null message gives a plain progress dialog. It is dismissed only on a logout
            // error, because success finishes the activity.
            showProgressDialog(this@LandingPageActivity, null)
            browserSignInViewModel.logoutOfBrowser(this@LandingPageActivity)
         }
      } else if (landingPageShown.not()) {
         loadLandingPage()
      }
   }

   /**
    * Asking "yes" ends impersonation and closes the screen. "No" leaves everything unchanged.
    */
   private val onBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
         showOkCancelDialog(
            this@LandingPageActivity,
            getString(R.string.end_impersonate_msg),
            getString(R.string.yes),
            getString(R.string.no),
            false,
            listener = object :
               BaseFragment.DialogClickListener {
               override fun onNegativeClick() {
               }

               override fun onPositiveClick() {
                  AppModel.endImpersonate()
                  finish()
               }
            }
         )
      }
   }


   /**
    * Dynamic rows are added only for a non-null, non-empty lp_dynamic_menu. The logout row is
    * always appended last, so the sheet has at least one row even when menu is null.
    */
   private fun createBottomSheet(menu: MenuListData.MenuList?) {
      val sheetView =
         this@LandingPageActivity.layoutInflater.inflate(R.layout.bottom_sheet_modal_lp, null)
      val cardLL = sheetView.findViewById<LinearLayout>(R.id.standard_bottom_sheet)
      dialog = BottomSheetDialog(this@LandingPageActivity, 0)
      menu?.landing_page?.lp_dynamic_menu?.takeIf { it.isNullOrEmpty().not() }?.forEach { item ->
         val childView =
            this@LandingPageActivity.layoutInflater.inflate(
               R.layout.bottom_sheet_item,
               null
            )
         val imageView = childView.findViewById<ImageView>(R.id.imageView)
         val textView = childView.findViewById<TextView>(R.id.textView)
         //adding item to bottom sheet
         imageView.setImageResource(
            getDrawableMappingForSideMenu(
               item.nav_bottom_bar_icon_name,
               true
            )
         )
         textView.text = item.nav_display_title
         childView.setOnClickListener {
            // The sheet is dismissed before navigating so it does not stay open over the next
            // screen.
            dialog.dismiss()
            transition(this@LandingPageActivity, item.nav_url, true, AppModel.pageRegistryGlobal)
         }
         cardLL.addView(childView)
      }

      //adding log out item
      val childView =
         this@LandingPageActivity.layoutInflater.inflate(R.layout.bottom_sheet_item, null)
      val imageView = childView.findViewById<ImageView>(R.id.imageView)
      val textView = childView.findViewById<TextView>(R.id.textView)
      imageView.setImageResource(R.drawable.log_out)
      // The label and listener code depend on the flow: code 1 for impersonation, code 2
      // otherwise.
      if (AppModel.isImpersonateFlow) {
         textView.text = getString(R.string.end_session)
         // This ends impersonation and this screen, and requests no browser logout.
         childView.setOnClickListener(LandingPageClickListener(this, 1))
      } else {
         textView.text = getString(R.string.logout)
         childView.setOnClickListener(LandingPageClickListener(this, 2))
      }
      cardLL.addView(childView)
      dialog.setContentView(sheetView)

      //dismiss on sheet click
      sheetView.setOnClickListener(LandingPageClickListener(this, 3))

   }

   fun onEndSessionClick(view: View?) {
      dialog.dismiss()
      // Impersonation is ended before finishing, as on a confirmed back press.
      AppModel.endImpersonate()
      finish()
   }

   fun onLogoutClick(view: View?) {
      dialog.dismiss()
      // The logout result arrives asynchronously through the state observer set up in
      // observeBrowserLoginUpdate.
      showProgressDialog(
         this@LandingPageActivity,
         getString(R.string.logging_out)
      )
      browserSignInViewModel.logoutOfBrowser(this@LandingPageActivity)
   }

   fun onSheetCancelClick(view: View?) {
      dialog.dismiss()
   }

   fun onMoreButtonClick(view: View?) {
      // Guards against UninitializedPropertyAccessException if the button is tapped before the
      // sheet exists.
      if (this@LandingPageActivity::dialog.isInitialized) {
         dialog.show()
      }
   }

   //load url with token if LOAD_WEBVIEW_WITH_TOKEN is true
   private fun loadLandingPage() {
      // The event is logged on every call, even when no fragment is added. The fragment is added
      // only when the extras contain a non-null URL and LOAD_WEBVIEW_WITH_TOKEN is true.
      logEvent("dashboard_displayed", null)
      if (intent.extras != null && intent.extras!!.getString("URL") != null &&
         intent.extras!!.getBoolean("LOAD_WEBVIEW_WITH_TOKEN")
      ) {
         binding.titleLayout.moreButton.visibility = View.VISIBLE
         binding.titleLayout.moreButton.apply {
            setBackgroundResource(R.drawable.horizontal_dots_icon)
            setOnClickListener(LandingPageClickListener(this@LandingPageActivity, 0))
         }
         // This uses add rather than replace. The landingPageShown check in checkNewBusinessDay
         // keeps later starts from stacking another copy.
         supportFragmentManager.commit {
            add(
               R.id.fragmentContainer,
               PullToRefreshPlatformWebViewFragment.newInstance(
                  intent.extras!!.getString("URL")!!,
                  true
               ),
               "pullToRefreshPlatformWebViewFragment",
            )
         }
         landingPageShown = true
      }
   }

   //observe browser logout result
   private fun observeBrowserLoginUpdate() {
      // Only LoggedOut is acted on, and a null errorMessage there means success. Other states are
      // ignored.
      browserSignInViewModel.state.observe(this) {
         when (it) {
            is BrowserState.LoggedOut -> {
               if (it.errorMessage == null) {
                  onLogOut()
               } else {
                  dismissProgressDialog()
                  Timber.i("log out failed...")
                  Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG).show()
               }
            }

            else -> {}
         }
      }
   }

   private fun onLogOut() {
      // Restores the environment that was active when this activity was created.
      AppPreference.currentEnv = lastEnvSelected
      showLoginScreen()
      Timber.i("user logs out...")
   }

   private fun showLoginScreen() {
      startActivity(Intent(this, NativeLoginActivity::class.java))
      // The transition animation is applied before finish so it plays during the switch to the
      // login screen.
      pushAnimation()
      finish()
   }

   private fun updateTitle() {
      binding.titleLayout.titleTv.text = getString(R.string.landing_page_title)
      // The URL extra may be null here. The title is read back from the view that updateTitle has
      // just set.
      logEvent(
         "page_view", bundleOf(
            "url" to intent.extras?.getString("URL"),
            "title" to binding.titleLayout.titleTv.text
         )
      )
   }

   override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
      // The counter is incremented first, so the fourth error is the first where it exceeds 3.
      // Errors one to three only count, and the fourth cancels the prompt and logs out.
      ++biometricRetry
      // Cancelling closes the screen. There is no return, so the retry check below still runs.
      if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
         finish()
      }
      if (biometricRetry > 3) {
         BiometricUtil.cancelBiometricPrompt()
         //logout user if biometric fails
         browserSignInViewModel.logoutOfBrowser(this@LandingPageActivity)
      }
   }

   override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
      // Calls loadLandingPage directly, without checking landingPageShown.
      loadLandingPage()
   }

}
