/*
 * Shows the URL passed in the fragment's arguments in a WebView, with a progress bar and an error
 * screen. onCreateView inflates the binding and starts the load. It then installs a page client
 * that reveals the WebView when a page finishes, and a chrome client that drives the progress bar,
 * reports titles to the activity-scoped PageRegistryViewModel, and shows the error screen when a
 * title says the page is unavailable. The retry button hides the error screen and reloads the same
 * argument URL. The binding exists only between onCreateView and onDestroyView, so late callbacks
 * either check it or catch the resulting NullPointerException.
 */
package com.vellevia.mboapp.ui.view.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.vellevia.mboapp.databinding.FragmentWebviewBinding
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.view.ViewClickDispatcher
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import timber.log.Timber

open class PlatformWebViewFragment: BaseFragment(), MboWebViewClient.MboWebViewClientCallback {

    /**
     * Scoped to the activity, so other fragments of the same activity share the titles reported
     * here.
     */
    val pageRegistryViewModel: PageRegistryViewModel by activityViewModels()

    private var _binding: FragmentWebviewBinding? = null

    /**
     * Throws NullPointerException when read outside the view's lifetime, which is why the
     * callbacks below check _binding or catch that exception.
     */
    private val binding get() = _binding!!

    companion object{
        const val WEB_URL = "WEB_URL"

        @JvmStatic
        fun newInstance(url:String): PlatformWebViewFragment{
            val fragment = PlatformWebViewFragment()
            val args = Bundle()
            // onCreateView and onButtonClick both read the URL back under WEB_URL, and arguments
            // survive fragment recreation.
            args.putString(WEB_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        val root = binding.root
        // With no URL argument nothing loads.
        arguments?.getString(WEB_URL)?.let {
            Timber.i("load url $it")
            binding.webView.loadUrl(it)
        }

        if (isAdded){
            binding.webView.webViewClient = object : MboWebViewClient(requireContext(), this@PlatformWebViewFragment){
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Timber.i("page loaded $url")
                    try {
                        // Reveals the WebView, which onButtonClick hides while a reload runs.
                        binding.webView.visibility = View.VISIBLE
                    }catch (ne: NullPointerException){
                        Timber.i(ne.printStackTrace().toString())
                    }
                }
            }

            binding.webView.webChromeClient = object : WebChromeClient(){
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Progress can arrive after onDestroyView, and this check avoids the throwing
                    // getter.
                    if (_binding != null){
                        binding.linearProgressIndicator.progress = newProgress
                        view?.title?.let {
                            // Every progress step re-reports the current title, so steps at 40 and
                            // 100 both send it and the view model may see duplicates.
                            pageRegistryViewModel.pageTitle(it, view.url)
                        }
                        // The bar hides only at exactly 100, and onButtonClick later resets it to
                        // 0 and shows it again.
                        if (newProgress == 100){
                            binding.linearProgressIndicator.visibility = View.GONE
                        }
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    Timber.i("onReceivedTitle ${view?.url} $title")
                    // This case-insensitive title match is the only caller of showErrorScreen
                    // here.
                    if (title?.contains("Web page not available", true) == true){
                        showErrorScreen(view?.url)
                    }
                }
            }
        }
        binding.errorScreen.refreshBtn.setOnClickListener(ViewClickDispatcher(13, this))
        return root
    }

    /**
     * Puts the screen back into its loading state: the error screen is hidden, the WebView waits
     * for the next onPageFinished, and the bar restarts at 0 before the argument URL reloads.
     */
    fun onButtonClick(view: View?) {
        binding.errorScreen.errorScreenRoot.visibility = View.GONE
        binding.webView.visibility = View.INVISIBLE
        binding.linearProgressIndicator.progress = 0
        binding.linearProgressIndicator.visibility = View.VISIBLE
        arguments?.getString(WEB_URL)?.let {
            Timber.i("load url $it")
            binding.webView.loadUrl(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws until the next onCreateView.
        _binding = null
    }

    /**
     * Called from MboWebViewClient, it shows the error screen but, unlike showErrorScreen, logs no
     * event.
     */
    override fun onReceivedError(url: String?, description: CharSequence?) {
        try {
            binding.errorScreen.errorScreenRoot.visibility = View.VISIBLE
        }catch (ne: NullPointerException){
            Timber.i(ne.printStackTrace().toString())
        }
    }

    override fun onTimeOut(url: String?) {
        // Only logs the failure and leaves the screen unchanged.
        logEvent("page_load_failure", bundleOf("url" to url))
    }

    fun showErrorScreen(url: String?) {
        // requireActivity throws when detached, hence the guard, and runOnUiThread moves the
        // visibility change onto the main thread whatever thread calls this.
        if (activity != null && isAdded) {
            logEvent("page_load_failure", bundleOf("url" to url))
            requireActivity().runOnUiThread {
                try {
                    binding.errorScreen.errorScreenRoot.visibility = View.VISIBLE
                }catch (ne: NullPointerException){
                    Timber.i(ne.printStackTrace().toString())
                }
            }
        }
    }
}
