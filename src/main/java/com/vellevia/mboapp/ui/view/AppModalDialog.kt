/*
 * Shows a modal dialog that hosts a pull-to-refresh web view for the URL in its arguments, under a
 * title bar whose text follows the shared page registry view model. onCreateView inflates the
 * binding, which must exist before onViewCreated adds the child fragment, the close handler and
 * the title observer. A companion field gives other code the most recently created dialog until
 * that dialog is destroyed.
 */
package com.vellevia.mboapp.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.ModalDialogWebviewBinding
import com.vellevia.mboapp.ui.view.webview.PullToRefreshPlatformWebViewFragment
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent

class AppModalDialog : BaseModalDialog() {
    private lateinit var binding: ModalDialogWebviewBinding

    private val pageRegistryViewModel: PageRegistryViewModel by activityViewModels()

    /**
     * Each new dialog replaces the stored instance. It is held until its own onDestroy sets it to
     * null.
     */
    init {
        instance = this
    }

    companion object {
        private var instance: AppModalDialog? = null

        fun getAppModalDialog() = instance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleLayout.closeButton.setBackgroundResource(R.drawable.ic_close_purple_24dp)
        val url = arguments?.getString("URL")
        // Without a "URL" argument no child fragment is added and the container stays empty.
        if (null != url) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.fragmentContainer,
                    PullToRefreshPlatformWebViewFragment.newInstance(url,true),
                    "fragment"
                )
                .commit()
        }
        binding.titleLayout.closeButton.setOnClickListener(::onCloseClick)
        addObserver()
    }

    private fun addObserver() {
        // The view model is scoped to the activity, so this title is shared with other fragments
        // of the same activity.
        pageRegistryViewModel.pageTitleLiveData.observe(this) {
            binding.titleLayout.titleTv.text = it
        }
        val url = arguments?.getString("URL")
        // The title is read from the view at the moment of this call.
        logEvent("page_view", bundleOf(Pair("url", url), Pair(
            "title", binding.titleLayout.titleTv.text
        )))
    }

    fun onCloseClick(view: View) {
        // The title is cleared before dismissing so that the next screen observing the shared view
        // model does not show it.
        pageRegistryViewModel.clearTitle()
        dialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ModalDialogWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer dialog registered when an older one is destroyed after
        // it was replaced.
        if (instance === this) instance = null
    }
}
