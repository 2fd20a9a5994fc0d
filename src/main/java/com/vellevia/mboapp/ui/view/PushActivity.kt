/*
 * Shows one web page chosen by intent extras, with a title bar and back handling. onCreate builds
 * the layout and sends both the title bar's button and system back to backPressAnim. It then sets
 * the title through addObserver and adds one web view fragment for the "URL" extra. The title
 * comes from the "PAGE_TITLE" extra or, failing that, from the page registry view model, and a
 * page_view event is logged.
 */
package com.vellevia.mboapp.ui.view

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.ActivityPushBinding
import com.vellevia.mboapp.ui.view.webview.ExternalLinkWebviewFragment
import com.vellevia.mboapp.ui.view.webview.PullToRefreshPlatformWebViewFragment
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PushActivity : Hilt_PushActivity() {
    private lateinit var binding: ActivityPushBinding
    private val pageRegistryViewModel: PageRegistryViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPushBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback is created enabled, so the dispatcher runs it instead of the default back
        // behaviour.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding.titleLayout.closeButton.setBackgroundResource(R.drawable.ic_arrow_back)
        binding.titleLayout.closeButton.setOnClickListener {
            backPressAnim(this)
        }
        addObserver()

        // Without a "URL" extra no fragment is added and the container stays empty.
        if (intent.extras != null && intent.extras!!.getString("URL") != null) {
            // getBoolean returns false when the key is missing, so such intents open the external
            // link fragment.
            if (intent.extras!!.getBoolean("LOAD_WEBVIEW_WITH_TOKEN")) {
                val url = intent.extras!!.getString("URL")!!
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragmentContainer,
                        PullToRefreshPlatformWebViewFragment.newInstance(url, true),
                        "pullToRefreshPlatformWebViewFragment"
                    ).commit()
            } else {
                val url = intent.extras!!.getString("URL")!!
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragmentContainer,
                        ExternalLinkWebviewFragment.newInstance(url),
                        "externalLinkWebviewFragment"
                    ).commit()
            }
        }
    }

    private fun addObserver() {
        // The safe call also covers an intent with no extras at all; that case falls back to the
        // registry.
        if (intent.extras?.getString("PAGE_TITLE") != null) {
            binding.titleLayout.titleTv.text = intent.extras!!.getString("PAGE_TITLE")
        } else {
            // Only take the registry's title while no title has been shown yet
            pageRegistryViewModel.pageTitleLiveData.observe(this) { title: String? ->
                if (binding.titleLayout.titleTv.text
                        .isEmpty()
                ) {
                    // The app-wide page title is set only at this first fill, in step with the
                    // title bar.
                    MboApp.mboInstance?.setPageTitle(title!!)
                    binding.titleLayout.titleTv.text = title
                }
            }
        }
        val url = intent.extras?.getString("URL")
        // This is read just after observe is registered. LiveData delivers only once the activity
        // is started, so without "PAGE_TITLE" the logged title is the still-empty text.
        val title = binding.titleLayout.titleTv.text
        logEvent("page_view", bundleOf("url" to url, "title" to title))
    }

    /**
     * A property initializer, so the callback exists before onCreate registers it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressAnim(this@PushActivity)
        }
    }
}
