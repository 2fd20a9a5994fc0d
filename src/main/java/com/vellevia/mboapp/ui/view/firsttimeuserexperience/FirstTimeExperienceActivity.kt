/*
 * Shows a swipeable first-time walkthrough, then moves on to the next screen. onCreate builds the
 * layout and sizes the pager from the view model's item list. The skip listener and the static
 * onSkipClicked both log the current page number and call loadNextScreen. MainNavigationViewModel
 * decides whether that opens the landing page or the dashboard.
 */
package com.vellevia.mboapp.ui.view.firsttimeuserexperience

import timber.log.Timber
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayoutMediator
import com.vellevia.mboapp.databinding.ActivityFirstTimeExperienceBinding
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.viewmodel.FTUEViewModel
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.startLandingPage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirstTimeExperienceActivity : Hilt_FirstTimeExperienceActivity() {

    private lateinit var binding: ActivityFirstTimeExperienceBinding

    private val ftueViewModel: FTUEViewModel by viewModels()
    private val mainNavigationViewModel: MainNavigationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirstTimeExperienceBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Lets the window lay out beyond the screen bounds, for example behind the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Without an item list the pager gets no adapter and the page indicator is never attached.
        if (ftueViewModel.getFTUEItems() != null) {
            binding.viewpager.adapter = FTUEPagerAdapter(this, ftueViewModel.getFTUEItems()!!.size)

            // Link the pager indicator to the view pager
            TabLayoutMediator(binding.pageIndicator, binding.viewpager) { _, _ ->
            }.attach()
        }

        binding.skipTextview.setOnClickListener {
            // currentItem is 0-based, so skipping on the first page logs "1".
            val currentPageNumber = (binding.viewpager.currentItem + 1).toString()
            logEvent(
                "skipped_ftue_action",
                bundleOf("page_number" to currentPageNumber)
            )
            loadNextScreen()
        }
    }

    /**
     * Loads either the landing page or the dashboard
     */
    fun loadNextScreen() {
        if (mainNavigationViewModel.showLandingPage()) {
            // If the menu data or its landing page is null, a null URL is passed on to
            // startLandingPage.
            val landingPageUrl = AppModel.menuListData?.landing_page?.url
            startLandingPage(landingPageUrl, this, true, null)
        } else {
            showDashboard()
        }
    }


    private fun showDashboard() {
        val intent = Intent(this, NavDrawerWithBottomTabActivity::class.java)
        startActivity(intent)
        fadeInAnimation()
        // Finishing removes the walkthrough from the back stack, so Back from the dashboard does
        // not return here.
        finish()
        Timber.i("show dashboard")
    }

    companion object {
        /**
         * Does the same logging and navigation as the skip listener; it reads binding, so onCreate
         * must have run first.
         */
        @JvmStatic
        fun onSkipClicked(activity: FirstTimeExperienceActivity, view: View?) {
            logEvent("skipped_ftue_action", bundleOf("page_number" to (activity.binding.viewpager.currentItem + 1).toString()))
            activity.loadNextScreen()
        }
    }
}
