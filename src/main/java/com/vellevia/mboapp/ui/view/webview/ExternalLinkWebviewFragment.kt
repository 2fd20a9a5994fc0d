/*
 * Shows a web page inside a fragment. newInstance stores the URL in the argument bundle, and
 * onCreateView inflates the web view layout and loads that URL into it. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.vellevia.mboapp.ui.view.webview

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevia.mboapp.databinding.FragmentWebviewBinding
import com.vellevia.mboapp.ui.view.BaseFragment

class ExternalLinkWebviewFragment : BaseFragment() {

    private var _binding: FragmentWebviewBinding? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    companion object {

        private const val WEB_URL = "WEB_URL"

        @JvmStatic
        fun newInstance(url: String): ExternalLinkWebviewFragment {
            val fragment = ExternalLinkWebviewFragment()
            val args = Bundle()
            args.putString(WEB_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        val view = binding.root

        // With no arguments or no stored URL, the view is returned blank and nothing is loaded.
        arguments?.getString(WEB_URL)?.let {
            Timber.i("load url $it")
            binding.webView.apply {
                loadUrl(it)
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be freed while the fragment instance
        // stays alive.
        _binding = null
    }
}
